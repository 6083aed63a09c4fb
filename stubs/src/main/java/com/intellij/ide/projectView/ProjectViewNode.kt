// Stand-in for the IDE platform's project view node, written from this project's calls: a tree node that may stand for a file.
package com.intellij.ide.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

open class ProjectViewNode<T>(project: Project?, value: T, open val virtualFile: VirtualFile? = null) : AbstractTreeNode<T>(project, value)
