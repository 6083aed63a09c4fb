package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.auth.MissingEntryException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileEntryStore implements Storable {
  private static final Logger logger;
  @NotNull
  private final ClientId2 root;
  private final Date created;
  private final Date modified;

  private final String key;

  private final String tag;
  private final String label;

  private static final String[] STRINGS;
  private static final String[] DECODE_CACHE;

  // decodes the string table
  static {
    long seed = 64806925476417L;
    String[] decoded = new String[20];
    int count = 0;
    String blob = "";
    int blobLength = ""
      .length();
    char chunkLength = '\u0004';
    int position = -1;
    int chunkKey = 49;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 7;
            break;
          case 1:
            mask = 96;
            break;
          case 2:
            mask = 106;
            break;
          case 3:
            mask = 116;
            break;
          case 4:
            mask = 40;
            break;
          case 5:
            mask = 80;
            break;
          default:
            mask = 49;
            break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = ""
        .length();
      chunkLength = '\u0017';
      position = -1;
      chunkKey = 77;
      lastBlob = true;
    }
    STRINGS = decoded;
    DECODE_CACHE = new String[20];
    logger = Logger.getInstance(decode(163968570 - 11462, 163968570 - 28627, (int) seed));
  }

  public FileEntryStore(@NotNull int keyHigh, @NotNull ClientId2 domain, Date created, @Nullable Date modified, @Nullable @NonNls String fileName, @NonNls String userName, char keyMiddle, @NonNls String suffix, short keyLow) {
    this.created = created;
    if (domain == null) failWithMessage(0);
    this.root = domain;
    this.tag = userName;
    this.modified = modified;
    this.label = suffix;
    long seed = (long) keyLow << 48 >>> 48 | (long) keyMiddle << 48 >>> 32 | (long) keyHigh << 32;
    this.key = fileName;
  }

  @Override
  public boolean exists2(long seed) {
    try {
      return new File((String) StringTable.resolveField(5668335138382601794L, seed).get(this)).exists();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean delete(long seed) {
    try {
      return FileUtil.delete(new File((String) StringTable.resolveField(-2268970159547715479L, seed).get(this)));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void save(long seed, AgreementService app) throws ReportedException {
    try {
      long permissionSeed = seed ^ 0x535f3ca67ca9L;
      long writerSeed = seed ^ 0x1dcb61aa09f4L;
      int writeHigh = (int) (writerSeed >>> 32);
      int writeMiddle = (int) (writerSeed << 32 >>> 48);
      int writeLow = (int) (writerSeed << 48 >>> 48);
      long serializeSeed = seed ^ 0x375d31ee0f8fL;
      long markerSeed = seed ^ 0x4f2b20e3b42L;
      int[] flags = Flags.fetchFlags();
      try (OutputStream out = new BufferedOutputStream(new FileOutputStream((String) StringTable.resolveField(-5246509024853022757L, seed).get(this)))) {
        out.write(255);
        out.write(255);
        boolean condition = app instanceof ActionPermission;
        if (flags != null) {
          if (condition) {
            ActionPermission ap = (ActionPermission) app;
            String data = (String) invoke(StringTable.resolveMethod(-5336549086510602662L, seed), ap, StringTable.packArgs(permissionSeed));
            invoke(StringTable.resolveMethod(-5244615099531682896L, seed), null, StringTable.packArgs(out, writeHigh, (char) writeMiddle,
              decode(2010613800 - (char) -22289, -2010482730 + -(char) -1968, (int) seed) + data, (short) writeLow));
            if (flags != null) return;
          }
          condition = app instanceof LicensedAsset;
        }
        if (seed >= 0 && flags != null) {
          if (condition) {
            invoke(StringTable.resolveMethod(-5244615099531682896L, seed), null, StringTable.packArgs(out, writeHigh, (char) writeMiddle,
              decode(2010613800 - (char) -22288, -2010613800 - -(char) -3913, (int) seed),
              (short) writeLow));
            Object encoder = invoke(StringTable.resolveMethod(-5248347317326289911L, seed), null, StringTable.packArgs());
            byte[] bytes = (byte[]) invoke(StringTable.resolveMethod(-5244684856899259847L, seed), null, StringTable.packArgs(serializeSeed, (LicensedAsset) app));
            Object encoded = invoke(StringTable.resolveMethod(-5246471204233419681L, seed), encoder, StringTable.packArgs(bytes));
            invoke(StringTable.resolveMethod(-5244615099531682896L, seed), null, StringTable.packArgs(out, writeHigh, (char) writeMiddle, encoded, (short) writeLow));
            if (flags != null) return;
          }
          condition = app instanceof AssetMarker;
        }
        if (condition) {
          invoke(StringTable.resolveMethod(-5244615099531682896L, seed), null, StringTable.packArgs(out, writeHigh, (char) writeMiddle,
            decode(2010613800 - (char) -22291, 2010613800 - (char) -11527, (int) seed),
            (short) writeLow));
          Object json = invoke(StringTable.resolveMethod(-5321930352629642916L, seed), app, StringTable.packArgs(markerSeed));
          invoke(StringTable.resolveMethod(-5244615099531682896L, seed), null, StringTable.packArgs(out, writeHigh, (char) writeMiddle, json, (short) writeLow));
        }
      } catch (Throwable ex) {
        ((Logger) StringTable.resolveField(-5245911331245442243L, seed).get(null)).info(decode(2010613800 - (char) -22290, 2010613800 - (char) -14478, (int) seed) + ex.getMessage());
        throw new WrappedThrowable(this, ex);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static byte[] serialize(long seed, LicensedAsset app) throws IOException {
    try {
      long locationSeed = seed ^ 0x40ecffb7b7c0L;
      long modifierSeed = seed ^ 0x1b766c07064L;
      long ownerSeed = seed ^ 0x744db4e778bbL;
      ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
      int[] flags = Flags.fetchFlags();
      try (DataOutputStream out = new DataOutputStream(bytesOutputStream)) {
        out.writeUTF((String) invoke(StringTable.resolveMethod(-5024937890551557575L, seed), app, StringTable.packArgs(locationSeed)));
        String modifier = (String) invoke(StringTable.resolveMethod(-5024991848394102923L, seed), app, StringTable.packArgs(modifierSeed));
        if (flags != null) modifier = (modifier) != null ? modifier : "";
        out.writeUTF(modifier);
        Object owner = invoke(StringTable.resolveMethod(-5018033939043836509L, seed), app, StringTable.packArgs(ownerSeed));
        String name = (String) invoke(StringTable.resolveMethod(-5136087744290172540L, seed), owner, StringTable.packArgs());
        if (flags != null) name = (name) != null ? name : "";
        out.writeUTF(name);
      }
      return bytesOutputStream.toByteArray();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private AgreementService findEntry(int keyHigh, String json, char keyMiddle, short keyLow) {
    try {
      long seed = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long assetSeed = seed ^ 0x31d78e4a985fL;
      long licenseSeed = seed ^ 0x4697df176d41L;
      int[] flags = Flags.fetchFlags();
      boolean matches = json.startsWith(decode(-1696045800 - 18021, 1696045800 + 1838, (int) seed));
      if (flags != null) {
        if (matches) {
          return (LicensedAsset) invoke(StringTable.resolveMethod(8554812296562516722L, seed),
            this, StringTable.packArgs(
              json.substring(decode(-1696045800 - 18021, 1696045800 + 1838, (int) seed).length()), assetSeed,
              StringTable.resolveField(8554717052726365139L, seed).get(this),
              StringTable.resolveField(8554643655200299970L, seed).get(this)));
        }
        matches = json.startsWith(decode(-1696045800 - 18022, -1696045800 - -976, (int) seed));
      }
      if (matches) {
        return (LicenseKey) invoke(StringTable.resolveMethod(8554735977541161249L, seed),
          this, StringTable.packArgs(
            json.substring(decode(-1696045800 - 18022, -1696045800 - -976, (int) seed).length()),
            StringTable.resolveField(8554717052726365139L, seed).get(this),
            StringTable.resolveField(8554643655200299970L, seed).get(this), licenseSeed));
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // each char is written as two bytes, low byte first
  private static void writeString(OutputStream out, int keyHigh, char keyMiddle, String json, short keyLow) throws IOException {
    long seed = (long) keyLow << 48 >>> 48 | (long) keyMiddle << 48 >>> 32 | (long) keyHigh << 32;
    int[] flags = Flags.fetchFlags();
    for (int i = 0; i < json.length(); ++i) {
      char c = json.charAt(i);
      byte low = (byte) (c & 0xFF);
      byte high = (byte) (c >> 8 & 0xFF);
      out.write(low);
      out.write(high);
      if (flags == null) return;
    }
  }

  @Override
  @Nullable
  public AgreementService loadAsset(long seed) {
    try {
      long readSeed = seed ^ 0xb814d90228fL;
      int readHigh = (int) (readSeed >>> 32);
      int readMiddle = (int) (readSeed << 32 >>> 48);
      int readLow = (int) (readSeed << 48 >>> 48);
      long entrySeed = seed ^ 0x68a4a5b65490L;
      int entryHigh = (int) (entrySeed >>> 32);
      int entryMiddle = (int) (entrySeed << 32 >>> 48);
      int entryLow = (int) (entrySeed << 48 >>> 48);
      try {
        Object text = invoke(StringTable.resolveMethod(2463290629239400650L, seed), this, StringTable.packArgs(readHigh, (char) readMiddle, (short) readLow));
        return (AgreementService) invoke(StringTable.resolveMethod(2461733329642758265L, seed), this, StringTable.packArgs(entryHigh, text, (char) entryMiddle, (short) entryLow));
      } catch (FileNotFoundException ex) {
        // no stored file
      } catch (Throwable t) {
        ((Logger) StringTable.resolveField(2462536870045920803L, seed).get(null)).info(t.getMessage());
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @Nullable
  public ActionPermission readRecord(int keyHigh, char keyMiddle, short keyLow) {
    try {
      long seed = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long readSeed = seed ^ 0x343a2d0ed03aL;
      int readHigh = (int) (readSeed >>> 32);
      int readMiddle = (int) (readSeed << 32 >>> 48);
      int readLow = (int) (readSeed << 48 >>> 48);
      long parseSeed = seed ^ 0x583241d4053cL;
      long normalizeSeed = seed ^ 0x2622fc0a3b3aL;
      long linkSeed = seed ^ 0x6f728139974aL;
      int[] flags = Flags.fetchFlags();
      try {
        Object string = invoke(StringTable.resolveMethod(-3415309074793620865L, seed), this, StringTable.packArgs(readHigh, (char) readMiddle, (short) readLow));
        return (ActionPermission) invoke(StringTable.resolveMethod(-3415246493696233639L, seed),
          null, StringTable.packArgs(string, parseSeed));
      } catch (IOException e) {
        String candidate = (String) invoke(StringTable.resolveMethod(-3415113753869640786L, seed),
          null, StringTable.packArgs(normalizeSeed, StringTable.resolveField(-3415203486692383468L, seed).get(this)));
        if (flags != null && candidate == null) {
          candidate = (String) invoke(StringTable.resolveMethod(-3415113753869640786L, seed),
            null, StringTable.packArgs(
              normalizeSeed, EnvironmentUtil.getValue(decode(1606524990 - (char) -6230, -1606524990 - -(char) -6052, (int) seed))));
          if (keyLow >= 0) return (ActionPermission) invoke(StringTable.resolveMethod(-3415029039995145871L, seed), null, StringTable.packArgs(linkSeed, candidate));
          if (flags != null && candidate == null) {
            Object property = invoke(StringTable.resolveMethod(-3311502370319075449L, seed),
              null, StringTable.packArgs(decode(1606524990 - (char) -6231, -1606393920 + -(char) -3964, (int) seed), null));
            candidate = (String) invoke(StringTable.resolveMethod(-3415113753869640786L, seed),
              null, StringTable.packArgs(normalizeSeed, property));
          }
        }
        return (ActionPermission) invoke(StringTable.resolveMethod(-3415029039995145871L, seed),
          null, StringTable.packArgs(linkSeed, candidate));
      } catch (Throwable ex) {
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String normalizePath(long seed, String path) {
    int[] flags = Flags.fetchFlags();
    if (flags != null) {
      if (path == null) return null;
      path = path.strip();
    }
    if (flags == null) return path;
    if (StringUtilRt.startsWithIgnoreCase(path, decode(-1547019210 - -10090, 1547019210 - 19543, (int) seed))
        || StringUtilRt.startsWithIgnoreCase(path, decode(-1547019210 - -10091, -1547019210 - -(char) -29956, (int) seed)))
      return path;
    return null;
  }

  @Nullable
  private static ActionPermission parseLink(String text, long seed) {
    try {
      long linkSeed = seed ^ 0x3740c0ed9276L;
      int[] flags = Flags.fetchFlags();
      StringTokenizer tokenizer =
        new StringTokenizer(text, decode(504619500 + (char) -9288, 504750570 - (char) -2123, (int) seed));
      if (flags != null && !(Boolean) invoke(StringTable.resolveMethod(-3052742559148290563L, seed), tokenizer, StringTable.packArgs())) return null;
      String string =
        (String) invoke(StringTable.resolveMethod(-3052810794754189753L, seed), tokenizer, StringTable.packArgs());
      if (seed > 0 && flags != null && string == null) return null;
      int start = 504619500 + (char) -9287;
      if (seed >= 0) {
        String prefix = decode(start, 504750570 - (char) -4601, (int) seed);
        if (flags != null && !string.startsWith(prefix)) return null;
        start = prefix.length();
      }
      return (ActionPermission) invoke(StringTable.resolveMethod(-3051407426799127475L, seed),
        null, StringTable.packArgs(linkSeed, string.substring(start)));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // characters are stored as two bytes each, low byte first, after a two-byte header
  private String readText(int keyHigh, char keyMiddle, short keyLow) throws IOException {
    try {
      long seed = (long) keyLow << 48 >>> 48 | (long) keyMiddle << 48 >>> 32 | (long) keyHigh << 32;
      int[] flags = Flags.fetchFlags();
      try (InputStream in = new BufferedInputStream(new FileInputStream((String) StringTable.resolveField(46340836143920870L, seed).get(this)))) {
        in.read();
        in.read();
        StringBuilder buffer = new StringBuilder();
        for (int low = in.read(); low != -1; low = in.read()) {
          int high = in.read();
          if (keyHigh >= 0 && flags != null) {
            if (high == -1) break;
            buffer.append((char) ((high << 8) + low));
          }
          if (flags == null) break;
        }
        return buffer.toString();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private LicenseKey createEntry(String ext, Date created, Date modified, long seed) {
    try {
      long dataSeed = seed ^ 0x7b409caa7ff7L;
      int dataHigh = (int) (dataSeed >>> 32);
      int dataMiddle = (int) (dataSeed << 32 >>> 48);
      int dataLow = (int) (dataSeed << 48 >>> 48);
      long entrySeed = seed ^ 0x3520697748b8L;
      int entryHigh = (int) (entrySeed >>> 32);
      int entryMiddle = (int) (entrySeed << 32 >>> 48);
      int entryLow = (int) (entrySeed << 48 >>> 48);
      long detailSeed = seed ^ 0x1cbc70186450L;
      int detailHigh = (int) (detailSeed >>> 32);
      int detailMiddle = (int) (detailSeed << 32 >>> 48);
      int detailLow = (int) (detailSeed << 48 >>> 48);
      int[] flags = Flags.fetchFlags();
      try {
        Object domain = StringTable.resolveField(2017042993825374376L, seed).get(this);
        String data = (String) invoke(StringTable.resolveMethod(1853422072142321390L, seed),
          domain, StringTable.packArgs(dataHigh, (char) dataMiddle, (short) dataLow));
        return new LicenseKey(ext, entryHigh,
                              data, (char) entryMiddle, created, (short) entryLow, modified);
      } catch (MissingEntryException ex) {
        String thread = (String) invoke(StringTable.resolveMethod(1834579093882977800L, seed),
          ex, StringTable.packArgs(detailHigh, (char) detailMiddle, (short) detailLow));
        StringBuilder builder = new StringBuilder(ex.getMessage());
        if (flags == null) return null;
        Object target = thread;
        if (seed >= 0) {
          if (thread != null) builder.append(decode(1174387200 - 17926, 1174387200 - 18443, (int) seed)).append(thread);
          target = StringTable.resolveField(2016941995456632818L, seed).get(null);
        }
        ((Logger) target).info(builder.toString());
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private LicensedAsset loadEntry(String name, long seed, Date created, Date modified) {
    try {
      long assetSeed = seed ^ 0x6f6a932c95a1L;
      int assetHigh = (int) (assetSeed >>> 32);
      int assetMiddle = (int) (assetSeed << 32 >>> 48);
      int assetLow = (int) (assetSeed << 48 >>> 48);
      long detailSeed = seed ^ 0x6bfc2145914eL;
      int detailHigh = (int) (detailSeed >>> 32);
      int detailMiddle = (int) (detailSeed << 32 >>> 48);
      int detailLow = (int) (detailSeed << 48 >>> 48);
      int[] flags = Flags.fetchFlags();
      try {
        Object decoder = invoke(StringTable.resolveMethod(-1216670969717418772L, seed), null, StringTable.packArgs());
        byte[] bytes = (byte[]) invoke(StringTable.resolveMethod(-1233852477690636576L, seed), decoder, StringTable.packArgs(name));
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
          String location = in.readUTF();
          String key = in.readUTF();
          String cd = in.readUTF();
          return (LicensedAsset) invoke(StringTable.resolveMethod(-1194558229857704000L, seed),
            null, StringTable.packArgs(
              assetHigh, key, (char) assetMiddle, location, (short) assetLow,
              StringTable.resolveField(-1232985008567020106L, seed).get(this), created, modified,
              new EncodedAsset(cd)));
        }
      } catch (MissingEntryException ex) {
        String buffer =
          (String) invoke(StringTable.resolveMethod(-1410808971595527402L, seed),
            ex, StringTable.packArgs(detailHigh, (char) detailMiddle, (short) detailLow));
        StringBuilder result = new StringBuilder(ex.getMessage());
        if (flags == null) return null;
        Object target = buffer;
        if (seed > 0) {
          if (buffer != null) result.append(decode(346155870 + (char) -25721, 346155870 + (char) -19194, (int) seed)).append(buffer);
          target = StringTable.resolveField(-1232885346071518484L, seed).get(null);
        }
        ((Logger) target).info(result.toString());
      } catch (Throwable t) {
        ((Logger) StringTable.resolveField(-1232885346071518484L, seed).get(null)).info(decode(346155870 + (char) -25720, 346286940 - (char) -1492, (int) seed));
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void failWithMessage(int argumentIndex) {
    long seed = 131670841656971L;
    String message = String.format(
      decode(29228610 + (char) -4257, 29228610 + (char) -8078, (int) seed),
      decode(29228610 + (char) -4258, -29228610 + -(char) -31128, (int) seed),
      decode(29228610 + (char) -4255, 29228610 + (char) -30068, (int) seed),
      decode(29228610 + (char) -4256, 29228610 + (char) -17787, (int) seed));
    throw new IllegalArgumentException(message);
  }

  // calls the method and rethrows what the target itself threw
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // decodes an entry of the string table and caches the result
  private static String decode(int j, int i, int k) {
    int lookupIndex = (k ^ j ^ 0x6B3A) & 0xFFFF;
    if (DECODE_CACHE[lookupIndex] == null) {
      char[] decodingBuffer = STRINGS[lookupIndex].toCharArray();
      int baseValue;
      switch (decodingBuffer[0] & 0xFF) {
        case 0:
          baseValue = 60;
          break;
        case 1:
          baseValue = 45;
          break;
        case 2:
          baseValue = 152;
          break;
        case 3:
          baseValue = 159;
          break;
        case 4:
          baseValue = 249;
          break;
        case 5:
          baseValue = 55;
          break;
        case 6:
          baseValue = 166;
          break;
        case 7:
          baseValue = 68;
          break;
        case 8:
          baseValue = 172;
          break;
        case 9:
          baseValue = 227;
          break;
        case 10:
          baseValue = 84;
          break;
        case 11:
          baseValue = 245;
          break;
        case 12:
          baseValue = 3;
          break;
        case 13:
          baseValue = 246;
          break;
        case 14:
          baseValue = 74;
          break;
        case 15:
          baseValue = 24;
          break;
        case 16:
          baseValue = 206;
          break;
        case 17:
          baseValue = 220;
          break;
        case 18:
          baseValue = 70;
          break;
        case 19:
          baseValue = 231;
          break;
        case 20:
          baseValue = 251;
          break;
        case 21:
          baseValue = 188;
          break;
        case 22:
          baseValue = 243;
          break;
        case 23:
          baseValue = 213;
          break;
        case 24:
          baseValue = 165;
          break;
        case 25:
          baseValue = 53;
          break;
        case 26:
          baseValue = 106;
          break;
        case 27:
          baseValue = 33;
          break;
        case 28:
          baseValue = 97;
          break;
        case 29:
          baseValue = 196;
          break;
        case 30:
          baseValue = 149;
          break;
        case 31:
          baseValue = 236;
          break;
        case 32:
          baseValue = 180;
          break;
        case 33:
          baseValue = 34;
          break;
        case 34:
          baseValue = 217;
          break;
        case 35:
          baseValue = 242;
          break;
        case 36:
          baseValue = 136;
          break;
        case 37:
          baseValue = 225;
          break;
        case 38:
          baseValue = 212;
          break;
        case 39:
          baseValue = 199;
          break;
        case 40:
          baseValue = 2;
          break;
        case 41:
          baseValue = 163;
          break;
        case 42:
          baseValue = 151;
          break;
        case 43:
          baseValue = 116;
          break;
        case 44:
          baseValue = 150;
          break;
        case 45:
          baseValue = 17;
          break;
        case 46:
          baseValue = 182;
          break;
        case 47:
          baseValue = 46;
          break;
        case 48:
          baseValue = 110;
          break;
        case 49:
          baseValue = 118;
          break;
        case 50:
          baseValue = 69;
          break;
        case 51:
          baseValue = 85;
          break;
        case 52:
          baseValue = 93;
          break;
        case 53:
          baseValue = 234;
          break;
        case 54:
          baseValue = 51;
          break;
        case 55:
          baseValue = 134;
          break;
        case 56:
          baseValue = 201;
          break;
        case 57:
          baseValue = 108;
          break;
        case 58:
          baseValue = 114;
          break;
        case 59:
          baseValue = 58;
          break;
        case 60:
          baseValue = 76;
          break;
        case 61:
          baseValue = 36;
          break;
        case 62:
          baseValue = 123;
          break;
        case 63:
          baseValue = 101;
          break;
        case 64:
          baseValue = 25;
          break;
        case 65:
          baseValue = 226;
          break;
        case 66:
          baseValue = 13;
          break;
        case 67:
          baseValue = 112;
          break;
        case 68:
          baseValue = 141;
          break;
        case 69:
          baseValue = 186;
          break;
        case 70:
          baseValue = 138;
          break;
        case 71:
          baseValue = 80;
          break;
        case 72:
          baseValue = 214;
          break;
        case 73:
          baseValue = 176;
          break;
        case 74:
          baseValue = 22;
          break;
        case 75:
          baseValue = 79;
          break;
        case 76:
          baseValue = 75;
          break;
        case 77:
          baseValue = 44;
          break;
        case 78:
          baseValue = 78;
          break;
        case 79:
          baseValue = 147;
          break;
        case 80:
          baseValue = 43;
          break;
        case 81:
          baseValue = 71;
          break;
        case 82:
          baseValue = 65;
          break;
        case 83:
          baseValue = 247;
          break;
        case 84:
          baseValue = 96;
          break;
        case 85:
          baseValue = 174;
          break;
        case 86:
          baseValue = 48;
          break;
        case 87:
          baseValue = 41;
          break;
        case 88:
          baseValue = 158;
          break;
        case 89:
          baseValue = 115;
          break;
        case 90:
          baseValue = 143;
          break;
        case 91:
          baseValue = 122;
          break;
        case 92:
          baseValue = 153;
          break;
        case 93:
          baseValue = 240;
          break;
        case 94:
          baseValue = 160;
          break;
        case 95:
          baseValue = 248;
          break;
        case 96:
          baseValue = 26;
          break;
        case 97:
          baseValue = 145;
          break;
        case 98:
          baseValue = 126;
          break;
        case 99:
          baseValue = 94;
          break;
        case 100:
          baseValue = 229;
          break;
        case 101:
          baseValue = 209;
          break;
        case 102:
          baseValue = 73;
          break;
        case 103:
          baseValue = 63;
          break;
        case 104:
          baseValue = 156;
          break;
        case 105:
          baseValue = 219;
          break;
        case 106:
          baseValue = 181;
          break;
        case 107:
          baseValue = 107;
          break;
        case 108:
          baseValue = 59;
          break;
        case 109:
          baseValue = 255;
          break;
        case 110:
          baseValue = 19;
          break;
        case 111:
          baseValue = 171;
          break;
        case 112:
          baseValue = 211;
          break;
        case 113:
          baseValue = 232;
          break;
        case 114:
          baseValue = 193;
          break;
        case 115:
          baseValue = 23;
          break;
        case 116:
          baseValue = 132;
          break;
        case 117:
          baseValue = 177;
          break;
        case 118:
          baseValue = 100;
          break;
        case 119:
          baseValue = 15;
          break;
        case 120:
          baseValue = 92;
          break;
        case 121:
          baseValue = 173;
          break;
        case 122:
          baseValue = 194;
          break;
        case 123:
          baseValue = 238;
          break;
        case 124:
          baseValue = 200;
          break;
        case 125:
          baseValue = 11;
          break;
        case 126:
          baseValue = 125;
          break;
        case 127:
          baseValue = 37;
          break;
        case 128:
          baseValue = 0;
          break;
        case 129:
          baseValue = 235;
          break;
        case 130:
          baseValue = 18;
          break;
        case 131:
          baseValue = 102;
          break;
        case 132:
          baseValue = 82;
          break;
        case 133:
          baseValue = 29;
          break;
        case 134:
          baseValue = 91;
          break;
        case 135:
          baseValue = 169;
          break;
        case 136:
          baseValue = 198;
          break;
        case 137:
          baseValue = 250;
          break;
        case 138:
          baseValue = 56;
          break;
        case 139:
          baseValue = 88;
          break;
        case 140:
          baseValue = 253;
          break;
        case 141:
          baseValue = 127;
          break;
        case 142:
          baseValue = 178;
          break;
        case 143:
          baseValue = 90;
          break;
        case 144:
          baseValue = 98;
          break;
        case 145:
          baseValue = 81;
          break;
        case 146:
          baseValue = 31;
          break;
        case 147:
          baseValue = 111;
          break;
        case 148:
          baseValue = 131;
          break;
        case 149:
          baseValue = 47;
          break;
        case 150:
          baseValue = 95;
          break;
        case 151:
          baseValue = 62;
          break;
        case 152:
          baseValue = 120;
          break;
        case 153:
          baseValue = 175;
          break;
        case 154:
          baseValue = 99;
          break;
        case 155:
          baseValue = 9;
          break;
        case 156:
          baseValue = 32;
          break;
        case 157:
          baseValue = 164;
          break;
        case 158:
          baseValue = 228;
          break;
        case 159:
          baseValue = 104;
          break;
        case 160:
          baseValue = 204;
          break;
        case 161:
          baseValue = 38;
          break;
        case 162:
          baseValue = 137;
          break;
        case 163:
          baseValue = 77;
          break;
        case 164:
          baseValue = 216;
          break;
        case 165:
          baseValue = 7;
          break;
        case 166:
          baseValue = 20;
          break;
        case 167:
          baseValue = 155;
          break;
        case 168:
          baseValue = 157;
          break;
        case 169:
          baseValue = 54;
          break;
        case 170:
          baseValue = 49;
          break;
        case 171:
          baseValue = 185;
          break;
        case 172:
          baseValue = 109;
          break;
        case 173:
          baseValue = 117;
          break;
        case 174:
          baseValue = 170;
          break;
        case 175:
          baseValue = 57;
          break;
        case 176:
          baseValue = 184;
          break;
        case 177:
          baseValue = 222;
          break;
        case 178:
          baseValue = 61;
          break;
        case 179:
          baseValue = 140;
          break;
        case 180:
          baseValue = 161;
          break;
        case 181:
          baseValue = 241;
          break;
        case 182:
          baseValue = 86;
          break;
        case 183:
          baseValue = 224;
          break;
        case 184:
          baseValue = 218;
          break;
        case 185:
          baseValue = 8;
          break;
        case 186:
          baseValue = 148;
          break;
        case 187:
          baseValue = 105;
          break;
        case 188:
          baseValue = 64;
          break;
        case 189:
          baseValue = 244;
          break;
        case 190:
          baseValue = 14;
          break;
        case 191:
          baseValue = 239;
          break;
        case 192:
          baseValue = 167;
          break;
        case 193:
          baseValue = 10;
          break;
        case 194:
          baseValue = 254;
          break;
        case 195:
          baseValue = 168;
          break;
        case 196:
          baseValue = 30;
          break;
        case 197:
          baseValue = 146;
          break;
        case 198:
          baseValue = 28;
          break;
        case 199:
          baseValue = 66;
          break;
        case 200:
          baseValue = 183;
          break;
        case 201:
          baseValue = 189;
          break;
        case 202:
          baseValue = 154;
          break;
        case 203:
          baseValue = 197;
          break;
        case 204:
          baseValue = 179;
          break;
        case 205:
          baseValue = 113;
          break;
        case 206:
          baseValue = 6;
          break;
        case 207:
          baseValue = 162;
          break;
        case 208:
          baseValue = 40;
          break;
        case 209:
          baseValue = 83;
          break;
        case 210:
          baseValue = 221;
          break;
        case 211:
          baseValue = 87;
          break;
        case 212:
          baseValue = 4;
          break;
        case 213:
          baseValue = 119;
          break;
        case 214:
          baseValue = 252;
          break;
        case 215:
          baseValue = 12;
          break;
        case 216:
          baseValue = 142;
          break;
        case 217:
          baseValue = 42;
          break;
        case 218:
          baseValue = 27;
          break;
        case 219:
          baseValue = 190;
          break;
        case 220:
          baseValue = 215;
          break;
        case 221:
          baseValue = 191;
          break;
        case 222:
          baseValue = 103;
          break;
        case 223:
          baseValue = 128;
          break;
        case 224:
          baseValue = 223;
          break;
        case 225:
          baseValue = 195;
          break;
        case 226:
          baseValue = 130;
          break;
        case 227:
          baseValue = 1;
          break;
        case 228:
          baseValue = 210;
          break;
        case 229:
          baseValue = 72;
          break;
        case 230:
          baseValue = 202;
          break;
        case 231:
          baseValue = 16;
          break;
        case 232:
          baseValue = 135;
          break;
        case 233:
          baseValue = 208;
          break;
        case 234:
          baseValue = 233;
          break;
        case 235:
          baseValue = 237;
          break;
        case 236:
          baseValue = 187;
          break;
        case 237:
          baseValue = 121;
          break;
        case 238:
          baseValue = 52;
          break;
        case 239:
          baseValue = 144;
          break;
        case 240:
          baseValue = 5;
          break;
        case 241:
          baseValue = 203;
          break;
        case 242:
          baseValue = 35;
          break;
        case 243:
          baseValue = 50;
          break;
        case 244:
          baseValue = 39;
          break;
        case 245:
          baseValue = 205;
          break;
        case 246:
          baseValue = 133;
          break;
        case 247:
          baseValue = 124;
          break;
        case 248:
          baseValue = 230;
          break;
        case 249:
          baseValue = 139;
          break;
        case 250:
          baseValue = 129;
          break;
        case 251:
          baseValue = 67;
          break;
        case 252:
          baseValue = 89;
          break;
        case 253:
          baseValue = 21;
          break;
        case 254:
          baseValue = 207;
          break;
        default:
          baseValue = 192;
      }
      char[] xorSegment1 = decodingBuffer;
      int mixed = i ^ k;
      int bucket1 = (mixed & 0xFF) - baseValue;
      if (bucket1 < 0) {
        bucket1 += 256;
      }
      int bucket2 = ((mixed & 0xFFFF) >>> 8) - baseValue;
      if (bucket2 < 0) {
        bucket2 += 256;
      }
      int xorSegment = 0;
      while (xorSegment < decodingBuffer.length) {
        switch (xorSegment % 2) {
          case 0:
            xorSegment1[xorSegment] = (char) (xorSegment1[xorSegment] ^ bucket1);
            bucket1 = ((bucket1 >>> 3 | bucket1 << 5) ^ xorSegment1[xorSegment]) & 0xFF;
            break;
          default:
            xorSegment1[xorSegment] = (char) (xorSegment1[xorSegment] ^ bucket2);
            bucket2 = ((bucket2 >>> 3 | bucket2 << 5) ^ xorSegment1[xorSegment]) & 0xFF;
        }
        ++xorSegment;
      }
      DECODE_CACHE[lookupIndex] = new String(xorSegment1).intern();
    }
    return DECODE_CACHE[lookupIndex];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
