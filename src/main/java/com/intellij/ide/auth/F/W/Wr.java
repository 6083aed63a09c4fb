package com.intellij.ide.auth.F.W;

import com.intellij.icons.AllIcons;
import com.intellij.ide.auth.F.Wd;
import com.intellij.ide.auth.F.n.Wg;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class Wr<T extends com.intellij.ide.auth.F.n.H> extends Wf<T> implements k {
    @NotNull
    private final Wd k;
    @NotNull
    private final JComponent v;
    @NotNull
    private final JComponent x;
    @NotNull
    private final Disposable T;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the string table: two packed strings made of length-prefixed, XOR-encoded chunks.
    static {
        String[] strings = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u000b';
        int position = -1;
        int chunkKey = 121;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 126;
                        break;
                    case 1:
                        mask = 99;
                        break;
                    case 2:
                        mask = 69;
                        break;
                    case 3:
                        mask = 40;
                        break;
                    case 4:
                        mask = 18;
                        break;
                    case 5:
                        mask = 111;
                        break;
                    default:
                        mask = 72;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (chunkKey ^ mask));
                i++;
            } while (i < chars.length);
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0012';
            position = -1;
            chunkKey = 60;
            secondPart = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[11];
    }

    Wr(@NotNull com.intellij.ide.auth.F.n.H presenter, @NotNull Wd textProvider, long key) throws IllegalAccessException {
        super((com.intellij.ide.auth.F.t) com.jetbrains.codeWithMe.model.StringTable.resolveField(6906041398169249972L, key).get(null),
                key ^ 0x79bfc890634cL, presenter);
        try {
            long titleKey = key ^ 0x46a4c6a06eb4L;
            long contentKey = key ^ 0x33c2c30a6631L;
            int contentKeyHigh = (int) (contentKey >>> 32);
            int contentKeyMiddle = (int) (contentKey << 32 >>> 48);
            int contentKeyLow = (int) (contentKey << 48 >>> 48);
            long backButtonKey = key ^ 0x599ae4840232L;
            int backButtonKeyHigh = (int) (backButtonKey >>> 32);
            int backButtonKeyMiddle = (int) (backButtonKey << 32 >>> 48);
            int backButtonKeyLow = (int) (backButtonKey << 48 >>> 48);
            long entriesKey = key ^ 0x4836791bfe33L;

            Object[] titleArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(titleKey);
            Method titleFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6798625336947855396L, key);
            JComponent title;
            try {
                title = (JComponent) titleFactory.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            v = title;
            Object[] contentArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(contentKeyHigh, (char) contentKeyMiddle,
                    (short) contentKeyLow);
            Method contentFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6798830631301020235L, key);
            JComponent content;
            try {
                content = (JComponent) contentFactory.invoke(null, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            x = content;
            T = Disposer.newDisposable();
            k = textProvider;
            ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(6798701972398803013L, key).get(this))
                    .setBorder(JBUI.Borders.empty(8, 40, 0, 40));
            ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(6798783662896914579L, key).get(this))
                    .setBorder(JBUI.Borders.empty(0, 4));
            GroupLayout groupLayout = new GroupLayout(this);
            setLayout(groupLayout);
            GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
            groupLayout.setHorizontalGroup(horizontalGroup);
            groupLayout.setVerticalGroup(verticalGroup);
            Object[] backButtonArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(backButtonKeyHigh, (char) backButtonKeyMiddle,
                    (short) backButtonKeyLow);
            Method backButtonSetup = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6799016317036134872L, key);
            try {
                backButtonSetup.invoke(this, backButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] entriesArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(entriesKey);
            Method entriesSetup = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6798894437957467145L, key);
            try {
                entriesSetup.invoke(this, entriesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontalGroup.addGap(JBUI.scale(4))
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(6798701972398803013L, key).get(this))
                    .addComponent((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(6798783662896914579L, key).get(this)))
                    .addGap(JBUI.scale(4));
            verticalGroup.addComponent((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(6798701972398803013L, key).get(this),
                    -1, -1, -2)
                    .addComponent((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(6798783662896914579L, key).get(this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    void A(long key) {
    }

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) com.jetbrains.codeWithMe.model.StringTable.resolveField(-8083337511626773680L, 11725975358497L)
                    .get(this));
            super.removeNotify();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void W_3(long key) {
        try {
            long refreshKey = key ^ 0x48f6e8018910L;
            com.intellij.ide.auth.F.n.H presenter = (com.intellij.ide.auth.F.n.H) com.jetbrains.codeWithMe.model.StringTable
                    .resolveField(-6398900160849344625L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(refreshKey);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6483762108469430647L, key);
            try {
                method.invoke(presenter, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    private static JComponent W_6(long key) {
        try {
            long panelKey = key ^ 0x1e9b099a41d2L;
            String flag = g.W();
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(panelKey);
            Method factory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3568665531117031678L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) factory.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key <= 0L) {
                return panel;
            }
            if (flag != null) {
                panel.setVisible(false);
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void N(int keyHigh, char keyMiddle, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long listenerKey = key ^ 0x760411b866e4L;
            com.intellij.ide.auth.F.n.H presenter = (com.intellij.ide.auth.F.n.H) com.jetbrains.codeWithMe.model.StringTable
                    .resolveField(6702129216989003199L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(6710358056213328704L, key)
                    .get(null), (Consumer<Runnable>) onBack -> {
                try {
                    long callbackKey = 96488724966053L;
                    long labelKey = callbackKey ^ 0x4fd54ccae001L;
                    int labelKeyHigh = (int) (labelKey >>> 32);
                    int labelKeyMiddle = (int) (labelKey << 32 >>> 48);
                    int labelKeyLow = (int) (labelKey << 48 >>> 48);
                    long buttonKey = callbackKey ^ 0x6b76756c11edL;
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                            .removeAll();
                    String flag = g.W();
                    GroupLayout groupLayout = new GroupLayout((JComponent) com.jetbrains.codeWithMe.model.StringTable
                            .resolveField(2978224920691965768L, callbackKey).get(this));
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                            .setLayout(groupLayout);
                    GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
                    GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
                    groupLayout.setHorizontalGroup(horizontalGroup);
                    groupLayout.setVerticalGroup(verticalGroup);
                    if (flag == null || onBack != null) {
                        if (flag != null) {
                            ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                                    .setVisible(true);
                        }
                        Object[] labelArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(labelKeyHigh,
                                decodeString(-2010351660 - -(char) -24751, 2010351660 - (char) -25677, (int) callbackKey),
                                (char) labelKeyMiddle, (short) labelKeyLow, new Object[0]);
                        Method labelFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3152839351776823996L, callbackKey);
                        Object label;
                        try {
                            label = labelFactory.invoke(null, labelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] buttonArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(label, buttonKey);
                        Method buttonFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(2997303616024921146L, callbackKey);
                        JButton button;
                        try {
                            button = (JButton) buttonFactory.invoke(this, buttonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        button.putClientProperty(decodeString(-2010351660 - -(char) -24752, -2010351660 - -(char) -21012,
                                (int) callbackKey), new JBColor(0x28000000, 0x33FFFFFF));
                        button.setIcon(AllIcons.Actions.Back);
                        button.addActionListener(event -> onBack.run());
                        horizontalGroup.addComponent(button);
                        verticalGroup.addComponent(button);
                        if (flag == null) {
                            ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                                    .setVisible(false);
                        }
                    } else {
                        ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                                .setVisible(false);
                    }
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                            .revalidate();
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(2978224920691965768L, callbackKey).get(this))
                            .repaint();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, listenerKey);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6772698739563134818L, key);
            try {
                method.invoke(presenter, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    private static JComponent n(int keyHigh, char keyMiddle, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long panelKey = key ^ 0x6bfd0c304957L;
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(panelKey);
            Method factory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4108134992910178427L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) factory.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void F(long key) {
        try {
            long listenerKey = key ^ 0x67a88c279ae5L;
            com.intellij.ide.auth.F.n.H presenter = (com.intellij.ide.auth.F.n.H) com.jetbrains.codeWithMe.model.StringTable
                    .resolveField(-6844434938054671938L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-6838356458216483884L,
                    key).get(null), (Consumer<Wg>) entry -> {
                try {
                    long callbackKey = 102121605160404L;
                    long viewKey = callbackKey ^ 0x6a3e8fed1cccL;
                    long stateKey = callbackKey ^ 0x166698d84265L;
                    int stateKeyHigh = (int) (stateKey >>> 32);
                    int stateKeyMiddle = (int) (stateKey << 32 >>> 48);
                    int stateKeyLow = (int) (stateKey << 48 >>> 48);
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(-2439198111017819921L, callbackKey).get(this))
                            .removeAll();
                    GroupLayout groupLayout = new GroupLayout((JComponent) com.jetbrains.codeWithMe.model.StringTable
                            .resolveField(-2439198111017819921L, callbackKey).get(this));
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(-2439198111017819921L, callbackKey).get(this))
                            .setLayout(groupLayout);
                    GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
                    String flag = g.W();
                    GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
                    groupLayout.setHorizontalGroup(horizontalGroup);
                    groupLayout.setVerticalGroup(verticalGroup);
                    if (flag == null) {
                        return;
                    }
                    if (entry != null) {
                        Object[] viewArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(entry, viewKey,
                                com.jetbrains.codeWithMe.model.StringTable.resolveField(-2438923977210763133L, callbackKey).get(this),
                                com.jetbrains.codeWithMe.model.StringTable.resolveField(-2438873920032327003L, callbackKey).get(this));
                        Method viewFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2411991891093332867L, callbackKey);
                        g view;
                        try {
                            view = (g) viewFactory.invoke(null, viewArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flag != null) {
                            if (view instanceof Q) {
                                Q extendedView = (Q) view;
                                Object[] stateArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(stateKeyHigh, true,
                                        (char) stateKeyMiddle, (short) stateKeyLow);
                                Method stateSetup = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2438760273563189582L, callbackKey);
                                try {
                                    stateSetup.invoke(extendedView, stateArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            horizontalGroup.addComponent(view, -1, -1, 32767);
                        }
                        verticalGroup.addComponent(view, -1, -1, 32767);
                    }
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(-2439198111017819921L, callbackKey).get(this))
                            .revalidate();
                    ((JComponent) com.jetbrains.codeWithMe.model.StringTable.resolveField(-2439198111017819921L, callbackKey).get(this))
                            .repaint();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, listenerKey);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6774429572151999645L, key);
            try {
                method.invoke(presenter, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(int id, int seed, int key) {
        int index = (id ^ key ^ 0x3d80) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 79;
                    break;
                case 1:
                    shift = 244;
                    break;
                case 2:
                    shift = 251;
                    break;
                case 3:
                    shift = 98;
                    break;
                case 4:
                    shift = 230;
                    break;
                case 5:
                    shift = 12;
                    break;
                case 6:
                    shift = 94;
                    break;
                case 7:
                    shift = 174;
                    break;
                case 8:
                    shift = 49;
                    break;
                case 9:
                    shift = 45;
                    break;
                case 10:
                    shift = 132;
                    break;
                case 11:
                    shift = 6;
                    break;
                case 12:
                    shift = 10;
                    break;
                case 13:
                    shift = 172;
                    break;
                case 14:
                    shift = 248;
                    break;
                case 15:
                    shift = 250;
                    break;
                case 16:
                    shift = 164;
                    break;
                case 17:
                    shift = 9;
                    break;
                case 18:
                    shift = 92;
                    break;
                case 19:
                    shift = 254;
                    break;
                case 20:
                    shift = 31;
                    break;
                case 21:
                    shift = 238;
                    break;
                case 22:
                    shift = 153;
                    break;
                case 23:
                    shift = 61;
                    break;
                case 24:
                    shift = 134;
                    break;
                case 25:
                    shift = 207;
                    break;
                case 26:
                    shift = 185;
                    break;
                case 27:
                    shift = 1;
                    break;
                case 28:
                    shift = 126;
                    break;
                case 29:
                    shift = 110;
                    break;
                case 30:
                    shift = 201;
                    break;
                case 31:
                    shift = 165;
                    break;
                case 32:
                    shift = 167;
                    break;
                case 33:
                    shift = 25;
                    break;
                case 34:
                    shift = 199;
                    break;
                case 35:
                    shift = 124;
                    break;
                case 36:
                    shift = 54;
                    break;
                case 37:
                    shift = 205;
                    break;
                case 38:
                    shift = 252;
                    break;
                case 39:
                    shift = 168;
                    break;
                case 40:
                    shift = 228;
                    break;
                case 41:
                    shift = 42;
                    break;
                case 42:
                    shift = 137;
                    break;
                case 43:
                    shift = 112;
                    break;
                case 44:
                    shift = 208;
                    break;
                case 45:
                    shift = 119;
                    break;
                case 46:
                    shift = 113;
                    break;
                case 47:
                    shift = 0;
                    break;
                case 48:
                    shift = 51;
                    break;
                case 49:
                    shift = 109;
                    break;
                case 50:
                    shift = 227;
                    break;
                case 51:
                    shift = 223;
                    break;
                case 52:
                    shift = 200;
                    break;
                case 53:
                    shift = 170;
                    break;
                case 54:
                    shift = 136;
                    break;
                case 55:
                    shift = 179;
                    break;
                case 56:
                    shift = 85;
                    break;
                case 57:
                    shift = 3;
                    break;
                case 58:
                    shift = 35;
                    break;
                case 59:
                    shift = 53;
                    break;
                case 60:
                    shift = 48;
                    break;
                case 61:
                    shift = 100;
                    break;
                case 62:
                    shift = 41;
                    break;
                case 63:
                    shift = 161;
                    break;
                case 64:
                    shift = 129;
                    break;
                case 65:
                    shift = 178;
                    break;
                case 66:
                    shift = 182;
                    break;
                case 67:
                    shift = 219;
                    break;
                case 68:
                    shift = 118;
                    break;
                case 69:
                    shift = 116;
                    break;
                case 70:
                    shift = 14;
                    break;
                case 71:
                    shift = 78;
                    break;
                case 72:
                    shift = 66;
                    break;
                case 73:
                    shift = 209;
                    break;
                case 74:
                    shift = 218;
                    break;
                case 75:
                    shift = 206;
                    break;
                case 76:
                    shift = 232;
                    break;
                case 77:
                    shift = 60;
                    break;
                case 78:
                    shift = 142;
                    break;
                case 79:
                    shift = 187;
                    break;
                case 80:
                    shift = 57;
                    break;
                case 81:
                    shift = 215;
                    break;
                case 82:
                    shift = 91;
                    break;
                case 83:
                    shift = 225;
                    break;
                case 84:
                    shift = 102;
                    break;
                case 85:
                    shift = 183;
                    break;
                case 86:
                    shift = 97;
                    break;
                case 87:
                    shift = 214;
                    break;
                case 88:
                    shift = 162;
                    break;
                case 89:
                    shift = 151;
                    break;
                case 90:
                    shift = 93;
                    break;
                case 91:
                    shift = 43;
                    break;
                case 92:
                    shift = 139;
                    break;
                case 93:
                    shift = 237;
                    break;
                case 94:
                    shift = 2;
                    break;
                case 95:
                    shift = 84;
                    break;
                case 96:
                    shift = 22;
                    break;
                case 97:
                    shift = 105;
                    break;
                case 98:
                    shift = 131;
                    break;
                case 99:
                    shift = 15;
                    break;
                case 100:
                    shift = 128;
                    break;
                case 101:
                    shift = 130;
                    break;
                case 102:
                    shift = 243;
                    break;
                case 103:
                    shift = 77;
                    break;
                case 104:
                    shift = 115;
                    break;
                case 105:
                    shift = 13;
                    break;
                case 106:
                    shift = 8;
                    break;
                case 107:
                    shift = 62;
                    break;
                case 108:
                    shift = 240;
                    break;
                case 109:
                    shift = 95;
                    break;
                case 110:
                    shift = 245;
                    break;
                case 111:
                    shift = 44;
                    break;
                case 112:
                    shift = 220;
                    break;
                case 113:
                    shift = 143;
                    break;
                case 114:
                    shift = 103;
                    break;
                case 115:
                    shift = 186;
                    break;
                case 116:
                    shift = 193;
                    break;
                case 117:
                    shift = 133;
                    break;
                case 118:
                    shift = 196;
                    break;
                case 119:
                    shift = 181;
                    break;
                case 120:
                    shift = 204;
                    break;
                case 121:
                    shift = 210;
                    break;
                case 122:
                    shift = 32;
                    break;
                case 123:
                    shift = 111;
                    break;
                case 124:
                    shift = 56;
                    break;
                case 125:
                    shift = 28;
                    break;
                case 126:
                    shift = 145;
                    break;
                case 127:
                    shift = 249;
                    break;
                case 128:
                    shift = 33;
                    break;
                case 129:
                    shift = 106;
                    break;
                case 130:
                    shift = 36;
                    break;
                case 131:
                    shift = 173;
                    break;
                case 132:
                    shift = 152;
                    break;
                case 133:
                    shift = 18;
                    break;
                case 134:
                    shift = 149;
                    break;
                case 135:
                    shift = 189;
                    break;
                case 136:
                    shift = 20;
                    break;
                case 137:
                    shift = 72;
                    break;
                case 138:
                    shift = 64;
                    break;
                case 139:
                    shift = 188;
                    break;
                case 140:
                    shift = 127;
                    break;
                case 141:
                    shift = 194;
                    break;
                case 142:
                    shift = 150;
                    break;
                case 143:
                    shift = 175;
                    break;
                case 144:
                    shift = 73;
                    break;
                case 145:
                    shift = 83;
                    break;
                case 146:
                    shift = 233;
                    break;
                case 147:
                    shift = 40;
                    break;
                case 148:
                    shift = 146;
                    break;
                case 149:
                    shift = 213;
                    break;
                case 150:
                    shift = 108;
                    break;
                case 151:
                    shift = 11;
                    break;
                case 152:
                    shift = 117;
                    break;
                case 153:
                    shift = 176;
                    break;
                case 154:
                    shift = 29;
                    break;
                case 155:
                    shift = 74;
                    break;
                case 156:
                    shift = 88;
                    break;
                case 157:
                    shift = 89;
                    break;
                case 158:
                    shift = 216;
                    break;
                case 159:
                    shift = 148;
                    break;
                case 160:
                    shift = 80;
                    break;
                case 161:
                    shift = 138;
                    break;
                case 162:
                    shift = 101;
                    break;
                case 163:
                    shift = 190;
                    break;
                case 164:
                    shift = 4;
                    break;
                case 165:
                    shift = 221;
                    break;
                case 166:
                    shift = 211;
                    break;
                case 167:
                    shift = 16;
                    break;
                case 168:
                    shift = 180;
                    break;
                case 169:
                    shift = 46;
                    break;
                case 170:
                    shift = 70;
                    break;
                case 171:
                    shift = 239;
                    break;
                case 172:
                    shift = 65;
                    break;
                case 173:
                    shift = 7;
                    break;
                case 174:
                    shift = 159;
                    break;
                case 175:
                    shift = 234;
                    break;
                case 176:
                    shift = 19;
                    break;
                case 177:
                    shift = 114;
                    break;
                case 178:
                    shift = 253;
                    break;
                case 179:
                    shift = 75;
                    break;
                case 180:
                    shift = 69;
                    break;
                case 181:
                    shift = 107;
                    break;
                case 182:
                    shift = 34;
                    break;
                case 183:
                    shift = 191;
                    break;
                case 184:
                    shift = 141;
                    break;
                case 185:
                    shift = 87;
                    break;
                case 186:
                    shift = 224;
                    break;
                case 187:
                    shift = 104;
                    break;
                case 188:
                    shift = 120;
                    break;
                case 189:
                    shift = 81;
                    break;
                case 190:
                    shift = 197;
                    break;
                case 191:
                    shift = 125;
                    break;
                case 192:
                    shift = 96;
                    break;
                case 193:
                    shift = 246;
                    break;
                case 194:
                    shift = 202;
                    break;
                case 195:
                    shift = 198;
                    break;
                case 196:
                    shift = 155;
                    break;
                case 197:
                    shift = 21;
                    break;
                case 198:
                    shift = 184;
                    break;
                case 199:
                    shift = 166;
                    break;
                case 200:
                    shift = 195;
                    break;
                case 201:
                    shift = 171;
                    break;
                case 202:
                    shift = 169;
                    break;
                case 203:
                    shift = 154;
                    break;
                case 204:
                    shift = 177;
                    break;
                case 205:
                    shift = 23;
                    break;
                case 206:
                    shift = 229;
                    break;
                case 207:
                    shift = 226;
                    break;
                case 208:
                    shift = 212;
                    break;
                case 209:
                    shift = 192;
                    break;
                case 210:
                    shift = 76;
                    break;
                case 211:
                    shift = 121;
                    break;
                case 212:
                    shift = 241;
                    break;
                case 213:
                    shift = 217;
                    break;
                case 214:
                    shift = 147;
                    break;
                case 215:
                    shift = 203;
                    break;
                case 216:
                    shift = 255;
                    break;
                case 217:
                    shift = 67;
                    break;
                case 218:
                    shift = 38;
                    break;
                case 219:
                    shift = 160;
                    break;
                case 220:
                    shift = 158;
                    break;
                case 221:
                    shift = 135;
                    break;
                case 222:
                    shift = 24;
                    break;
                case 223:
                    shift = 5;
                    break;
                case 224:
                    shift = 157;
                    break;
                case 225:
                    shift = 17;
                    break;
                case 226:
                    shift = 235;
                    break;
                case 227:
                    shift = 52;
                    break;
                case 228:
                    shift = 90;
                    break;
                case 229:
                    shift = 68;
                    break;
                case 230:
                    shift = 144;
                    break;
                case 231:
                    shift = 47;
                    break;
                case 232:
                    shift = 242;
                    break;
                case 233:
                    shift = 50;
                    break;
                case 234:
                    shift = 63;
                    break;
                case 235:
                    shift = 247;
                    break;
                case 236:
                    shift = 39;
                    break;
                case 237:
                    shift = 82;
                    break;
                case 238:
                    shift = 37;
                    break;
                case 239:
                    shift = 27;
                    break;
                case 240:
                    shift = 55;
                    break;
                case 241:
                    shift = 26;
                    break;
                case 242:
                    shift = 71;
                    break;
                case 243:
                    shift = 222;
                    break;
                case 244:
                    shift = 156;
                    break;
                case 245:
                    shift = 231;
                    break;
                case 246:
                    shift = 140;
                    break;
                case 247:
                    shift = 122;
                    break;
                case 248:
                    shift = 30;
                    break;
                case 249:
                    shift = 86;
                    break;
                case 250:
                    shift = 236;
                    break;
                case 251:
                    shift = 58;
                    break;
                case 252:
                    shift = 123;
                    break;
                case 253:
                    shift = 59;
                    break;
                case 254:
                    shift = 163;
                    break;
                default:
                    shift = 99;
                    break;
            }
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
