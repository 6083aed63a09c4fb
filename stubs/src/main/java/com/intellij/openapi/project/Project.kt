// Stand-in for the IDE platform's project, written from this project's calls: a named folder with its
// own services and a lifetime that ends when it is closed.
package com.intellij.openapi.project

import com.intellij.openapi.components.ServiceContainer
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isNotAlive

open class Project(val basePath: String) : ServiceContainer() {
  val name: String get() = java.io.File(basePath).name
  /** Never the default (template) project: each one is opened from a folder. */
  val isDefault: Boolean get() = false
  val lifetimeDefinition = LifetimeDefinition()
  val isDisposed: Boolean get() = lifetimeDefinition.isNotAlive
  val messageBus = com.intellij.util.messages.MessageBus()
}
