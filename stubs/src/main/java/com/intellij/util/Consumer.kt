// Stand-in for the IDE platform's consumer, written from this project's calls.
package com.intellij.util

fun interface Consumer<T> {
  fun consume(t: T)
}
