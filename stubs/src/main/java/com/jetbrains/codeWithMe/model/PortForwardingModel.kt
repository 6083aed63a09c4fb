// Stand-in for the protocol's port-forwarding model, written from this project's calls: the host asks the
// controlling client to confirm a reverse forwarding and to open a URL in its browser; the client suggests ports.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal
import java.util.Collections
import java.util.WeakHashMap

class PortForwardingModel {
  val askReverseForwardingConfirmation = RdCall<Int, Boolean>()
  val openUrlInBrowser = Signal<String>()
}

class PortForwardingSuggestion(val hostPortNumber: Int)

private val models: MutableMap<IProtocol, PortForwardingModel> = Collections.synchronizedMap(WeakHashMap())

val IProtocol.portForwardingModel: PortForwardingModel
  get() = models.getOrPut(this) { PortForwardingModel() }
