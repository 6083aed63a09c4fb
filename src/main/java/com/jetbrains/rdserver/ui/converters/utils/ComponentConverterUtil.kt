/*
 * Copies state from Swing components onto Be model controls: visibility, enabled, focus and
 * tooltip, margins from insets and borders, size constraints, and text with mnemonics. Border and
 * size handling depend on the BeConversionContext, so some component types and contexts are
 * skipped. It also sends synthetic left clicks through the IDE event queue and decides whether a
 * component sits in a modal-like window by walking window owners and root pane client properties.
 * A few string constants come from a packed table that is unpacked once at object initialization;
 * each entry is then unscrambled on first use and cached by index.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.center
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI.CurrentTheme.StatusBar
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.StringTable
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder.Companion.margin
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import java.lang.reflect.InvocationTargetException
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource
import org.jetbrains.annotations.Nls

internal object ComponentConverterUtil {
    // per-character mask used while unpacking the string table
    private val CHUNK_MASK = intArrayOf(61, 3, 50, 96, 53, 8, 66)

    // substitution table deriving the per-string key from its first character
    private val KEY_SUBSTITUTION = intArrayOf(
        35, 30, 77, 150, 48, 41, 64, 222, 176, 166,
        45, 224, 37, 90, 94, 202, 226, 88, 241, 247,
        54, 76, 19, 227, 119, 151, 249, 38, 211, 153,
        118, 101, 212, 250, 43, 15, 80, 111, 65, 73,
        192, 205, 127, 116, 190, 251, 18, 225, 137, 105,
        21, 44, 2, 167, 93, 154, 100, 17, 31, 164,
        32, 132, 240, 248, 221, 62, 83, 235, 158, 104,
        99, 188, 49, 13, 107, 84, 103, 25, 22, 60,
        237, 156, 139, 142, 161, 159, 231, 201, 244, 20,
        91, 63, 39, 149, 115, 27, 209, 14, 148, 68,
        236, 199, 133, 147, 34, 52, 186, 92, 232, 59,
        242, 58, 238, 145, 230, 61, 70, 75, 197, 193,
        110, 253, 172, 220, 195, 252, 85, 128, 184, 163,
        174, 130, 40, 245, 146, 53, 243, 200, 214, 0,
        16, 189, 9, 204, 71, 215, 144, 69, 129, 194,
        120, 122, 135, 208, 86, 131, 4, 152, 55, 217,
        6, 28, 239, 10, 191, 210, 29, 136, 81, 51,
        11, 33, 198, 183, 165, 160, 121, 56, 180, 218,
        72, 179, 7, 82, 12, 24, 66, 36, 168, 74,
        171, 138, 143, 173, 97, 26, 213, 102, 185, 106,
        182, 175, 23, 126, 98, 117, 223, 254, 8, 42,
        229, 157, 89, 78, 187, 96, 234, 109, 87, 95,
        112, 114, 228, 207, 216, 169, 50, 108, 47, 246,
        141, 134, 196, 1, 177, 206, 203, 67, 255, 155,
        140, 178, 233, 181, 170, 3, 113, 46, 5, 57,
        79, 125, 124, 123, 219, 162
    )

    /**
     * Filled once while the object initializes; decodeStringTable reads CHUNK_MASK, so that field
     * must stay declared above this one.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable()
    /**
     * Same size as the packed table; decryptString stores each unscrambled entry here and returns
     * the stored string on later calls.
     */
    private val decryptedStrings = arrayOfNulls<String>(20)

    /**
     * A hidden component maps to invisibleState, so callers can pick a ControlVisibility other
     * than Hidden; the tooltip is copied even when it is null.
     */
    fun BeControl.initDefaultProperties(component: JComponent, invisibleState: ControlVisibility = ControlVisibility.Hidden) {
        visible.set(component.getControlVisibility(invisibleState))
        enabled.set(component.isEnabled)
        focusable.set(component.isFocusable)
        tooltip.set(component.toolTipText)
    }

    /**
     * Only the component's own isVisible flag is checked, not whether its parents are showing.
     */
    fun Component.getControlVisibility(invisibleState: ControlVisibility = ControlVisibility.Hidden) : ControlVisibility {
        if (!isVisible) return invisibleState
        return ControlVisibility.Visible
    }

    fun Insets.isEmpty(): Boolean =
        left == 0 && top == 0 && right == 0 && bottom == 0

    /**
     * All-zero insets return the control unchanged instead of adding an empty margin. JBInsets
     * hold values scaled for the IDE UI scale, so each side is converted back with BeUtil.descale;
     * plain Insets are passed through as they are.
     */
    fun BeControl.withMargin(insets: Insets): BeControl =
        if (insets.isEmpty())
            this
        else
            withMargin(
                if (insets is JBInsets) {
                    margin(
                        BeUtil.descale(insets.left),
                        BeUtil.descale(insets.top),
                        BeUtil.descale(insets.right),
                        BeUtil.descale(insets.bottom)
                    )
                }
                else {
                    margin(insets.left, insets.top, insets.right, insets.bottom)
                }
            )


    /**
     * Unlike withMargin, this neither descales JBInsets nor skips zero insets.
     */
    fun Insets.toBeMargin(): BeMargin = margin(left, top, right, bottom)
    fun String.toBeLabel() = BeLabel(false).apply { text.set(this@toBeLabel) }


    /**
     * True means the border is ignored: always for action toolbars and editor components, for
     * trees only inside a scroll pane, and for any other component only when it is invisible in a
     * tree grid.
     */
    private fun Component.doNotConvertBorder(conversionContext: BeConversionContext) : Boolean {
        return when (this) {
            is ActionToolbar, is EditorComponentImpl -> true
            is JTree -> conversionContext == BeConversionContext.SCROLL_PANE
            else -> !isVisible && conversionContext == BeConversionContext.TREE_GRID
        }
    }

    /**
     * Titled borders become a BeTitledBorder built from the title, the left inside inset and the
     * outside insets as margin. The two status bar widget border names add nothing. Any other
     * border becomes a margin from getBorderInsets, which then follows withMargin's zero and
     * descale rules.
     */
    fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
        if (component.doNotConvertBorder(conversionContext)) return this

        val border = component.border ?: return this
        return when (border) {
            is IdeaTitledBorder -> {
                withBorder(
                    BeTitledBorder(
                        border.title,
                        border.insideInsets.left,
                        border.outsideInsets.toBeMargin()
                    )
                )
            }
            is NamedBorder -> when {
                border.name == StatusBar.Widget.borderName() -> {
                    this
                }
                border.name == StatusBar.Widget.iconBorderName() -> {
                    this
                }
                else -> {
                    withMargin(border.getBorderInsets(component))
                }
            }
            else -> withMargin(border.getBorderInsets(component))
        }
    }

    /**
     * Only popup and tree grid conversions carry size constraints; every other context leaves
     * sizes to the client.
     */
    private fun BeConversionContext.shouldConvertSizeConstraints() =
        when (this) {
            BeConversionContext.POPUP, BeConversionContext.TREE_GRID -> true
            else -> false
        }

    /**
     * Each size is applied only when it was set explicitly and both of its dimensions are
     * positive, so a preferred size of 0x20 is dropped. Values are passed without descaling, and
     * preferred, maximum and minimum are applied in that order, each wrapping the previous result.
     */
    fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
        fun Dimension.isNotEmpty() = width > 0 && height > 0

        if (!conversionContext.shouldConvertSizeConstraints()) return this
        var control = this
        if (component.isPreferredSizeSet && component.preferredSize.isNotEmpty())
            control = control.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
        if (component.isMaximumSizeSet && component.maximumSize.isNotEmpty())
            control = control.withMaxSize(component.maximumSize.width, component.maximumSize.height)
        if (component.isMinimumSizeSet && component.minimumSize.isNotEmpty())
            control = control.withMinSize(component.minimumSize.width, component.minimumSize.height)
        return control
    }

    /**
     * The mnemonic is processed first so the shortcut index is recorded and the marker removed.
     * Rich text gets the foreground unless it is a UIResource color, a label gets plain text, and
     * any other BeAbstractText subtype is left untouched.
     */
    internal fun BeAbstractText.setTextFrom(@Nls text: String?, currentForeground: Color? = null, mnemonicIndex: Int = -1) {
        val fixedText = processMnemonic(text, mnemonicIndex)
        when (val prop = this) {
            is BeRichText -> prop.text.set(fixedText.toRichText(currentForeground.getCustomForeground()))
            is BeLabel -> prop.text.set(fixedText)
        }
    }

    /**
     * Null text becomes an empty string. A negative mnemonicIndex means the index is read from the
     * mnemonic marker in the text. Any index of zero or more, whether passed in or found, removes
     * the marker, and shortcutIndex receives the final index, which stays -1 when no mnemonic
     * exists.
     */
    private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
        var rawText = text ?: ""
        var index = mnemonicIndex

        // Text starting with this table-provided prefix, matched case-insensitively, is returned
        // as is, and shortcutIndex keeps its previous value.
        if (rawText.startsWith(decryptString(-1704041070 - -31699, 1704041070 - 26603, 118937938369588L.toInt()), ignoreCase = true)) return rawText

        // mnemonic extraction
        if (index < 0) index = UIUtil.getDisplayMnemonicIndex(rawText)
        if (index >= 0) rawText = UIUtil.removeMnemonic(rawText)

        shortcutIndex.set(index)
        return rawText
    }

    /**
     * Null stays null; only colors that are not UIResource instances are forwarded.
     */
    internal fun Color?.getCustomForeground(): Color? =
        when (this) {
            // colors set as UIResource are not propagated
            is UIResource -> null
            else -> this
        }

    /**
     * A non-empty controlId wins; otherwise the dataId's string form is used, or an empty string
     * when there is no dataId.
     */
    internal val BeControl.controlOrDataId: String
        get() {
            val id = controlId.value
            return when {
                id.isNotEmpty() -> id
                else -> dataId.valueOrNull?.toString() ?: ""
            }
        }

    /**
     * The click lands at the centre of bounds, or at (0, 0) when bounds is null, using the left
     * button and marked as not a popup trigger.
     */
    internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
        val where = bounds?.center ?: Point()
        val time = try {
            // The timestamp comes from a method resolved through StringTable and invoked
            // reflectively. The wrapped exception is unwrapped so callers see the exception the
            // method itself threw.
            StringTable.resolveMethod(-5732198438703960076L, 42319224418815L).invoke(null, *StringTable.packArgs()) as Long
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        val event = ClickListener.SyntheticClickEvent(
            this,
            time,
            InputEvent.BUTTON1_DOWN_MASK,
            where.x, where.y,
            clickCount, false, MouseEvent.BUTTON1
        )

        IdeEventQueue.getInstance().dispatchEvent(event)
    }

    /**
     * See [ComponentConverterUtil.isComponentInModalWindowLikeContext]
     */
    internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
        // Recurses through the owner chain and stops with false at a window that has no owner.
        if (window is Dialog && window.isModal) {
            return true
        }
        val owner = window.owner ?: return false
        return isWindowOrItsAncestorModal(owner)
    }

    /**
     * Checks whether the component's window is modal or has a modal ancestor, is a settings host window,
     * or has a root pane carrying the modal context client property.
     */
    internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
        // A null component, or one not yet placed in a window, is never treated as modal.
        if (component == null) return false

        val window = SwingUtilities.getWindowAncestor(component) ?: return false
        if (isWindowOrItsAncestorModal(window)) {
            return true
        }

        // The client property is an Any?, so only a Boolean true counts; any other value falls
        // through.
        val isSettingsDialog = (window as? RootPaneContainer)?.rootPane?.getClientProperty(
                BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true
        if (isSettingsDialog) return true

        // Unlike the settings key, any non-null value under this key counts.
        val isOtherModal = (window as? RootPaneContainer)?.rootPane?.getClientProperty(
                decryptString(1192737000 + 23201, 1192737000 + 40311, 89613299871450L.toInt())) != null
        if (isOtherModal) return true
        return false
    }

    /**
     * Two segments are unpacked into one 20-slot table; the second starts at the slot count
     * returned by the first.
     */
    private fun decodeStringTable(): Array<String?> {
        val table = arrayOfNulls<String>(20)
        val count = decodeSegment(table, 0, "", 6, 13)
        decodeSegment(table, count, "", 33, 113)
        return table
    }

    // each segment is a sequence of chunks, every chunk after the first preceded by its length character
    private fun decodeSegment(table: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
        // Each character is XORed with key XOR CHUNK_MASK[j % 7], and the mask index restarts at
        // zero for every chunk. Results are interned. The loop ends once position reaches the end
        // of data.
        var count = start
        var length = firstLength
        var position = 0
        while (true) {
            val chars = data.substring(position, position + length).toCharArray()
            for (j in chars.indices) {
                chars[j] = (chars[j].code xor (key xor CHUNK_MASK[j % 7])).toChar()
            }
            table[count++] = String(chars).intern()
            position += length
            if (position >= data.length) return count
            // The next chunk's length is the code of the single character after the previous
            // chunk, and position++ skips that character.
            length = data[position].code
            position++
        }
    }

    /**
     * The slot index is the low 16 bits of id XOR key XOR a fixed constant, and it must land on a
     * filled slot in 0..19, or the lookup fails. Two running byte keys come from the low and
     * second bytes of seed XOR key minus a shift looked up from the first character. Even and odd
     * positions are unscrambled with their own key.
     */
    private fun decryptString(id: Int, seed: Int, key: Int): String {
        val index = (id xor key xor 0xfffffd41.toInt()) and 0xffff
        decryptedStrings[index]?.let { return it }
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = KEY_SUBSTITUTION[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        // Wraps the subtraction into 0..255: a low byte of 10 with a shift of 30 gives -20, which
        // becomes 236.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
            if (j % 2 == 0) {
                chars[j] = (chars[j].code xor evenKey).toChar()
                // Rotates the key right by 3 within 8 bits and mixes in the character just
                // decoded: a key of 0x01 becomes 0x20 before the XOR. Every later character
                // therefore depends on the ones before it.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
            } else {
                chars[j] = (chars[j].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
            }
        }
        val result = String(chars).intern()
        decryptedStrings[index] = result
        return result
    }
}
