package com.jetbrains.certificate;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.config.AgreementUpdateException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Walks a character sequence of hex digit pairs and yields one Byte for every two characters. It
 * reads and writes its instance fields through StringTable.resolveField lookups, and calls methods
 * through StringTable.resolveMethod with reflective invoke, unwrapping InvocationTargetException
 * so the callee's own exception propagates. hasNext checks whether a further pair fits, and next
 * delegates to nextByte, which advances the resolved cursor once per character it consumes. Any
 * Throwable leaves undeclared through sneakyThrow.
 */
class HexByteIterator implements Iterator {

  final CharSequence hexEncodedSigString;
  int position;

  HexByteIterator(final CharSequence hexEncodedSigString, int high, char middle, short low) {
    // The key puts high in bits 32-63, middle in bits 16-31 and low in bits 0-15, with the shift
    // pair clearing low's sign bits; high 1, middle 2, low -1 gives 0x10002FFFF.
    try {
      // the three numeric arguments are packed into the reflection lookup key
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      this.hexEncodedSigString = hexEncodedSigString;
      // Starts the int field resolved from the key at 0 for this instance.
      StringTable.resolveField(8704772416856224880L, key).setInt(this, 0);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override public boolean hasNext() {
    try {
      long key = 53883914864531L;
      boolean checksEnabled = CertificateChainValidator.isChecksEnabled();
      // The resolved int field plus one is compared with the sequence length only when checks are
      // enabled; field 4 and length 6 give 5 < 6, so a full pair remains.
      int next = StringTable.resolveField(-4406509072694784411L, key).getInt(this) + 1;
      if (checksEnabled) {
        next = next < ((CharSequence) (StringTable.resolveField(-4404768887587750949L, key).get(this)))
            .length() ? 1 : 0;
      }
      // Only the low bit decides; without checks the incremented field itself is tested, so an
      // even field value yields true.
      return (next & 1) != 0;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override public Object next() {
    try {
      long key = 25718160750383L;
      // The resolved method is called on this instance, and its exception is rethrown unwrapped.
      Object[] arguments = StringTable.packArgs(key ^ 0x436f64aad39L);
      Method method = StringTable.resolveMethod(-980773175161941598L, key);
      try {
        return (Byte) method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Reads the character at the resolved cursor and advances it, twice, passing each character to a
   * static method resolved from the key; the two results combine as high times 16 plus low.
   */
  public Byte nextByte(long key) {
    try {
      long argumentKey = key ^ 0x7fc6da8d93eeL;
      int checksDisabled = CertificateChainValidator.isChecksDisabled() ? 1 : 0;
      Byte result;
      try {
        CharSequence chars = (CharSequence) (StringTable.resolveField(6870870547839198814L, key).get(this));
        int index = StringTable.resolveField(6871874060183688160L, key).getInt(this);
        StringTable.resolveField(6871874060183688160L, key).setInt(this, index + 1);
        Object[] arguments = StringTable.packArgs(chars.charAt(index), argumentKey);
        Method digitMethod = StringTable.resolveMethod(6870913815815266353L, key);
        int highDigit;
        try {
          highDigit = (Integer) digitMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CharSequence nextChars = (CharSequence) (StringTable.resolveField(6870870547839198814L, key).get(this));
        int nextIndex = StringTable.resolveField(6871874060183688160L, key).getInt(this);
        StringTable.resolveField(6871874060183688160L, key).setInt(this, nextIndex + 1);
        Object[] nextArguments = StringTable.packArgs(nextChars.charAt(nextIndex), argumentKey);
        Method nextDigitMethod = StringTable.resolveMethod(6870913815815266353L, key);
        int lowDigit;
        try {
          lowDigit = (Integer) nextDigitMethod.invoke(null, nextArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Digits 10 and 3 give 163, which the byte cast turns into -93.
        result = (byte) ((highDigit << 4) + lowDigit);
      } catch (AgreementUpdateException e) {
        // The checked AgreementUpdateException is wrapped so it reaches callers as a
        // RuntimeException.
        throw new RuntimeException(e);
      }
      // For a negative key the array length is the disabled flag, 0 or 1; a non-negative key with
      // checks disabled uses 3. The byte returned is unaffected.
      int holderCount = checksDisabled;
      if (key >= 0L) {
        if (holderCount == 0) {
          return result;
        }
        holderCount = 3;
      }
      ActiveRequestHolder.populate(new ActiveRequestHolder[holderCount]);
      return result;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * The unchecked cast lets a checked Throwable escape undeclared; the return type only lets
   * callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
