// Stand-in for the RPC framework's collection helper, written from this project's calls: an entry added for
// as long as a lifetime lives; its key must be new.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableMap

fun <K : Any, V : Any> ViewableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  require(!containsKey(key)) { "Key $key is already in the map" }
  lifetime.bracketIfAlive({ this[key] = value }, { remove(key) })
}
