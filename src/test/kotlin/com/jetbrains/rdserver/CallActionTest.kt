package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rdserver.actions.BackendCallActionRequestProcessor
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class MarkedAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    val session = ClientSessionsManager.appSessions.single { it.clientId == ClientId("caller") }
    markers += BackendFeelLuckyUiHelper.getInstance(session).currentMarker
  }

  companion object {
    val markers = java.util.concurrent.CopyOnWriteArrayList<Any?>()
  }
}

class CallActionTest {
  @Test
  fun `an action a client calls runs on the host under that client's action marker, in a command or not`(): Unit = runBlocking {
    Main.createApplication()
    ActionManager.getInstance().registeredActions["MarkedAction"] = MarkedAction::class.java.name
    val session = ClientAppSession(ClientId("caller"), ClientKind.GUEST).also { ClientSessionsManager.appSessions += it }
    try {
      val processor = session.getService(BackendCallActionRequestProcessor::class.java)
      for (insideCommand in listOf(true, false)) {
        processor.tryInvokeAction(RdCallActionRequest("MarkedAction", insideCommand), DataContext { null }, RequestExecutionContext(session)).join()
      }
      val action = ActionManager.getInstance().getAction("MarkedAction")
      assertEquals(listOf(action, action), MarkedAction.markers.map { (it as ActionFeelLuckyUiMarker).action })
    }
    finally {
      ClientSessionsManager.appSessions -= session
    }
  }
}
