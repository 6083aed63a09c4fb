// Stand-in for the IDE platform's component manager, written from this project's calls: a holder of
// services, each made once on first request from the implementation that plugin.xml registers (or the
// requested class itself for a light service).
package com.intellij.openapi.components

import java.util.concurrent.ConcurrentHashMap

interface ComponentManager {
  fun <T : Any> getService(serviceClass: Class<T>): T
}

/** A component manager that also hands out its services from a coroutine. */
interface ComponentManagerEx : ComponentManager {
  suspend fun <T : Any> getServiceAsync(serviceClass: Class<T>): T = getService(serviceClass)

  /** The scope of the manager's own coroutines, cancelled with it. */
  fun getCoroutineScope(): kotlinx.coroutines.CoroutineScope
}

open class ServiceContainer : ComponentManagerEx {
  /** Interface name to implementation name, as plugin.xml registers them. */
  val registeredServices: MutableMap<String, String> = ConcurrentHashMap()
  private val instances = ConcurrentHashMap<Class<*>, Any>()
  private val ownScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob())

  override fun getCoroutineScope(): kotlinx.coroutines.CoroutineScope = ownScope

  override fun <T : Any> getService(serviceClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return instances.computeIfAbsent(serviceClass) { createService(it) } as T
  }

  protected open fun createService(serviceClass: Class<*>): Any {
    val implName = registeredServices[serviceClass.name] ?: serviceClass.name
    val impl = Class.forName(implName, true, serviceClass.classLoader)
    val constructor = impl.declaredConstructors.minBy { it.parameterCount }
    constructor.isAccessible = true
    val args = constructor.parameterTypes.map { type ->
      when {
        type.isInstance(this) -> this
        type.name == "kotlinx.coroutines.CoroutineScope" -> kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob())
        else -> constructorArgument(type)
      }
    }
    return constructor.newInstance(*args.toTypedArray())
  }

  /** What a service's constructor gets for a parameter of [type] beside the container and a scope. */
  protected open fun constructorArgument(type: Class<*>): Any? = null
}

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)

inline fun <reified T : Any> service(): T =
  com.intellij.openapi.application.ApplicationManager.getApplication().getService(T::class.java)

/** Fails a lookup of [serviceClass] that [componentManager] does not hold. */
fun serviceNotFoundError(componentManager: ComponentManager, serviceClass: Class<*>): Nothing =
  throw IllegalStateException("Cannot find service ${serviceClass.name} in $componentManager")
