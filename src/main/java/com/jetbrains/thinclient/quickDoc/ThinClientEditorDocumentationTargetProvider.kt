package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/**
 * Makes the quick documentation targets of the frontend's editors, which the host serves. Each quick doc shown
 * takes the next lifetime, which ends the host session of the one before; all end with the project.
 */
@Service(Service.Level.PROJECT)
class ThinClientEditorDocumentationTargetProvider(val project: Project) {
  private val lifetimes = SequentialLifetimes(project.lifetimeDefinition)

  val nextLifetime: Lifetime
    get() = lifetimes.next()
}
