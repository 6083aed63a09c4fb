// Stand-in for the RPC framework's protocol, written from this project's calls: a named connection end
// that lives as long as its lifetime.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

interface IProtocol {
  val name: String
  val lifetime: Lifetime
  /** The parts of the protocol model bound to this protocol, made on first use. */
  val extensions: java.util.concurrent.ConcurrentHashMap<String, Any>
}

open class Protocol(override val name: String, override val lifetime: Lifetime) : IProtocol {
  override val extensions = java.util.concurrent.ConcurrentHashMap<String, Any>()
}
