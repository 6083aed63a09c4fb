// Stand-in for the RPC framework's sequential lifetimes, written from this project's calls: each new
// lifetime ends the one before it; all end with the parent.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  @Synchronized
  fun next(): LifetimeDefinition {
    current?.terminate()
    return LifetimeDefinition(parent).also { current = it }
  }
}
