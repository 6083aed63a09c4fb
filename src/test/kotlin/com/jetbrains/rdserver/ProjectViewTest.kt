package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.idea.Main
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendActionsRegistrationHost
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.PermissionModel
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding.ChildInfo
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertSame

class ProjectViewTest {
  private val dir = kotlin.io.path.createTempDirectory("project-view").toFile().also { java.io.File(it, "src/Main.kt").apply { parentFile.mkdirs(); writeText("") } }
  private val project = Project(dir.path)
  private val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), ClientKind.GUEST))
  private val binding = BackendProjectViewPaneBinding.getInstance(session)
  private fun file(path: String) = LocalFileSystem.getInstance().findFileByPath("$dir/$path")
  private val root = ProjectViewNode(project, "project-view", file(""))
  private val src = ProjectViewNode(project, "src", file("src"))
  private val main = ProjectViewNode(project, "Main.kt", file("src/Main.kt"))
  private val lifetime = LifetimeDefinition()

  @AfterTest
  fun end() {
    lifetime.terminate()
    dir.deleteRecursively()
  }

  private fun idOf(text: String) = binding.model.nodes.entries.single { it.value.presentableText == text }.key

  @Test
  fun `the client's project view follows the tree, expanding by path and navigating come back by node id`(): Unit = runBlocking {
    binding.startSyncingSuspending(root)
    binding.treeNodesInsertedBackground(root, false, listOf(ChildInfo(src, false)))
    binding.treeNodesInsertedBackground(src, false, listOf(ChildInfo(main, true)))
    assertEquals(idOf("project-view"), binding.model.nodes[idOf("src")]?.parentId)

    assertEquals(idOf("src"), binding.expandByPathSuspending(file("src")!!.path))
    assertEquals(setOf(idOf("src")), binding.model.expanded.toSet())
    binding.navigateSuspending(RdProjectViewNavigation(listOf(idOf("Main.kt")), requestFocus = true))
    assertEquals(listOf(true), main.navigations)

    binding.treeNodesRemovedBackground(root, false, listOf(ChildInfo(src, false)))
    assertEquals(listOf("project-view"), binding.model.nodes.values.map { it.presentableText })
    assertEquals(emptySet(), binding.model.expanded.toSet())
  }

  @Test
  fun `the project view gives a guest copy, cut, paste and delete only with write access`(): Unit = runBlocking {
    Main.createApplication()
    binding.startSyncingSuspending(root)
    binding.treeNodesInsertedBackground(root, false, listOf(ChildInfo(src, false)))
    fun snapshot() = DataSink().also { sink ->
      val request = DataSink().apply {
        set(BackendDataKeys.PROJECT_SESSION, session)
        set(BackendDataKeys.PROJECT_VIEW_SELECTION, BackendProjectViewSelection(listOf(idOf("src"))))
      }
      BackendActionDataProvider.EP.extensionList.forEach { it.dataSnapshot(sink, request) }
    }

    val readOnly = snapshot()
    assertSame(src, readOnly[PlatformCoreDataKeys.SELECTED_ITEM])
    assertNull(readOnly[PlatformDataKeys.COPY_PROVIDER])
    assertNull(readOnly[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])

    CwmSharedPermissionManager.getInstance(project).applyClientPermissionModel(session, PermissionModel(PermissionsMode.EditFiles, emptyList()))
    val editing = snapshot()
    assertNotNull(editing[PlatformDataKeys.COPY_PROVIDER])
    assertNotNull(editing[PlatformDataKeys.PASTE_PROVIDER])
    assertNotNull(editing[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
  }

  @Test
  fun `the project view gives the module groups among the selected nodes, none when none is selected`(): Unit = runBlocking {
    Main.createApplication()
    val group = ModuleGroup(listOf("group"))
    binding.startSyncingSuspending(root)
    binding.treeNodesInsertedBackground(root, false, listOf(ChildInfo(src, false), ChildInfo(ProjectViewNode(project, group), false)))
    fun groups(vararg selected: String) = DataSink().also { sink ->
      val request = DataSink().apply {
        set(BackendDataKeys.PROJECT_SESSION, session)
        set(BackendDataKeys.PROJECT_VIEW_SELECTION, BackendProjectViewSelection(selected.map { idOf(it) }))
      }
      BackendActionDataProvider.EP.extensionList.forEach { it.dataSnapshot(sink, request) }
    }[ModuleGroup.ARRAY_DATA_KEY]?.toList()

    assertEquals(listOf(group), groups("src", group.toString()))
    assertEquals(emptyList(), groups("src"))
  }
}

class ActionRegistrationTest {
  private val lifetime = LifetimeDefinition()

  @AfterTest
  fun end() {
    lifetime.terminate()
  }

  @Test
  fun `the host registers plugin_xml's actions on the client's model, and an action again when its text changes until the model's lifetime ends`(): Unit = runBlocking {
    val app = Main.createApplication()
    val model = AsyncActionsModel()
    val fired = java.util.concurrent.CopyOnWriteArrayList<List<ActionRegistrationModel>>()
    model.registerActions.advise(Lifetime.Eternal) { fired += it }

    app.getService(BackendActionsRegistrationHost::class.java).modelCreated(lifetime, model).join()
    assertEquals(ActionRegistrationModel("CwmLaunchAction", null), fired.single().single { it.actionId == "CwmLaunchAction" })

    ActionManager.getInstance().getAction("CwmLaunchAction")!!.templatePresentation.text = "Launch"
    app.invokeAndWait {}
    assertEquals(listOf(ActionRegistrationModel("CwmLaunchAction", "Launch")), fired.last())

    lifetime.terminate()
    ActionManager.getInstance().getAction("CwmLaunchAction")!!.templatePresentation.text = "Launch again"
    app.invokeAndWait {}
    assertEquals(listOf(ActionRegistrationModel("CwmLaunchAction", "Launch")), fired.last())
  }
}
