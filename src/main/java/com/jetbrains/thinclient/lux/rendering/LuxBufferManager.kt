package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.Image
import java.awt.Transparency
import java.awt.image.BufferedImage
import java.awt.image.VolatileImage
import kotlin.math.ceil

/** The offscreen picture a [LuxRenderer] draws the host's operations into, in the screen's pixels, and shows. */
interface LuxBufferManager {
  fun hasBuffer(): Boolean

  /** Makes a new, empty buffer when the component's size in screen pixels has changed; returns whether it made one. */
  fun recreateBuffer(): Boolean

  fun createGraphics(): Graphics2D?

  /** Draws the buffer over the whole component. */
  fun draw(g: Graphics2D)

  fun getBufferSizeInBytes(): Long

  fun dispose()
}

abstract class LuxImageBufferManager<T : Image>(protected val component: LuxFrontendPanel) : LuxBufferManager {
  protected var buffer: T? = null

  protected abstract fun createImage(width: Int, height: Int): T

  override fun hasBuffer(): Boolean = buffer != null

  override fun recreateBuffer(): Boolean {
    val scale = component.graphicsConfiguration?.defaultTransform?.scaleX ?: 1.0
    val width = ceil(component.width * scale).toInt()
    val height = ceil(component.height * scale).toInt()
    if (width <= 0 || height <= 0) return false
    val old = buffer
    if (old != null && old.getWidth(null) == width && old.getHeight(null) == height) return false
    old?.flush()
    buffer = createImage(width, height)
    return true
  }

  override fun createGraphics(): Graphics2D? = buffer?.graphics as Graphics2D?

  override fun draw(g: Graphics2D) {
    buffer?.let { g.drawImage(it, 0, 0, component.width, component.height, null) }
  }

  override fun getBufferSizeInBytes(): Long = buffer?.let { it.getWidth(null).toLong() * it.getHeight(null) * 4 } ?: 0L

  override fun dispose() {
    buffer?.flush()
    buffer = null
  }
}

class LuxBufferedImageBufferManager(component: LuxFrontendPanel) : LuxImageBufferManager<BufferedImage>(component) {
  override fun createImage(width: Int, height: Int): BufferedImage = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
}

/** Keeps the buffer in the graphics card's memory. */
class LuxVolatileImageBufferManager(component: LuxFrontendPanel) : LuxImageBufferManager<VolatileImage>(component) {
  override fun createImage(width: Int, height: Int): VolatileImage =
    (component.graphicsConfiguration ?: GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice.defaultConfiguration)
      .createCompatibleVolatileImage(width, height, Transparency.TRANSLUCENT)

  override fun createGraphics(): Graphics2D? = buffer?.createGraphics()
}
