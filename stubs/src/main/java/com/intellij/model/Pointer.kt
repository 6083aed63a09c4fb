// Stand-in for the IDE platform's pointer that finds a value again later, written from this project's calls.
package com.intellij.model

fun interface Pointer<T> {
  fun dereference(): T?
}
