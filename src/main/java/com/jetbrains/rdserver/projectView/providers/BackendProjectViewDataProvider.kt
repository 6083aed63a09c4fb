/*
 * Publishes action data for a backend project view selection: it reads the client session and
 * selection from the snapshot, keeps only ProjectViewNode entries, and fills the sink with eager
 * values (IDE view, clipboard and delete providers, selected items) and lazily computed ones
 * (navigatables, files, PSI elements, modules). The copy, cut, paste and delete providers pass
 * through a file-write permission check for the session. Selected nodes become file system items
 * through psiItems, which resolves each node's value or virtual file.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {
  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    val session = snapshot[BackendDataKeys.PROJECT_SESSION] ?: return
    val selection: BackendProjectViewSelection = snapshot[BackendDataKeys.PROJECT_VIEW_SELECTION] ?: return
    // An empty selection becomes null, so the selection keys below get null rather than an empty
    // array.
    val nodes = selection.getNodes(session).filterIsInstance<ProjectViewNode<*>>().ifEmpty { null }

    val project: Project = session.project
    // The copy, cut and paste providers are read from this delegator only inside the
    // permission-checked lambdas, so they are never fetched for a client without write access.
    val delegator = BackendProjectViewDataProviderDataSnapshotDelegatorClosure(nodes, this, project, JPanel())

    with(sink) {
      set(LangDataKeys.IDE_VIEW, BackendIdeView { psiItems(nodes) })
      set(PlatformDataKeys.COPY_PROVIDER, withCheckingPermissions(session) { delegator.copyProvider })
      set(PlatformDataKeys.CUT_PROVIDER, withCheckingPermissions(session) { delegator.cutProvider })
      set(PlatformDataKeys.PASTE_PROVIDER, withCheckingPermissions(session) { delegator.pasteProvider })
      set(PlatformDataKeys.DELETE_ELEMENT_PROVIDER, withCheckingPermissions<DeleteProvider>(session) {
        // With no resolvable items this falls back to an empty list, so both module lookups still
        // run.
        val psiItems = psiItems(nodes) ?: emptyList()
        val modules = moduleContexts(session.project, psiItems.toTypedArray())
        val unloadedModules = getUnloadedModules(session.project, psiItems)
        // Loaded module contexts are checked before unloaded modules. A selection matching either
        // kind goes to ModuleDeleteProvider; anything else goes to
        // BackendProjectViewDeleteElementProvider.
        when {
          modules.isNotEmpty() -> ModuleDeleteProvider.getInstance()
          unloadedModules.isNotEmpty() -> ModuleDeleteProvider.getInstance()
          else -> BackendProjectViewDeleteElementProvider
        }
      })
      set(PlatformCoreDataKeys.SELECTED_ITEM, nodes?.singleOrNull())
      set(PlatformCoreDataKeys.SELECTED_ITEMS, nodes?.toTypedArray())
      lazy(CommonDataKeys.NAVIGATABLE_ARRAY) { nodes?.toTypedArray<Navigatable>() }
      lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) { psiItems(nodes)?.map { it.virtualFile }?.toTypedArray() }
      // Only the first resolved item counts: selecting a class node and then a directory yields
      // the class's containing file.
      lazy(CommonDataKeys.VIRTUAL_FILE) { psiItems(nodes)?.firstOrNull()?.virtualFile }
      lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
        nodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray()
      }
      lazy(LangDataKeys.PSI_ELEMENT) {
        nodes?.firstNotNullOfOrNull { it.value as? PsiElement }
      }
      lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
        // a selected directory, otherwise the directory containing a selected file
        psiItems(nodes)?.filterIsInstance<PsiDirectory>()?.firstOrNull()
        ?: psiItems(nodes)?.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
      }
      // Modules are de-duplicated before singleOrNull. Files from one module yield that module;
      // files spread over two modules yield null.
      lazy(PlatformCoreDataKeys.MODULE) {
        psiItems(nodes)?.mapNotNull {
          ModuleUtilCore.findModuleForPsiElement(it)
        }?.distinct()?.singleOrNull()
      }
      lazy(LangDataKeys.MODULE_CONTEXT) {
        // A module context is given only for a single selected node.
        nodes?.singleOrNull()?.let { moduleContext(session.project, it.value) }
      }
      lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
        // Null node values are dropped, and with no selection an empty array is passed to
        // moduleContexts.
        moduleContexts(session.project, nodes?.mapNotNull { it.value }?.toTypedArray() ?: emptyArray()).toTypedArray()
      }
      lazy(ModuleGroup.ARRAY_DATA_KEY) {
        nodes?.mapNotNull { it.value as? ModuleGroup }?.toTypedArray()
      }
    }
  }

  // Providers are only exposed to clients that may write files.
  private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
    val permissionManager = ClientPermissionManager.getInstance(session)
    // Returning before the getter runs means the key is set to null and the provider is never
    // built.
    if (!permissionManager.hasFileWriteAccess()) return null
    return getter()
  }

  /**
   * Nodes that resolve to nothing are dropped; if none resolve, the result is null, the same as no
   * selection.
   */
  private fun psiItems(nodes: List<ProjectViewNode<*>>?) =
    nodes?.mapNotNull {
      findPsiFileSystemItem(it)
    }?.ifEmpty { null }

  /**
   * Only directories are checked, as possible content roots of unloaded modules. Names with no
   * unloaded module description are dropped.
   */
  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> {
    val unloadedModuleNames = psiItems
      .filterIsInstance<PsiDirectory>()
      .mapNotNull { ProjectRootsUtil.findUnloadedModuleByContentRoot(it.virtualFile, project) }
    return unloadedModuleNames.mapNotNull { ModuleManager.getInstance(project).getUnloadedModuleDescription(it) }
  }

  /**
   * Resolution order: a value that is already a file system item, then a PSI element's containing
   * file, then the node's virtual file looked up in the node's project.
   */
  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    (node.value as? PsiFileSystemItem)?.let { return it }
    val element = node.value as? PsiElement
    // The containing file is returned even when it is null, so the virtual-file fallback is never
    // tried for a node whose value is a PSI element.
    if (element != null) return element.containingFile
    val projectViewNode = node as? ProjectViewNode<*>
    val file = projectViewNode?.virtualFile ?: return null
    return PsiUtilCore.findFileSystemItem(projectViewNode.project, file)
  }
}
