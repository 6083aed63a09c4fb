// Stand-in for the RPC layer's messages, written from this project's calls: a call request and a call
// result, each with its meta entries.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
  data class CallRequest(val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage()
  data class CallResult(val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage()
}
