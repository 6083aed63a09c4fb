package com.jetbrains.codeWithMe.model;

public class StringTable {
private static final Object[] ourEncryptedValues;
private static final String[] ourRealValues;

// Decodes the entry picked by the combined key once, caches it and returns its index.
private static int getOrPutIfAbsent(long nameSeed, long encryptionSeed) {
final long key = nameSeed ^ ((encryptionSeed << 48) | encryptionSeed);
// The top 18 bits of the key pick the slot, so the index is always 0..262143 and both arrays must
// be at least that long for every key used.
final int index = (int) (key >>> 46);

if (ourRealValues[index] != null) {
return index;
}

Object data = ourEncryptedValues[index];
// Entries that are not strings are left undecoded and uncached; only the index comes back.
if (!(data instanceof String)) {
return index;
}

int xorShift = (int) ((key >>> 42) & 0b111111);
int shift = switch (xorShift) {
case 0 -> 59;
case 1 -> 8;
case 2 -> 33;
case 3 -> 11;
case 4 -> 29;
case 5 -> 16;
case 6 -> 27;
case 7 -> 55;
case 8 -> 6;
case 9 -> 15;
case 10 -> 9;
case 11 -> 26;
case 12 -> 60;
case 13 -> 14;
case 14 -> 43;
case 15 -> 51;
case 16 -> 5;
case 17 -> 48;
case 18 -> 39;
case 19 -> 2;
case 20 -> 49;
case 21 -> 52;
case 22 -> 44;
case 23 -> 7;
case 24 -> 62;
case 25 -> 3;
case 26 -> 40;
case 27 -> 21;
case 28 -> 54;
case 29 -> 42;
case 30 -> 37;
case 31 -> 56;
case 32 -> 63;
case 33 -> 28;
case 34 -> 58;
case 35 -> 30;
case 36 -> 10;
case 37 -> 35;
case 38 -> 22;
case 39 -> 0;
case 40 -> 45;
case 41 -> 4;
case 42 -> 20;
case 43 -> 36;
case 44 -> 34;
case 45 -> 24;
case 46 -> 13;
case 47 -> 18;
case 48 -> 46;
case 49 -> 57;
case 50 -> 17;
case 51 -> 12;
case 52 -> 61;
case 53 -> 31;
case 54 -> 47;
case 55 -> 1;
case 56 -> 38;
case 57 -> 50;
case 58 -> 41;
case 59 -> 32;
case 60 -> 53;
case 61 -> 25;
case 62 -> 23;
default -> 19;
};

int[] xorValues = new int[6];
for (int i = 0; i < 6; i++) {
// Each of six 7-bit groups from the low 42 bits, minus the shift, wraps mod 128. For example, a
// group of 10 with a shift of 15 gives 123.
int value = ((int) ((key >>> ((5 - i) * 7)) & 0x7F)) - shift;
if (value < 0) {
value += 128;
}
xorValues[i] = value;
}

char[] chars = ((String) data).toCharArray();
for (int i = 0; i < chars.length; i++) {
int keyByte = xorValues[i % xorValues.length];
// A zero key byte ends decoding, and the remaining chars stay as stored.
if (keyByte == 0) {
break;
}

chars[i] ^= keyByte;
}

ourRealValues[index] = new String(chars);
return index;
}
}
