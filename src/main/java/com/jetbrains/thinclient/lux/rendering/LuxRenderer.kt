/*
 * Replays streams of remote drawing operations onto a local off-screen buffer and paints that
 * buffer into a Swing panel. Batches arrive through the model's drawOperations signal. Each
 * operation's state changes are folded into one LuxGraphicsState and pushed onto a Graphics2D, and
 * then its command goes to a shape, image, text, glyph or copy-area handler. Batches that arrive
 * before a buffer exists are held and replayed once doRecreateBitmap creates one. Buffer rebuilds
 * are merged through a MergingUpdateQueue whose span follows a registry value, and listeners hear
 * about each applied operation, each created buffer and each paint.
 */
package com.jetbrains.thinclient.lux.rendering

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.impl.view.FontLayoutService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfo
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.icons.HiDPIImage
import com.intellij.util.ui.FontInfo
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.codeWithMe.model.StringTable
import com.jetbrains.rd.ide.model.LxAliasingStateChange
import com.jetbrains.rd.ide.model.LxBackgroundColorStateChange
import com.jetbrains.rd.ide.model.LxClearStateCommand
import com.jetbrains.rd.ide.model.LxClipStateChange
import com.jetbrains.rd.ide.model.LxColorPaint
import com.jetbrains.rd.ide.model.LxCompositeStateChange
import com.jetbrains.rd.ide.model.LxCopyAreaCommand
import com.jetbrains.rd.ide.model.LxDrawCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphShapeCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphTextCommand
import com.jetbrains.rd.ide.model.LxDrawImageCommand
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawShapeCommand
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxFillShapeCommand
import com.jetbrains.rd.ide.model.LxFontStateChange
import com.jetbrains.rd.ide.model.LxGradientPaint
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.ide.model.LxImage
import com.jetbrains.rd.ide.model.LxLinearGradientPaint
import com.jetbrains.rd.ide.model.LxPaint
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.ide.model.LxRadialGradientPaint
import com.jetbrains.rd.ide.model.LxStateChange
import com.jetbrains.rd.ide.model.LxStrokeStateChange
import com.jetbrains.rd.ide.model.LxTexturePaint
import com.jetbrains.rd.ide.model.LxTransformStateChange
import com.jetbrains.rd.platform.codeWithMe.lux.LuxTransform
import com.jetbrains.rd.platform.codeWithMe.lux.XorCompositeStub
import com.jetbrains.rd.platform.codeWithMe.lux.awt.LuxGraphicsState
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxDouble
import com.jetbrains.rd.platform.codeWithMe.lux.metricsAreSyncedFor
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.platform.colors.toColor
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.statistic.LuxRendererStatistics
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import java.awt.GradientPaint
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.LinearGradientPaint
import java.awt.MultipleGradientPaint
import java.awt.Paint
import java.awt.RadialGradientPaint
import java.awt.RenderingHints
import java.awt.TexturePaint
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage
import java.lang.reflect.InvocationTargetException
import javax.swing.SwingUtilities
import kotlin.math.abs

private val logger: Logger = logger<LuxRenderer>()

// Per-position XOR masks of the packed string table
private val STRING_XOR_KEYS = intArrayOf(76, 31, 107, 29, 22, 18, 78)

// Key offsets, selected by the first char of an encrypted string
private val STRING_KEY_SHIFTS = intArrayOf(
  228, 89, 200, 151, 0, 147, 69, 88, 90, 199, 195, 233, 115, 5, 73, 143,
  245, 180, 6, 10, 22, 205, 61, 83, 213, 127, 19, 114, 202, 224, 169, 56,
  231, 251, 186, 242, 32, 84, 190, 23, 132, 39, 37, 42, 255, 182, 34, 51,
  164, 59, 139, 60, 214, 13, 176, 121, 254, 80, 123, 110, 223, 181, 134, 158,
  215, 135, 163, 97, 203, 161, 204, 179, 82, 155, 91, 49, 185, 131, 247, 44,
  93, 24, 253, 11, 16, 171, 216, 2, 168, 79, 249, 77, 57, 149, 41, 206,
  191, 237, 40, 144, 17, 120, 130, 7, 72, 239, 196, 187, 55, 95, 45, 78,
  222, 142, 162, 4, 177, 125, 227, 221, 38, 156, 230, 50, 157, 160, 226, 3,
  92, 165, 106, 133, 217, 194, 98, 105, 68, 178, 67, 74, 232, 209, 111, 234,
  240, 208, 71, 47, 138, 145, 52, 119, 183, 219, 211, 8, 174, 107, 86, 117,
  96, 154, 35, 128, 1, 27, 28, 75, 220, 137, 129, 108, 153, 236, 207, 102,
  159, 189, 136, 103, 66, 101, 241, 63, 248, 184, 170, 54, 58, 225, 21, 212,
  64, 122, 12, 198, 235, 43, 140, 246, 124, 36, 76, 150, 48, 113, 166, 148,
  243, 20, 99, 70, 62, 81, 104, 192, 85, 146, 33, 14, 9, 100, 197, 31,
  15, 116, 229, 172, 252, 193, 238, 109, 244, 175, 210, 30, 25, 118, 53, 152,
  250, 18, 173, 46, 29, 26, 65, 167, 218, 141, 87, 126, 112, 94, 188, 201
)

/**
 * Filled once when the file-level values initialise; decryptString only reads it, by slot.
 */
private val encryptedStrings: Array<String?> = decodeStringTable()
/**
 * Per-slot cache of decoded results: a slot is computed on its first request and the same interned
 * string is returned afterwards.
 */
private val decryptedStrings = arrayOfNulls<String>(40)

// Unpacks two blobs of length-prefixed, XOR-masked strings into the encrypted string table.
private fun decodeStringTable(): Array<String?> {
  // Both blobs share this 40-entry table; more than 40 records in total would make the store at
  // count++ throw.
  val strings = arrayOfNulls<String>(40)
  var count = 0
  var blob = ""
  var blobLength = blob.length
  // The first record has no length prefix, so its length is set here; every later record's length
  // is the char just before it.
  var chunkLength = 8
  // Starting at -1 lets the offset++ at the top of the loop land on index 0 for the first record
  // and step past the length char for every later one.
  var offset = -1
  // Each char is XORed with mask xor STRING_XOR_KEYS[index % 7], so the per-position key repeats
  // every 7 chars and the mask differs per blob.
  var mask = 84
  var lastBlob = false
  while (true) {
    offset++
    val chars = blob.substring(offset, offset + chunkLength).toCharArray()
    var index = 0
    do {
      chars[index] = (chars[index].code xor (mask xor STRING_XOR_KEYS[index % 7])).toChar()
      index++
    }
    while (index < chars.size)
    strings[count++] = String(chars).intern()
    offset += chunkLength
    // offset now sits on the next record's length char; while it is inside the blob, its code
    // becomes the next chunk length.
    if (offset < blobLength) {
      chunkLength = blob[offset].code
      continue
    }
    // The loop ends only after the second blob is used up; finishing the first blob falls through
    // to the switch below.
    if (lastBlob) {
      return strings
    }
    // Second blob: its own first-record length and mask, and lastBlob makes the next end of blob
    // return the table.
    blob = ""
    blobLength = blob.length
    chunkLength = 4
    offset = -1
    mask = 60
    lastBlob = true
  }
}

private fun decryptString(index: Int, seed: Int, key: Int): String {
  // The slot comes from index xor key xor a fixed constant, cut to 16 bits; it must fall in 0..39,
  // or the table access throws.
  val slot = (index xor key xor 0xffffcbdf.toInt()) and 0xffff
  if (decryptedStrings[slot] == null) {
    val chars = encryptedStrings[slot]!!.toCharArray()
    // Only the low byte of the first char picks the shift, so any char maps to an index in 0..255
    // of the 256-entry table.
    val shift = STRING_KEY_SHIFTS[chars[0].code and 0xff]
    // Two 8-bit keys come from the low byte and the second byte of seed xor key, each reduced by
    // shift and wrapped into 0..255. For example, mixed 0x1234 with shift 100 gives evenKey
    // 52-100+256 = 208 and oddKey 18-100+256 = 174.
    val mixed = seed xor key
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even and odd positions use separate keys. After each char its key is rotated right by 3
    // within 8 bits and XORed with the decoded char. For example, 208 rotates to 26, so the next
    // key of that parity depends on every earlier decoded char of the same parity.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    decryptedStrings[slot] = String(chars).intern()
  }
  return decryptedStrings[slot]!!
}

/**
 * Keeps one LuxFrontendPanel's off-screen buffer in step with the model's draw operations for as
 * long as lifetime is alive.
 */
class LuxRenderer(val lifetime: Lifetime, val component: LuxFrontendPanel, model: LxGraphics) {
  /**
   * The buffer kind is chosen once, at construction; later registry or device changes don't switch
   * it.
   */
  private val bufferManager: LuxBufferManager = if (useVolatileBuffer()) LuxVolatileImageBufferManager(component) else LuxBufferedImageBufferManager(component)
  /**
   * Shared across all batches and reset only by an LxClearStateCommand, so each batch relies on
   * the state changes of earlier ones.
   */
  private val state = LuxGraphicsState()
  private val statistics = LuxRendererStatistics()

  /**
   * Holds operations, in arrival order, that came while no buffer existed; doRecreateBitmap
   * replays and clears them when the first buffer appears.
   */
  private val drawOperationsBuffer = mutableListOf<LxDrawOperation>()
  private val listeners = mutableListOf<LuxRendererListener>()

  /**
   * Nested in lifetime, so the registry listener and the merge queue tied to it are released when
   * lifetime ends.
   */
  private val disposable = lifetime.createNestedDisposable(decryptString(-1408609290 - -11158, 1408609290 + 13931, 24538556773456L.toInt()))
  /**
   * Its integer value is the merge span of updateBitmapQueue; a value of zero makes
   * queueRecreateBitmap rebuild at once instead.
   */
  private val updateBitmapTimespan = Registry.get(decryptString(-1408609290 - -11157, -1408609290 - 4541, 24538556773456L.toInt()))

  private val updateBitmapQueue = MergingUpdateQueue(decryptString(-1408609290 - -11156, -1408609290 - 3351, 24538556773456L.toInt()),
                                                     updateBitmapTimespan.asInteger(),
                                                     true, MergingUpdateQueue.ANY_COMPONENT, disposable)

  /**
   * Stays true until a non-empty batch arrives; until then draw paints nothing, not even a freshly
   * created buffer.
   */
  private var noDrawCommandReceivedYet = true

  private inner class BitmapUpdate : Update(Any()) { // unique identity; merging is decided by canEat
    override fun run() {
      doRecreateBitmap()
    }

    /**
     * Any two pending BitmapUpdates can eat each other, so a burst of rebuild requests leaves at
     * most one rebuild queued.
     */
    override fun canEat(update: Update): Boolean = update is BitmapUpdate
  }


  init {
    // Keeps the queue's span in step with later registry edits, not just the value read at
    // construction.
    updateBitmapTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateBitmapQueue.setMergingTimeSpan(value.asInteger())
      }
    }, disposable)

    // Empty batches are dropped before anything else, so they neither mark content as received nor
    // get buffered.
    model.drawOperations.advise(lifetime) { operations ->
      if (operations.isEmpty()) return@advise

      noDrawCommandReceivedYet = false

      val hasBuffer = bufferManager.hasBuffer()
      // With no buffer there is nothing to draw into, so the batch waits for doRecreateBitmap.
      if (!hasBuffer) {
        // do not process drawing commands until a buffer exists
        drawOperationsBuffer.addAll(operations)
      }
      else {

        // A registry flag chooses between drawing the batch in this call and deferring it to a
        // later Swing event.
        val processLater = Registry.`is`(decryptString(883280730 - (-4182).toChar().code, 883149660 + (-11803).toChar().code, 44318884302924L.toInt()))

        if (processLater) {
          SwingUtilities.invokeLater {
            processDrawOperations(operations)
          }
        }
        else {
          processDrawOperations(operations)
        }
      }
    }


    // Releases the buffer and this panel's cached images, which are keyed by component.luxId.
    lifetime.onTermination {
      bufferManager.dispose()
      luxService.imageCache.clear(component.luxId)
    }
  }

  /**
   * Returns the live list itself, so callers add and remove listeners on it directly.
   */
  fun getListeners(): MutableList<LuxRendererListener> {
    return listeners
  }

  /**
   * With a buffer, the rebuild is merged through the queue. Without one, it runs now, so held
   * operations can be replayed as soon as possible.
   */
  fun updateRenderer() {
    if (bufferManager.hasBuffer()) {
      queueRecreateBitmap()
    }
    else {
      doRecreateBitmap()
    }
  }

  private fun queueRecreateBitmap() {
    if (updateBitmapTimespan.asInteger() == 0) {
      doRecreateBitmap()
    }
    else {
      updateBitmapQueue.queue(BitmapUpdate())
    }
  }

  private fun doRecreateBitmap() {
    // Read before recreateBuffer, so the replay below happens only on the change from no buffer to
    // a buffer; later rebuilds do not replay old operations.
    val hadBuffer = bufferManager.hasBuffer()
    val recreated = bufferManager.recreateBuffer()
    if (recreated) {
      if (!hadBuffer && drawOperationsBuffer.isNotEmpty()) {
        processDrawOperations(drawOperationsBuffer)
        drawOperationsBuffer.clear()
      }

      // Listeners and the repaint request fire only when recreateBuffer reports that a buffer was
      // actually made.
      listeners.forEach {
        it.afterBitmapBufferCreated()
      }
      component.model.requestRepaint.start(lifetime, Unit)
    }
  }

  /**
   * Throws if the buffer manager gives no graphics, so callers must make sure a buffer exists.
   * Antialiasing is forced on after the UI-settings setup, overriding that setup's choice for this
   * hint.
   */
  private fun getGraphics(): Graphics2D {
    return (
      bufferManager.createGraphics()
      ?: error(decryptString(-1590796590 + -(-6045).toChar().code, -1590927660 - -(-5703).toChar().code, 107139550068150L.toInt()))
      )
      .apply {
        UISettings.setupAntialiasing(this)
        setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      }
  }


  private fun processDrawOperations(operations: List<LxDrawOperation>) {

    logger.trace {
      decryptString(1170192960 + 3911, -1170192960 - 4549, 96622709047903L.toInt()) + operations.size +
      decryptString(1170192960 + 3912, -1170192960 - -1453, 96622709047903L.toInt())
    }

    // Any merged rebuild still pending is run first, so this batch lands in the buffer that will
    // be kept, not in one about to be replaced.
    updateBitmapQueue.flush()

    val graphics = getGraphics()

    try {
      operations.forEachIndexed { index, operation ->
        var updateClip = index == 0

        for (change in operation.stateChanges) {
          applyChange(state, change)
          updateClip = updateClip || change is LxClipStateChange || change is LxTransformStateChange
        }
        // State is pushed onto graphics only after all of the operation's changes, so the command
        // sees their combined effect.
        applyToGraphics(state, graphics, updateClip)

        drawCommand(operation.command, graphics)

        listeners.forEach {
          it.afterDrawOperationAppliedOnBuffer(operation)
        }
      }

      // Statistics and the repaint cover the whole batch, not each operation.
      statistics.gatherStatistics(operations)

      component.repaint()
    }
    finally {
      // The graphics is released even when a command or a state change throws partway through the
      // batch.
      graphics.dispose()
    }
  }

  private fun drawCommand(cmd: LxDrawCommand, graphics: Graphics2D) {
    when (cmd) {
      is LxDrawShapeCommand -> {
        drawLxShape(cmd, graphics)
      }
      is LxFillShapeCommand -> {
        fillLxShape(cmd, graphics)
      }
      is LxDrawImageCommand -> {
        drawLxImage(cmd, graphics)
      }
      is LxDrawTextCommand -> {
        drawLxText(cmd, graphics)
      }
      is LxDrawGlyphCommand -> {
        drawLxGlyph(cmd, graphics)
      }
      is LxCopyAreaCommand -> {
        copyLxArea(cmd, graphics)
      }
      is LxClearStateCommand -> {
        // Draws nothing; the reset state reaches graphics only when the next operation applies its
        // state.
        state.clear()
      }
      else -> {
        // Unknown commands are logged rather than thrown, so the remaining operations of the batch
        // still draw.
        logger.error(decryptString(514318680 + 20407, 514318680 + (-25345).toChar().code, 115379487111897L.toInt()) + cmd)
      }
    }
  }

  private fun applyToGraphics(state: LuxGraphicsState, graphics: Graphics2D, updateClip: Boolean) {
    // Color is set before paint below, because setting a color also replaces the paint; the order
    // keeps state.paint in effect.
    graphics.color = state.foregroundColor
    graphics.background = state.backgroundColor

    graphics.transform = state.transform
    // userClip is mapped through the inverse of the current transform because Graphics2D reads a
    // clip in user space; a transform that can't be inverted makes createInverse throw.
    if (updateClip) {
      graphics.clip = LuxTransform.transformShape(state.userClip, state.transform.createInverse())
    }

    graphics.font = state.font

    graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, state.fractionalMetrics.fractionalMetricsAwtHint())
    graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, state.textAliasing.toAwtHint())

    // An XorCompositeStub is turned into XOR painting with its color; any other composite is
    // assigned as it is.
    state.composite.let { composite ->
      if (composite is XorCompositeStub) {
        graphics.setXORMode(composite.color)
      }
      else {
        graphics.composite = composite
      }
    }
    graphics.stroke = state.stroke
    graphics.paint = state.paint
  }

  private fun drawLxShape(cmd: LxDrawShapeCommand, graphics: Graphics2D) {
    val shape = cmd.shape.fromLx()
    graphics.draw(shape)

  }

  private fun fillLxShape(cmd: LxFillShapeCommand, graphics: Graphics2D) {
    val shape = cmd.shape.fromLx()
    graphics.fill(shape)
  }


  /**
   * Glyph shapes are filled, and glyph text is laid out with a fallback font for its chars and its
   * right-to-left flag. Other glyph subtypes draw nothing.
   */
  private fun drawLxGlyph(cmd: LxDrawGlyphCommand, graphics: Graphics2D) {
    when (cmd) {
      is LxDrawGlyphShapeCommand -> {
        graphics.fill(cmd.shape.fromLx())
      }
      is LxDrawGlyphTextCommand -> {
        val fontLayoutService = FontLayoutService.getInstance()
        val fontRenderContext = graphics.fontRenderContext
        val chars = cmd.text.toCharArray()
        val font = UIUtil.getFontWithFallbackIfNeeded(cmd.font.fromLx(), chars)
        val gv = fontLayoutService.layoutGlyphVector(font,
                                                     fontRenderContext,
                                                     chars,
                                                     0,
                                                     chars.size,
                                                     cmd.isRtl)
        graphics.drawGlyphVector(gv, cmd.x, cmd.y)
      }
    }
  }

  private fun copyLxArea(cmd: LxCopyAreaCommand, graphics: Graphics2D) {
    val source = cmd.source
    // The source rectangle and offsets go through the current transform like any other drawing.
    graphics.copyArea(source.x, source.y,
                      source.width, source.height,
                      cmd.dx, cmd.dy)
  }


  private fun drawLxText(cmd: LxDrawTextCommand, graphics: Graphics2D) {
    withFontFallback(graphics, cmd.text) {
      val key = 79207417627044L.toInt()
      // A lookup resolved and called through reflection, with its result compared to two fixed
      // strings, gives three cases. null draws the text plainly, true stretches it into the target
      // area, and false passes shouldStretch false, which only shrinks.
      val args = StringTable.packArgs(decryptString(369224190 + 8289, -369224190 - 17054, key),
                                      decryptString(369224190 + 8288, -369224190 - 31513, key))
      val method = StringTable.resolveMethod(-4609606240132569717L, 79207417627044L)
      val os = try {
        method.invoke(null, *args) as String?
      }
      catch (e: InvocationTargetException) {
        // Unwraps the reflective wrapper, so callers see the exception the called method threw.
        throw e.targetException
      }

      val stretchText = when (os) {
        decryptString(369224190 + 8287, 369224190 + (-28964).toChar().code, key) -> true
        decryptString(369224190 + 8286, -369224190 - 28308, key) -> false
        else -> null
      }

      val targetArea = Rectangle2D.Float(cmd.x, cmd.y, cmd.width, cmd.height)

      when (stretchText) {
        null -> {
          graphics.drawString(cmd.text, cmd.x, cmd.y)
        }
        else -> {
          // Used here only to find out whether the measured bounds differ from the target; null
          // means they match within tolerance or can't be measured.
          val scaleFactors = adjustTextTransform(graphics, cmd.text, targetArea, true)

          if (scaleFactors == null) {
            graphics.drawString(cmd.text, cmd.x, cmd.y)
            return@withFontFallback
          }

          val session = ThinClientUnattendedHostControlHost.getInstance().session.value
          session?.onMisSizedTextRendering(graphics)

          // When the first char's metrics aren't synced and the font is monospaced, each char gets
          // its own equal cell instead of one scale for the whole string.
          if (incorrectMetricsExpected(cmd.text) && FontInfo.isMonospaced(graphics.font)) {
            drawMonospacedTextWithTransform(graphics, cmd.text, targetArea)
          }
          else {
            drawTextWithTransform(graphics, cmd.text, targetArea, stretchText)
          }
        }
      }
    }
  }

  private fun incorrectMetricsExpected(text: String): Boolean {
    // Only the first char is checked, and text must be non-empty or text[0] throws.
    return !metricsAreSyncedFor(text[0])
  }

  /**
   * Runs the given [drawCommand] with a fallback font if the current font cannot display the text.
   *
   * The fallback font is set on the [graphics] object before executing the [drawCommand] and
   * restored to the original font after the execution completes.
   */
  private fun withFontFallback(
    graphics: Graphics2D,
    text: String,
    drawCommand: () -> Unit
  ) {
    val originalFont = graphics.font
    // canDisplayUpTo returns -1 when every char can be shown, otherwise the index of the first
    // char that can't.
    if (originalFont.canDisplayUpTo(text) != -1) {
      val fontWithFallback = UIUtil.getFontWithFallback(originalFont)
      graphics.font = fontWithFallback
      drawCommand()
      // Restore the original font after drawing.
      graphics.font = originalFont
    }
    else {
      // The original font can display the text, no fallback needed, draw it.
      drawCommand()
    }
  }

  private fun drawMonospacedTextWithTransform(graphics: Graphics2D, text: String, targetArea: Rectangle2D) {
    var xAdvance = targetArea.x
    // Splits the width evenly: "abc" in width 30 gets cells 10 wide at x, x+10 and x+20, each
    // stretched separately.
    val charWidth = targetArea.width / text.length

    for (ch in text) {
      val charArea = Rectangle2D.Double(xAdvance, targetArea.y, charWidth, targetArea.height)
      drawTextWithTransform(graphics, ch.toString(), charArea, true)
      xAdvance += charWidth
    }
  }

  private fun drawTextWithTransform(graphics: Graphics2D, text: String, targetArea: Rectangle2D, shouldStretch: Boolean) {
    val key = 122138226945237L.toInt()
    // A null result means no scaling is needed or possible, so the text is drawn at the target
    // point as given.
    val scaleFactors = adjustTextTransform(graphics, text, targetArea, shouldStretch)
    if (scaleFactors != null) {
      logger.debug {
        decryptString(2053080480 - (-8548).toChar().code, -2053080480 - -(-4164).toChar().code, key) + text +
        decryptString(2053080480 - (-8549).toChar().code, 2053080480 - (-20765).toChar().code, key) + graphics.font
      }

      // Translate and scale go on a copy, so they don't leak into later operations. Drawing at 0,0
      // puts the baseline at the target's x and y.
      val newGraphics = graphics.create() as Graphics2D
      newGraphics.translate(targetArea.x, targetArea.y)
      newGraphics.scale(scaleFactors.first, scaleFactors.second)
      newGraphics.drawString(text, 0, 0)
      newGraphics.dispose()
    }
    else {
      graphics.drawString(text, targetArea.x.toFloat(), targetArea.y.toFloat())
    }
  }

  /**
   * Returns x and y scale factors that fit the measured text bounds to targetArea, or null. The
   * tolerance is 0.3 wide and 0.1 high; within it the result is null.
   */
  private fun adjustTextTransform(graphics: Graphics2D, text: String, targetArea: Rectangle2D, shouldStretch: Boolean): Pair<Double, Double>? {
    val key = 4548511848167L.toInt()
    val metric = graphics.fontMetrics
    val sourceArea = metric.getStringBounds(text, graphics)
    val sourceWidth = sourceArea.width
    val sourceHeight = sourceArea.height
    val desiredWidth = targetArea.width
    val desiredHeight = targetArea.height
    val dx = sourceWidth - desiredWidth
    val dy = sourceHeight - desiredHeight
    if (abs(dx) > 0.3 || abs(dy) > 0.1) {
      // Negative width or non-positive height is logged as an error and treated as unscalable.
      if (sourceWidth < 0 || sourceHeight <= 0) {
        logger.error(decryptString(-141424530 + -(-5307).toChar().code, 141424530 + (-15504).toChar().code, key) + sourceWidth +
                     decryptString(-141424530 + -(-5308).toChar().code, 141424530 + (-13533).toChar().code, key) + sourceHeight +
                     decryptString(-141424530 + -(-5309).toChar().code, -141424530 + -(-29290).toChar().code, key) + text +
                     decryptString(-141424530 + -(-5310).toChar().code, -141424530 + -(-10266).toChar().code, key) + metric.font +
                     decryptString(-141424530 + -(-5311).toChar().code, -141424530 + -(-234).toChar().code, key) + metric.fontRenderContext.transform)
        return null
      }
      // Zero width would make the scale infinite, so it returns null with only a debug message.
      if (sourceWidth == 0.0) {
        logger.debug { decryptString(-141424530 + -(-5312).toChar().code, 141424530 + (-16601).toChar().code, key) + text }
        return null
      }
    }
    else {
      return null
    }

    // A property read through reflection; when it parses as true, the full size mismatch is logged
    // as a warning. A null value parses as false.
    val propertyArgs = StringTable.packArgs(decryptString(-141424530 + -(-5313).toChar().code, -141424530 + -(-10714).toChar().code, key),
                                            decryptString(-141424530 + -(-5298).toChar().code, 141424530 + (-9967).toChar().code, key))
    val propertyGetter = StringTable.resolveMethod(-2935168662834089272L, 4548511848167L)
    val propertyValue = try {
      propertyGetter.invoke(null, *propertyArgs) as String?
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    if (java.lang.Boolean.parseBoolean(propertyValue)) {
      val fontName = state.font?.name
      logger.warn(decryptString(-141424530 + -(-5299).toChar().code, -141424530 + -(-7749).toChar().code, key) + text +
                  decryptString(-141424530 + -(-5300).toChar().code, -141424530 + -(-28600).toChar().code, key) + fontName +
                  decryptString(-141424530 + -(-5301).toChar().code, -141424530 + -(-17421).toChar().code, key) + dx +
                  decryptString(-141424530 + -(-5302).toChar().code, -141424530 + -(-27281).toChar().code, key) + dy +
                  decryptString(-141424530 + -(-5303).toChar().code, 141424530 + (-3975).toChar().code, key) + desiredWidth +
                  decryptString(-141424530 + -(-5302).toChar().code, -141424530 + -(-27281).toChar().code, key) + desiredHeight +
                  decryptString(-141424530 + -(-5304).toChar().code, -141424530 + -(-17888).toChar().code, key) + sourceWidth +
                  decryptString(-141424530 + -(-5302).toChar().code, -141424530 + -(-27281).toChar().code, key) + sourceHeight)
    }

    // Stretch always scales: source 50x12 into 60x12 gives (1.2, 1.0). Otherwise it only shrinks,
    // and only if some side is too big: source 60x14 into 50x12 gives about (0.833, 0.857), while
    // 50x12 into 60x12 gives null.
    return if (shouldStretch) Pair(desiredWidth / sourceWidth, desiredHeight / sourceHeight)
    else if (dx > 0 || dy > 0) Pair((desiredWidth / sourceWidth).coerceAtMost(1.0), (desiredHeight / sourceHeight).coerceAtMost(1.0))
    else null
  }

  private fun drawLxImage(cmd: LxDrawImageCommand, graphics: Graphics2D) {
    // An image missing from the cache is skipped without drawing.
    val image = cmd.image.fromLx() ?: return
    graphics.create().also { created ->
      (created as Graphics2D).transform(cmd.transform.fromLx())
      UIUtil.drawImage(created, image, cmd.dst.fromLx(), null, null)
    }.dispose()
  }

  private fun LxImage.fromLx(): BufferedImage? {
    // Cached images are looked up per panel, by component.luxId.
    return luxService.imageCache.getCachedImage(component.luxId, this)
  }

  fun draw(g: Graphics2D) {
    // Before the first non-empty batch nothing is painted, and listeners aren't told either.
    if (noDrawCommandReceivedYet) return

    bufferManager.draw(g)
    listeners.forEach {
      it.afterBitmapBufferDrawn(g)
    }
  }


  private fun applyChange(state: LuxGraphicsState, change: LxStateChange) {
    when (change) {
      is LxTransformStateChange -> state.transform.setTransform(change.transform.fromLx())
      is LxClipStateChange -> state.userClip = change.shape?.fromLx()
      is LxBackgroundColorStateChange -> state.backgroundColor = change.color.toColor()
      is LxPaintStateChange -> state.paint = change.paint.fromLx()
      is LxStrokeStateChange -> state.stroke = change.strokeShape.fromLx() as java.awt.Stroke
      is LxCompositeStateChange -> state.composite = change.fromLx()
      is LxFontStateChange -> state.font = change.font.fromLx()
      is LxAliasingStateChange -> {
        state.fractionalMetrics = change.fractionalMetrics
        state.textAliasing = change.textAliasing
      }
      else -> error(decryptString(1040302590 + (-2762).toChar().code, -1040302590 + -(-6962).toChar().code, 3344739171531L.toInt()) + change)
    }
  }

  private fun LxPaint.fromLx(): Paint {
    return when (this) {
      is LxColorPaint -> this.color.toColor()
      is LxGradientPaint -> GradientPaint(point1.fromLxDouble(),
                                          color1.toColor(),
                                          point2.fromLxDouble(),
                                          color2.toColor(),
                                          isCyclic)
      is LxRadialGradientPaint -> RadialGradientPaint(centerPoint.fromLxDouble(),
                                                      radius,
                                                      focusPoint.fromLxDouble(),
                                                      fractions,
                                                      colors.map { it.toColor() }.toTypedArray(),
                                                      MultipleGradientPaint.CycleMethod.entries[cycleMode],
                                                      MultipleGradientPaint.ColorSpaceType.entries[colorSpace],
                                                      transform.fromLx())
      is LxLinearGradientPaint -> LinearGradientPaint(startPoint.fromLxDouble(),
                                                      endPoint.fromLxDouble(),
                                                      fractions,
                                                      colors.map { it.toColor() }.toTypedArray(),
                                                      MultipleGradientPaint.CycleMethod.entries[cycleMode],
                                                      MultipleGradientPaint.ColorSpaceType.entries[colorSpace],
                                                      transform.fromLx())
      is LxTexturePaint -> {
        // A missing cached image keeps the current paint instead of failing.
        val image = this.image.fromLx() ?: return state.paint
        val real = image as? HiDPIImage
        // A HiDPIImage is unwrapped to its BufferedImage delegate when it has one; otherwise the
        // cached image is used as it is.
        TexturePaint(
          (real?.delegate as? BufferedImage) ?: image,
          Rectangle2D.Double(anchor.x, anchor.y, anchor.width, anchor.height)
        )
      }
      else -> error(decryptString(-1457498400 - 28889, 1457498400 + (-29001).toChar().code, 42147971608057L.toInt()) + this)
    }
  }

  fun getBitmapSizeInBytes(): Long {
    // Reports the buffer manager's figure for the current buffer.
    return bufferManager.getBufferSizeInBytes()
  }

  companion object {
    // Per-position XOR masks of the companion's packed string table
    private val COMPANION_XOR_KEYS = intArrayOf(22, 65, 101, 85, 29, 83, 66)

    // Key offsets, selected by the first char of an encrypted string
    private val COMPANION_KEY_SHIFTS = intArrayOf(
      152, 35, 231, 214, 64, 147, 235, 244, 116, 63, 184, 133, 46, 15, 115, 44,
      36, 141, 229, 171, 86, 112, 139, 204, 161, 56, 180, 236, 109, 73, 128, 8,
      189, 166, 137, 202, 0, 40, 111, 150, 174, 125, 248, 84, 196, 168, 38, 48,
      99, 71, 197, 77, 7, 240, 47, 223, 215, 186, 102, 221, 53, 54, 113, 132,
      145, 252, 142, 123, 101, 178, 129, 94, 237, 169, 17, 173, 200, 72, 2, 118,
      103, 29, 30, 130, 75, 55, 198, 151, 239, 31, 153, 249, 60, 179, 122, 203,
      52, 114, 25, 159, 194, 176, 140, 14, 32, 177, 50, 26, 172, 65, 218, 20,
      43, 164, 156, 91, 88, 255, 37, 185, 100, 190, 22, 241, 62, 106, 10, 154,
      234, 27, 220, 89, 162, 70, 243, 82, 225, 74, 143, 157, 213, 212, 61, 126,
      51, 105, 251, 144, 108, 146, 226, 207, 16, 227, 217, 24, 254, 183, 5, 253,
      83, 205, 206, 199, 49, 193, 191, 182, 208, 230, 149, 228, 87, 210, 138, 232,
      33, 163, 104, 201, 39, 85, 175, 21, 192, 120, 211, 81, 4, 41, 107, 188,
      78, 148, 219, 242, 97, 69, 12, 216, 34, 209, 19, 170, 90, 23, 59, 181,
      187, 224, 68, 13, 110, 158, 131, 222, 9, 119, 76, 246, 18, 96, 135, 45,
      155, 42, 66, 117, 92, 195, 58, 67, 95, 11, 134, 245, 233, 167, 79, 57,
      6, 28, 250, 238, 165, 121, 247, 136, 80, 160, 98, 1, 3, 124, 127, 93
    )

    private val companionEncryptedStrings: Array<String?> = decodeCompanionStringTable()
    private val companionDecryptedStrings = arrayOfNulls<String>(2)

    /**
     * Looked up on each access rather than stored.
     */
    private val luxService: LuxClientService
      get() = LuxClientService.getInstance()

    private fun useVolatileBuffer(): Boolean {
      val key = 24762242765360L.toInt()
      // On Windows, a default screen whose images aren't accelerated rules out the volatile
      // buffer; otherwise a registry flag decides.
      if (SystemInfo.isWindows) {
        val accelerated = GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice
          .defaultConfiguration.imageCapabilities.isAccelerated
        logger.debug { decryptCompanionString(-1756338000 - -19785, -1756338000 - -12543, key) + accelerated }
        if (!accelerated) {
          return false
        }
      }

      return Registry.`is`(decryptCompanionString(-1756338000 - -19784, 1756338000 - 13547, key))
    }

    // Unpacks the blob of length-prefixed, XOR-masked strings into the companion's encrypted string table.
    private fun decodeCompanionStringTable(): Array<String?> {
      // A single blob fills this two-entry table; the first record's length is fixed at 65 and
      // every later length comes from its prefix char.
      val strings = arrayOfNulls<String>(2)
      var count = 0
      val blob = ""
      val blobLength = blob.length
      var chunkLength = 65
      var offset = -1
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          // Each char is XORed with 50 xor COMPANION_XOR_KEYS[index % 7], so the key repeats every
          // 7 positions.
          chars[index] = (chars[index].code xor (50 xor COMPANION_XOR_KEYS[index % 7])).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // Reaching the end of the blob returns the table; otherwise the char at offset gives the
        // next record's length.
        if (offset >= blobLength) {
          return strings
        }
        chunkLength = blob[offset].code
      }
    }

    private fun decryptCompanionString(index: Int, seed: Int, key: Int): String {
      // Uses the same key scheme as decryptString, with its own constant and shift table; the slot
      // must be 0 or 1.
      val slot = (index xor key xor 0xffffa7c9.toInt()) and 0xffff
      if (companionDecryptedStrings[slot] == null) {
        val chars = companionEncryptedStrings[slot]!!.toCharArray()
        val shift = COMPANION_KEY_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        companionDecryptedStrings[slot] = String(chars).intern()
      }
      return companionDecryptedStrings[slot]!!
    }
  }
}
