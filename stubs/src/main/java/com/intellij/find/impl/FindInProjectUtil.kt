// Stand-in for the IDE platform's find-in-project search, written from this project's calls: with no index,
// it reads the files under the project's folder and gives one usage for each line that holds the text sought.
package com.intellij.find.impl

import com.intellij.find.FindModel
import com.intellij.openapi.project.Project
import com.intellij.usages.Usage
import com.intellij.util.Processor
import java.io.File

object FindInProjectUtil {
  @JvmStatic
  fun findUsages(findModel: FindModel, project: Project, processor: Processor<in Usage>) {
    val base = File(project.basePath)
    for (file in base.walk().filter { it.isFile }.sorted()) {
      file.readLines().forEachIndexed { index, line ->
        if (findModel.stringToFind in line) {
          val usage = object : Usage { override val presentableText = "${file.relativeTo(base).invariantSeparatorsPath}:${index + 1}" }
          if (!processor.process(usage)) return
        }
      }
    }
  }
}
