// Stand-in for the IDE platform's processor of command lines sent to a running IDE, written from this
// project's calls: a command named by a registered starter goes to that starter, anything else is a project
// folder to open.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.project.ProjectManager
import java.io.File
import java.util.concurrent.CompletableFuture

class CommandLineProcessorResult(val future: CompletableFuture<CliResult>)

object CommandLineProcessor {
  @JvmStatic
  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    if (starter is ModernApplicationStarter && starter.canProcessExternalCommandLine()) {
      return CommandLineProcessorResult(CompletableFuture.completedFuture(starter.processExternalCommandLine(args, currentDirectory)))
    }
    for (arg in args) {
      val folder = File(arg).let { if (it.isAbsolute) it else File(currentDirectory, arg) }
      if (!folder.isDirectory) {
        return CommandLineProcessorResult(CompletableFuture.completedFuture(CliResult(1, "Not a project folder: $arg")))
      }
      ProjectManager.getInstance().loadAndOpenProject(folder.path)
    }
    return CommandLineProcessorResult(CompletableFuture.completedFuture(CliResult.OK))
  }
}
