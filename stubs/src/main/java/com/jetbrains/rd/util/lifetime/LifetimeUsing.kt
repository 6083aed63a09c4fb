// Stand-in for the RPC framework's `Lifetime.using`, written from this project's calls: a fresh lifetime for
// the block, ended when the block ends, normally or with an exception.
package com.jetbrains.rd.util.lifetime

inline fun <T> Lifetime.Companion.using(block: (LifetimeDefinition) -> T): T {
  val definition = LifetimeDefinition()
  try {
    return block(definition)
  }
  finally {
    definition.terminate()
  }
}
