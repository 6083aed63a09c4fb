// Stand-in for the RPC framework's protocol, written from this project's calls: a named connection end
// that lives as long as its lifetime.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

interface IProtocol {
  val name: String
  val lifetime: Lifetime
}

open class Protocol(override val name: String, override val lifetime: Lifetime) : IProtocol
