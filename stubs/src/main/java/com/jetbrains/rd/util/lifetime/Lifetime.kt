// Stand-in for the RPC framework's lifetime, written from this project's calls: a scope that ends once
// and then runs what was attached to it, latest first; nested lifetimes end with their parent.
package com.jetbrains.rd.util.lifetime

enum class LifetimeStatus { Alive, Terminated }

abstract class Lifetime {
  abstract val status: LifetimeStatus

  /** Attaches [action]; returns false, running nothing, when the lifetime has already ended. */
  abstract fun onTerminationIfAlive(action: () -> Unit): Boolean

  fun onTermination(action: () -> Unit) {
    if (!onTerminationIfAlive(action)) action()
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  /** A scope for coroutines that is cancelled when the lifetime ends. */
  val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy {
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()).also { scope -> onTermination { scope.coroutineContext[kotlinx.coroutines.Job]?.cancel() } }
  }

  /** Runs [action] if the lifetime still lives; null otherwise. */
  fun <T> executeIfAlive(action: () -> T): T? = if (status == LifetimeStatus.Alive) action() else null

  /** Runs [opening] and attaches [closing] if the lifetime still lives; returns whether it did. */
  fun bracketIfAlive(opening: () -> Unit, closing: () -> Unit): Boolean {
    if (status != LifetimeStatus.Alive) return false
    opening()
    onTermination(closing)
    return true
  }

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

open class LifetimeDefinition() : Lifetime() {
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  final override var status: LifetimeStatus = LifetimeStatus.Alive
    private set

  val lifetime: Lifetime get() = this

  constructor(parent: Lifetime) : this() {
    if (!parent.onTerminationIfAlive { terminate() }) terminate()
  }

  override fun onTerminationIfAlive(action: () -> Unit): Boolean = synchronized(actions) {
    if (status != LifetimeStatus.Alive) return false
    actions.add(action)
    true
  }

  fun terminate(@Suppress("UNUSED_PARAMETER") supportsTerminationUnderExecuting: Boolean = false): Boolean {
    val toRun = synchronized(actions) {
      if (status != LifetimeStatus.Alive) return false
      status = LifetimeStatus.Terminated
      actions.reversed().also { actions.clear() }
    }
    toRun.forEach { it() }
    return true
  }
}

val Lifetime.isAlive: Boolean get() = status == LifetimeStatus.Alive

val Lifetime.isNotAlive: Boolean get() = !isAlive
