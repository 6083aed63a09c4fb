/*
 * Defers fetching the project's synchronous publisher for the guest file editor listener topic
 * until a coroutine runs this closure.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

internal class GuestFileEditorManagerOpenFileAsyncPublisherDeferredClosure(
  private val project: Project
) : suspend (CoroutineScope) -> GuestFileEditorManagerListener {
  override suspend fun invoke(scope: CoroutineScope): GuestFileEditorManagerListener =
    project.messageBus.syncPublisher(GuestFileEditorManagerListener.TOPIC)
}
