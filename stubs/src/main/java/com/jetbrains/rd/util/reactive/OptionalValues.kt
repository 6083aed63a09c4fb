// Stand-in for the RPC framework's optional-property helper, written from this project's calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.framework.impl.RdOptionalProperty

/** The property's value, or [default] while it holds none. */
fun <T : Any> RdOptionalProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
