package com.intellij.cwm

import com.intellij.cwm.auth.ConnectLambda
import com.intellij.cwm.connection.internal.ConnectionListeners
import com.intellij.cwm.connection.users.UserInfo
import com.intellij.cwm.enterprise.auth.AuthTokenSource
import com.intellij.cwm.enterprise.auth.AuthTokenStateProvider
import com.intellij.cwm.enterprise.auth.CwmProjectService
import com.intellij.cwm.enterprise.auth.ProjectServiceLocator
import com.intellij.cwm.enterprise.auth.authTokenStateLambda
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.plugin.following.FollowingEditorHintListenerHintShownClosure2
import com.intellij.cwm.session.action.ActionTracker
import com.intellij.cwm.session.action.CwmLaunchAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.platform.rpc.split.RdTransportFactoryCompanionClientClosure
import com.intellij.platform.rpc.split.RdTransportFactoryCompanionServerClosure
import com.intellij.platform.split.connection.session.transport.start.ConnectionStarter
import com.intellij.platform.split.connection.session.transport.start.StartedConnection
import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.ui.LightweightHint
import com.jetbrains.codeWithMe.model.UserInfoModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

class GuestSideTest {
  @Test
  fun `the connection listener passes both users to the progress dialog`() {
    val dialog = CWMConnectionProgressDialog(CoroutineScope(Dispatchers.Unconfined))
    ConnectionListeners.createListener(dialog).onUserInfos(UserInfoModel("Guest"), UserInfoModel("Host"))
    assertEquals(UserInfo("Guest"), dialog.localUser)
    assertEquals(UserInfo("Host"), dialog.remoteUser)
  }

  @Test
  fun `the launch action shows while sessions are available and counts its launches`() {
    val action = CwmLaunchAction()
    val event = AnActionEvent()
    action.update(event)
    assertTrue(event.presentation.isEnabledAndVisible)
    System.setProperty("cwm.disabled", "true")
    try {
      action.update(event)
      assertFalse(event.presentation.isEnabledAndVisible)
    }
    finally {
      System.clearProperty("cwm.disabled")
    }
    val before = ActionTracker.launchCount
    action.actionPerformed(event)
    assertEquals(before + 1, ActionTracker.launchCount)
  }

  @Test
  fun `the project service is found, unless a string cache is present`() {
    val project = Project("/tmp/locator")
    assertSame(project.getService(CwmProjectService::class.java), ProjectServiceLocator.getService(project))
    ProjectServiceLocator.setCachedStrings(arrayOfNulls(1))
    try {
      assertFailsWith<IllegalStateException> { ProjectServiceLocator.getService(project) }
    }
    finally {
      ProjectServiceLocator.setCachedStrings(null)
    }
  }

  @Test
  fun `the auth token state holds the latest result of the owner's token flow`() = runBlocking {
    val scope = CoroutineScope(Dispatchers.Default)
    val tokens = MutableStateFlow<EnterpriseAuthTokenResult>(EnterpriseAuthTokenResult.Token("t1"))
    val owner = object : AuthTokenStateProvider {
      override fun authTokenSource() = object : AuthTokenSource {
        override val authTokenFlow = tokens
      }
      override fun coroutineScope() = scope
    }
    val state = authTokenStateLambda(owner)(this)
    assertEquals(EnterpriseAuthTokenResult.Token("t1"), state.value)
    scope.cancel()
  }

  @Test
  fun `the connect lambda starts a connection on the given lifetime`() = runBlocking {
    val lifetime = LifetimeDefinition()
    val connection = ConnectLambda(ConnectionStarter { StartedConnection(it) }, lifetime)(this)
    assertSame(lifetime, connection.lifetime)
  }

  @Test
  fun `hiding the followed hint hides its clone once`() {
    val hint = LightweightHint()
    val clone = LightweightHint()
    hint.addHintListener(FollowingEditorHintListenerHintShownClosure2(hint, clone))
    hint.hide()
    assertFalse(clone.isVisible)
  }

  @Test
  fun `both RPC split suppliers hand back the protocol they were made with`() = runBlocking {
    val protocol = Protocol("split", LifetimeDefinition())
    assertSame(protocol, RdTransportFactoryCompanionClientClosure(protocol)())
    assertSame(protocol, RdTransportFactoryCompanionServerClosure(protocol)())
  }
}
