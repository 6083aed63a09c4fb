// Stand-in for the RPC framework's collection helper, written from this project's calls: an element added for as
// long as a lifetime lives; it must not be there already.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  require(value !in this) { "$value is already in the collection" }
  lifetime.bracketIfAlive({ add(value) }, { remove(value) })
}
