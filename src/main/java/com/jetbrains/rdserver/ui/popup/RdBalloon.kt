/*
 * Implements the platform Balloon interface on the backend by describing the balloon as a protocol
 * model instead of painting it. show converts the content component into a behavior control, wraps
 * it with the converted settings and a position context in a BeBalloon, and publishes it in the
 * shared beBalloons map under a per-instance id. Every subscription made in show lives on a
 * lifetime nested in the popup model host, so terminating that lifetime ends them all. Closing can
 * start from hide, dispose, the model's hideWithResult signal or removal of the map entry, and
 * every route ends in hideAndDispose, which returns early once the lifetime is terminated.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings

import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JLayeredPane

class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings) : Balloon {
    /**
     * Map shared by all balloons of the session's popup model host; this instance owns only the
     * entry under balloonRdMapId.
     */
    private val beBalloons: IMutableViewableMap<Int, BeBalloon> = BackendPopupModelHost.getInstance(session).uiModel.beBalloons

    /**
     * Nested in the host's lifetime, so it ends on hideAndDispose or when the host's lifetime
     * ends; isDisposed and wasFadedOut both read it.
     */
    private val lifetimeDefinition = defineNestedLifetime(BackendPopupModelHost.getInstance(session))
    private val lifetime = lifetimeDefinition.lifetime

    /**
     * The counter is shared by every instance, so the first balloon gets 1, the next 2, and ids
     * never repeat while the counter lasts.
     */
    private val balloonRdMapId = idCounter.incrementAndGet()
    /**
     * Stays null until show builds the model, which makes both revalidate overloads no-ops before
     * that.
     */
    private var balloonBeModel: BeBalloon? = null

    /**
     * Set semantics drop a listener added twice, and copy-on-write iteration lets a listener add
     * another while an event is being fired.
     */
    private val myPopupListeners = CopyOnWriteArraySet<JBPopupListener>()
    private var myOnClickListener: ActionListener? = null
    /**
     * Set in show, cleared in hideAndDispose; it makes a second show call return early and is what
     * wasFadedIn reports.
     */
    private var isShown = false

    /**
     * Kept so hideAndDispose removes the content from the same container that show added it to.
     */
    private var showingContainer: ShowingContainer? = null

    override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) = show(PositionTracker.Static(target), preferredPosition)

    /**
     * pane must be non-null; the balloon is anchored at its top-left corner and placed above it.
     */
    override fun show(pane: JLayeredPane?) = show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)

    /**
     * The anchor is the component's centre: a 200x100 component gives the point (100, 50).
     */
    override fun showInCenterOf(component: JComponent?) {
        val size = component!!.size
        show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
    }

    /**
     * Checks run in order and each returns silently after a trace: fake progress balloon,
     * notification balloon, already shown, invisible tracker component.
     */
    override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
        // One seed serves every trace message in this method; each call's first argument selects a
        // different message.
        val seed = 93439020468067L.toInt()
        logger.trace(decryptString(2006943840 + 13927, -2006943840 - 22838, seed))
        if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
            logger.trace(decryptString(2006943840 + 13926, -2006943840 - 20265, seed))
            return
        }

        if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
            logger.trace(decryptString(2006943840 + 13921, -2006943840 - 20995, seed))
            return
        }

        if (isShown) {
            logger.trace(decryptString(2006943840 + 13920, 2006943840 + 10656, seed))
            return
        }

        // A null tracker or a tracker without a component counts as visible, so show continues.
        val invisible = tracker?.component?.let {
            !it.isVisible
        } ?: false

        if (invisible) {
            logger.trace(decryptString(2006943840 + 13923, -2006943840 - 24804, seed))
            return
        }

        // beforeShown listeners run before the model exists, and the project comes from the
        // tracker component's data context, or is null when there is no component.
        val project: Project? = run {
            fireBeforeShown()
            isShown = true
            tracker?.component?.let { DataManager.getInstance().getDataContext(it) }?.getProject()
        }

        showingContainer = ShowingContainer.getInstance(project)
        showingContainer?.add(settings.content)

        // Conversion is tied to this balloon's lifetime, so the content's bindings end when the
        // balloon closes.
        val behaviorControl = settings.content.toBeModel(TrackOptions(session, context = BeConversionContext.POPUP), lifetime).let {
            BeBehaviorControl(it)
        }

        // Order matters: the context is set and both subscriptions are made before the model
        // enters the map, and the layout request comes only after it is published.
        BeBalloon(behaviorControl, settings.toBeModel()).also { beBalloon ->
            enrichContext(beBalloon, tracker, preferredPosition)
            balloonBeModel = beBalloon
            // A hide request from the model closes the balloon with the request's result as the
            // isOk flag.
            beBalloon.hideWithResult.advise(lifetime) { result ->
                logger.trace {
                    decryptString(-89843513, 89819461, 117651949298038L.toInt()) + result
                }
                hideAndDispose(result)
            }
            // Every add or remove in the shared map reaches this handler; only removal of this
            // balloon's own id closes it, and all other events are just traced.
            beBalloons.adviseAddRemove(lifetime) { addOrRemove, id: Int, action ->
                val lambdaSeed = 5704949323796L.toInt()
                logger.trace {
                    decryptString(1232757160, -1232713350 - 23059, lambdaSeed) + addOrRemove +
                        decryptString(1232757161, 1232757746, lambdaSeed) + id
                }

                if (id == balloonRdMapId && addOrRemove == AddRemove.Remove) {
                    logger.trace {
                        decryptString(1232757166, 1232713350 + 26470, lambdaSeed) + id
                    }
                    hideAndDispose(false)
                } else {
                    logger.trace(decryptString(1232757167, 1232750180, lambdaSeed))
                }
            }

            logger.trace {
                decryptString(2006943840 + 13933, -2006943840 - 19551, seed) + balloonRdMapId +
                    decryptString(2006943840 + 13932, -2006943840 - 17801, seed)
            }
            // Because the subscription above already exists, this insertion produces an Add event
            // for the own id, which takes the else branch.
            beBalloons[balloonRdMapId] = beBalloon

            beBalloon.updateLayout.fire(Unit)
        }

        // Application-wide listeners are notified only after the model is published.
        getBalloonListener().balloonShown(this)
    }

    private fun getBalloonListener() = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)

    /**
     * Chooses the position context: editor text, editor gutter, or whatever the backend context
     * provider returns for the point. A null tracker or a null recalculated point leaves the
     * context unset.
     */
    private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
        if (tracker == null) {
            return
        }

        val point = tracker.recalculateLocation(this) ?: return
        val bePosition = BeUtil.toBePosition(preferredPosition)
        // For a static tracker the component comes from the point itself, otherwise from the
        // tracker.
        val component = if (tracker is PositionTracker.Static<*>) {
            point.originalComponent
        } else {
            tracker.component
        }

        // The provider is asked first; only when it gives no editor context is one built from the
        // editor's text control id, with no context at all if this session has no such id.
        if (component is EditorComponentImpl) {
            val beContext = BeBackendContextProvider.getPointContext(session, point, null)
            if (beContext is BePopupPositionEditorContext) {
                beBalloon.context.set(beContext)
                return
            }
            val editor = component.editor
            val textControlId = BackendEditorHost.textControlIdForSession(editor, session) ?: return

            // When the editor holds an anchor position, it is converted from visual to logical so
            // the anchor keeps line, column and lean direction.
            val context = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)?.let {
                val logicalPosition = editor.visualToLogicalPosition(it)
                val beEditorAnchor = BeEditorAnchor(logicalPosition.line, logicalPosition.column, logicalPosition.leansForward)
                BePopupPositionEditorAnchorContext(beEditorAnchor, textControlId, bePosition)
            } ?: BePopupPositionEditorContext(textControlId, bePosition)
            beBalloon.context.set(context)
            return
        }

        // In the gutter only the line under the point is used, and the column is always 0.
        if (component is EditorGutterComponentEx) {
            val editor = component.editor as? EditorImpl ?: return
            val textControlId = BackendEditorHost.textControlIdForSession(editor, session) ?: return
            val line = editor.xyToLogicalPosition(point.originalPoint).line
            val context = BePopupPositionEditorGutterContext(line, 0, textControlId, bePosition)
            beBalloon.context.set(context)
            return
        }

        // Any other component falls back to the provider; a null result leaves the context unset.
        BeBackendContextProvider.getPointContext(session, point, position = bePosition)?.let {
            beBalloon.context.set(it)
        }
    }

    override fun setAnimationEnabled(enabled: Boolean) {
    }

    override fun wasFadedIn() = isShown

    /**
     * Counts as faded out once the lifetime is terminated, whether by hideAndDispose or by the
     * host.
     */
    override fun wasFadedOut() = lifetime.isNotAlive

    override fun revalidate() {
        balloonBeModel?.apply {
            updateLayout?.fire(Unit)
        }
    }

    /**
     * The tracker argument is not used; this only requests a new layout like the overload above.
     */
    override fun revalidate(tracker: PositionTracker<Balloon>) {
        balloonBeModel?.apply {
            updateLayout?.fire(Unit)
        }
    }

    fun setOnClickListener(onClickListener: ActionListener?) {
        myOnClickListener = onClickListener
    }

    override fun isDisposed(): Boolean {
        return !lifetime.isAlive
    }

    /**
     * Writes to the settings object, which show converts with toBeModel when the model is built.
     */
    override fun setTitle(title: String?) {
        settings.title = title
    }

    override fun dispose() = hideAndDispose(false)

    override fun getPreferredSize(): Dimension {
        return Dimension(0, 0)
    }

    override fun setBounds(bounds: Rectangle?) {
    }

    override fun addListener(listener: JBPopupListener) {
        myPopupListeners.add(listener)
    }

    /**
     * Each listener gets its own event object for this balloon.
     */
    private fun fireBeforeShown() {
        myPopupListeners.forEach {
            it.beforeShown(LightweightWindowEvent(this))
        }
    }

    private fun fireOnClosed(isOk: Boolean) {
        myPopupListeners.forEach {
            it.onClosed(LightweightWindowEvent(this, isOk))
        }
    }

    /**
     * Same as hide(false): listeners see the close as not OK.
     */
    override fun hide() {
        logger.trace(decryptString(-492096136, 492108476, 78107783138515L.toInt()))
        hideAndDispose(false)
    }

    override fun hide(ok: Boolean) {
        val seed = 139961619545000L.toInt()
        logger.trace(decryptString(1520280930 - 25442, 1520280930 - 15876, seed) + ok +
            decryptString(1520280930 - 25441, -1520280930 + 10618, seed))
        hideAndDispose(ok)
    }

    /**
     * Order matters: the guard stops repeat runs, the content leaves the container, the lifetime
     * ends, listeners hear onClosed, the map entry goes, and the balloon is disposed.
     */
    private fun hideAndDispose(isOk: Boolean) {
        val seed = 125517856009637L.toInt()
        logger.trace(decryptString(1731744787, -1731750591, seed) + isOk)

        if (lifetimeDefinition.isNotAlive) {
            logger.trace(decryptString(1731744786, -1731696840 - 28402, seed))
            // Already disposed
            return
        }

        logger.trace(decryptString(1731744785, 1731743438, seed))
        isShown = false
        showingContainer?.let {
            it.remove(settings.content)
        }

        logger.trace(decryptString(1731744784, -1731733769, seed))
        // Ending the lifetime first detaches the map handler, so the removal below does not
        // trigger a second close through it.
        lifetimeDefinition.terminate()

        fireOnClosed(isOk)

        logger.trace(decryptString(1731744791, 1731744864, seed) + balloonRdMapId +
            decryptString(1731744790, 1731748481, seed))
        beBalloons.remove(balloonRdMapId)

        // Disposer.dispose calls dispose, which re-enters this method and stops at the guard
        // because the lifetime is already terminated.
        Disposer.dispose(this)
    }

    companion object {
        // Per-position XOR masks of the packed string table
        private val TABLE_MASKS = intArrayOf(98, 47, 54, 89, 28, 97, 51)

        /**
         * Two packed segments are unpacked, each with its first chunk length and key, into the
         * table that decryptString indexes; decodedStrings caches one result per slot.
         */
        private val encodedStrings: Array<String> = ArrayList<String>(31).also {
            unpackSegment("", 7, 16, it)
            unpackSegment("", 28, 71, it)
        }.toTypedArray()
        private val decodedStrings = arrayOfNulls<String>(31)

        private val logger = Logger.getInstance(RdBalloon::class.java)
        /**
         * Shared by every instance so that balloonRdMapId values do not repeat.
         */
        private val idCounter = AtomicInteger()

        // Initial key for each possible first character of an encoded string
        private val KEY_BYTES = intArrayOf(
            201, 182, 196, 26, 152, 54, 64, 164, 8, 89,
            106, 142, 148, 227, 146, 12, 62, 7, 66, 80,
            98, 131, 84, 188, 42, 213, 95, 157, 210, 36,
            149, 246, 90, 187, 199, 216, 18, 251, 247, 29,
            41, 9, 51, 193, 140, 180, 104, 254, 78, 161,
            53, 135, 82, 72, 249, 144, 229, 45, 21, 100,
            27, 24, 250, 60, 69, 114, 38, 35, 207, 73,
            231, 238, 234, 79, 226, 159, 22, 220, 4, 185,
            206, 217, 165, 108, 168, 113, 52, 3, 96, 208,
            225, 59, 34, 232, 37, 94, 125, 75, 32, 85,
            49, 118, 241, 70, 130, 222, 177, 134, 105, 183,
            166, 173, 174, 203, 46, 230, 167, 6, 127, 0,
            13, 184, 136, 178, 81, 92, 43, 212, 132, 195,
            88, 170, 200, 17, 209, 115, 83, 23, 1, 160,
            128, 121, 133, 119, 110, 124, 40, 25, 147, 235,
            20, 44, 205, 47, 221, 93, 87, 76, 240, 71,
            158, 91, 202, 223, 194, 192, 171, 215, 117, 55,
            139, 126, 102, 67, 30, 137, 143, 120, 138, 31,
            244, 39, 252, 181, 10, 155, 68, 5, 2, 176,
            77, 189, 56, 228, 197, 129, 163, 233, 123, 253,
            33, 151, 150, 16, 50, 224, 172, 99, 190, 198,
            179, 14, 162, 145, 236, 141, 86, 239, 103, 237,
            74, 122, 57, 219, 116, 11, 169, 65, 154, 175,
            218, 248, 211, 214, 61, 245, 153, 28, 58, 19,
            109, 255, 243, 101, 112, 107, 204, 48, 156, 242,
            191, 111, 97, 186, 15, 63
        )

        // Splits a packed segment into length-prefixed chunks and unmasks each of them
        private fun unpackSegment(packed: String, firstLength: Int, key: Int, out: MutableList<String>) {
            // The first chunk length comes from the caller; every later length is the character
            // that precedes its chunk.
            var length = firstLength
            // Starting at -1 makes the increment below start the first chunk at 0; later it steps
            // past the length character. Example: a first chunk of 7 covers 0..6, index becomes 7,
            // the length is read there, and the next chunk starts at 8.
            var index = -1
            while (true) {
                index++
                val chars = packed.substring(index, index + length).toCharArray()
                for (i in chars.indices) {
                    // Each character is XORed with the segment key mixed with a mask picked by its
                    // position within the chunk, so the masks repeat every 7 characters.
                    chars[i] = (chars[i].code xor (key xor TABLE_MASKS[i % 7])).toChar()
                }
                out.add(String(chars).intern())
                index += length
                if (index >= packed.length) {
                    return
                }
                length = packed[index].code
            }
        }

        private fun decryptString(first: Int, second: Int, seed: Int): String {
            // Only the low 16 bits of first XOR seed XOR 0x39a6 pick the table slot, and a cached
            // result is returned without decoding again.
            val index = (first xor seed xor 0x39a6) and 0xffff
            decodedStrings[index]?.let { return it }
            val chars = encodedStrings[index].toCharArray()
            // The low byte of the first encoded character picks the starting value that is
            // subtracted from both running keys.
            val start = KEY_BYTES[chars[0].code and 0xff]
            val key = second xor seed
            var evenKey = (key and 0xff) - start
            // Wraps into 0..255: a key byte of 10 with a start of 200 gives -190, which becomes
            // 66.
            if (evenKey < 0) {
                evenKey += 256
            }
            // The odd-position key comes from the second byte of second XOR seed, the even one
            // from the low byte.
            var oddKey = ((key and 0xffff) ushr 8) - start
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // The key rotates right by 3 within 8 bits and absorbs the decoded character:
                    // key 0x0F gives 0x1E1, XOR 'A' (0x41) gives 0x1A0, masked to 0xA0.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decodedStrings[index] = decoded
            return decoded
        }
    }
}
