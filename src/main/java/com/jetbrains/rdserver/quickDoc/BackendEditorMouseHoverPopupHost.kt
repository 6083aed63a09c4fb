/*
 * Assigns integer ids to hover documentation targets and resolves links against them later. Both
 * entry points run a closure in a coroutine scope. Each path ends in computeQuickDocElementInfo,
 * which stores a target pointer under a fresh id, so the client can send that id back with a link.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.openapi.diagnostic.Logger
import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal val logger = Logger.getInstance(BackendEditorMouseHoverPopupHost::class.java)

// Serves the client's quick documentation on mouse hover: each target shown gets an id, and a link clicked in
// its documentation is resolved against the target it was shown for.
internal class BackendEditorMouseHoverPopupHost {
  // Ids start at 1 because incrementAndGet runs from 0: the first target gets 1 and the next gets
  // 2.
  private val idCounter = AtomicInteger()
  // Holds pointers rather than targets, keyed by the id sent to the client, and is read by
  // getQuickDocSession.
  private val targets = ConcurrentHashMap<Int, Pointer<out DocumentationTarget>>()

  suspend fun getQuickDocSessionInfo(target: DocumentationTarget): QuickDocElementInfo? =
    coroutineScope { BackendEditorMouseHoverPopupHostGetQuickDocSessionInfoClosure1x1(this@BackendEditorMouseHoverPopupHost, target.createPointer(), target)(this) }

  suspend fun getQuickDocSession(id: Int, url: String): QuickDocElementInfo? {
    // An unknown id gives null before any link is resolved.
    val targetPointer = targets[id] ?: return null
    return coroutineScope { BackendEditorMouseHoverPopupHostGetQuickDocSessionClosure1x1x1x1(targetPointer, url, this@BackendEditorMouseHoverPopupHost)(this) }
  }

  fun computeQuickDocElementInfo(scope: CoroutineScope, targetPointer: Pointer<out DocumentationTarget>, presentation: TargetPresentation): QuickDocElementInfo? {
    // A cancelled scope gets null, uses no id and stores no pointer.
    if (!scope.isActive) return null
    val id = idCounter.incrementAndGet()
    targets[id] = targetPointer
    logger.debug("Quick doc element $id: ${presentation.presentableText}")
    return QuickDocElementInfo(id, presentation.presentableText, presentation.locationText)
  }
}
