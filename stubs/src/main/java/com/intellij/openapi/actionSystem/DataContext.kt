// Stand-in for the IDE platform's data context of an action, written from this project's calls.
package com.intellij.openapi.actionSystem

fun interface DataContext {
  fun getData(dataId: String): Any?
}
