package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.awt.Graphics
import javax.swing.JPanel

/** The Swing panel on the frontend that shows a component the host draws ("Lux"), kept in step with its [model]. */
open class LuxFrontendPanel(lifetime: Lifetime, val model: LxPanel) : JPanel(null) {
  val luxId: Long get() = model.rdid

  internal val adapter = LuxFrontendPanelAdapter(lifetime, this, model)

  /** Hears the signals the panel gets from and sends to the host (for the Lux inspector). */
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)

    fun signalSent(name: String, value: Any?)
  }

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    adapter.addRendererListener(lifetime, listener)
  }

  /** Asks the host to draw the whole panel again; [repaintFinishCb] runs once it has. */
  fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    adapter.forceHostToRepaint(repaintFinishCb)
  }

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    adapter.paintComponent(g)
  }
}
