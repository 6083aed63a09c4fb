package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopupPosition
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import java.awt.Dimension
import java.awt.Point
import javax.swing.SwingUtilities

/** Where on a client a popup or balloon shown at a host point goes. */
object BeBackendContextProvider {
  /** The screen point of [point] on the host, which the client's window mirrors; [size] is the popup's size, if known. */
  fun getPointContext(session: ClientAppSession, point: RelativePoint, size: Dimension? = null, position: BePopupPosition? = null): BePopupPositionContext? {
    val screenPoint = Point(point.originalPoint).also { SwingUtilities.convertPointToScreen(it, point.originalComponent) }
    return BePopupPositionScreenPointContext(screenPoint.x, screenPoint.y, position)
  }
}
