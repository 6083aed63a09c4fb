package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.UITheme
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.jetbrains.codeWithMe.model.RemoteControlModel
import com.jetbrains.codeWithMe.model.remoteControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The controlling client's remote control of the unattended host, a service of the controller's session: on the
 * session's protocol, a request to exit or to restart ends the host after the delay it names; and the host's theme.
 */
class UnattendedHostRemoteControlHandler(session: ClientAppSession, private val coroutineScope: CoroutineScope) : LifetimedService() {
  init {
    createControlModelOnProtocol(session.protocol)
  }

  private fun createControlModelOnProtocol(protocol: IProtocol): RemoteControlModel = protocol.remoteControlModel.apply {
    exit.advise(serviceLifetime) { millis -> coroutineScope.launch(block = UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure1x1(millis)) }
    restart.advise(serviceLifetime) { millis -> coroutineScope.launch(block = UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure2x1(millis)) }
  }

  /** Sets the host's look and feel to [uiTheme], with the editor colour [scheme] that goes with it. */
  fun setHostThemeLaf(uiTheme: UITheme, scheme: EditorColorsScheme?) {
    LafManager.getInstance().setCurrentLookAndFeel(UnattendedHostRemoteControlHandlerSetHostThemeLafClosure(uiTheme, scheme))
  }
}
