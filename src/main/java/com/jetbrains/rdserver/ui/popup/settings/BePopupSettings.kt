package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import java.awt.Component
import java.awt.Dimension
import javax.swing.Icon
import javax.swing.JComponent

/** A popup title's icons: as shown while the popup is active, and while it is not. */
class BePopupTitleIcon(val regular: Icon?, val inactive: Icon?)

/** A popup's title text. */
class BePopupTitle(val text: String)

/** What a popup shown on [session]'s client is set to: its title, texts, sizes, behaviour and where it goes. */
class BePopupSettings(val session: ClientAppSession) {
  val popupListeners: MutableList<JBPopupListener?> = java.util.concurrent.CopyOnWriteArrayList()
  val titleIcon = BePopupTitleIcon(null, null)
  var owner: Component? = null
  val focusable: Boolean = true
  val ok: Boolean = false
  val isModal: Boolean get() = modal
  val cancelOnClickOutside: Boolean get() = clickOutsideCancels
  val cancelOnOtherWindowOpen: Boolean get() = otherWindowCancels

  private var modal = false
  private var clickOutsideCancels = true
  private var otherWindowCancels = false
  private var windowDeactivationCancels = true
  private var cancelKeyEnabled = true
  private var cancelCallback: Computable<Boolean?>? = null
  private var pinCallback: Processor<in JBPopup?>? = null
  private var footer: JComponent? = null
  private var leftToolbarComponent: Component? = null
  private var rightToolbarComponent: ActiveComponent? = null
  private var resizable = false
  private var movable = false
  private var dimensionServiceKey: String? = null
  private var useKeyForXYLocation = false

  private var title: BePopupTitle? = null
  private var adText: String? = null
  private var requestFocus = true
  private var minimumSize: Dimension? = null
  private var speedSearchAlwaysShown = false
  private var speedSearchEmptyText: String? = null
  private var popupContext: BePopupPositionContext? = null
  private var popupSize: Dimension? = null

  val context: BePopupPositionContext? get() = popupContext
  val size: Dimension? get() = popupSize

  fun getTitle(): BePopupTitle? = title

  fun setTitle(title: String) {
    this.title = BePopupTitle(title)
  }

  fun setAdText(text: String?) {
    adText = text
  }

  fun setRequestFocus(requestFocus: Boolean) {
    this.requestFocus = requestFocus
  }

  fun setMinimumSize(size: Dimension?) {
    minimumSize = size
  }

  fun setSpeedSearchAlwaysShown(shown: Boolean) {
    speedSearchAlwaysShown = shown
  }

  fun setSpeedSearchEmptyText(text: String?) {
    speedSearchEmptyText = text
  }

  fun setModal(modal: Boolean) {
    this.modal = modal
  }

  fun setCancelOnClickOutside(cancel: Boolean) {
    clickOutsideCancels = cancel
  }

  fun setCancelOnOtherWindowOpen(cancel: Boolean) {
    otherWindowCancels = cancel
  }

  fun setCancelOnWindowDeactivation(cancel: Boolean) {
    windowDeactivationCancels = cancel
  }

  fun setCancelKeyEnabled(enabled: Boolean) {
    cancelKeyEnabled = enabled
  }

  fun setCancelCallback(callback: Computable<Boolean?>?) {
    cancelCallback = callback
  }

  fun setPinCallback(callback: Processor<in JBPopup?>?) {
    pinCallback = callback
  }

  fun setFooter(footer: JComponent) {
    this.footer = footer
  }

  fun setLeftToolbarComponent(component: Component?) {
    leftToolbarComponent = component
  }

  fun setRightToolbarComponent(component: ActiveComponent) {
    rightToolbarComponent = component
  }

  fun setResizable(resizable: Boolean) {
    this.resizable = resizable
  }

  fun setMovable(movable: Boolean) {
    this.movable = movable
  }

  fun setDimensionServiceKey(key: String?) {
    dimensionServiceKey = key
  }

  fun setUseKeyForXYLocation(use: Boolean) {
    useKeyForXYLocation = use
  }

  fun setContext(context: BePopupPositionContext) {
    popupContext = context
  }

  fun setSize(size: Dimension) {
    popupSize = size
  }

  /** The popup's model for the client: its content converted, placed by [context]; the client has it while [lifetime] lives. */
  fun getBeModel(lifetime: Lifetime, popup: BackendBeAbstractPopup, contentProvider: BePopupContentProvider): BeAbstractPopup {
    val content = contentProvider.getInitialContent().toBeModel(TrackOptions(session, BeConversionContext.POPUP), lifetime)
    return BeAbstractPopup(content, context).also { model ->
      model.isBound = true
      lifetime.onTermination { model.isBound = false }
    }
  }
}
