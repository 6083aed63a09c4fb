// Stand-in for the IDE platform's data context of an action and its data keys, written from this project's calls: values of
// the place an action is invoked from, looked up by key name.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project

fun interface DataContext {
  fun getData(dataId: String): Any?
}

class DataKey<T> private constructor(val name: String) {
  @Suppress("UNCHECKED_CAST")
  fun getData(dataContext: DataContext): T? = dataContext.getData(name) as T?

  companion object {
    @JvmStatic
    fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}

object CommonDataKeys {
  @JvmField
  val PROJECT: DataKey<Project> = DataKey.create("project")

  @JvmField
  val EDITOR: DataKey<Editor> = DataKey.create("editor")
}
