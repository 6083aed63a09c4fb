// Stand-ins for the protocol's Lux graphics models, written from this project's calls: plain holders of the host's
// drawing of a window, sent as operations (state changes, then one draw command), with the shapes, paints, fonts
// and pictures they carry.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

data class LxColor(val argb: Int)

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)

data class LxRect2D(val x: Double, val y: Double, val width: Double, val height: Double)

data class LxPoint2D(val x: Double, val y: Double)

/** An affine transform by its six matrix entries, in `java.awt.geom.AffineTransform`'s order. */
class LxTransform(val matrix: DoubleArray)

/** A shape as a path: its winding rule, segment types (`PathIterator.SEG_*`) and their coordinates. */
class LxShape(val windingRule: Int, val segmentTypes: IntArray, val coordinates: DoubleArray)

class LxStroke(val width: Float, val cap: Int, val join: Int, val miterLimit: Float, val dash: FloatArray?, val dashPhase: Float)

data class LxFont(val name: String, val style: Int, val size: Float)

enum class LxTextAliasing { Default, Off, On }

/** The drawing of a window: each batch of operations the host sends. */
class LxGraphics {
  val drawOperations = Signal<List<LxDrawOperation>>()
}

class LxDrawOperation(val stateChanges: List<LxStateChange>, val command: LxDrawCommand)

abstract class LxStateChange

class LxTransformStateChange(val transform: LxTransform) : LxStateChange()

class LxClipStateChange(val shape: LxShape?) : LxStateChange()

class LxBackgroundColorStateChange(val color: LxColor) : LxStateChange()

class LxPaintStateChange(val paint: LxPaint) : LxStateChange()

class LxStrokeStateChange(val strokeShape: LxStroke) : LxStateChange()

/** An `AlphaComposite` rule with its alpha, or the XOR mode with its colour when [xorColor] is set. */
class LxCompositeStateChange(val rule: Int, val alpha: Float, val xorColor: LxColor?) : LxStateChange()

class LxFontStateChange(val font: LxFont) : LxStateChange()

class LxAliasingStateChange(val fractionalMetrics: Boolean, val textAliasing: LxTextAliasing) : LxStateChange()

abstract class LxPaint

class LxColorPaint(val color: LxColor) : LxPaint()

class LxGradientPaint(val point1: LxPoint2D, val color1: LxColor, val point2: LxPoint2D, val color2: LxColor, val isCyclic: Boolean) : LxPaint()

class LxRadialGradientPaint(val centerPoint: LxPoint2D, val radius: Float, val focusPoint: LxPoint2D, val fractions: FloatArray,
                            val colors: List<LxColor>, val cycleMode: Int, val colorSpace: Int, val transform: LxTransform) : LxPaint()

class LxLinearGradientPaint(val startPoint: LxPoint2D, val endPoint: LxPoint2D, val fractions: FloatArray, val colors: List<LxColor>,
                            val cycleMode: Int, val colorSpace: Int, val transform: LxTransform) : LxPaint()

class LxTexturePaint(val image: LxImage, val anchor: LxRect2D) : LxPaint()

abstract class LxDrawCommand

class LxDrawShapeCommand(val shape: LxShape) : LxDrawCommand()

class LxFillShapeCommand(val shape: LxShape) : LxDrawCommand()

class LxDrawImageCommand(val image: LxImage, val transform: LxTransform, val dst: LxRect) : LxDrawCommand()

/** Text to draw at ([x], [y]) into the area the host measured for it. */
class LxDrawTextCommand(val text: String, val x: Float, val y: Float, val width: Float, val height: Float) : LxDrawCommand()

abstract class LxDrawGlyphCommand : LxDrawCommand()

class LxDrawGlyphShapeCommand(val shape: LxShape) : LxDrawGlyphCommand()

class LxDrawGlyphTextCommand(val text: String, val font: LxFont, val isRtl: Boolean, val x: Float, val y: Float) : LxDrawGlyphCommand()

class LxCopyAreaCommand(val source: LxRect, val dx: Int, val dy: Int) : LxDrawCommand()

/** Resets the drawing state to its start. */
class LxClearStateCommand : LxDrawCommand()
