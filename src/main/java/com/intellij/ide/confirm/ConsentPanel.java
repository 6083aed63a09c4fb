/*
 * Builds the Swing content of a notification panel for a Configurable2. createPanel stacks an HTML
 * description, a wrapper component, an options component and a CardPanel with GroupLayout, and
 * wires a manage button and two Boolean listeners. buildOptionsPanel lays out a bold title above
 * one checkbox per option. Almost every call and field read goes through reflection: StringTable
 * looks up a Method or Field from a numeric id and a long key, invoke runs it, and failures are
 * rethrown unchecked through rethrow. Text comes from decode, which needs the static initializer
 * to have filled STRING_TABLE first.
 */
package com.intellij.ide.confirm;

import com.intellij.ide.consent.MessageBundle;
import com.intellij.ide.dialogs.ConsentController;
import com.intellij.ide.browser.remote.ChangeEvent;
import com.intellij.ide.browser.remote.ChoiceOption;
import com.intellij.ide.browser.remote.Configurable2;
import com.intellij.ide.browser.remote.ConsentOptions2;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import com.jetbrains.codeWithMe.model.StringTable;

import org.jetbrains.annotations.NotNull;

/**
 * The suppression covers the raw Collection, List, Iterator and Set casts and the unchecked cast
 * inside rethrow.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
class ConsentPanel extends AbstractNotificationPanel<Configurable2> {
  // Encoded strings, one per slot. decode masks its index to 16 bits, so only ids that reduce to 0
  // through 17 are usable.
  private static final String[] STRING_TABLE;
  // Decoded, interned copies of STRING_TABLE entries, filled on the first request for each slot
  // and returned as they are afterwards. It has the same length as STRING_TABLE, so the two share
  // indexes.
  private static final String[] STRING_CACHE;

  static {
    String[] table = new String[18];
    int count = 0;
    // The packed text is a run of chunks, each preceded by a char holding its length; the first
    // chunk's length is supplied separately in chunkLength.
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u001f';
    // Starts one before the first chunk because every loop pass first increments position to step
    // over a length char.
    int position = -1;
    int key = 117;
    boolean lastBlock = false;
    while (true) {
      position++;
      // Takes chunkLength chars starting right after the current length char.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles with period 7 along the chunk. For example j = 8 gives 8 % 7 = 1 and
        // mask 121; with key 117 each such char is XORed with 117 ^ 121 = 12.
        switch (j % 7) {
          case 0:
            mask = 43;
            break;
          case 1:
            mask = 121;
            break;
          case 2:
            mask = 101;
            break;
          case 3:
            mask = 46;
            break;
          case 4:
            mask = 71;
            break;
          case 5:
            mask = 45;
            break;
          default:
            mask = 89;
            break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      }
      while (j < chars.length);
      // Interning lets equal chunks share one String instance. count fills table in order, so the
      // two blocks together must not hold more than 18 chunks.
      table[count++] = new String(chars).intern();
      // position now points at the next chunk's length char, or at or past the end of the block.
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // lastBlock is false only while the first block is read. The first end-of-block therefore
      // falls through to load the second block, and the end of the second block leaves the loop.
      if (lastBlock) {
        break;
      }
      // Second packed block, decoded with another key
      packed = "";
      packedLength = ""
        .length();
      chunkLength = '\u0015';
      position = -1;
      key = 120;
      lastBlock = true;
    }
    // Both finals are assigned once, at the end, so they are set before any decode call can run.
    STRING_TABLE = table;
    STRING_CACHE = new String[18];
  }

  // The superclass receives a key derived from the caller's. title(key, configurable) is evaluated
  // as a superclass argument, so a null configurable stops construction in reportNull, which never
  // returns normally, before the superclass constructor is entered.
  ConsentPanel(@NotNull long key, @NotNull Configurable2 configurable) {
    super(key ^ 0x4ac586197c64L, configurable, title(key, configurable));
  }

  // Checks the argument before the superclass constructor runs, then resolves the title
  private static String title(long key, Configurable2 configurable) {
    // Splits a 64-bit key into three message arguments: the high 32 bits, bits 16 to 31, and the
    // low 16 bits. For key 0x00001234ABCD5678 this gives id 0x1234, char 0xABCD and short 0x5678.
    // createPanel and buildOptionsPanel split their message keys the same way.
    long titleKey = key ^ 0x2c04e41e52c6L;
    int titleId = (int) (titleKey >>> 32);
    int titleChar = (int) (titleKey << 32 >>> 48);
    int titleShort = (int) (titleKey << 48 >>> 48);
    if (configurable == null) {
      reportNull(0);
    }
    // decode takes the low 32 bits of key as its salt, so the table slot it picks depends on the
    // caller's key and not only on the constant id.
    return MessageBundle.message(titleId, decode(553246470 + 7538, -553246470 - 4227, (int) key), (char) titleChar,
                                 (short) titleShort, new Object[0]);
  }

  // Assembles the whole panel from top to bottom. Every reflective lookup here is passed this
  // method's key, and each delegated call gets its own sub-key derived from it by XOR.
  @Override
  @NotNull
  JPanel createPanel(long key) {
    try {
      // One sub-key per delegated call. All are derived from the same key, so one input yields the
      // whole set.
      long panelKey = key ^ 0x64bfc79e262fL;
      long messageKey = key ^ 0x63f041f59e45L;
      int messageId = (int) (messageKey >>> 32);
      int messageChar = (int) (messageKey << 32 >>> 48);
      int messageShort = (int) (messageKey << 48 >>> 48);
      long wrapperKey = key ^ 0x495212964998L;
      long optionsKey = key ^ 0xa5b572a76aeL;
      long buttonKey = key ^ 0x4909eed3bfc4L;
      long separatorKey = key ^ 0x6cfad68ec5caL;
      long panelsKey = key ^ 0x1351ee13c6a9L;
      long listenerKey = key ^ 0x131efd986d9fL;
      long registerKey = key ^ 0x1006cc28378cL;

      // Calls go through StringTable, which resolves each target from a key
      JBPanel panel = (JBPanel) invoke(null, StringTable.packArgs(panelKey), StringTable.resolveMethod(6231583581818140419L, key));
      // The GroupLayout is bound to panel here but is only installed by setLayout once both groups
      // are filled.
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      // Description
      JEditorPane description = new SwingHelper.HtmlViewerBuilder().create();
      description.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(StyleSheetUtil.getDefaultStyleSheet()).build());
      // The description text, the button text and the two card titles all come from the same
      // resolved method with the same messageId, messageChar and messageShort. Only the decoded
      // string argument differs between these calls.
      String text = (String) invoke(null, StringTable.packArgs(messageId, decode(-2062386450 - 18932, 2062386450 + 3811, (int) key),
                                                           (char) messageChar, (short) messageShort, new Object[0]),
                                    StringTable.resolveMethod(6162347653439468792L, key));
      description.setText(text);

      // Reads the instance field that the options and listener steps also read. Its value is cast
      // to Configurable2 here and to ConsentOptions2 below, so it must implement both types, or a
      // ClassCastException ends the build.
      JComponent wrapper = (JComponent) invoke(null, StringTable.packArgs(wrapperKey,
                                                                      (Configurable2) StringTable.resolveField(6231251362991404740L, key).get(this)),
                                               StringTable.resolveMethod(6217604888292045607L, key));
      // This call is made on this rather than statically and passes only a derived key.
      JComponent optionsPanel = (JComponent) invoke(this, StringTable.packArgs(optionsKey), StringTable.resolveMethod(6217500809306051618L, key));
      Object buttonText = invoke(null, StringTable.packArgs(messageId, decode(-2062386450 - 18933, 2062386450 + 28997, (int) key),
                                                        (char) messageChar, (short) messageShort, new Object[0]),
                                 StringTable.resolveMethod(6162347653439468792L, key));
      // A static factory receives the button text from the bundle call, a key and another instance
      // field. The button is not added to either layout group here.
      JButton manageButton = (JButton) invoke(null, StringTable.packArgs(buttonText, buttonKey,
                                                                    StringTable.resolveField(6231757333789883407L, key).get(this)),
                                              StringTable.resolveMethod(6215990232193664326L, key));
      // An empty JComponent array is passed as the last argument.
      JComponent separator = (JComponent) invoke(null, StringTable.packArgs(separatorKey, new JComponent[]{}),
                                                 StringTable.resolveMethod(6216865870826908680L, key));
      // Adds 18 units of empty space above the separator.
      separator.setBorder(JBUI.Borders.emptyTop(18));

      ConsentOptions2 options = (ConsentOptions2) StringTable.resolveField(6231251362991404740L, key).get(this);
      Object firstTitle = invoke(null, StringTable.packArgs(messageId, decode(-2062386450 - 18934, -2062386450 - 22778, (int) key),
                                                        (char) messageChar, (short) messageShort, new Object[0]),
                                 StringTable.resolveMethod(6162347653439468792L, key));
      Object secondTitle = invoke(null, StringTable.packArgs(messageId, decode(-2062386450 - 18927, -2062386450 - 24966, (int) key),
                                                         (char) messageChar, (short) messageShort, new Object[0]),
                                  StringTable.resolveMethod(6162347653439468792L, key));
      // Builds the card panel from the options, the separator and the two titles. The trailing
      // true, true, null and false are positional arguments of the resolved method.
      CardPanel panels = (CardPanel) invoke(this, StringTable.packArgs(options, panelsKey, separator, firstTitle, true, secondTitle,
                                                                   true, null, false),
                                            StringTable.resolveMethod(6231571731309353754L, key));

      Configurable2 configurable = (Configurable2) StringTable.resolveField(6231251362991404740L, key).get(this);
      // Registers a Boolean listener on the configurable, keyed by a static field read with a null
      // target. The listener runs later, outside this call, so it uses a fixed literal key instead
      // of the method's key. For each state it receives, it looks up a section from panels at that
      // moment and forwards the state to it.
      invoke(configurable, StringTable.packArgs(StringTable.resolveField(6216661933088192237L, key).get(null), (Consumer<Boolean>) state -> {
        try {
          long sectionKey = 52945205747074L;
          CardSection section = (CardSection) invoke(panels, StringTable.packArgs(sectionKey ^ 0x16baef210b35L),
                                                     StringTable.resolveMethod(6854349924807068683L, sectionKey));
          invoke(section, StringTable.packArgs(state.booleanValue()), StringTable.resolveMethod(6857672965339829152L, sectionKey));
        }
        catch (Throwable thrown) {
          // Consumer.accept cannot throw checked exceptions, so anything thrown by the reflective
          // calls leaves through rethrow.
          throw rethrow(thrown);
        }
      }, listenerKey), StringTable.resolveMethod(6234688893837734937L, key));

      Configurable2 buttonConfigurable = (Configurable2) StringTable.resolveField(6231251362991404740L, key).get(this);
      // Uses the same registration method and listenerKey as above, with a different static field.
      // Each Boolean received enables or disables the manage button.
      invoke(buttonConfigurable, StringTable.packArgs(StringTable.resolveField(6216752733366618623L, key).get(null),
                                                  (Consumer<Boolean>) enabled -> manageButton.setEnabled(enabled), listenerKey),
             StringTable.resolveMethod(6234688893837734937L, key));

      // On each click the configurable field is read again from this, so the call goes to whatever
      // value the field holds at that time.
      manageButton.addActionListener(event -> {
        try {
          long actionKey = 12934891553513L;
          long manageKey = actionKey ^ 0x76cc36b4cb42L;
          Configurable2 target = (Configurable2) StringTable.resolveField(-4579692159643754292L, actionKey).get(this);
          invoke(target, StringTable.packArgs(manageKey), StringTable.resolveMethod(-4593648125601989881L, actionKey));
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });

      // The manage button and a derived key go to a method on this. This is the only place the
      // button is handed on, since it is in neither layout group.
      invoke(this, StringTable.packArgs(registerKey, manageButton), StringTable.resolveMethod(6216876557794774820L, key));

      // All four components share one leading-aligned column, so their left edges line up.
      hGroup.addComponent(description).addComponent(wrapper).addComponent(optionsPanel).addComponent(panels);
      // In GroupLayout, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE, so the description and the
      // card panel never grow past their preferred height. The final gap can stretch from 0 to
      // 32767, so any extra height ends up below the content rather than between rows.
      vGroup.addComponent(description, -1, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(wrapper).addGap(JBUI.scale(26)).addComponent(optionsPanel).addGap(JBUI.scale(8))
        .addComponent(panels, -1, -1, -2).addGap(0, 0, 32767);

      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      // The layout is installed only after both groups are complete.
      panel.setLayout(layout);
      if (key > 0L && panel == null) {
        invoke(null, StringTable.packArgs(1), StringTable.resolveMethod(6217069324732172264L, key));
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a bold title followed by one checkbox per option, each on its own row.
  @NotNull
  private JComponent buildOptionsPanel(long key) {
    try {
      long panelKey = key ^ 0x6ee490b45081L;
      long messageKey = key ^ 0x69ab16dfe8ebL;
      int messageId = (int) (messageKey >>> 32);
      int messageChar = (int) (messageKey << 32 >>> 48);
      int messageShort = (int) (messageKey << 48 >>> 48);
      long optionsKey = key ^ 0x16eb96d37ab1L;
      // The flag is read once and used by both loops below; null and non-null values take
      // different paths.
      String flag = FeatureFlags.value();
      JBPanel panel = (JBPanel) invoke(null, StringTable.packArgs(panelKey), StringTable.resolveMethod(2365799494261883309L, key));
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      String label = (String) invoke(null, StringTable.packArgs(messageId, decode(-768070200 - -6280, -768070200 - -16464, (int) key),
                                                            (char) messageChar, (short) messageShort, new Object[0]),
                                     StringTable.resolveMethod(2534124514352218710L, key));
      // The title uses the regular JB font in bold.
      JLabel title = new JLabel(label);
      title.setFont(JBFont.regular().asBold());

      Configurable2 configurable = (Configurable2) StringTable.resolveField(2366589114489176170L, key).get(this);
      // The configurable supplies the option list, selected by a static field and a derived key.
      // The result is treated as a raw Collection.
      Object optionList = invoke(configurable, StringTable.packArgs(StringTable.resolveField(2371909616472318643L, key).get(null), optionsKey),
                                 StringTable.resolveMethod(2318156898597935477L, key));
      // Each option is mapped through checkBoxFor, so every checkbox, with its listener, exists in
      // the collection's order before layout starts. An empty collection gives an empty list and a
      // panel that holds only the title.
      List checkboxes = ContainerUtil.map((Collection) optionList, option -> checkBoxFor((ChangeEvent) option));
      // The title goes into the horizontal group first and the checkboxes after it.
      hGroup.addComponent(title);
      Iterator iterator = (Iterator) invoke(checkboxes, StringTable.packArgs(), StringTable.resolveMethod(2529294413108347627L, key));

      // The sign of the key and the flag decide which rows get laid out
      Object source;
      // With a positive key and a non-null flag, this loop adds every checkbox to the horizontal
      // group. When the iterator runs out, it puts the title into the vertical group and takes a
      // fresh iterator over the same list for the second pass.
      while (true) {
        boolean hasNext = (Boolean) invoke(iterator, StringTable.packArgs(), StringTable.resolveMethod(2529534847541215635L, key));
        if (!hasNext) {
          vGroup.addComponent(title);
          source = invoke(checkboxes, StringTable.packArgs(), StringTable.resolveMethod(2529294413108347627L, key));
          break;
        }
        JCheckBox checkbox = (JCheckBox) invoke(iterator, StringTable.packArgs(), StringTable.resolveMethod(2529138487172450020L, key));
        hGroup.addComponent(checkbox);
        if (key < 0L) {
          source = flag;
          break;
        }
        if (flag == null) {
          source = invoke(checkboxes, StringTable.packArgs(), StringTable.resolveMethod(2529294413108347627L, key));
          break;
        }
      }

      Iterator boxes = (Iterator) source;
      // On that same path, the second pass adds a related gap and then each checkbox to the
      // vertical group, so the rows run title, gap, checkbox, gap, checkbox. The layout is
      // installed once the iterator is exhausted.
      while (true) {
        boolean hasNext = (Boolean) invoke(boxes, StringTable.packArgs(), StringTable.resolveMethod(2529534847541215635L, key));
        if (!hasNext) {
          layout.setHorizontalGroup(hGroup);
          layout.setVerticalGroup(vGroup);
          panel.setLayout(layout);
          break;
        }
        JCheckBox checkbox = (JCheckBox) invoke(boxes, StringTable.packArgs(), StringTable.resolveMethod(2529138487172450020L, key));
        vGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
        vGroup.addComponent(checkbox);
        if (key <= 0L || flag == null) {
          break;
        }
      }

      if (key >= 0L && panel == null) {
        invoke(null, StringTable.packArgs(2), StringTable.resolveMethod(2371564975988273478L, key));
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Creates the checkbox for one option, sets its initial state from the configurable's selection
  // and wires clicks back to the configurable.
  @NotNull
  private JCheckBox createCheckBox(@NotNull long key, @NotNull ChangeEvent option) {
    try {
      long checkBoxKey = key ^ 0x149c207e7763L;
      long selectionKey = key ^ 0x35f7ff086836L;
      String flag = FeatureFlags.value();
      if (flag != null && option == null) {
        invoke(null, StringTable.packArgs(3), StringTable.resolveMethod(3633946247151412161L, key));
      }
      // The label text is whatever the resolved no-argument method of the option returns.
      Object text = invoke(option, StringTable.packArgs(), StringTable.resolveMethod(3634010767714956333L, key));
      JCheckBox checkBox = (JCheckBox) invoke(null, StringTable.packArgs(text, checkBoxKey), StringTable.resolveMethod(3634054536672527076L, key));
      Configurable2 configurable = (Configurable2) StringTable.resolveField(3625665287832212205L, key).get(this);
      // Gets a Set from the configurable, chosen by a static field and a derived key.
      Set selection = (Set) invoke(configurable, StringTable.packArgs(StringTable.resolveField(3633885135670824822L, key).get(null), selectionKey),
                                   StringTable.resolveMethod(3651465431251028978L, key));
      // A Boolean method of that set, called with the option, is turned into 1 or 0.
      int state = ((Boolean) invoke(selection, StringTable.packArgs(option), StringTable.resolveMethod(3534050650161914674L, key))).booleanValue()
                  ? 1 : 0;
      if (flag != null) {
        // The initial selection is applied, and the listener attached, only when the flag is
        // non-null.
        checkBox.setSelected(state != 0);
        // Each click sends the option, a key and the checkbox's new state to the configurable
        // field, read at click time.
        checkBox.addActionListener(event -> {
          try {
            long listenerKey = 125160930610783L;
            long updateKey = listenerKey ^ 0x519724ad7c70L;
            Configurable2 target = (Configurable2) StringTable.resolveField(920933520457084026L, listenerKey).get(this);
            invoke(target, StringTable.packArgs(option, updateKey, checkBox.isSelected()),
                   StringTable.resolveMethod(934387080779716339L, listenerKey));
          }
          catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        if (checkBox != null) {
          return checkBox;
        }
        state = 4;
      }
      invoke(null, StringTable.packArgs(state), StringTable.resolveMethod(3633946247151412161L, key));
      return checkBox;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Wraps one value taken from the configurable in a ConsentController. The method is static, so
  // it depends only on its arguments and the resolved members.
  @NotNull
  private static JComponent createWrapper(@NotNull long key, @NotNull Configurable2 configurable) {
    try {
      long optionKey = key ^ 0x55e2d36f4587L;
      long controllerKey = key ^ 0x2d16eb3b2f6bL;
      // The null check runs before the configurable is used for the lookup below.
      if (configurable == null) {
        invoke(null, StringTable.packArgs(5), StringTable.resolveMethod(2296623391986536048L, key));
      }
      Object option = invoke(configurable, StringTable.packArgs(StringTable.resolveField(2292758579926807548L, key).get(null), optionKey),
                             StringTable.resolveMethod(2242225694034699843L, key));
      // The looked-up value is cast to ChoiceOption, and the controller also receives its own
      // derived key.
      return new ConsentController((ChoiceOption) option, controllerKey);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Takes only the option, so it fits the one-argument mapping function that ContainerUtil.map
  // expects. The key it needs is a fixed literal, and the work is done by a method resolved on
  // this.
  private JCheckBox checkBoxFor(ChangeEvent option) {
    try {
      long key = 99521162021413L;
      return (JCheckBox) invoke(this, StringTable.packArgs(key ^ 0x8202861baedL, option), StringTable.resolveMethod(-8607290735011900500L, key));
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a formatted message and throws it: IllegalStateException for indexes 1, 2 and 4, and
  // IllegalArgumentException for every other index. No path returns normally.
  private static void reportNull(int index) {
    long key = 78219980380981L;
    String flag = FeatureFlags.value();
    String format;
    // Indexes 1, 2 and 4 share one format string; all other indexes use the other one.
    switch (index) {
      case 1:
      case 2:
      case 4:
        format = decode(36044250 - 32434, -36044250 - -(char) -8096, (int) key);
        break;
      default:
        format = decode(36044250 - 32433, 36044250 - (char) -8700, (int) key);
        break;
    }
    int length;
    // With the flag set, the argument array holds two values for indexes 1, 2 and 4 and three for
    // any other index.
    if (flag == null) {
      length = index;
    }
    else {
      switch (index) {
        case 1:
        case 2:
        case 4:
          length = 2;
          break;
        default:
          length = 3;
          break;
      }
    }
    Object[] args = new Object[length];
    // The first argument differs between the 1, 2, 4 group, index 3, and the remaining indexes.
    if (flag != null) {
      switch (index) {
        case 1:
        case 2:
        case 4:
          args[0] = decode(36044250 - 32436, 36044250 - (char) -26962, (int) key);
          break;
        case 3:
          args[0] = decode(36044250 - 32437, 36044250 - (char) -32207, (int) key);
          break;
        default:
          args[0] = decode(36044250 - 32435, 36044250 - (char) -14796, (int) key);
          break;
      }
    }
    // Without the flag each case also runs the cases below it
    switch (index) {
      // With the flag set, each case stops after its own assignment. Indexes 1, 2 and 4 each take
      // their own text, and any other index takes the default text.
      default:
        args[1] = decode(36044250 - 32438, 36044250 - (char) -21010, (int) key);
        if (flag != null) {
          break;
        }
      case 1:
        args[1] = decode(36044250 - 32439, 36044250 - (char) -7912, (int) key);
        if (flag != null) {
          break;
        }
      case 2:
        args[1] = decode(36044250 - 32440, -36044250 - -(char) -7813, (int) key);
        if (flag != null) {
          break;
        }
      case 4:
        args[1] = decode(36044250 - 32441, 36044250 - (char) -23909, (int) key);
    }
    // With the flag set, the third argument is filled only for indexes that have three slots.
    // Indexes 3 and 5 get their own text, other indexes outside 1, 2 and 4 get the default text,
    // and 1, 2 and 4 skip it. For example, index 3 with the flag set yields three arguments and an
    // IllegalArgumentException.
    switch (index) {
      default:
        args[2] = decode(36044250 - 32442, -36044250 - -(char) -23408, (int) key);
        if (flag != null) {
          break;
        }
      case 1:
      case 2:
      case 4:
        if (flag != null) {
          break;
        }
      case 3:
        args[2] = decode(36044250 - 32411, 36044250 - (char) -20464, (int) key);
        if (flag != null) {
          break;
        }
      case 5:
        args[2] = decode(36044250 - 32412, 36044250 - (char) -27401, (int) key);
    }
    // String.format fills the format's placeholders from args in order.
    String message = String.format(format, args);
    switch (index) {
      case 1:
      case 2:
      case 4:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  // Returns the string in slot (id ^ salt ^ 0x641a) & 0xffff, decoding it on first use and serving
  // the cached copy afterwards. The slot must fall in 0 to 17, or the array access throws. Once a
  // slot is cached, keyPart no longer affects its result.
  private static String decode(int id, int keyPart, int salt) {
    int index = (id ^ salt ^ 0x641a) & 0xffff;
    if (STRING_CACHE[index] == null) {
      char[] chars = STRING_TABLE[index].toCharArray();
      int seed;
      // The low byte of the first encoded char picks a seed from a fixed 256-entry table. The
      // default branch covers 255, so every byte has a seed.
      switch (chars[0] & 0xff) {
        case 0:
          seed = 102;
          break;
        case 1:
          seed = 196;
          break;
        case 2:
          seed = 234;
          break;
        case 3:
          seed = 121;
          break;
        case 4:
          seed = 250;
          break;
        case 5:
          seed = 82;
          break;
        case 6:
          seed = 180;
          break;
        case 7:
          seed = 37;
          break;
        case 8:
          seed = 68;
          break;
        case 9:
          seed = 97;
          break;
        case 10:
          seed = 175;
          break;
        case 11:
          seed = 0;
          break;
        case 12:
          seed = 20;
          break;
        case 13:
          seed = 132;
          break;
        case 14:
          seed = 105;
          break;
        case 15:
          seed = 92;
          break;
        case 16:
          seed = 208;
          break;
        case 17:
          seed = 35;
          break;
        case 18:
          seed = 146;
          break;
        case 19:
          seed = 118;
          break;
        case 20:
          seed = 165;
          break;
        case 21:
          seed = 59;
          break;
        case 22:
          seed = 137;
          break;
        case 23:
          seed = 129;
          break;
        case 24:
          seed = 231;
          break;
        case 25:
          seed = 240;
          break;
        case 26:
          seed = 233;
          break;
        case 27:
          seed = 207;
          break;
        case 28:
          seed = 218;
          break;
        case 29:
          seed = 199;
          break;
        case 30:
          seed = 136;
          break;
        case 31:
          seed = 42;
          break;
        case 32:
          seed = 150;
          break;
        case 33:
          seed = 167;
          break;
        case 34:
          seed = 14;
          break;
        case 35:
          seed = 217;
          break;
        case 36:
          seed = 5;
          break;
        case 37:
          seed = 253;
          break;
        case 38:
          seed = 53;
          break;
        case 39:
          seed = 249;
          break;
        case 40:
          seed = 192;
          break;
        case 41:
          seed = 130;
          break;
        case 42:
          seed = 210;
          break;
        case 43:
          seed = 159;
          break;
        case 44:
          seed = 101;
          break;
        case 45:
          seed = 74;
          break;
        case 46:
          seed = 170;
          break;
        case 47:
          seed = 185;
          break;
        case 48:
          seed = 77;
          break;
        case 49:
          seed = 66;
          break;
        case 50:
          seed = 28;
          break;
        case 51:
          seed = 75;
          break;
        case 52:
          seed = 64;
          break;
        case 53:
          seed = 36;
          break;
        case 54:
          seed = 225;
          break;
        case 55:
          seed = 127;
          break;
        case 56:
          seed = 209;
          break;
        case 57:
          seed = 131;
          break;
        case 58:
          seed = 179;
          break;
        case 59:
          seed = 25;
          break;
        case 60:
          seed = 123;
          break;
        case 61:
          seed = 29;
          break;
        case 62:
          seed = 50;
          break;
        case 63:
          seed = 117;
          break;
        case 64:
          seed = 173;
          break;
        case 65:
          seed = 152;
          break;
        case 66:
          seed = 2;
          break;
        case 67:
          seed = 169;
          break;
        case 68:
          seed = 163;
          break;
        case 69:
          seed = 54;
          break;
        case 70:
          seed = 67;
          break;
        case 71:
          seed = 107;
          break;
        case 72:
          seed = 104;
          break;
        case 73:
          seed = 237;
          break;
        case 74:
          seed = 174;
          break;
        case 75:
          seed = 168;
          break;
        case 76:
          seed = 160;
          break;
        case 77:
          seed = 201;
          break;
        case 78:
          seed = 90;
          break;
        case 79:
          seed = 222;
          break;
        case 80:
          seed = 111;
          break;
        case 81:
          seed = 128;
          break;
        case 82:
          seed = 229;
          break;
        case 83:
          seed = 109;
          break;
        case 84:
          seed = 156;
          break;
        case 85:
          seed = 190;
          break;
        case 86:
          seed = 41;
          break;
        case 87:
          seed = 241;
          break;
        case 88:
          seed = 65;
          break;
        case 89:
          seed = 232;
          break;
        case 90:
          seed = 223;
          break;
        case 91:
          seed = 72;
          break;
        case 92:
          seed = 236;
          break;
        case 93:
          seed = 99;
          break;
        case 94:
          seed = 139;
          break;
        case 95:
          seed = 95;
          break;
        case 96:
          seed = 55;
          break;
        case 97:
          seed = 69;
          break;
        case 98:
          seed = 186;
          break;
        case 99:
          seed = 19;
          break;
        case 100:
          seed = 202;
          break;
        case 101:
          seed = 6;
          break;
        case 102:
          seed = 158;
          break;
        case 103:
          seed = 11;
          break;
        case 104:
          seed = 9;
          break;
        case 105:
          seed = 133;
          break;
        case 106:
          seed = 70;
          break;
        case 107:
          seed = 30;
          break;
        case 108:
          seed = 85;
          break;
        case 109:
          seed = 115;
          break;
        case 110:
          seed = 61;
          break;
        case 111:
          seed = 252;
          break;
        case 112:
          seed = 213;
          break;
        case 113:
          seed = 114;
          break;
        case 114:
          seed = 15;
          break;
        case 115:
          seed = 32;
          break;
        case 116:
          seed = 126;
          break;
        case 117:
          seed = 244;
          break;
        case 118:
          seed = 38;
          break;
        case 119:
          seed = 161;
          break;
        case 120:
          seed = 49;
          break;
        case 121:
          seed = 76;
          break;
        case 122:
          seed = 242;
          break;
        case 123:
          seed = 224;
          break;
        case 124:
          seed = 145;
          break;
        case 125:
          seed = 40;
          break;
        case 126:
          seed = 205;
          break;
        case 127:
          seed = 255;
          break;
        case 128:
          seed = 17;
          break;
        case 129:
          seed = 125;
          break;
        case 130:
          seed = 166;
          break;
        case 131:
          seed = 176;
          break;
        case 132:
          seed = 177;
          break;
        case 133:
          seed = 200;
          break;
        case 134:
          seed = 103;
          break;
        case 135:
          seed = 43;
          break;
        case 136:
          seed = 98;
          break;
        case 137:
          seed = 246;
          break;
        case 138:
          seed = 22;
          break;
        case 139:
          seed = 184;
          break;
        case 140:
          seed = 235;
          break;
        case 141:
          seed = 211;
          break;
        case 142:
          seed = 251;
          break;
        case 143:
          seed = 178;
          break;
        case 144:
          seed = 142;
          break;
        case 145:
          seed = 78;
          break;
        case 146:
          seed = 33;
          break;
        case 147:
          seed = 212;
          break;
        case 148:
          seed = 13;
          break;
        case 149:
          seed = 188;
          break;
        case 150:
          seed = 12;
          break;
        case 151:
          seed = 138;
          break;
        case 152:
          seed = 52;
          break;
        case 153:
          seed = 148;
          break;
        case 154:
          seed = 122;
          break;
        case 155:
          seed = 164;
          break;
        case 156:
          seed = 171;
          break;
        case 157:
          seed = 27;
          break;
        case 158:
          seed = 79;
          break;
        case 159:
          seed = 62;
          break;
        case 160:
          seed = 63;
          break;
        case 161:
          seed = 230;
          break;
        case 162:
          seed = 226;
          break;
        case 163:
          seed = 214;
          break;
        case 164:
          seed = 80;
          break;
        case 165:
          seed = 140;
          break;
        case 166:
          seed = 10;
          break;
        case 167:
          seed = 144;
          break;
        case 168:
          seed = 31;
          break;
        case 169:
          seed = 198;
          break;
        case 170:
          seed = 86;
          break;
        case 171:
          seed = 151;
          break;
        case 172:
          seed = 24;
          break;
        case 173:
          seed = 154;
          break;
        case 174:
          seed = 46;
          break;
        case 175:
          seed = 73;
          break;
        case 176:
          seed = 191;
          break;
        case 177:
          seed = 149;
          break;
        case 178:
          seed = 106;
          break;
        case 179:
          seed = 47;
          break;
        case 180:
          seed = 57;
          break;
        case 181:
          seed = 96;
          break;
        case 182:
          seed = 39;
          break;
        case 183:
          seed = 87;
          break;
        case 184:
          seed = 84;
          break;
        case 185:
          seed = 143;
          break;
        case 186:
          seed = 204;
          break;
        case 187:
          seed = 157;
          break;
        case 188:
          seed = 203;
          break;
        case 189:
          seed = 189;
          break;
        case 190:
          seed = 195;
          break;
        case 191:
          seed = 182;
          break;
        case 192:
          seed = 23;
          break;
        case 193:
          seed = 1;
          break;
        case 194:
          seed = 239;
          break;
        case 195:
          seed = 108;
          break;
        case 196:
          seed = 187;
          break;
        case 197:
          seed = 135;
          break;
        case 198:
          seed = 4;
          break;
        case 199:
          seed = 16;
          break;
        case 200:
          seed = 215;
          break;
        case 201:
          seed = 26;
          break;
        case 202:
          seed = 147;
          break;
        case 203:
          seed = 248;
          break;
        case 204:
          seed = 45;
          break;
        case 205:
          seed = 120;
          break;
        case 206:
          seed = 172;
          break;
        case 207:
          seed = 93;
          break;
        case 208:
          seed = 44;
          break;
        case 209:
          seed = 221;
          break;
        case 210:
          seed = 219;
          break;
        case 211:
          seed = 51;
          break;
        case 212:
          seed = 18;
          break;
        case 213:
          seed = 81;
          break;
        case 214:
          seed = 7;
          break;
        case 215:
          seed = 60;
          break;
        case 216:
          seed = 228;
          break;
        case 217:
          seed = 162;
          break;
        case 218:
          seed = 220;
          break;
        case 219:
          seed = 3;
          break;
        case 220:
          seed = 238;
          break;
        case 221:
          seed = 8;
          break;
        case 222:
          seed = 254;
          break;
        case 223:
          seed = 227;
          break;
        case 224:
          seed = 124;
          break;
        case 225:
          seed = 141;
          break;
        case 226:
          seed = 48;
          break;
        case 227:
          seed = 153;
          break;
        case 228:
          seed = 183;
          break;
        case 229:
          seed = 56;
          break;
        case 230:
          seed = 193;
          break;
        case 231:
          seed = 247;
          break;
        case 232:
          seed = 119;
          break;
        case 233:
          seed = 243;
          break;
        case 234:
          seed = 206;
          break;
        case 235:
          seed = 245;
          break;
        case 236:
          seed = 58;
          break;
        case 237:
          seed = 134;
          break;
        case 238:
          seed = 112;
          break;
        case 239:
          seed = 194;
          break;
        case 240:
          seed = 83;
          break;
        case 241:
          seed = 91;
          break;
        case 242:
          seed = 94;
          break;
        case 243:
          seed = 181;
          break;
        case 244:
          seed = 89;
          break;
        case 245:
          seed = 34;
          break;
        case 246:
          seed = 71;
          break;
        case 247:
          seed = 110;
          break;
        case 248:
          seed = 116;
          break;
        case 249:
          seed = 113;
          break;
        case 250:
          seed = 216;
          break;
        case 251:
          seed = 155;
          break;
        case 252:
          seed = 100;
          break;
        case 253:
          seed = 21;
          break;
        case 254:
          seed = 197;
          break;
        default:
          seed = 88;
          break;
      }
      // The two low bytes of keyPart ^ salt give the starting keys for even and odd positions,
      // each reduced by seed modulo 256. For example, a low byte of 16 with seed 102 gives 16 -
      // 102 = -86, which is corrected to 170.
      int mixed = keyPart ^ salt;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys. After each char is decoded, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded char's low byte. Each char's
      // key therefore depends on all earlier chars of the same parity; for example, a key of 1
      // rotates to 32. The seed was read from chars[0] before this loop changes it.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The string is interned before caching, so repeated requests for a slot return one
      // instance.
      STRING_CACHE[index] = new String(chars).intern();
    }
    return STRING_CACHE[index];
  }

  // Invokes the resolved method and rethrows what the target threw
  private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
    try {
      // A null target works for static methods. Reflection's own failures, such as
      // IllegalAccessException, pass through unchanged.
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Method.invoke wraps whatever the target throws in InvocationTargetException. Throwing the
      // cause gives callers the target's own exception type.
      throw e.getTargetException();
    }
  }

  // T is inferred as RuntimeException at each call, and the cast is erased, so any Throwable,
  // checked or not, is thrown unchanged without a throws clause. The RuntimeException return value
  // is never produced; it lets callers write throw rethrow(x) so the compiler sees that path end.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
