/*
 * Extends StringTableBase with a cached array of strings. getString compares the index with an int
 * field read reflectively. Below that bound it takes the entry from an array returned by a
 * reflectively invoked loader; otherwise it defers to the superclass. loadStrings returns the
 * cached array, first filling it when it is null and the checked flag is set. fillStrings sizes a
 * new array from an int field, stores it, and fills each slot from the superclass's getString.
 */
package com.jetbrains.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class StringTable extends StringTableBase {
    private String[] strings;
    private int capacity;

    StringTable() {
        super();
        try {
            // The resolver class is fully qualified because this class's own name shadows it. The
            // constructor sets an int field of this object to 256 through it.
            com.jetbrains.codeWithMe.model.StringTable.resolveField(5028673912754370895L, 78238009737389L).setInt(this, 256);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getString(int i, char c, int index, short s) {
        try {
            // Same packing as elsewhere: i high, c in bits 16 to 31, s low.
            long key = (long) i << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
            long loadKey = key ^ 0x5bc022a4512L;
            if (index < com.jetbrains.codeWithMe.model.StringTable.resolveField(801422337613182873L, key).getInt(this)) {
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(loadKey);
                Method load = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(801493700341503984L, key);
                String[] loaded;
                try {
                    loaded = (String[]) load.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return loaded[index];
            }
            // An index at or above the bound goes to the superclass with the original arguments.
            return super.getString(i, c, index, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private String[] loadStrings(long key) {
        try {
            long key2 = key ^ 0x6d4871cf2b11L;
            // With the checked flag clear, the field is returned as it is, possibly null, and no
            // filling happens.
            boolean checked = AgreementUpdateException.isFlowChecked();
            String[] target = (String[]) com.jetbrains.codeWithMe.model.StringTable.resolveField(5624309344820040819L, key).get(this);
            if (!checked) {
                return target;
            }
            if (target == null) {
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key2);
                Method fill = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(5624365847952007872L, key);
                try {
                    fill.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The field is read again because the fill step stores a new array into it rather than
            // returning one.
            target = (String[]) com.jetbrains.codeWithMe.model.StringTable.resolveField(5624309344820040819L, key).get(this);
            return target;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void fillStrings(long key) {
        try {
            long baseKey = key ^ 0x68f473e56e03L;
            // These lines unpack baseKey into an int, a char and a short, the reverse of the usual
            // packing, so the superclass receives a key equal to baseKey.
            int keyHigh = (int) (baseKey >>> 32);
            int keyMid = (int) (baseKey << 32 >>> 48);
            int keyLow = (int) (baseKey << 48 >>> 48);
            boolean switched = AgreementUpdateException.isFlowSwitched();
            String[] strings = new String[com.jetbrains.codeWithMe.model.StringTable.resolveField(7285788091113691546L, key).getInt(this)];
            com.jetbrains.codeWithMe.model.StringTable.resolveField(7285947631525150562L, key).set(this, strings);
            // Both the length field and the array field are read again through the resolver on
            // each iteration.
            for (int k = 0; k < com.jetbrains.codeWithMe.model.StringTable.resolveField(7285788091113691546L, key).getInt(this); k++) {
                ((String[]) com.jetbrains.codeWithMe.model.StringTable.resolveField(7285947631525150562L, key).get(this))[k] =
                        super.getString(keyHigh, (char) keyMid, k, (short) keyLow);
                // With the flow switched, only slot 0 is filled, and the remaining slots stay
                // null.
                if (switched) {
                    break;
                }
            }
            // never returns for a non-positive key
            while (key <= 0L) {
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
