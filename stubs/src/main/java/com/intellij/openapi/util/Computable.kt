// Stand-in for the IDE platform's computable, written from this project's calls: a value computed on request.
package com.intellij.openapi.util

fun interface Computable<T> {
  fun compute(): T
}
