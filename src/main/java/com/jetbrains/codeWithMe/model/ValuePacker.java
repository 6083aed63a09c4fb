/*
 * Holds static packing overloads. Each one allocates a new Object array whose length equals its
 * parameter count and puts the arguments in it in parameter order. Arguments of type int, long,
 * char, short, byte and boolean are autoboxed to their wrapper types. The overloads keep no state
 * between calls, so the order of calls does not matter. The compiler chooses which overload runs
 * from the static argument types, so the wrapper class at each index depends on the exact types
 * the caller passes, not only on the values.
 */
package com.jetbrains.codeWithMe.model;

/**
 * Boxes its arguments, in the order given, into an {@code Object} array.
 */
public class ValuePacker {
    /**
     * A zero-length array has no slots that a holder could overwrite, so one instance can be
     * handed to any number of holders without copying. Because it is private, only code in this
     * class can reach it.
     */
    private static final Object[] EMPTY_VALUES = new Object[0];

    /**
     * Seven slots: segment, storageLock, key, node, node1, node2 and fpL22$colId at indexes 0 to
     * 6. Key comes back as a Boolean at index 2 and the long as a Long at index 6, so casting
     * index 6 to Integer throws a ClassCastException. A null Object argument is stored as null,
     * while the primitive slots are never null.
     */
    public static Object[] packValues(Object segment, Object storageLock, boolean key, Object node, Object node1, Object node2, long fpL22$colId) {
        return new Object[]{segment, storageLock, key, node, node1, node2, fpL22$colId};
    }

    /**
     * No three-argument overload takes (int, boolean, Object), so an int first argument widens to
     * long before boxing. For example, packValues(5, true, n) yields {Long 5, Boolean.TRUE, n},
     * not an Integer at index 0.
     */
    public static Object[] packValues(long fpL22$colId, boolean key, Object node) {
        return new Object[]{fpL22$colId, key, node};
    }

    public static Object[] packValues(Object segment, boolean key, Object storageLock, long fpL22$colId, Object node) {
        return new Object[]{segment, key, storageLock, fpL22$colId, node};
    }

    /**
     * The short parameter accepts only a short-typed expression, because an int literal such as 3
     * does not narrow in a method call, so callers write (short) 3. A char argument such as 'a' is
     * stored as a Character, not as an Integer holding its code.
     */
    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, Object segment, Object storageLock, Object node, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, segment, storageLock, node, fpS1$tag};
    }

    /**
     * This overload and the (int, long) one further down both accept two int arguments by widening
     * one of them, and neither is more specific. So packValues(1, 2) does not compile, while
     * packValues(1L, 2) selects this one and returns {Long 1, Integer 2}.
     */
    public static Object[] packValues(long fpL22$colId, int fpI1$localOffset) {
        return new Object[]{fpL22$colId, fpI1$localOffset};
    }

    public static Object[] packValues(Object segment, Object storageLock, int fpI1$localOffset, boolean key, boolean key1, long fpL22$colId) {
        return new Object[]{segment, storageLock, fpI1$localOffset, key, key1, fpL22$colId};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, long fpL22$colId, Object segment, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, fpL22$colId, segment, fpS1$tag};
    }

    /**
     * An Object parameter accepts any reference, including a wrapper the caller boxed earlier, and
     * stores it as passed rather than unboxing it. For example, packValues(7, "x") returns
     * {Integer 7, "x"}.
     */
    public static Object[] packValues(int fpI1$localOffset, Object segment) {
        return new Object[]{fpI1$localOffset, segment};
    }

    /**
     * Differs from the (int, Object, char, Object, short, Object) overload only in the last
     * parameter. A call ending in a boolean literal, packValues(1, seg, 'c', lock, (short) 2,
     * true), resolves here. The first phase of overload resolution needs no boxing for this
     * method, so it beats the Object version, which would need true boxed.
     */
    public static Object[] packValues(int fpI1$localOffset, Object segment, char fpC$slotRevision, Object storageLock, short fpS1$tag, boolean key) {
        return new Object[]{fpI1$localOffset, segment, fpC$slotRevision, storageLock, fpS1$tag, key};
    }

    /**
     * Autoboxing goes through Boolean.valueOf, which returns the shared Boolean.TRUE or
     * Boolean.FALSE, so these elements can be compared with == against those constants. This does
     * not hold for Integer or Long elements outside the small cached range of values.
     */
    public static Object[] packValues(boolean key, boolean key1) {
        return new Object[]{key, key1};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, Object segment, Object storageLock, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, segment, storageLock, fpS1$tag};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, char fpC$slotRevision, Object storageLock, Object node, Object node1, short fpS1$tag) {
        return new Object[]{segment, fpI1$localOffset, fpC$slotRevision, storageLock, node, node1, fpS1$tag};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, long fpL22$colId, Object node1) {
        return new Object[]{segment, storageLock, node, fpL22$colId, node1};
    }

    public static Object[] packValues(Object segment, long fpL22$colId, Object storageLock, Object node, long fpL21$snapshotTxId, boolean key) {
        return new Object[]{segment, fpL22$colId, storageLock, node, fpL21$snapshotTxId, key};
    }

    public static Object[] packValues(long fpL22$colId, boolean key, boolean key1) {
        return new Object[]{fpL22$colId, key, key1};
    }

    public static Object[] packValues(Object segment, long fpL22$colId, boolean key, Object storageLock) {
        return new Object[]{segment, fpL22$colId, key, storageLock};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, boolean key, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{segment, fpI1$localOffset, key, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{segment, storageLock, node, fpI1$localOffset, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, Object node, boolean key) {
        return new Object[]{fpL22$colId, segment, storageLock, node, key};
    }

    /**
     * Three Object slots and no boxing: the references are stored as passed. Later changes inside
     * those objects show through the array, but replacing an element of the array does not touch
     * the caller's variables.
     */
    public static Object[] packValues(Object segment, Object storageLock, Object node) {
        return new Object[]{segment, storageLock, node};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, Object node, Object node1) {
        return new Object[]{fpL22$colId, segment, storageLock, node, node1};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, Object segment, Object storageLock, short fpS1$tag, Object node) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, segment, storageLock, fpS1$tag, node};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag, Object storageLock) {
        return new Object[]{segment, fpI1$localOffset, fpC$slotRevision, fpS1$tag, storageLock};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, Object storageLock, Object node, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, segment, storageLock, node, fpC$slotRevision, fpS1$tag};
    }

    /**
     * Nine slots, with booleans at indexes 4, 6 and 8 and the Long at index 1. Because node, node1
     * and node2 are all Object, swapping two of them at the call site still compiles and silently
     * swaps their positions in the result.
     */
    public static Object[] packValues(Object segment, long fpL22$colId, Object storageLock, Object node, boolean key, Object node1, boolean key1, Object node2, boolean key2) {
        return new Object[]{segment, fpL22$colId, storageLock, node, key, node1, key1, node2, key2};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, Object node1, long fpL22$colId) {
        return new Object[]{segment, storageLock, node, node1, fpL22$colId};
    }

    /**
     * packValues(1, 2, 3) with int literals does not land here. The (long, int, int) overload is
     * more specific and wins, giving Long, Integer, Integer. Write 1L, 2L, 3L to get three Longs
     * from this one.
     */
    public static Object[] packValues(long fpL22$colId, long fpL21$snapshotTxId, long fpL23$graphIndex) {
        return new Object[]{fpL22$colId, fpL21$snapshotTxId, fpL23$graphIndex};
    }

    /**
     * Nine slots: fpI1$localOffset as an Integer at 0, segment at 1, fpC$slotRevision as a
     * Character at 2, storageLock at 3, fpS1$tag as a Short at 4, and node to node3 at 5 to 8.
     */
    public static Object[] packValues(int fpI1$localOffset, Object segment, char fpC$slotRevision, Object storageLock, short fpS1$tag, Object node, Object node1, Object node2, Object node3) {
        return new Object[]{fpI1$localOffset, segment, fpC$slotRevision, storageLock, fpS1$tag, node, node1, node2, node3};
    }

    /**
     * Eight slots holding two longs: fpL22$colId at index 0 and fpL21$snapshotTxId at index 7,
     * with the Integer at index 5. Both longs box to Long, so only their position tells them
     * apart.
     */
    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, Object node, Object node1, int fpI1$localOffset, Object node2, long fpL21$snapshotTxId) {
        return new Object[]{fpL22$colId, segment, storageLock, node, node1, fpI1$localOffset, node2, fpL21$snapshotTxId};
    }

    public static Object[] packValues(Object segment, Object storageLock, boolean key) {
        return new Object[]{segment, storageLock, key};
    }

    public static Object[] packValues(Object segment, Object storageLock, boolean key, int fpI1$localOffset, Object node, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{segment, storageLock, key, fpI1$localOffset, node, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, boolean key, Object node) {
        return new Object[]{fpL22$colId, segment, storageLock, key, node};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, long fpL22$colId, boolean key) {
        return new Object[]{segment, storageLock, node, fpL22$colId, key};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, Object segment, Object storageLock, boolean key, short fpS1$tag, Object node, Object node1) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, segment, storageLock, key, fpS1$tag, node, node1};
    }

    public static Object[] packValues(Object segment, boolean key, Object storageLock, long fpL22$colId, boolean key1, Object node) {
        return new Object[]{segment, key, storageLock, fpL22$colId, key1, node};
    }

    public static Object[] packValues(Object segment, boolean key, long fpL22$colId, Object storageLock) {
        return new Object[]{segment, key, fpL22$colId, storageLock};
    }

    /**
     * Booleans and Objects interleave here: key at index 3, key1 at 7, node at 5 and node1 at 8. A
     * reader that expects a Boolean at index 7 depends on exactly this order.
     */
    public static Object[] packValues(int fpI1$localOffset, Object segment, char fpC$slotRevision, boolean key, Object storageLock, Object node, short fpS1$tag, boolean key1, Object node1) {
        return new Object[]{fpI1$localOffset, segment, fpC$slotRevision, key, storageLock, node, fpS1$tag, key1, node1};
    }

    public static Object[] packValues(boolean key, long fpL22$colId, boolean key1, Object segment) {
        return new Object[]{key, fpL22$colId, key1, segment};
    }

    /**
     * Three booleans are separated by an int, a char and a short. For example, packValues(true, 4,
     * false, 'c', true, (short) 9) returns wrappers Boolean, Integer, Boolean, Character, Boolean,
     * Short, holding TRUE, 4, FALSE, 'c', TRUE, 9.
     */
    public static Object[] packValues(boolean key, int fpI1$localOffset, boolean key1, char fpC$slotRevision, boolean key2, short fpS1$tag) {
        return new Object[]{key, fpI1$localOffset, key1, fpC$slotRevision, key2, fpS1$tag};
    }

    public static Object[] packValues(long fpL22$colId, boolean key, Object segment, Object storageLock, Object node) {
        return new Object[]{fpL22$colId, key, segment, storageLock, node};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, Object node, Object node1, boolean key) {
        return new Object[]{fpL22$colId, segment, storageLock, node, node1, key};
    }

    public static Object[] packValues(boolean key, int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{key, fpI1$localOffset, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, int fpI1$localOffset, Object node1, long fpL22$colId, long fpL21$snapshotTxId) {
        return new Object[]{segment, storageLock, node, fpI1$localOffset, node1, fpL22$colId, fpL21$snapshotTxId};
    }

    public static Object[] packValues(Object segment, boolean key, Object storageLock) {
        return new Object[]{segment, key, storageLock};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag, long fpL22$colId, Object segment) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, fpS1$tag, fpL22$colId, segment};
    }

    /**
     * The widest overload, with eleven slots: segment and storageLock at 0 and 1, the Long at 2,
     * node and node1 at 3 and 4, key as a Boolean at 5, then node2 to node6 at 6 to 10.
     */
    public static Object[] packValues(Object segment, Object storageLock, long fpL22$colId, Object node, Object node1, boolean key, Object node2, Object node3, Object node4, Object node5, Object node6) {
        return new Object[]{segment, storageLock, fpL22$colId, node, node1, key, node2, node3, node4, node5, node6};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, Object storageLock, char fpC$slotRevision, Object node, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, segment, storageLock, fpC$slotRevision, node, fpS1$tag};
    }

    public static Object[] packValues(Object segment, Object storageLock, boolean key, long fpL22$colId) {
        return new Object[]{segment, storageLock, key, fpL22$colId};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, char fpC$slotRevision, Object storageLock, short fpS1$tag, Object node) {
        return new Object[]{segment, fpI1$localOffset, fpC$slotRevision, storageLock, fpS1$tag, node};
    }

    public static Object[] packValues(Object segment, Object storageLock, long fpL22$colId, boolean key) {
        return new Object[]{segment, storageLock, fpL22$colId, key};
    }

    public static Object[] packValues(Object segment, Object storageLock, int fpI1$localOffset, Object node, char fpC$slotRevision, short fpS1$tag, Object node1) {
        return new Object[]{segment, storageLock, fpI1$localOffset, node, fpC$slotRevision, fpS1$tag, node1};
    }

    public static Object[] packValues(Object segment, Object storageLock, int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag, Object node) {
        return new Object[]{segment, storageLock, fpI1$localOffset, fpC$slotRevision, fpS1$tag, node};
    }

    /**
     * The two int parameters land in separate slots, index 0 and index 3, with the char and
     * segment between them. Equal values therefore still take two elements.
     */
    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, Object segment, int fpI1$localOffset1, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, segment, fpI1$localOffset1, fpS1$tag};
    }

    /**
     * Three overloads take an Object followed by two numbers: (Object, long, int) here, (Object,
     * int, int) and (Object, int, long). packValues(seg, 3, 4) picks (Object, int, int) as the
     * most specific and yields two Integers. packValues(seg, 3L, 4) comes here and yields {seg,
     * Long 3, Integer 4}.
     */
    public static Object[] packValues(Object segment, long fpL22$colId, int fpI1$localOffset) {
        return new Object[]{segment, fpL22$colId, fpI1$localOffset};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, int fpI1$localOffset1) {
        return new Object[]{segment, fpI1$localOffset, fpI1$localOffset1};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, boolean key) {
        return new Object[]{segment, storageLock, node, key};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, Object node1, Object node2, Object node3) {
        return new Object[]{segment, storageLock, node, node1, node2, node3};
    }

    public static Object[] packValues(boolean key, long fpL22$colId, Object segment, Object storageLock) {
        return new Object[]{key, fpL22$colId, segment, storageLock};
    }

    public static Object[] packValues(Object segment, Object storageLock, long fpL22$colId, boolean key, Object node) {
        return new Object[]{segment, storageLock, fpL22$colId, key, node};
    }

    public static Object[] packValues(Object segment, long fpL22$colId, Object storageLock, Object node, Object node1, Object node2, Object node3, boolean key) {
        return new Object[]{segment, fpL22$colId, storageLock, node, node1, node2, node3, key};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, char fpC$slotRevision, Object storageLock, short fpS1$tag, Object node, Object node1) {
        return new Object[]{segment, fpI1$localOffset, fpC$slotRevision, storageLock, fpS1$tag, node, node1};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, Object node, Object node1, Object node2) {
        return new Object[]{fpL22$colId, segment, storageLock, node, node1, node2};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, Object storageLock, char fpC$slotRevision, short fpS1$tag, Object node, Object node1, Object node2) {
        return new Object[]{segment, fpI1$localOffset, storageLock, fpC$slotRevision, fpS1$tag, node, node1, node2};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, Object node1, int fpI1$localOffset, char fpC$slotRevision, boolean key, short fpS1$tag) {
        return new Object[]{segment, storageLock, node, node1, fpI1$localOffset, fpC$slotRevision, key, fpS1$tag};
    }

    public static Object[] packValues(Object segment, long fpL22$colId, Object storageLock, int fpI1$localOffset, int fpI1$localOffset1, boolean key, Object node) {
        return new Object[]{segment, fpL22$colId, storageLock, fpI1$localOffset, fpI1$localOffset1, key, node};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, Object storageLock, char fpC$slotRevision, short fpS1$tag, Object node) {
        return new Object[]{fpI1$localOffset, segment, storageLock, fpC$slotRevision, fpS1$tag, node};
    }

    /**
     * packValues(seg, 3, 4L) resolves here and stores {seg, Integer 3, Long 4}.
     */
    public static Object[] packValues(Object segment, int fpI1$localOffset, long fpL22$colId) {
        return new Object[]{segment, fpI1$localOffset, fpL22$colId};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, Object node1, int fpI1$localOffset, boolean key, Object node2) {
        return new Object[]{segment, storageLock, node, node1, fpI1$localOffset, key, node2};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, Object storageLock, char fpC$slotRevision, Object node, short fpS1$tag) {
        return new Object[]{segment, fpI1$localOffset, storageLock, fpC$slotRevision, node, fpS1$tag};
    }

    public static Object[] packValues(Object segment, Object storageLock, long fpL22$colId, Object node, Object node1, Object node2) {
        return new Object[]{segment, storageLock, fpL22$colId, node, node1, node2};
    }

    /**
     * A char argument selects this overload exactly, so packValues(seg, 'a', 5L) stores Character
     * 'a'. Passing (int) 'a' instead matches the (Object, int, long) overload and stores Integer
     * 97, because the wrapper type follows the static type of the argument.
     */
    public static Object[] packValues(Object segment, char fpC$slotRevision, long fpL22$colId) {
        return new Object[]{segment, fpC$slotRevision, fpL22$colId};
    }

    public static Object[] packValues(Object segment, Object storageLock, Object node, long fpL22$colId, Object node1, Object node2) {
        return new Object[]{segment, storageLock, node, fpL22$colId, node1, node2};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, char fpC$slotRevision, Object storageLock, Object node, short fpS1$tag, Object node1) {
        return new Object[]{segment, fpI1$localOffset, fpC$slotRevision, storageLock, node, fpS1$tag, node1};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, long fpL22$colId, int fpI1$localOffset1) {
        return new Object[]{segment, fpI1$localOffset, fpL22$colId, fpI1$localOffset1};
    }

    public static Object[] packValues(boolean key, Object segment, long fpL22$colId) {
        return new Object[]{key, segment, fpL22$colId};
    }

    /**
     * packValues('a', 5L) resolves here and stores {Character 'a', Long 5}. An int first argument
     * cannot narrow to char in a call, so packValues(97, 5L) goes to the (int, long) overload
     * instead.
     */
    public static Object[] packValues(char fpC$slotRevision, long fpL22$colId) {
        return new Object[]{fpC$slotRevision, fpL22$colId};
    }

    public static Object[] packValues(Object segment, Object storageLock, int fpI1$localOffset, int fpI1$localOffset1, int fpI1$localOffset2, int fpI1$localOffset3) {
        return new Object[]{segment, storageLock, fpI1$localOffset, fpI1$localOffset1, fpI1$localOffset2, fpI1$localOffset3};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, Object storageLock, int fpI1$localOffset1, int fpI1$localOffset2) {
        return new Object[]{segment, fpI1$localOffset, storageLock, fpI1$localOffset1, fpI1$localOffset2};
    }

    /**
     * The byte parameter rejects an int expression, and no other two-argument overload fits, so
     * packValues(seg, 7) does not compile. Callers pass (byte) 7 and get {seg, Byte 7}.
     */
    public static Object[] packValues(Object segment, byte byteValue) {
        return new Object[]{segment, byteValue};
    }

    public static Object[] packValues(Object segment, int fpI1$localOffset, int fpI1$localOffset1, byte byteValue) {
        return new Object[]{segment, fpI1$localOffset, fpI1$localOffset1, byteValue};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, char fpC$slotRevision, short fpS1$tag, int fpI1$localOffset1, int fpI1$localOffset2) {
        return new Object[]{fpI1$localOffset, segment, fpC$slotRevision, fpS1$tag, fpI1$localOffset1, fpI1$localOffset2};
    }

    public static Object[] packValues(Object segment, long fpL22$colId, int fpI1$localOffset, int fpI1$localOffset1) {
        return new Object[]{segment, fpL22$colId, fpI1$localOffset, fpI1$localOffset1};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, Object segment, int fpI1$localOffset1, int fpI1$localOffset2, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, segment, fpI1$localOffset1, fpI1$localOffset2, fpS1$tag};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, long fpL22$colId) {
        return new Object[]{fpI1$localOffset, segment, fpL22$colId};
    }

    /**
     * Six slots, with node last at index 5. A boolean literal in the last position goes to the
     * boolean-taking overload above. This one receives a Boolean there only when the argument's
     * static type is Boolean or Object.
     */
    public static Object[] packValues(int fpI1$localOffset, Object segment, char fpC$slotRevision, Object storageLock, short fpS1$tag, Object node) {
        return new Object[]{fpI1$localOffset, segment, fpC$slotRevision, storageLock, fpS1$tag, node};
    }

    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, char fpC$slotRevision, Object segment, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpC$slotRevision, segment, fpS1$tag};
    }

    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, char fpC$slotRevision, short fpS1$tag, Object segment) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpC$slotRevision, fpS1$tag, segment};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, Object storageLock) {
        return new Object[]{fpI1$localOffset, segment, storageLock};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, Object storageLock, boolean key) {
        return new Object[]{fpL22$colId, segment, storageLock, key};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, int fpI1$localOffset, int fpI1$localOffset1) {
        return new Object[]{fpL22$colId, segment, fpI1$localOffset, fpI1$localOffset1};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, int fpI1$localOffset1, char fpC$slotRevision, short fpS1$tag, int fpI1$localOffset2) {
        return new Object[]{fpI1$localOffset, segment, fpI1$localOffset1, fpC$slotRevision, fpS1$tag, fpI1$localOffset2};
    }

    public static Object[] packValues(long fpL22$colId, Object segment, int fpI1$localOffset) {
        return new Object[]{fpL22$colId, segment, fpI1$localOffset};
    }

    /**
     * packValues(3, 4L) resolves here and yields {Integer 3, Long 4}. Casting index 0 to Long
     * would throw a ClassCastException.
     */
    public static Object[] packValues(int fpI1$localOffset, long fpL22$colId) {
        return new Object[]{fpI1$localOffset, fpL22$colId};
    }

    public static Object[] packValues(int fpI1$localOffset, boolean key, boolean key1, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, key, key1, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, Object storageLock, long fpL22$colId) {
        return new Object[]{fpI1$localOffset, segment, storageLock, fpL22$colId};
    }

    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, long fpL22$colId, int fpI1$localOffset2, Object segment) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpL22$colId, fpI1$localOffset2, segment};
    }

    public static Object[] packValues(long fpL22$colId, int fpI1$localOffset, Object segment, Object storageLock, Object node, int fpI1$localOffset1, Object node1) {
        return new Object[]{fpL22$colId, fpI1$localOffset, segment, storageLock, node, fpI1$localOffset1, node1};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, Object storageLock, int fpI1$localOffset1, char fpC$slotRevision, short fpS1$tag, Object node) {
        return new Object[]{fpI1$localOffset, segment, storageLock, fpI1$localOffset1, fpC$slotRevision, fpS1$tag, node};
    }

    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, long fpL22$colId, Object segment) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpL22$colId, segment};
    }

    /**
     * Three int parameters fill indexes 0 to 2 in the order passed. Because they share a type,
     * exchanging two of them at the call site compiles and changes which value sits at which
     * index.
     */
    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, int fpI1$localOffset2, char fpC$slotRevision, Object segment, Object storageLock, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpI1$localOffset2, fpC$slotRevision, segment, storageLock, fpS1$tag};
    }

    public static Object[] packValues(int fpI1$localOffset, long fpL22$colId, Object segment, Object storageLock) {
        return new Object[]{fpI1$localOffset, fpL22$colId, segment, storageLock};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, long fpL22$colId, int fpI1$localOffset1) {
        return new Object[]{fpI1$localOffset, segment, fpL22$colId, fpI1$localOffset1};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag, int fpI1$localOffset1) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, fpS1$tag, fpI1$localOffset1};
    }

    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, int fpI1$localOffset2, Object segment, long fpL22$colId) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpI1$localOffset2, segment, fpL22$colId};
    }

    public static Object[] packValues(int fpI1$localOffset, Object segment, int fpI1$localOffset1, Object storageLock, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, segment, fpI1$localOffset1, storageLock, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(int fpI1$localOffset, long fpL22$colId, Object segment) {
        return new Object[]{fpI1$localOffset, fpL22$colId, segment};
    }

    public static Object[] packValues(long fpL22$colId, int fpI1$localOffset, int fpI1$localOffset1, int fpI1$localOffset2) {
        return new Object[]{fpL22$colId, fpI1$localOffset, fpI1$localOffset1, fpI1$localOffset2};
    }

    public static Object[] packValues(int fpI1$localOffset, char fpC$slotRevision, int fpI1$localOffset1, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpC$slotRevision, fpI1$localOffset1, fpS1$tag};
    }

    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, int fpI1$localOffset2, Object segment) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpI1$localOffset2, segment};
    }

    /**
     * For packValues(seg, 1L, 2) the (Object, long, int) overload is more specific and wins.
     * Reaching this one needs both trailing arguments typed long, as in packValues(seg, 1L, 2L),
     * giving {seg, Long 1, Long 2}.
     */
    public static Object[] packValues(Object segment, long fpL22$colId, long fpL21$snapshotTxId) {
        return new Object[]{segment, fpL22$colId, fpL21$snapshotTxId};
    }

    /**
     * packValues(true, 1, 2) resolves here without boxing any argument first, widening the last
     * int so that index 2 holds Long 2. The four-argument variant below adds segment at index 3.
     */
    public static Object[] packValues(boolean key, int fpI1$localOffset, long fpL22$colId) {
        return new Object[]{key, fpI1$localOffset, fpL22$colId};
    }

    public static Object[] packValues(boolean key, int fpI1$localOffset, long fpL22$colId, Object segment) {
        return new Object[]{key, fpI1$localOffset, fpL22$colId, segment};
    }

    public static Object[] packValues(boolean key, Object segment, int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{key, segment, fpI1$localOffset, fpC$slotRevision, fpS1$tag};
    }

    public static Object[] packValues(long fpL22$colId, int fpI1$localOffset, int fpI1$localOffset1) {
        return new Object[]{fpL22$colId, fpI1$localOffset, fpI1$localOffset1};
    }

    /**
     * packValues(1, seg, 2) stores {Integer 1, seg, Integer 2}. A primitive middle argument, as in
     * packValues(1, 5, 2), would need boxing to reach this overload, but (long, int, int) fits by
     * widening alone and wins. That call therefore returns {Long 1, Integer 5, Integer 2}.
     */
    public static Object[] packValues(int fpI1$localOffset, Object segment, int fpI1$localOffset1) {
        return new Object[]{fpI1$localOffset, segment, fpI1$localOffset1};
    }

    /**
     * This overload and the earlier (int, char, short, int) one differ only in where the second
     * int sits. packValues(1, 2, 'c', (short) 3) matches this one, giving Integers at 0 and 1, the
     * Character at 2 and the Short at 3.
     */
    public static Object[] packValues(int fpI1$localOffset, int fpI1$localOffset1, char fpC$slotRevision, short fpS1$tag) {
        return new Object[]{fpI1$localOffset, fpI1$localOffset1, fpC$slotRevision, fpS1$tag};
    }

    /**
     * This overload and the next differ only in where storageLock goes. Here it sits at index 4,
     * after the char and the short. The next one puts it at index 2 and moves the Short to index
     * 4, so a reader of index 4 must know which overload built the array.
     */
    public static Object[] packValues(Object segment, int fpI1$localOffset, char fpC$slotRevision, short fpS1$tag, Object storageLock, int fpI1$localOffset1) {
        return new Object[]{segment, fpI1$localOffset, fpC$slotRevision, fpS1$tag, storageLock, fpI1$localOffset1};
    }

    /**
     * The resulting layout is {segment, Integer, storageLock, Character, Short, Integer}, with the
     * two ints at indexes 1 and 5.
     */
    public static Object[] packValues(Object segment, int fpI1$localOffset, Object storageLock, char fpC$slotRevision, short fpS1$tag, int fpI1$localOffset1) {
        return new Object[]{segment, fpI1$localOffset, storageLock, fpC$slotRevision, fpS1$tag, fpI1$localOffset1};
    }
}
