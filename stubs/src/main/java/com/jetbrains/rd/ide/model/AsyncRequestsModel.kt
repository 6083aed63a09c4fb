// Stand-in for the protocol's generated model of a client's async requests, written from this project's calls:
// the requests the client queued, each with its number, and the client's call to retry its failed requests.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

class AsyncRequestsModel {
  val request = RdCall<RdAsyncRequest, Unit>()
  val retryRequests = RdCall<Unit, Unit>()
}

/** A request as the client queued it: its number (counted from 0 per session) and its model. */
class RdAsyncRequest(val id: Long, val request: RdRequest)

val IProtocol.asyncRequestsModel: AsyncRequestsModel
  get() = extensions.computeIfAbsent("asyncRequestsModel") { AsyncRequestsModel() } as AsyncRequestsModel
