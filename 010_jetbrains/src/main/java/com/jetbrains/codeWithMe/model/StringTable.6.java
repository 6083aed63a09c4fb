package com.jetbrains.codeWithMe.model;

/**
 * Holds the encoded string table, its lazily filled cache of decoded strings, and helpers that box
 * mixed primitive arguments into Object arrays.
 */
public class StringTable {

  private static final String[] classNames;
  private static final String[] encodedStrings;
  private static final Object[] EMPTY_VALUES;
  private static final String[] decodedStrings;


  // The pack* helpers box their arguments, in order, into a new Object array.
  public static Object[] packObjectLongByte(Object first, long second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] packObjectIntIntLong(Object first, int second, int third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  /**
   * Primitive arguments are autoboxed, so a char comes back as a Character and a short as a Short,
   * never as an Integer.
   */
  public static Object[] packNineMixed(int first, boolean second, int third, Object fourth, int fifth, int sixth, char seventh, short eighth, byte ninth) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
  }

  public static Object[] packIntCharObjectShortBoolean(int first, char second, Object third, short fourth, boolean fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] packByteLong(byte first, long second) {
    return new Object[]{first, second};
  }

  public static Object[] packLongIntCharShort(long first, int second, char third, short fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] packThreeInts(int first, int second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] packObjectIntLongObject(Object first, int second, long third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] packLongLongObjectInt(long first, long second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] packObjectIntIntObjectLong(Object first, int second, int third, Object fourth, long fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] packObjectIntIntObjectIntLong(Object first, int second, int third, Object fourth, int fifth, long sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] packIntCharObjectCharShort(int first, char second, Object third, char fourth, short fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] packIntObjectObjectObject(int first, Object second, Object third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }


  // Lazily decodes an entry of the encoded string table and caches the interned result.
  private static String decodeString(int prefix, int initialKey) {
    final char keyOffset = 0x714f;

    // The index is the low 16 bits of prefix XOR 0x714f. For example, prefix 0x7150 gives index
    // 0x001f, which is 31. The index must fall inside both encodedStrings and decodedStrings, or
    // the array access throws.
    final int prefix2 = (prefix ^ keyOffset) & 0xFFFF;
    // A null slot means the entry has not been decoded yet. After the first decode, the slot holds
    // the interned result.
    if (decodedStrings[prefix2] == null) {
      // toCharArray gives a fresh copy, so decoding in place leaves encodedStrings unchanged.
      char[] encodedArray = encodedStrings[prefix2].toCharArray();
      final int decodeOffset;
      // The first character selects the key offset.
      switch (encodedArray[0] & 0xFF) {
        case 0:
          decodeOffset = 97;
          break;
        case 1:
          decodeOffset = 129;
          break;
        case 2:
          decodeOffset = 134;
          break;
        case 3:
          decodeOffset = 236;
          break;
        case 4:
          decodeOffset = 233;
          break;
        case 5:
          decodeOffset = 139;
          break;
        case 6:
          decodeOffset = 96;
          break;
        case 7:
          decodeOffset = 83;
          break;
        case 8:
          decodeOffset = 20;
          break;
        case 9:
          decodeOffset = 214;
          break;
        case 10:
          decodeOffset = 35;
          break;
        case 11:
          decodeOffset = 187;
          break;
        case 12:
          decodeOffset = 225;
          break;
        case 13:
          decodeOffset = 198;
          break;
        case 14:
          decodeOffset = 37;
          break;
        case 15:
          decodeOffset = 28;
          break;
        case 16:
          decodeOffset = 216;
          break;
        case 17:
          decodeOffset = 146;
          break;
        case 18:
          decodeOffset = 240;
          break;
        case 19:
          decodeOffset = 217;
          break;
        case 20:
          decodeOffset = 145;
          break;
        case 21:
          decodeOffset = 161;
          break;
        case 22:
          decodeOffset = 63;
          break;
        case 23:
          decodeOffset = 81;
          break;
        case 24:
          decodeOffset = 29;
          break;
        case 25:
          decodeOffset = 138;
          break;
        case 26:
          decodeOffset = 131;
          break;
        case 27:
          decodeOffset = 176;
          break;
        case 28:
          decodeOffset = 200;
          break;
        case 29:
          decodeOffset = 47;
          break;
        case 30:
          decodeOffset = 92;
          break;
        case 31:
          decodeOffset = 93;
          break;
        case 32:
          decodeOffset = 65;
          break;
        case 33:
          decodeOffset = 22;
          break;
        case 34:
          decodeOffset = 249;
          break;
        case 35:
          decodeOffset = 76;
          break;
        case 36:
          decodeOffset = 183;
          break;
        case 37:
          decodeOffset = 39;
          break;
        case 38:
          decodeOffset = 45;
          break;
        case 39:
          decodeOffset = 38;
          break;
        case 40:
          decodeOffset = 27;
          break;
        case 41:
          decodeOffset = 70;
          break;
        case 42:
          decodeOffset = 59;
          break;
        case 43:
          decodeOffset = 186;
          break;
        case 44:
          decodeOffset = 195;
          break;
        case 45:
          decodeOffset = 218;
          break;
        case 46:
          decodeOffset = 51;
          break;
        case 47:
          decodeOffset = 227;
          break;
        case 48:
          decodeOffset = 86;
          break;
        case 49:
          decodeOffset = 126;
          break;
        case 50:
          decodeOffset = 194;
          break;
        case 51:
          decodeOffset = 132;
          break;
        case 52:
          decodeOffset = 130;
          break;
        case 53:
          decodeOffset = 235;
          break;
        case 54:
          decodeOffset = 68;
          break;
        case 55:
          decodeOffset = 170;
          break;
        case 56:
          decodeOffset = 16;
          break;
        case 57:
          decodeOffset = 118;
          break;
        case 58:
          decodeOffset = 55;
          break;
        case 59:
          decodeOffset = 220;
          break;
        case 60:
          decodeOffset = 95;
          break;
        case 61:
          decodeOffset = 133;
          break;
        case 62:
          decodeOffset = 73;
          break;
        case 63:
          decodeOffset = 165;
          break;
        case 64:
          decodeOffset = 193;
          break;
        case 65:
          decodeOffset = 241;
          break;
        case 66:
          decodeOffset = 103;
          break;
        case 67:
          decodeOffset = 209;
          break;
        case 68:
          decodeOffset = 25;
          break;
        case 69:
          decodeOffset = 226;
          break;
        case 70:
          decodeOffset = 110;
          break;
        case 71:
          decodeOffset = 243;
          break;
        case 72:
          decodeOffset = 72;
          break;
        case 73:
          decodeOffset = 3;
          break;
        case 74:
          decodeOffset = 21;
          break;
        case 75:
          decodeOffset = 11;
          break;
        case 76:
          decodeOffset = 166;
          break;
        case 77:
          decodeOffset = 13;
          break;
        case 78:
          decodeOffset = 111;
          break;
        case 79:
          decodeOffset = 188;
          break;
        case 80:
          decodeOffset = 53;
          break;
        case 81:
          decodeOffset = 159;
          break;
        case 82:
          decodeOffset = 42;
          break;
        case 83:
          decodeOffset = 122;
          break;
        case 84:
          decodeOffset = 90;
          break;
        case 85:
          decodeOffset = 46;
          break;
        case 86:
          decodeOffset = 107;
          break;
        case 87:
          decodeOffset = 24;
          break;
        case 88:
          decodeOffset = 19;
          break;
        case 89:
          decodeOffset = 244;
          break;
        case 90:
          decodeOffset = 106;
          break;
        case 91:
          decodeOffset = 154;
          break;
        case 92:
          decodeOffset = 191;
          break;
        case 93:
          decodeOffset = 192;
          break;
        case 94:
          decodeOffset = 168;
          break;
        case 95:
          decodeOffset = 123;
          break;
        case 96:
          decodeOffset = 85;
          break;
        case 97:
          decodeOffset = 224;
          break;
        case 98:
          decodeOffset = 44;
          break;
        case 99:
          decodeOffset = 229;
          break;
        case 100:
          decodeOffset = 50;
          break;
        case 101:
          decodeOffset = 116;
          break;
        case 102:
          decodeOffset = 94;
          break;
        case 103:
          decodeOffset = 173;
          break;
        case 104:
          decodeOffset = 158;
          break;
        case 105:
          decodeOffset = 10;
          break;
        case 106:
          decodeOffset = 238;
          break;
        case 107:
          decodeOffset = 80;
          break;
        case 108:
          decodeOffset = 105;
          break;
        case 109:
          decodeOffset = 155;
          break;
        case 110:
          decodeOffset = 64;
          break;
        case 111:
          decodeOffset = 31;
          break;
        case 112:
          decodeOffset = 184;
          break;
        case 113:
          decodeOffset = 48;
          break;
        case 114:
          decodeOffset = 23;
          break;
        case 115:
          decodeOffset = 157;
          break;
        case 116:
          decodeOffset = 9;
          break;
        case 117:
          decodeOffset = 30;
          break;
        case 118:
          decodeOffset = 172;
          break;
        case 119:
          decodeOffset = 108;
          break;
        case 120:
          decodeOffset = 234;
          break;
        case 121:
          decodeOffset = 189;
          break;
        case 122:
          decodeOffset = 163;
          break;
        case 123:
          decodeOffset = 152;
          break;
        case 124:
          decodeOffset = 153;
          break;
        case 125:
          decodeOffset = 149;
          break;
        case 126:
          decodeOffset = 197;
          break;
        case 127:
          decodeOffset = 212;
          break;
        case 128:
          decodeOffset = 54;
          break;
        case 129:
          decodeOffset = 17;
          break;
        case 130:
          decodeOffset = 66;
          break;
        case 131:
          decodeOffset = 255;
          break;
        case 132:
          decodeOffset = 5;
          break;
        case 133:
          decodeOffset = 254;
          break;
        case 134:
          decodeOffset = 15;
          break;
        case 135:
          decodeOffset = 201;
          break;
        case 136:
          decodeOffset = 202;
          break;
        case 137:
          decodeOffset = 136;
          break;
        case 138:
          decodeOffset = 77;
          break;
        case 139:
          decodeOffset = 228;
          break;
        case 140:
          decodeOffset = 148;
          break;
        case 141:
          decodeOffset = 245;
          break;
        case 142:
          decodeOffset = 190;
          break;
        case 143:
          decodeOffset = 6;
          break;
        case 144:
          decodeOffset = 211;
          break;
        case 145:
          decodeOffset = 203;
          break;
        case 146:
          decodeOffset = 162;
          break;
        case 147:
          decodeOffset = 140;
          break;
        case 148:
          decodeOffset = 89;
          break;
        case 149:
          decodeOffset = 206;
          break;
        case 150:
          decodeOffset = 246;
          break;
        case 151:
          decodeOffset = 79;
          break;
        case 152:
          decodeOffset = 135;
          break;
        case 153:
          decodeOffset = 164;
          break;
        case 154:
          decodeOffset = 205;
          break;
        case 155:
          decodeOffset = 151;
          break;
        case 156:
          decodeOffset = 160;
          break;
        case 157:
          decodeOffset = 175;
          break;
        case 158:
          decodeOffset = 128;
          break;
        case 159:
          decodeOffset = 115;
          break;
        case 160:
          decodeOffset = 179;
          break;
        case 161:
          decodeOffset = 178;
          break;
        case 162:
          decodeOffset = 88;
          break;
        case 163:
          decodeOffset = 171;
          break;
        case 164:
          decodeOffset = 124;
          break;
        case 165:
          decodeOffset = 82;
          break;
        case 166:
          decodeOffset = 121;
          break;
        case 167:
          decodeOffset = 36;
          break;
        case 168:
          decodeOffset = 117;
          break;
        case 169:
          decodeOffset = 137;
          break;
        case 170:
          decodeOffset = 58;
          break;
        case 171:
          decodeOffset = 75;
          break;
        case 172:
          decodeOffset = 219;
          break;
        case 173:
          decodeOffset = 142;
          break;
        case 174:
          decodeOffset = 101;
          break;
        case 175:
          decodeOffset = 14;
          break;
        case 176:
          decodeOffset = 43;
          break;
        case 177:
          decodeOffset = 98;
          break;
        case 178:
          decodeOffset = 222;
          break;
        case 179:
          decodeOffset = 143;
          break;
        case 180:
          decodeOffset = 32;
          break;
        case 181:
          decodeOffset = 141;
          break;
        case 182:
          decodeOffset = 8;
          break;
        case 183:
          decodeOffset = 150;
          break;
        case 184:
          decodeOffset = 181;
          break;
        case 185:
          decodeOffset = 144;
          break;
        case 186:
          decodeOffset = 232;
          break;
        case 187:
          decodeOffset = 114;
          break;
        case 188:
          decodeOffset = 60;
          break;
        case 189:
          decodeOffset = 113;
          break;
        case 190:
          decodeOffset = 2;
          break;
        case 191:
          decodeOffset = 156;
          break;
        case 192:
          decodeOffset = 49;
          break;
        case 193:
          decodeOffset = 34;
          break;
        case 194:
          decodeOffset = 169;
          break;
        case 195:
          decodeOffset = 4;
          break;
        case 196:
          decodeOffset = 252;
          break;
        case 197:
          decodeOffset = 62;
          break;
        case 198:
          decodeOffset = 100;
          break;
        case 199:
          decodeOffset = 33;
          break;
        case 200:
          decodeOffset = 40;
          break;
        case 201:
          decodeOffset = 147;
          break;
        case 202:
          decodeOffset = 127;
          break;
        case 203:
          decodeOffset = 177;
          break;
        case 204:
          decodeOffset = 242;
          break;
        case 205:
          decodeOffset = 248;
          break;
        case 206:
          decodeOffset = 67;
          break;
        case 207:
          decodeOffset = 18;
          break;
        case 208:
          decodeOffset = 57;
          break;
        case 209:
          decodeOffset = 12;
          break;
        case 210:
          decodeOffset = 221;
          break;
        case 211:
          decodeOffset = 104;
          break;
        case 212:
          decodeOffset = 239;
          break;
        case 213:
          decodeOffset = 102;
          break;
        case 214:
          decodeOffset = 182;
          break;
        case 215:
          decodeOffset = 180;
          break;
        case 216:
          decodeOffset = 71;
          break;
        case 217:
          decodeOffset = 87;
          break;
        case 218:
          decodeOffset = 215;
          break;
        case 219:
          decodeOffset = 74;
          break;
        case 220:
          decodeOffset = 125;
          break;
        case 221:
          decodeOffset = 167;
          break;
        case 222:
          decodeOffset = 196;
          break;
        case 223:
          decodeOffset = 199;
          break;
        case 224:
          decodeOffset = 251;
          break;
        case 225:
          decodeOffset = 253;
          break;
        case 226:
          decodeOffset = 112;
          break;
        case 227:
          decodeOffset = 1;
          break;
        case 228:
          decodeOffset = 84;
          break;
        case 229:
          decodeOffset = 208;
          break;
        case 230:
          decodeOffset = 250;
          break;
        case 231:
          decodeOffset = 52;
          break;
        case 232:
          decodeOffset = 204;
          break;
        case 233:
          decodeOffset = 0;
          break;
        case 234:
          decodeOffset = 213;
          break;
        case 235:
          decodeOffset = 78;
          break;
        case 236:
          decodeOffset = 174;
          break;
        case 237:
          decodeOffset = 56;
          break;
        case 238:
          decodeOffset = 223;
          break;
        case 239:
          decodeOffset = 207;
          break;
        case 240:
          decodeOffset = 61;
          break;
        case 241:
          decodeOffset = 91;
          break;
        case 242:
          decodeOffset = 247;
          break;
        case 243:
          decodeOffset = 120;
          break;
        case 244:
          decodeOffset = 99;
          break;
        case 245:
          decodeOffset = 210;
          break;
        case 246:
          decodeOffset = 185;
          break;
        case 247:
          decodeOffset = 109;
          break;
        case 248:
          decodeOffset = 231;
          break;
        case 249:
          decodeOffset = 237;
          break;
        case 250:
          decodeOffset = 119;
          break;
        case 251:
          decodeOffset = 230;
          break;
        case 252:
          decodeOffset = 7;
          break;
        case 253:
          decodeOffset = 41;
          break;
        case 254:
          decodeOffset = 69;
          break;
        // The only masked value left for this branch is 255.
        default:
          decodeOffset = 26;
          break;
      }

      // Both keys come from initialKey minus decodeOffset, wrapped into the range 0 to 255. For
      // example, initialKey 0x1234 with offset 97 gives a low byte of 0x34, which is 52. Then 52 -
      // 97 = -45, and adding 256 makes it 211.
      int currentKey = (initialKey & 0xFF) - decodeOffset;
      // One addition of 256 is enough, because the masked byte is at least 0 and the offset is at
      // most 255, so the difference is never below -255.
      if (currentKey < 0) currentKey += 256;
      // The second key uses bits 8 to 15 of initialKey. With 0x1234, those bits give 0x12, which
      // is 18. Then 18 - 97 = -79, and the wrap makes it 177.
      int oppositeKey = ((initialKey & 0xFFFF) >>> 8) - decodeOffset;
      if (oppositeKey < 0) oppositeKey += 256;

      // Even and odd positions use separate keys, each rotated and mixed with the decoded char.
      for (int i = 0; i < encodedArray.length; i++) {
        // Characters at even positions, starting with the first one, use currentKey. Characters at
        // odd positions use oppositeKey. Each key advances only on its own positions.
        if ((i % 2) == 0) {
          // XOR changes only the low 8 bits of each char, because the key is always between 0 and
          // 255.
          encodedArray[i] = (char) (encodedArray[i] ^ currentKey);
          // The key is rotated right by 3 within 8 bits, then mixed with the character just
          // decoded, so each step depends on the previous output. For example, a key of 1 rotates
          // to 32. Without the & 0xFF, the left shift would carry bits above the byte and break
          // the rotation.
          currentKey = ((currentKey >>> 3 | currentKey << 5) ^ encodedArray[i]) & 0xFF;
        }
        else {
          encodedArray[i] = (char) (encodedArray[i] ^ oppositeKey);
          // This follows the same rotate-and-mix rule as the even positions, but keeps its own
          // state.
          oppositeKey = ((oppositeKey >>> 3 | oppositeKey << 5) ^ encodedArray[i]) & 0xFF;
        }
      }
      // Interning makes repeated decodes of equal content return the same String instance. Writing
      // the result into the slot prevents a second decode for this index.
      decodedStrings[prefix2] = new String(encodedArray).intern();
    }

    // The read comes from the cache slot rather than a local variable, so a value cached earlier
    // is returned unchanged.
    return decodedStrings[prefix2];
  }
}
