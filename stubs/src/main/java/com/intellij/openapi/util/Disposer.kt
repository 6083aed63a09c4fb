// Stand-in for the IDE platform's disposer, written from this project's calls: a tree of disposables where
// disposing a parent disposes what was registered under it, latest first.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.Collections
import java.util.WeakHashMap

object Disposer {
  private val children = Collections.synchronizedMap(WeakHashMap<Disposable, MutableList<Disposable>>())
  private val disposed = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Disposable, Boolean>()))

  @JvmStatic
  fun newDisposable(): Disposable = object : Disposable {
    override fun dispose() {}
  }

  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    children.getOrPut(parent) { ArrayList() }.let { synchronized(it) { it.add(child) } }
  }

  @JvmStatic
  fun dispose(disposable: Disposable) {
    val registered = children.remove(disposable)?.let { synchronized(it) { it.reversed() } }.orEmpty()
    registered.forEach { dispose(it) }
    disposable.dispose()
    disposed.add(disposable)
  }

  @JvmStatic
  fun isDisposed(disposable: Disposable): Boolean = disposable in disposed
}
