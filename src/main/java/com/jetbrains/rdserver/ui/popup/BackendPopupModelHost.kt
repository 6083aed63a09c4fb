package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BeUiModel

/** A remote client's popups and balloons (a per-client service): what stands in [uiModel] the client shows. */
class BackendPopupModelHost(private val session: ClientAppSession) : Disposable {
  val uiModel = BeUiModel()

  override fun dispose() {
    uiModel.activePopups.keys.toList().forEach { uiModel.activePopups.remove(it) }
    uiModel.beBalloons.keys.toList().forEach { uiModel.beBalloons.remove(it) }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.getService(BackendPopupModelHost::class.java)
  }
}
