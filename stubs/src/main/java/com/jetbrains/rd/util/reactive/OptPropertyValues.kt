// Stand-in for the RPC framework's optional-property helper, written from this project's calls.
package com.jetbrains.rd.util.reactive

/** The value, or [default] while the property holds none. */
fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
