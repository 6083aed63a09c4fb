// Stand-in for the RPC framework's optional-property helpers, written from this project's calls.
package com.jetbrains.rd.util.reactive

/** The value, or [default] while the property holds none. */
fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default

/** Runs [handler] for each value that is not null, with a lifetime that ends when the next value arrives. */
fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, handler: (com.jetbrains.rd.util.lifetime.Lifetime, T) -> Unit) =
  view(lifetime) { valueLifetime, value -> if (value != null) handler(valueLifetime, value) }

/** Fires a signal that carries nothing. */
fun ISignal<Unit>.fire() = fire(Unit)
