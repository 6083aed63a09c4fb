// Stand-in for the RPC framework's tree helper, written from this project's calls.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  /** [node] and its parents, as [parent] gives them, up to the root. */
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
