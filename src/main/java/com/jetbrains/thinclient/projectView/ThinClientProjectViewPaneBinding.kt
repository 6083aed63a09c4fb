package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

// The client side of a project view pane the host shows: the pane's model (its nodes by id) and the requests that
// go back to the host by node id.
class ThinClientProjectViewPaneBinding(val project: Project, val model: RdProjectViewPaneModel) {
  fun navigate(nodeIds: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false) {
    model.navigate.fire(RdProjectViewNavigation(nodeIds, requestFocus, openInRightSplit))
  }
}

/** The host's ids of the project view nodes selected where the action runs. */
fun AnActionEvent.getNavigatableIDs(): List<Int> =
  getData(PlatformCoreDataKeys.SELECTED_ITEMS).orEmpty().filterIsInstance<ThinClientProjectViewNode>().mapNotNull { it.id }
