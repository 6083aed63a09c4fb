package com.jetbrains.rdserver.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.util.messages.Topic
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.RdProjectViewNode
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// Shows the host's project view tree to a client: each node the tree reports gets an id in the client's pane
// model; the client's expand, navigate and select requests come back by those ids.
class BackendProjectViewPaneBinding(val session: ClientProjectSession) {
  class ChildInfo(val node: Any, val isLeaf: Boolean)

  fun interface Listener {
    fun onModelSelectionChanged(binding: BackendProjectViewPaneBinding, node: AbstractTreeNode<*>)
  }

  val model = RdProjectViewPaneModel()
  private val idCounter = AtomicInteger()
  private val ids = ConcurrentHashMap<Any, Int>()
  private val nodes = ConcurrentHashMap<Int, Any>()

  fun getNode(id: Int): AbstractTreeNode<*>? = nodes[id] as? AbstractTreeNode<*>

  fun publisher(): Listener = session.project.messageBus.syncPublisher(TOPIC)

  // Tree model events, each handled in order in the background.
  fun treeNodesInserted(lifetime: Lifetime, node: Any, isLeaf: Boolean, children: List<ChildInfo>) =
    runInBackground(lifetime, BackendProjectViewPaneBindingTreeNodesInsertedClosure(this, node, isLeaf, children))

  fun treeNodesChanged(lifetime: Lifetime, node: Any, isLeaf: Boolean, children: List<ChildInfo>) =
    runInBackground(lifetime, BackendProjectViewPaneBindingTreeNodesChangedClosure(this, node, isLeaf, children))

  fun treeNodesRemoved(lifetime: Lifetime, node: Any, isLeaf: Boolean, children: List<ChildInfo>) =
    runInBackground(lifetime, BackendProjectViewPaneBindingTreeNodesRemovedClosure(this, node, isLeaf, children))

  fun treeStructureChanged(lifetime: Lifetime, root: Any?) =
    runInBackground(lifetime, BackendProjectViewPaneBindingTreeStructureChangedClosure(this, root))

  private fun runInBackground(lifetime: Lifetime, action: suspend () -> Unit) =
    lifetime.launch { BackendProjectViewPaneBindingRunFromSwingContextClosure(action)(this) }

  // The client's requests.
  fun expand(lifetime: Lifetime, id: Int) = lifetime.launch { BackendProjectViewPaneBindingClosure2x1(this@BackendProjectViewPaneBinding, id)(this) }

  suspend fun expand(path: String): Int = kotlinx.coroutines.coroutineScope { BackendProjectViewPaneBindingClosure3x1(this@BackendProjectViewPaneBinding, path)(this) }

  suspend fun expand(fileId: RdFileId): Int = kotlinx.coroutines.coroutineScope { BackendProjectViewPaneBindingClosure4x1(this@BackendProjectViewPaneBinding, fileId)(this) }

  fun navigate(lifetime: Lifetime, request: RdProjectViewNavigation) =
    lifetime.launch { BackendProjectViewPaneBindingClosure5x1(this@BackendProjectViewPaneBinding, request)(this) }

  fun select(lifetime: Lifetime, id: Int) {
    val node = getNode(id) ?: return
    lifetime.launch { BackendProjectViewPaneBindingSelectSuspendingClosure6(this@BackendProjectViewPaneBinding, node)(this) }
  }

  fun selectFromFrontend(lifetime: Lifetime, target: SelectInTarget, context: FileSelectInContext, requestFocus: Boolean) =
    lifetime.launch { BackendProjectViewPaneBindingSelectFromFrontendClosure2(target, context, requestFocus)(this) }

  suspend fun startSyncingSuspending(root: Any) {
    model.nodes.keys.toList().forEach { model.nodes.remove(it) }
    model.expanded.toList().forEach { model.expanded.remove(it) }
    ids.clear()
    nodes.clear()
    register(root, null, false)
  }

  suspend fun treeNodesInsertedBackground(node: Any, isLeaf: Boolean, children: List<ChildInfo>) {
    val parentId = ids[node] ?: register(node, null, isLeaf)
    children.forEach { register(it.node, parentId, it.isLeaf) }
  }

  suspend fun treeNodesChangedBackground(node: Any, isLeaf: Boolean, children: List<ChildInfo>) {
    val parentId = ids[node]
    children.forEach { child -> ids[child.node]?.let { model.nodes[it] = nodeModel(child.node, parentId, child.isLeaf) } }
  }

  suspend fun treeNodesRemovedBackground(node: Any, isLeaf: Boolean, children: List<ChildInfo>) {
    children.forEach { child -> ids.remove(child.node)?.let { unregister(it) } }
  }

  suspend fun expandByIdSuspending(id: Int): Boolean = nodes.containsKey(id) && model.expanded.add(id)

  suspend fun expandByPathSuspending(path: String): Int {
    val id = ids.entries.firstOrNull { (node, _) -> (node as? ProjectViewNode<*>)?.virtualFile?.path == path }?.value ?: return -1
    expandByIdSuspending(id)
    return id
  }

  suspend fun expandByIdSuspending(fileId: RdFileId): Int = expandByPathSuspending(fileId.path)

  suspend fun navigateSuspending(request: RdProjectViewNavigation) {
    val modelNodes = request.nodeIds.mapNotNull { getNode(it) }
    kotlinx.coroutines.coroutineScope { BackendProjectViewPaneBindingNavigateSuspendingClosure3(modelNodes, request)(this) }
  }

  private fun register(node: Any, parentId: Int?, isLeaf: Boolean): Int {
    val id = ids.computeIfAbsent(node) { idCounter.incrementAndGet() }
    nodes[id] = node
    model.nodes[id] = nodeModel(node, parentId, isLeaf)
    return id
  }

  private fun unregister(id: Int) {
    nodes.remove(id)
    model.expanded.remove(id)
    model.nodes.remove(id)
    model.nodes.entries.filter { it.value.parentId == id }.forEach { child -> ids.entries.removeIf { it.value == child.key }; unregister(child.key) }
  }

  private fun nodeModel(node: Any, parentId: Int?, isLeaf: Boolean) =
    RdProjectViewNode(parentId, ((node as? AbstractTreeNode<*>)?.value ?: node).toString(), isLeaf)

  companion object {
    val TOPIC = Topic("project view selection", Listener::class.java)

    fun getInstance(session: ClientProjectSession): BackendProjectViewPaneBinding = session.getService(BackendProjectViewPaneBinding::class.java)
  }
}
