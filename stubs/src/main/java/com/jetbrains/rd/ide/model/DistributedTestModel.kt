// Stand-in for the RPC framework's generated distributed-test model, written from this project's calls.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

class DistributedTestModel {
  /** Answered once every protocol event sent before it has been handled. */
  val syncProtocolEvents = RdCall<Unit, Unit>()
}

val IProtocol.distributedTestModel: DistributedTestModel
  get() = extensions.computeIfAbsent("distributedTestModel") { DistributedTestModel() } as DistributedTestModel
