// Stand-in for the RPC framework's background scheduler, written from this project's calls: a named scheduler for
// a protocol's handlers, living as long as its lifetime; with no wire the handlers run in the caller.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

@Suppress("UNUSED_PARAMETER")
fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler = object : IScheduler {
  override fun toString(): String = name
}
