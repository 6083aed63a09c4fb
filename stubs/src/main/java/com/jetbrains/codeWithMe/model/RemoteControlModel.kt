// Stand-in for the protocol's remote-control model of an unattended host, written from this project's calls: the
// controlling client asks the host to exit, or to restart, after a delay in milliseconds.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal
import java.util.Collections
import java.util.WeakHashMap

class RemoteControlModel {
  val exit = Signal<Int>()
  val restart = Signal<Int>()
}

private val models: MutableMap<IProtocol, RemoteControlModel> = Collections.synchronizedMap(WeakHashMap())

val IProtocol.remoteControlModel: RemoteControlModel
  get() = models.getOrPut(this) { RemoteControlModel() }
