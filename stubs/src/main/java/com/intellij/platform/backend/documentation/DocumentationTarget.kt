// Stand-in for the IDE platform's documentation target, written from this project's calls: something whose
// documentation can be shown, with its presentation, its documentation and its links to other targets.
package com.intellij.platform.backend.documentation

import com.intellij.model.Pointer
import com.intellij.platform.backend.presentation.TargetPresentation

interface DocumentationTarget {
  fun createPointer(): Pointer<out DocumentationTarget>

  fun computePresentation(): TargetPresentation

  /** The target's documentation; none by default. */
  fun computeDocumentation(): DocumentationResult? = null

  /** The target a link in this target's documentation leads to. */
  fun resolveLinkTarget(url: String): DocumentationTarget? = null
}

class DocumentationRequest(val targetPointer: Pointer<out DocumentationTarget>, val presentation: TargetPresentation)
