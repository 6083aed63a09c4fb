// Stand-in for the IDE platform's application starter, written from this project's calls: a command that the
// launcher runs, found by the name plugin.xml gives it (or, with no name there, by its own command name).
package com.intellij.openapi.application

import com.intellij.ide.CliResult

interface ApplicationStarter {
  /** The name when plugin.xml gives none. A function, not a property: a starter's own `commandName` stays its own. */
  fun getCommandName(): String? = null

  /** Where `main` must run: [NOT_IN_EDT], [ANY_MODALITY], or on the EDT in a non-modal state. */
  val requiredModality: Int get() = NON_MODAL

  fun premain(args: List<String>) {}

  fun main(args: List<String>)

  companion object {
    const val NON_MODAL: Int = 1
    const val ANY_MODALITY: Int = 2
    const val NOT_IN_EDT: Int = 3

    /** A new instance of the starter that plugin.xml registers under [key], or null. */
    @JvmStatic
    fun findStarter(key: String): ApplicationStarter? {
      val app = ApplicationManager.getApplication()
      val implName = app.registeredStarters[key] ?: return null
      return Class.forName(implName, true, ApplicationStarter::class.java.classLoader).getDeclaredConstructor().newInstance() as ApplicationStarter
    }
  }
}

/** A starter that runs as a coroutine; the IDE calls [start] instead of [main]. */
abstract class ModernApplicationStarter : ApplicationStarter {
  open val isHeadless: Boolean get() = true

  abstract suspend fun start(args: List<String>)

  final override fun main(args: List<String>) {
    kotlinx.coroutines.runBlocking { start(args) }
  }

  open fun canProcessExternalCommandLine(): Boolean = false

  open suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    throw UnsupportedOperationException("${javaClass.name} does not process external command lines")
}
