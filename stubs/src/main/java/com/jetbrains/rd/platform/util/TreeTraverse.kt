// Stand-in for the RPC framework's tree helper, written from this project's calls.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  /** [node] and its parents, as [parent] gives them, up to the root. */
  /** The nodes under [root], as [children] gives them, depth first; [root] itself is not among them. */
  fun <T : Any> descendantsDfs(root: T, children: (T) -> Sequence<T>): Sequence<T> =
    children(root).flatMap { sequenceOf(it) + descendantsDfs(it, children) }

  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
