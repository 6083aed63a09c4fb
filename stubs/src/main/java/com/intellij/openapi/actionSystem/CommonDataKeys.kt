// Stand-in for the IDE platform's data keys, written from this project's calls: a named key of a data context.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

class DataKey<T> private constructor(private val name: String) {
  fun getName(): String = name

  companion object {
    @JvmStatic
    fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}

object CommonDataKeys {
  @JvmField
  val PROJECT: DataKey<Project> = DataKey.create("project")
}
