// Stand-in for the IDE platform's documentation link handling, written from this project's calls: a link
// that leads to another target becomes a request for that target's documentation.
package com.intellij.platform.backend.documentation.impl

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationRequest
import com.intellij.platform.backend.documentation.DocumentationTarget

sealed class InternalLinkResult {
  object CannotResolve : InternalLinkResult()

  class Request(val request: DocumentationRequest) : InternalLinkResult()
}

suspend fun handleLink(targetPointer: Pointer<out DocumentationTarget>, url: String): InternalLinkResult {
  val target = targetPointer.dereference()?.resolveLinkTarget(url) ?: return InternalLinkResult.CannotResolve
  return InternalLinkResult.Request(DocumentationRequest(target.createPointer(), target.computePresentation()))
}
