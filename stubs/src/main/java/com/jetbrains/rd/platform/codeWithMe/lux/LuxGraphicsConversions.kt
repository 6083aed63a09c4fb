// Stand-in for the RPC framework's Lux graphics conversions, written from this project's calls: the protocol's
// sizes, rectangles, cursors, transforms, shapes, strokes, fonts and composites to their AWT forms, the rendering
// hints of the text state, and which characters have the same metrics on both sides.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCompositeStateChange
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxFont
import com.jetbrains.rd.ide.model.LxPoint2D
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxShape
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxStroke
import com.jetbrains.rd.ide.model.LxTextAliasing
import com.jetbrains.rd.ide.model.LxTransform
import com.jetbrains.rd.platform.colors.toColor
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Composite
import java.awt.CompositeContext
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.Shape
import java.awt.Stroke
import java.awt.geom.AffineTransform
import java.awt.geom.Path2D
import java.awt.geom.PathIterator
import java.awt.geom.Point2D
import java.awt.image.ColorModel

fun LxSize.fromLx(): Dimension = Dimension(width, height)

fun LxRect.fromLx(): Rectangle = Rectangle(x, y, width, height)

fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type)

fun LxTransform.fromLx(): AffineTransform = AffineTransform(matrix)

fun LxPoint2D.fromLxDouble(): Point2D = Point2D.Double(x, y)

fun LxShape.fromLx(): Shape {
  val path = Path2D.Double(windingRule)
  var i = 0
  for (type in segmentTypes) {
    val c = coordinates
    when (type) {
      PathIterator.SEG_MOVETO -> path.moveTo(c[i], c[i + 1]).also { i += 2 }
      PathIterator.SEG_LINETO -> path.lineTo(c[i], c[i + 1]).also { i += 2 }
      PathIterator.SEG_QUADTO -> path.quadTo(c[i], c[i + 1], c[i + 2], c[i + 3]).also { i += 4 }
      PathIterator.SEG_CUBICTO -> path.curveTo(c[i], c[i + 1], c[i + 2], c[i + 3], c[i + 4], c[i + 5]).also { i += 6 }
      PathIterator.SEG_CLOSE -> path.closePath()
    }
  }
  return path
}

fun LxStroke.fromLx(): Stroke = BasicStroke(width, cap, join, miterLimit, dash, dashPhase)

fun LxFont.fromLx(): Font = Font(name, style, 1).deriveFont(size)

/** The XOR paint mode with its colour; the renderer sets it with `setXORMode`, it is never composed itself. */
class XorCompositeStub(val color: Color) : Composite {
  override fun createContext(srcColorModel: ColorModel, dstColorModel: ColorModel, hints: RenderingHints): CompositeContext =
    throw UnsupportedOperationException("XOR mode is set with Graphics.setXORMode")
}

fun LxCompositeStateChange.fromLx(): Composite = xorColor?.let { XorCompositeStub(it.toColor()) } ?: AlphaComposite.getInstance(rule, alpha)

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF

fun LxTextAliasing.toAwtHint(): Any = when (this) {
  LxTextAliasing.Default -> RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT
  LxTextAliasing.Off -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  LxTextAliasing.On -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
}

/** Whether both sides measure [ch] alike: the stand-in counts the ASCII characters so. */
fun metricsAreSyncedFor(ch: Char): Boolean = ch.code < 128

object LuxTransform {
  /** [shape] through [transform]; null stays null. */
  fun transformShape(shape: Shape?, transform: AffineTransform): Shape? = shape?.let { transform.createTransformedShape(it) }
}
