// Stand-in for the RPC framework's viewable list, written from this project's calls: a list that tells its
// advisers of each added and removed element.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive

interface IViewableList<T : Any> : List<T> {
  enum class Kind { Add, Remove }
  data class Event<T>(val kind: Kind, val value: T)

  /** Tells [handler] of every element now present as added, and of every later change. */
  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit)
}

open class ViewableList<T : Any> : java.util.AbstractList<T>(), IViewableList<T> {
  private val list = java.util.concurrent.CopyOnWriteArrayList<T>()
  private val change = Signal<IViewableList.Event<T>>()

  override val size: Int get() = list.size
  override fun get(index: Int): T = list[index]

  override fun add(element: T): Boolean = list.add(element).also { change.fire(IViewableList.Event(IViewableList.Kind.Add, element)) }
  override fun remove(element: T): Boolean = list.remove(element).also { if (it) change.fire(IViewableList.Event(IViewableList.Kind.Remove, element)) }

  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    list.forEach { handler(IViewableList.Event(IViewableList.Kind.Add, it)) }
  }
}
