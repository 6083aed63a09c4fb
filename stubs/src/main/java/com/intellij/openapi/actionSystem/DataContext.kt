// Stand-in for the IDE platform's data context of an action, written from this project's calls: values of
// the place an action is invoked from, looked up by key name (the keys are in DataKeys.kt).
package com.intellij.openapi.actionSystem

fun interface DataContext {
  fun getData(dataId: String): Any?

  fun <T> getData(key: DataKey<T>): T? = key.getData(this)
}
