package com.jetbrains.keys;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * Builds one RSA PublicKey when the class initialises and exposes it as a static field. The
 * initialiser splits an encoded string into three length-prefixed parts and unmasks each character
 * with an XOR pattern repeating every seven positions. The first part goes to a reflectively
 * resolved static factory method. The other two, parsed as decimal integers, form an
 * RSAPublicKeySpec that a second resolved method turns into the key. Any failure escapes the
 * initialiser, so class initialisation fails.
 */
public class PublicKeyHolder {
  public static final PublicKey publicKey;

  static {
    try {
      long key = 73353922929494L;
      String[] parts = new String[3];
      int count = 0;

      String encoded = "";
      int encodedLength = encoded.length();
      char partLength = 3;
      // Starts at -1 because the loop increments first; later, that increment steps past the
      // length character.
      int offset = -1;
      // the first part has length 3, every following part is prefixed by its length
      while (true) {
        offset++;
        char[] chars = encoded.substring(offset, offset + partLength).toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
          case 0:
            mask = 48;
            break;
          case 1:
            mask = 25;
            break;
          case 2:
            mask = 60;
            break;
          case 3:
            mask = 68;
            break;
          case 4:
            mask = 17;
            break;
          case 5:
            mask = 92;
            break;
          default:
            mask = 12;
            break;
          }
          // Each character is XORed with 59 ^ mask, the mask chosen by index modulo 7.
          chars[index] = (char) (chars[index] ^ (59 ^ mask));
          index++;
        } while (index < chars.length);
        parts[count++] = new String(chars).intern();
        if ((offset += partLength) < encodedLength) {
          // The character after a part holds, as its char code, the length of the next part.
          partLength = encoded.charAt(offset);
          continue;
        }
        break;
      }

      try {
        // parts[0] is the sole argument to the static factory method resolved from the key.
        Object[] factoryArguments = StringTable.packArgs(parts[0]);
        Method factoryMethod = StringTable.resolveMethod(-1806243182098823902L, key);
        KeyFactory factory;
        try {
          factory = (KeyFactory) factoryMethod.invoke(null, factoryArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // parts[1] and parts[2] are read as base-10 integers and become the modulus and public
        // exponent, in that order.
        Object[] keyArguments = StringTable.packArgs(new RSAPublicKeySpec(
            new BigInteger(parts[1]), new BigInteger(parts[2])));
        Method keyMethod = StringTable.resolveMethod(-1806314282765620672L, key);
        PublicKey produced;
        try {
          produced = (PublicKey) keyMethod.invoke(factory, keyArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        publicKey = produced;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
