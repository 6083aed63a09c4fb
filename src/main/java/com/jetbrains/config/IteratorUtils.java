/*
 * Builds iterators and iterables from other sources: mapping, filtering, enumerations, single
 * values, concatenation and flattening, mostly by wrapping the input in a dedicated iterator
 * class. Several entry points take a long key, or an int, a char and a short that pack into one,
 * and that key is either XORed with a constant before being passed on or used for reflective
 * lookups through StringTable. The flow flag of AgreementUpdateException is read in isEmpty2 and
 * concat and changes which branch runs, so results depend on that shared state as well as on the
 * arguments.
 */
package com.jetbrains.config;

import com.jetbrains.codeWithMe.model.StringTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Predicate;

public class IteratorUtils {

    /**
     * Returns true for a null iter only when l is positive and the flow is not switched. Otherwise
     * the result starts as whether iter is a Collection, and only a non-negative l without the
     * switch replaces it with that collection's isEmpty. So a non-Collection iterable gives false
     * even with no elements, and a negative l makes any Collection give true whatever its size.
     */
    public static boolean isEmpty2(long l, Iterable<?> iter) {
        boolean switched = AgreementUpdateException.isFlowSwitched();
        if (l > 0L && !switched && iter == null) {
            return true;
        }
        boolean result = iter instanceof Collection;
        if (l >= 0L && !switched && result) {
            result = ((Collection<?>) iter).isEmpty();
        }
        return result;
    }

    public static <I,O> Iterator<O> map(Iterator<I> it, Function<? super I, ? extends O> function) {
        return new MappingIterator(it, function);
    }

    public static Iterator<?> filter(long key, Iterator<?> it, Predicate<?> predicate) {
        // FilteredIterator receives the caller's key XORed with a fixed constant, not the raw key.
        return new FilteredIterator(it, predicate, key ^ 0x3ae87956b90fL);
    }

    public static Iterator<?> fromEnumeration(int i, char c, Enumeration<?> enumeration, short s) {
        long key = (long) i << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
        // A null enumeration yields the shared empty iterator rather than a wrapper.
        return enumeration == null ? Collections.emptyIterator() : new EnumerationIterator(enumeration);
    }

    public static Iterator<?> singleton(Object obj, int i, char c, short s) {
        // Packs i into the high 32 bits, c into bits 16 to 31 and s into the low 16 bits, with the
        // shifts dropping sign extension. For example i=1, c=2, s=-1 gives 0x00000001_0002FFFF.
        long k = (long) i << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
        // SingleValueIterator gets the packed key XORed with a constant.
        return new SingleValueIterator(k ^ 0x1ffa1a61bf94L, obj);
    }

    public static Iterable<?> concat(Iterable<?> it1, long l, Iterable<?> it2) {
        try {
            // The emptiness test is a static method resolved through StringTable by a fixed id and
            // l, invoked with the derived key and an iterable. Its Boolean result decides which
            // input is returned.
            long key = l ^ 0x6052f8e66248L;
            boolean switched = AgreementUpdateException.isFlowSwitched();
            Object[] args = StringTable.packArgs(key, it1);
            Method isEmpty = StringTable.resolveMethod(-6808621728187596028L, l);
            boolean empty;
            try {
                empty = (Boolean) isEmpty.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping makes the caller see the invoked method's own exception, which the
                // outer catch rethrows unchecked.
                throw e.getTargetException();
            }
            // With the flow switched, the second check is skipped, so the first result alone
            // decides whether it1 is returned.
            if (!switched) {
                if (empty) {
                    return it2;
                }
                Object second = it2;
                if (l > 0L) {
                    args = StringTable.packArgs(key, second);
                    isEmpty = StringTable.resolveMethod(-6808621728187596028L, l);
                    try {
                        second = isEmpty.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // a non-positive key makes this cast fail
                empty = (Boolean) second;
            }
            if (empty) {
                return it1;
            }
            // Each call to iterator() builds a fresh iterator over it1 and it2 and passes it, with
            // Iterable::iterator, to one resolved method, then hands that result to a second one.
            // Iteration therefore reflects both iterables as they are at that moment.
            Iterable<?> target = (Iterable<Object>) () -> {
                try {
                    // The lambda uses a fixed key, independent of l.
                    long k = 24841246781957L;
                    Object[] iteratorsArgs = StringTable.packArgs(Arrays.asList(it1, it2).iterator(),
                            (Function<Iterable<?>, Iterator<?>>) Iterable::iterator);
                    Method iteratorsMethod = StringTable.resolveMethod(-5503073446810007430L, k);
                    Object iterators;
                    try {
                        iterators = iteratorsMethod.invoke(null, iteratorsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] flattenArgs = StringTable.packArgs(iterators);
                    Method flattenMethod = StringTable.resolveMethod(-5307838284200051385L, k);
                    try {
                        return (Iterator) flattenMethod.invoke(null, flattenArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            };
            return target;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static <T> Iterator<T> concatIterators(Iterator<T> it1, Iterator<T> it2) {
        return new ConcatenatedIterator(it1, it2);
    }

    public static <T> Iterator<T> flatten(Iterator<Iterator<T>> arrays) {
        return new FlatteningIterator(arrays);
    }

    /**
     * T is inferred as RuntimeException at call sites, so checked exceptions pass without a throws
     * clause. The return type lets callers write throw sneakyThrow(e) so the branch ends for the
     * compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
