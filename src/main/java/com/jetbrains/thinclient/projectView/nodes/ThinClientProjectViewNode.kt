package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewNode

// A node of the client's project view: the host's node [value] under its host id.
class ThinClientProjectViewNode(project: Project, val id: Int?, value: RdProjectViewNode) : ProjectViewNode<RdProjectViewNode>(project, value) {
  override fun toString(): String = value.presentableText
}
