/*
 * Rebuilds a key from int, char and short parts, masks it, and hands it to ClassHandle with the
 * class and index.
 */
package com.jetbrains.reflect.proxy;

class IndexedClassSlot extends ClassHandle {
    IndexedClassSlot(int keyHigh, char keyMid, Class type, int index, short keyLow) {
        super(type, index, ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x353725606b44L);
    }
}
