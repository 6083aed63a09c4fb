/*
 * A node that writes its children after a size header and keeps the summed child size in an int
 * field so the sum is only worked out while that field is negative. Fields and methods are reached
 * by reflection through StringTable lookups keyed by a long. Each method derives further keys by
 * XOR from its own key and passes them on to the methods it calls. computeSize sums each child's
 * size through the chain child, node, visitor, size. getSize runs a size method on this object and
 * passes the result through a static encoder. writeTo first prepares the output and gets a
 * WriteState from it. It then either writes the header and streams the children, or first collects
 * every child visitor and its size, stores and writes the total, and then writes the collected
 * visitors.
 */
package com.jetbrains.reflect.proxy;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.codeWithMe.model.ValuePacker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SizedWriter extends BaseNode {
    private int cachedIndex;

    public SizedWriter() {
        super();
        long key = 112498547117997L;
        // Stores -1 in an int field found through StringTable. Any failure from the lookup or the
        // write is rethrown unchecked through sneakyThrow.
        try {
            StringTable.resolveField(5391859147500712680L, key).setInt(this, -1);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public SizedWriter(long key, Context context) {
        // the base constructor takes the key split into int, char and short parts
        super(context, (int) ((key ^ 0x7a142a356d93L) >>> 32), (char) (int) ((key ^ 0x7a142a356d93L) << 32 >>> 48), (short) (int) ((key ^ 0x7a142a356d93L) << 48 >>> 48));
        try {
            StringTable.resolveField(-8482100609753632142L, key).setInt(this, -1);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    SizedWriter(int keyHigh, char keyMid, short keyLow, Child[] children, boolean flag) {
        // The int part fills bits 32 to 63, the char bits 16 to 31 and the short bits 0 to 15. For
        // example, parts 1, 2 and 3 give 0x100020003. The base constructor gets this key XOR a
        // mask, while the field lookup below uses it unmasked.
        super(children, ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x444ebd8adc54L, flag);
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        try {
            StringTable.resolveField(-2473325473636751977L, key).setInt(this, -1);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private int computeSize(long key) throws IOException {
        try {
            long childKey = key ^ 0x6c71d5a95a1bL;
            long visitorKey = key ^ 0x1e26d3009c4eL;
            long sizeKey = key ^ 0x2def9913467cL;
            boolean enabled = Platform.isEnabled();
            int size = StringTable.resolveField(1302853362698627631L, key).getInt(this);
            // While Platform.isEnabled() is false, the stored value is returned as it is, even a
            // negative one, and no children are visited.
            if (!enabled) {
                return size;
            }
            if (size < 0) {
                // not cached yet: sum up the sizes of all children
                int length = ((Child[]) StringTable.resolveField(1303345400315614907L, key).get(this)).length;
                int total = 0;
                for (int index = 0; index < length; index++) {
                    // The child array and the methods are looked up again on each pass rather than
                    // held from before the loop.
                    Child child = ((Child[]) StringTable.resolveField(1303345400315614907L, key).get(this))[index];
                    Object[] nodeArgs = StringTable.packArgs(childKey);
                    Method nodeGetter = StringTable.resolveMethod(1303494365166974041L, key);
                    Object node;
                    try {
                        node = nodeGetter.invoke(child, nodeArgs);
                    } catch (InvocationTargetException e) {
                        // Unwrapping the reflective wrapper lets the exception of the called
                        // method itself reach the outer catch, where it is rethrown unchanged.
                        throw e.getTargetException();
                    }
                    Object[] visitorArgs = StringTable.packArgs(visitorKey);
                    Method visitorGetter = StringTable.resolveMethod(1302945124545925549L, key);
                    Visitor visitor;
                    try {
                        visitor = (Visitor) visitorGetter.invoke(node, visitorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] sizeArgs = StringTable.packArgs(true, sizeKey);
                    Method sizeGetter = StringTable.resolveMethod(1303062039017144175L, key);
                    try {
                        total += ((Integer) sizeGetter.invoke(visitor, sizeArgs)).intValue();
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Once stored, a total of zero or more lets later calls skip the loop. For
                // example, child sizes 3 and 5 store 8, and the next call returns 8 directly.
                StringTable.resolveField(1302853362698627631L, key).setInt(this, total);
            }
            return StringTable.resolveField(1302853362698627631L, key).getInt(this);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    int getSize(boolean flag, long key) throws IOException {
        try {
            long sizeKey = key ^ 0x2def9913467cL;
            long encodeKey = key ^ 0x5af82a4275bbL;
            Object[] sizeArgs = StringTable.packArgs(sizeKey);
            Method sizeGetter = StringTable.resolveMethod(6082135125378000686L, key);
            int size;
            try {
                size = (Integer) sizeGetter.invoke(this, sizeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] encodeArgs = ValuePacker.packValues(flag, size, encodeKey);
            Method encoder = StringTable.resolveMethod(6062804369757258216L, key);
            try {
                return (Integer) encoder.invoke(null, encodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    void writeTo(int keyHigh, char keyMid, Output output, short keyLow, boolean flag) throws IOException {
        try {
            // Rebuilds the 64-bit key from its three parts the same way the package-private
            // constructor does. The derived keys below are XORs of it, and two of them are split
            // back into int, char and short parts for the calls that take parts.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long prepareKey = key ^ 0x2dbaa9e05b36L;
            long stateKey = key ^ 0xf9410cf1fe1L;
            long sizeKey = key ^ 0x9457182651L;
            long headerKey = key ^ 0x1af735ae6d89L;
            int headerHigh = (int) (headerKey >>> 32);
            int headerMid = (int) (headerKey << 32 >>> 48);
            int headerLow = (int) (headerKey << 48 >>> 48);
            long childKey = key ^ 0x6ce582b17c4aL;
            long visitorKey = key ^ 0x1eb28418ba1fL;
            long writeKey = key ^ 0L;
            int writeHigh = (int) (writeKey >>> 32);
            int writeMid = (int) (writeKey << 32 >>> 48);
            int writeLow = (int) (writeKey << 48 >>> 48);
            long childSizeKey = key ^ 0x2d7bce0b602dL;
            // The output is prepared with the flag and the value 48 before anything is written.
            // The WriteState obtained next is passed to every child writer.
            Object[] prepareArgs = ValuePacker.packValues(flag, 48, prepareKey);
            Method prepare = StringTable.resolveMethod(3766201240538552909L, key);
            try {
                prepare.invoke(output, prepareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int limited = Platform.isLimited() ? 1 : 0;
            Object[] stateArgs = StringTable.packArgs(stateKey);
            Method stateGetter = StringTable.resolveMethod(3799756046317984505L, key);
            WriteState state;
            try {
                state = (WriteState) stateGetter.invoke(output, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int length = ((Child[]) StringTable.resolveField(3767095234415800554L, key).get(this)).length;
            int start;
            buffered:
            {
                // The stored size picks the path. For example, with the stored value -1 and 20
                // children, the header is written first and the children are streamed. With -1 and
                // 4 children, control jumps to the collecting pass. In limited mode the stored
                // value itself becomes the first loop index and no header is written here.
                int cached = StringTable.resolveField(3766604333320965246L, key).getInt(this);
                int from;
                if (limited != 0) {
                    from = cached;
                } else if (cached >= 0 || length > 16) {
                    // size is known or computed up front: write the header, then stream the children
                    Object[] sizeArgs = StringTable.packArgs(sizeKey);
                    Method sizeGetter = StringTable.resolveMethod(3766479162758366979L, key);
                    int size;
                    try {
                        size = (Integer) sizeGetter.invoke(this, sizeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The header gets the size together with the header key in its int, char and
                    // short parts.
                    Object[] headerArgs = ValuePacker.packValues(size, headerHigh, (char) headerMid, (short) headerLow);
                    Method header = StringTable.resolveMethod(3766363954036096273L, key);
                    try {
                        header.invoke(output, headerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    from = 0;
                } else {
                    start = 0;
                    break buffered;
                }
                for (int index = from; index < length; index++) {
                    Child child = ((Child[]) StringTable.resolveField(3767095234415800554L, key).get(this))[index];
                    Object[] nodeArgs = StringTable.packArgs(childKey);
                    Method nodeGetter = StringTable.resolveMethod(3767245335925625352L, key);
                    Object node;
                    try {
                        node = nodeGetter.invoke(child, nodeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] visitorArgs = StringTable.packArgs(visitorKey);
                    Method visitorGetter = StringTable.resolveMethod(3766695096053610492L, key);
                    Visitor visitor;
                    try {
                        visitor = (Visitor) visitorGetter.invoke(node, visitorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] writeArgs = StringTable.packIntCharObjectShortBoolean(writeHigh, (char) writeMid, state, (short) writeLow, true);
                    Method writer = StringTable.resolveMethod(3766332522260775151L, key);
                    try {
                        writer.invoke(visitor, writeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // In limited mode the method returns right after the first child it writes.
                    if (limited != 0) {
                        return;
                    }
                }
                // With a positive keyHigh and no limited mode the streaming pass ends the call.
                // Otherwise control goes on to the collecting pass, with the running total
                // starting at 0 or at limited.
                if (keyHigh > 0) {
                    if (limited == 0) {
                        return;
                    }
                    start = 0;
                } else {
                    start = limited;
                }
            }
            // small node without a cached size: collect the children first, then write header and children
            int total = start;
            // Visitors are kept by index so that the write loop below can reuse them without
            // resolving each child again.
            Visitor[] visitors = new Visitor[length];
            int writeFrom = 0;
            collect:
            {
                for (int index = 0; index < length; index++) {
                    Child child = ((Child[]) StringTable.resolveField(3767095234415800554L, key).get(this))[index];
                    Object[] nodeArgs = StringTable.packArgs(childKey);
                    Method nodeGetter = StringTable.resolveMethod(3767245335925625352L, key);
                    Object node;
                    try {
                        node = nodeGetter.invoke(child, nodeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] visitorArgs = StringTable.packArgs(visitorKey);
                    Method visitorGetter = StringTable.resolveMethod(3766695096053610492L, key);
                    Visitor visitor;
                    try {
                        visitor = (Visitor) visitorGetter.invoke(node, visitorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    visitors[index] = visitor;
                    Object[] childSizeArgs = StringTable.packArgs(true, childSizeKey);
                    Method childSize = StringTable.resolveMethod(3766250160719501630L, key);
                    try {
                        // Each child's size is added to the total. For example, sizes 2 and 7 give
                        // a total of 9, which is stored and sent as the header.
                        total += ((Integer) childSize.invoke(visitor, childSizeArgs)).intValue();
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A negative keyLow ends collection after the first child and skips both the
                    // store and the header, and writing then starts at index limited.
                    if (keyLow < 0) {
                        writeFrom = limited;
                        break collect;
                    }
                    // Limited mode likewise stops after the first child without storing the total
                    // or writing a header.
                    if (limited != 0) {
                        break collect;
                    }
                }
                // Storing the total makes the stored value zero or more, so later calls take the
                // header-first streaming path instead of collecting again.
                StringTable.resolveField(3766604333320965246L, key).setInt(this, total);
                Object[] headerArgs = ValuePacker.packValues(total, headerHigh, (char) headerMid, (short) headerLow);
                Method header = StringTable.resolveMethod(3766363954036096273L, key);
                try {
                    header.invoke(output, headerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            for (int index = writeFrom; index < length; index++) {
                Visitor visitor = visitors[index];
                Object[] writeArgs = StringTable.packIntCharObjectShortBoolean(writeHigh, (char) writeMid, state, (short) writeLow, true);
                Method writer = StringTable.resolveMethod(3766332522260775151L, key);
                try {
                    writer.invoke(visitor, writeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // In limited mode only one visitor is written.
                if (limited != 0) {
                    break;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    Visitor asNode(long key) {
        return this;
    }

    @Override
    Visitor asLeaf(long key) {
        return this;
    }

    private static IOException identityIO(IOException e) {
        return e;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
