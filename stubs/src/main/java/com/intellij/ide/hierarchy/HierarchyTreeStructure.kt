// Stand-in for the IDE platform's hierarchy tree structure, written from this project's calls: a tree whose
// root is the base descriptor and whose children are built on request and kept.
package com.intellij.ide.hierarchy

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

abstract class HierarchyTreeStructure(protected val myProject: Project, val baseDescriptor: HierarchyNodeDescriptor) {
  private val children = ConcurrentHashMap<HierarchyNodeDescriptor, Array<out Any>>()

  val rootElement: Any get() = baseDescriptor

  protected abstract fun buildChildren(descriptor: HierarchyNodeDescriptor): Array<out Any>

  fun getChildElements(element: Any): Array<out Any> {
    val descriptor = element as? HierarchyNodeDescriptor ?: return emptyArray()
    return children.computeIfAbsent(descriptor) {
      buildChildren(it).onEach { child -> (child as? HierarchyNodeDescriptor)?.update() }
    }
  }
}
