/*
 * Mirrors an LxPanel model onto a Swing LuxFrontendPanel and back, for as long as the given
 * lifetime lives. The init blocks advise the model's minimum, maximum and preferred size, cursor,
 * local components and graphics configuration, and apply each value to the panel. Panel-side
 * visibility, position, size and graphics configuration are written back into the model. Size
 * writes can pass through a merging update queue whose span comes from a registry value, and most
 * applied or pushed values are also reported to signalListeners as received or sent. A LuxRenderer
 * draws the model's graphics and is refreshed when the panel starts showing, is made visible or
 * changes graphics configuration.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.diagnostic.traceThrowable
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.stats.entity.data.EntityStatistics
import com.intellij.platform.split.connection.stats.wire.WireStatsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps a [LuxFrontendPanel] and its [LxPanel] model in sync
 * **/
class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel,
) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * Second logger whose name is the class name with a decoded prefix; it is used only to record a
   * stack trace at each outgoing model write or repaint request, so those traces can be switched
   * on apart from ordinary tracing.
   */
  private val paranoidLogger =
    Logger.getInstance(decodeString(-1950882848, 1950899462, 1950880467) + LuxFrontendPanelAdapter::class.java.name)

  /**
   * Registry value giving the merge span, in milliseconds, for size writes; a listener in the
   * second init block keeps the queue's span equal to it, and a value of zero makes
   * updateSizeForModel bypass the queue.
   */
  private val resizingTimespan: RegistryValue = Registry.get(decodeString(-1950882846, -1950890583, 1950880467))
  /**
   * Created active with ANY_COMPONENT as its modality component; ResizeUpdate instances replace
   * one another in it, so a burst of resizes collapses into a single model write.
   */
  private val resizingQueue: MergingUpdateQueue = MergingUpdateQueue(
    decodeString(-1950882845, 1950877163, 1950880467),
    resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)

  /**
   * Looked up on each access rather than stored in a field.
   */
  private val clientService get() = LuxClientService.getInstance()

  /**
   * Draws the model's graphics onto the panel and shares the adapter's lifetime.
   */
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * An unset visible signal counts as hidden.
   */
  val isVisible: Boolean get() = model.visible.valueOrDefault(false)

  /**
   * Told about each model value applied to the panel (received) and each panel value pushed to the
   * model (sent), in list order.
   */
  val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()
  /**
   * Set only by enableStatisticsGathering and null until then.
   */
  var statisticsData: EntityStatistics? = null
    private set

  /**
   * Applies a minimum size from the model and revalidates so the parent layout re-reads it; the
   * maximum size handler follows the same pattern.
   */
  private fun updateMinimumSize(size: LxSize) {
    logger.trace {
      decodeString(1529069715, -1529060939, -1529073221) + size +
      decodeString(1529069724, -1529072792, -1529073221) + model.location
    }
    notifyListenersReceived(decodeString(1529069740, 1529053339, -1529073221), size)
    panel.minimumSize = size.fromLx()
    panel.revalidate()
  }

  private fun updateMaximumSize(size: LxSize) {
    logger.trace {
      decodeString(1879150590, 1879149536, -1879146773) + size +
      decodeString(1879150540, -1879147464, -1879146773) + model.location
    }
    notifyListenersReceived(decodeString(1879150591, 1879173181, -1879146773), size)
    panel.maximumSize = size.fromLx()
    panel.revalidate()
  }

  /**
   * Besides revalidating, this repaints, and when the model is a window it packs the enclosing
   * window to the new preferred size, then fits the bounds to the screen so growth does not push
   * the window off it.
   */
  private fun updatePreferredSize(size: LxSize) {
    logger.trace {
      decodeString(-718119504, -718139720, 718122147) + size +
      decodeString(-718119548, 718122608, 718122147) + model.location
    }
    notifyListenersReceived(decodeString(-718119503, 718120614, 718122147), size)
    panel.preferredSize = size.fromLx()
    panel.revalidate()
    panel.repaint()

    if (model is LxWindow) {
      // Null while the panel is not yet inside a window; then only the panel itself is updated.
      val window = SwingUtilities.windowForComponent(panel)
      if (window != null) {
        window.pack()
        val bounds = window.bounds
        ScreenUtil.fitToScreen(bounds)
        window.bounds = bounds
      }
    }
  }

  private fun updateCursor(cursor: LxCursor) {
    notifyListenersReceived(decodeString(1461046944, 1461056970, -1461043279), cursor)
    UIUtil.setCursor(panel, cursor.fromLx())
  }

  /**
   * Each subscription ends with the adapter lifetime, so later model changes no longer reach the
   * panel.
   */
  init {
    model.apply {
      minimumSize.advise(lifetime, ::updateMinimumSize)
      maximumSize.advise(lifetime, ::updateMaximumSize)
      preferredSize.advise(lifetime, ::updatePreferredSize)
      cursor.advise(lifetime, ::updateCursor)
    }
  }

  /**
   * Forwards a model-to-panel change to every registered listener.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach { it.signalReceived(name, value) }
  }

  /**
   * Forwards a panel-to-model change to every registered listener.
   */
  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach { it.signalSent(name, value) }
  }

  /**
   * The listener is registered for the given lifetime and removed when that lifetime ends.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.getListeners().addUnique(lifetime, listener)
  }

  /**
   * Called for each local component entry with that entry's own lifetime. The first registered
   * binder that accepts the model creates the Swing child; if none accepts, the entry is ignored
   * and neither its bounds nor its visibility are tracked.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    logger.trace {
      decodeString(-1176835018, 1176854707, 1176837386) + lcModel::class.simpleName +
      decodeString(-1176835023, 1176842955, 1176837386) + model.location
    }
    notifyListenersReceived(decodeString(-1176835024, -1176836182, 1176837386), lcModel)

    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList
                   .firstOrNull { it.accept(lcModel) } ?: return

    val component = binder.bind(lifetime, lcModel, panel)

    // Local function so it can be passed by reference to advise; it places the child in panel
    // coordinates and revalidates it.
    fun bindLocalComponentBounds(bounds: LxRect) {
      logger.trace {
        decodeString(1820225384, -1820202756, -1820221840) + bounds +
        decodeString(1820225367, -1820222301, -1820221840) + lcModel.location
      }
      notifyListenersReceived(decodeString(1820225399, 1820222237, -1820221840) + lcModel.location +
                              decodeString(1820225398, -1820198167, -1820221840), bounds)

      component.bounds = bounds.fromLx()
      component.revalidate()
    }

    lcModel.bounds.advise(lifetime, ::bindLocalComponentBounds)
    // The child's visibility follows the model value directly.
    lcModel.visible.advise(lifetime) { v ->
      logger.trace {
        decodeString(-927483379, -927492604, 927484680) + v +
        decodeString(-927483345, 927484379, 927484680) + lcModel.location
      }
      notifyListenersReceived(decodeString(-927483380, 927469708, 927484680) + lcModel.location +
                              decodeString(-927483381, -927482606, 927484680), v)
      component.isVisible = v
    }

    // Bounds and visibility are advised first, so the child already carries them when added. It is
    // added only if the entry's lifetime is still alive and is removed when that lifetime ends.
    lifetime.bracketIfAlive({
                              panel.add(component)
                            }) {
      panel.remove(component)
    }
  }

  init {
    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // The nested disposable detaches this listener when the adapter lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())
  }

  init {
    // view calls bindLocalComponent for each present entry and each one added later, and ends that
    // entry's lifetime when it is removed.
    model.localComponents.view(lifetime) { lf, _, lcModel -> bindLocalComponent(lf, lcModel) }
  }

  /**
   * Showing refreshes the renderer before the flag is written, so the frame is current when the
   * host sees the panel as visible; hiding only writes the flag.
   */
  fun setVisible(v: Boolean) {
    logger.trace {
      decodeString(1463731760, -1463725224, -1463732471) + model.visible.valueOrNull +
      decodeString(1463731761, 1463738093, -1463732471) + v +
      decodeString(1463731758, -1463732774, -1463732471) + model.location
    }
    paranoidLogger.traceThrowable { Throwable() }
    notifyListenersSent(decodeString(1463731759, 1463719529, -1463732471), v)

    if(v) {
      updateRenderer() // Repaint the component each time it is made visible
    }

    model.visible.set(v)
  }

  /**
   * A fresh Any makes each update's identity distinct, while canEat lets ResizeUpdates replace one
   * another. run hops onto the EDT and reads the panel size only then, so the latest size wins.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  init {
    // Refreshes the renderer only when the showing state changed and the panel is now showing; all
    // other hierarchy events are ignored.
    panel.addHierarchyListener {
      if (it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() == 0L) return@addHierarchyListener
      if (!panel.isShowing) return@addHierarchyListener

      updateRenderer()
    }
  }

  /**
   * Requires per-entity wire statistics: require throws IllegalArgumentException otherwise,
   * including when wireStats is null, because the mode is then null. The later !! is reached only
   * after that check has passed.
   */
  fun enableStatisticsGathering() {
    val statsMode = clientService.wireStats?.mode()
    require(statsMode == WireStatsMode.PerEntity) {
      decodeString(349612567, 349628325, -349611214)
    }
    statisticsData = clientService.wireStats!!.entityStatistics(model.rdid)
  }

  /**
   * Component.locationOnScreen throws IllegalComponentStateException unless the panel is showing,
   * so callers must call this only while it is showing. The position is written even when it is
   * unchanged.
   */
  fun updatePositionForModel() {
    val positionOnScreen = panel.locationOnScreen
    notifyListenersSent(decodeString(1628583501, 1628579079, -1628584087), positionOnScreen.toLx())
    logger.trace {
      decodeString(1628583498, 1628601066, -1628584087) + model.position.valueOrNull +
      decodeString(1628583499, -1628592412, -1628584087) + positionOnScreen.toLx() +
      decodeString(1628583502, -1628584518, -1628584087) + model.location
    }
    paranoidLogger.traceThrowable { Throwable() }
    model.position.set(positionOnScreen.toLx())
  }

  /**
   * Returns early when the panel size already equals the model's. For a frontend-laid-out panel, a
   * size change while hidden also makes it visible. An unknown model size, or a zero span, is
   * written at once; otherwise it is queued. Example: span 300, model 800x600, and the panel
   * resized to 810x600, then 820x600 within 300 ms: one ResizeUpdate remains and writes 820x600.
   */
  fun updateSizeForModel() {
    val currentDimension = panel.size.toLx()

    if(currentDimension == model.size.valueOrNull) return

    val isSizeUnknown = model.size.valueOrNull == null

    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
      setVisible(true)
    }

    val mergingTimespan = resizingTimespan.asInteger()
    if (isSizeUnknown || mergingTimespan == 0) {
      doUpdateSizeForModel()
    }
    else {
      resizingQueue.queue(ResizeUpdate())
    }
  }

  /**
   * Sizes of 1 pixel or less in either dimension, such as 0x0 before layout or 1x400, are dropped
   * and never reach the model.
   */
  private fun doUpdateSizeForModel() {
    val dim = panel.size
    if (dim.width <= 1 || dim.height <= 1) return
    notifyListenersSent(decodeString(1659956951, -1659948132, -1659953161), dim.toLx())
    logger.trace {
      decodeString(1659956952, -1659944834, -1659953161) + model.size.valueOrNull +
      decodeString(1659956949, -1659928966, -1659953161) + dim.toLx() +
      decodeString(1659956944, -1659953884, -1659953161) + model.location
    }
    paranoidLogger.traceThrowable { Throwable() }
    model.size.set(dim.toLx())
  }

  /**
   * Does nothing once the lifetime has ended, so Swing events arriving after disposal leave the
   * renderer alone.
   */
  fun updateRenderer() {
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  /**
   * The cast assumes the panel passes the Graphics2D that Swing supplies when painting.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * Runs the block on the EDT in the lifetime's coroutine scope; ModalityState.any lets it run
   * even while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job =
    lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement(),
                                   block = LuxFrontendPanelAdapterLaunchOnEDTClosure(runnable))

  /**
   * Starts the model's requestRepaint call. Only on success, and only when a callback was given,
   * the callback runs either later on the EDT or immediately on the thread delivering the result,
   * as a registry flag decides.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decodeString(42088021, -42104668, -42088583), null)
    logger.trace { decodeString(42088018, 42096574, -42088583) + model.location }
    paranoidLogger.traceThrowable { Throwable() }
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      logger.trace { decodeString(-1954183277, -1954175908, 1954182801) + model.location }

      if (repaintFinishCb == null) return@startAndAdviseSuccess

      if (Registry.`is`(decodeString(-1954183280, -1954182059, 1954182801))) {
        SwingUtilities.invokeLater(repaintFinishCb)
      }
      else {
        repaintFinishCb()
      }
    }
  }

  /**
   * Delegated to the renderer and recomputed on each read.
   */
  internal val bitmapSizeInBytes: Long get() = renderer.getBitmapSizeInBytes()

  /**
   * The property listener acts only when the new value is a GraphicsConfiguration, and the display
   * listener re-reads the panel's configuration after a display change; both write it into the
   * model, whose advise below then refreshes the renderer.
   */
  init {
    panel.addPropertyChangeListener(decodeString(-1950882836, 1950897273, 1950880467)) {
      val gc = it.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      val newConfiguration = gc.toModel()
      logger.trace {
        decodeString(1457091416, -1457071812, -1457094075) + model +
        decodeString(1457091417, -1457078951, -1457094075) + newConfiguration
      }
      model.graphicsConfiguration.set(newConfiguration)
    }
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        // Skipped when the panel has no graphics configuration.
        val gc = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded

        val newConfiguration = gc.toModel()

        logger.trace {
          decodeString(907249175, -907253277, -907249908) + model +
          decodeString(907249174, -907262878, -907249908) + newConfiguration
        }

        model.graphicsConfiguration.set(newConfiguration)
      }
    }

    // Any change to the configuration, whether from the panel or from the model side, refreshes
    // the renderer.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Joins the class name and the panel's luxId with a decoded separator.
   */
  override fun toString(): String =
    "${this::class.simpleName}${decodeString(-2134736049, 2134735809, 2134733413)}${panel.luxId}"

  /**
   * encodedStrings is filled once when the class is initialised, and decodedStrings caches each
   * string after its first decoding, so repeated log calls pay that cost only once.
   */
  private companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings = arrayOfNulls<String>(55)

    init {
      val strings = arrayOfNulls<String>(55)
      // The first call returns how many chunks it stored, so the second block continues filling
      // from that index.
      val count = unpackStrings("", 8, 29, strings, 0)
      unpackStrings("", 29, 10, strings, count)
      encodedStrings = strings
    }

    // Splits a packed block into length-prefixed chunks and unmasks each chunk
    private fun unpackStrings(block: String, firstLength: Int, blockKey: Int, target: Array<String?>, start: Int): Int {
      // The first chunk length comes from the caller, and each later chunk's length is the char
      // just before it, which is skipped. For example, after a 29-char first chunk the char at
      // offset 29 gives the next length and reading resumes at offset 30. Char j is xored with
      // blockKey xor chunkMask(j % 7), so the mask repeats every 7 positions.
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = block.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (blockKey xor chunkMask(j % 7))).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= block.length) break
        length = block[offset].code
        offset++
      }
      return count
    }

    /**
     * Per-position mask for unpackStrings, which passes only positions 0 to 6.
     */
    private fun chunkMask(position: Int): Int = when (position) {
      0 -> 112
      1 -> 111
      2 -> 9
      3 -> 5
      4 -> 107
      5 -> 78
      else -> 61
    }

    /**
     * Maps a byte from 0 to 255 to an amount that decodeString subtracts from both starting keys;
     * the byte is taken from the first char of the stored string.
     */
    private fun shiftFor(value: Int): Int = when (value) {
      0 -> 80; 1 -> 191; 2 -> 48; 3 -> 164; 4 -> 29; 5 -> 96; 6 -> 13; 7 -> 116
      8 -> 6; 9 -> 176; 10 -> 214; 11 -> 56; 12 -> 246; 13 -> 134; 14 -> 64; 15 -> 171
      16 -> 117; 17 -> 76; 18 -> 59; 19 -> 44; 20 -> 67; 21 -> 22; 22 -> 207; 23 -> 136
      24 -> 242; 25 -> 57; 26 -> 124; 27 -> 248; 28 -> 51; 29 -> 78; 30 -> 32; 31 -> 166
      32 -> 20; 33 -> 38; 34 -> 245; 35 -> 53; 36 -> 201; 37 -> 238; 38 -> 79; 39 -> 121
      40 -> 99; 41 -> 35; 42 -> 162; 43 -> 154; 44 -> 60; 45 -> 74; 46 -> 228; 47 -> 118
      48 -> 132; 49 -> 19; 50 -> 179; 51 -> 222; 52 -> 230; 53 -> 202; 54 -> 177; 55 -> 215
      56 -> 158; 57 -> 4; 58 -> 161; 59 -> 252; 60 -> 71; 61 -> 169; 62 -> 206; 63 -> 227
      64 -> 102; 65 -> 75; 66 -> 163; 67 -> 225; 68 -> 97; 69 -> 33; 70 -> 247; 71 -> 87
      72 -> 196; 73 -> 5; 74 -> 183; 75 -> 25; 76 -> 70; 77 -> 237; 78 -> 81; 79 -> 160
      80 -> 149; 81 -> 110; 82 -> 26; 83 -> 226; 84 -> 140; 85 -> 180; 86 -> 10; 87 -> 148
      88 -> 58; 89 -> 92; 90 -> 46; 91 -> 141; 92 -> 175; 93 -> 107; 94 -> 15; 95 -> 72
      96 -> 1; 97 -> 37; 98 -> 251; 99 -> 61; 100 -> 241; 101 -> 198; 102 -> 114; 103 -> 85
      104 -> 159; 105 -> 157; 106 -> 23; 107 -> 203; 108 -> 165; 109 -> 122; 110 -> 112; 111 -> 126
      112 -> 143; 113 -> 3; 114 -> 194; 115 -> 150; 116 -> 0; 117 -> 135; 118 -> 147; 119 -> 68
      120 -> 65; 121 -> 94; 122 -> 100; 123 -> 156; 124 -> 139; 125 -> 229; 126 -> 178; 127 -> 104
      128 -> 86; 129 -> 231; 130 -> 62; 131 -> 243; 132 -> 144; 133 -> 189; 134 -> 182; 135 -> 127
      136 -> 244; 137 -> 174; 138 -> 240; 139 -> 113; 140 -> 108; 141 -> 213; 142 -> 190; 143 -> 16
      144 -> 69; 145 -> 52; 146 -> 232; 147 -> 188; 148 -> 105; 149 -> 39; 150 -> 185; 151 -> 27
      152 -> 220; 153 -> 82; 154 -> 208; 155 -> 83; 156 -> 217; 157 -> 236; 158 -> 49; 159 -> 129
      160 -> 89; 161 -> 197; 162 -> 224; 163 -> 120; 164 -> 253; 165 -> 7; 166 -> 98; 167 -> 93
      168 -> 17; 169 -> 168; 170 -> 109; 171 -> 216; 172 -> 95; 173 -> 187; 174 -> 254; 175 -> 54
      176 -> 137; 177 -> 167; 178 -> 41; 179 -> 239; 180 -> 153; 181 -> 24; 182 -> 77; 183 -> 12
      184 -> 221; 185 -> 131; 186 -> 47; 187 -> 255; 188 -> 128; 189 -> 204; 190 -> 146; 191 -> 151
      192 -> 63; 193 -> 2; 194 -> 88; 195 -> 152; 196 -> 155; 197 -> 123; 198 -> 235; 199 -> 172
      200 -> 43; 201 -> 184; 202 -> 142; 203 -> 119; 204 -> 101; 205 -> 21; 206 -> 193; 207 -> 8
      208 -> 192; 209 -> 103; 210 -> 212; 211 -> 223; 212 -> 50; 213 -> 115; 214 -> 145; 215 -> 195
      216 -> 31; 217 -> 45; 218 -> 233; 219 -> 211; 220 -> 249; 221 -> 130; 222 -> 42; 223 -> 250
      224 -> 84; 225 -> 14; 226 -> 218; 227 -> 234; 228 -> 186; 229 -> 40; 230 -> 90; 231 -> 199
      232 -> 210; 233 -> 18; 234 -> 138; 235 -> 133; 236 -> 36; 237 -> 200; 238 -> 205; 239 -> 209
      240 -> 173; 241 -> 170; 242 -> 28; 243 -> 91; 244 -> 34; 245 -> 181; 246 -> 55; 247 -> 125
      248 -> 106; 249 -> 30; 250 -> 111; 251 -> 9; 252 -> 219; 253 -> 11; 254 -> 66
      else -> 73
    }

    // Resolves a packed string constant, unmasking it on first use and caching the result
    fun decodeString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits form the index, so it is never negative.
      val index = (id xor key xor 0xfffff137.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = shiftFor(chars[0].code and 0xff)
      // seed xor key yields two starting keys: its low byte for even positions and its next byte
      // for odd ones. Each is reduced by the shift and wrapped into 0..255; for example, a low
      // byte of 10 and a shift of 30 give -20, which wraps to 236.
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // After each use, a key is rotated right by 3 within 8 bits and xored with the char just
      // decoded, so every output char depends on all earlier chars of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned and cached, so later calls return the same instance without decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
