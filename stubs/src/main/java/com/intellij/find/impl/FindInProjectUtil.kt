// Stand-in for the IDE platform's find-in-project search, written from this project's calls: the stand-in IDE
// indexes no files, so the search feeds the processor nothing.
package com.intellij.find.impl

import com.intellij.find.FindModel
import com.intellij.openapi.project.Project
import com.intellij.usages.Usage
import com.intellij.util.Processor

object FindInProjectUtil {
  @JvmStatic
  fun findUsages(findModel: FindModel, project: Project, processor: Processor<in Usage>) {}
}
