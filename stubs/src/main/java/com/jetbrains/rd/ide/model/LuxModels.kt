// Stand-ins for the protocol's Lux models (a host window drawn on the client), written from this project's
// calls: plain holders of the window's place, size, visibility, screen, cursor and pictures, the client's input
// events, and the components that travel to the client on their own.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxPoint(val x: Int, val y: Int)

data class LxSize(val width: Int, val height: Int)

data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)

/** The client's screen a window stands on: its bounds and scale. */
data class LxGraphicsConfigurationModel(val bounds: LxRectangle, val scale: Double)

data class LxCursor(val type: Int)

/** One picture of a window, its pixels row by row. */
class LxImage(val width: Int, val height: Int, val pixels: IntArray)

data class LxLocalComponentId(val id: Int)

/** A component of a window that the client shows by itself instead of as pixels. */
abstract class LxLocalComponent {
  open val location: String get() = javaClass.simpleName
  val bounds = RdOptionalProperty<LxRect>()
  val visible = RdOptionalProperty<Boolean>()
}

/** A component the client shows as the UI-DSL control it was converted to. */
class LxLocalBeControl(val model: BeControl) : LxLocalComponent()

/** Which side lays a window out: the side whose size wins. */
enum class LuxLayoutSource { Host, Frontend }

/** One window of the host shown on the client. */
open class LxPanel(val location: String, val layoutSource: LuxLayoutSource = LuxLayoutSource.Host) {
  val rdid: Long = nextRdid.incrementAndGet()
  val minimumSize = RdOptionalProperty<LxSize>()
  val maximumSize = RdOptionalProperty<LxSize>()
  val graphics = LxGraphics()
  val position = RdOptionalProperty<LxPoint>()
  val size = RdOptionalProperty<LxSize>()
  val preferredSize = RdOptionalProperty<LxSize>()
  val visible = RdOptionalProperty<Boolean>()
  val graphicsConfiguration = RdOptionalProperty<LxGraphicsConfigurationModel>()
  val cursor = RdOptionalProperty<LxCursor>()
  val events = Signal<LxEvent>()
  val unprocessedKeyEvents = Signal<LxKeyEvent>()
  val requestRepaint = RdCall<Unit, Unit>()
  val localComponents = ViewableMap<LxLocalComponentId, LxLocalComponent>()
  val frames = Signal<LxImage>()

  private companion object {
    val nextRdid = java.util.concurrent.atomic.AtomicLong()
  }
}

/** A top-level window of the host (a dialog or frame) shown on the client. */
class LxWindow(location: String, layoutSource: LuxLayoutSource = LuxLayoutSource.Host) : LxPanel(location, layoutSource)

/** An input event of the client for a window. */
abstract class LxEvent

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited }

abstract class LxMouseEventBase(val x: Int, val y: Int, val modifiers: Int) : LxEvent()

class LxMouseEvent(val type: LxMouseEventType, x: Int, y: Int, modifiers: Int, val button: Int, val clickCount: Int) :
  LxMouseEventBase(x, y, modifiers)

/** A key event by its AWT id, key code, char and modifiers. */
class LxKeyEvent(val id: Int, val keyCode: Int, val keyChar: Char, val modifiers: Int) : LxEvent()

/** Text an input method composed on the client; it may replace the character before the caret. */
class LxInputMethodEvent(val text: String, val selectPreviousCharacter: Boolean) : LxEvent()

/** A window event by its AWT id, with the other window (the one losing or gaining focus). */
class LxWindowEvent(val id: Int, val opposite: LxWindowRef?) : LxEvent()

abstract class LxWindowRef

object LxIdeFrameRef : LxWindowRef()

object LxNonLuxWindowRef : LxWindowRef()

data class LxLuxWindowRef(val id: Int) : LxWindowRef()

data class LxPopupWindowRef(val id: Int) : LxWindowRef()
