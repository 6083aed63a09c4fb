// Stand-in for the RPC framework's pretty printer, written from this project's calls: a value as log text.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = when (this) {
  null -> "null"
  is ByteArray -> "ByteArray(size=$size)"
  else -> toString()
}
