package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.ActionNode;
import com.intellij.ide.auth.BuildInfoProvider;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.licensing.LicenseManager;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ComponentRegistry {
  private final @NotNull BuildInfoProvider owner;
  private final @NotNull Collection<ActionNode<?>> items;
  private volatile @Nullable ActionNode<?> current;
  final Flags flags;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    // Loads the encoded string table; each chunk is prefixed by its length.
    String[] table = new String[15];
    int count = 0;
    String data = "";
    int dataLength = ""
            .length();
    char chunkLength = '\u0003';
    int position = -1;
    int chunkKey = 72;
    boolean lastPart = false;
    while (true) {
      position++;
      String chunk = data.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 95; break;
          case 1: mask = 89; break;
          case 2: mask = 66; break;
          case 3: mask = 77; break;
          case 4: mask = 42; break;
          case 5: mask = 85; break;
          default: mask = 17; break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = ""
              .length();
      chunkLength = '\n';
      position = -1;
      chunkKey = 28;
      lastPart = true;
    }
    ENCODED_STRINGS = table;
    DECODED_STRINGS = new String[15];
  }

  ComponentRegistry(long key, Flags flags, @NotNull BuildInfoProvider provider) {
    this(key ^ 0x416ddfc34e6eL, flags, provider, List.of(
      new TicketClient(provider, (int) ((key ^ 0x729933893febL) >>> 32), flags,
        (char) ((key ^ 0x729933893febL) << 32 >>> 48), (short) ((key ^ 0x729933893febL) << 48 >>> 48)),
      new RemoteSession(key ^ 0x2be7eb86436dL, flags, provider),
      new ProxySession(provider, flags, key ^ 0x654e923f4d1eL),
      new ChildSession(key ^ 0x58212d82c2a8L, provider))
    );
  }

  protected ComponentRegistry(long key, Flags flags, @NotNull final BuildInfoProvider provider, @NotNull Collection<ActionNode<?>> registered) {
    long buildInfoKey = key ^ 0x2867fc6ac009L;
    long ticketKey = key ^ 0x126adbedfbf1L;
    long remoteKey = key ^ 0x61d719de41d3L;
    long licenseFreeKey = key ^ 0x40f4cb6e7a6L;
    this.flags = flags;
    owner = provider;

    Collection<ActionNode<?>> marked = registered;

    if (!provider.getBuildInfo(buildInfoKey).isTicketClientEnabled(ticketKey)) {
      marked = marked.stream().filter(ComponentRegistry::isNotLocalItem).toList();
    }

    if (!provider.getBuildInfo(buildInfoKey).isRemoteSessionEnabled(remoteKey)) {
      marked = marked.stream().filter(ComponentRegistry::isNotRemoteItem).toList();
    }

    // No sources are offered when the build needs no license.
    if (Flags.isLicenseFree(provider.getBuildInfo(buildInfoKey), licenseFreeKey)) {
      items = List.of();
    } else {
      items = marked;
    }
  }

  @NotNull
  public ClientId2 getBinding(int keyHigh, char keyMid, short keyLow) {
    // The three parts make up one call key.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    return owner.getClientId(key ^ 0x131863c2aa16L);
  }

  @NotNull
  public String getLabel(int keyHigh, char keyMid, short keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long bindingKey = key ^ 0x1ec720cc87bL;
    long labelKey = key ^ 0x59991df7e176L;
    return getBinding((int) (bindingKey >>> 32), (char) (bindingKey << 32 >>> 48), (short) (bindingKey << 48 >>> 48))
      .getLabel((int) (labelKey >>> 32), (char) (labelKey << 32 >>> 48), (short) (labelKey << 48 >>> 48));
  }

  @NotNull
  public String getDescription() {
    long key = 80827128542042L;
    long bindingKey = key ^ 0x185e9be6ee60L;
    long descriptionKey = key ^ 0x26edd11d9461L;
    return getBinding((int) (bindingKey >>> 32), (char) (bindingKey << 32 >>> 48), (short) (bindingKey << 48 >>> 48))
      .getDescription((int) (descriptionKey >>> 32), (char) (descriptionKey << 32 >>> 48), (short) (descriptionKey << 48 >>> 48));
  }

  @NotNull
  public Date getDate(int keyHigh, char keyMid, short keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    return getOwner(key ^ 0x564782b2e2afL).getDate(key ^ 0x7ab1d4a3c5bbL);
  }

  @NotNull
  public BuildInfoProvider getOwner(long key) {
    return owner;
  }

  @Nullable
  public AgreementService getProvider(long key) {
    ActionNode node = getCurrent(key ^ 0x35c30091221bL);
    if (node == null) {
      return null;
    }
    return node.getProvider();
  }

  @Nullable
  public ActionNode getCurrent(long key) {
    return current;
  }

  public void setCurrent(final @Nullable ActionNode node, boolean activate, long key) {
    ActionNode<?> previous = current;
    current = node;
    if (activate && node instanceof LicenseManager) {
      AgreementService provider = node.getProvider();
      try {
        ((LicenseManager) node).setLicense(provider, key ^ 0x6e9b8280cc09L);
      } catch (ActivationException e) {
        String message = e.getMessage() == null
          ? decode(-232780320 - 31456, -232780320 - 25348, (int) key)
          : e.getMessage();
        Flags.LOG.error(decode(-232780320 - 31455, -232780320 - 10864, (int) key) + message, e);
        long labelKey = key ^ 0x6ba09e4e7fc1L;
        long notifyKey = key ^ 0x622414da86f5L;
        owner.getNotifier(key ^ 0x52f1229085eeL).notifyActivationFailed(
          getLabel((int) (labelKey >>> 32), (char) (labelKey << 32 >>> 48), (short) (labelKey << 48 >>> 48)),
          (int) (notifyKey >>> 32), (char) (notifyKey << 32 >>> 48), e, (short) (notifyKey << 48 >>> 48));
      }
    }
    if (previous == node) {
      return;
    }
    if (previous instanceof DeactivatableNode) {
      ((DeactivatableNode) previous).deactivate(key ^ 0x6d15be42003L);
    } else if (previous instanceof ProxySession) {
      ((ProxySession) previous).setLicense(null, key ^ 0x10bcb8479331L);
    } else if (previous instanceof RemoteSession) {
      ((RemoteSession) previous).setLicense(null, key ^ 0x10bcb8479331L);
    } else if (previous instanceof ChildSession) {
      ((ChildSession) previous).setLicense(null, key ^ 0x10bcb8479331L);
    }
  }

  @NotNull
  public Collection getItems(long key) {
    return items;
  }

  public ActionNode findItem(Class filterType, long key) {
    Iterator<ActionNode> iterator = getItems(key ^ 0x2d7be5b97628L).iterator();

    while (iterator.hasNext()) {
      ActionNode node = iterator.next();
      boolean keepNode;

      if (!filterType.isAssignableFrom(node.getClass())) {
        keepNode = false;
      } else {
        keepNode = true;
      }

      if (keepNode) {
        return (ActionNode) filterType.cast(node);
      }
    }

    return null;
  }

  private static boolean isNotRemoteItem(ActionNode node) {
    return !(node instanceof RemoteSession);
  }

  private static boolean isNotLocalItem(ActionNode node) {
    return !(node instanceof TicketClient);
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decode(int index, int key, int salt) {
    int slot = (index ^ salt ^ 0xfffff1fb) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 255; break;
        case 1: shift = 236; break;
        case 2: shift = 243; break;
        case 3: shift = 70; break;
        case 4: shift = 67; break;
        case 5: shift = 46; break;
        case 6: shift = 31; break;
        case 7: shift = 73; break;
        case 8: shift = 147; break;
        case 9: shift = 106; break;
        case 10: shift = 127; break;
        case 11: shift = 184; break;
        case 12: shift = 182; break;
        case 13: shift = 32; break;
        case 14: shift = 0; break;
        case 15: shift = 40; break;
        case 16: shift = 198; break;
        case 17: shift = 180; break;
        case 18: shift = 48; break;
        case 19: shift = 215; break;
        case 20: shift = 210; break;
        case 21: shift = 14; break;
        case 22: shift = 20; break;
        case 23: shift = 12; break;
        case 24: shift = 156; break;
        case 25: shift = 28; break;
        case 26: shift = 230; break;
        case 27: shift = 239; break;
        case 28: shift = 202; break;
        case 29: shift = 152; break;
        case 30: shift = 2; break;
        case 31: shift = 35; break;
        case 32: shift = 29; break;
        case 33: shift = 1; break;
        case 34: shift = 190; break;
        case 35: shift = 92; break;
        case 36: shift = 209; break;
        case 37: shift = 34; break;
        case 38: shift = 191; break;
        case 39: shift = 91; break;
        case 40: shift = 123; break;
        case 41: shift = 26; break;
        case 42: shift = 232; break;
        case 43: shift = 150; break;
        case 44: shift = 193; break;
        case 45: shift = 197; break;
        case 46: shift = 105; break;
        case 47: shift = 23; break;
        case 48: shift = 95; break;
        case 49: shift = 208; break;
        case 50: shift = 231; break;
        case 51: shift = 55; break;
        case 52: shift = 212; break;
        case 53: shift = 128; break;
        case 54: shift = 171; break;
        case 55: shift = 10; break;
        case 56: shift = 242; break;
        case 57: shift = 206; break;
        case 58: shift = 38; break;
        case 59: shift = 129; break;
        case 60: shift = 151; break;
        case 61: shift = 24; break;
        case 62: shift = 19; break;
        case 63: shift = 247; break;
        case 64: shift = 234; break;
        case 65: shift = 233; break;
        case 66: shift = 238; break;
        case 67: shift = 142; break;
        case 68: shift = 5; break;
        case 69: shift = 109; break;
        case 70: shift = 164; break;
        case 71: shift = 167; break;
        case 72: shift = 161; break;
        case 73: shift = 124; break;
        case 74: shift = 211; break;
        case 75: shift = 80; break;
        case 76: shift = 65; break;
        case 77: shift = 181; break;
        case 78: shift = 116; break;
        case 79: shift = 144; break;
        case 80: shift = 213; break;
        case 81: shift = 178; break;
        case 82: shift = 45; break;
        case 83: shift = 107; break;
        case 84: shift = 56; break;
        case 85: shift = 22; break;
        case 86: shift = 83; break;
        case 87: shift = 246; break;
        case 88: shift = 103; break;
        case 89: shift = 16; break;
        case 90: shift = 119; break;
        case 91: shift = 72; break;
        case 92: shift = 98; break;
        case 93: shift = 18; break;
        case 94: shift = 62; break;
        case 95: shift = 216; break;
        case 96: shift = 86; break;
        case 97: shift = 146; break;
        case 98: shift = 251; break;
        case 99: shift = 207; break;
        case 100: shift = 39; break;
        case 101: shift = 169; break;
        case 102: shift = 13; break;
        case 103: shift = 15; break;
        case 104: shift = 220; break;
        case 105: shift = 140; break;
        case 106: shift = 235; break;
        case 107: shift = 153; break;
        case 108: shift = 166; break;
        case 109: shift = 177; break;
        case 110: shift = 43; break;
        case 111: shift = 11; break;
        case 112: shift = 143; break;
        case 113: shift = 64; break;
        case 114: shift = 138; break;
        case 115: shift = 42; break;
        case 116: shift = 125; break;
        case 117: shift = 49; break;
        case 118: shift = 172; break;
        case 119: shift = 113; break;
        case 120: shift = 222; break;
        case 121: shift = 186; break;
        case 122: shift = 63; break;
        case 123: shift = 130; break;
        case 124: shift = 52; break;
        case 125: shift = 174; break;
        case 126: shift = 203; break;
        case 127: shift = 93; break;
        case 128: shift = 205; break;
        case 129: shift = 7; break;
        case 130: shift = 131; break;
        case 131: shift = 53; break;
        case 132: shift = 25; break;
        case 133: shift = 99; break;
        case 134: shift = 157; break;
        case 135: shift = 6; break;
        case 136: shift = 100; break;
        case 137: shift = 225; break;
        case 138: shift = 121; break;
        case 139: shift = 139; break;
        case 140: shift = 59; break;
        case 141: shift = 102; break;
        case 142: shift = 249; break;
        case 143: shift = 228; break;
        case 144: shift = 154; break;
        case 145: shift = 118; break;
        case 146: shift = 163; break;
        case 147: shift = 137; break;
        case 148: shift = 27; break;
        case 149: shift = 218; break;
        case 150: shift = 250; break;
        case 151: shift = 58; break;
        case 152: shift = 223; break;
        case 153: shift = 217; break;
        case 154: shift = 165; break;
        case 155: shift = 71; break;
        case 156: shift = 226; break;
        case 157: shift = 227; break;
        case 158: shift = 253; break;
        case 159: shift = 114; break;
        case 160: shift = 240; break;
        case 161: shift = 245; break;
        case 162: shift = 79; break;
        case 163: shift = 173; break;
        case 164: shift = 78; break;
        case 165: shift = 185; break;
        case 166: shift = 183; break;
        case 167: shift = 241; break;
        case 168: shift = 104; break;
        case 169: shift = 21; break;
        case 170: shift = 112; break;
        case 171: shift = 57; break;
        case 172: shift = 135; break;
        case 173: shift = 189; break;
        case 174: shift = 159; break;
        case 175: shift = 136; break;
        case 176: shift = 199; break;
        case 177: shift = 141; break;
        case 178: shift = 158; break;
        case 179: shift = 87; break;
        case 180: shift = 96; break;
        case 181: shift = 17; break;
        case 182: shift = 237; break;
        case 183: shift = 60; break;
        case 184: shift = 221; break;
        case 185: shift = 4; break;
        case 186: shift = 149; break;
        case 187: shift = 254; break;
        case 188: shift = 30; break;
        case 189: shift = 122; break;
        case 190: shift = 74; break;
        case 191: shift = 85; break;
        case 192: shift = 168; break;
        case 193: shift = 252; break;
        case 194: shift = 41; break;
        case 195: shift = 155; break;
        case 196: shift = 160; break;
        case 197: shift = 201; break;
        case 198: shift = 66; break;
        case 199: shift = 33; break;
        case 200: shift = 97; break;
        case 201: shift = 36; break;
        case 202: shift = 200; break;
        case 203: shift = 170; break;
        case 204: shift = 50; break;
        case 205: shift = 84; break;
        case 206: shift = 132; break;
        case 207: shift = 133; break;
        case 208: shift = 224; break;
        case 209: shift = 88; break;
        case 210: shift = 9; break;
        case 211: shift = 126; break;
        case 212: shift = 179; break;
        case 213: shift = 248; break;
        case 214: shift = 3; break;
        case 215: shift = 115; break;
        case 216: shift = 176; break;
        case 217: shift = 219; break;
        case 218: shift = 37; break;
        case 219: shift = 148; break;
        case 220: shift = 244; break;
        case 221: shift = 188; break;
        case 222: shift = 69; break;
        case 223: shift = 195; break;
        case 224: shift = 94; break;
        case 225: shift = 120; break;
        case 226: shift = 187; break;
        case 227: shift = 75; break;
        case 228: shift = 192; break;
        case 229: shift = 101; break;
        case 230: shift = 68; break;
        case 231: shift = 134; break;
        case 232: shift = 111; break;
        case 233: shift = 110; break;
        case 234: shift = 44; break;
        case 235: shift = 162; break;
        case 236: shift = 196; break;
        case 237: shift = 82; break;
        case 238: shift = 89; break;
        case 239: shift = 204; break;
        case 240: shift = 145; break;
        case 241: shift = 175; break;
        case 242: shift = 194; break;
        case 243: shift = 54; break;
        case 244: shift = 8; break;
        case 245: shift = 90; break;
        case 246: shift = 229; break;
        case 247: shift = 108; break;
        case 248: shift = 117; break;
        case 249: shift = 76; break;
        case 250: shift = 214; break;
        case 251: shift = 47; break;
        case 252: shift = 81; break;
        case 253: shift = 51; break;
        case 254: shift = 61; break;
        default: shift = 77; break;
      }
      int mixed = key ^ salt;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }
}
