/*
 * Runs a modal dialog whose title, body, buttons and closing steps come mostly from reflective
 * calls that StringTable resolves from numeric ids, each fed a long code XORed from a per-method
 * constant. The constructor sets the title and stores its collaborators, init hands updateOkButton
 * to a resolved call as a Boolean consumer, and createSouthPanel rebuilds the button row around
 * the main component and the right-hand buttons. OK and cancel both reach a resolved call taking a
 * code and an exit value, while finishWithResult may confirm, store or save, notify and then
 * close. Text literals are unmasked once statically and decrypted lazily per slot by decodeString.
 */
package com.intellij.ide.auth.F;

import com.intellij.ide.auth.W.W;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends DialogWrapper and overrides init, show, the OK and cancel actions and the panel
 * factories, so the superclass drives layout and button wiring while these overrides replace those
 * parts; instances are built only through the two package-private constructors.
 */
public class Wr extends DialogWrapper {
    /**
     * The final fields are assigned in the constructor only after setTitle has run, so nothing
     * earlier in that constructor may read them.
     */
    private final com.intellij.ide.auth.F.n.P context;
    /**
     * Passed in by the caller and, through the first constructor, also handed to the e that
     * becomes state, so both see the same WC reference.
     */
    private final WC options;
    /**
     * Either supplied directly by the caller or created by the first constructor from the caller's
     * code and the options.
     */
    private final Wd state;
    /**
     * Masked text slots, filled once by the static initializer; decodeString reads a slot only the
     * first time that slot is requested.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Lazily filled cache with the same 13 slots as ENCODED_STRINGS; a null entry means that slot
     * has not been decrypted yet.
     */
    private static final String[] STRINGS;

    static {
        // Holds every unmasked chunk in the order read; the two parts together must yield at most
        // 13 chunks, or the count++ store runs past the array.
        String[] decoded = new String[13];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // The first chunk's length is given here as a char ('!' is 33); each later chunk's length
        // is the single char that sits just before it in the data.
        char chunkLength = '!';
        int offset = -1;
        // Per-part seed, XORed with the seven-step mask so each position uses seed ^ mask, for
        // example 10 ^ 87 = 93 for index 0 of the first part and 19 ^ 87 = 68 in the second.
        int seed = 10;
        boolean lastPart = false;
        while (true) {
            // Starting at -1 and incrementing first makes the first chunk begin at 0, while for
            // later chunks the increment steps over the length char read at the previous offset.
            offset++;
            // toCharArray gives a fresh array, so the in-place XOR below never alters data itself.
            char[] chunk = data.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // every chunk is unmasked with the part's seed and a fixed seven-step pattern
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 87;
                        break;
                    case 1:
                        mask = 116;
                        break;
                    case 2:
                        mask = 92;
                        break;
                    case 3:
                        mask = 45;
                        break;
                    case 4:
                        mask = 88;
                        break;
                    case 5:
                        mask = 18;
                        break;
                    default:
                        mask = 46;
                        break;
                }
                // The XOR value depends only on the seed and the position mod 7, so the pattern
                // repeats every seven chars; applying the same XOR twice gives back the input.
                chunk[index] = (char) (chunk[index] ^ (seed ^ mask));
                index++;
            } while (index < chunk.length);
            // intern makes equal decoded strings share one instance, and count++ keeps reading
            // order, so slot numbers continue from the first part straight into the second.
            decoded[count++] = new String(chunk).intern();
            // Advancing by chunkLength lands on the length char of the next chunk; while that
            // position is still inside data the loop reads it and goes round again, and the
            // offset++ at the top then skips it.
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            // Reaching the end of the second part ends the loop; reaching the end of the first
            // part instead falls through to load the second part's settings.
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            // The second part restarts with a fixed first chunk length of 16, seed 19 and offset
            // -1, mirroring the first part's starting state.
            chunkLength = '\u0010';
            offset = -1;
            seed = 19;
            lastPart = true;
        }
        // Assigned only after both parts are done, so the static field never refers to a partly
        // filled table.
        ENCODED_STRINGS = decoded;
        // Left all null here; decodeString fills each slot on first use.
        STRINGS = new String[13];
    }

    /**
     * Convenience constructor: derives two codes from the caller's code by XOR with different
     * constants, using one to build the e passed as state and the other as the code for the main
     * constructor.
     */
    Wr(com.intellij.ide.auth.F.n.P context, long code, WC options) {
        this(context, options, new e(code ^ 0x313330b22ef1L, options), code ^ 0x297d321779bbL);
    }

    /**
     * The same code argument is passed to every resolveMethod call below alongside each id, and
     * also seeds the decodeString key through its low 32 bits.
     */
    Wr(com.intellij.ide.auth.F.n.P context, WC options, Wd state, long code) {
        // Java requires the superclass constructor first; DialogWrapper's own setup has to precede
        // the setTitle and getCancelAction calls below, which act on state it creates.
        super(true);
        long helperCode = code ^ 0x37b89371a749L;
        long titleCode = code ^ 0x662fea71fe7dL;
        // Splits titleCode into three parts: the top 32 bits become an int id, bits 16 to 31 a
        // char and the low 16 bits a short. For titleCode 0x0000000A00030004 the parts are 10, 3
        // and 4.
        int titleId = (int) (titleCode >>> 32);
        // Shifting left 32 drops the id, and the unsigned shift right by 48 then leaves only bits
        // 16 to 31, a value from 0 to 65535.
        int titleChar = (int) (titleCode << 32 >>> 48);
        // Shifting left 48 then right 48 keeps only the low 16 bits; the later cast to short turns
        // values from 32768 up into negatives, so 0xFFFF becomes -1.
        int titleShort = (int) (titleCode << 48 >>> 48);
        try {
            // packArgs bundles its varargs into the Object[] that Method.invoke expects; the
            // helper object obtained here is then the target of the next call.
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(helperCode);
            Object helper = invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3867580445368154127L, code), null, args);
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            // The resolved instance call returns a boxed Boolean; unboxing throws
            // NullPointerException if it returns null.
            boolean enabled = (Boolean) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3943811254382171850L, code), helper, args);
            // The result picks between two text slots for the title lookup; both branches pass the
            // same id, char and short and differ only in the decoded string.
            if (enabled) {
                args = com.jetbrains.codeWithMe.model.StringTable.packArgs(titleId, decodeString(781570410 + 14812, 781570410 + 24001, (int) code),
                        (char) titleChar, (short) titleShort, new Object[0]);
            } else {
                args = com.jetbrains.codeWithMe.model.StringTable.packArgs(titleId, decodeString(781570410 + 14813, -781570410 - 14774, (int) code),
                        (char) titleChar, (short) titleShort, new Object[0]);
            }
            // Static call, hence the null target, whose String result from the id, text, char,
            // short and an empty extra-argument array becomes the dialog title.
            String title = (String) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3872263715285685440L, code), null, args);
            this.setTitle(title);
            this.context = context;
            this.options = options;
            this.state = state;
            // Cancel is disabled right away, before the final resolved call runs; the init
            // override also hides its button.
            this.getCancelAction().setEnabled(false);
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            // A no-argument instance call on this finishes construction; it runs after all three
            // fields are assigned, so it may read them.
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3943991174140451134L, code), this, args);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original exception, checked or not, leaves the constructor unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the dialog through DialogWrapper first, then wires the OK-text callback and hides
     * Cancel.
     */
    @Override
    protected void init() {
        try {
            long code = 6175216385671L;
            long listenerCode = code ^ 0x6d67bf1e07f9L;
            // super.init() builds the dialog's panels and buttons, so it must precede getButton
            // below, which looks up a button created during that step.
            super.init();
            Object target = com.jetbrains.codeWithMe.model.StringTable.resolveField(4388386052748713158L, code).get(this);
            // The method reference is handed over as a Consumer<Boolean>, so every Boolean it
            // later receives goes to updateOkButton; listenerCode travels with it.
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(4387179255585988073L, code).get(null),
                    (Consumer<Boolean>) this::updateOkButton, listenerCode);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4386628071588044415L, code), target, args);
            // Hiding keeps the Cancel button in the layout while invisible; together with the
            // action disabled in the constructor, the user has no Cancel button to press.
            this.getButton(this.getCancelAction()).setVisible(false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs a static resolved call with a value read from this dialog before showing it.
     */
    @Override
    public void show() {
        try {
            long code = 70996776463678L;
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(3412904681957148776L, code).get(this),
                    code ^ 0xa00ba018737L);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3412497575768831970L, code), null, args);
            // super.show() comes last because, for a modal dialog, it does not return until the
            // dialog closes, so anything placed after it would run only then.
            super.show();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Asks a resolved instance call on an object held by this dialog, with a static field value
     * and checkCode, and returns its boxed Boolean result.
     */
    public boolean canProceed(long code) {
        try {
            long checkCode = code ^ 0x5a66b7d6cbb9L;
            Object target = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7987532570223693562L, code).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-7988720642540965847L, code).get(null),
                    checkCode);
            Object result = invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7988273136610531203L, code), target, args);
            // Unboxing a null result would throw NullPointerException here.
            return (Boolean) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returning null leaves the content pane without a border; createSouthPanel sets its own
     * border on the button row instead.
     */
    @Override
    protected @Nullable Border createContentPaneBorder() {
        return null;
    }

    /**
     * Replaces DialogWrapper's default cancel handling with one resolved instance call on this.
     */
    @Override
    public void doCancelAction() {
        try {
            long code = 17221748359945L;
            // The int 1 passed with the code equals DialogWrapper.CANCEL_EXIT_CODE, and the (long,
            // int) pair has the same shape as finishWithResult's parameters.
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(code ^ 0x3ead01cf46cdL, 1);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9123998891375804304L, code), this, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Replaces the default OK handling with one resolved instance call on this.
     */
    @Override
    protected void doOKAction() {
        try {
            long code = 103251789772166L;
            // Here the int is 0, the value of DialogWrapper.OK_EXIT_CODE.
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(code ^ 0x6cecefbeb042L, 0);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(8641942696766551807L, code), this, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets DialogWrapper build its normal button row, then replaces that row's content with an M
     * component and a horizontal box holding the main component and the right-hand buttons.
     */
    @Override
    protected @NotNull JPanel createSouthPanel(@NotNull List<? extends JButton> leftSideButtons, @NotNull List<? extends JButton> rightSideButtons, boolean addHelpToLeftSide) {
        try {
            long code = 138911901409537L;
            long boxCode = code ^ 0x49fbf5c02f5dL;
            long panelCode = code ^ 0x7fbc3e68f30fL;
            // The v.W() result steers several branches below; when it is null all argument checks
            // run and every right-hand button is moved into the box.
            String flag = v.W();

            // Argument checks: with a null v.W() result a null left list triggers a resolved call
            // with 0 and a null right list one with 1; otherwise only the left list is checked,
            // with 1.
            List<? extends JButton> checked = leftSideButtons;
            if (flag == null) {
                if (checked == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(0);
                    invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2062449634667966966L, code), null, args);
                }
                checked = rightSideButtons;
            }
            if (checked == null) {
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(1);
                invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2062449634667966966L, code), null, args);
            }

            // The superclass panel is created first so its buttons exist and are already bound to
            // their actions before they are moved.
            JPanel panel = super.createSouthPanel(leftSideButtons, rightSideButtons, addHelpToLeftSide);
            // A horizontal box lays its children out left to right in insertion order: main
            // component, a 20-pixel gap, then each button.
            JBBox box = JBBox.createHorizontalBox();
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(boxCode);
            // An instance call on this with boxCode supplies the main component placed at the left
            // end of the box.
            JComponent component = (JComponent) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2061692088648032555L, code), this, args);
            box.add(component);
            box.add(Box.createHorizontalStrut(20));
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            // The iterator, hasNext and next are all invoked reflectively, but the walk is the
            // plain order of rightSideButtons.
            Iterator iterator = (Iterator) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2281121353265987163L, code), rightSideButtons, args);

            while (true) {
                args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                boolean hasNext = (Boolean) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2281995273865837859L, code), iterator, args);
                if (!hasNext) {
                    // All buttons moved: the old content is cleared and the panel is rebuilt from
                    // the M component and the box.
                    panel.removeAll();
                    // The two decoded strings go in as add's constraints argument, which the
                    // panel's layout manager interprets to place each child.
                    panel.add(new M(panelCode,
                            (com.intellij.ide.auth.F.n.P) com.jetbrains.codeWithMe.model.StringTable.resolveField(-2062413237374139584L, code).get(this)),
                            decodeString(-225833610 - 11994, 225833610 + 16473, (int) code));
                    panel.add(box, decodeString(-225833610 - 11993, -225833610 - 6262, (int) code));
                    // createDefaultBorder restores spacing around the rebuilt row, which matters
                    // because createContentPaneBorder returns null.
                    panel.setBorder(createDefaultBorder());
                    break;
                }
                args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                JButton button = (JButton) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2281282234518403670L, code), iterator, args);
                // Swing's add removes a component from its previous parent, so each button leaves
                // the superclass panel as it enters the box.
                box.add(button);
                // With a non-null v.W() result the loop ends after one button without reaching the
                // rebuild branch.
                if (flag != null) {
                    break;
                }
            }

            // A null panel leads to a resolved static call with 2 before the return.
            if (panel == null) {
                args = com.jetbrains.codeWithMe.model.StringTable.packArgs(2);
                invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-2062449634667966966L, code), null, args);
            }

            return panel;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The body is built by one static resolved call that gets a code and three values read from
     * this dialog, and its result is cast to JPanel.
     */
    @Override
    protected @Nullable JComponent createCenterPanel() {
        try {
            long code = 39688834746344L;
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(code ^ 0x116774427c25L,
                    com.jetbrains.codeWithMe.model.StringTable.resolveField(-8824367684160576087L, code).get(this),
                    com.jetbrains.codeWithMe.model.StringTable.resolveField(-8823829082764254530L, code).get(this),
                    com.jetbrains.codeWithMe.model.StringTable.resolveField(-8822670623108166163L, code).get(this));
            // A result that is not a JPanel raises ClassCastException here, which sneakyThrow
            // passes on unchanged.
            return (JPanel) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8822620963444016240L, code), null, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the main component in four steps: obtain a Wb from a provider held by this dialog,
     * give it a supplier of cancel Runnables, turn it into an R through a static call, then
     * register configureComponents on that R.
     */
    private JComponent createMainComponent(long code) {
        try {
            long contentCode = code ^ 0x50f943a296a2L;
            long cancelCode = code ^ 0x4e2c841e1a89L;
            long wrapCode = code ^ 0x178609e0420fL;
            long refreshCode = code ^ 0x6a5630eef28cL;
            Object provider = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3729649073930605539L, code).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-3730622986361847784L, code).get(null),
                    contentCode);
            // The Wb content comes from an instance call on the provider with a static field value
            // and contentCode.
            Wb content = (Wb) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3730957996948392602L, code), provider, args);
            // The Supplier hands out the Runnable returned by createCancelRunnable, which calls
            // runCancelAction on this dialog.
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-3730544672287910447L, code).get(null),
                    cancelCode, (Supplier<Runnable>) this::createCancelRunnable);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3730506219878852749L, code), content, args);
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(wrapCode, content);
            // A static call takes wrapCode and the content and returns the R that this method
            // hands back.
            com.intellij.ide.auth.F.W.R component = (com.intellij.ide.auth.F.W.R) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3730418237269128717L, code), null, args);
            // configureComponents is passed as a plain Runnable with refreshCode, so it runs
            // whenever the R invokes it, not here.
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(refreshCode, (Runnable) this::configureComponents);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3730355326262320120L, code), component, args);
            return component;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Closes the dialog with exitCode after an optional check, confirmation and store or save
     * step; the labelled blocks decide whether the notify call runs before close.
     */
    private void finishWithResult(long code, int exitCode) {
        try {
            long checkCode = code ^ 0x565085159d3aL;
            long confirmCode = code ^ 0x50926283edd0L;
            long readyCode = code ^ 0x37117fa56c51L;
            // readyCode splits into id, char and short the same way as titleCode in the
            // constructor, and the three values go together to the readiness call on the options.
            int readyId = (int) (readyCode >>> 32);
            int readyChar = (int) (readyCode << 32 >>> 48);
            int readyShort = (int) (readyCode << 48 >>> 48);
            long storeCode = code ^ 0x552fc3e468f1L;
            long saveCode = code ^ 0x1630fc72dcfeL;
            long notifyCode = code ^ 0x1ade542bc383L;
            // With a non-null v.W() result the check below is skipped and checked stays true, so
            // the store path runs directly.
            String flag = v.W();

            // Breaking out of saving continues to the notify call and then close; breaking out of
            // closing skips notify but still closes.
            closing:
            {
                saving:
                {
                    boolean checked = true;
                    // The check asks an object read from a field for a Boolean, using a static
                    // field value and checkCode.
                    if (flag == null) {
                        Object target = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060670970506549371L, code).get(this);
                        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-4061876530848946518L, code).get(null),
                                checkCode);
                        checked = (Boolean) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4061965587129303298L, code), target, args);
                    }

                    // When the check fails the user is asked to confirm, with a value from this
                    // dialog and the root pane as arguments.
                    if (!checked) {
                        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(confirmCode,
                                com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060167484797869934L, code).get(this), getRootPane());
                        boolean confirmed = (Boolean) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4061935147237961549L, code), null, args);
                        // Declining returns at once: nothing is saved, no notify runs and the
                        // dialog stays open.
                        if (!confirmed) {
                            return;
                        }

                        WC current = (WC) com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060167484797869934L, code).get(this);
                        Object value = flag;
                        // Only a non-negative code asks the options whether they are ready; a
                        // negative code goes straight to the save call with value still holding
                        // the v.W() result.
                        if (code >= 0L) {
                            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(readyId, (char) readyChar, (short) readyShort);
                            boolean ready = (Boolean) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4060271792280374398L, code), current, args);
                            // Ready options take the same store path as a passed check, then break
                            // out of saving so notify and close follow.
                            if (ready) {
                                Object optionsValue = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060167484797869934L, code).get(this);
                                Object defaults = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4064795338670107813L, code).get(null);
                                Object target = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060670970506549371L, code).get(this);
                                args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-4061773892225058755L, code).get(null),
                                        checkCode);
                                Object result = invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4061965587129303298L, code), target, args);
                                args = com.jetbrains.codeWithMe.model.StringTable.packArgs(storeCode, optionsValue, defaults, (W) result);
                                invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4062112254577503325L, code), null, args);
                                break saving;
                            }
                            // Not ready: the options are read again and value becomes a static
                            // field value before the save call.
                            current = (WC) com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060167484797869934L, code).get(this);
                            value = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4064795338670107813L, code).get(null);
                        }

                        // The save call gets the options, the chosen value and saveCode.
                        args = com.jetbrains.codeWithMe.model.StringTable.packArgs(current, value, saveCode);
                        invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4062065181612173004L, code), null, args);
                        // After saving, a positive code goes on to notify and close, while a code
                        // of 0 or below jumps past notify and only closes; for example code 5
                        // notifies, code 0 does not.
                        if (code > 0L) {
                            break saving;
                        }
                        break closing;
                    }

                    // Store path for a passed check: the options, a static defaults value and a W
                    // obtained from the check target with checkCode are handed to one static call.
                    Object optionsValue = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060167484797869934L, code).get(this);
                    Object defaults = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4064795338670107813L, code).get(null);
                    Object target = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060670970506549371L, code).get(this);
                    Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-4061773892225058755L, code).get(null),
                            checkCode);
                    // The result is cast to W below; a result of another type raises
                    // ClassCastException.
                    Object result = invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4061965587129303298L, code), target, args);
                    args = com.jetbrains.codeWithMe.model.StringTable.packArgs(storeCode, optionsValue, defaults, (W) result);
                    invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4062112254577503325L, code), null, args);
                }

                // Notify runs for every path that leaves the saving block: a passed check, ready
                // options, or a save with a positive code.
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(notifyCode,
                        com.jetbrains.codeWithMe.model.StringTable.resolveField(-4060167484797869934L, code).get(this));
                invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4062197137432310464L, code), null, args);
            }

            // Every path that does not return early reaches close, which ends the dialog with
            // exitCode.
            this.close(exitCode);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Gets a target from a static call, then calls a method on that target with a static field
     * value, a value created from a field of this dialog, and applyCode.
     */
    private void configureComponents() {
        try {
            long code = 5585248451109L;
            long targetCode = code ^ 0x298cfc58be02L;
            long createCode = code ^ 0x78e5721c8a22L;
            long applyCode = code ^ 0x2d3fcab0d9c9L;
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(targetCode);
            Object target = invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-323143278528369543L, code), null, args);
            Object fieldValue = com.jetbrains.codeWithMe.model.StringTable.resolveField(-542747267687863110L, code).get(null);
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(createCode, com.jetbrains.codeWithMe.model.StringTable.resolveField(-557129873597507484L, code).get(this));
            // The created value is built by a static call from createCode and an instance field of
            // this dialog.
            Object created = invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-556591139026066627L, code), null, args);
            args = com.jetbrains.codeWithMe.model.StringTable.packArgs(fieldValue, created, applyCode);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-556521778785319508L, code), target, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a method reference bound to this dialog, so running it later calls runCancelAction
     * on this same instance.
     */
    private Runnable createCancelRunnable() {
        return this::runCancelAction;
    }

    /**
     * Runs the same kind of resolved call as doCancelAction, but with 0 instead of 1 as the int
     * argument.
     */
    private void runCancelAction() {
        try {
            long code = 4094811518979L;
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(code ^ 0x32bda437fdc7L, 0);
            invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4209466290202770298L, code), this, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets the OK button text from the Boolean it is given, possibly replacing a false value with
     * the options' readiness.
     */
    private void updateOkButton(Boolean value) {
        try {
            long code = 26337999645906L;
            long readyCode = code ^ 0x11e1f5474547L;
            // Like the constructor's title code, readyCode and textCode split into id (high 32
            // bits), char (bits 16 to 31) and short (low 16 bits); for 0x0000000200410007 these
            // are 2, 0x41 and 7.
            int readyId = (int) (readyCode >>> 32);
            int readyChar = (int) (readyCode << 32 >>> 48);
            int readyShort = (int) (readyCode << 48 >>> 48);
            long textCode = code ^ 0xfe08ffb2676L;
            int textId = (int) (textCode >>> 32);
            int textChar = (int) (textCode << 32 >>> 48);
            int textShort = (int) (textCode << 48 >>> 48);
            long labelCode = code ^ 0xbef17d9e614L;
            String flag = v.W();

            // Unboxing a null value throws NullPointerException before any other work is done.
            boolean enabled = value;
            // A false value is rechecked against the options only when v.W() returns null; a true
            // value is kept as is.
            if (flag == null && !enabled) {
                WC current = (WC) com.jetbrains.codeWithMe.model.StringTable.resolveField(-1247138794924537468L, code).get(this);
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(readyId, (char) readyChar, (short) readyShort);
                enabled = (Boolean) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1247177543774840172L, code), current, args);
            }

            String text;
            // Enabled: the text comes from a static call given the text id, a decoded string, the
            // char, the short and no extra arguments.
            if (enabled) {
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(textId,
                        decodeString(1260238050 - (char) -7783, -1260238050 - -(char) -17589, (int) code), (char) textChar,
                        (short) textShort, new Object[0]);
                text = (String) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1317757425789039413L, code), null, args);
            } else {
                // Not enabled: the text comes from a static call given the current options and
                // labelCode.
                WC current = (WC) com.jetbrains.codeWithMe.model.StringTable.resolveField(-1247138794924537468L, code).get(this);
                Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(current, labelCode);
                text = (String) invokeUnwrapped(com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1247238068040278497L, code), null, args);
            }

            // setOKButtonText renames the OK action, so the visible button label follows the last
            // value received.
            this.setOKButtonText(text);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a formatted message and always throws; index 2 yields IllegalStateException and any
     * other index IllegalArgumentException.
     */
    private static void reportNullArgument(int index) {
        long code = 62450458594619L;
        String flag = v.W();
        String format;

        // Index 2 uses one format and every other index another, both taken from the decoded
        // table.
        if (index == 2) {
            format = decodeString(1634180760 - (char) -5130, -1634180760 - -(char) -15226, (int) code);
        } else {
            format = decodeString(1634180760 - (char) -5129, -1634180760 - -(char) -3472, (int) code);
        }

        // When v.W() returns null the array has 2 slots for index 2 and 3 otherwise; for index 0
        // that gives args[0], args[1] and args[2].
        int size = index;
        if (flag == null) {
            size = index == 2 ? 2 : 3;
        }

        Object[] args = new Object[size];
        if (flag == null) {
            switch (index) {
                case 1:
                    args[0] = decodeString(1634180760 - (char) -5140, -1634180760 - -(char) -24026, (int) code);
                    break;
                case 2:
                    args[0] = decodeString(1634180760 - (char) -5141, 1634180760 - (char) -10266, (int) code);
                    break;
                default:
                    args[0] = decodeString(1634180760 - (char) -5131, -1634049690 + -(char) -1125, (int) code);
                    break;
            }
        }

        // For index 0 or 1 with a null v.W() result, args[1] takes the 5142 string and args[2] the
        // 5136 string; index 2 instead gets the 5143 string in args[1] and has no args[2].
        if (index != 2) {
            args[1] = decodeString(1634180760 - (char) -5142, -1634180760 - -(char) -20310, (int) code);
        }
        if (index == 2 || flag != null) {
            args[1] = decodeString(1634180760 - (char) -5143, -1634180760 - -(char) -9154, (int) code);
        }
        if (index != 2) {
            args[2] = decodeString(1634180760 - (char) -5136, -1634180760 - -(char) -23653, (int) code);
        }

        // String.format fills the format's placeholders from args in order, and any extra args are
        // ignored.
        String message = String.format(format, args);
        if (index == 2) {
            throw new IllegalStateException(message);
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the cached slot chosen by id and key, decrypting it on first use with byte keys
     * derived from seed and key.
     */
    private static String decodeString(int id, int seed, int key) {
        // Only the low 16 bits of id ^ key ^ 0x3f9f are kept, and the result must be below 13; for
        // instance id ^ key = 0x3f9c gives slot 3.
        int index = (id ^ key ^ 0x3f9f) & 0xffff;

        // A null slot means not yet decrypted; later calls for the same slot skip straight to the
        // return.
        if (STRINGS[index] == null) {
            char[] chars = ENCODED_STRINGS[index].toCharArray();
            // keyFor looks at the first char only, so the masked slot must hold at least one char.
            int shift = keyFor(chars);
            int mixed = seed ^ key;
            // evenKey starts as the low byte of seed ^ key minus the shift, wrapped into 0 to 255;
            // a low byte of 52 with shift 60 gives -8 and then 248.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey uses bits 8 to 15 the same way; for seed ^ key = 0x1234 and shift 60 that is
            // 18 - 60 = -42, wrapped to 214.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Chars at even positions use evenKey and odd ones oddKey, so the two key streams
            // advance independently.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just produced, so one char affects every later char of the same
                    // parity; from 248 the rotation gives 31, and a produced 'A' (65) then yields
                    // 94.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // The decrypted text is interned and stored, so callers get the same String instance
            // for a slot each time.
            STRINGS[index] = new String(chars).intern();
        }

        return STRINGS[index];
    }

    /**
     * Maps the low byte of the first char to a shift value through a fixed 256-entry table.
     */
    private static int keyFor(char[] chars) {
        int value;
        switch (chars[0] & 0xff) {
            case 0:
                value = 163;
                break;
            case 1:
                value = 10;
                break;
            case 2:
                value = 75;
                break;
            case 3:
                value = 5;
                break;
            case 4:
                value = 235;
                break;
            case 5:
                value = 164;
                break;
            case 6:
                value = 240;
                break;
            case 7:
                value = 104;
                break;
            case 8:
                value = 140;
                break;
            case 9:
                value = 130;
                break;
            case 10:
                value = 133;
                break;
            case 11:
                value = 29;
                break;
            case 12:
                value = 220;
                break;
            case 13:
                value = 223;
                break;
            case 14:
                value = 250;
                break;
            case 15:
                value = 119;
                break;
            case 16:
                value = 66;
                break;
            case 17:
                value = 42;
                break;
            case 18:
                value = 24;
                break;
            case 19:
                value = 171;
                break;
            case 20:
                value = 19;
                break;
            case 21:
                value = 212;
                break;
            case 22:
                value = 1;
                break;
            case 23:
                value = 93;
                break;
            case 24:
                value = 54;
                break;
            case 25:
                value = 84;
                break;
            case 26:
                value = 109;
                break;
            case 27:
                value = 143;
                break;
            case 28:
                value = 33;
                break;
            case 29:
                value = 97;
                break;
            case 30:
                value = 225;
                break;
            case 31:
                value = 49;
                break;
            case 32:
                value = 147;
                break;
            case 33:
                value = 129;
                break;
            case 34:
                value = 55;
                break;
            case 35:
                value = 32;
                break;
            case 36:
                value = 183;
                break;
            case 37:
                value = 134;
                break;
            case 38:
                value = 15;
                break;
            case 39:
                value = 25;
                break;
            case 40:
                value = 254;
                break;
            case 41:
                value = 72;
                break;
            case 42:
                value = 195;
                break;
            case 43:
                value = 39;
                break;
            case 44:
                value = 157;
                break;
            case 45:
                value = 88;
                break;
            case 46:
                value = 199;
                break;
            case 47:
                value = 28;
                break;
            case 48:
                value = 114;
                break;
            case 49:
                value = 161;
                break;
            case 50:
                value = 94;
                break;
            case 51:
                value = 77;
                break;
            case 52:
                value = 180;
                break;
            case 53:
                value = 20;
                break;
            case 54:
                value = 47;
                break;
            case 55:
                value = 213;
                break;
            case 56:
                value = 30;
                break;
            case 57:
                value = 249;
                break;
            case 58:
                value = 9;
                break;
            case 59:
                value = 144;
                break;
            case 60:
                value = 167;
                break;
            case 61:
                value = 21;
                break;
            case 62:
                value = 196;
                break;
            case 63:
                value = 23;
                break;
            case 64:
                value = 27;
                break;
            case 65:
                value = 139;
                break;
            case 66:
                value = 132;
                break;
            case 67:
                value = 122;
                break;
            case 68:
                value = 210;
                break;
            case 69:
                value = 191;
                break;
            case 70:
                value = 234;
                break;
            case 71:
                value = 31;
                break;
            case 72:
                value = 90;
                break;
            case 73:
                value = 155;
                break;
            case 74:
                value = 18;
                break;
            case 75:
                value = 43;
                break;
            case 76:
                value = 71;
                break;
            case 77:
                value = 13;
                break;
            case 78:
                value = 106;
                break;
            case 79:
                value = 127;
                break;
            case 80:
                value = 246;
                break;
            case 81:
                value = 247;
                break;
            case 82:
                value = 238;
                break;
            case 83:
                value = 103;
                break;
            case 84:
                value = 189;
                break;
            case 85:
                value = 146;
                break;
            case 86:
                value = 86;
                break;
            case 87:
                value = 82;
                break;
            case 88:
                value = 0;
                break;
            case 89:
                value = 236;
                break;
            case 90:
                value = 193;
                break;
            case 91:
                value = 239;
                break;
            case 92:
                value = 57;
                break;
            case 93:
                value = 248;
                break;
            case 94:
                value = 52;
                break;
            case 95:
                value = 237;
                break;
            case 96:
                value = 252;
                break;
            case 97:
                value = 150;
                break;
            case 98:
                value = 26;
                break;
            case 99:
                value = 14;
                break;
            case 100:
                value = 243;
                break;
            case 101:
                value = 209;
                break;
            case 102:
                value = 156;
                break;
            case 103:
                value = 182;
                break;
            case 104:
                value = 126;
                break;
            case 105:
                value = 98;
                break;
            case 106:
                value = 179;
                break;
            case 107:
                value = 230;
                break;
            case 108:
                value = 91;
                break;
            case 109:
                value = 244;
                break;
            case 110:
                value = 79;
                break;
            case 111:
                value = 229;
                break;
            case 112:
                value = 184;
                break;
            case 113:
                value = 81;
                break;
            case 114:
                value = 226;
                break;
            case 115:
                value = 218;
                break;
            case 116:
                value = 215;
                break;
            case 117:
                value = 158;
                break;
            case 118:
                value = 197;
                break;
            case 119:
                value = 177;
                break;
            case 120:
                value = 36;
                break;
            case 121:
                value = 53;
                break;
            case 122:
                value = 175;
                break;
            case 123:
                value = 222;
                break;
            case 124:
                value = 136;
                break;
            case 125:
                value = 200;
                break;
            case 126:
                value = 121;
                break;
            case 127:
                value = 186;
                break;
            case 128:
                value = 217;
                break;
            case 129:
                value = 228;
                break;
            case 130:
                value = 125;
                break;
            case 131:
                value = 117;
                break;
            case 132:
                value = 162;
                break;
            case 133:
                value = 181;
                break;
            case 134:
                value = 112;
                break;
            case 135:
                value = 152;
                break;
            case 136:
                value = 172;
                break;
            case 137:
                value = 203;
                break;
            case 138:
                value = 11;
                break;
            case 139:
                value = 231;
                break;
            case 140:
                value = 16;
                break;
            case 141:
                value = 241;
                break;
            case 142:
                value = 44;
                break;
            case 143:
                value = 178;
                break;
            case 144:
                value = 245;
                break;
            case 145:
                value = 64;
                break;
            case 146:
                value = 50;
                break;
            case 147:
                value = 118;
                break;
            case 148:
                value = 207;
                break;
            case 149:
                value = 38;
                break;
            case 150:
                value = 166;
                break;
            case 151:
                value = 7;
                break;
            case 152:
                value = 59;
                break;
            case 153:
                value = 40;
                break;
            case 154:
                value = 35;
                break;
            case 155:
                value = 206;
                break;
            case 156:
                value = 4;
                break;
            case 157:
                value = 108;
                break;
            case 158:
                value = 216;
                break;
            case 159:
                value = 83;
                break;
            case 160:
                value = 87;
                break;
            case 161:
                value = 89;
                break;
            case 162:
                value = 208;
                break;
            case 163:
                value = 58;
                break;
            case 164:
                value = 3;
                break;
            case 165:
                value = 105;
                break;
            case 166:
                value = 78;
                break;
            case 167:
                value = 48;
                break;
            case 168:
                value = 123;
                break;
            case 169:
                value = 41;
                break;
            case 170:
                value = 70;
                break;
            case 171:
                value = 151;
                break;
            case 172:
                value = 67;
                break;
            case 173:
                value = 120;
                break;
            case 174:
                value = 99;
                break;
            case 175:
                value = 62;
                break;
            case 176:
                value = 137;
                break;
            case 177:
                value = 12;
                break;
            case 178:
                value = 61;
                break;
            case 179:
                value = 107;
                break;
            case 180:
                value = 149;
                break;
            case 181:
                value = 201;
                break;
            case 182:
                value = 100;
                break;
            case 183:
                value = 204;
                break;
            case 184:
                value = 185;
                break;
            case 185:
                value = 102;
                break;
            case 186:
                value = 233;
                break;
            case 187:
                value = 141;
                break;
            case 188:
                value = 68;
                break;
            case 189:
                value = 224;
                break;
            case 190:
                value = 92;
                break;
            case 191:
                value = 37;
                break;
            case 192:
                value = 8;
                break;
            case 193:
                value = 80;
                break;
            case 194:
                value = 60;
                break;
            case 195:
                value = 115;
                break;
            case 196:
                value = 148;
                break;
            case 197:
                value = 198;
                break;
            case 198:
                value = 116;
                break;
            case 199:
                value = 227;
                break;
            case 200:
                value = 211;
                break;
            case 201:
                value = 2;
                break;
            case 202:
                value = 131;
                break;
            case 203:
                value = 221;
                break;
            case 204:
                value = 253;
                break;
            case 205:
                value = 85;
                break;
            case 206:
                value = 192;
                break;
            case 207:
                value = 95;
                break;
            case 208:
                value = 74;
                break;
            case 209:
                value = 135;
                break;
            case 210:
                value = 160;
                break;
            case 211:
                value = 169;
                break;
            case 212:
                value = 232;
                break;
            case 213:
                value = 173;
                break;
            case 214:
                value = 96;
                break;
            case 215:
                value = 205;
                break;
            case 216:
                value = 174;
                break;
            case 217:
                value = 159;
                break;
            case 218:
                value = 73;
                break;
            case 219:
                value = 202;
                break;
            case 220:
                value = 110;
                break;
            case 221:
                value = 63;
                break;
            case 222:
                value = 124;
                break;
            case 223:
                value = 69;
                break;
            case 224:
                value = 255;
                break;
            case 225:
                value = 138;
                break;
            case 226:
                value = 45;
                break;
            case 227:
                value = 214;
                break;
            case 228:
                value = 46;
                break;
            case 229:
                value = 168;
                break;
            case 230:
                value = 242;
                break;
            case 231:
                value = 101;
                break;
            case 232:
                value = 153;
                break;
            case 233:
                value = 128;
                break;
            case 234:
                value = 176;
                break;
            case 235:
                value = 56;
                break;
            case 236:
                value = 154;
                break;
            case 237:
                value = 219;
                break;
            case 238:
                value = 34;
                break;
            case 239:
                value = 190;
                break;
            case 240:
                value = 165;
                break;
            case 241:
                value = 6;
                break;
            case 242:
                value = 17;
                break;
            case 243:
                value = 65;
                break;
            case 244:
                value = 194;
                break;
            case 245:
                value = 113;
                break;
            case 246:
                value = 187;
                break;
            case 247:
                value = 145;
                break;
            case 248:
                value = 22;
                break;
            case 249:
                value = 111;
                break;
            case 250:
                value = 251;
                break;
            case 251:
                value = 51;
                break;
            case 252:
                value = 170;
                break;
            case 253:
                value = 142;
                break;
            case 254:
                value = 188;
                break;
            // After cases 0 to 254 only 255 is left, which this default covers.
            default:
                value = 76;
                break;
        }

        return value;
    }

    // calls a reflected method and rethrows the exception thrown inside it
    private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
        try {
            // Method.invoke ignores the target for static methods, which is why callers pass null
            // for the static lookups.
            return method.invoke(target, args);
        } catch (InvocationTargetException exception) {
            // Only InvocationTargetException is unwrapped; IllegalAccessException or
            // IllegalArgumentException raised by invoke itself propagates as is.
            throw exception.getTargetException();
        }
    }

    /**
     * The type parameter is inferred as RuntimeException at each call site, so any Throwable,
     * checked ones included, escapes without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it does not change the object; the original
        // exception is thrown as is.
        throw (T) thrown;
    }
}
