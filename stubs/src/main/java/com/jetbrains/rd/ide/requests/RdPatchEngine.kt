// Stand-in for the RPC platform's patch engine of a client session, written from this project's calls: it
// counts the client's patches not yet applied, and awaitNoPatches() waits until there are none.
package com.jetbrains.rd.ide.requests

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class RdPatchEngine {
  val pendingPatches = MutableStateFlow(0)

  suspend fun awaitNoPatches() {
    pendingPatches.first { it == 0 }
  }
}
