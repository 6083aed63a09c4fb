package com.intellij.ide.auth.F.W;

import com.intellij.ide.auth.F.Wd;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel whose members are reached reflectively; every method and field is looked up
 * by a hashed id together with the {@code l} key handed to the calling method.
 */
class t extends Q<com.intellij.ide.auth.F.n.v> {
    @NotNull
    private final Wd v;
    @NotNull
    private final com.intellij.ide.auth.R k;
    private static final String[] h;
    private static final String[] i;

    // Decodes the string table: two length-prefixed data blocks, each XOR-masked with its own key.
    static {
        String[] table = new String[11];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\r';
        int position = -1;
        int key = 32;
        boolean secondBlock = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 62;
                        break;
                    case 1:
                        mask = 77;
                        break;
                    case 2:
                        mask = 1;
                        break;
                    case 3:
                        mask = 9;
                        break;
                    case 4:
                        mask = 82;
                        break;
                    case 5:
                        mask = 123;
                        break;
                    default:
                        mask = 126;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (secondBlock) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            key = 18;
            secondBlock = true;
        }
        h = table;
        i = new String[11];
    }

    t(@NotNull long l, @NotNull com.intellij.ide.auth.F.n.v source, @NotNull Wd provider) {
        super(l ^ 0x21eaf757c026L, source);
        long ownerKey = l ^ 0x5c5cb64b5861L;
        long stateKey = l ^ 0x7d5324dc2ce4L;
        try {
            v = provider;
            Object[] ownerArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(ownerKey);
            Method ownerGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3853942151023917273L, l);
            Object owner;
            try {
                owner = ownerGetter.invoke(null, ownerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(stateKey);
            Method stateGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3858078641618755991L, l);
            com.intellij.ide.auth.R state;
            try {
                state = (com.intellij.ide.auth.R) stateGetter.invoke(owner, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            k = state;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    @NotNull
    JPanel W_7(long l) {
        try {
            long factoryKey = l ^ 0x64bfc79e262fL;
            long listenerKey = l ^ 0x131efd986d9fL;
            Object[] factoryArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(factoryKey);
            Method factory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6231583581818140419L, l);
            JBPanel panel;
            try {
                panel = (JBPanel) factory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Rebuild the panel whenever one of the three observed properties changes.
            com.intellij.ide.auth.F.n.v firstModel = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(6231251362991404740L,
                    l).get(this);
            Object[] firstArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(6237121467702885477L,
                    l).get(null), (Consumer<com.intellij.ide.auth.F.n.o>) handle -> {
                try {
                    long rebuildKey = 45063701240857L;
                    Object[] rebuildArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(panel, rebuildKey ^ 0x1b59a64c9380L);
                    Method rebuild = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6924383846365629635L, rebuildKey);
                    try {
                        rebuild.invoke(this, rebuildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, listenerKey);
            Method firstBind = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6234688893837734937L, l);
            try {
                firstBind.invoke(firstModel, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.auth.F.n.v secondModel = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(6231251362991404740L,
                    l).get(this);
            Object[] secondArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(6240721240908249220L,
                    l).get(null), (Consumer<com.intellij.ide.n.b>) client -> {
                try {
                    long rebuildKey = 106422865068530L;
                    Object[] rebuildArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(panel, rebuildKey ^ 0x536f12ba8e6bL);
                    Method rebuild = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9075617866600255786L, rebuildKey);
                    try {
                        rebuild.invoke(this, rebuildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, listenerKey);
            Method secondBind = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6234688893837734937L, l);
            try {
                secondBind.invoke(secondModel, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.auth.F.n.v thirdModel = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(6231251362991404740L,
                    l).get(this);
            Object[] thirdArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(6271077572367336186L,
                    l).get(null), (Consumer<Boolean>) enabled -> {
                try {
                    long rebuildKey = 28808066535606L;
                    Object[] rebuildArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(panel, rebuildKey ^ 0x2996f5399f2fL);
                    Method rebuild = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7833845132706611310L, rebuildKey);
                    try {
                        rebuild.invoke(this, rebuildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, listenerKey);
            Method thirdBind = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6234688893837734937L, l);
            try {
                thirdBind.invoke(thirdModel, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void W_8(@NotNull JPanel panel, long l) {
        try {
            long readKey = l ^ 0x54f1d7405767L;
            long contentKey = l ^ 0x6afd0a106336L;
            int contentKeyHigh = (int) (contentKey >>> 32);
            int contentKeyMiddle = (int) (contentKey << 32 >>> 48);
            int contentKeyLow = (int) (contentKey << 48 >>> 48);
            long presenterKey = l ^ 0x26b975b0a22L;
            long clientKey = l ^ 0x1bd8da276f9L;
            long fontKey = l ^ 0x528efa3034e7L;
            long thirdStepKey = l ^ 0x94091ca5340L;
            int thirdStepHigh = (int) (thirdStepKey >>> 32);
            int thirdStepMiddle = (int) (thirdStepKey << 32 >>> 48);
            int thirdStepLow = (int) (thirdStepKey << 48 >>> 48);
            long fourthStepKey = l ^ 0x7060d7e6861dL;
            int fourthStepHigh = (int) (fourthStepKey >>> 32);
            int fourthStepMiddle = (int) (fourthStepKey << 32 >>> 48);
            int fourthStepLow = (int) (fourthStepKey << 48 >>> 48);
            long componentKey = l ^ 0x5e9e664ba8b2L;
            long firstTextKey = l ^ 0x3b8369a7c9fcL;
            long buttonKey = l ^ 0xf126eea34d1L;
            long secondTextKey = l ^ 0x4fb8009ba496L;

            com.intellij.ide.auth.F.n.v handleModel = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(937191106473110972L,
                    l).get(this);
            Object[] handleArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1006269385815222045L,
                    l).get(null), readKey);
            Method handleGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1008240551413036195L, l);
            Object handleValue;
            try {
                handleValue = handleGetter.invoke(handleModel, handleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.auth.F.n.o handle = (com.intellij.ide.auth.F.n.o) handleValue;
            com.intellij.ide.auth.F.n.v clientModel = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(937191106473110972L,
                    l).get(this);
            Object[] clientArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1000703630747853820L, l)
                    .get(null), readKey);
            Method clientGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1008240551413036195L, l);
            Object clientValue;
            try {
                clientValue = clientGetter.invoke(clientModel, clientArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.n.b client = (com.intellij.ide.n.b) clientValue;
            com.intellij.ide.auth.F.n.v enabledModel = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(937191106473110972L,
                    l).get(this);
            Object[] enabledArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(900473164661168514L, l)
                    .get(null), readKey);
            Method enabledGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1008240551413036195L, l);
            Object enabledValue;
            try {
                enabledValue = enabledGetter.invoke(enabledModel, enabledArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Boolean enabled = (Boolean) enabledValue;
            Object[] contentArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(contentKeyHigh, (char) contentKeyMiddle,
                    (short) contentKeyLow);
            Method contentGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1002361656232806687L, l);
            Object contentValue;
            try {
                contentValue = contentGetter.invoke(handle, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.W.n.W content = (com.intellij.W.n.W) contentValue;
            if (content == null) {
                return;
            }
            panel.removeAll();

            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            // Builds the text component through a chain of builder calls.
            f presenter = new f(presenterKey, (Wd) com.jetbrains.codeWithMe.model.StringTable.resolveField(892899854077368214L, l).get(this));
            Object[] clientStepArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(client, clientKey);
            Method clientStep = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(908357256474174666L, l);
            Object afterClient;
            try {
                afterClient = clientStep.invoke(presenter, clientStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fontStepArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(fontKey, JBFont.regular().biggerOn(7.0F));
            Method fontStep = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(892966397884789299L, l);
            Object afterFont;
            try {
                afterFont = fontStep.invoke(afterClient, fontStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] thirdStepArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(thirdStepHigh, (char) thirdStepMiddle,
                    (short) thirdStepLow);
            Method thirdStep = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(892985993865294656L, l);
            Object afterThird;
            try {
                afterThird = thirdStep.invoke(afterFont, thirdStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fourthStepArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(fourthStepHigh, (char) fourthStepMiddle,
                    (short) fourthStepLow);
            Method fourthStep = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(893081021040310604L, l);
            Object afterFourth;
            try {
                afterFourth = fourthStep.invoke(afterThird, fourthStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] componentArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(content, componentKey, true);
            Method componentFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(907699458529395607L, l);
            JComponent text;
            try {
                text = (JComponent) componentFactory.invoke(afterFourth, componentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            horizontalGroup.addComponent(text);
            verticalGroup.addComponent(text).addGap(JBUI.scale(18));

            if (enabled) {
                Object firstTexts = com.jetbrains.codeWithMe.model.StringTable.resolveField(892551925282532260L, l).get(this);
                Object[] firstTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(firstTextKey, client);
                Method firstTextGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1043538564878733752L, l);
                Object firstText;
                try {
                    firstText = firstTextGetter.invoke(firstTexts, firstTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] firstButtonArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(firstText, buttonKey);
                Method firstButtonFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(911112123884429574L, l);
                JButton confirmButton;
                try {
                    confirmButton = (JButton) firstButtonFactory.invoke(this, firstButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                confirmButton.addActionListener(event -> {
                    try {
                        long actionKey = 126041804895497L;
                        long callKey = actionKey ^ 0xd5aad63933aL;
                        com.intellij.ide.auth.F.n.v model = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(-607472067640109268L,
                                actionKey).get(this);
                        Object[] actionArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(callKey);
                        Method action = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-650964415343899163L, actionKey);
                        try {
                            action.invoke(model, actionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                });
                Object secondTexts = com.jetbrains.codeWithMe.model.StringTable.resolveField(892551925282532260L, l).get(this);
                Object[] secondTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(secondTextKey, client);
                Method secondTextGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1043701066403717666L, l);
                Object secondText;
                try {
                    secondText = secondTextGetter.invoke(secondTexts, secondTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] secondButtonArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(secondText, buttonKey);
                Method secondButtonFactory = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(911112123884429574L, l);
                JButton denyButton;
                try {
                    denyButton = (JButton) secondButtonFactory.invoke(this, secondButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Asks for confirmation before acting on the second button.
                denyButton.addActionListener(event -> {
                    try {
                        long actionKey = 113558957640835L;
                        Object[] actionArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(client, actionKey ^ 0x573ea0254b6fL);
                        Method action = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3495577652369157921L, actionKey);
                        try {
                            action.invoke(this, actionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                });

                horizontalGroup.addGroup(layout.createSequentialGroup()
                        .addComponent(confirmButton)
                        .addGap(JBUI.scale(16))
                        .addComponent(denyButton)
                );
                verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(confirmButton)
                        .addComponent(denyButton)
                );
            }

            panel.revalidate();
            panel.repaint();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void W(@Nullable com.intellij.ide.n.b client, long l) {
        try {
            long readKey = l ^ 0x5722e59adf12L;
            long yesTextKey = l ^ 0x215f4b76a986L;
            long noTextKey = l ^ 0x35319abfe09bL;
            long titleKey = l ^ 0x2f2f09002348L;
            long messageKey = l ^ 0x785527c893b1L;
            long defaultYesKey = l ^ 0x4c6b32412ce3L;
            long defaultNoKey = l ^ 0x286265964d48L;
            int defaultNoHigh = (int) (defaultNoKey >>> 32);
            int defaultNoMiddle = (int) (defaultNoKey << 32 >>> 48);
            int defaultNoLow = (int) (defaultNoKey << 48 >>> 48);
            long actionKey = l ^ 0x1b6f9f7da8a7L;

            com.intellij.ide.auth.F.n.v model = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(-8830272940073900599L,
                    l).get(this);
            Object[] subjectArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-8829891039676172770L,
                    l).get(null), readKey);
            Method subjectGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8824523490682684202L, l);
            Object subjectValue;
            try {
                subjectValue = subjectGetter.invoke(model, subjectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String subject = (String) subjectValue;

            Object texts = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8928394041849748527L, l).get(this);
            Object[] yesTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(client, yesTextKey);
            Method yesTextGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8930629662364740511L, l);
            String yesText;
            try {
                yesText = (String) yesTextGetter.invoke(texts, yesTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object noTexts = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8928394041849748527L, l).get(this);
            Object[] noTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(noTextKey, client);
            Method noTextGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8930550203684546478L, l);
            String noText;
            try {
                noText = (String) noTextGetter.invoke(noTexts, noTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object titleTexts = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8928394041849748527L, l).get(this);
            Object[] titleArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(titleKey, client);
            Method titleGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8786742469191429373L, l);
            String title;
            try {
                title = (String) titleGetter.invoke(titleTexts, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object messageTexts = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8928394041849748527L, l).get(this);
            Object[] messageArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(client, messageKey, subject);
            Method messageGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8786729694184539519L, l);
            String message;
            try {
                message = (String) messageGetter.invoke(messageTexts, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);

            // Falls back to default button texts when none are provided.
            String yesButtonText = yesText;
            if (yesButtonText == null) {
                Object defaultTexts = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8928394041849748527L, l).get(this);
                Object[] defaultYesArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(defaultYesKey, client);
                Method defaultYesGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8786809552933082537L, l);
                try {
                    yesButtonText = (String) defaultYesGetter.invoke(defaultTexts, defaultYesArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            MessageDialogBuilder.YesNo withYes = dialog.yesText(yesButtonText);

            String noButtonText = noText;
            if (noButtonText == null) {
                Object[] defaultNoArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(defaultNoHigh,
                        d(1586340210 + (char) -29036, -1586340210 + -(char) -18267, (int) l), (char) defaultNoMiddle,
                        (short) defaultNoLow, new Object[0]);
                Method defaultNoGetter = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8752669903361972235L, l);
                try {
                    noButtonText = (String) defaultNoGetter.invoke(null, defaultNoArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            MessageDialogBuilder.YesNo withNo = withYes.noText(noButtonText);
            if (withNo.ask(this)) {
                com.intellij.ide.auth.F.n.v target = (com.intellij.ide.auth.F.n.v) com.jetbrains.codeWithMe.model.StringTable.resolveField(-8830272940073900599L,
                        l).get(this);
                Object[] actionArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(actionKey);
                Method action = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8930478890010428065L, l);
                try {
                    action.invoke(target, actionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decrypts the table entry selected by the given keys and caches the result.
    private static String d(int id, int keyPart, int seed) {
        int slot = (id ^ seed ^ 0xffffb7ea) & 0xffff;
        if (t.i[slot] == null) {
            char[] chars = h[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 188;
                    break;
                case 1:
                    offset = 65;
                    break;
                case 2:
                    offset = 57;
                    break;
                case 3:
                    offset = 2;
                    break;
                case 4:
                    offset = 213;
                    break;
                case 5:
                    offset = 170;
                    break;
                case 6:
                    offset = 149;
                    break;
                case 7:
                    offset = 214;
                    break;
                case 8:
                    offset = 122;
                    break;
                case 9:
                    offset = 110;
                    break;
                case 10:
                    offset = 88;
                    break;
                case 11:
                    offset = 143;
                    break;
                case 12:
                    offset = 219;
                    break;
                case 13:
                    offset = 27;
                    break;
                case 14:
                    offset = 172;
                    break;
                case 15:
                    offset = 103;
                    break;
                case 16:
                    offset = 116;
                    break;
                case 17:
                    offset = 227;
                    break;
                case 18:
                    offset = 237;
                    break;
                case 19:
                    offset = 41;
                    break;
                case 20:
                    offset = 220;
                    break;
                case 21:
                    offset = 101;
                    break;
                case 22:
                    offset = 233;
                    break;
                case 23:
                    offset = 190;
                    break;
                case 24:
                    offset = 102;
                    break;
                case 25:
                    offset = 12;
                    break;
                case 26:
                    offset = 140;
                    break;
                case 27:
                    offset = 22;
                    break;
                case 28:
                    offset = 23;
                    break;
                case 29:
                    offset = 239;
                    break;
                case 30:
                    offset = 178;
                    break;
                case 31:
                    offset = 126;
                    break;
                case 32:
                    offset = 121;
                    break;
                case 33:
                    offset = 189;
                    break;
                case 34:
                    offset = 135;
                    break;
                case 35:
                    offset = 3;
                    break;
                case 36:
                    offset = 198;
                    break;
                case 37:
                    offset = 146;
                    break;
                case 38:
                    offset = 108;
                    break;
                case 39:
                    offset = 97;
                    break;
                case 40:
                    offset = 245;
                    break;
                case 41:
                    offset = 106;
                    break;
                case 42:
                    offset = 31;
                    break;
                case 43:
                    offset = 222;
                    break;
                case 44:
                    offset = 52;
                    break;
                case 45:
                    offset = 42;
                    break;
                case 46:
                    offset = 48;
                    break;
                case 47:
                    offset = 17;
                    break;
                case 48:
                    offset = 38;
                    break;
                case 49:
                    offset = 45;
                    break;
                case 50:
                    offset = 141;
                    break;
                case 51:
                    offset = 130;
                    break;
                case 52:
                    offset = 244;
                    break;
                case 53:
                    offset = 193;
                    break;
                case 54:
                    offset = 39;
                    break;
                case 55:
                    offset = 44;
                    break;
                case 56:
                    offset = 154;
                    break;
                case 57:
                    offset = 171;
                    break;
                case 58:
                    offset = 246;
                    break;
                case 59:
                    offset = 73;
                    break;
                case 60:
                    offset = 133;
                    break;
                case 61:
                    offset = 187;
                    break;
                case 62:
                    offset = 0;
                    break;
                case 63:
                    offset = 67;
                    break;
                case 64:
                    offset = 191;
                    break;
                case 65:
                    offset = 212;
                    break;
                case 66:
                    offset = 136;
                    break;
                case 67:
                    offset = 11;
                    break;
                case 68:
                    offset = 8;
                    break;
                case 69:
                    offset = 200;
                    break;
                case 70:
                    offset = 128;
                    break;
                case 71:
                    offset = 6;
                    break;
                case 72:
                    offset = 36;
                    break;
                case 73:
                    offset = 114;
                    break;
                case 74:
                    offset = 157;
                    break;
                case 75:
                    offset = 30;
                    break;
                case 76:
                    offset = 145;
                    break;
                case 77:
                    offset = 231;
                    break;
                case 78:
                    offset = 37;
                    break;
                case 79:
                    offset = 229;
                    break;
                case 80:
                    offset = 185;
                    break;
                case 81:
                    offset = 131;
                    break;
                case 82:
                    offset = 55;
                    break;
                case 83:
                    offset = 242;
                    break;
                case 84:
                    offset = 29;
                    break;
                case 85:
                    offset = 158;
                    break;
                case 86:
                    offset = 132;
                    break;
                case 87:
                    offset = 194;
                    break;
                case 88:
                    offset = 165;
                    break;
                case 89:
                    offset = 183;
                    break;
                case 90:
                    offset = 92;
                    break;
                case 91:
                    offset = 13;
                    break;
                case 92:
                    offset = 18;
                    break;
                case 93:
                    offset = 34;
                    break;
                case 94:
                    offset = 209;
                    break;
                case 95:
                    offset = 77;
                    break;
                case 96:
                    offset = 93;
                    break;
                case 97:
                    offset = 160;
                    break;
                case 98:
                    offset = 144;
                    break;
                case 99:
                    offset = 118;
                    break;
                case 100:
                    offset = 1;
                    break;
                case 101:
                    offset = 204;
                    break;
                case 102:
                    offset = 46;
                    break;
                case 103:
                    offset = 147;
                    break;
                case 104:
                    offset = 71;
                    break;
                case 105:
                    offset = 60;
                    break;
                case 106:
                    offset = 9;
                    break;
                case 107:
                    offset = 129;
                    break;
                case 108:
                    offset = 236;
                    break;
                case 109:
                    offset = 119;
                    break;
                case 110:
                    offset = 54;
                    break;
                case 111:
                    offset = 235;
                    break;
                case 112:
                    offset = 21;
                    break;
                case 113:
                    offset = 255;
                    break;
                case 114:
                    offset = 95;
                    break;
                case 115:
                    offset = 80;
                    break;
                case 116:
                    offset = 192;
                    break;
                case 117:
                    offset = 120;
                    break;
                case 118:
                    offset = 241;
                    break;
                case 119:
                    offset = 49;
                    break;
                case 120:
                    offset = 168;
                    break;
                case 121:
                    offset = 163;
                    break;
                case 122:
                    offset = 69;
                    break;
                case 123:
                    offset = 16;
                    break;
                case 124:
                    offset = 202;
                    break;
                case 125:
                    offset = 83;
                    break;
                case 126:
                    offset = 125;
                    break;
                case 127:
                    offset = 62;
                    break;
                case 128:
                    offset = 195;
                    break;
                case 129:
                    offset = 234;
                    break;
                case 130:
                    offset = 14;
                    break;
                case 131:
                    offset = 59;
                    break;
                case 132:
                    offset = 115;
                    break;
                case 133:
                    offset = 5;
                    break;
                case 134:
                    offset = 152;
                    break;
                case 135:
                    offset = 201;
                    break;
                case 136:
                    offset = 99;
                    break;
                case 137:
                    offset = 240;
                    break;
                case 138:
                    offset = 86;
                    break;
                case 139:
                    offset = 162;
                    break;
                case 140:
                    offset = 153;
                    break;
                case 141:
                    offset = 58;
                    break;
                case 142:
                    offset = 32;
                    break;
                case 143:
                    offset = 177;
                    break;
                case 144:
                    offset = 61;
                    break;
                case 145:
                    offset = 47;
                    break;
                case 146:
                    offset = 216;
                    break;
                case 147:
                    offset = 210;
                    break;
                case 148:
                    offset = 104;
                    break;
                case 149:
                    offset = 82;
                    break;
                case 150:
                    offset = 78;
                    break;
                case 151:
                    offset = 199;
                    break;
                case 152:
                    offset = 109;
                    break;
                case 153:
                    offset = 89;
                    break;
                case 154:
                    offset = 151;
                    break;
                case 155:
                    offset = 134;
                    break;
                case 156:
                    offset = 117;
                    break;
                case 157:
                    offset = 161;
                    break;
                case 158:
                    offset = 127;
                    break;
                case 159:
                    offset = 24;
                    break;
                case 160:
                    offset = 254;
                    break;
                case 161:
                    offset = 75;
                    break;
                case 162:
                    offset = 184;
                    break;
                case 163:
                    offset = 252;
                    break;
                case 164:
                    offset = 25;
                    break;
                case 165:
                    offset = 225;
                    break;
                case 166:
                    offset = 207;
                    break;
                case 167:
                    offset = 100;
                    break;
                case 168:
                    offset = 111;
                    break;
                case 169:
                    offset = 43;
                    break;
                case 170:
                    offset = 155;
                    break;
                case 171:
                    offset = 248;
                    break;
                case 172:
                    offset = 182;
                    break;
                case 173:
                    offset = 238;
                    break;
                case 174:
                    offset = 223;
                    break;
                case 175:
                    offset = 53;
                    break;
                case 176:
                    offset = 51;
                    break;
                case 177:
                    offset = 186;
                    break;
                case 178:
                    offset = 107;
                    break;
                case 179:
                    offset = 197;
                    break;
                case 180:
                    offset = 150;
                    break;
                case 181:
                    offset = 63;
                    break;
                case 182:
                    offset = 217;
                    break;
                case 183:
                    offset = 179;
                    break;
                case 184:
                    offset = 159;
                    break;
                case 185:
                    offset = 113;
                    break;
                case 186:
                    offset = 196;
                    break;
                case 187:
                    offset = 205;
                    break;
                case 188:
                    offset = 98;
                    break;
                case 189:
                    offset = 249;
                    break;
                case 190:
                    offset = 87;
                    break;
                case 191:
                    offset = 230;
                    break;
                case 192:
                    offset = 164;
                    break;
                case 193:
                    offset = 221;
                    break;
                case 194:
                    offset = 66;
                    break;
                case 195:
                    offset = 142;
                    break;
                case 196:
                    offset = 91;
                    break;
                case 197:
                    offset = 203;
                    break;
                case 198:
                    offset = 175;
                    break;
                case 199:
                    offset = 70;
                    break;
                case 200:
                    offset = 26;
                    break;
                case 201:
                    offset = 96;
                    break;
                case 202:
                    offset = 79;
                    break;
                case 203:
                    offset = 84;
                    break;
                case 204:
                    offset = 68;
                    break;
                case 205:
                    offset = 7;
                    break;
                case 206:
                    offset = 35;
                    break;
                case 207:
                    offset = 250;
                    break;
                case 208:
                    offset = 173;
                    break;
                case 209:
                    offset = 81;
                    break;
                case 210:
                    offset = 224;
                    break;
                case 211:
                    offset = 253;
                    break;
                case 212:
                    offset = 243;
                    break;
                case 213:
                    offset = 64;
                    break;
                case 214:
                    offset = 15;
                    break;
                case 215:
                    offset = 94;
                    break;
                case 216:
                    offset = 211;
                    break;
                case 217:
                    offset = 105;
                    break;
                case 218:
                    offset = 10;
                    break;
                case 219:
                    offset = 138;
                    break;
                case 220:
                    offset = 180;
                    break;
                case 221:
                    offset = 228;
                    break;
                case 222:
                    offset = 208;
                    break;
                case 223:
                    offset = 148;
                    break;
                case 224:
                    offset = 56;
                    break;
                case 225:
                    offset = 40;
                    break;
                case 226:
                    offset = 85;
                    break;
                case 227:
                    offset = 74;
                    break;
                case 228:
                    offset = 90;
                    break;
                case 229:
                    offset = 232;
                    break;
                case 230:
                    offset = 174;
                    break;
                case 231:
                    offset = 20;
                    break;
                case 232:
                    offset = 112;
                    break;
                case 233:
                    offset = 33;
                    break;
                case 234:
                    offset = 226;
                    break;
                case 235:
                    offset = 181;
                    break;
                case 236:
                    offset = 137;
                    break;
                case 237:
                    offset = 76;
                    break;
                case 238:
                    offset = 215;
                    break;
                case 239:
                    offset = 4;
                    break;
                case 240:
                    offset = 206;
                    break;
                case 241:
                    offset = 139;
                    break;
                case 242:
                    offset = 124;
                    break;
                case 243:
                    offset = 247;
                    break;
                case 244:
                    offset = 19;
                    break;
                case 245:
                    offset = 72;
                    break;
                case 246:
                    offset = 166;
                    break;
                case 247:
                    offset = 50;
                    break;
                case 248:
                    offset = 28;
                    break;
                case 249:
                    offset = 156;
                    break;
                case 250:
                    offset = 218;
                    break;
                case 251:
                    offset = 176;
                    break;
                case 252:
                    offset = 169;
                    break;
                case 253:
                    offset = 167;
                    break;
                case 254:
                    offset = 123;
                    break;
                default:
                    offset = 251;
                    break;
            }
            int mixed;
            int evenKey = ((mixed = keyPart ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                char c = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            t.i[slot] = new String(chars).intern();
        }
        return t.i[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
