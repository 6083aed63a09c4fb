package com.jetbrains.rdserver.lux.awt.graphics

import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

// A client's screen as a host window's graphics configuration: its bounds and scale; two are the same screen
// when both are equal.
class LuxGraphicsConfiguration(private val screenBounds: Rectangle, val scale: Double) : GraphicsConfiguration() {
  private val device = LuxGraphicsDevice(this)

  override fun getDevice(): GraphicsDevice = device

  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()

  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()

  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(scale, scale)

  override fun getNormalizingTransform(): AffineTransform = AffineTransform()

  override fun getBounds(): Rectangle = Rectangle(screenBounds)

  override fun equals(other: Any?): Boolean =
    other is LuxGraphicsConfiguration && other.screenBounds == screenBounds && other.scale == scale

  override fun hashCode(): Int = screenBounds.hashCode() * 31 + scale.hashCode()

  override fun toString(): String = "LuxGraphicsConfiguration($screenBounds, scale=$scale)"
}

// The client's screen device that a configuration belongs to.
class LuxGraphicsDevice(private val configuration: LuxGraphicsConfiguration) : GraphicsDevice() {
  override fun getType(): Int = TYPE_RASTER_SCREEN

  override fun getIDstring(): String = "Lux"

  override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(configuration)

  override fun getDefaultConfiguration(): GraphicsConfiguration = configuration
}
