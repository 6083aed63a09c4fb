package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopupListener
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

/** A popup title's icons: as shown while the popup is active, and while it is not. */
class BePopupTitleIcon(val regular: Icon?, val inactive: Icon?)

/** A popup's title text. */
class BePopupTitle(val text: String)

/** What a popup shown on [session]'s client is set to: its title, texts, sizes, behaviour and where it goes. */
class BePopupSettings(val session: ClientAppSession) {
  val popupListeners: MutableList<JBPopupListener?> = java.util.concurrent.CopyOnWriteArrayList()
  val titleIcon = BePopupTitleIcon(null, null)
  var owner: Component? = null
  val isModal: Boolean = false
  val focusable: Boolean = true
  val ok: Boolean = false
  val cancelOnClickOutside: Boolean = true
  val cancelOnOtherWindowOpen: Boolean = false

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
