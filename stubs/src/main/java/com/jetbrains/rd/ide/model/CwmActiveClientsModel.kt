// Stand-in for the RPC framework's generated protocol model of a session and its active-clients part,
// written from this project's calls: plain holders, no wire.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.concurrent.ConcurrentHashMap

/** The root protocol model of a session; its parts are made on first use. */
open class Solution {
  internal val extensions = ConcurrentHashMap<String, Any>()

  /** Fired when write locks were taken on the host, with who took them. */
  val writeLockAcquired = com.jetbrains.rd.util.reactive.Signal<WriteLockInfo>()

  val solutionLifecycle = SolutionLifecycleModel()
}

/** Client id to the id of the document the client is in. */
class CwmActiveClientsModel {
  val activeClients = ViewableMap<String, Int>()
}

val Solution.cwmActiveClientsModel: CwmActiveClientsModel
  get() = extensions.computeIfAbsent("cwmActiveClientsModel") { CwmActiveClientsModel() } as CwmActiveClientsModel
