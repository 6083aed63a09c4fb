package com.jetbrains.rdserver.ui.popup.settings

import javax.swing.JComponent

/** What a popup shown on a client holds: its content, the settings it sets, and what runs once it closes. */
interface BePopupContentProvider {
  val finalRunnable: Runnable?

  fun setFinalRunnable(runnable: Runnable?)

  fun modifySettings(settings: BePopupSettings)

  fun getInitialContent(): JComponent
}

/** A popup whose content the client shows through Lux, as the host draws it. */
class BeLuxPopupContentProvider(private val content: JComponent) : BePopupContentProvider {
  private var runnable: Runnable? = null

  override val finalRunnable: Runnable? get() = runnable

  override fun setFinalRunnable(runnable: Runnable?) {
    this.runnable = runnable
  }

  override fun modifySettings(settings: BePopupSettings) {}

  override fun getInitialContent(): JComponent = content
}
