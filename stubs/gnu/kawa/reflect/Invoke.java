// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make builds an instance of a named class; method calls
// by name. Arguments are converted to the parameter types: numbers to Java's numeric types, texts to
// String.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    private static final Object NOT_CONVERTIBLE = new Object();

    public static final Procedure make = new Procedure("make") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = Class.forName(args[0].toString());
            Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> constructor : type.getConstructors()) {
                Object[] converted = convertAll(constructor, constructorArgs);
                if (converted != null) {
                    return call(() -> constructor.newInstance(converted));
                }
            }
            throw new IllegalArgumentException("no constructor of " + type.getName() + " takes these arguments");
        }
    };

    /** Calls the object's public method of that name that takes these arguments; void gives Values.empty. */
    public static Object invokeMethod(Object target, String name, Object[] args) throws Throwable {
        // The first matching method in getMethods order is called, an order Java leaves
        // unspecified; Kawa's invoke picks the most specific applicable method.
        for (Method method : target.getClass().getMethods()) {
            Object[] converted = method.getName().equals(name) ? convertAll(method, args) : null;
            if (converted != null) {
                Object result = call(() -> method.invoke(target, converted));
                return method.getReturnType() == void.class ? Values.empty : result;
            }
        }
        throw new IllegalArgumentException("no method " + name + " of " + target.getClass().getName() + " takes these arguments");
    }

    private interface Call {
        Object run() throws ReflectiveOperationException;
    }

    /** Runs the reflective call and throws what the called code threw. */
    private static Object call(Call call) throws Throwable {
        try {
            return call.run();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object[] convertAll(Executable executable, Object[] args) {
        Class<?>[] types = executable.getParameterTypes();
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = convert(args[i], types[i]);
            if (converted[i] == NOT_CONVERTIBLE) {
                return null;
            }
        }
        return converted;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number && type.isPrimitive()) {
            Number number = (Number) value;
            // A byte or short parameter takes no number here, though Kawa converts numbers to
            // those types.
            return type == int.class ? (Object) number.intValue()
                    : type == long.class ? (Object) number.longValue()
                    : type == float.class ? (Object) number.floatValue()
                    : type == double.class ? (Object) number.doubleValue() : NOT_CONVERTIBLE;
        }
        if (value instanceof CharSequence && type == String.class) {
            return value.toString();
        }
        if (type == boolean.class) {
            return value instanceof Boolean ? value : NOT_CONVERTIBLE;
        }
        return (value == null && !type.isPrimitive()) || type.isInstance(value) ? value : NOT_CONVERTIBLE;
    }
}
