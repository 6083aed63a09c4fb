package com.intellij.ide.confirm;

import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.TextProvider;
import com.intellij.ide.browser.remote.ClientModel;
import com.intellij.ide.browser.remote.EntryHandler;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ClientListPanel extends BasePanel<ClientModel> implements ClientPanelContract {

  private final @NotNull DefaultListModel<ClientId2> listModel = new DefaultListModel<>();

  private final @NotNull ClientList list;
  private final @NotNull TextProvider settings;
  private final @NotNull JPanel panel;
  private final @NotNull Disposable disposable;
  
  ClientListPanel(@NotNull ClientModel model,
                  @NotNull ClientContext actions,
                  @NotNull TextProvider settings,
                  long n) throws IllegalAccessException {
    super((ActionHost) StringTable.resolveField(-2267991141617065429L, n).get(null),
          n ^ 0x6579f673dceaL,
          model);

    if (model == null) checkArgument(0);
    if (actions == null) checkArgument(1);
    if (settings == null) checkArgument(2);

    try {
      JBPanel contentPanel;
      try {
        contentPanel = (JBPanel) StringTable.resolveMethod(-2264140704812203540L, n).invoke(null, StringTable.packArgs(n ^ 0x44f9f1d990c0L));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.panel = contentPanel;
      this.disposable = Disposer.newDisposable();
      this.settings = settings;
      this.list = new ClientList(n ^ 0x47660434c302L, (DefaultListModel) StringTable.resolveField(-2187650429560210077L, n).get(this), actions);

      try {
        StringTable.resolveMethod(-2264612615940533963L, n).invoke(
            null, StringTable.packArgs(n ^ 0x5cceb8b7be8bL, StringTable.resolveField(-2187730527813180823L, n).get(this)));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ((ClientList) StringTable.resolveField(-2187730527813180823L, n).get(this)).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ((ClientList) StringTable.resolveField(-2187730527813180823L, n).get(this)).setExpandableItemsEnabled(true);
      AccessibleContext accessibleContext = ((ClientList) StringTable.resolveField(-2187730527813180823L, n).get(this)).getAccessibleContext();
      long labelKey = n ^ 0x43b677b228aaL;
      String header;
      try {
        header = (String) StringTable.resolveMethod(-2059782423041867241L, n).invoke(null,
            StringTable.packArgs((int) (labelKey >>> 32),
                             decodeString(1286189910 + 23059, 1286189910 + (char) -32713, (int) n),
                             (char) (int) (labelKey << 32 >>> 48), (short) (int) (labelKey << 48 >>> 48), new Object[0]));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      accessibleContext.setAccessibleName(header);
      JScrollPane scroll;
      try {
        scroll = (JScrollPane) StringTable.resolveMethod(-2236839762469346587L, n).invoke(
            null, StringTable.packArgs(StringTable.resolveField(-2187730527813180823L, n).get(this), n ^ 0x2f8150ccd4f9L));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      scroll.setBorder(JBUI.Borders.compound(
              JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1),
              JBUI.Borders.emptyTop(4))
      );

      ((JPanel) StringTable.resolveField(-2188502844058664837L, n).get(this)).setBorder(JBUI.Borders.compound(
              JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0),
              JBUI.Borders.emptyRight(20))
      );

      GroupLayout groupLayout = new GroupLayout((JPanel)this);
      setLayout(groupLayout);

      ParallelGroup verticalGroup;
      SequentialGroup horizontalGroup;
      groupLayout.setHorizontalGroup(horizontalGroup = groupLayout.createSequentialGroup());
      groupLayout.setVerticalGroup(verticalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING));

      horizontalGroup.addComponent(scroll, -2, -2, -2).
              addComponent((JPanel) StringTable.resolveField(-2188502844058664837L, n).get(this));

      verticalGroup.addComponent(scroll)
              .addComponent((JPanel) StringTable.resolveField(-2188502844058664837L, n).get(this));

      ListSelectionModel selectionModel = ((ClientList) StringTable.resolveField(-2187730527813180823L, n).get(this)).getSelectionModel();
      ListSelectionListener listener = event -> {
        try {
          long key = 41527128411546L;
          try {
            StringTable.resolveMethod(-3462477573399661159L, key).invoke(model,
                StringTable.packArgs(key ^ 0x1779f931899dL,
                                 StringTable.resolveField(-3557023154428320600L, key).get(null),
                                 ((ClientList) StringTable.resolveField(-3587151413890527747L, key).get(this)).getSelectedValue()));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      selectionModel.addListSelectionListener(listener);

      try {
        StringTable.resolveMethod(-2276234526541561098L, n).invoke(
            model,
            StringTable.packArgs(StringTable.resolveField(-2218269997243379073L, n).get(null),
                             (Consumer<List>) entries -> {
                               try {
                                 long key = 136011134270164L;
                                 long packed = key ^ 0x28514bb78f61L;
                                 String token = Resources.resolve();
                                 List current = entries;
                                 // a missing list is replaced by the one the lookup supplies
                                 if (token != null && current == null) {
                                   try {
                                     current = (List) StringTable.resolveMethod(-340770058676345617L, key).invoke(null, StringTable.packArgs());
                                   } catch (InvocationTargetException e) {
                                     throw e.getTargetException();
                                   }
                                 }
                                 try {
                                   StringTable.resolveMethod(-469876460461642099L, key).invoke(
                                       ClientListPanel.this,
                                       StringTable.packArgs(current, (int) (packed >>> 32), (char) (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48)));
                                 } catch (InvocationTargetException e) {
                                   throw e.getTargetException();
                                 }
                               } catch (Throwable t) {
                                 throw rethrow(t);
                               }
                             },
                             n ^ 0x3358cbdfdb70L)
        );
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        StringTable.resolveMethod(-2276234526541561098L, n).invoke(
                model,
                StringTable.packArgs(StringTable.resolveField(-2218422836637414596L, n).get(null),
                                 (Consumer<ClientId2>) (final ClientId2 clientId) -> {
                                   try {
                                     long key = 94938333633760L;
                                     long packed = key ^ 0x9adcbad94e4L;
                                     try {
                                       StringTable.resolveMethod(-2355306586058043120L, key).invoke(
                                               ClientListPanel.this,
                                               StringTable.packArgs((int) (packed >>> 32), clientId,
                                                                (char) (int) (packed << 32 >>> 48),
                                                                (short) (int) (packed << 48 >>> 48)));
                                     } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                     }
                                   } catch (Throwable t) {
                                     throw rethrow(t);
                                   }
                                 },
                                 n ^ 0x3358cbdfdb70L)
        );
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        StringTable.resolveMethod(-2276234526541561098L, n).invoke(
                model,
                StringTable.packArgs(StringTable.resolveField(-2218350516321909071L, n).get(null),
                                 (Consumer<EntryHandler>) handler -> {
                                   try {
                                     long key = 18748087694613L;
                                     try {
                                       StringTable.resolveMethod(8555414164548414755L, key).invoke(
                                               ClientListPanel.this,
                                               StringTable.packArgs(key ^ 0x299b1e8f533cL, handler));
                                     } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                     }
                                   } catch (Throwable t) {
                                     throw rethrow(t);
                                   }
                                 },
                                 n ^ 0x3358cbdfdb70L)
        );
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) StringTable.resolveField(1213563913673758647L, 11136088216440L).get(this));
      super.removeNotify();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void onUpdate(final long n) {
    try {
      long seed = n ^ 0x48f6e8018910L;
      ClientModel model = (ClientModel) StringTable.resolveField(-6398900160849344625L, n).get(this);
      try {
        StringTable.resolveMethod(-6483762108469430647L, n).invoke(model, StringTable.packArgs(seed));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void updateList(@NotNull final List list, final int high, final char mid, final short low) {
    try {
      final long seed = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
      String token = Resources.resolve();
      Object selected = list;
      if (token != null) {
        if (selected == null) {
          try {
            StringTable.resolveMethod(8510506822605756595L, seed).invoke(null, StringTable.packArgs(3));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ClientModel model = (ClientModel) StringTable.resolveField(8587786283126314896L, seed).get(this);
        try {
          selected = StringTable.resolveMethod(8633854823891291791L, seed).invoke(model,
              StringTable.packArgs(StringTable.resolveField(8542656070813310087L, seed).get(null), seed ^ 0x34b6800b2d4bL));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ClientId2 current = (ClientId2) selected;

      ((DefaultListModel) StringTable.resolveField(8509815129915828952L, seed).get(this)).clear();
      ((DefaultListModel) StringTable.resolveField(8509815129915828952L, seed).get(this)).addAll(list);
      Object listComponent = StringTable.resolveField(8509717442293888466L, seed).get(this);
      try {
        StringTable.resolveMethod(8510416574076115920L, seed).invoke(listComponent, StringTable.packArgs(seed ^ 0x61bc6aef4208L));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // keeps the previous selection when the new list still holds it, otherwise selects the first entry
      Object value = current;
      boolean skipFirst;
      select:
      {
        if (high <= 0) {
          skipFirst = (Boolean) value;
          break select;
        }
        if (value != null) {
          try {
            skipFirst = (Boolean) StringTable.resolveMethod(8628804981858570925L, seed).invoke(list, StringTable.packArgs(current));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (token == null || mid <= '\0') {
            break select;
          }
          if (skipFirst) {
            ((ClientList) StringTable.resolveField(8509717442293888466L, seed).get(this)).setSelectedValue(current, true);
            return;
          }
        }
        try {
          skipFirst = (Boolean) StringTable.resolveMethod(8370378950752977871L, seed).invoke(list, StringTable.packArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!skipFirst) {
        ((ClientList) StringTable.resolveField(8509717442293888466L, seed).get(this)).setSelectedIndex(0);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void selectItem(@Nullable int high, @Nullable ClientId2 clientId, char mid, short low) {
    try {
      final long seed = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
      if (clientId != null) {
        ((ClientList) StringTable.resolveField(5452059226269829219L, seed).get(this)).setSelectedValue(clientId, true);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void rebuildLayout(@Nullable long n, @Nullable EntryHandler handler) {
    try {
      long seed = n ^ 0xe49b986e731L;
      ((JPanel) StringTable.resolveField(2704274646793077852L, n).get(this)).removeAll();
      GroupLayout groupLayout = new GroupLayout((JPanel) StringTable.resolveField(2704274646793077852L, n).get(this));
      String token = Resources.resolve();
      ((JPanel) StringTable.resolveField(2704274646793077852L, n).get(this)).setLayout(groupLayout);

      SequentialGroup horizontalGroup;
      groupLayout.setHorizontalGroup(horizontalGroup = groupLayout.createSequentialGroup());
      SequentialGroup verticalGroup;
      groupLayout.setVerticalGroup(verticalGroup = groupLayout.createSequentialGroup());
      horizontalGroup.addGap(JBUI.scale(20));
      verticalGroup.addGap(JBUI.scale(20));

      if (token == null) {
        return;
      }
      Object target = handler;
      if (n > 0L) {
        if (target != null) {
          Resources entryPanel;
          try {
            entryPanel = (Resources) StringTable.resolveMethod(2700900082716878720L, n).invoke(
                    null,
                    StringTable.packArgs(handler, seed,
                                     StringTable.resolveField(2704033373946780830L, n).get(this),
                                     StringTable.resolveField(2703922593399890662L, n).get(this))
            );
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          horizontalGroup.addComponent(entryPanel);
          verticalGroup.addComponent(entryPanel);
        }

        verticalGroup.addGap(JBUI.scale(8));
        ((JPanel) StringTable.resolveField(2704274646793077852L, n).get(this)).revalidate();
        target = StringTable.resolveField(2704274646793077852L, n).get(this);
      }

      ((JPanel) target).repaint();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  void onShow(long n) {
  }

  // Decodes the string stored in the given slot and caches the result.
  private static String decodeString(final int index, final int key, final int mask) {
    final int slot = (index ^ mask ^ 0xffffef67) & 0xFFFF;
    if (decodedStrings[slot] == null) {
      final char[] charArray = encodedStrings[slot].toCharArray();

      char base;
      switch (charArray[0] & 0xff) {
        case 0: { base = 162; break; }
        case 1: { base = 99; break; }
        case 2: { base = 207; break; }
        case 3: { base = 146; break; }
        case 4: { base = 173; break; }
        case 5: { base = 176; break; }
        case 6: { base = 139; break; }
        case 7: { base = 27; break; }
        case 8: { base = 127; break; }
        case 9: { base = 196; break; }
        case 10: { base = 174; break; }
        case 11: { base = 228; break; }
        case 12: { base = 79; break; }
        case 13: { base = 198; break; }
        case 14: { base = 181; break; }
        case 15: { base = 59; break; }
        case 16: { base = 10; break; }
        case 17: { base = 244; break; }
        case 18: { base = 123; break; }
        case 19: { base = 225; break; }
        case 20: { base = 213; break; }
        case 21: { base = 82; break; }
        case 22: { base = 165; break; }
        case 23: { base = 100; break; }
        case 24: { base = 197; break; }
        case 25: { base = 29; break; }
        case 26: { base = 23; break; }
        case 27: { base = 104; break; }
        case 28: { base = 175; break; }
        case 29: { base = 231; break; }
        case 30: { base = 167; break; }
        case 31: { base = 45; break; }
        case 32: { base = 53; break; }
        case 33: { base = 7; break; }
        case 34: { base = 31; break; }
        case 35: { base = 5; break; }
        case 36: { base = 46; break; }
        case 37: { base = 209; break; }
        case 38: { base = 169; break; }
        case 39: { base = 227; break; }
        case 40: { base = 96; break; }
        case 41: { base = 3; break; }
        case 42: { base = 147; break; }
        case 43: { base = 202; break; }
        case 44: { base = 203; break; }
        case 45: { base = 125; break; }
        case 46: { base = 43; break; }
        case 47: { base = 55; break; }
        case 48: { base = 111; break; }
        case 49: { base = 136; break; }
        case 50: { base = 91; break; }
        case 51: { base = 199; break; }
        case 52: { base = 204; break; }
        case 53: { base = 60; break; }
        case 54: { base = 189; break; }
        case 55: { base = 249; break; }
        case 56: { base = 247; break; }
        case 57: { base = 66; break; }
        case 58: { base = 63; break; }
        case 59: { base = 122; break; }
        case 60: { base = 234; break; }
        case 61: { base = 47; break; }
        case 62: { base = 158; break; }
        case 63: { base = 138; break; }
        case 64: { base = 230; break; }
        case 65: { base = 57; break; }
        case 66: { base = 81; break; }
        case 67: { base = 42; break; }
        case 68: { base = 177; break; }
        case 69: { base = 229; break; }
        case 70: { base = 34; break; }
        case 71: { base = 9; break; }
        case 72: { base = 217; break; }
        case 73: { base = 83; break; }
        case 74: { base = 77; break; }
        case 75: { base = 87; break; }
        case 76: { base = 54; break; }
        case 77: { base = 36; break; }
        case 78: { base = 154; break; }
        case 79: { base = 113; break; }
        case 80: { base = 201; break; }
        case 81: { base = 2; break; }
        case 82: { base = 192; break; }
        case 83: { base = 172; break; }
        case 84: { base = 143; break; }
        case 85: { base = 32; break; }
        case 86: { base = 97; break; }
        case 87: { base = 151; break; }
        case 88: { base = 65; break; }
        case 89: { base = 48; break; }
        case 90: { base = 11; break; }
        case 91: { base = 18; break; }
        case 92: { base = 171; break; }
        case 93: { base = 153; break; }
        case 94: { base = 250; break; }
        case 95: { base = 126; break; }
        case 96: { base = 101; break; }
        case 97: { base = 24; break; }
        case 98: { base = 109; break; }
        case 99: { base = 179; break; }
        case 100: { base = 21; break; }
        case 101: { base = 35; break; }
        case 102: { base = 132; break; }
        case 103: { base = 131; break; }
        case 104: { base = 222; break; }
        case 105: { base = 49; break; }
        case 106: { base = 226; break; }
        case 107: { base = 41; break; }
        case 108: { base = 193; break; }
        case 109: { base = 103; break; }
        case 110: { base = 254; break; }
        case 111: { base = 58; break; }
        case 112: { base = 25; break; }
        case 113: { base = 200; break; }
        case 114: { base = 140; break; }
        case 115: { base = 161; break; }
        case 116: { base = 194; break; }
        case 117: { base = 71; break; }
        case 118: { base = 206; break; }
        case 119: { base = 26; break; }
        case 120: { base = 178; break; }
        case 121: { base = 67; break; }
        case 122: { base = 70; break; }
        case 123: { base = 183; break; }
        case 124: { base = 155; break; }
        case 125: { base = 164; break; }
        case 126: { base = 251; break; }
        case 127: { base = 117; break; }
        case 128: { base = 12; break; }
        case 129: { base = 95; break; }
        case 130: { base = 255; break; }
        case 131: { base = 145; break; }
        case 132: { base = 252; break; }
        case 133: { base = 148; break; }
        case 134: { base = 6; break; }
        case 135: { base = 107; break; }
        case 136: { base = 33; break; }
        case 137: { base = 124; break; }
        case 138: { base = 185; break; }
        case 139: { base = 210; break; }
        case 140: { base = 129; break; }
        case 141: { base = 237; break; }
        case 142: { base = 78; break; }
        case 143: { base = 236; break; }
        case 144: { base = 17; break; }
        case 145: { base = 223; break; }
        case 146: { base = 92; break; }
        case 147: { base = 191; break; }
        case 148: { base = 156; break; }
        case 149: { base = 159; break; }
        case 150: { base = 22; break; }
        case 151: { base = 15; break; }
        case 152: { base = 128; break; }
        case 153: { base = 0; break; }
        case 154: { base = 215; break; }
        case 155: { base = 112; break; }
        case 156: { base = 13; break; }
        case 157: { base = 187; break; }
        case 158: { base = 114; break; }
        case 159: { base = 243; break; }
        case 160: { base = 141; break; }
        case 161: { base = 221; break; }
        case 162: { base = 102; break; }
        case 163: { base = 205; break; }
        case 164: { base = 184; break; }
        case 165: { base = 150; break; }
        case 166: { base = 211; break; }
        case 167: { base = 149; break; }
        case 168: { base = 212; break; }
        case 169: { base = 134; break; }
        case 170: { base = 61; break; }
        case 171: { base = 241; break; }
        case 172: { base = 240; break; }
        case 173: { base = 106; break; }
        case 174: { base = 188; break; }
        case 175: { base = 62; break; }
        case 176: { base = 121; break; }
        case 177: { base = 190; break; }
        case 178: { base = 105; break; }
        case 179: { base = 98; break; }
        case 180: { base = 186; break; }
        case 181: { base = 214; break; }
        case 182: { base = 19; break; }
        case 183: { base = 163; break; }
        case 184: { base = 220; break; }
        case 185: { base = 142; break; }
        case 186: { base = 44; break; }
        case 187: { base = 74; break; }
        case 188: { base = 168; break; }
        case 189: { base = 16; break; }
        case 190: { base = 135; break; }
        case 191: { base = 86; break; }
        case 192: { base = 89; break; }
        case 193: { base = 144; break; }
        case 194: { base = 4; break; }
        case 195: { base = 233; break; }
        case 196: { base = 253; break; }
        case 197: { base = 208; break; }
        case 198: { base = 170; break; }
        case 199: { base = 84; break; }
        case 200: { base = 245; break; }
        case 201: { base = 180; break; }
        case 202: { base = 130; break; }
        case 203: { base = 119; break; }
        case 204: { base = 30; break; }
        case 205: { base = 160; break; }
        case 206: { base = 248; break; }
        case 207: { base = 85; break; }
        case 208: { base = 224; break; }
        case 209: { base = 137; break; }
        case 210: { base = 68; break; }
        case 211: { base = 246; break; }
        case 212: { base = 239; break; }
        case 213: { base = 118; break; }
        case 214: { base = 1; break; }
        case 215: { base = 218; break; }
        case 216: { base = 64; break; }
        case 217: { base = 232; break; }
        case 218: { base = 56; break; }
        case 219: { base = 51; break; }
        case 220: { base = 90; break; }
        case 221: { base = 166; break; }
        case 222: { base = 72; break; }
        case 223: { base = 238; break; }
        case 224: { base = 20; break; }
        case 225: { base = 157; break; }
        case 226: { base = 69; break; }
        case 227: { base = 88; break; }
        case 228: { base = 133; break; }
        case 229: { base = 28; break; }
        case 230: { base = 73; break; }
        case 231: { base = 195; break; }
        case 232: { base = 52; break; }
        case 233: { base = 39; break; }
        case 234: { base = 76; break; }
        case 235: { base = 115; break; }
        case 236: { base = 110; break; }
        case 237: { base = 242; break; }
        case 238: { base = 216; break; }
        case 239: { base = 14; break; }
        case 240: { base = 182; break; }
        case 241: { base = 37; break; }
        case 242: { base = 93; break; }
        case 243: { base = 80; break; }
        case 244: { base = 235; break; }
        case 245: { base = 116; break; }
        case 246: { base = 219; break; }
        case 247: { base = 75; break; }
        case 248: { base = 50; break; }
        case 249: { base = 120; break; }
        case 250: { base = 40; break; }
        case 251: { base = 152; break; }
        case 252: { base = 94; break; }
        case 253: { base = 8; break; }
        case 254: { base = 108; break; }
        default: {
          base = '&';
          break;
        }
      }
      
      final int offset = base;
      final int combined = key ^ mask;
      int evenKey = (combined & 0xFF) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xFFFF) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < charArray.length; ++i) {
        final char original = charArray[i];
        if (i % 2 == 0) {
          charArray[i] = (char) (original ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
        }
        else {
          charArray[i] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
        }
      }
      decodedStrings[slot] = new String(charArray).intern();
    }
    return decodedStrings[slot];
  }
  
  private static void checkArgument(final int n) {
    final long seed = 12490195178139L;
    final String token = Resources.resolve();
    final String template = decodeString(-430302810 - -25687, 430302810 + 5002, (int) seed);
    final Object[] args = new Object[3];

    if (token != null) {
      switch (n) {
        case 1: {
          args[0] = decodeString(-430302810 - -25689, -430302810 - -25615, (int) seed);
          break;
        }
        case 2: {
          args[0] = decodeString(-430302810 - -25682, 430302810 + 4246, (int) seed);
          break;
        }
        case 3: {
          args[0] = decodeString(-430302810 - -25683, 430302810 - 19483, (int) seed);
          break;
        }
        default: {
          args[0] = decodeString(-430302810 - -25688, -430302810 - -22463, (int) seed);
          break;
        }
      }
    }
    args[1] = decodeString(-430302810 - -25684, -430302810 - 247, (int) seed);
    if (token != null) {
      switch (n) {
        case 3: {
          args[2] = decodeString(-430302810 - -25678, -430302810 - -3058, (int) seed);
          break;
        }
        default: {
          args[2] = decodeString(-430302810 - -25685, 430302810 - 22851, (int) seed);
          break;
        }
      }
    }
    throw new IllegalArgumentException(String.format(template, args));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  private static final String[] encodedStrings;
  
  private static final String[] decodedStrings;

  // Builds the encoded string table from the packed data.
  static {
    final String[] strings = new String[9];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '"';
    int position = -1;
    chunks:
    while (true) {
      int key = 19;
      ++position;
      String chunk = data.substring(position, position + chunkLength);
      int section = -1;
      while (true) {
        final char[] chars = chunk.toCharArray();
        final int length = chars.length;
        int j = 0;
        boolean atEnd = length > 1;
        while (true) {
          if (atEnd) {
            if (length <= j) {
              final String intern = new String(chars).intern();
              switch (section) {
                case 0: {
                  strings[count++] = intern;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  break chunks;
                }
                default: {
                  strings[count++] = intern;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
                }
              }
              key = 126;
              ++position;
              chunk = data.substring(position, position + chunkLength);
              section = 0;
              break;
            }
            atEnd = false;
            continue;
          }
          int currentKey = key;
          int target = j;
          while (true) {
            final char original = chars[target];
            int mask;
            switch (j % 7) {
              case 0: {
                mask = 12;
                break;
              }
              case 1: {
                mask = 25;
                break;
              }
              case 2: {
                mask = 82;
                break;
              }
              case 3: {
                mask = 57;
                break;
              }
              case 4: {
                mask = 30;
                break;
              }
              case 5: {
                mask = 84;
                break;
              }
              default: {
                mask = 25;
                break;
              }
            }
            chars[target] = (char) (original ^ (currentKey ^ mask));
            ++j;
            if (key != 0) {
              atEnd = true;
              break;
            }
            currentKey = key;
            target = key;
          }
        }
      }
    }
    encodedStrings = strings;
    decodedStrings = new String[9];
  }
}
