/*
 * Supplies a StringSource whose getString returns one fixed string, built once in the static
 * initializer by XOR-ing each character with the initial key and with a mask chosen by the
 * character's position modulo 7. getInstance does not build an instance itself; it reads a
 * StringSource from a static field that StringTable resolves from a constant and the caller's key.
 */
package com.intellij.ide.provider;

import com.intellij.ide.licensing.strings.StringSource;
import com.jetbrains.codeWithMe.model.StringTable;

final class FixedStringProvider implements StringSource {
  static StringSource getInstance(long key) {
    try {
      return (StringSource)StringTable.resolveField(-1018204669166809305L, key).get(null);
    }
    catch (Throwable throwable) {
      // sneakyThrow lets any Throwable from the lookup or the cast escape unchanged without
      // declaring it.
      throw sneakyThrow(throwable);
    }
  }
  
  private static final String VALUE;
  
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int key = 3;
    // the first character is decoded before the length is checked
    do {
      int mask;
      // The masks repeat every seven characters, so the characters at index 0 and 7 get the same
      // mask.
      switch (index % 7) {
        case 0:
          mask = 'e';
          break;
        case 1:
          mask = '?';
          break;
        case 2:
          mask = 'Q';
          break;
        case 3:
          mask = 'e';
          break;
        case 4:
          mask = '\024';
          break;
        case 5:
          mask = '.';
          break;
        default:
          mask = '\022';
          break;
      } 
      // The key stays fixed at 3 for every character; only the mask varies by position.
      chars[index] = (char)(chars[index] ^ (key ^ mask));
      index++;
    } while (index < length);
    VALUE = (new String(chars)).intern();
  }
  
  @Override
  public String getString(long key) {
    return VALUE;
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
