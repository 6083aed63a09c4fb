// Stand-in for the RPC framework's mutable viewable map, written from this project's calls: a map whose adds and
// removes are told as such.
package com.jetbrains.rd.util.reactive

enum class AddRemove { Add, Remove }

typealias IMutableViewableMap<K, V> = ViewableMap<K, V>
