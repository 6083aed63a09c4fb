// Stand-in for the RPC framework's lifetime intersection, written from this project's calls: a lifetime that
// ends when either of two ends.
package com.jetbrains.rd.util.lifetime

fun Lifetime.intersect(other: Lifetime): Lifetime {
  val result = createNested()
  other.onTermination { result.terminate() }
  return result
}
