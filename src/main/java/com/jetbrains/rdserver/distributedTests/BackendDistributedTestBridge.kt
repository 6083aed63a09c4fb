/*
 * Test bridge that syncs protocol events on the backend by going through the application's client
 * sessions and asking each one's BackendDistributedTestHost to sync its protocol events.
 */
package com.jetbrains.rdserver.distributedTests

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.forEachSessionSuspending
import com.intellij.remoteDev.tests.DistributedTestBridge
import com.intellij.util.application
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@Suppress("unused")
class BackendDistributedTestBridge : DistributedTestBridge {
  override suspend fun syncProtocolEvents() {
    // Only sessions of kind REMOTE are visited, and the suspending iteration lets each host's sync
    // call suspend.
    forEachSessionSuspending(application, ClientKind.REMOTE) { session ->
      BackendDistributedTestHost.getInstance(session).syncProtocolEvents()
    }
  }
}
