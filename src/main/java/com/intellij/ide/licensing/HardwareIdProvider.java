/*
 * Builds a machine identifier string from an anonymized machine id and a prefix chosen by a check
 * on the hardware product name and vendor that the operating system reports. Separate helpers read
 * that name and vendor pair through a WMI query, through an IOKit registry service, or from two
 * files in one directory. Most calls go through methods and fields that StringTable resolves from
 * a numeric constant and the caller's seed; invoke runs them, and sneakyThrow rethrows any failure
 * unchanged. String literals come from decodeString, which decodes entries of the table filled by
 * the static initializer on first use and caches them.
 */
package com.intellij.ide.licensing;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.StringTable;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIdProvider {
  /**
   * Assigned last in the static initializer, after the string tables are filled.
   */
  private static final Logger LOG;
  /**
   * Encoded string entries, filled in order by the static initializer; decodeString reads them by
   * index.
   */
  private static final String[] strings;
  /**
   * Cache of decoded entries that shares its index with strings; a null slot means that entry has
   * not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string constants of this class.
  static {
    // Both tables hold 27 slots, so every index that decodeString computes must fall in 0..26.
    String[] strs = new String[27];
    int idx = 0;
    String str = "";
    int len = "".length();
    char c = 25;
    int offset = -1;
    int k = 43;
    boolean lastBlock = false;
    while (true) {
      // The source text is a run of chunks: the first chunk's length is given in c, and each later
      // chunk is preceded by one char that holds its own length.
      offset++;
      char[] data = str.substring(offset, offset + c).toCharArray();
      int i = 0;
      do {
        // Each char is XORed with k combined with one of seven constants picked by the char's
        // position modulo 7, so equal chars at different positions decode differently.
        data[i] ^= (k ^ (i % 7 == 6 ? 73 : (i % 7 == 5 ? 15 : (i % 7 == 4 ? 16 : (i % 7 == 3 ? 88 : (i % 7 == 2 ? 34 : (i % 7 == 1 ? 8 : 102)))))));
      } while (++i < data.length);
      strs[idx++] = new String(data).intern();
      // Moves past the chunk just read; if text remains, the char there is the next chunk's
      // length.
      if ((offset += c) < len) {
        c = str.charAt(offset);
        continue;
      }
      // There are exactly two source blocks; the second runs with its own first length and key,
      // and the loop ends after it.
      if (lastBlock) {
        break;
      }
      str = "";
      len = "".length();
      c = 10;
      offset = -1;
      k = 113;
      lastBlock = true;
    }
    strings = strs;
    decodedStrings = new String[27];
    LOG = Logger.getInstance(HardwareIdProvider.class);
  }

  /**
   * Builds the machine identifier: a prefix chosen by the virtual machine check followed by a value
   * derived from the anonymized machine id.
   */
  static String getMachineId(String key, long seed) {
    try {
      // Derived seed passed only to the prefix check at the end.
      long checkSeed = seed ^ 0x3d3680e1a3baL;
      // When flags is null, the key is returned unchanged after the prefix, with no anonymization,
      // encoding or empty check.
      int[] flags = ControlFlags.current();

      String anonymizedId = key;
      if (flags != null) {
        // An empty key is rejected before it reaches the machine id manager.
        if (anonymizedId.isEmpty()) {
          throw new IllegalArgumentException(decodeString(-1107032243, 1107021430, (int) seed));
        }
        anonymizedId = MachineIdManager.INSTANCE.getAnonymizedMachineId(key);
      }

      String id = anonymizedId;
      if (flags != null) {
        if (id == null) {
          // A null anonymized id is replaced by a decoded fallback string instead of failing.
          id = decodeString(-1107032244, 1107022896, (int) seed);
        }
        else {
          // The anonymized id is passed as UTF-8 bytes to a resolved static method, and a resolved
          // no-argument method on its result produces the id text.
          Object encoded = invoke(StringTable.resolveMethod(4707165689747997530L, seed), null,
                                  StringTable.packArgs(anonymizedId.getBytes(StandardCharsets.UTF_8)));
          id = (String) invoke(StringTable.resolveMethod(4830370404480648776L, seed), encoded, StringTable.packArgs());
        }
      }

      String prefix;
      // The resolved call must return a Boolean; a null result would throw a NullPointerException
      // on unboxing.
      if ((Boolean) invoke(StringTable.resolveMethod(4707373203764157241L, seed), null, StringTable.packArgs(checkSeed))) {
        prefix = decodeString(-1107032241, 1107014376, (int) seed);
      }
      else {
        prefix = decodeString(-1107032242, -1107029760, (int) seed);
      }
      return prefix + id;
    }
    catch (Throwable e) {
      // Every failure, checked or not, leaves this method as the original throwable.
      throw sneakyThrow(e);
    }
  }

  /**
   * Reports true when the hardware name pair matches a known product name, a known vendor, or one
   * of the prefix rules below.
   */
  private static boolean isVirtualMachine(long seed) {
    try {
      int[] flags = ControlFlags.current();
      // The pair of product name and vendor comes from a resolved static method, called with a
      // seed derived from this one.
      Pair osIds = (Pair) invoke(StringTable.resolveMethod(-2096186144563165539L, seed), null, StringTable.packArgs(seed ^ 0xde4253e5ea9L));
      Object first = osIds;
      if (flags != null) {
        // No readable pair counts as a negative result, not an error.
        if (osIds == null) return false;
        first = osIds.first;
      }
      String productName = (String) first;
      String vendor = (String) osIds.second;

      // A collection built from six decoded product names; the resolved method at 125 tests
      // whether the product name is a member.
      Object knownProducts = invoke(StringTable.resolveMethod(-2096223886915696567L, seed), null, StringTable.packArgs(
        decodeString(1055237363, 1055247121, (int) seed),
        decodeString(1055237362, 1055241423, (int) seed),
        decodeString(1055237361, -1055237825, (int) seed),
        decodeString(1055237360, -1055228777, (int) seed),
        decodeString(1055237375, -1055246946, (int) seed),
        decodeString(1055237374, -1055250755, (int) seed)));
      if ((Boolean) invoke(StringTable.resolveMethod(-2069216982518430118L, seed), knownProducts, StringTable.packArgs(productName))) {
        return true;
      }

      // Four decoded vendor names, tested against the vendor in the same way.
      Object knownVendors = invoke(StringTable.resolveMethod(-2096021014858823397L, seed), null, StringTable.packArgs(
        decodeString(1055237373, 1055239331, (int) seed),
        decodeString(1055237372, -1055254520, (int) seed),
        decodeString(1055237371, -1055234468, (int) seed),
        decodeString(1055237370, 1055245134, (int) seed)));
      if ((Boolean) invoke(StringTable.resolveMethod(-2069216982518430118L, seed), knownVendors, StringTable.packArgs(vendor))) {
        return true;
      }

      boolean matches = productName.startsWith(decodeString(1055237369, -1055240201, (int) seed));
      // With a negative seed only the first prefix test decides the result; for example, seed -1
      // returns whether the product name starts with the first decoded prefix.
      if (seed >= 0) {
        if (matches && vendor.startsWith(decodeString(1055237368, -1055243362, (int) seed))) {
          return true;
        }
        matches = productName.startsWith(decodeString(1055237351, 1055240873, (int) seed));
        // This rule accepts a vendor that either starts with one decoded string or contains
        // another anywhere.
        if (matches && (vendor.startsWith(decodeString(1055237350, -1055248231, (int) seed)) ||
                        vendor.contains(decodeString(1055237349, 1055250923, (int) seed)))) {
          return true;
        }
        // The last rule replaces any earlier partial match, so only the vendor prefix decides the
        // result here.
        matches = vendor.startsWith(decodeString(1055237348, -1055234932, (int) seed));
      }
      return matches;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Returns the platform-specific pair of hardware identifiers, or null.
  private static Pair readOsIds(long seed) {
    try {
      try {
        // A resolved int table, indexed by the current OS ordinal, picks the reader: the values 1,
        // 2 and 3 call a resolved reader with its own derived seed, and any other value gives
        // null.
        return switch (((int[]) StringTable.resolveField(-4881726009432521289L, seed).get(null))[OS.CURRENT.ordinal()]) {
          case 1 -> (Pair) invoke(StringTable.resolveMethod(-4879829559032000704L, seed), null, StringTable.packArgs(seed ^ 0x606c3cdac5faL));
          case 2 -> (Pair) invoke(StringTable.resolveMethod(-4879866404825016624L, seed), null, StringTable.packArgs(seed ^ 0xe2a62eea296L));
          case 3 -> (Pair) invoke(StringTable.resolveMethod(-4879718615855505278L, seed), null, StringTable.packArgs(seed ^ 0x2111b612f876L));
          default -> null;
        };
      }
      catch (Throwable e) {
        ((Logger) StringTable.resolveField(-4879752851579834625L, seed).get(null)).debug(e);
        return null;
      }
    }
    catch (Throwable e) {
      // Reached only when resolving or calling the logger itself fails.
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads the product name and vendor from the first row of a WMI query, or returns null when the
   * query has no rows or a value is not a String.
   */
  private static Pair queryWindowsIds(long seed) throws Exception {
    int[] flags = ControlFlags.current();
    // COM must be initialized on this thread before the WMI query; the flag value 2 requests an
    // apartment-threaded apartment.
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    // The query waits at most 2000 milliseconds for results.
    WbemcliUtil.WmiResult result = new WbemcliUtil.WmiQuery(decodeString(654393264, -654404866, (int) seed), WmiProperty.class).execute(2_000);
    Object productNameObj = result;
    if (flags != null) {
      if (result.getResultCount() <= 0) return null;
      // Only the first row is read, even if the query returns more.
      productNameObj = result.getValue((WmiProperty) StringTable.resolveField(8771900962073983930L, seed).get(null), 0);
    }
    Object productVendorObj = result.getValue((WmiProperty) StringTable.resolveField(8772009297411026426L, seed).get(null), 0);
    // A missing value arrives as a non-String, so the pair is dropped instead of holding a wrong
    // type.
    if (flags != null && !(productNameObj instanceof String)) return null;
    String productName = (String) productNameObj;
    if (flags != null && !(productVendorObj instanceof String)) return null;
    String productVendor = (String) productVendorObj;
    return new Pair(productName, productVendor);
  }

  /**
   * Reads the product name and vendor as byte-array properties of a matching IOKit service.
   */
  private static Pair queryMacIds(long seed) {
    int[] flags = ControlFlags.current();
    IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(2033539293, 2033529480, (int) seed));
    if (flags != null && service == null) return null;

    String productName = null;
    byte[] bytes = service.getByteArrayProperty(decodeString(2033539294, -2033527676, (int) seed));
    if (flags == null || bytes != null) {
      // Native.toString turns the NUL-terminated UTF-8 bytes into text.
      productName = Native.toString(bytes, StandardCharsets.UTF_8);
    }

    String productVendor = null;
    bytes = service.getByteArrayProperty(decodeString(2033539295, -2033548053, (int) seed));
    if (flags == null || bytes != null) {
      productVendor = Native.toString(bytes, StandardCharsets.UTF_8);
    }

    // The service handle is released only after both properties are read; each of them reads
    // through it.
    service.release();

    String required = productName;
    // With a positive seed and non-null flags both values are required; otherwise the pair is
    // returned whenever the product name exists, even with a null vendor.
    if (seed > 0 && flags != null) {
      if (productName == null) return null;
      required = productVendor;
    }
    return required != null ? new Pair(productName, productVendor) : null;
  }

  /**
   * Reads the product name and vendor as two files under one directory; read errors propagate to
   * the caller.
   */
  private static Pair readLinuxIds(long seed) throws Exception {
    Path path = Path.of(decodeString(-1379335632, -1379317428, (int) seed));
    // Trimming drops the trailing newline and spaces that such files hold.
    String productName = Files.readString(path.resolve(decodeString(-1379335631, -1379334517, (int) seed))).trim();
    String productVendor = Files.readString(path.resolve(decodeString(-1379335630, 1379333415, (int) seed))).trim();
    return new Pair(productName, productVendor);
  }

  // Invokes a reflectively resolved method and rethrows the exception thrown by its body.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Rethrowing the body's own exception lets callers' catch blocks and sneakyThrow see the
      // real cause rather than the reflection wrapper.
      throw e.getTargetException();
    }
  }

  /**
   * Returns the decoded entry whose index comes from seed and k2, while k1 together with k2
   * supplies the starting keys; the result is cached, so later calls with the same index return
   * the first decoding.
   */
  private static String decodeString(int seed, int k1, int k2) {
    // Only the low 16 bits are kept, and the result must land in 0..26 or the array access throws.
    int n = (seed ^ k2 ^ 0x45b5) & 0xffff;
    if (decodedStrings[n] == null) {
      char[] buffer = strings[n].toCharArray();
      // The low byte of the entry's first char selects a table key; the value 255 falls through to
      // the default.
      int tableKey = switch (buffer[0] & 0xff) {
        case 0 -> 133;
        case 1 -> 233;
        case 2 -> 96;
        case 3 -> 155;
        case 4 -> 94;
        case 5 -> 143;
        case 6 -> 227;
        case 7 -> 106;
        case 8 -> 54;
        case 9 -> 114;
        case 10 -> 116;
        case 11 -> 5;
        case 12 -> 182;
        case 13 -> 92;
        case 14 -> 98;
        case 15 -> 235;
        case 16 -> 49;
        case 17 -> 93;
        case 18 -> 203;
        case 19 -> 229;
        case 20 -> 170;
        case 21 -> 100;
        case 22 -> 245;
        case 23 -> 110;
        case 24 -> 118;
        case 25 -> 175;
        case 26 -> 231;
        case 27 -> 192;
        case 28 -> 88;
        case 29 -> 32;
        case 30 -> 6;
        case 31 -> 150;
        case 32 -> 17;
        case 33 -> 0;
        case 34 -> 81;
        case 35 -> 90;
        case 36 -> 157;
        case 37 -> 19;
        case 38 -> 15;
        case 39 -> 185;
        case 40 -> 30;
        case 41 -> 61;
        case 42 -> 194;
        case 43 -> 218;
        case 44 -> 221;
        case 45 -> 123;
        case 46 -> 83;
        case 47 -> 211;
        case 48 -> 125;
        case 49 -> 167;
        case 50 -> 108;
        case 51 -> 44;
        case 52 -> 3;
        case 53 -> 41;
        case 54 -> 195;
        case 55 -> 42;
        case 56 -> 21;
        case 57 -> 139;
        case 58 -> 27;
        case 59 -> 217;
        case 60 -> 109;
        case 61 -> 137;
        case 62 -> 120;
        case 63 -> 70;
        case 64 -> 180;
        case 65 -> 23;
        case 66 -> 153;
        case 67 -> 214;
        case 68 -> 129;
        case 69 -> 113;
        case 70 -> 119;
        case 71 -> 164;
        case 72 -> 127;
        case 73 -> 65;
        case 74 -> 142;
        case 75 -> 149;
        case 76 -> 187;
        case 77 -> 188;
        case 78 -> 56;
        case 79 -> 97;
        case 80 -> 77;
        case 81 -> 66;
        case 82 -> 146;
        case 83 -> 131;
        case 84 -> 184;
        case 85 -> 117;
        case 86 -> 73;
        case 87 -> 213;
        case 88 -> 4;
        case 89 -> 95;
        case 90 -> 80;
        case 91 -> 206;
        case 92 -> 165;
        case 93 -> 246;
        case 94 -> 40;
        case 95 -> 11;
        case 96 -> 134;
        case 97 -> 51;
        case 98 -> 18;
        case 99 -> 1;
        case 100 -> 240;
        case 101 -> 7;
        case 102 -> 53;
        case 103 -> 230;
        case 104 -> 174;
        case 105 -> 72;
        case 106 -> 24;
        case 107 -> 13;
        case 108 -> 111;
        case 109 -> 176;
        case 110 -> 45;
        case 111 -> 148;
        case 112 -> 62;
        case 113 -> 135;
        case 114 -> 22;
        case 115 -> 140;
        case 116 -> 89;
        case 117 -> 181;
        case 118 -> 220;
        case 119 -> 183;
        case 120 -> 255;
        case 121 -> 74;
        case 122 -> 239;
        case 123 -> 43;
        case 124 -> 136;
        case 125 -> 82;
        case 126 -> 14;
        case 127 -> 244;
        case 128 -> 168;
        case 129 -> 172;
        case 130 -> 236;
        case 131 -> 60;
        case 132 -> 38;
        case 133 -> 68;
        case 134 -> 79;
        case 135 -> 193;
        case 136 -> 254;
        case 137 -> 107;
        case 138 -> 159;
        case 139 -> 75;
        case 140 -> 103;
        case 141 -> 59;
        case 142 -> 9;
        case 143 -> 200;
        case 144 -> 216;
        case 145 -> 241;
        case 146 -> 253;
        case 147 -> 161;
        case 148 -> 104;
        case 149 -> 158;
        case 150 -> 166;
        case 151 -> 50;
        case 152 -> 212;
        case 153 -> 250;
        case 154 -> 12;
        case 155 -> 160;
        case 156 -> 71;
        case 157 -> 179;
        case 158 -> 199;
        case 159 -> 10;
        case 160 -> 204;
        case 161 -> 248;
        case 162 -> 52;
        case 163 -> 124;
        case 164 -> 8;
        case 165 -> 67;
        case 166 -> 112;
        case 167 -> 84;
        case 168 -> 64;
        case 169 -> 31;
        case 170 -> 232;
        case 171 -> 223;
        case 172 -> 249;
        case 173 -> 91;
        case 174 -> 2;
        case 175 -> 37;
        case 176 -> 252;
        case 177 -> 205;
        case 178 -> 105;
        case 179 -> 145;
        case 180 -> 147;
        case 181 -> 242;
        case 182 -> 173;
        case 183 -> 226;
        case 184 -> 163;
        case 185 -> 29;
        case 186 -> 76;
        case 187 -> 224;
        case 188 -> 162;
        case 189 -> 190;
        case 190 -> 156;
        case 191 -> 234;
        case 192 -> 33;
        case 193 -> 208;
        case 194 -> 210;
        case 195 -> 219;
        case 196 -> 222;
        case 197 -> 138;
        case 198 -> 154;
        case 199 -> 128;
        case 200 -> 69;
        case 201 -> 202;
        case 202 -> 16;
        case 203 -> 178;
        case 204 -> 196;
        case 205 -> 115;
        case 206 -> 102;
        case 207 -> 225;
        case 208 -> 47;
        case 209 -> 86;
        case 210 -> 57;
        case 211 -> 197;
        case 212 -> 132;
        case 213 -> 215;
        case 214 -> 177;
        case 215 -> 171;
        case 216 -> 35;
        case 217 -> 126;
        case 218 -> 101;
        case 219 -> 238;
        case 220 -> 189;
        case 221 -> 26;
        case 222 -> 99;
        case 223 -> 144;
        case 224 -> 85;
        case 225 -> 36;
        case 226 -> 228;
        case 227 -> 58;
        case 228 -> 55;
        case 229 -> 169;
        case 230 -> 237;
        case 231 -> 186;
        case 232 -> 201;
        case 233 -> 34;
        case 234 -> 39;
        case 235 -> 151;
        case 236 -> 63;
        case 237 -> 122;
        case 238 -> 25;
        case 239 -> 191;
        case 240 -> 152;
        case 241 -> 46;
        case 242 -> 247;
        case 243 -> 28;
        case 244 -> 48;
        case 245 -> 198;
        case 246 -> 243;
        case 247 -> 121;
        case 248 -> 20;
        case 249 -> 251;
        case 250 -> 141;
        case 251 -> 87;
        case 252 -> 209;
        case 253 -> 207;
        case 254 -> 130;
        default -> 78;
      };
      // Two starting keys come from the low byte and the second byte of k1 ^ k2, each reduced by
      // the table key modulo 256; for example, a low byte of 10 with table key 20 gives -10, which
      // wraps to 246.
      int mixed = k1 ^ k2;
      int keyIgnore0 = (mixed & 0xff) - tableKey;
      if (keyIgnore0 < 0) keyIgnore0 = keyIgnore0 + 256;
      int keyIgnore1 = ((mixed & 0xffff) >>> 8) - tableKey;
      if (keyIgnore1 < 0) keyIgnore1 = keyIgnore1 + 256;
      // Even positions use one key stream and odd positions the other, so neighbouring chars
      // decode independently.
      for (int i = 0; i < buffer.length; i++) {
        if (i % 2 == 0) {
          buffer[i] ^= keyIgnore0;
          // The next key mixes the decoded char with the old key rotated left by five bits within
          // one byte, so each char depends on every earlier char of the same parity.
          keyIgnore0 = (buffer[i] ^ ((keyIgnore0 << 5) | (keyIgnore0 >>> 3))) & 0xff;
        }
        else {
          buffer[i] ^= keyIgnore1;
          keyIgnore1 = (buffer[i] ^ ((keyIgnore1 << 5) | (keyIgnore1 >>> 3))) & 0xff;
        }
      }
      // Interning lets equal decoded strings share one instance.
      decodedStrings[n] = new String(buffer).intern();
    }
    return decodedStrings[n];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
