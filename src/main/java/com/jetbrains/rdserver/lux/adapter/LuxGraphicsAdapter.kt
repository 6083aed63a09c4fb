package com.jetbrains.rdserver.lux.adapter

import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.ide.model.LxImage
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.util.DirectTransfer
import com.jetbrains.rdserver.lux.util.LuxFlushAwareAlarm
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.image.BufferedImage

// Where a bound window paints: a back buffer the size of the window (times the client screen's scale). Each
// graphics handed out counts as one draw operation; a flush sends the picture to the client when something was
// drawn since the last one, and tells the flush watchdog. While it lives, its window counts as directly transferred.
class LuxGraphicsAdapter(
  val connection: LuxHostConnection,
  private val adapter: LuxComponentAdapter,
  private val model: LxPanel,
) {
  private val flushAlarm = LuxFlushAwareAlarm(adapter)
  private var color: Color? = null
  private var background: Color? = null
  private var font: Font? = null
  private var scale = 1.0
  private var operations = 0

  var backBuffer: BufferedImage? = null
    private set

  init {
    DirectTransfer.windows += adapter.window
  }

  fun createGraphics(): Graphics2D {
    val size = adapter.window.size
    val width = maxOf(1, (size.width * scale).toInt())
    val height = maxOf(1, (size.height * scale).toInt())
    val buffer = backBuffer?.takeIf { it.width == width && it.height == height }
                 ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { backBuffer = it }
    operations++
    return buffer.createGraphics().also { g ->
      g.scale(scale, scale)
      color?.let { g.color = it }
      background?.let { g.background = it }
      font?.let { g.font = it }
    }
  }

  fun getFontMetrics(font: Font): FontMetrics = (backBuffer ?: BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)).createGraphics().getFontMetrics(font)

  fun setColor(c: Color) {
    color = c
  }

  fun setBackground(c: Color) {
    background = c
  }

  fun setFont(f: Font) {
    font = f
  }

  fun setGraphicsConfiguration(gc: LuxGraphicsConfiguration) {
    scale = gc.scale
  }

  fun drawOperationsCollected(): Int = operations

  fun clear() {
    operations = 0
  }

  fun flush() {
    flushAlarm.notifyFlush()
    val buffer = backBuffer ?: return
    if (operations == 0) return
    operations = 0
    val pixels = buffer.getRGB(0, 0, buffer.width, buffer.height, null, 0, buffer.width)
    model.frames.fire(LxImage(buffer.width, buffer.height, pixels))
  }

  fun dispose() {
    DirectTransfer.windows -= adapter.window
    Disposer.dispose(flushAlarm)
    backBuffer = null
  }
}
