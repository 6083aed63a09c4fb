/*
 * Turns packed ciphertext constants into strings on demand. The static initializer builds a DES
 * key from the seed, splits the packed data into encrypted entries and decrypts them into the
 * strings table. resolve picks a per-index constant and passes it, mixed with the caller's long
 * and the seed, to decryptString. That method derives a table slot and a second DES key from the
 * long, decrypts the entry the first time the slot is used and caches the result. Each thread
 * reuses its own cipher objects through a map keyed by thread ID.
 */
package com.intellij.crypto;

import com.intellij.ide.chain.ChainedHashNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecryptor {
  /**
   * Computed once at class load; every key used by this class is XORed with it.
   */
  private static final long seed = ChainedHashNode.createNode(
    (-3651799486287969930L),
    6408589257669858490L,
    null
  ).advance(218601197859368L);
  private static final String[] strings;
  private static final String[] cache;
  /**
   * Maps a thread ID to a three-element array of cipher, key factory and zero IV, so a thread does
   * not rebuild them on later calls.
   */
  private static final Map cipherByThread = new HashMap<Long, Object[]>(13);

  static {
    try {
      final long key = seed ^ 0x206c9e1128d7L;
      final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      final byte[] keyBytes = new byte[8];
      // Splits the key big-endian, most significant byte first: 0x0102030405060708 gives bytes 01
      // through 08.
      keyBytes[0] = (byte) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        keyBytes[i] = (byte) (key << (8 * i) >>> 56);
      }
      final DESKeySpec spec = new DESKeySpec(keyBytes);
      final SecretKey secretKey = keyFactory.generateSecret(spec);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[8]));
      int i = 0;
      // Holds nine entries, filled in order across both blocks because i keeps counting between
      // them.
      final String[] decoded = new String[5 * 2 - 1];
      // every chunk after the first is preceded by a char holding its length
      {
        final String s = "";
        final int ls = s.length();
        char c = 24;
        // Starting at -1 lets j++ land on index 0 first, and later skip the length char at j.
        int j = -1;
        while (true) {
          j++;
          // ISO-8859-1 maps each char from 0 to 255 back to exactly one byte, which recovers the
          // raw ciphertext.
          decoded[i++] = decodeModifiedUtf8(cipher.doFinal(s.substring(j, j + c).getBytes("ISO-8859-1"))).intern();
          if ((j += c) >= ls) {
            break;
          }
          c = s.charAt(j);
        }
      }
      {
        final String s = "";
        final int ls = s.length();
        char c = 24;
        int j = -1;
        while (true) {
          j++;
          decoded[i++] = decodeModifiedUtf8(cipher.doFinal(s.substring(j, j + c).getBytes("ISO-8859-1"))).intern();
          if ((j += c) >= ls) {
            break;
          }
          c = s.charAt(j);
        }
      }
      // The cache starts empty and is filled slot by slot in decryptString.
      strings = decoded;
      cache = new String[strings.length];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static String resolve(int index, long l) {
    // Each case below XORs in its own constant, so one long carries both the slot bits and the
    // key.
    final long key = seed ^ l;
    try {
      switch(index) {
        case 0: return decryptString(2572, 0x4d3ccc3247e1b4e8L ^ key);
        case 1: return decryptString(23909, 0x5657eaa9e13d6382L ^ key);
        case 2: return decryptString(23351, 0x60aa32aa3fa965d7L ^ key);
        case 3: return decryptString(32144, 0x6003538898fb4375L ^ key);
        case 4: return decryptString(216, 0x139d69a7018cbe39L ^ key);
        case 5: return decryptString(30523, 0x33b11ee2f4f049ddL ^ key);
        case 6: return decryptString(28178, 0x572bf981bc1ed0f0L ^ key);
        case 7: return decryptString(19003, 0x1e755a7e247df4d8L ^ key);
      }
    }
    catch (IllegalArgumentException exc) {
      throw exc;
    }
    // Any index outside 0 to 7 ends here, with the index appended to a message that is itself
    // decrypted.
    throw new IllegalArgumentException(decryptString(23733, 0xcae452c5a7ae259L ^ key) + index);
  }

  /**
   * Bytes below 0xC0 are copied unchanged, two-byte forms combine 5 and 6 bits (C3 A9 gives 0xE9),
   * and three-byte forms combine 4, 6 and 6 bits but only when two bytes follow.
   */
  private static String decodeModifiedUtf8(byte[] bytes) {
    int pos = 0;
    int len = bytes.length;
    char[] chars = new char[len];
    for (int idx = 0; idx < len; idx++) {
      int c = 0x00FF & bytes[idx];
      if (c < 192) {
        chars[pos++] = (char) c;
      }
      else if (c < 224) {
        chars[pos++] = (char) (((char) (c & 0x1F) << 6) | ((char) (bytes[++idx] & 0x3F)));
      }
      else if (idx < len - 2) {
        chars[pos++] = (char) (((char) (c & 0x0F) << 12) | ((char) (bytes[++idx] & 0x3F) << 6) | ((char) (bytes[++idx] & 0x3F)));
      }
    }
    return new String(chars, 0, pos);
  }

  private static String decryptString(final int i, final long l) {
    try {
      // Only the low 15 bits of l select the slot, and the result must fall within the table's
      // nine entries.
      final int index = i ^ (int) (l & 0x7FFF) ^ 0x5579;
      if (cache[index] == null) {
        Object[] state;
        try {
          final Long threadId = Thread.currentThread().getId();
          state = (Object[]) cipherByThread.get(threadId);
          if (state == null) {
            state = new Object[3];
            state[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            state[1] = SecretKeyFactory.getInstance("DES");
            state[2] = new IvParameterSpec(new byte[8]);
            cipherByThread.put(threadId, state);
          }
        }
        catch (Exception thrown) {
          throw new RuntimeException("com/intellij/W/w/A", thrown);
        }
        // Uses the same big-endian split as the static initializer, now applied to all 64 bits of
        // l.
        final byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte) (l >>> 56);
        for (int j = 1; j < 8; j++) {
          keyBytes[j] = (byte) (l << (8 * j) >>> 56);
        }
        final DESKeySpec spec = new DESKeySpec(keyBytes);
        final SecretKey secretKey = ((SecretKeyFactory) state[1]).generateSecret(spec);
        ((Cipher) state[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) state[2]);
        final byte[] bytes = strings[index].getBytes("ISO-8859-1");
        cache[index] = decodeModifiedUtf8(((Cipher) state[0]).doFinal(bytes));
      }
      return cache[index];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked throwables pass through
   * undeclared, and the cast is erased at runtime.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
