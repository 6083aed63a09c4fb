// Stand-in for the RPC framework's reactive core, written from this project's calls: sources that tell
// their advisers while the advising lifetime lives, signals that fire, and properties that hold a value.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive

interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

open class Signal<T> : ISignal<T> {
  private val listeners = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) {
    listeners.forEach { it(value) }
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
  }
}

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>

  /** Runs [handler] for every value with a lifetime that ends when the next value arrives. */
  fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
    var current: com.jetbrains.rd.util.lifetime.LifetimeDefinition? = null
    advise(lifetime) { value ->
      current?.terminate()
      current = lifetime.createNested().also { handler(it, value) }
    }
  }
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T
  fun set(newValue: T) {
    value = newValue
  }
}

/** A value that tells its advisers of every change; a new adviser hears the current value first. */
open class Property<T>(initial: T) : IProperty<T> {
  override val change = Signal<T>()

  @Volatile
  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      change.fire(newValue)
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    handler(value)
  }
}

fun <T> IPropertyView<T>.adviseWithPrev(lifetime: Lifetime, handler: (prev: com.jetbrains.rd.util.Maybe<T>, cur: T) -> Unit) {
  var prev: com.jetbrains.rd.util.Maybe<T> = com.jetbrains.rd.util.Maybe.None
  advise(lifetime) { cur ->
    handler(prev, cur)
    prev = com.jetbrains.rd.util.Maybe.Just(cur)
  }
}

fun <T : Any> ISource<T?>.adviseNotNull(lifetime: Lifetime, handler: (T) -> Unit) {
  advise(lifetime) { if (it != null) handler(it) }
}

fun ISource<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) = whenEquals(true, lifetime, action)

fun ISource<Boolean>.whenFalse(lifetime: Lifetime, action: (Lifetime) -> Unit) = whenEquals(false, lifetime, action)

/** Runs [action] each time the value becomes [expected], with a lifetime that ends when it changes back. */
private fun ISource<Boolean>.whenEquals(expected: Boolean, lifetime: Lifetime, action: (Lifetime) -> Unit) {
  var current: com.jetbrains.rd.util.lifetime.LifetimeDefinition? = null
  advise(lifetime) { flag ->
    if (flag == expected && current == null) current = lifetime.createNested().also { action(it) }
    else if (flag != expected) current = current?.let { it.terminate(); null }
  }
}

/** A view of this property through [transform]. */
fun <T, R> IPropertyView<T>.map(transform: (T) -> R): IPropertyView<R> = object : IPropertyView<R> {
  override val value: R get() = transform(this@map.value)
  override val change: ISource<R> = object : ISource<R> {
    override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = this@map.change.advise(lifetime) { handler(transform(it)) }
  }
  override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = this@map.advise(lifetime) { handler(transform(it)) }
}

/** Tells [handler] of each value until it answers true or [lifetime] ends. */
fun <T> ISource<T>.adviseUntil(lifetime: Lifetime, handler: (T) -> Boolean) {
  val nested = lifetime.createNested()
  advise(nested) { if (nested.isAlive && handler(it)) nested.terminate() }
}

/** A property that may hold no value yet. */
open class OptProperty<T : Any>(initial: T? = null) : Property<T?>(initial), IOptProperty<T> {
  val valueOrNull: T? get() = value
}

/** A map that tells its advisers of each added and removed entry. */
open class ViewableMap<K : Any, V : Any> : kotlin.collections.AbstractMap<K, V>(), ISource<ViewableMap.Event<K, V>> {
  /** One change of an entry: its key and its new value, null when the entry went. */
  class Event<K, V>(val key: K, val newValueOpt: V?)

  private val map = java.util.concurrent.ConcurrentHashMap<K, V>()
  private val changes = Signal<Event<K, V>>()
  private val entryLifetimes = java.util.concurrent.ConcurrentHashMap<K, com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
  private val viewers = java.util.concurrent.CopyOnWriteArrayList<Pair<Lifetime, (Lifetime, Map.Entry<K, V>) -> Unit>>()

  override val entries: Set<Map.Entry<K, V>> get() = map.entries

  operator fun set(key: K, value: V) {
    if (map[key] == value) return
    remove(key)
    map[key] = value
    val entry = java.util.AbstractMap.SimpleImmutableEntry(key, value)
    val entryLifetime = com.jetbrains.rd.util.lifetime.LifetimeDefinition()
    entryLifetimes[key] = entryLifetime
    viewers.forEach { (lt, handler) -> if (lt.isAlive) handler(nestedOf(lt, entryLifetime), entry) }
    changes.fire(Event(key, value))
  }

  fun remove(key: K): V? {
    val old = map.remove(key) ?: return null
    entryLifetimes.remove(key)?.terminate()
    changes.fire(Event(key, null))
    return old
  }

  /** Runs [handler] for every entry, now and later, with a lifetime that ends when the entry goes. */
  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    if (!lifetime.isAlive) return
    val viewer = lifetime to handler
    viewers.add(viewer)
    lifetime.onTermination { viewers.remove(viewer) }
    map.entries.toList().forEach { e -> entryLifetimes[e.key]?.let { handler(nestedOf(lifetime, it), java.util.AbstractMap.SimpleImmutableEntry(e)) } }
  }

  /** Tells [handler] of every entry now present, and of every later change. */
  override fun advise(lifetime: Lifetime, handler: (Event<K, V>) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    map.entries.toList().forEach { handler(Event(it.key, it.value)) }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) = view(lifetime) { lt, e: Map.Entry<K, V> -> handler(lt, e.key, e.value) }

  /** Runs [handler] once the entry [key] is removed, if that happens while [lifetime] lives; [modality] is the one it runs in. */
  fun adviseRemoveItem(lifetime: Lifetime, key: K, @Suppress("UNUSED_PARAMETER") modality: com.intellij.openapi.application.ModalityState, handler: (V) -> Unit) {
    val nested = lifetime.createNested()
    var last: V? = map[key]
    changes.advise(nested) { event ->
      if (event.key != key) return@advise
      val value = event.newValueOpt
      if (value != null) last = value
      else {
        val removed = last ?: return@advise
        nested.terminate()
        handler(removed)
      }
    }
  }

  /** Tells [handler] of each entry added (now present or later) and removed while [lifetime] lives. */
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    val values = java.util.concurrent.ConcurrentHashMap<K, V>()
    advise(lifetime) { event ->
      val value = event.newValueOpt
      if (value != null) {
        values.put(event.key, value)?.let { handler(AddRemove.Remove, event.key, it) }
        handler(AddRemove.Add, event.key, value)
      }
      else values.remove(event.key)?.let { handler(AddRemove.Remove, event.key, it) }
    }
  }

  private fun nestedOf(a: Lifetime, b: Lifetime): Lifetime = a.createNested().also { d -> b.onTermination { d.terminate() } }
}

/** A set that tells its advisers of each added and removed element. */
open class ViewableSet<T : Any> : java.util.AbstractSet<T>() {
  enum class Kind { Add, Remove }
  data class Event<T>(val kind: Kind, val value: T)

  private val set = java.util.concurrent.CopyOnWriteArraySet<T>()
  private val change = Signal<Event<T>>()

  override val size: Int get() = set.size
  override fun iterator(): MutableIterator<T> = set.iterator()

  override fun add(element: T): Boolean = set.add(element).also { if (it) change.fire(Event(Kind.Add, element)) }
  override fun remove(element: T): Boolean = set.remove(element).also { if (it) change.fire(Event(Kind.Remove, element)) }

  /** Tells [handler] of every element now present as added, and of every later change. */
  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    set.forEach { handler(Event(Kind.Add, it)) }
  }
}
