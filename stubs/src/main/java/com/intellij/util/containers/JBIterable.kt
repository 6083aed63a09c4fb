// Stand-in for the IDE platform's lazy iterable, written from this project's calls: skipping, filtering, finding.
package com.intellij.util.containers

class JBIterable<E> private constructor(private val items: Iterable<E>) : Iterable<E> {
  override fun iterator(): Iterator<E> = items.iterator()

  fun skip(count: Int): JBIterable<E> = from(items.asSequence().drop(count).asIterable())

  fun filter(condition: (E) -> Boolean): JBIterable<E> = from(items.asSequence().filter(condition).asIterable())

  fun find(condition: (E) -> Boolean): E? = items.firstOrNull(condition)

  companion object {
    @JvmStatic
    fun <E> from(items: Iterable<E>): JBIterable<E> = JBIterable(items)
  }
}
