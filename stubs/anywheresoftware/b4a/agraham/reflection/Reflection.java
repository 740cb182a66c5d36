// Stand-in for the Reflection library for B4A: fields and methods of Target reached through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** The value of a field declared by Target's class, private ones included. */
    public Object GetField(String name) throws Exception {
        Field f = Target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(Target);
    }

    public Object RunMethod(String name) throws Exception {
        return invoke(name, new Object[0], new Class<?>[0]);
    }

    /** Calls a one-argument method; arg is given as text, typeName is "java.lang.boolean" or "java.lang.int". */
    public Object RunMethod2(String name, String arg, String typeName) throws Exception {
        Class<?> t = type(typeName);
        Object v = t == boolean.class ? (Object) Boolean.parseBoolean(arg) : (Object) (int) Double.parseDouble(arg);
        return invoke(name, new Object[] {v}, new Class<?>[] {t});
    }

    public Object RunMethod4(String name, Object[] args, String[] typeNames) throws Exception {
        Class<?>[] types = new Class<?>[typeNames.length];
        for (int i = 0; i < types.length; i++) types[i] = type(typeNames[i]);
        return invoke(name, args, types);
    }

    private Object invoke(String name, Object[] args, Class<?>[] types) throws Exception {
        Method m = Target.getClass().getMethod(name, types);
        try {
            return m.invoke(Target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            default: return Class.forName(name);
        }
    }
}
