// Stand-in for the IDE platform's processor, written from this project's calls: false stops the feed.
package com.intellij.util

fun interface Processor<T> {
  fun process(t: T): Boolean
}
