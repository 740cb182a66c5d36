// Stand-in for the JavaObject library: calls methods and constructors by name through java.lang.reflect.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The JavaObject library also has members absent in this stub, such as GetField, SetField and
 * CreateEvent.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic; // the object is a Class whose static members are called

    /** The current activity when there is one, else the context of the BA (the service). */
    public JavaObject InitializeContext(BA ba) {
        BA act = ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        setObject(ba.activity != null ? ba.activity : act != null && act.activity != null ? act.activity : ba.context);
        isStatic = false;
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        isStatic = true;
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Constructor<?> c = (Constructor<?>) find(Arrays.asList(classFor(className).getConstructors()), className, a);
        setObject(call(c, null, a));
        isStatic = false;
        return this;
    }

    /** Calls the method whose parameters accept the arguments (boxed numbers match primitives, strings match enums). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Class<?> c = isStatic ? (Class<?>) getObject() : getObject().getClass();
        ArrayList<Executable> ms = new ArrayList<>(Arrays.asList(c.getMethods()));
        for (Class<?> k = c; k != null; k = k.getSuperclass()) ms.addAll(Arrays.asList(k.getDeclaredMethods()));
        ms.removeIf(m -> !m.getName().equals(name));
        return call(find(ms, name, a), isStatic ? null : getObject(), a);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /**
     * An implementation of the interface whose every call raises <eventName>_event(methodName, args)
     * on the UI thread and returns returnValue.
     */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object returnValue) throws ClassNotFoundException {
        Class<?> c = classFor(interfaceName);
        String ev = eventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return c.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            ba.raiseEventFromUI(proxy, ev, m.getName(), args == null ? new Object[0] : args);
            return returnValue;
        });
    }

    /** A class by its dotted name; nested classes may also be written with dots (a.B.C = a.B$C). */
    private static Class<?> classFor(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int i = name.lastIndexOf('.');
            if (i < 0) throw e;
            return classFor(name.substring(0, i) + "$" + name.substring(i + 1));
        }
    }

    // First an exact (boxed) match, then one that also converts between number types.
    private static Executable find(java.util.List<? extends Executable> candidates, String name, Object[] args) throws NoSuchMethodException {
        for (int pass = 0; pass < 2; pass++) {
            for (Executable e : candidates) {
                if (fits(e.getParameterTypes(), args, pass == 1)) return e;
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " argument(s)");
    }

    private static boolean fits(Class<?>[] types, Object[] args, boolean convertNumbers) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null ? t.isPrimitive() : !(wrap(t).isInstance(a) || t.isEnum() && a instanceof String
                    || convertNumbers && a instanceof Number && numeric(t))) return false;
        }
        return true;
    }

    private static Class<?> wrap(Class<?> t) {
        return t.isPrimitive() ? MethodType.methodType(t).wrap().returnType() : t;
    }

    private static boolean numeric(Class<?> t) {
        return t.isPrimitive() && t != boolean.class && t != char.class || Number.class.isAssignableFrom(wrap(t));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(Executable e, Object target, Object[] args) throws Exception {
        Class<?>[] types = e.getParameterTypes();
        Object[] a = args.clone();
        for (int i = 0; i < a.length; i++) {
            Class<?> t = wrap(types[i]);
            if (a[i] instanceof String && t.isEnum()) a[i] = Enum.valueOf((Class) t, (String) a[i]);
            else if (a[i] instanceof Number && !t.isInstance(a[i])) a[i] = toNumber((Number) a[i], t);
        }
        try {
            e.setAccessible(true);
        } catch (RuntimeException ignored) {
            // a member of a class we may not open; a public one is still callable
        }
        try {
            return e instanceof Method ? ((Method) e).invoke(target, a) : ((Constructor<?>) e).newInstance(a);
        } catch (InvocationTargetException ex) {
            throw ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex;
        }
    }

    private static Object toNumber(Number n, Class<?> t) {
        if (t == Integer.class) return n.intValue();
        if (t == Long.class) return n.longValue();
        if (t == Float.class) return n.floatValue();
        if (t == Double.class) return n.doubleValue();
        if (t == Short.class) return n.shortValue();
        if (t == Byte.class) return n.byteValue();
        return n;
    }
}
