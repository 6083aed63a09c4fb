package com.jetbrains.thinclient

import com.intellij.openapi.project.Project
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.RdProjectViewNode
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding
import com.jetbrains.thinclient.projectView.ThinClientTreeModel
import com.jetbrains.thinclient.projectView.ThinClientTreeVisitor
import javax.swing.tree.TreePath
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ThinClientProjectViewTest {
  @Test
  fun `the client's project view tree answers from the host's nodes and goes down to a node only through its ancestors`() {
    val model = RdProjectViewPaneModel()
    model.nodes[1] = RdProjectViewNode(null, "demo", false)
    model.nodes[3] = RdProjectViewNode(1, "src", false)
    model.nodes[2] = RdProjectViewNode(1, "README.md", true)
    model.nodes[4] = RdProjectViewNode(3, "Main.kt", true)
    val tree = ThinClientTreeModel(ThinClientProjectViewPaneBinding(Project("/tmp/demo"), model))
    val root = tree.root
    assertEquals(listOf("README.md", "src"), (0 until tree.getChildCount(root)).map { tree.getChild(root, it).toString() })
    assertTrue(tree.isLeaf(tree.getChild(root, 0)))

    val visited = mutableListOf<String>()
    var found: TreePath? = null
    val visitor = ThinClientTreeVisitor(model, 4)
    AsyncTreeModel(tree, true) {}.accept(TreeVisitor { visited += it.lastPathComponent.toString(); visitor.visit(it) }, true).onSuccess { found = it }
    assertEquals(listOf("demo", "src", "Main.kt"), found?.path?.map { it.toString() })
    assertEquals(listOf("demo", "README.md", "src", "Main.kt"), visited)
  }
}
