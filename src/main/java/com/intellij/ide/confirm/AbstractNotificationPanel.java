/*
 * Builds a Swing panel in a BorderLayout with a title label, a central panel supplied by a
 * subclass, and an optional section panel whose content is an inline banner rebuilt whenever a
 * subscribed consumer receives a pair of descriptors. buildLayout drives the order: label first,
 * then central panel, then the section panel, whose banner callback also changes the central
 * panel's border. Many steps call methods and read fields resolved at run time through
 * StringTable.resolveMethod and resolveField with packed arguments; an InvocationTargetException
 * is unwrapped and its cause rethrown unchecked through sneakyThrow. A long key travels through
 * the calls, XORed with a constant at each step and sometimes split into int, char and short parts
 * and joined again. Layout constraint strings and message pieces come from a static string table
 * that decodeString decodes lazily and caches.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.dialogs.ActionFilter;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.browser.remote.ActionDialogDescriptor;
import com.intellij.ide.browser.remote.ActionRunnable;
import com.intellij.ide.browser.remote.EntryHandler;
import com.intellij.ide.browser.remote.StringTable;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses must supply createPanel and may override isCompact; everything else, including the
 * layout order, is fixed here.
 */
abstract class AbstractNotificationPanel<T extends EntryHandler> extends LicenseBasePanel<T> {
  /**
   * Text of the title label; when null the label has no text, and setLabelVisible then keeps it
   * hidden even when asked to show it.
   */
  private @NlsContexts.DialogTitle final @Nullable String title;
  /**
   * Assigned only in buildLayout, so calling setLabelVisible before buildLayout fails with a
   * NullPointerException.
   */
  private JLabel label;

  /**
   * Variant without a title: the caller's key is XORed with a constant before delegating, so the
   * two-argument constructor never forwards the raw key.
   */
  AbstractNotificationPanel(long key, @NotNull EntryHandler handler) {
    this(key ^ 0x4ae05a1befd1L, handler, null);
  }

  AbstractNotificationPanel(long key, @NotNull EntryHandler handler, @NlsContexts.DialogTitle @Nullable String title) {
    // Note the order: the superclass takes the handler first and the key second, and it gets yet
    // another XOR of the key.
    super(handler, key ^ 0x36aa87002943L);
    this.title = title;
    // BorderLayout is set here because buildLayout adds every child with a string constraint taken
    // from the decoded table.
    setLayout(new BorderLayout());
  }

  /**
   * The three key parameters are never read; the result is always the regular font, made bigger by
   * 7.0 and bold.
   */
  static @NotNull JBFont createTitleFont(int keyHigh, char keyMiddle, short keyLow) {
    return JBFont.regular().biggerOn(7.0F).asBold();
  }

  /**
   * The label is shown only when value is true and it has text, so a panel built with a null title
   * keeps its label hidden; the key parameters are not read.
   */
  void setLabelVisible(int keyHigh, boolean value, char keyMiddle, short keyLow) {
    label.setVisible(value && label.getText() != null);
  }

  /**
   * Final, so subclasses cannot change the order; the section panel has to come after the central
   * panel because its banner callback sets that panel's border.
   */
  @Override
  final void buildLayout(long key) {
    // the key is split into the parts that the called methods expect
    long labelKey = key ^ 0x5c38d1dd6bc8L;
    int labelKeyHigh = (int) (labelKey >>> 32);
    int labelKeyMiddle = (int) (labelKey << 32 >>> 48);
    int labelKeyLow = (int) (labelKey << 48 >>> 48);
    long panelKey = key ^ 0x7d3428bd6e27L;
    long sectionKey = key ^ 0x735d427ab0c8L;

    label = createLabel(labelKeyHigh, (char) labelKeyMiddle, (short) labelKeyLow);
    // The constraint string comes from decodeString, whose slot depends on the constant arguments
    // and the low 32 bits of key; a different key would pick another slot or fail.
    add(label, decodeString(-1380953520 + -(char) -7109, -1380953520 + -(char) -1702, (int) key));

    // Built by the subclass from its own derived key; it has to exist before createSectionPanel,
    // which captures it for the banner callback.
    JPanel centralPanel = createPanel(panelKey);
    add(centralPanel, decodeString(-1380953520 + -(char) -7108, 1381084590 - (char) -8489, (int) key));

    // Always built, so its subscription is made even when the result is not added below.
    JPanel southPanel = createSectionPanel(centralPanel, sectionKey);
    // Added only for a positive key and a non-null panel; for key zero or below the section panel
    // is created and subscribed but never placed in this panel.
    if (key > 0L && southPanel != null) {
      add(southPanel, decodeString(-1380953520 + -(char) -7111, 1380953520 + (char) -5769, (int) key));
    }
  }

  @NotNull
  JLabel createLabel(int keyHigh, char keyMiddle, short keyLow) {
    try {
      // Joins the three parts back into the 64-bit key; the char shift keeps bits 16 to 31 and the
      // short is masked after sign extension, so 0x1234, 0x5678 and 0x9ABC give back
      // 0x0000_1234_5678_9ABC exactly.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long fontKey = key ^ 0x71e3d2f8763L;
      int fontKeyHigh = (int) (fontKey >>> 32);
      int fontKeyMiddle = (int) (fontKey << 32 >>> 48);
      int fontKeyLow = (int) (fontKey << 48 >>> 48);
      long insetKey = key ^ 0x79325ff5d58cL;
      // A null title gives a label with no text.
      JLabel jLabel = new JLabel(title);
      jLabel.setFont(createTitleFont(fontKeyHigh, (char) fontKeyMiddle, (short) fontKeyLow));
      Object[] insetArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(insetKey);
      // The method is looked up at run time from an id and the key, then called on this with the
      // packed insetKey; its Integer result becomes the label's left inset.
      Method insetMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6023368147514035256L, key);
      int inset;
      try {
        // The reflective call wraps any exception the target throws, so it is unwrapped here and
        // the real cause reaches the outer catch.
        inset = (Integer) insetMethod.invoke(this, insetArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Border of 24 top, inset left, 20 bottom and 0 right.
      jLabel.setBorder(JBUI.Borders.empty(24, inset, 20, 0));
      // keyHigh is the upper 32 bits of the joined key: zero or negative leaves the label visible,
      // a positive value hides it until setLabelVisible shows it.
      if (keyHigh <= 0) {
        return jLabel;
      }
      jLabel.setVisible(false);
      return jLabel;
    }
    catch (Throwable thrown) {
      // sneakyThrow never returns; the throw only lets the method end in a statement that cannot
      // complete normally, as Java's return rules require.
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  abstract JPanel createPanel(long handle);

  /**
   * Default is not compact; subclasses may override it.
   */
  protected boolean isCompact() {
    return false;
  }

  @Nullable
  JPanel createSectionPanel(@Nullable JPanel centralPanel, long offset) {
    try {
      long panelKey = offset ^ 0x6ad6ad59f8c0L;
      long subscribeKey = offset ^ 0x5eb385953421L;
      int subscribeKeyHigh = (int) (subscribeKey >>> 32);
      int subscribeKeyMiddle = (int) (subscribeKey << 32 >>> 48);
      int subscribeKeyLow = (int) (subscribeKey << 48 >>> 48);
      // The link panel comes from a static method resolved at run time (it is invoked with a null
      // receiver) and called with a key derived from offset.
      Object[] panelArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(panelKey);
      Method panelMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8605246213816915476L, offset);
      JBPanel createdPanel;
      try {
        createdPanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBPanel linkPanel = createdPanel;
      // Reads a field of this resolved at run time; the consumer below is handed to this object.
      Object source = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8604456456390793173L, offset).get(this);
      // The pair is checked in order: a non-null first wins with Error status even when second is
      // set too, a non-null second alone gets Info, and two nulls clear the banner.
      Consumer<Pair<ActionDialogDescriptor, ActionDialogDescriptor>> consumer =
        (descriptors) -> {
          try {
            // The callback uses its own fixed seed instead of offset, so every call passes the
            // same key parts to addBanner.
            long bannerSeed = 124881875111339L;
            long bannerKey = bannerSeed ^ 0x4dd3441b1d08L;
            int bannerKeyHigh = (int) (bannerKey >>> 32);
            int bannerKeyMiddle = (int) (bannerKey << 32 >>> 48);
            int bannerKeyLow = (int) (bannerKey << 48 >>> 48);
            ActionDialogDescriptor lic = descriptors.first;
            ActionDialogDescriptor ssl = descriptors.second;
            if (lic != null) {
              // The StringTable passed on is read from a static field; addBanner uses it only
              // inside the close action.
              addBanner(lic, bannerKeyHigh, linkPanel, (char) bannerKeyMiddle, (short) bannerKeyLow, centralPanel,
                        (StringTable) com.jetbrains.codeWithMe.model.StringTable.resolveField(1140741823929700346L, bannerSeed).get(null), EditorNotificationPanel.Status.Error);
            }
            else if (ssl != null) {
              addBanner(ssl, bannerKeyHigh, linkPanel, (char) bannerKeyMiddle, (short) bannerKeyLow, centralPanel,
                        (StringTable) com.jetbrains.codeWithMe.model.StringTable.resolveField(1142726490626763181L, bannerSeed).get(null), EditorNotificationPanel.Status.Info);
            }
            else {
              // With nothing to show, addBanner still clears linkPanel and resets the central
              // border, so an earlier banner disappears.
              addBanner(null, bannerKeyHigh, linkPanel, (char) bannerKeyMiddle, (short) bannerKeyLow, centralPanel, null, null);
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        };

      // Arguments for the subscription: the values of two static fields, the consumer, then the
      // three parts of subscribeKey.
      Object[] subscribeArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-8614894894703884193L, offset).get(null), com.jetbrains.codeWithMe.model.StringTable.resolveField(-8611230302957261304L, offset).get(null),
                                   consumer, subscribeKeyHigh, (char) subscribeKeyMiddle, (short) subscribeKeyLow);
      Method subscribeMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8605135785168762737L, offset);
      try {
        // Hands the consumer to source; the banner appears only when source calls it, so linkPanel
        // holds no banner until then.
        subscribeMethod.invoke(source, subscribeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A 1-pixel empty border around the link panel.
      linkPanel.setBorder(JBUI.Borders.empty(1));
      return linkPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds linkPanel from scratch on each call and reformats component, the central panel, to
   * line up with it; a banner is added only when descriptor, stringTable and status are all
   * non-null.
   */
  private void addBanner(@NlsSafe @Nullable ActionDialogDescriptor descriptor,
                         int keyHigh,
                         @NotNull JPanel linkPanel,
                         char keyMiddle,
                         short keyLow,
                         @Nullable JComponent component,
                         @Nullable StringTable stringTable,
                         @Nullable EditorNotificationPanel.Status status) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long insetKey = key ^ 0x1f9d34529421L;
      long registerKey = key ^ 0x3b2b1c374c26L;

      // Clearing first makes each call replace the previous banner instead of stacking a new one
      // below it.
      linkPanel.removeAll();
      // A fresh GroupLayout each call, with one sequential group per axis, so at most one banner
      // is laid out.
      GroupLayout layout = new GroupLayout(linkPanel);

      linkPanel.setLayout(layout);
      GroupLayout.SequentialGroup gridHor = layout.createSequentialGroup();
      GroupLayout.SequentialGroup gridVer = layout.createSequentialGroup();
      layout.setHorizontalGroup(gridHor);
      layout.setVerticalGroup(gridVer);

      Object[] compactArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
      Method compactMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1495092333811628681L, key);
      boolean compact;
      try {
        // A flag read from a no-argument method resolved at run time and called on this.
        compact = (Boolean) compactMethod.invoke(this, compactArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int inset;
      // Compact mode uses no horizontal inset; otherwise the inset comes from another resolved
      // method called with insetKey.
      if (compact) {
        inset = 0;
      }
      else {
        Object[] insetArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(insetKey);
        Method insetMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1313410370003357077L, key);
        try {
          inset = (Integer) insetMethod.invoke(this, insetArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // inset is assigned in two branches and so cannot be captured by a lambda; this
      // single-assignment copy is what the Insets supplier below reads.
      int corner = inset;
      if (component != null) {
        // Reset before the banner check, so the central panel gets the plain side insets even when
        // no banner is shown.
        component.setBorder(JBUI.Borders.empty(0, corner));
      }

      if (descriptor != null && stringTable != null && status != null) {
        // The switch map is indexed by the ordinal of the ActionHost read from this: mapped value
        // 1 gives a basket size of 450 and a width of 660, value 2 gives 320 and 480, and any
        // other value throws IncompatibleClassChangeError.
        int[] hostSwitchMap = (int[]) com.jetbrains.codeWithMe.model.StringTable.resolveField(1495169397869696831L, key).get(null);
        ActionHost actionHost = (ActionHost) com.jetbrains.codeWithMe.model.StringTable.resolveField(1313329138076776525L, key).get(this);
        int basketSize;
        int titleWidthFromDialogSize;
        switch (hostSwitchMap[actionHost.ordinal()]) {
          case 1:
            basketSize = 450;
            titleWidthFromDialogSize = 660;
            break;
          case 2:
            basketSize = 320;
            titleWidthFromDialogSize = 480;
            break;
          default:
            throw new IncompatibleClassChangeError();
        }
        // Scaled for the screen, so a width of 660 becomes 1320 at a scale of 2.
        int width = JBUI.scale(titleWidthFromDialogSize);

        Object[] textArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        Method textMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1494644106292320262L, key);
        String text;
        try {
          // The banner text is read from the descriptor through a resolved no-argument method.
          text = (String) textMethod.invoke(descriptor, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // HtmlChunk.raw inserts text without escaping; it is wrapped in a div whose attribute is
        // built from two table entries around basketSize, and then in an html element.
        String html = HtmlChunk.raw(text)
          .wrapWith(HtmlChunk.div(decodeString(399894570 - (char) -23625, 399894570 - (char) -24246, (int) key)
                                  + basketSize + decodeString(399894570 - (char) -23626, 399894570 - 32131, (int) key)))
          .wrapWith(HtmlChunk.html()).toString();
        // The banner gets this panel, the HTML and the status chosen by the consumer.
        InlineBanner banner = new EventReporter(this, html, status);

        Object[] runnablesArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        Method runnablesMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1494769575862190424L, key);
        ActionRunnable[] ar;
        try {
          // One banner action is added for each element of this array; an empty array adds no
          // actions.
          ar = (ActionRunnable[]) runnablesMethod.invoke(descriptor, runnablesArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        for (ActionRunnable a : ar) {
          Object[] actionTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
          // The text resolver is looked up again on each pass, with the same id and key every
          // time.
          Method actionTextMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1494818074674816940L, key);
          String actionText;
          try {
            actionText = (String) actionTextMethod.invoke(a, actionTextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Runs only on a click: it gets a target from the runnable, builds a filter from a field
          // of this and a static field, then calls a method on the target with that filter; it
          // uses its own fixed seed, not key.
          banner.addAction(actionText, () -> {
            try {
              long actionSeed = 101269256125793L;
              long filterKey = actionSeed ^ 0x3b4ed2e2e59fL;
              Object[] targetArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
              Method targetMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-5081562935206736673L, actionSeed);
              Object target;
              try {
                target = targetMethod.invoke(a, targetArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Read when the action runs, not when the banner is built, so the current value of
              // the field is used.
              Object filterSource = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4613377172296523964L, actionSeed).get(this);
              Object[] filterArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-4681701135201946843L, actionSeed).get(null), filterKey);
              Method filterMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4682174817431157157L, actionSeed);
              Object filter;
              try {
                filter = filterMethod.invoke(filterSource, filterArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The filter is cast to ActionFilter before packing, so a result of any other type
              // fails here with ClassCastException.
              Object[] runArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs((ActionFilter) filter);
              Method runMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4893986956214099233L, actionSeed);
              try {
                runMethod.invoke(target, runArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
        }

        // The banner is passed to a static method together with registerKey before it is laid out.
        Object[] registerArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(registerKey, banner);
        Method registerMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1314801736740758424L, key);
        try {
          registerMethod.invoke(null, registerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] closeableArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        Method closeableMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1494896458636151959L, key);
        boolean closeable;
        try {
          // One flag decides both whether a close action is installed and whether the close button
          // is shown.
          closeable = (Boolean) closeableMethod.invoke(descriptor, closeableArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (closeable) {
          // On close, a method is called on an object read from a field of this, with clearKey,
          // the stringTable from the consumer and null; this code itself does not remove the
          // banner from linkPanel.
          banner.setCloseAction(() -> {
            try {
              long closeSeed = 111912002224752L;
              long clearKey = closeSeed ^ 0x5775bbaec677L;
              Object closeTarget = com.jetbrains.codeWithMe.model.StringTable.resolveField(-9157854107871698859L, closeSeed).get(this);
              Object[] clearArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(clearKey, stringTable, null);
              Method clearMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9216459468716443021L, closeSeed);
              try {
                clearMethod.invoke(closeTarget, clearArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
        }

        banner.showCloseButton(closeable);
        // Minimum, preferred and maximum are all width, so the banner never grows or shrinks
        // horizontally.
        gridHor.addComponent(banner, width, width, width);
        gridVer.addComponent(banner);

        // Only checked when there is a central panel to move.
        if (component != null) {
          Object[] shiftedArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
          Method shiftedMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1494380010943822615L, key);
          boolean shifted;
          try {
            shifted = (Boolean) shiftedMethod.invoke(this, shiftedArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (shifted) {
            // The top inset is computed by a lambda that reads linkPanel's height each time it
            // runs, instead of the height at this moment, so the central content is pushed down by
            // the height of the banner panel.
            component.setBorder(JBUI.Borders.empty(JBInsets.create(
              () -> new Insets(linkPanel.getHeight(), corner, 0, corner),
              new Insets(0, 0, 0, 0))));
          }
        }

        // Screen readers hear a bundle message, a table separator and the raw banner text; nothing
        // is announced when announcing is not available.
        if (AccessibleAnnouncerUtil.isAnnouncingAvailable()) {
          AccessibleAnnouncerUtil.announce(banner,
                                           IdeBundle.message(decodeString(399894570 - (char) -23627, 399894570 - 31955, (int) key))
                                           + decodeString(399894570 - (char) -23628, 399894570 - (char) -26661, (int) key) + text,
                                           false);
        }
      }

      // Runs even when no banner was added, so clearing the banner also updates the layout on
      // screen.
      revalidate();
      repaint();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Both arrays have 17 slots: encodedStrings is filled once in the static initializer,
   * decodedStrings starts empty and is filled by decodeString.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    // Fills the table in two passes; in each pass a chunk's length is read from the character just
    // after the previous chunk, and every character of a chunk is XORed with the pass state
    // combined with a key that cycles through seven values.
    String[] strings = new String[17];
    int stringIndex = 0;
    String source = "";
    int sourceLength = source.length();
    char shift = 5;
    int pos = -1;
    int state = 36;
    int mode = -1;
    while (true) {
      pos++;
      // The chunk starts right after the length character just read, and shift characters long.
      String chunk = source.substring(pos, pos + shift);
      char[] buffer = chunk.toCharArray();
      int idx = 0;
      do {
        int key;
        // The key repeats every seven characters, so characters 0 and 7 of a chunk are XORed with
        // the same value.
        switch (idx % 7) {
          case (0):
            key = 94;
            break;
          case (1):
            key = 31;
            break;
          case (2):
            key = 21;
            break;
          case (3):
            key = 111;
            break;
          case (4):
            key = 78;
            break;
          case (5):
            key = 89;
            break;
          default:
            key = 78;

        }
        buffer[idx] = (char)(buffer[idx] ^ (state ^ key));
        idx++;
      }
      while (idx < buffer.length);
      // Entries are stored in the order they are read, so slot numbers follow their position in
      // the source.
      strings[stringIndex++] = new String(buffer).intern();
      pos += shift;
      if (pos < sourceLength) {
        // The character after the chunk holds the next chunk's length; reaching the end of the
        // source ends the pass.
        shift = source.charAt(pos);
        continue;
      }
      // mode is -1 during the first pass and 0 during the second, so the loop ends after exactly
      // two passes.
      if (mode == 0) {
        break;
      }
      // the second part of the table has its own data and key
      source = "";
      sourceLength = "".length();
      shift = 6;
      pos = -1;
      state = 104;
      mode = 0;
    }
    encodedStrings = strings;
    // Left empty; each slot is decoded on first use.
    decodedStrings = new String[17];
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int slotKey, int cipherKey, int salt) {
    // The slot is the low 16 bits of slotKey, salt and a constant XORed together; callers must
    // pick values that land in 0 to 16, or the array lookup throws ArrayIndexOutOfBoundsException.
    int slot = (slotKey ^ salt ^ 0x54d3) & 0xffff;
    // Each slot is decoded once; later calls return the cached string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int keyByte = 0;
      // The low byte of the first character picks a byte from this table; the default branch
      // covers 255, so every low byte maps to something.
      switch (chars[0] & 0xff) {
        case (0):
          keyByte = 0;
          break;
        case (1):
          keyByte = 159;
          break;
        case (2):
          keyByte = 191;
          break;
        case (3):
          keyByte = 246;
          break;
        case (4):
          keyByte = 55;
          break;
        case (5):
          keyByte = 243;
          break;
        case (6):
          keyByte = 114;
          break;
        case (7):
          keyByte = 34;
          break;
        case (8):
          keyByte = 125;
          break;
        case (9):
          keyByte = 23;
          break;
        case (10):
          keyByte = 176;
          break;
        case (11):
          keyByte = 53;
          break;
        case (12):
          keyByte = 130;
          break;
        case (13):
          keyByte = 91;
          break;
        case (14):
          keyByte = 50;
          break;
        case (15):
          keyByte = 45;
          break;
        case (16):
          keyByte = 36;
          break;
        case (17):
          keyByte = 185;
          break;
        case (18):
          keyByte = 10;
          break;
        case (19):
          keyByte = 248;
          break;
        case (20):
          keyByte = 89;
          break;
        case (21):
          keyByte = 173;
          break;
        case (22):
          keyByte = 133;
          break;
        case (23):
          keyByte = 150;
          break;
        case (24):
          keyByte = 153;
          break;
        case (25):
          keyByte = 126;
          break;
        case (26):
          keyByte = 166;
          break;
        case (27):
          keyByte = 209;
          break;
        case (28):
          keyByte = 175;
          break;
        case (29):
          keyByte = 64;
          break;
        case (30):
          keyByte = 163;
          break;
        case (31):
          keyByte = 97;
          break;
        case (32):
          keyByte = 214;
          break;
        case (33):
          keyByte = 229;
          break;
        case (34):
          keyByte = 21;
          break;
        case (35):
          keyByte = 66;
          break;
        case (36):
          keyByte = 240;
          break;
        case (37):
          keyByte = 6;
          break;
        case (38):
          keyByte = 145;
          break;
        case (39):
          keyByte = 129;
          break;
        case (40):
          keyByte = 252;
          break;
        case (41):
          keyByte = 148;
          break;
        case (42):
          keyByte = 177;
          break;
        case (43):
          keyByte = 59;
          break;
        case (44):
          keyByte = 70;
          break;
        case (45):
          keyByte = 54;
          break;
        case (46):
          keyByte = 69;
          break;
        case (47):
          keyByte = 25;
          break;
        case (48):
          keyByte = 106;
          break;
        case (49):
          keyByte = 67;
          break;
        case (50):
          keyByte = 74;
          break;
        case (51):
          keyByte = 138;
          break;
        case (52):
          keyByte = 90;
          break;
        case (53):
          keyByte = 212;
          break;
        case (54):
          keyByte = 134;
          break;
        case (55):
          keyByte = 73;
          break;
        case (56):
          keyByte = 95;
          break;
        case (57):
          keyByte = 216;
          break;
        case (58):
          keyByte = 35;
          break;
        case (59):
          keyByte = 140;
          break;
        case (60):
          keyByte = 104;
          break;
        case (61):
          keyByte = 2;
          break;
        case (62):
          keyByte = 122;
          break;
        case (63):
          keyByte = 171;
          break;
        case (64):
          keyByte = 128;
          break;
        case (65):
          keyByte = 100;
          break;
        case (66):
          keyByte = 85;
          break;
        case (67):
          keyByte = 78;
          break;
        case (68):
          keyByte = 161;
          break;
        case (69):
          keyByte = 28;
          break;
        case (70):
          keyByte = 208;
          break;
        case (71):
          keyByte = 180;
          break;
        case (72):
          keyByte = 198;
          break;
        case (73):
          keyByte = 61;
          break;
        case (74):
          keyByte = 121;
          break;
        case (75):
          keyByte = 98;
          break;
        case (76):
          keyByte = 178;
          break;
        case (77):
          keyByte = 139;
          break;
        case (78):
          keyByte = 58;
          break;
        case (79):
          keyByte = 206;
          break;
        case (80):
          keyByte = 46;
          break;
        case (81):
          keyByte = 17;
          break;
        case (82):
          keyByte = 234;
          break;
        case (83):
          keyByte = 199;
          break;
        case (84):
          keyByte = 220;
          break;
        case (85):
          keyByte = 112;
          break;
        case (86):
          keyByte = 115;
          break;
        case (87):
          keyByte = 227;
          break;
        case (88):
          keyByte = 102;
          break;
        case (89):
          keyByte = 79;
          break;
        case (90):
          keyByte = 13;
          break;
        case (91):
          keyByte = 217;
          break;
        case (92):
          keyByte = 211;
          break;
        case (93):
          keyByte = 65;
          break;
        case (94):
          keyByte = 158;
          break;
        case (95):
          keyByte = 72;
          break;
        case (96):
          keyByte = 94;
          break;
        case (97):
          keyByte = 1;
          break;
        case (98):
          keyByte = 167;
          break;
        case (99):
          keyByte = 202;
          break;
        case (100):
          keyByte = 27;
          break;
        case (101):
          keyByte = 254;
          break;
        case (102):
          keyByte = 81;
          break;
        case (103):
          keyByte = 117;
          break;
        case (104):
          keyByte = 203;
          break;
        case (105):
          keyByte = 232;
          break;
        case (106):
          keyByte = 237;
          break;
        case (107):
          keyByte = 168;
          break;
        case (108):
          keyByte = 239;
          break;
        case (109):
          keyByte = 93;
          break;
        case (110):
          keyByte = 44;
          break;
        case (111):
          keyByte = 63;
          break;
        case (112):
          keyByte = 52;
          break;
        case (113):
          keyByte = 15;
          break;
        case (114):
          keyByte = 236;
          break;
        case (115):
          keyByte = 144;
          break;
        case (116):
          keyByte = 184;
          break;
        case (117):
          keyByte = 33;
          break;
        case (118):
          keyByte = 87;
          break;
        case (119):
          keyByte = 207;
          break;
        case (120):
          keyByte = 3;
          break;
        case (121):
          keyByte = 123;
          break;
        case (122):
          keyByte = 183;
          break;
        case (123):
          keyByte = 162;
          break;
        case (124):
          keyByte = 238;
          break;
        case (125):
          keyByte = 12;
          break;
        case (126):
          keyByte = 230;
          break;
        case (127):
          keyByte = 48;
          break;
        case (128):
          keyByte = 221;
          break;
        case (129):
          keyByte = 231;
          break;
        case (130):
          keyByte = 116;
          break;
        case (131):
          keyByte = 201;
          break;
        case (132):
          keyByte = 218;
          break;
        case (133):
          keyByte = 222;
          break;
        case (134):
          keyByte = 247;
          break;
        case (135):
          keyByte = 255;
          break;
        case (136):
          keyByte = 242;
          break;
        case (137):
          keyByte = 245;
          break;
        case (138):
          keyByte = 190;
          break;
        case (139):
          keyByte = 187;
          break;
        case (140):
          keyByte = 143;
          break;
        case (141):
          keyByte = 179;
          break;
        case (142):
          keyByte = 49;
          break;
        case (143):
          keyByte = 181;
          break;
        case (144):
          keyByte = 32;
          break;
        case (145):
          keyByte = 75;
          break;
        case (146):
          keyByte = 29;
          break;
        case (147):
          keyByte = 141;
          break;
        case (148):
          keyByte = 14;
          break;
        case (149):
          keyByte = 62;
          break;
        case (150):
          keyByte = 164;
          break;
        case (151):
          keyByte = 136;
          break;
        case (152):
          keyByte = 219;
          break;
        case (153):
          keyByte = 101;
          break;
        case (154):
          keyByte = 165;
          break;
        case (155):
          keyByte = 205;
          break;
        case (156):
          keyByte = 147;
          break;
        case (157):
          keyByte = 196;
          break;
        case (158):
          keyByte = 188;
          break;
        case (159):
          keyByte = 146;
          break;
        case (160):
          keyByte = 16;
          break;
        case (161):
          keyByte = 215;
          break;
        case (162):
          keyByte = 24;
          break;
        case (163):
          keyByte = 39;
          break;
        case (164):
          keyByte = 42;
          break;
        case (165):
          keyByte = 37;
          break;
        case (166):
          keyByte = 119;
          break;
        case (167):
          keyByte = 253;
          break;
        case (168):
          keyByte = 109;
          break;
        case (169):
          keyByte = 80;
          break;
        case (170):
          keyByte = 132;
          break;
        case (171):
          keyByte = 228;
          break;
        case (172):
          keyByte = 7;
          break;
        case (173):
          keyByte = 156;
          break;
        case (174):
          keyByte = 200;
          break;
        case (175):
          keyByte = 251;
          break;
        case (176):
          keyByte = 170;
          break;
        case (177):
          keyByte = 169;
          break;
        case (178):
          keyByte = 110;
          break;
        case (179):
          keyByte = 137;
          break;
        case (180):
          keyByte = 127;
          break;
        case (181):
          keyByte = 99;
          break;
        case (182):
          keyByte = 26;
          break;
        case (183):
          keyByte = 120;
          break;
        case (184):
          keyByte = 111;
          break;
        case (185):
          keyByte = 22;
          break;
        case (186):
          keyByte = 56;
          break;
        case (187):
          keyByte = 4;
          break;
        case (188):
          keyByte = 107;
          break;
        case (189):
          keyByte = 233;
          break;
        case (190):
          keyByte = 96;
          break;
        case (191):
          keyByte = 131;
          break;
        case (192):
          keyByte = 192;
          break;
        case (193):
          keyByte = 88;
          break;
        case (194):
          keyByte = 43;
          break;
        case (195):
          keyByte = 149;
          break;
        case (196):
          keyByte = 108;
          break;
        case (197):
          keyByte = 71;
          break;
        case (198):
          keyByte = 193;
          break;
        case (199):
          keyByte = 38;
          break;
        case (200):
          keyByte = 124;
          break;
        case (201):
          keyByte = 250;
          break;
        case (202):
          keyByte = 9;
          break;
        case (203):
          keyByte = 225;
          break;
        case (204):
          keyByte = 68;
          break;
        case (205):
          keyByte = 77;
          break;
        case (206):
          keyByte = 135;
          break;
        case (207):
          keyByte = 151;
          break;
        case (208):
          keyByte = 40;
          break;
        case (209):
          keyByte = 241;
          break;
        case (210):
          keyByte = 105;
          break;
        case (211):
          keyByte = 20;
          break;
        case (212):
          keyByte = 182;
          break;
        case (213):
          keyByte = 51;
          break;
        case (214):
          keyByte = 157;
          break;
        case (215):
          keyByte = 86;
          break;
        case (216):
          keyByte = 103;
          break;
        case (217):
          keyByte = 30;
          break;
        case (218):
          keyByte = 113;
          break;
        case (219):
          keyByte = 57;
          break;
        case (220):
          keyByte = 213;
          break;
        case (221):
          keyByte = 249;
          break;
        case (222):
          keyByte = 152;
          break;
        case (223):
          keyByte = 244;
          break;
        case (224):
          keyByte = 195;
          break;
        case (225):
          keyByte = 189;
          break;
        case (226):
          keyByte = 197;
          break;
        case (227):
          keyByte = 5;
          break;
        case (228):
          keyByte = 18;
          break;
        case (229):
          keyByte = 235;
          break;
        case (230):
          keyByte = 83;
          break;
        case (231):
          keyByte = 186;
          break;
        case (232):
          keyByte = 142;
          break;
        case (233):
          keyByte = 210;
          break;
        case (234):
          keyByte = 118;
          break;
        case (235):
          keyByte = 19;
          break;
        case (236):
          keyByte = 204;
          break;
        case (237):
          keyByte = 224;
          break;
        case (238):
          keyByte = 84;
          break;
        case (239):
          keyByte = 160;
          break;
        case (240):
          keyByte = 60;
          break;
        case (241):
          keyByte = 172;
          break;
        case (242):
          keyByte = 8;
          break;
        case (243):
          keyByte = 31;
          break;
        case (244):
          keyByte = 11;
          break;
        case (245):
          keyByte = 47;
          break;
        case (246):
          keyByte = 154;
          break;
        case (247):
          keyByte = 155;
          break;
        case (248):
          keyByte = 226;
          break;
        case (249):
          keyByte = 194;
          break;
        case (250):
          keyByte = 41;
          break;
        case (251):
          keyByte = 92;
          break;
        case (252):
          keyByte = 76;
          break;
        case (253):
          keyByte = 174;
          break;
        case (254):
          keyByte = 223;
          break;
        default:
          keyByte = 82;

      }
      // Two starting keys, one from each of the two low bytes of cipherKey XOR salt, minus keyByte
      // and wrapped into 0 to 255: a byte of 10 with a keyByte of 20 gives -10, which becomes 246.
      int highKey = ((cipherKey ^ salt) & 0xff) - keyByte;
      if (highKey < 0) highKey += 256;
      int lowKey = ((cipherKey ^ salt) >>> 8 & 0xff) - keyByte;
      if (lowKey < 0) lowKey += 256;
      // Even positions use highKey and odd positions use lowKey; after each character its key is
      // rotated right by 3 within 8 bits and XORed with the character just produced, so each
      // result depends on every earlier character of the same parity.
      for (int pos = 0; pos < chars.length; pos++) {
        switch (pos % 2) {
          case (0):
            chars[pos] = (char)(chars[pos] ^ highKey);
            highKey = ((highKey >>> 3 | highKey << 5) ^ chars[pos]) & 0xff;
            break;
          default:
            chars[pos] = (char)(chars[pos] ^ lowKey);
            lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[pos]) & 0xff;

        }
      }
      // Interned and cached, so repeated calls with the same slot return the same String instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The unchecked cast to E lets a checked throwable escape without a throws clause; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (E) thrown;
  }
}
