/*
 * Builds the panel of a license dialog where a server address is typed into a text field, checked
 * through buttons and watched while a request runs, and keeps the field, the buttons and a loading
 * overlay in step with a LicenseDialogState. The constructor lays out the components and then
 * subscribes two listeners on the state: one reads server text from a Handle and feeds it back
 * into the panel, the other records two boolean results from a Pair of handles, and both finish by
 * calling refresh methods on the panel. Fields are read and methods are called through
 * StringTable.resolveField and resolveMethod, each with a numeric id and a long key, and most keys
 * passed on are the caller's key XOR a constant. updateServer and setServerText each hold a
 * boolean guard while they run, so a call that arrives during an update returns at once. Visible
 * text comes from decodeString, which decodes entries of a table built by the static initializer
 * and caches them.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.license.Marker;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.license.dialogs.StateHolder;
import com.intellij.ide.browser.remote.Handle;
import com.intellij.ide.browser.remote.LicenseDialogState;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;
import com.jetbrains.codeWithMe.model.StringTable;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseServerPanel extends Resources<LicenseDialogState> {
    /**
     * Holder created once per panel and never reassigned.
     */
    @NotNull
    private final StateHolder stateHolder = new StateHolder();
    /**
     * Built by an instance factory whose callback calls state.startCheck() on every click; right
     * after this assignment the constructor disables a button it reads back by reflection.
     */
    @NotNull
    private final JButton checkButton;
    /**
     * Marked nullable because the cancel factory's result is stored without a null test;
     * updateButtons checks one button field for null and skips it when it is null.
     */
    @Nullable
    private final JButton cancelButton;
    /**
     * Built by the same reflective factory and key as stopButton; only the text passed in differs.
     */
    @NotNull
    private final JButton browseButton;
    /**
     * Built like browseButton; the constructor disables a button it reads back by reflection right
     * after this assignment.
     */
    @NotNull
    private final JButton stopButton;
    /**
     * Text field 30 columns wide for the server address. Its document gets a listener created with
     * this panel, and setServerText writes into a JBTextField field while its guard is held.
     */
    @NotNull
    private final JBTextField serverField;
    /**
     * Built by a static factory that takes only a key.
     */
    @NotNull
    private final JButton helpButton;
    /**
     * Wraps the content panel. Its component is the only child added to this panel, and
     * updateLoading starts or stops its overlay when the busy state changes.
     */
    @NotNull
    private final LoadingDecorator loadingDecorator;
    /**
     * These boolean fields are written and read by reflection from the listeners and update
     * methods. updateLoading ORs up to three of them into a busy state and compares it with a
     * stored loading flag, while updateServer and setServerText each keep a guard set for as long
     * as their update runs.
     */
    private boolean checkInProgress;
    private boolean loading;
    private boolean connected;
    private boolean serverValid;
    private boolean changingText;
    private boolean updatingServer;
    private boolean busy;
    /**
     * Filled once by the static initializer. decodeString indexes it with the slot it derives from
     * its arguments.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache with one entry per table slot. An entry is null until decodeString first decodes that
     * slot and stores the interned result.
     */
    private static final String[] decodedStrings;

    // Builds the table of encrypted strings that decodeString reads from.
    static {
        // Sixteen slots, the same size as the decodedStrings cache. count is the next free slot
        // and goes up by one for each chunk decoded, across both passes.
        String[] table = new String[16];
        int count = 0;
        // Each pass walks a packed text of chunks. The first chunk's length is given here
        // directly, and every later chunk is a length char followed by that many encoded chars.
        String packed = "";
        int packedLength = ""
                .length();
        // Length of the first chunk (0x18, which is 24). Later lengths are read from the packed
        // text itself.
        char chunkLength = '\u0018';
        // Starts at -1 so the increment before each substring moves to 0 for the first chunk, and
        // past the length char for every later chunk.
        int offset = -1;
        decode: while (true) {
            // The first pass XORs with seed 90. The second pass, set up further down, uses 30.
            int seed = 90;
            offset++;
            // The chunk runs from offset for chunkLength chars. Each chunk is decoded into a fresh
            // char array.
            String chunk = packed.substring(offset, offset + chunkLength);
            // stage -1 marks the first pass. The switch on currentStage sends the end of each
            // chunk to the branch for its pass, and stage becomes 0 when the second pass starts.
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mixKey = seed;
                int pending;
                // pending chooses the next step: 1 tests for the end of the chunk and 0 decodes
                // one more char. A chunk of two or more chars starts with the end test, which
                // fails and clears pending, so both starts decode char 0 next.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = mixKey;
                        limit = limitCopy;
                        // The chunk is finished once charIndex reaches its length. The chars
                        // decoded in place are interned and stored in the next table slot.
                        if (limitCopy <= charIndex) {
                            String decoded = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentStage) {
                                // Second pass. If another chunk follows, its length is read and
                                // the code leaves the switch to decode it with seed 30. When this
                                // text runs out, the table is published, the 16-entry cache is
                                // allocated and the initializer ends.
                                case 0:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = table;
                                    decodedStrings = new String[16];
                                    break decode;
                                // First pass. If another chunk follows, control jumps back to the
                                // decode label, which resets seed to 90 and skips the length char.
                                // When the first text runs out, the second packed text and its
                                // first chunk length replace it, and control falls through to the
                                // second-pass setup.
                                default:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue decode;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0018';
                                    offset = -1;
                                    break;
                            }
                            // Shared setup for the next second-pass chunk: seed 30, move past the
                            // length char (or from -1 to 0 for the first chunk), set stage 0, then
                            // leave the char loop so the stage loop starts again with fresh
                            // copies.
                            seed = 30;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyValue = mixKey;
                    char[] target = buffer;
                    int targetIndex = charIndex;
                    while (true) {
                        char[] targetCopy = target;
                        int indexCopy = targetIndex;
                        int valueCopy = keyValue;
                        char current = target[targetIndex];
                        int mask;
                        // The mask comes from seven fixed values chosen by the position modulo 7.
                        // Position 9, for example, gives 9 % 7 = 2 and uses the third value.
                        switch (charIndex % 7) {
                            case 0:
                                mask = 54;
                                break;
                            case 1:
                                mask = 99;
                                break;
                            case 2:
                                mask = 15;
                                break;
                            case 3:
                                mask = 108;
                                break;
                            case 4:
                                mask = 85;
                                break;
                            case 5:
                                mask = 100;
                                break;
                            default:
                                mask = 62;
                                break;
                        }
                        // Decodes the char in place by XOR with the pass seed XOR the position's
                        // mask. The same buffer later becomes the interned string.
                        targetCopy[indexCopy] = (char) (current ^ (valueCopy ^ mask));
                        charIndex++;
                        // mixKey holds the seed, which is 90 or 30, so this branch is taken after
                        // every char and control goes back to the end test. The reset lines below
                        // run only when the seed is zero.
                        if (mixKey != 0) {
                            pending = 1;
                            break;
                        }
                        keyValue = mixKey;
                        target = buffer;
                        targetIndex = mixKey;
                    }
                }
            }
        }
    }

    /**
     * The three key parts are packed by packKey into one 48-bit key. The superclass gets that key
     * XOR a constant, and each local key below is the same key XOR its own constant, handed to the
     * one callee that uses it.
     */
    LicenseServerPanel(@NotNull ActionHost actionHost, @NotNull int keyHigh, @NotNull LicenseDialogState state,
            char keyMiddle, @NotNull Disposable disposable, short keyLow) {
        // The argument checks run inside the super call so they precede the superclass constructor.
        super(checkArguments(actionHost, state, disposable), packKey(keyHigh, keyMiddle, keyLow) ^ 0x3e473c497e6eL);
        // Computed again after super because no local can be declared before the super call.
        // packKey gives the same value both times.
        long key = packKey(keyHigh, keyMiddle, keyLow);
        // Each XOR below gives one callee its own key. Changing a constant changes only the key
        // that callee receives.
        long layoutKey = key ^ 0x5128d087a624L;
        long messageKey = key ^ 0x7a09155c4fadL;
        // Splits messageKey into the three parts the message method takes, reversing packKey: bits
        // 32 and up, bits 16 to 31, and the low 16 bits. For 0x1_0002_0003 the parts are 1, 2 and
        // 3.
        int messageKeyHigh = (int) (messageKey >>> 32);
        int messageKeyMiddle = (int) (messageKey << 32 >>> 48);
        int messageKeyLow = (int) (messageKey << 48 >>> 48);
        long textFieldKey = key ^ 0x6571da59d98cL;
        long checkButtonKey = key ^ 0x522ea964fc60L;
        long cancelButtonKey = key ^ 0x23570850885eL;
        long actionButtonKey = key ^ 0x5eaa2cfabe41L;
        long helpButtonKey = key ^ 0x7bef9b6b7362L;
        long rowKey = key ^ 0x750382271422L;
        long fieldSetupKey = key ^ 0x744a997dc6edL;
        long serverListenerKey = key ^ 0xae7a931bc77L;
        long statusListenerKey = key ^ 0x4923bbfb3b26L;
        // Same split for the status listener key, which the subscription receives as an int, a
        // char and a short.
        int statusKeyHigh = (int) (statusListenerKey >>> 32);
        int statusKeyMiddle = (int) (statusListenerKey << 32 >>> 48);
        int statusKeyLow = (int) (statusListenerKey << 48 >>> 48);
        // Looked up once here and tested against null near the end of the constructor.
        String flag = Resources.resolve();
        try {
            // The content panel comes from a static factory called by reflection with a
            // GridBagLayout and layoutKey. Its layout is replaced by a GroupLayout further down.
            Object[] panelArgs = StringTable.packArgs(new GridBagLayout(), layoutKey);
            Method createPanel = StringTable.resolveMethod(-8678004134676241587L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            JBPanel content = panel;
            // A 1x1 grid makes the decorator's component, the panel's only child, fill the whole
            // panel.
            setLayout(new GridLayout(1, 1));
            // Assigned before the reflective read below, which expects the field to be set
            // already. 300 is the LoadingDecorator start delay in milliseconds.
            loadingDecorator = new LoadingDecorator(content, disposable, 300);
            // Reads a LoadingDecorator field back by reflection straight after the assignment,
            // then gives it its loading text.
            LoadingDecorator decorator = (LoadingDecorator) StringTable.resolveField(-8721328245114405380L, key)
                    .get(this);
            // Every visible text is fetched the same way. The three messageKey parts, a string
            // from decodeString and an empty varargs array go to one static message method, and
            // the result is cast to String. decodeString's slot depends on (int) key, so a
            // different key picks a different table entry.
            Object[] loadingTextArgs = StringTable.packArgs(messageKeyHigh, decodeString(-776196540 - 17277, -776196540 - 22617, (int) key),
                    (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
            Method loadingMessage = StringTable.resolveMethod(-8904435102246673136L, key);
            String loadingText;
            try {
                loadingText = (String) loadingMessage.invoke(null, loadingTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            decorator.setLoadingText(loadingText);
            // The decorator's component, not the content panel itself, is what goes into this
            // panel, so the overlay can cover the content.
            add(((LoadingDecorator) StringTable.resolveField(-8721328245114405380L, key).get(this))
                    .getComponent());
            // The horizontal and vertical sequential groups are created and installed first, then
            // filled once every component exists.
            GroupLayout layout = new GroupLayout(content);
            content.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object[] labelTextArgs = StringTable.packArgs(messageKeyHigh, decodeString(-776196540 - 17278, 776196540 + 18645, (int) key),
                    (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
            Method labelMessage = StringTable.resolveMethod(-8904435102246673136L, key);
            String labelText;
            try {
                labelText = (String) labelMessage.invoke(null, labelTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The label text is fetched the same way as the loading text.
            JLabel label = new JLabel(labelText);
            // Must be assigned before the reflective reads of a JBTextField field that follow; a
            // read before this point would return null.
            serverField = new JBTextField(30);
            // Static setup call that receives textFieldKey and the text field read back by
            // reflection.
            Object[] fieldArgs = StringTable.packArgs(textFieldKey,
                    StringTable.resolveField(-8721712417392782228L, key).get(this));
            Method prepareField = StringTable.resolveMethod(-8676954974278552014L, key);
            try {
                prepareField.invoke(null, fieldArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The empty text is drawn inside the field only while the field holds no text.
            StatusText emptyText = ((JBTextField) StringTable.resolveField(-8721712417392782228L, key).get(this))
                    .getEmptyText();
            Object[] emptyTextArgs = StringTable.packArgs(messageKeyHigh, decodeString(-776196540 - 17279, 776196540 + 25044, (int) key),
                    (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
            Method emptyTextMessage = StringTable.resolveMethod(-8904435102246673136L, key);
            String emptyTextValue;
            try {
                emptyTextValue = (String) emptyTextMessage.invoke(null, emptyTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            emptyText.setText(emptyTextValue);
            // Binds the label to the field, so the label's mnemonic and accessible name refer to
            // it.
            label.setLabelFor((JBTextField) StringTable.resolveField(-8721712417392782228L, key).get(this));
            Object[] checkTextArgs = StringTable.packArgs(messageKeyHigh, decodeString(-776196540 - 17280, 776196540 + 27202, (int) key),
                    (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
            Method checkTextMessage = StringTable.resolveMethod(-8904435102246673136L, key);
            // Kept as Object because it goes straight to the check factory without being used
            // here.
            Object checkText;
            try {
                checkText = checkTextMessage.invoke(null, checkTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // A static check on the state object runs before the callback that captures state is
            // built.
            Object[] stateArgs = StringTable.packArgs(state);
            Method requireState = StringTable.resolveMethod(-8680199887951274624L, key);
            try {
                requireState.invoke(null, stateArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The check factory is an instance method, so it is invoked on this. It receives
            // checkButtonKey, the text, and a Runnable that calls state.startCheck() each time it
            // runs.
            Object[] checkArgs = StringTable.packArgs(checkButtonKey, checkText, (Runnable) () -> state.startCheck());
            Method createCheck = StringTable.resolveMethod(-8788416105064262652L, key);
            JButton check;
            try {
                check = (JButton) createCheck.invoke(this, checkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.checkButton = check;
            ((JButton) StringTable.resolveField(-8721782856442314844L, key).get(this)).setEnabled(false);
            // The cancel factory takes only a key.
            Object[] cancelArgs = StringTable.packArgs(cancelButtonKey);
            Method createCancel = StringTable.resolveMethod(-8650588590741426013L, key);
            JButton cancel;
            try {
                cancel = (JButton) createCancel.invoke(this, cancelArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Stored without a null test in the @Nullable field.
            cancelButton = cancel;
            Object[] browseTextArgs = StringTable.packArgs(messageKeyHigh, decodeString(-776196540 - 17281, 776196540 + 31648, (int) key),
                    (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
            Method browseTextMessage = StringTable.resolveMethod(-8904435102246673136L, key);
            Object browseText;
            try {
                browseText = browseTextMessage.invoke(null, browseTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Browse and stop use one factory id and actionButtonKey; only the text passed in
            // differs.
            Object[] browseArgs = StringTable.packArgs(browseText, actionButtonKey);
            Method createBrowse = StringTable.resolveMethod(-8776185133733614698L, key);
            JButton browse;
            try {
                browse = (JButton) createBrowse.invoke(this, browseArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            browseButton = browse;
            Object[] stopTextArgs = StringTable.packArgs(messageKeyHigh, decodeString(-776196540 - 17282, 776196540 + 13800, (int) key),
                    (char) messageKeyMiddle, (short) messageKeyLow, new Object[0]);
            Method stopTextMessage = StringTable.resolveMethod(-8904435102246673136L, key);
            Object stopText;
            try {
                stopText = stopTextMessage.invoke(null, stopTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] stopArgs = StringTable.packArgs(stopText, actionButtonKey);
            Method createStop = StringTable.resolveMethod(-8776185133733614698L, key);
            JButton stop;
            try {
                stop = (JButton) createStop.invoke(this, stopArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            stopButton = stop;
            ((JButton) StringTable.resolveField(-8721532156450523301L, key).get(this)).setEnabled(false);
            // Help comes from a static factory, so it is invoked with a null receiver.
            Object[] helpArgs = StringTable.packArgs(helpButtonKey);
            Method createHelp = StringTable.resolveMethod(-8721609463820677312L, key);
            JButton help;
            try {
                help = (JButton) createHelp.invoke(null, helpArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            helpButton = help;
            // Both rows come from the same static factory with an empty component array, so
            // neither starts with children.
            Object[] upperRowArgs = StringTable.packArgs(rowKey,
                    new JComponent[]{});
            Method createUpperRow = StringTable.resolveMethod(-8669808152989205024L, key);
            JComponent createdUpperRow;
            try {
                createdUpperRow = (JComponent) createUpperRow.invoke(null, upperRowArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            JComponent upperRow = createdUpperRow;
            // 0 is SwingConstants.HORIZONTAL. The separator takes its colour from the license
            // dialog theme.
            JSeparator separator = new JSeparator(0);
            separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
            Object[] lowerRowArgs = StringTable.packArgs(rowKey,
                    new JComponent[]{});
            Method createLowerRow = StringTable.resolveMethod(-8669808152989205024L, key);
            JComponent lowerRow;
            try {
                lowerRow = (JComponent) createLowerRow.invoke(null, lowerRowArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            try {
                // Horizontal axis: the label, a 4-pixel gap scaled by JBUI for the screen, then
                // one leading-aligned column with the field, the upper row, the separator and the
                // lower row, so all four share a left edge.
                horizontal.addComponent(label).addGap(JBUI.scale(4))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent((JBTextField) StringTable.resolveField(-8721712417392782228L, key)
                        .get(this)).addComponent(upperRow).addComponent(separator).addComponent(lowerRow));
                // Vertical axis: label and field on one baseline, then the upper row, the
                // separator and the lower row with scaled 8-pixel gaps. In addComponent(c, -1, -1,
                // -2) the minimum and preferred sizes are GroupLayout.DEFAULT_SIZE and the maximum
                // is PREFERRED_SIZE, so none of them grows taller.
                vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(label, -1, -1, -2)
                        .addComponent((JBTextField) StringTable.resolveField(-8721712417392782228L, key)
                        .get(this), -1, -1, -2)).addGap(JBUI.scale(8)).addComponent(upperRow, -1, -1, -2)
                        .addGap(JBUI.scale(8)).addComponent(separator, -1, -1, -2).addGap(JBUI.scale(8))
                        .addComponent(lowerRow, -1, -1, -2);
                // linkSize with axis 0 (SwingConstants.HORIZONTAL) gives the two rows and the
                // separator one common width.
                layout.linkSize(0, new Component[]{upperRow, separator, lowerRow});
                // Instance setup call on the text field with fieldSetupKey, made once the layout
                // is complete.
                Object[] fieldSetupArgs = StringTable.packArgs(StringTable.resolveField(-8721712417392782228L,
                        key).get(this), fieldSetupKey);
                Method setupField = StringTable.resolveMethod(-8649566526413059895L, key);
                try {
                    setupField.invoke(this, fieldSetupArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                ((JBTextField) StringTable.resolveField(-8721712417392782228L, key).get(this)).getDocument()
                        .addDocumentListener(new EventGroup(this));
                ((JButton) StringTable.resolveField(-9148743596141199228L, key).get(this))
                        .addActionListener(event -> {
                    // Builds its own key from a fixed constant instead of the constructor key,
                    // XORs it for the argument and invokes a method on state for every click.
                    try {
                        long actionKey = 96759778145436L;
                        Object[] actionArgs = StringTable.packArgs(actionKey ^ 0x7d9a456b8a07L);
                        Method action = StringTable.resolveMethod(8115440604351637447L, actionKey);
                        try {
                            action.invoke(state, actionArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        // A failure inside the listener leaves through rethrow unchanged, even
                        // when it is checked.
                        throw rethrow(thrown);
                    }
                });
                ((JButton) StringTable.resolveField(-8721532156450523301L, key).get(this))
                        .addActionListener(event -> {
                    // Same shape as the previous listener, but the method is invoked on this
                    // panel.
                    try {
                        long actionKey = 133900734985335L;
                        Object[] actionArgs = StringTable.packArgs(actionKey ^ 0x59bacf112efeL);
                        Method action = StringTable.resolveMethod(8103001000464130450L, actionKey);
                        try {
                            action.invoke(this, actionArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                });
                // Subscription arguments: the value of a static field, the handle listener and
                // serverListenerKey. They are passed to a subscribe method on state.
                Object[] serverListenerArgs = StringTable.packArgs(StringTable.resolveField(-8683872126524416282L,
                        key).get(null), (Consumer<Handle>) handle -> {
                    try {
                        // Fixed key for this listener. The text, compare, refresh and apply keys
                        // all come from it, and the text and apply keys are split into int, char
                        // and short.
                        @NotNull long handleKey = 25081280920313L;
                        long textKey = handleKey ^ 0x4f97296d9656L;
                        int textKeyHigh = (int) (textKey >>> 32);
                        int textKeyMiddle = (int) (textKey << 32 >>> 48);
                        int textKeyLow = (int) (textKey << 48 >>> 48);
                        long compareKey = handleKey ^ 0x11c6d4fca79fL;
                        long refreshKey = handleKey ^ 0x471ba98b83fdL;
                        long applyKey = handleKey ^ 0x40e9c1c3296fL;
                        int applyKeyHigh = (int) (applyKey >>> 32);
                        int applyKeyMiddle = (int) (applyKey << 32 >>> 48);
                        int applyKeyLow = (int) (applyKey << 48 >>> 48);
                        String handlerFlag = Resources.resolve();
                        // The text defaults to empty and is replaced only by a non-null text read
                        // from a non-null handle.
                        String serverText = "";
                        String flagCopy = handlerFlag;
                        textRead: {
                            try {
                                // A null flag ends the listener without touching the panel. A null
                                // handle skips the read and keeps the empty text.
                                if (flagCopy == null) {
                                    return;
                                }
                                if (handle == null) {
                                    break textRead;
                                }
                            } catch (IllegalArgumentException thrown) {
                                throw throwUnwrappedIllegalArgumentException(thrown);
                            }
                            // Reads the text from the handle by reflection. A null result also
                            // keeps the empty text.
                            Object[] textArgs = StringTable.packArgs(textKeyHigh, (char) textKeyMiddle, (short) textKeyLow);
                            Method readText = StringTable.resolveMethod(-537828347262567297L, handleKey);
                            Object textValue;
                            try {
                                textValue = readText.invoke(handle, textArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            String text = (String) textValue;
                            try {
                                if (flagCopy == null) {
                                    return;
                                }
                                if (text != null) {
                                    serverText = text;
                                }
                            } catch (IllegalArgumentException thrown) {
                                throw throwUnwrappedIllegalArgumentException(thrown);
                            }
                        }
                        // Compares the new text with an object read from a field of this panel.
                        // The boolean result is stored in a boolean field before the refresh runs,
                        // so the refresh sees it.
                        Object holder = StringTable.resolveField(-73451662563168040L, handleKey).get(this);
                        Object[] compareArgs = StringTable.packArgs(compareKey, serverText);
                        Method compare = StringTable.resolveMethod(-73353117424494394L, handleKey);
                        boolean changed;
                        try {
                            changed = (Boolean) compare.invoke(holder, compareArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        StringTable.resolveField(-74039433777146638L, handleKey).setBoolean(this, changed);
                        Object[] refreshArgs = StringTable.packArgs(refreshKey);
                        Method refresh = StringTable.resolveMethod(-74110818990644410L, handleKey);
                        try {
                            refresh.invoke(this, refreshArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The arguments are int, char, String and short in that order, which is
                        // setServerText's parameter order.
                        Object[] applyArgs = StringTable.packArgs(applyKeyHigh, (char) applyKeyMiddle, serverText, (short) applyKeyLow);
                        Method apply = StringTable.resolveMethod(-73264238874619911L, handleKey);
                        try {
                            apply.invoke(this, applyArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }, serverListenerKey);
                Method subscribeServer = StringTable.resolveMethod(-8687996196680325647L, key);
                try {
                    subscribeServer.invoke(state, serverListenerArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Status subscription arguments: two static field values, the pair listener, and
                // the status key split into int, char and short.
                Object[] statusListenerArgs = StringTable.packArgs(StringTable.resolveField(-8690068127208346227L,
                        key).get(null), StringTable.resolveField(-8683872126524416282L, key).get(null),
                        (Consumer<Pair>) pair -> {
                    try {
                        // Fixed key for this listener. The processed-check and update keys come
                        // from it.
                        long pairKey = 68542915614745L;
                        long processedKey = pairKey ^ 0x76775fba7e65L;
                        long updateKey = pairKey ^ 0x541cf6ec98e4L;
                        String pairFlag = Resources.resolve();
                        Handle first = (Handle) pair.first;
                        String flagCopy = pairFlag;
                        Handle second = (Handle) pair.second;
                        boolean firstProcessed;
                        // For pair.first, a null handle gives false; otherwise a boolean method on
                        // the handle decides. For example, a first handle that returns true and a
                        // null second handle store true and then false.
                        firstDone: {
                            firstMissing: {
                                Handle current;
                                try {
                                    current = first;
                                    if (flagCopy != null) {
                                        if (current == null) {
                                            break firstMissing;
                                        }
                                        current = first;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                }
                                try {
                                    Object[] processedArgs = StringTable.packArgs(processedKey);
                                    Method processedCheck = StringTable.resolveMethod(1903004580732833965L, pairKey);
                                    Handle target = current;
                                    try {
                                        firstProcessed = (Boolean) processedCheck.invoke(target, processedArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (flagCopy == null) {
                                        break firstDone;
                                    }
                                    if (firstProcessed) {
                                        firstProcessed = true;
                                        break firstDone;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                }
                            }
                            firstProcessed = false;
                        }
                        boolean secondProcessed;
                        secondDone: {
                            secondMissing: {
                                Handle current;
                                try {
                                    // The first result is stored before the second handle is
                                    // examined.
                                    StringTable.resolveField(2024935088525225594L, pairKey)
                                            .setBoolean(this, firstProcessed);
                                    current = second;
                                    if (flagCopy != null) {
                                        if (current == null) {
                                            break secondMissing;
                                        }
                                        current = second;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                }
                                try {
                                    Object[] processedArgs = StringTable.packArgs(processedKey);
                                    Method processedCheck = StringTable.resolveMethod(1903004580732833965L, pairKey);
                                    Handle target = current;
                                    try {
                                        secondProcessed = (Boolean) processedCheck.invoke(target, processedArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (flagCopy == null) {
                                        break secondDone;
                                    }
                                    if (secondProcessed) {
                                        secondProcessed = true;
                                        break secondDone;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                }
                            }
                            secondProcessed = false;
                        }
                        // After both results are stored, one update method on this is invoked, so
                        // it sees both new values together.
                        StringTable.resolveField(2025048243262539761L, pairKey).setBoolean(this, secondProcessed);
                        Object[] updateArgs = StringTable.packArgs(updateKey);
                        Method update = StringTable.resolveMethod(2025460962336174442L, pairKey);
                        try {
                            update.invoke(this, updateArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }, statusKeyHigh, (char) statusKeyMiddle, (short) statusKeyLow);
                // Subscribed last, after every component and the server listener are in place.
                Method subscribeStatus = StringTable.resolveMethod(-8677454582232807544L, key);
                try {
                    subscribeStatus.invoke(state, statusListenerArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Marks only when keyLow is negative and the flag looked up at the start is null;
                // otherwise the constructor returns normally.
                if (keyLow < 0 && flag == null) {
                    Marker.mark(new Marker[2]);
                }
                return;
            } catch (IllegalArgumentException thrown) {
                throw throwUnwrappedIllegalArgumentException(thrown);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs before the superclass constructor because it is evaluated as super's first argument.
     * Indexes 0, 1 and 2 tell reportNullArgument which argument failed. That method always throws,
     * so state is returned only when all three are non-null.
     */
    private static LicenseDialogState checkArguments(ActionHost actionHost, LicenseDialogState state,
            Disposable disposable) {
        if (actionHost == null) {
            reportNullArgument(0);
        }
        if (state == null) {
            reportNullArgument(1);
        }
        if (disposable == null) {
            reportNullArgument(2);
        }
        return state;
    }

    /**
     * Places a 32-bit high part in bits 32 to 63, a 16-bit middle part in bits 16 to 31 and a
     * 16-bit low part in bits 0 to 15. The short is sign-extended first, and << 48 >>> 48 keeps
     * only its 16 bits: high 1, middle 2 and low -1 give 0x1_0002_FFFF. A negative high sets the
     * top bit and makes the key negative, which several methods below test.
     */
    private static long packKey(int high, char middle, short low) {
        return (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
    }

    /**
     * Sets a boolean field to true, runs a refresh, asks the state for a request, and attaches a
     * completion callback that clears the field and refreshes again. Setting the field before the
     * first refresh lets that refresh see the request as running.
     */
    private void runCheck(long key) {
        try {
            long loadingKey = key ^ 0x4a38ec60da74L;
            long requestKey = key ^ 0x7501e7db4b44L;
            StringTable.resolveField(6813149857463579400L, key).setBoolean(this, true);
            Object[] loadingArgs = StringTable.packArgs(loadingKey);
            Method refreshLoading = StringTable.resolveMethod(6812816108261454842L, key);
            try {
                refreshLoading.invoke(this, loadingArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The state is read from a field of this panel, not captured from the constructor.
            LicenseDialogState state = (LicenseDialogState) StringTable.resolveField(6345995804997089452L,
                    key).get(this);
            Object[] requestArgs = StringTable.packArgs(requestKey);
            Method request = StringTable.resolveMethod(6812531894005986397L, key);
            Object future;
            try {
                future = request.invoke(state, requestArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The callback ignores both its result and its error, so it resets the field the same
            // way whatever it receives. It uses a fixed key rather than the caller's key.
            Object[] handlerArgs = StringTable.packArgs((BiConsumer<Void, Throwable>) (result, error) -> {
                try {
                    long handlerKey = 134926828081943L;
                    long refreshKey = handlerKey ^ 0x10fd0b6713eaL;
                    StringTable.resolveField(-7560574591486559594L, handlerKey).setBoolean(this, false);
                    Object[] refreshArgs = StringTable.packArgs(refreshKey);
                    Method refresh = StringTable.resolveMethod(-7559952907932763548L, handlerKey);
                    try {
                        refresh.invoke(this, refreshArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            // The callback is attached by calling a method on the object the request returned.
            Method handle = StringTable.resolveMethod(6449350400426913087L, key);
            try {
                handle.invoke(future, handlerArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works out a busy state from up to three boolean fields and moves the loading overlay only
     * when that state differs from the stored loading flag.
     */
    private void updateLoading(long key) {
        try {
            long refreshKey = key ^ 0x3b9e0b92f9f9L;
            String flag = Resources.resolve();
            boolean busyNow;
            busyComputed: {
                busyFound: {
                    IllegalArgumentException thirdError;
                    IllegalArgumentException lastError;
                    thirdFailed: {
                        IllegalArgumentException secondError;
                        secondFailed: {
                            IllegalArgumentException firstError;
                            firstFailed: {
                                try {
                                    // The three fields are tested in order, and the first true one
                                    // ends the search, so busyNow is their OR. With a null flag
                                    // the first field's value is used alone.
                                    busyNow = StringTable.resolveField(-8863550667849353570L, key).getBoolean(this);
                                    if (flag == null) {
                                        break busyComputed;
                                    }
                                    if (busyNow) {
                                        break busyFound;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    try {
                                        throw throwUnwrappedIllegalArgumentException(thrown);
                                    } catch (IllegalArgumentException rethrown) {
                                        firstError = rethrown;
                                        break firstFailed;
                                    }
                                }
                                try {
                                    try {
                                        busyNow = StringTable.resolveField(-8863578051819217131L, key)
                                                .getBoolean(this);
                                        if (flag == null) {
                                            break busyComputed;
                                        }
                                    } catch (IllegalArgumentException thrown) {
                                        firstError = thrown;
                                        break firstFailed;
                                    }
                                    if (busyNow) {
                                        break busyFound;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    secondError = thrown;
                                    break secondFailed;
                                }
                                try {
                                    try {
                                        busyNow = StringTable.resolveField(-8864947144222676612L, key)
                                                .getBoolean(this);
                                        if (flag == null) {
                                            break busyComputed;
                                        }
                                    } catch (IllegalArgumentException thrown) {
                                        thirdError = thrown;
                                        break thirdFailed;
                                    }
                                    if (busyNow) {
                                        break busyFound;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    lastError = thrown;
                                    throw throwUnwrappedIllegalArgumentException(lastError);
                                }
                                // All three fields are false, so the panel is not busy.
                                busyNow = false;
                                break busyComputed;
                            }
                            try {
                                throw throwUnwrappedIllegalArgumentException(firstError);
                            } catch (IllegalArgumentException thrown) {
                                secondError = thrown;
                            }
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(secondError);
                        } catch (IllegalArgumentException thrown) {
                            thirdError = thrown;
                        }
                    }
                    try {
                        throw throwUnwrappedIllegalArgumentException(thirdError);
                    } catch (IllegalArgumentException thrown) {
                        lastError = thrown;
                    }
                    throw throwUnwrappedIllegalArgumentException(lastError);
                }
                busyNow = true;
            }
            boolean shouldLoad = busyNow;
            Object decorator;
            decoratorResolved: {
                decoratorFromThis: {
                    boolean loadingNow;
                    loadingKnown: {
                        IllegalArgumentException error;
                        IllegalArgumentException failure;
                        updateFailed: {
                            try {
                                // Compares the stored loading flag with the new busy state. Equal
                                // values return at once, so repeated calls with unchanged fields
                                // do nothing. A negative key or a null flag skips the store and
                                // acts on the stored value.
                                loadingNow = StringTable.resolveField(-8864823524587373960L, key).getBoolean(this);
                                if (key < 0L || flag == null) {
                                    break loadingKnown;
                                }
                                if (loadingNow == shouldLoad) {
                                    return;
                                }
                            } catch (IllegalArgumentException thrown) {
                                try {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                } catch (IllegalArgumentException rethrown) {
                                    error = rethrown;
                                    break updateFailed;
                                }
                            }
                            try {
                                try {
                                    // With a positive key and a non-null flag, the new state is
                                    // stored, a refresh method on this runs with refreshKey, and
                                    // the overlay then follows the new state.
                                    StringTable.resolveField(-8864823524587373960L, key).setBoolean(this, shouldLoad);
                                    decorator = this;
                                    if (key <= 0L) {
                                        break decoratorResolved;
                                    }
                                    if (flag == null) {
                                        break decoratorFromThis;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    error = thrown;
                                    break updateFailed;
                                }
                                Object[] refreshArgs = StringTable.packArgs(refreshKey);
                                Method refresh = StringTable.resolveMethod(-8863989927040919230L, key);
                                Object receiver = decorator;
                                try {
                                    refresh.invoke(receiver, refreshArgs);
                                    loadingNow = shouldLoad;
                                    break loadingKnown;
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (IllegalArgumentException thrown) {
                                failure = thrown;
                                throw throwUnwrappedIllegalArgumentException(failure);
                            }
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(error);
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                        }
                        throw throwUnwrappedIllegalArgumentException(failure);
                    }
                    IllegalArgumentException error;
                    try {
                        // When busy, the overlay starts with startLoading(false) and the method
                        // returns; otherwise control falls through to stopLoading. For example,
                        // fields false, true and unread with a stored false give true, store it,
                        // refresh, then start loading.
                        if (loadingNow) {
                            ((LoadingDecorator) StringTable.resolveField(-9006189366478112760L, key).get(this))
                                    .startLoading(false);
                            if (flag != null) {
                                return;
                            }
                        }
                    } catch (IllegalArgumentException thrown) {
                        try {
                            throw throwUnwrappedIllegalArgumentException(thrown);
                        } catch (IllegalArgumentException rethrown) {
                            error = rethrown;
                            throw throwUnwrappedIllegalArgumentException(error);
                        }
                    }
                    try {
                        decorator = this;
                        break decoratorFromThis;
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                    }
                    throw throwUnwrappedIllegalArgumentException(error);
                }
                // Reads the LoadingDecorator field from this panel; that decorator is the object
                // stopLoading is called on.
                decorator = StringTable.resolveField(-9006189366478112760L, key).get(decorator);
            }
            ((LoadingDecorator) decorator).stopLoading();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the enabled state of the buttons and the text field from two boolean fields. With a
     * positive key and a non-null flag, the first and action buttons are on only when the first
     * field is true and the second is false, and every other control is on whenever the second is
     * false. For example, true and false enable everything, while true and true disable
     * everything.
     */
    private void updateButtons(long key) {
        try {
            String flag = Resources.resolve();
            JButton primaryButton;
            boolean primaryEnabled;
            primaryKnown: {
                primaryDisabled: {
                    String flagCopy;
                    IllegalArgumentException error;
                    primaryFlagChecked: {
                        primaryFlagCopied: {
                            IllegalArgumentException failure;
                            try {
                                // The first button and its enabling field are read together; a
                                // false field disables the button without reading the second
                                // field.
                                primaryButton = (JButton) StringTable.resolveField(8861733292761613225L, key).get(this);
                                primaryEnabled = StringTable.resolveField(9008803018411087631L, key).getBoolean(this);
                                flagCopy = flag;
                                if (key < 0L) {
                                    break primaryFlagChecked;
                                }
                                if (flagCopy == null) {
                                    break primaryFlagCopied;
                                }
                                if (!primaryEnabled) {
                                    break primaryDisabled;
                                }
                            } catch (IllegalArgumentException thrown) {
                                try {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                    throw throwUnwrappedIllegalArgumentException(failure);
                                }
                            }
                            try {
                                primaryEnabled = StringTable.resolveField(9007456982573220737L, key).getBoolean(this);
                                break primaryFlagCopied;
                            } catch (IllegalArgumentException thrown) {
                                failure = thrown;
                            }
                            throw throwUnwrappedIllegalArgumentException(failure);
                        }
                        try {
                            flagCopy = flag;
                        } catch (IllegalArgumentException thrown) {
                            error = thrown;
                            throw throwUnwrappedIllegalArgumentException(error);
                        }
                    }
                    try {
                        // A true second field disables the button; a false one enables it.
                        if (flagCopy == null) {
                            break primaryKnown;
                        }
                        if (primaryEnabled) {
                            break primaryDisabled;
                        }
                        primaryEnabled = true;
                        break primaryKnown;
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                    }
                    throw throwUnwrappedIllegalArgumentException(error);
                }
                primaryEnabled = false;
            }
            JButton secondaryButton;
            boolean secondaryEnabled;
            try {
                primaryButton.setEnabled(primaryEnabled);
                // With a non-null flag the second field is negated, so this control is enabled
                // exactly when that field is false.
                secondaryButton = (JButton) StringTable.resolveField(9008344817716509833L, key).get(this);
                secondaryEnabled = StringTable.resolveField(9007456982573220737L, key).getBoolean(this);
                if (flag != null) {
                    secondaryEnabled = !secondaryEnabled;
                }
            } catch (IllegalArgumentException thrown) {
                throw throwUnwrappedIllegalArgumentException(thrown);
            }
            Object fieldOwner;
            IllegalArgumentException error;
            fieldResolved: {
                fieldFromThis: {
                    optionalDone: {
                        IllegalArgumentException failure;
                        IllegalArgumentException nested;
                        optionalFailed: {
                            try {
                                secondaryButton.setEnabled(secondaryEnabled);
                                fieldOwner = this;
                                if (key < 0L) {
                                    break fieldResolved;
                                }
                                if (flag == null) {
                                    break fieldFromThis;
                                }
                                // The nullable button field is tested before use. When it is null,
                                // nothing is enabled on it.
                                if ((JButton) StringTable.resolveField(9008459398764559024L, key).get(fieldOwner)
                                        == null) {
                                    break optionalDone;
                                }
                            } catch (IllegalArgumentException thrown) {
                                try {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                    break optionalFailed;
                                }
                            }
                            JButton optionalButton;
                            boolean optionalEnabled;
                            try {
                                try {
                                    optionalButton = (JButton) StringTable.resolveField(9008459398764559024L, key)
                                            .get(this);
                                    optionalEnabled = StringTable.resolveField(9007456982573220737L, key).getBoolean(this);
                                    if (flag != null) {
                                        optionalEnabled = !optionalEnabled;
                                    }
                                } catch (IllegalArgumentException thrown) {
                                    failure = thrown;
                                    break optionalFailed;
                                }
                            } catch (IllegalArgumentException thrown) {
                                nested = thrown;
                                throw throwUnwrappedIllegalArgumentException(nested);
                            }
                            optionalButton.setEnabled(optionalEnabled);
                            break optionalDone;
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(failure);
                        } catch (IllegalArgumentException thrown) {
                            nested = thrown;
                        }
                        throw throwUnwrappedIllegalArgumentException(nested);
                    }
                    fieldOwner = this;
                }
                try {
                    // The text field is read from a field of this panel here and gets the same
                    // negated value.
                    fieldOwner = StringTable.resolveField(8861803194957064289L, key).get(fieldOwner);
                } catch (IllegalArgumentException thrown) {
                    error = thrown;
                    throw throwUnwrappedIllegalArgumentException(error);
                }
            }
            JBTextField textField;
            boolean fieldEnabled;
            try {
                textField = (JBTextField) fieldOwner;
                fieldEnabled = StringTable.resolveField(9007456982573220737L, key).getBoolean(this);
                if (flag != null) {
                    fieldEnabled = !fieldEnabled;
                }
            } catch (IllegalArgumentException thrown) {
                error = thrown;
                throw throwUnwrappedIllegalArgumentException(error);
            }
            JButton actionButton;
            boolean actionEnabled;
            actionKnown: {
                actionDisabled: {
                    String flagCopy;
                    IllegalArgumentException failure;
                    actionFlagChecked: {
                        actionFlagCopied: {
                            IllegalArgumentException nested;
                            try {
                                textField.setEnabled(fieldEnabled);
                                // The action button follows the same rule as the first button,
                                // using the same two fields.
                                actionButton = (JButton) StringTable.resolveField(8861913634750090070L, key)
                                        .get(this);
                                actionEnabled = StringTable.resolveField(9008803018411087631L, key).getBoolean(this);
                                flagCopy = flag;
                                if (key <= 0L) {
                                    break actionFlagChecked;
                                }
                                if (flagCopy == null) {
                                    break actionFlagCopied;
                                }
                                if (!actionEnabled) {
                                    break actionDisabled;
                                }
                            } catch (IllegalArgumentException thrown) {
                                try {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                } catch (IllegalArgumentException rethrown) {
                                    nested = rethrown;
                                    throw throwUnwrappedIllegalArgumentException(nested);
                                }
                            }
                            try {
                                actionEnabled = StringTable.resolveField(9007456982573220737L, key).getBoolean(this);
                                break actionFlagCopied;
                            } catch (IllegalArgumentException thrown) {
                                nested = thrown;
                            }
                            throw throwUnwrappedIllegalArgumentException(nested);
                        }
                        try {
                            flagCopy = flag;
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                            throw throwUnwrappedIllegalArgumentException(failure);
                        }
                    }
                    try {
                        if (flagCopy == null) {
                            break actionKnown;
                        }
                        if (actionEnabled) {
                            break actionDisabled;
                        }
                        actionEnabled = true;
                        break actionKnown;
                    } catch (IllegalArgumentException thrown) {
                        failure = thrown;
                    }
                    throw throwUnwrappedIllegalArgumentException(failure);
                }
                actionEnabled = false;
            }
            JButton trailingButton;
            boolean trailingEnabled;
            try {
                actionButton.setEnabled(actionEnabled);
                // The trailing button follows the negated second field and is made visible on
                // every call.
                trailingButton = (JButton) StringTable.resolveField(9008563306330464276L, key).get(this);
                trailingEnabled = StringTable.resolveField(9007456982573220737L, key).getBoolean(this);
                if (flag != null) {
                    trailingEnabled = !trailingEnabled;
                }
            } catch (IllegalArgumentException thrown) {
                throw throwUnwrappedIllegalArgumentException(thrown);
            }
            trailingButton.setEnabled(trailingEnabled);
            ((JButton) StringTable.resolveField(9008563306330464276L, key).get(this)).setVisible(true);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes a server string to the state under a reentrancy guard, which is cleared whether the
     * state call succeeds or fails.
     */
    private void updateServer(@NotNull long key, @NotNull String server) {
        try {
            long discoveryKey = key ^ 0xb213342e77bL;
            String flag = Resources.resolve();
            try {
                // A null server is reported with 3; that int matches reportNullArgument's
                // parameter, and 3 has its own cases there.
                if (server == null) {
                    Object[] reportArgs = StringTable.packArgs(3);
                    Method report = StringTable.resolveMethod(-6377953327320994279L, key);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException thrown) {
                throw throwUnwrappedIllegalArgumentException(thrown);
            }
            LicenseServerPanel owner;
            updated: {
                boolean blocked;
                guardRead: {
                    IllegalArgumentException failure;
                    guardFailed: {
                        IllegalArgumentException nested;
                        try {
                            // Reads the guard field. If it is already true the method returns, so
                            // a call made while an update is still running does nothing.
                            blocked = StringTable.resolveField(-6377894476818454747L, key).getBoolean(this);
                            if (flag == null) {
                                break guardRead;
                            }
                            try {
                                if (!blocked) {
                                    try {
                                        // A non-positive key returns without acting. Otherwise a
                                        // second boolean field is read, and a true value also
                                        // stops the update.
                                        if (key > 0L) {
                                            owner = this;
                                            if (flag != null) {
                                                blocked = StringTable.resolveField(-6377824229015076088L, key)
                                                        .getBoolean(owner);
                                                break guardRead;
                                            }
                                            break updated;
                                        }
                                        return;
                                    } catch (IllegalArgumentException thrown) {
                                        failure = thrown;
                                        break guardFailed;
                                    }
                                }
                                return;
                            } catch (IllegalArgumentException thrown) {
                                nested = thrown;
                            }
                        } catch (IllegalArgumentException thrown) {
                            try {
                                throw throwUnwrappedIllegalArgumentException(thrown);
                            } catch (IllegalArgumentException rethrown) {
                                nested = rethrown;
                            }
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(nested);
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                        }
                    }
                    throw throwUnwrappedIllegalArgumentException(failure);
                }
                if (blocked) {
                    return;
                }
                // Set before the state call and cleared both after it and in the catch, so a
                // failure cannot leave the guard set.
                StringTable.resolveField(-6377894476818454747L, key).setBoolean(this, true);
                try {
                    LicenseDialogState state = (LicenseDialogState) StringTable.resolveField(-6781127596070895271L,
                            key).get(this);
                    // The state call receives discoveryKey, the value of a static field, and the
                    // server string converted by a static method.
                    Object source = StringTable.resolveField(-6842678886435866477L, key).get(null);
                    Object[] convertArgs = StringTable.packArgs(server);
                    Method convert = StringTable.resolveMethod(-6841765479452797353L, key);
                    Object serverValue;
                    try {
                        serverValue = convert.invoke(null, convertArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] discoveryArgs = StringTable.packArgs(discoveryKey, source, serverValue);
                    Method startDiscovery = StringTable.resolveMethod(-6839610327006258305L, key);
                    try {
                        startDiscovery.invoke(state, discoveryArgs);
                        owner = this;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    StringTable.resolveField(-6377894476818454747L, key).setBoolean(this, false);
                    throw thrown;
                }
            }
            // Normal exit clears the guard on the panel recorded as owner, which is this panel.
            StringTable.resolveField(-6377894476818454747L, key).setBoolean(owner, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes text into the panel's text field under its own guard, following the same steps as
     * updateServer.
     */
    private void setServerText(@NotNull int keyHigh, char keyMiddle, @NotNull String text, short keyLow) {
        try {
            // Rebuilds the key exactly as packKey does, from the split parts the caller passed.
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            String flag = Resources.resolve();
            try {
                // A null text is reported with 4, which has its own cases in reportNullArgument.
                if (text == null) {
                    Object[] reportArgs = StringTable.packArgs(4);
                    Method report = StringTable.resolveMethod(-2911970200513896717L, key);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException thrown) {
                throw throwUnwrappedIllegalArgumentException(thrown);
            }
            LicenseServerPanel owner;
            updated: {
                boolean blocked;
                guardRead: {
                    IllegalArgumentException failure;
                    guardFailed: {
                        IllegalArgumentException nested;
                        try {
                            blocked = StringTable.resolveField(-2911853008344632350L, key).getBoolean(this);
                            if (flag == null) {
                                break guardRead;
                            }
                            try {
                                if (!blocked) {
                                    try {
                                        // The sign test is on keyHigh, which carries the sign of
                                        // the packed key.
                                        if (keyHigh >= 0) {
                                            owner = this;
                                            if (flag != null) {
                                                blocked = StringTable.resolveField(-2911782244914489393L, key)
                                                        .getBoolean(owner);
                                                break guardRead;
                                            }
                                            break updated;
                                        }
                                        return;
                                    } catch (IllegalArgumentException thrown) {
                                        failure = thrown;
                                        break guardFailed;
                                    }
                                }
                                return;
                            } catch (IllegalArgumentException thrown) {
                                nested = thrown;
                            }
                        } catch (IllegalArgumentException thrown) {
                            try {
                                throw throwUnwrappedIllegalArgumentException(thrown);
                            } catch (IllegalArgumentException rethrown) {
                                nested = rethrown;
                            }
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(nested);
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                        }
                    }
                    throw throwUnwrappedIllegalArgumentException(failure);
                }
                if (blocked) {
                    return;
                }
                // Setting the field's text fires its document listener while the guard is set, so
                // a check of this guard during that event sees true.
                StringTable.resolveField(-2911853008344632350L, key).setBoolean(this, true);
                try {
                    ((JBTextField) StringTable.resolveField(-3429080999603027213L, key).get(this)).setText(text);
                    owner = this;
                } catch (Throwable thrown) {
                    StringTable.resolveField(-2911853008344632350L, key).setBoolean(this, false);
                    throw thrown;
                }
            }
            StringTable.resolveField(-2911853008344632350L, key).setBoolean(owner, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores the superclass notification; this panel gets its updates from the listeners the
     * constructor subscribes.
     */
    @Override
    void onStateChanged(long key) {}

    /**
     * Package-private. It reads the state from a field of this panel and invokes a cancel method
     * on it with cancelKey.
     */
    void cancelRequest(long key) {
        try {
            long cancelKey = key ^ 0x5afdbdcb3ee0L;
            LicenseDialogState state = (LicenseDialogState) StringTable.resolveField(-2325321001017803001L,
                    key).get(this);
            Object[] cancelArgs = StringTable.packArgs(cancelKey);
            Method cancel = StringTable.resolveMethod(-2799494725477170434L, key);
            try {
                cancel.invoke(state, cancelArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Always throws an IllegalArgumentException built from a decoded format string and three
     * decoded arguments; it never returns normally.
     */
    private static void reportNullArgument(int index) {
        // Fixed key. Only its int value reaches decodeString, so these slots do not depend on any
        // caller's key.
        long key = 135669756217223L;
        String flag = Resources.resolve();
        String format;
        Object[] formatArgs;
        parameterNamed: {
            IllegalArgumentException error;
            parameter4: {
                IllegalArgumentException failure;
                parameter4Failed: {
                    parameter3: {
                        IllegalArgumentException nested;
                        parameter3Failed: {
                            parameter2: {
                                IllegalArgumentException caught;
                                parameter2Failed: {
                                    parameter1: {
                                        IllegalArgumentException inner;
                                        parameter1Failed: {
                                            try {
                                                // With a null flag the switches are skipped, and
                                                // formatArgs[0] and formatArgs[2] stay null, which
                                                // String.format prints as null.
                                                format = decodeString(329247840 + 15343, 329247840 + (char) -28341, (int) key);
                                                formatArgs = new Object[3];
                                                if (flag == null) {
                                                    break parameterNamed;
                                                }
                                                // The labelled breaks choose formatArgs[0]. Each
                                                // break leaves the block named for its case and
                                                // lands on the assignment for that index, so 1 lands
                                                // after parameter1, 2 after parameter2, and so on.
                                                // Index 0, and any value outside 1 to 4, takes the
                                                // first text.
                                                switch (index) {
                                                    case 1:
                                                        break parameter1;
                                                    case 2:
                                                        break parameter2;
                                                    case 3:
                                                        break parameter3;
                                                    case 4:
                                                        break parameter4;
                                                    default:
                                                        break;
                                                }
                                            } catch (IllegalArgumentException thrown) {
                                                try {
                                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                                } catch (IllegalArgumentException rethrown) {
                                                    inner = rethrown;
                                                    break parameter1Failed;
                                                }
                                            }
                                            try {
                                                try {
                                                    formatArgs[0] = decodeString(329247840 + 15342, 329247840 + (char) -32602, (int) key);
                                                    if (flag == null) {
                                                        break parameter1;
                                                    }
                                                    break parameterNamed;
                                                } catch (IllegalArgumentException thrown) {
                                                    inner = thrown;
                                                }
                                            } catch (IllegalArgumentException thrown) {
                                                caught = thrown;
                                                break parameter2Failed;
                                            }
                                        }
                                        try {
                                            throw throwUnwrappedIllegalArgumentException(inner);
                                        } catch (IllegalArgumentException thrown) {
                                            caught = thrown;
                                            break parameter2Failed;
                                        }
                                    }
                                    try {
                                        try {
                                            formatArgs[0] = decodeString(329247840 + 15329, -329247840 - 24650, (int) key);
                                            if (flag == null) {
                                                break parameter2;
                                            }
                                            break parameterNamed;
                                        } catch (IllegalArgumentException thrown) {
                                            caught = thrown;
                                        }
                                    } catch (IllegalArgumentException thrown) {
                                        nested = thrown;
                                        break parameter3Failed;
                                    }
                                }
                                try {
                                    throw throwUnwrappedIllegalArgumentException(caught);
                                } catch (IllegalArgumentException thrown) {
                                    nested = thrown;
                                    break parameter3Failed;
                                }
                            }
                            try {
                                try {
                                    formatArgs[0] = decodeString(329247840 + 15328, 329247840 + 19108, (int) key);
                                    if (flag == null) {
                                        break parameter3;
                                    }
                                    break parameterNamed;
                                } catch (IllegalArgumentException thrown) {
                                    nested = thrown;
                                }
                            } catch (IllegalArgumentException thrown) {
                                failure = thrown;
                                break parameter4Failed;
                            }
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(nested);
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                            break parameter4Failed;
                        }
                    }
                    try {
                        try {
                            formatArgs[0] = decodeString(329247840 + 15331, 329247840 + 6182, (int) key);
                            if (flag == null) {
                                break parameter4;
                            }
                            break parameterNamed;
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                        }
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                        throw throwUnwrappedIllegalArgumentException(error);
                    }
                }
                try {
                    throw throwUnwrappedIllegalArgumentException(failure);
                } catch (IllegalArgumentException thrown) {
                    error = thrown;
                    throw throwUnwrappedIllegalArgumentException(error);
                }
            }
            try {
                formatArgs[0] = decodeString(329247840 + 15330, -329247840 - 29980, (int) key);
                break parameterNamed;
            } catch (IllegalArgumentException thrown) {
                error = thrown;
            }
            throw throwUnwrappedIllegalArgumentException(error);
        }
        // formatArgs[1] is always one fixed text. formatArgs[2] has its own text for indexes 3 and
        // 4, while every other index shares one.
        detailNamed: {
            IllegalArgumentException error;
            detail4: {
                IllegalArgumentException failure;
                detail4Failed: {
                    detail3: {
                        IllegalArgumentException nested;
                        detail3Failed: {
                            try {
                                formatArgs[1] = decodeString(329247840 + 15333, -329247840 - 29232, (int) key);
                                if (flag == null) {
                                    break detailNamed;
                                }
                                switch (index) {
                                    case 3:
                                        break detail3;
                                    case 4:
                                        break detail4;
                                    default:
                                        break;
                                }
                            } catch (IllegalArgumentException thrown) {
                                try {
                                    throw throwUnwrappedIllegalArgumentException(thrown);
                                } catch (IllegalArgumentException rethrown) {
                                    nested = rethrown;
                                    break detail3Failed;
                                }
                            }
                            try {
                                try {
                                    formatArgs[2] = decodeString(329247840 + 15332, 329247840 + 22792, (int) key);
                                    if (flag == null) {
                                        break detail3;
                                    }
                                    break detailNamed;
                                } catch (IllegalArgumentException thrown) {
                                    nested = thrown;
                                }
                            } catch (IllegalArgumentException thrown) {
                                failure = thrown;
                                break detail4Failed;
                            }
                        }
                        try {
                            throw throwUnwrappedIllegalArgumentException(nested);
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                            break detail4Failed;
                        }
                    }
                    try {
                        try {
                            formatArgs[2] = decodeString(329247840 + 15335, -329247840 - 7943, (int) key);
                            if (flag == null) {
                                break detail4;
                            }
                            break detailNamed;
                        } catch (IllegalArgumentException thrown) {
                            failure = thrown;
                        }
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                        throw throwUnwrappedIllegalArgumentException(error);
                    }
                }
                try {
                    throw throwUnwrappedIllegalArgumentException(failure);
                } catch (IllegalArgumentException thrown) {
                    error = thrown;
                    throw throwUnwrappedIllegalArgumentException(error);
                }
            }
            try {
                formatArgs[2] = decodeString(329247840 + 15334, -329247840 + -(char) -28144, (int) key);
                break detailNamed;
            } catch (IllegalArgumentException thrown) {
                error = thrown;
            }
            throw throwUnwrappedIllegalArgumentException(error);
        }
        // The message is formatted only after all three arguments are chosen, then thrown.
        String message = String.format(format, formatArgs);
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns its argument unchanged. Callers throw the result, so the exception they caught is
     * thrown again as the same object.
     */
    private static IllegalArgumentException throwUnwrappedIllegalArgumentException(IllegalArgumentException illegalArgumentException) {
        return illegalArgumentException;
    }

    // Decodes an entry of the string table once and caches the result.
    private static String decodeString(int index, int keyA, int keyB) {
        // slot is index XOR keyB XOR 0x6fce, kept to 16 bits. It must fall between 0 and 15 to
        // index the 16-entry tables, or the array access throws.
        int slot = (index ^ keyB ^ 0x6fce) & 0xffff;
        // A slot is decoded only once; later calls return the cached string.
        if (decodedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int substitution;
            // The low byte of the first char selects a base value from a fixed 256-way table. The
            // first char is also decoded as part of the string.
            switch (chars[0] & 0xff) {
                case 0:
                    substitution = 116;
                    break;
                case 1:
                    substitution = 119;
                    break;
                case 2:
                    substitution = 175;
                    break;
                case 3:
                    substitution = 231;
                    break;
                case 4:
                    substitution = 240;
                    break;
                case 5:
                    substitution = 167;
                    break;
                case 6:
                    substitution = 55;
                    break;
                case 7:
                    substitution = 196;
                    break;
                case 8:
                    substitution = 253;
                    break;
                case 9:
                    substitution = 182;
                    break;
                case 10:
                    substitution = 34;
                    break;
                case 11:
                    substitution = 215;
                    break;
                case 12:
                    substitution = 96;
                    break;
                case 13:
                    substitution = 3;
                    break;
                case 14:
                    substitution = 25;
                    break;
                case 15:
                    substitution = 27;
                    break;
                case 16:
                    substitution = 176;
                    break;
                case 17:
                    substitution = 65;
                    break;
                case 18:
                    substitution = 63;
                    break;
                case 19:
                    substitution = 166;
                    break;
                case 20:
                    substitution = 140;
                    break;
                case 21:
                    substitution = 14;
                    break;
                case 22:
                    substitution = 210;
                    break;
                case 23:
                    substitution = 20;
                    break;
                case 24:
                    substitution = 71;
                    break;
                case 25:
                    substitution = 164;
                    break;
                case 26:
                    substitution = 47;
                    break;
                case 27:
                    substitution = 186;
                    break;
                case 28:
                    substitution = 165;
                    break;
                case 29:
                    substitution = 243;
                    break;
                case 30:
                    substitution = 49;
                    break;
                case 31:
                    substitution = 127;
                    break;
                case 32:
                    substitution = 45;
                    break;
                case 33:
                    substitution = 122;
                    break;
                case 34:
                    substitution = 180;
                    break;
                case 35:
                    substitution = 245;
                    break;
                case 36:
                    substitution = 195;
                    break;
                case 37:
                    substitution = 200;
                    break;
                case 38:
                    substitution = 242;
                    break;
                case 39:
                    substitution = 21;
                    break;
                case 40:
                    substitution = 174;
                    break;
                case 41:
                    substitution = 111;
                    break;
                case 42:
                    substitution = 4;
                    break;
                case 43:
                    substitution = 9;
                    break;
                case 44:
                    substitution = 81;
                    break;
                case 45:
                    substitution = 15;
                    break;
                case 46:
                    substitution = 110;
                    break;
                case 47:
                    substitution = 197;
                    break;
                case 48:
                    substitution = 135;
                    break;
                case 49:
                    substitution = 94;
                    break;
                case 50:
                    substitution = 31;
                    break;
                case 51:
                    substitution = 236;
                    break;
                case 52:
                    substitution = 251;
                    break;
                case 53:
                    substitution = 190;
                    break;
                case 54:
                    substitution = 225;
                    break;
                case 55:
                    substitution = 228;
                    break;
                case 56:
                    substitution = 113;
                    break;
                case 57:
                    substitution = 83;
                    break;
                case 58:
                    substitution = 156;
                    break;
                case 59:
                    substitution = 84;
                    break;
                case 60:
                    substitution = 142;
                    break;
                case 61:
                    substitution = 48;
                    break;
                case 62:
                    substitution = 187;
                    break;
                case 63:
                    substitution = 138;
                    break;
                case 64:
                    substitution = 78;
                    break;
                case 65:
                    substitution = 149;
                    break;
                case 66:
                    substitution = 43;
                    break;
                case 67:
                    substitution = 24;
                    break;
                case 68:
                    substitution = 206;
                    break;
                case 69:
                    substitution = 1;
                    break;
                case 70:
                    substitution = 177;
                    break;
                case 71:
                    substitution = 170;
                    break;
                case 72:
                    substitution = 235;
                    break;
                case 73:
                    substitution = 85;
                    break;
                case 74:
                    substitution = 221;
                    break;
                case 75:
                    substitution = 239;
                    break;
                case 76:
                    substitution = 42;
                    break;
                case 77:
                    substitution = 121;
                    break;
                case 78:
                    substitution = 151;
                    break;
                case 79:
                    substitution = 125;
                    break;
                case 80:
                    substitution = 62;
                    break;
                case 81:
                    substitution = 223;
                    break;
                case 82:
                    substitution = 0;
                    break;
                case 83:
                    substitution = 38;
                    break;
                case 84:
                    substitution = 152;
                    break;
                case 85:
                    substitution = 80;
                    break;
                case 86:
                    substitution = 237;
                    break;
                case 87:
                    substitution = 90;
                    break;
                case 88:
                    substitution = 73;
                    break;
                case 89:
                    substitution = 40;
                    break;
                case 90:
                    substitution = 37;
                    break;
                case 91:
                    substitution = 120;
                    break;
                case 92:
                    substitution = 222;
                    break;
                case 93:
                    substitution = 100;
                    break;
                case 94:
                    substitution = 70;
                    break;
                case 95:
                    substitution = 146;
                    break;
                case 96:
                    substitution = 244;
                    break;
                case 97:
                    substitution = 209;
                    break;
                case 98:
                    substitution = 217;
                    break;
                case 99:
                    substitution = 102;
                    break;
                case 100:
                    substitution = 218;
                    break;
                case 101:
                    substitution = 188;
                    break;
                case 102:
                    substitution = 128;
                    break;
                case 103:
                    substitution = 26;
                    break;
                case 104:
                    substitution = 61;
                    break;
                case 105:
                    substitution = 157;
                    break;
                case 106:
                    substitution = 171;
                    break;
                case 107:
                    substitution = 114;
                    break;
                case 108:
                    substitution = 179;
                    break;
                case 109:
                    substitution = 93;
                    break;
                case 110:
                    substitution = 50;
                    break;
                case 111:
                    substitution = 56;
                    break;
                case 112:
                    substitution = 250;
                    break;
                case 113:
                    substitution = 150;
                    break;
                case 114:
                    substitution = 41;
                    break;
                case 115:
                    substitution = 232;
                    break;
                case 116:
                    substitution = 51;
                    break;
                case 117:
                    substitution = 30;
                    break;
                case 118:
                    substitution = 148;
                    break;
                case 119:
                    substitution = 203;
                    break;
                case 120:
                    substitution = 33;
                    break;
                case 121:
                    substitution = 132;
                    break;
                case 122:
                    substitution = 192;
                    break;
                case 123:
                    substitution = 227;
                    break;
                case 124:
                    substitution = 66;
                    break;
                case 125:
                    substitution = 82;
                    break;
                case 126:
                    substitution = 162;
                    break;
                case 127:
                    substitution = 130;
                    break;
                case 128:
                    substitution = 53;
                    break;
                case 129:
                    substitution = 67;
                    break;
                case 130:
                    substitution = 13;
                    break;
                case 131:
                    substitution = 191;
                    break;
                case 132:
                    substitution = 213;
                    break;
                case 133:
                    substitution = 199;
                    break;
                case 134:
                    substitution = 255;
                    break;
                case 135:
                    substitution = 147;
                    break;
                case 136:
                    substitution = 54;
                    break;
                case 137:
                    substitution = 2;
                    break;
                case 138:
                    substitution = 129;
                    break;
                case 139:
                    substitution = 133;
                    break;
                case 140:
                    substitution = 68;
                    break;
                case 141:
                    substitution = 76;
                    break;
                case 142:
                    substitution = 105;
                    break;
                case 143:
                    substitution = 6;
                    break;
                case 144:
                    substitution = 248;
                    break;
                case 145:
                    substitution = 7;
                    break;
                case 146:
                    substitution = 158;
                    break;
                case 147:
                    substitution = 211;
                    break;
                case 148:
                    substitution = 95;
                    break;
                case 149:
                    substitution = 5;
                    break;
                case 150:
                    substitution = 153;
                    break;
                case 151:
                    substitution = 99;
                    break;
                case 152:
                    substitution = 91;
                    break;
                case 153:
                    substitution = 214;
                    break;
                case 154:
                    substitution = 46;
                    break;
                case 155:
                    substitution = 10;
                    break;
                case 156:
                    substitution = 59;
                    break;
                case 157:
                    substitution = 216;
                    break;
                case 158:
                    substitution = 74;
                    break;
                case 159:
                    substitution = 205;
                    break;
                case 160:
                    substitution = 75;
                    break;
                case 161:
                    substitution = 52;
                    break;
                case 162:
                    substitution = 202;
                    break;
                case 163:
                    substitution = 154;
                    break;
                case 164:
                    substitution = 241;
                    break;
                case 165:
                    substitution = 36;
                    break;
                case 166:
                    substitution = 246;
                    break;
                case 167:
                    substitution = 124;
                    break;
                case 168:
                    substitution = 108;
                    break;
                case 169:
                    substitution = 160;
                    break;
                case 170:
                    substitution = 139;
                    break;
                case 171:
                    substitution = 208;
                    break;
                case 172:
                    substitution = 249;
                    break;
                case 173:
                    substitution = 172;
                    break;
                case 174:
                    substitution = 185;
                    break;
                case 175:
                    substitution = 87;
                    break;
                case 176:
                    substitution = 98;
                    break;
                case 177:
                    substitution = 181;
                    break;
                case 178:
                    substitution = 44;
                    break;
                case 179:
                    substitution = 207;
                    break;
                case 180:
                    substitution = 173;
                    break;
                case 181:
                    substitution = 118;
                    break;
                case 182:
                    substitution = 103;
                    break;
                case 183:
                    substitution = 144;
                    break;
                case 184:
                    substitution = 178;
                    break;
                case 185:
                    substitution = 117;
                    break;
                case 186:
                    substitution = 169;
                    break;
                case 187:
                    substitution = 126;
                    break;
                case 188:
                    substitution = 201;
                    break;
                case 189:
                    substitution = 134;
                    break;
                case 190:
                    substitution = 32;
                    break;
                case 191:
                    substitution = 183;
                    break;
                case 192:
                    substitution = 252;
                    break;
                case 193:
                    substitution = 204;
                    break;
                case 194:
                    substitution = 230;
                    break;
                case 195:
                    substitution = 168;
                    break;
                case 196:
                    substitution = 254;
                    break;
                case 197:
                    substitution = 219;
                    break;
                case 198:
                    substitution = 220;
                    break;
                case 199:
                    substitution = 184;
                    break;
                case 200:
                    substitution = 29;
                    break;
                case 201:
                    substitution = 79;
                    break;
                case 202:
                    substitution = 123;
                    break;
                case 203:
                    substitution = 12;
                    break;
                case 204:
                    substitution = 212;
                    break;
                case 205:
                    substitution = 238;
                    break;
                case 206:
                    substitution = 104;
                    break;
                case 207:
                    substitution = 101;
                    break;
                case 208:
                    substitution = 35;
                    break;
                case 209:
                    substitution = 145;
                    break;
                case 210:
                    substitution = 143;
                    break;
                case 211:
                    substitution = 107;
                    break;
                case 212:
                    substitution = 64;
                    break;
                case 213:
                    substitution = 88;
                    break;
                case 214:
                    substitution = 136;
                    break;
                case 215:
                    substitution = 109;
                    break;
                case 216:
                    substitution = 155;
                    break;
                case 217:
                    substitution = 234;
                    break;
                case 218:
                    substitution = 224;
                    break;
                case 219:
                    substitution = 112;
                    break;
                case 220:
                    substitution = 19;
                    break;
                case 221:
                    substitution = 39;
                    break;
                case 222:
                    substitution = 161;
                    break;
                case 223:
                    substitution = 137;
                    break;
                case 224:
                    substitution = 226;
                    break;
                case 225:
                    substitution = 198;
                    break;
                case 226:
                    substitution = 163;
                    break;
                case 227:
                    substitution = 141;
                    break;
                case 228:
                    substitution = 28;
                    break;
                case 229:
                    substitution = 60;
                    break;
                case 230:
                    substitution = 194;
                    break;
                case 231:
                    substitution = 58;
                    break;
                case 232:
                    substitution = 131;
                    break;
                case 233:
                    substitution = 115;
                    break;
                case 234:
                    substitution = 17;
                    break;
                case 235:
                    substitution = 11;
                    break;
                case 236:
                    substitution = 159;
                    break;
                case 237:
                    substitution = 189;
                    break;
                case 238:
                    substitution = 57;
                    break;
                case 239:
                    substitution = 77;
                    break;
                case 240:
                    substitution = 89;
                    break;
                case 241:
                    substitution = 247;
                    break;
                case 242:
                    substitution = 69;
                    break;
                case 243:
                    substitution = 233;
                    break;
                case 244:
                    substitution = 229;
                    break;
                case 245:
                    substitution = 8;
                    break;
                case 246:
                    substitution = 86;
                    break;
                case 247:
                    substitution = 72;
                    break;
                case 248:
                    substitution = 97;
                    break;
                case 249:
                    substitution = 92;
                    break;
                case 250:
                    substitution = 106;
                    break;
                case 251:
                    substitution = 22;
                    break;
                case 252:
                    substitution = 23;
                    break;
                case 253:
                    substitution = 193;
                    break;
                case 254:
                    substitution = 16;
                    break;
                default:
                    substitution = 18;
                    break;
            }
            int base = substitution;
            int mixed;
            // The even and odd keys start from the low and high bytes of keyA XOR keyB, each
            // reduced by base modulo 256. A low byte of 16 with base 20 gives 16 - 20 + 256 = 252.
            int evenKey = ((mixed = keyA ^ keyB) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Each char is XORed with the key for its parity. That key is then rotated right by
            // three within eight bits and XORed with the char just produced, so each key depends
            // on every earlier char of its parity and decoding has to start at the first char. For
            // key 1 the rotation gives 32.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int charIndex = position;
                char current = chars[charIndex];
                if (parity == 0) {
                    chars[charIndex] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[charIndex] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned, so equal texts share one instance, and cached for later calls.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions pass through
        // without throws clauses. The erased cast does nothing at run time, and the declared
        // return type lets callers write throw rethrow(t), so the compiler treats that path as
        // ending there.
        throw (T) thrown;
    }
}
