// Stand-in for the Reflection library for B4A: fields and methods of Target reached through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** The value of a field of Target, private ones included, searched up the superclasses. */
    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object RunMethod(String name) throws Exception {
        return invoke(name, new Object[0], new Class<?>[0]);
    }

    /** Calls a one-argument method; arg is given as text and converted to typeName ("java.lang.int" = int). */
    public Object RunMethod2(String name, String arg, String typeName) throws Exception {
        Class<?> t = type(typeName);
        return invoke(name, new Object[] {parse(arg, t)}, new Class<?>[] {t});
    }

    public Object RunMethod4(String name, Object[] args, String[] typeNames) throws Exception {
        Class<?>[] types = new Class<?>[typeNames.length];
        for (int i = 0; i < types.length; i++) types[i] = type(typeNames[i]);
        return invoke(name, args, types);
    }

    private Object invoke(String name, Object[] args, Class<?>[] types) throws Exception {
        Method m = null;
        try {
            m = Target.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = Target.getClass(); c != null && m == null; c = c.getSuperclass()) {
                try {
                    m = c.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (m == null) throw e;
        }
        m.setAccessible(true);
        try {
            return m.invoke(Target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Object parse(String s, Class<?> t) {
        if (t == boolean.class) return Boolean.parseBoolean(s);
        if (t == char.class) return s.charAt(0);
        if (!t.isPrimitive()) return s;
        double d = Double.parseDouble(s);
        if (t == int.class) return (int) d;
        if (t == long.class) return (long) d;
        if (t == float.class) return (float) d;
        if (t == short.class) return (short) d;
        if (t == byte.class) return (byte) d;
        return d;
    }
}
