// Stand-in for the IDE platform's stack-trace analysis, written from this project's calls: the stack-trace
// filters that plugin.xml registers.
package com.intellij.unscramble

import com.intellij.execution.filters.Filter
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

object AnalyzeStacktraceUtil {
  @JvmField
  val EP_NAME: ProjectExtensionPointName<Filter> = ProjectExtensionPointName("com.intellij.analyzeStacktraceFilter")

  class ProjectExtensionPointName<T : Any>(name: String) {
    private val points = ExtensionPointName<T>(name)

    @Suppress("UNUSED_PARAMETER")
    fun getExtensions(project: Project): List<T> = points.extensionList
  }
}
