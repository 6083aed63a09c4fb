// Stand-in for the RPC framework's Lux drawing state, written from this project's calls: what the host's state
// changes set (transform, clip, colours, paint, stroke, composite, font, text hints), and its reset.
package com.jetbrains.rd.platform.codeWithMe.lux.awt

import com.jetbrains.rd.ide.model.LxTextAliasing
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Composite
import java.awt.Font
import java.awt.Paint
import java.awt.Shape
import java.awt.Stroke
import java.awt.geom.AffineTransform

class LuxGraphicsState {
  val transform = AffineTransform()
  var userClip: Shape? = null
  var backgroundColor: Color = Color.WHITE
  var paint: Paint = Color.BLACK
  val foregroundColor: Color get() = paint as? Color ?: Color.BLACK
  var stroke: Stroke = BasicStroke()
  var composite: Composite = AlphaComposite.SrcOver
  var font: Font? = null
  var fractionalMetrics: Boolean = false
  var textAliasing: LxTextAliasing = LxTextAliasing.Default

  fun clear() {
    transform.setToIdentity()
    userClip = null
    backgroundColor = Color.WHITE
    paint = Color.BLACK
    stroke = BasicStroke()
    composite = AlphaComposite.SrcOver
    font = null
    fractionalMetrics = false
    textAliasing = LxTextAliasing.Default
  }
}
