package com.intellij.ide.confirm;

import com.intellij.ide.browser.remote.ActionGroup;
import com.intellij.ide.browser.remote.ActionLink2;
import com.intellij.ide.browser.remote.ConnectionInfo;
import com.intellij.ide.browser.remote.GuestInfo;
import com.intellij.ide.browser.remote.HostInfo;
import com.intellij.ide.browser.remote.InviteModel;
import com.intellij.ide.browser.remote.ParticipantDetail;
import com.intellij.ide.browser.remote.ParticipantEntry;
import com.intellij.ide.browser.remote.ToggleAction;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.StringTable;

class SharePanel extends AbstractNotificationPanel<InviteModel> {
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes the string table in two passes, each with its own key.
  static {
    String[] strings = new String[17];
    int count = 0;
    String data = "";
    int length = ""
      .length();
    char chunkLength = '\u001f';
    int position = -1;
    int key = 113;
    boolean lastPass = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0: mask = 108; break;
          case 1: mask = 35; break;
          case 2: mask = 51; break;
          case 3: mask = 33; break;
          case 4: mask = 72; break;
          case 5: mask = 99; break;
          default: mask = 73; break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      } while (j < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < length) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPass) {
        break;
      }
      data = "";
      length = ""
        .length();
      chunkLength = '\u0006';
      position = -1;
      key = 37;
      lastPass = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  SharePanel(@NotNull InviteModel model, int keyHigh, char keyMid, short keyLow) {
    super(((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x2b6cbecf709L, model);
  }

  @Override
  protected boolean isCompact() {
    return true;
  }

  @Override
  @NotNull JPanel createPanel(long key) {
    try {
      long panelKey = key ^ 0x64bfc79e262fL;
      long infoKey = key ^ 0x633a5f8131e8L;
      long buttonsKey = key ^ 0x5d38b1650efeL;
      final JBPanel panel = (JBPanel) invoke(null, StringTable.packArgs(panelKey), StringTable.resolveMethod(6231583581818140419L, key));
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      JComponent infoPanel = (JComponent) invoke(this,
        StringTable.packArgs((int) (infoKey >>> 32), (char) (infoKey << 32 >>> 48), (short) (infoKey << 48 >>> 48)),
        StringTable.resolveMethod(6331563241435688706L, key));
      JComponent buttonsPanel = (JComponent) invoke(this,
        StringTable.packArgs((int) (buttonsKey >>> 32), (char) (buttonsKey << 32 >>> 48), (short) (buttonsKey << 48 >>> 48)),
        StringTable.resolveMethod(6331736268951914135L, key));
      horizontal
        .addGap(0, 0, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(infoPanel).addComponent(buttonsPanel))
        .addGap(0, 0, Short.MAX_VALUE);
      vertical
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(infoPanel).addGap(JBUI.scale(40)).addComponent(buttonsPanel).addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);
      return panel;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  int getFocusedButtonIndex(long key) {
    return 0;
  }

  private @NotNull JComponent createInfoPanel(int keyHigh, char keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x785981f17c7L;
      long subscribeKey = key ^ 0x33e0b0d3db26L;
      final JBPanel panel = (JBPanel) invoke(null, StringTable.packArgs(panelKey), StringTable.resolveMethod(7463427179379689195L, key));
      InviteModel model = (InviteModel) StringTable.resolveField(7462949620772259628L, key).get(this);
      invoke(model, StringTable.packArgs(StringTable.resolveField(7462680403272307963L, key).get(null),
                                     StringTable.resolveField(7365110893905280167L, key).get(null),
                                     (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 49127474819169L;
          long labelKey = lambdaKey ^ 0xeee2aac719L;
          long descriptionKey = lambdaKey ^ 0x34baa548bac5L;
          panel.removeAll();
          String text = Resources.resolve();
          GroupLayout layout = new GroupLayout(panel);
          panel.setLayout(layout);
          GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontal);
          layout.setVerticalGroup(vertical);

          String idText = (String) pair.first;
          ParticipantDetail info = (ParticipantDetail) pair.second;
          if (text == null) return;
          if (idText != null && info != null) {
            JLabel icon = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
            boolean guest = info instanceof GuestInfo;
            String idLabel = guest
                             ? idText
                             : (String) invoke(null, StringTable.packArgs(info, labelKey), StringTable.resolveMethod(8312662658298597744L, lambdaKey));
            JLabel id = new JLabel(idLabel);
            JLabel description = guest
                                 ? new JLabel((String) invoke(null, StringTable.packArgs((int) (descriptionKey >>> 32),
                                                                                    decodeString(1638899280 - 14951, 1638899280 - 23706, (int) lambdaKey),
                                                                                    (char) (descriptionKey << 32 >>> 48),
                                                                                    (short) (descriptionKey << 48 >>> 48),
                                                                                    new Object[0]),
                                                              StringTable.resolveMethod(8144014184301301880L, lambdaKey)))
                                 : null;
            JBFont font = JBFont.regular();
            float size = guest ? 17f : 11f;
            id.setFont(font.biggerOn(size).asBold());

            horizontal.addComponent(icon).addComponent(id);
            if (description != null) horizontal.addComponent(description);

            vertical
              .addGap(JBUI.scale(8)).addComponent(icon).addGap(JBUI.scale(14)).addComponent(id);
            if (description != null) vertical.addGap(JBUI.scale(6)).addComponent(description);
          }

          panel.revalidate();
          panel.repaint();
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }, (int) (subscribeKey >>> 32), (char) (subscribeKey << 32 >>> 48), (short) (subscribeKey << 48 >>> 48)),
             StringTable.resolveMethod(7463317577490851720L, key));
      return panel;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NlsSafe
  private static String getLabelText(ParticipantDetail info, long key) {
    try {
      long messageKey = key ^ 0x345447e27ddcL;
      long countKey = key ^ 0x170cef78d8e8L;
      String text = Resources.resolve();
      boolean matches = info instanceof ConnectionInfo;
      if (text != null) {
        if (matches) {
          return (String) invoke(null, StringTable.packArgs((int) (messageKey >>> 32),
                                                        decodeString(-2096726790 + -(char) -10234, -2096726790 + -(char) -8465, (int) key),
                                                        (char) (messageKey << 32 >>> 48),
                                                        (short) (messageKey << 48 >>> 48),
                                                        new Object[0]),
                                 StringTable.resolveMethod(-5324282602810550431L, key));
        }
        matches = info instanceof HostInfo;
      }
      if (!matches) {
        return decodeString(-2096726790 + -(char) -10236, 2096726790 + (char) -12771, (int) key);
      }
      HostInfo hostInfo = (HostInfo) info;
      String format = decodeString(-2096726790 + -(char) -10235, -2096726790 + -(char) -10103, (int) key);
      Object[] formatArgs = new Object[1];
      int totalCount = (Integer) invoke(hostInfo,
                                        StringTable.packArgs((int) (countKey >>> 32), (char) (countKey << 32 >>> 48), (short) (countKey << 48 >>> 48)),
                                        StringTable.resolveMethod(-5456846976036045508L, key));
      formatArgs[0] = totalCount;
      return (String) invoke(null, StringTable.packArgs((int) (messageKey >>> 32), format, (char) (messageKey << 32 >>> 48),
                                                    (short) (messageKey << 48 >>> 48), formatArgs),
                             StringTable.resolveMethod(-5324282602810550431L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NotNull
  private JComponent createButtonsPanel(int keyHigh, char keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x398776fb28d1L;
      long subscribeKey = key ^ 0x4e264cfd6361L;
      final JBPanel panel = (JBPanel) invoke(null, StringTable.packArgs(panelKey), StringTable.resolveMethod(6378598425000688125L, key));
      InviteModel model = (InviteModel) StringTable.resolveField(6379215973737592890L, key).get(this);
      invoke(model, StringTable.packArgs(StringTable.resolveField(6382923146879502093L, key).get(null), (Consumer<List>) entries -> {
        try {
          long lambdaKey = 108558505415825L;
          long buttonKey = lambdaKey ^ 0x1a05e1722215L;
          long focusKey = lambdaKey ^ 0x959f61d77fcL;
          long styleKey = lambdaKey ^ 0x74ecf7e15775L;
          long extraKey = lambdaKey ^ 0x54802e2fbd70L;
          panel.removeAll();
          String text = Resources.resolve();
          GroupLayout layout = new GroupLayout(panel);
          panel.setLayout(layout);
          GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontal);
          layout.setVerticalGroup(vertical);

          ArrayList<JButton> list = new ArrayList<>();
          if (text == null) return;
          if (entries != null) {
            int index = 0;
            while (index < (Integer) invoke(entries, StringTable.packArgs(), StringTable.resolveMethod(1636804036193230397L, lambdaKey))) {
              ParticipantEntry entry = (ParticipantEntry) invoke(entries, StringTable.packArgs(index),
                                                                 StringTable.resolveMethod(1636894460881918733L, lambdaKey));
              JButton button = (JButton) invoke(this, StringTable.packArgs((int) (buttonKey >>> 32), (char) (buttonKey << 32 >>> 48), entry,
                                                                       (short) (buttonKey << 48 >>> 48)),
                                                StringTable.resolveMethod(1706246866913422366L, lambdaKey));
              // the first button gets extra setup before being laid out
              if (index == 0) {
                invoke(this, StringTable.packArgs(focusKey, button), StringTable.resolveMethod(1600696607009591124L, lambdaKey));
                invoke(this, StringTable.packArgs(button, styleKey), StringTable.resolveMethod(1616389519535692113L, lambdaKey));
              }
              invoke(list, StringTable.packArgs(button), StringTable.resolveMethod(1634971010304939221L, lambdaKey));
              int width = JBUI.scale(286);
              int height = JBUI.scale(46);
              horizontal.addComponent(button, -1, width, width);
              vertical.addComponent(button, -1, height, height);
              if (index < (Integer) invoke(entries, StringTable.packArgs(), StringTable.resolveMethod(1636804036193230397L, lambdaKey)) - 1) {
                vertical.addGap(JBUI.scale(6));
              }
              index++;
            }
            vertical.addGap(JBUI.scale(24));
            JButton extraButton = (JButton) invoke(null, StringTable.packArgs(extraKey), StringTable.resolveMethod(1706167340248695991L, lambdaKey));
            horizontal.addComponent(extraButton);
            vertical.addComponent(extraButton);
            vertical.addGap(JBUI.scale(8));
          }

          Object buttons = invoke(list, StringTable.packArgs(new JButton[0]), StringTable.resolveMethod(1705825571657707245L, lambdaKey));
          layout.linkSize(SwingConstants.HORIZONTAL, (Component[]) buttons);

          panel.revalidate();
          panel.repaint();
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }, subscribeKey), StringTable.resolveMethod(6374930744860506855L, key));
      return panel;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private @NotNull JButton createActionButton(@NotNull int keyHigh, char keyMid, @NotNull ParticipantEntry entry, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long nameKey = key ^ 0x5d7b7fad1a6dL;
      long buttonKey = key ^ 0x4409a3140dccL;
      long tooltipKey = key ^ 0x463f5b65c63eL;
      long stageKey = key ^ 0x4578ac13730bL;
      long toggleKey = key ^ 0x7608162cd776L;
      String text = Resources.resolve();
      String name = (String) invoke(entry, StringTable.packArgs(nameKey), StringTable.resolveMethod(3871429426008627454L, key));
      boolean matches = entry instanceof ActionLink2;
      if (text != null) {
        if (matches) {
          ActionLink2 action = (ActionLink2) entry;
          final JButton button = (JButton) invoke(this, StringTable.packArgs(name, buttonKey), StringTable.resolveMethod(3871302092393076763L, key));
          button.addActionListener(event -> {
            try {
              long actionKey = 50446354749114L;
              invoke(action, StringTable.packArgs(actionKey ^ 0x6c169b5e1cfdL), StringTable.resolveMethod(1583619819437731624L, actionKey));
            }
            catch (Throwable e) {
              throw sneakyThrow(e);
            }
          });
          return button;
        }
        matches = entry instanceof ActionGroup;
        if (matches) {
          ActionGroup group = (ActionGroup) entry;
          String tooltip = (String) invoke(group, StringTable.packArgs(tooltipKey), StringTable.resolveMethod(3871621924016633968L, key));
          invoke(null, StringTable.packArgs(group), StringTable.resolveMethod(3748303938100260365L, key));
          final JButton button = (JButton) invoke(this, StringTable.packArgs(stageKey, name, tooltip,
                                                                         (Supplier<CompletionStage>) () -> group.createStage()),
                                                  StringTable.resolveMethod(3871582204415980933L, key));
          return button;
        }
        matches = entry instanceof ToggleAction;
      }
      if (!matches) {
        String description = String.valueOf(entry);
        throw new IllegalArgumentException(decodeString(1582670250 - 31903, 1582670250 - 16937, (int) key) + description);
      }
      ToggleAction toggle = (ToggleAction) entry;
      final JButton button = (JButton) invoke(null, StringTable.packArgs(name, StringTable.resolveField(3755620686563663466L, key).get(this), toggleKey),
                                              StringTable.resolveMethod(3757496064885806237L, key));
      button.addActionListener(event -> {
        try {
          long actionKey = 19244226240000L;
          long runKey = actionKey ^ 0x70ef36327111L;
          invoke(toggle, StringTable.packArgs((int) (runKey >>> 32), (char) (int) (runKey << 32 >>> 48), (short) (int) (runKey << 48 >>> 48)),
                 StringTable.resolveMethod(-2504028554092885808L, actionKey));
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      });
      return button;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Calls a reflectively resolved method and rethrows the exception thrown by its body.
  private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Decodes the string at the index derived from seed and context, caching the result.
  private static String decodeString(int seed, int salt, int context) {
    int index = (seed ^ context ^ 0x138c) & 0xFFFF;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int cipher;
      switch (chars[0] & 0xFF) {
      case 0: cipher = 147; break;
      case 1: cipher = 175; break;
      case 2: cipher = 166; break;
      case 3: cipher = 255; break;
      case 4: cipher = 9; break;
      case 5: cipher = 223; break;
      case 6: cipher = 246; break;
      case 7: cipher = 26; break;
      case 8: cipher = 61; break;
      case 9: cipher = 77; break;
      case 10: cipher = 110; break;
      case 11: cipher = 102; break;
      case 12: cipher = 150; break;
      case 13: cipher = 93; break;
      case 14: cipher = 71; break;
      case 15: cipher = 111; break;
      case 16: cipher = 51; break;
      case 17: cipher = 49; break;
      case 18: cipher = 183; break;
      case 19: cipher = 12; break;
      case 20: cipher = 245; break;
      case 21: cipher = 91; break;
      case 22: cipher = 222; break;
      case 23: cipher = 7; break;
      case 24: cipher = 148; break;
      case 25: cipher = 180; break;
      case 26: cipher = 24; break;
      case 27: cipher = 18; break;
      case 28: cipher = 188; break;
      case 29: cipher = 58; break;
      case 30: cipher = 172; break;
      case 31: cipher = 249; break;
      case 32: cipher = 251; break;
      case 33: cipher = 74; break;
      case 34: cipher = 247; break;
      case 35: cipher = 46; break;
      case 36: cipher = 213; break;
      case 37: cipher = 227; break;
      case 38: cipher = 169; break;
      case 39: cipher = 208; break;
      case 40: cipher = 42; break;
      case 41: cipher = 187; break;
      case 42: cipher = 70; break;
      case 43: cipher = 230; break;
      case 44: cipher = 153; break;
      case 45: cipher = 216; break;
      case 46: cipher = 99; break;
      case 47: cipher = 53; break;
      case 48: cipher = 211; break;
      case 49: cipher = 217; break;
      case 50: cipher = 236; break;
      case 51: cipher = 182; break;
      case 52: cipher = 10; break;
      case 53: cipher = 177; break;
      case 54: cipher = 80; break;
      case 55: cipher = 194; break;
      case 56: cipher = 84; break;
      case 57: cipher = 149; break;
      case 58: cipher = 254; break;
      case 59: cipher = 39; break;
      case 60: cipher = 127; break;
      case 61: cipher = 76; break;
      case 62: cipher = 232; break;
      case 63: cipher = 138; break;
      case 64: cipher = 82; break;
      case 65: cipher = 239; break;
      case 66: cipher = 155; break;
      case 67: cipher = 109; break;
      case 68: cipher = 196; break;
      case 69: cipher = 16; break;
      case 70: cipher = 250; break;
      case 71: cipher = 204; break;
      case 72: cipher = 78; break;
      case 73: cipher = 192; break;
      case 74: cipher = 14; break;
      case 75: cipher = 15; break;
      case 76: cipher = 176; break;
      case 77: cipher = 66; break;
      case 78: cipher = 48; break;
      case 79: cipher = 167; break;
      case 80: cipher = 101; break;
      case 81: cipher = 152; break;
      case 82: cipher = 105; break;
      case 83: cipher = 218; break;
      case 84: cipher = 55; break;
      case 85: cipher = 242; break;
      case 86: cipher = 113; break;
      case 87: cipher = 233; break;
      case 88: cipher = 133; break;
      case 89: cipher = 132; break;
      case 90: cipher = 229; break;
      case 91: cipher = 219; break;
      case 92: cipher = 35; break;
      case 93: cipher = 89; break;
      case 94: cipher = 228; break;
      case 95: cipher = 19; break;
      case 96: cipher = 90; break;
      case 97: cipher = 224; break;
      case 98: cipher = 115; break;
      case 99: cipher = 146; break;
      case 100: cipher = 86; break;
      case 101: cipher = 92; break;
      case 102: cipher = 178; break;
      case 103: cipher = 83; break;
      case 104: cipher = 0; break;
      case 105: cipher = 140; break;
      case 106: cipher = 123; break;
      case 107: cipher = 36; break;
      case 108: cipher = 117; break;
      case 109: cipher = 235; break;
      case 110: cipher = 81; break;
      case 111: cipher = 43; break;
      case 112: cipher = 161; break;
      case 113: cipher = 75; break;
      case 114: cipher = 97; break;
      case 115: cipher = 142; break;
      case 116: cipher = 195; break;
      case 117: cipher = 33; break;
      case 118: cipher = 137; break;
      case 119: cipher = 179; break;
      case 120: cipher = 220; break;
      case 121: cipher = 120; break;
      case 122: cipher = 212; break;
      case 123: cipher = 135; break;
      case 124: cipher = 22; break;
      case 125: cipher = 121; break;
      case 126: cipher = 100; break;
      case 127: cipher = 168; break;
      case 128: cipher = 165; break;
      case 129: cipher = 164; break;
      case 130: cipher = 202; break;
      case 131: cipher = 103; break;
      case 132: cipher = 21; break;
      case 133: cipher = 62; break;
      case 134: cipher = 226; break;
      case 135: cipher = 72; break;
      case 136: cipher = 88; break;
      case 137: cipher = 231; break;
      case 138: cipher = 158; break;
      case 139: cipher = 238; break;
      case 140: cipher = 38; break;
      case 141: cipher = 210; break;
      case 142: cipher = 40; break;
      case 143: cipher = 52; break;
      case 144: cipher = 198; break;
      case 145: cipher = 154; break;
      case 146: cipher = 173; break;
      case 147: cipher = 57; break;
      case 148: cipher = 3; break;
      case 149: cipher = 50; break;
      case 150: cipher = 134; break;
      case 151: cipher = 119; break;
      case 152: cipher = 174; break;
      case 153: cipher = 126; break;
      case 154: cipher = 32; break;
      case 155: cipher = 159; break;
      case 156: cipher = 54; break;
      case 157: cipher = 31; break;
      case 158: cipher = 118; break;
      case 159: cipher = 143; break;
      case 160: cipher = 160; break;
      case 161: cipher = 2; break;
      case 162: cipher = 94; break;
      case 163: cipher = 163; break;
      case 164: cipher = 170; break;
      case 165: cipher = 112; break;
      case 166: cipher = 79; break;
      case 167: cipher = 139; break;
      case 168: cipher = 27; break;
      case 169: cipher = 136; break;
      case 170: cipher = 129; break;
      case 171: cipher = 205; break;
      case 172: cipher = 68; break;
      case 173: cipher = 185; break;
      case 174: cipher = 28; break;
      case 175: cipher = 5; break;
      case 176: cipher = 206; break;
      case 177: cipher = 23; break;
      case 178: cipher = 1; break;
      case 179: cipher = 225; break;
      case 180: cipher = 73; break;
      case 181: cipher = 244; break;
      case 182: cipher = 8; break;
      case 183: cipher = 201; break;
      case 184: cipher = 59; break;
      case 185: cipher = 11; break;
      case 186: cipher = 25; break;
      case 187: cipher = 60; break;
      case 188: cipher = 69; break;
      case 189: cipher = 141; break;
      case 190: cipher = 130; break;
      case 191: cipher = 29; break;
      case 192: cipher = 241; break;
      case 193: cipher = 47; break;
      case 194: cipher = 125; break;
      case 195: cipher = 145; break;
      case 196: cipher = 248; break;
      case 197: cipher = 104; break;
      case 198: cipher = 144; break;
      case 199: cipher = 243; break;
      case 200: cipher = 237; break;
      case 201: cipher = 190; break;
      case 202: cipher = 63; break;
      case 203: cipher = 98; break;
      case 204: cipher = 17; break;
      case 205: cipher = 186; break;
      case 206: cipher = 131; break;
      case 207: cipher = 108; break;
      case 208: cipher = 191; break;
      case 209: cipher = 193; break;
      case 210: cipher = 203; break;
      case 211: cipher = 252; break;
      case 212: cipher = 44; break;
      case 213: cipher = 157; break;
      case 214: cipher = 128; break;
      case 215: cipher = 240; break;
      case 216: cipher = 156; break;
      case 217: cipher = 37; break;
      case 218: cipher = 162; break;
      case 219: cipher = 87; break;
      case 220: cipher = 106; break;
      case 221: cipher = 85; break;
      case 222: cipher = 116; break;
      case 223: cipher = 200; break;
      case 224: cipher = 184; break;
      case 225: cipher = 64; break;
      case 226: cipher = 221; break;
      case 227: cipher = 215; break;
      case 228: cipher = 34; break;
      case 229: cipher = 107; break;
      case 230: cipher = 151; break;
      case 231: cipher = 20; break;
      case 232: cipher = 207; break;
      case 233: cipher = 214; break;
      case 234: cipher = 13; break;
      case 235: cipher = 122; break;
      case 236: cipher = 6; break;
      case 237: cipher = 209; break;
      case 238: cipher = 65; break;
      case 239: cipher = 197; break;
      case 240: cipher = 189; break;
      case 241: cipher = 171; break;
      case 242: cipher = 56; break;
      case 243: cipher = 96; break;
      case 244: cipher = 181; break;
      case 245: cipher = 67; break;
      case 246: cipher = 199; break;
      case 247: cipher = 45; break;
      case 248: cipher = 30; break;
      case 249: cipher = 253; break;
      case 250: cipher = 124; break;
      case 251: cipher = 4; break;
      case 252: cipher = 114; break;
      case 253: cipher = 234; break;
      case 254: cipher = 95; break;
      default: cipher = 41; break;
      }
      int k1 = (salt ^ context) & 255;
      k1 -= cipher; if (k1 < 0) k1 += 256;
      int k2 = ((salt ^ context) & 65535) >>> 8;
      k2 -= cipher; if (k2 < 0) k2 += 256;
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] ^= k1; k1 = (k1 >>> 3 | k1 << 5) & 255; k1 ^= chars[i]; k1 &= 255;
        }
        else {
          chars[i] ^= k2; k2 = (k2 >>> 3 | k2 << 5) & 255; k2 ^= chars[i]; k2 &= 255;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
