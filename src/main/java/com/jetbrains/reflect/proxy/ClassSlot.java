/*
 * Forwards the class and index to ClassHandle, together with the key XORed with a fixed mask.
 */
package com.jetbrains.reflect.proxy;

class ClassSlot extends ClassHandle {
    ClassSlot(Class type, int index, long key) {
        super(type, index, key ^ 0x5e0b046193bdL);
    }
}
