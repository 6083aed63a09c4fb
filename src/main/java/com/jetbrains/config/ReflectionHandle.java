/*
 * Holds a name, a type, a primary and a fallback Method, and a Registry2 instance chosen once at
 * construction. The constructor runs a reflective check, with ReflectionMarker.class as its
 * argument, on one or both methods. By that result it reads one of two static fields through
 * StringTable into instance. The getters read their values reflectively through StringTable with a
 * key from the caller rather than returning the fields directly.
 */
package com.jetbrains.config;

import com.jetbrains.codeWithMe.model.StringTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHandle {

    private final String name;
    private final Class<?> type;
    private final Method method;
    private final Registry2 instance;
    private final Method fallbackMethod;

    public ReflectionHandle(String name, Class<?> type, Method method, long key, Method fallbackMethod) {
        this.name = name;
        this.type = type;
        this.method = method;
        // The flow flag is read once and selects one of three branches for computing marked.
        boolean switched = AgreementUpdateException.isFlowSwitched();
        this.fallbackMethod = fallbackMethod;
        boolean marked;
        if (switched) {
            // a non-positive key makes the cast fail
            marked = key > 0L ? isMarked(method, key) : (Boolean) (Object) method;
        } else if (key <= 0L) {
            // without a method a non-positive key makes the cast fail
            marked = method != null ? isMarked(fallbackMethod, key) : (Boolean) (Object) fallbackMethod;
        } else {
            // On the normal path the primary method is checked first. The fallback is checked only
            // when the primary is null or fails the check, and either one passing sets marked.
            marked = method != null && isMarked(method, key)
                    || fallbackMethod != null && isMarked(fallbackMethod, key);
        }
        try {
            // marked chooses between two field ids, and get(null) reads a static field, so every
            // handle built with the same outcome shares that value.
            this.instance = (Registry2) StringTable.resolveField(marked ? 3173615808398954797L : 3184205904808089029L, key)
                    .get(null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // reflective check of the target against ClassHandle
    private static boolean isMarked(Object target, long key) {
        try {
            // The resolved method is invoked on target with ReflectionMarker.class as its only
            // argument, and its Boolean result is returned. Exceptions from inside it are
            // unwrapped and rethrown unchecked.
            Object[] args = StringTable.packArgs(ReflectionMarker.class);
            Method check = StringTable.resolveMethod(3144151142380803994L, key);
            try {
                return (Boolean) check.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The int, char and short pack into one long key the same way as in IteratorUtils: i in the
     * high 32 bits, c in bits 16 to 31 and s in the low 16.
     */
    public String getName(int i, char c, short s) {
        try {
            return (String) StringTable.resolveField(1950642245760110835L,
                    (long) i << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48).get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Class<?> getType(int i, char c, short s) {
        try {
            return (Class<?>) StringTable.resolveField(8627357755559603914L,
                    (long) i << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48).get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * getMethod and getInstance take the long key directly instead of packing it from parts.
     */
    public Method getMethod(long key) {
        try {
            return (Method) StringTable.resolveField(-388232234644713507L, key).get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Method getFallbackMethod(int i, char c, short s) {
        try {
            return (Method) StringTable.resolveField(-6279035176335393077L,
                    (long) i << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48).get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Registry2 getInstance(long key) {
        try {
            return (Registry2) StringTable.resolveField(-3034552482705148337L, key).get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
