package com.intellij.ide.confirm;

import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.browser.remote.ConsentOptions2;
import com.intellij.ide.browser.remote.Handle;
import com.intellij.ide.consent.ConnectionInfo;
import com.intellij.ui.components.JBPanel;

import java.awt.CardLayout;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CardPanel<T extends JBPanel<?>> extends Resources<ConsentOptions2> {

  @NotNull private final T panel;
  @NotNull private final JComponent content;
  @Nullable private final JComponent current;
  @Nullable private final Consumer<Handle<ConnectionInfo>> listener;
  private final boolean animate;

  CardPanel(
    @NotNull ActionHost actionHost,
    long key,
    @NotNull ConsentOptions2 options,
    @NotNull T panel,
    @NotNull JComponent content,
    @Nullable JComponent current,
    @Nullable Consumer<Handle<ConnectionInfo>> listener,
    boolean animate
  ) {
    super(options, key ^ 0x6efd09eec554L);
    this.panel = panel;
    this.content = content;
    this.current = current;
    this.listener = listener;
    this.animate = animate;
  }

  @Override
  void activate(long key) {
    long requestKey = key ^ 0x6e2ad52503b8L;
    CardLayout layout = new CardLayout();
    setLayout(layout);
    add(ConnectionInfo.UNTRUSTED.name(), panel);
    // With a card layout every card is added up front; otherwise cards are swapped in on demand
    if (animate) {
      if (content != panel) {
        add(ConnectionInfo.CURRENT.name(), content);
      }
      if (current != null) {
        add(decodeString(1381084590 - (char) -18426, -1381084590 - -(char) -17309, (int) key), current);
      }
    }
    options.consented(REQUEST, (Consumer<Handle<ConnectionInfo>>) result -> {
      long seed = 16245421535926L;
      long canceledKey = seed ^ 0x46e7d50d14caL;
      long valueKey = seed ^ 0x579ef72f1e19L;
      if (result.canceled(canceledKey)) {
        if (current != null) {
          showNext(this, layout, decodeString(-1855164780 + -(char) -20293, -1855164780 + -(char) -22309, (int) seed),
                   current, animate);
        }
        else {
          showNext(this, layout, ConnectionInfo.UNTRUSTED.name(), panel, animate);
        }
      }
      else {
        ConnectionInfo info = result.getValue((int) (valueKey >>> 32), (char) (valueKey << 32 >>> 48),
                                              (short) (valueKey << 48 >>> 48));
        if (info != null) {
          switch (info) {
            case UNTRUSTED -> showNext(this, layout, ConnectionInfo.UNTRUSTED.name(), panel, animate);
            case CURRENT -> {
              if (content != panel) {
                showNext(this, layout, ConnectionInfo.CURRENT.name(), content, animate);
              }
              else {
                showNext(this, layout, ConnectionInfo.UNTRUSTED.name(), panel, animate);
              }
            }
            default -> {
            }
          }
        }
      }
      if (listener != null) {
        listener.accept(result);
      }
    }, requestKey);
  }

  private static void showNext(
    @NotNull JComponent parent,
    @NotNull CardLayout layout,
    @NotNull String key,
    @NotNull JComponent component,
    boolean animate
  ) {
    if (animate) {
      layout.show(parent, key);
    }
    else {
      parent.removeAll();
      parent.add(key, component);
      parent.revalidate();
      parent.repaint();
    }
  }

  private static final String[] strings;
  private static final String[] decoded;

  @NotNull JBPanel getPanel(long passphrase) {
    return panel;
  }

  // Decrypts and caches an entry of the string table
  private static String decodeString(int l, int h, int key) {
    int ctx = (l ^ key ^ 0xffffcf6e) & 0xffff;
    if (decoded[ctx] != null) return decoded[ctx];

    char[] cs = strings[ctx].toCharArray();

    int index = cs[0] & 0x0ff;
    int cipher;
    switch (index) {
      case 0:
        cipher = 195;
        break;
      case 1:
        cipher = 22;
        break;
      case 2:
        cipher = 117;
        break;
      case 3:
        cipher = 132;
        break;
      case 4:
        cipher = 49;
        break;
      case 5:
        cipher = 187;
        break;
      case 6:
        cipher = 203;
        break;
      case 7:
        cipher = 17;
        break;
      case 8:
        cipher = 123;
        break;
      case 9:
        cipher = 207;
        break;
      case 10:
        cipher = 59;
        break;
      case 11:
        cipher = 121;
        break;
      case 12:
        cipher = 81;
        break;
      case 13:
        cipher = 168;
        break;
      case 14:
        cipher = 127;
        break;
      case 15:
        cipher = 4;
        break;
      case 16:
        cipher = 105;
        break;
      case 17:
        cipher = 75;
        break;
      case 18:
        cipher = 93;
        break;
      case 19:
        cipher = 65;
        break;
      case 20:
        cipher = 164;
        break;
      case 21:
        cipher = 214;
        break;
      case 22:
        cipher = 76;
        break;
      case 23:
        cipher = 5;
        break;
      case 24:
        cipher = 133;
        break;
      case 25:
        cipher = 192;
        break;
      case 26:
        cipher = 237;
        break;
      case 27:
        cipher = 183;
        break;
      case 28:
        cipher = 97;
        break;
      case 29:
        cipher = 18;
        break;
      case 30:
        cipher = 0;
        break;
      case 31:
        cipher = 166;
        break;
      case 32:
        cipher = 7;
        break;
      case 33:
        cipher = 171;
        break;
      case 34:
        cipher = 139;
        break;
      case 35:
        cipher = 243;
        break;
      case 36:
        cipher = 190;
        break;
      case 37:
        cipher = 112;
        break;
      case 38:
        cipher = 160;
        break;
      case 39:
        cipher = 120;
        break;
      case 40:
        cipher = 30;
        break;
      case 41:
        cipher = 206;
        break;
      case 42:
        cipher = 222;
        break;
      case 43:
        cipher = 194;
        break;
      case 44:
        cipher = 122;
        break;
      case 45:
        cipher = 44;
        break;
      case 46:
        cipher = 23;
        break;
      case 47:
        cipher = 205;
        break;
      case 48:
        cipher = 248;
        break;
      case 49:
        cipher = 33;
        break;
      case 50:
        cipher = 116;
        break;
      case 51:
        cipher = 219;
        break;
      case 52:
        cipher = 179;
        break;
      case 53:
        cipher = 57;
        break;
      case 54:
        cipher = 153;
        break;
      case 55:
        cipher = 16;
        break;
      case 56:
        cipher = 188;
        break;
      case 57:
        cipher = 71;
        break;
      case 58:
        cipher = 21;
        break;
      case 59:
        cipher = 64;
        break;
      case 60:
        cipher = 77;
        break;
      case 61:
        cipher = 165;
        break;
      case 62:
        cipher = 95;
        break;
      case 63:
        cipher = 208;
        break;
      case 64:
        cipher = 58;
        break;
      case 65:
        cipher = 74;
        break;
      case 66:
        cipher = 100;
        break;
      case 67:
        cipher = 32;
        break;
      case 68:
        cipher = 52;
        break;
      case 69:
        cipher = 39;
        break;
      case 70:
        cipher = 154;
        break;
      case 71:
        cipher = 43;
        break;
      case 72:
        cipher = 19;
        break;
      case 73:
        cipher = 68;
        break;
      case 74:
        cipher = 84;
        break;
      case 75:
        cipher = 26;
        break;
      case 76:
        cipher = 140;
        break;
      case 77:
        cipher = 108;
        break;
      case 78:
        cipher = 200;
        break;
      case 79:
        cipher = 148;
        break;
      case 80:
        cipher = 167;
        break;
      case 81:
        cipher = 91;
        break;
      case 82:
        cipher = 8;
        break;
      case 83:
        cipher = 185;
        break;
      case 84:
        cipher = 111;
        break;
      case 85:
        cipher = 3;
        break;
      case 86:
        cipher = 174;
        break;
      case 87:
        cipher = 128;
        break;
      case 88:
        cipher = 1;
        break;
      case 89:
        cipher = 89;
        break;
      case 90:
        cipher = 104;
        break;
      case 91:
        cipher = 172;
        break;
      case 92:
        cipher = 20;
        break;
      case 93:
        cipher = 202;
        break;
      case 94:
        cipher = 14;
        break;
      case 95:
        cipher = 28;
        break;
      case 96:
        cipher = 46;
        break;
      case 97:
        cipher = 67;
        break;
      case 98:
        cipher = 131;
        break;
      case 99:
        cipher = 244;
        break;
      case 100:
        cipher = 15;
        break;
      case 101:
        cipher = 182;
        break;
      case 102:
        cipher = 239;
        break;
      case 103:
        cipher = 228;
        break;
      case 104:
        cipher = 60;
        break;
      case 105:
        cipher = 94;
        break;
      case 106:
        cipher = 107;
        break;
      case 107:
        cipher = 25;
        break;
      case 108:
        cipher = 177;
        break;
      case 109:
        cipher = 62;
        break;
      case 110:
        cipher = 231;
        break;
      case 111:
        cipher = 9;
        break;
      case 112:
        cipher = 169;
        break;
      case 113:
        cipher = 50;
        break;
      case 114:
        cipher = 175;
        break;
      case 115:
        cipher = 241;
        break;
      case 116:
        cipher = 191;
        break;
      case 117:
        cipher = 173;
        break;
      case 118:
        cipher = 118;
        break;
      case 119:
        cipher = 227;
        break;
      case 120:
        cipher = 229;
        break;
      case 121:
        cipher = 170;
        break;
      case 122:
        cipher = 113;
        break;
      case 123:
        cipher = 130;
        break;
      case 124:
        cipher = 220;
        break;
      case 125:
        cipher = 115;
        break;
      case 126:
        cipher = 196;
        break;
      case 127:
        cipher = 162;
        break;
      case 128:
        cipher = 213;
        break;
      case 129:
        cipher = 72;
        break;
      case 130:
        cipher = 216;
        break;
      case 131:
        cipher = 199;
        break;
      case 132:
        cipher = 238;
        break;
      case 133:
        cipher = 136;
        break;
      case 134:
        cipher = 161;
        break;
      case 135:
        cipher = 226;
        break;
      case 136:
        cipher = 109;
        break;
      case 137:
        cipher = 40;
        break;
      case 138:
        cipher = 56;
        break;
      case 139:
        cipher = 223;
        break;
      case 140:
        cipher = 155;
        break;
      case 141:
        cipher = 224;
        break;
      case 142:
        cipher = 249;
        break;
      case 143:
        cipher = 34;
        break;
      case 144:
        cipher = 38;
        break;
      case 145:
        cipher = 61;
        break;
      case 146:
        cipher = 90;
        break;
      case 147:
        cipher = 12;
        break;
      case 148:
        cipher = 83;
        break;
      case 149:
        cipher = 10;
        break;
      case 150:
        cipher = 142;
        break;
      case 151:
        cipher = 156;
        break;
      case 152:
        cipher = 225;
        break;
      case 153:
        cipher = 246;
        break;
      case 154:
        cipher = 24;
        break;
      case 155:
        cipher = 69;
        break;
      case 156:
        cipher = 2;
        break;
      case 157:
        cipher = 42;
        break;
      case 158:
        cipher = 141;
        break;
      case 159:
        cipher = 189;
        break;
      case 160:
        cipher = 197;
        break;
      case 161:
        cipher = 119;
        break;
      case 162:
        cipher = 210;
        break;
      case 163:
        cipher = 134;
        break;
      case 164:
        cipher = 53;
        break;
      case 165:
        cipher = 149;
        break;
      case 166:
        cipher = 86;
        break;
      case 167:
        cipher = 129;
        break;
      case 168:
        cipher = 126;
        break;
      case 169:
        cipher = 235;
        break;
      case 170:
        cipher = 70;
        break;
      case 171:
        cipher = 251;
        break;
      case 172:
        cipher = 101;
        break;
      case 173:
        cipher = 230;
        break;
      case 174:
        cipher = 247;
        break;
      case 175:
        cipher = 233;
        break;
      case 176:
        cipher = 87;
        break;
      case 177:
        cipher = 232;
        break;
      case 178:
        cipher = 236;
        break;
      case 179:
        cipher = 180;
        break;
      case 180:
        cipher = 255;
        break;
      case 181:
        cipher = 13;
        break;
      case 182:
        cipher = 135;
        break;
      case 183:
        cipher = 145;
        break;
      case 184:
        cipher = 184;
        break;
      case 185:
        cipher = 82;
        break;
      case 186:
        cipher = 198;
        break;
      case 187:
        cipher = 245;
        break;
      case 188:
        cipher = 163;
        break;
      case 189:
        cipher = 137;
        break;
      case 190:
        cipher = 254;
        break;
      case 191:
        cipher = 250;
        break;
      case 192:
        cipher = 45;
        break;
      case 193:
        cipher = 114;
        break;
      case 194:
        cipher = 106;
        break;
      case 195:
        cipher = 138;
        break;
      case 196:
        cipher = 63;
        break;
      case 197:
        cipher = 6;
        break;
      case 198:
        cipher = 242;
        break;
      case 199:
        cipher = 88;
        break;
      case 200:
        cipher = 85;
        break;
      case 201:
        cipher = 110;
        break;
      case 202:
        cipher = 11;
        break;
      case 203:
        cipher = 157;
        break;
      case 204:
        cipher = 29;
        break;
      case 205:
        cipher = 80;
        break;
      case 206:
        cipher = 159;
        break;
      case 207:
        cipher = 92;
        break;
      case 208:
        cipher = 35;
        break;
      case 209:
        cipher = 215;
        break;
      case 210:
        cipher = 37;
        break;
      case 211:
        cipher = 73;
        break;
      case 212:
        cipher = 209;
        break;
      case 213:
        cipher = 240;
        break;
      case 214:
        cipher = 124;
        break;
      case 215:
        cipher = 211;
        break;
      case 216:
        cipher = 217;
        break;
      case 217:
        cipher = 103;
        break;
      case 218:
        cipher = 144;
        break;
      case 219:
        cipher = 36;
        break;
      case 220:
        cipher = 204;
        break;
      case 221:
        cipher = 176;
        break;
      case 222:
        cipher = 48;
        break;
      case 223:
        cipher = 158;
        break;
      case 224:
        cipher = 234;
        break;
      case 225:
        cipher = 201;
        break;
      case 226:
        cipher = 47;
        break;
      case 227:
        cipher = 186;
        break;
      case 228:
        cipher = 102;
        break;
      case 229:
        cipher = 54;
        break;
      case 230:
        cipher = 55;
        break;
      case 231:
        cipher = 143;
        break;
      case 232:
        cipher = 41;
        break;
      case 233:
        cipher = 253;
        break;
      case 234:
        cipher = 178;
        break;
      case 235:
        cipher = 150;
        break;
      case 236:
        cipher = 221;
        break;
      case 237:
        cipher = 152;
        break;
      case 238:
        cipher = 99;
        break;
      case 239:
        cipher = 212;
        break;
      case 240:
        cipher = 78;
        break;
      case 241:
        cipher = 147;
        break;
      case 242:
        cipher = 125;
        break;
      case 243:
        cipher = 252;
        break;
      case 244:
        cipher = 98;
        break;
      case 245:
        cipher = 146;
        break;
      case 246:
        cipher = 193;
        break;
      case 247:
        cipher = 51;
        break;
      case 248:
        cipher = 79;
        break;
      case 249:
        cipher = 27;
        break;
      case 250:
        cipher = 96;
        break;
      case 251:
        cipher = 151;
        break;
      case 252:
        cipher = 181;
        break;
      case 253:
        cipher = 31;
        break;
      case 254:
        cipher = 218;
        break;
      default:
        cipher = 66;
        break;
    }

    int low = (((h ^ key) & 255) - (cipher));
    if (low < 0) low += 256;
    int high = ((((h ^ key) & 0xffff) >>> 8) - (cipher));
    if (high < 0) high += 256;

    for (int i = 0; i < cs.length; i += 1) {
      cs[i] = (char) (cs[i] ^ ((i & 1) == 0 ? low : high));
      if ((i & 1) == 0) {
        low = ((low >>> 3) | (low << 5)) ^ cs[i];
        low &= 0x0ff;
      }
      else {
        high = ((high >>> 3) | (high << 5)) ^ cs[i];
        high &= 0x0ff;
      }
    }

    decoded[ctx] = new String(cs).intern();

    return decoded[ctx];
  }

  // Unpacks the encrypted string table: two length-prefixed segments, each with its own mask
  static {
    String[] table = new String[17];
    int count = 0;
    String s = "";
    int dataLength = "".length();
    char length = '\n';
    int offset = -1;
    int mask = 28;
    boolean secondSegment = false;

    while (true) {
      offset++;
      char[] cs = s.substring(offset, offset + length).toCharArray();

      int i = 0;
      do {
        cs[i] = (char) (cs[i] ^ (mask ^ ((i % 7) == 0 ? 48 : (i % 7) == 1 ? 78 : (i % 7) == 2 ? 8 : (i % 7) == 3 ? 65 : (i % 7) == 4 ? 106 : (i % 7) == 5 ? 84 : 108)));
        i++;
      } while (i < cs.length);

      table[count++] = new String(cs).intern();

      offset += length;
      if (offset < dataLength) {
        length = s.charAt(offset);
        continue;
      }
      if (secondSegment) {
        break;
      }

      s = "";
      dataLength = "".length();
      length = '\u0006';
      offset = -1;
      mask = 32;
      secondSegment = true;
    }

    strings = table;
    decoded = new String[17];
  }

}
