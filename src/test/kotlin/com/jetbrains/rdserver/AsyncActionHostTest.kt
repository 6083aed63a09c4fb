package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.impl.ActionUpdateSession
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.PresentationModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.BackendAsyncActionHost
import com.jetbrains.rdserver.actions.CompositeIdWrapperGroup
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class LaunchGroup : DefaultActionGroup(ActionManager.getInstance().getAction("CwmLaunchAction")!!)

class AsyncActionHostTest {
  private val lifetime = LifetimeDefinition()

  @AfterTest
  fun end() {
    lifetime.terminate()
  }

  @Test
  fun `a remote client's action calls are answered by its session's host`(): Unit = runBlocking {
    Main.createApplication()
    ActionManager.getInstance().registeredActions["LaunchGroup"] = LaunchGroup::class.java.name
    val model = AsyncActionsModel()
    ClientAppSession(ClientId("guest"), ClientKind.GUEST).getService(BackendAsyncActionHost::class.java).bindWithModel(lifetime, model)

    assertEquals(listOf(ActionRegistrationModel("CwmLaunchAction", null)), model.getChildren.startSuspending(AsyncActionUpdateRequest("LaunchGroup")))
    assertEquals(PresentationModel(null, true), model.updateAction.startSuspending(AsyncActionUpdateRequest("CwmLaunchAction")))
  }

  @Test
  fun `a composite group's flat list holds the children of its groups only`(): Unit = runBlocking {
    Main.createApplication()
    val launch = ActionManager.getInstance().getAction("CwmLaunchAction")!!
    val composite = CompositeIdWrapperGroup("both", listOf(launch, DefaultActionGroup(launch), DefaultActionGroup(launch, launch)))
    assertEquals(listOf(launch, launch, launch), composite.getChildrenFlatList(ActionUpdateSession()))
  }
}
