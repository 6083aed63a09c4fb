/*
 * Launches a remote-development host by preparing its port and then handing control to another
 * application starter chosen from the arguments. Each entry point drops the first argument and
 * strips remote-dev options before passing the rest on, and the first remaining argument names the
 * delegate. The start method prepares the port with defaultPort, runs the beforeDelegatingInStart
 * hook, and only then calls the delegate. Delegates that use the older main method get a thread
 * and modality chosen from their requiredModality.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.DefaultValues
import com.jetbrains.rdserver.ports.Port
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Universal unattended host starter that can start both headless and headful IDE.
 * It determines what to start based on the first argument.
 * IdeStarter is used by default.
 */
open class UnattendedHostUniversalStarter : ModernApplicationStarter() {

  open val defaultPort: Port = DefaultValues.defaultPort

  /**
   * The first argument is always discarded before stripping. For example, ["a", "b", "c"] is
   * reduced to ["b", "c"] before the remote-dev filter runs.
   */
  private fun getCleanedArguments(args: List<String>): List<String> =
    UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()

  /**
   * An empty list, or a name the lookup cannot resolve, falls back to a new IdeStarter.
   */
  private fun getDelegateStarter(args: List<String>): ApplicationStarter =
    args.getOrNull(0)?.let { ApplicationStarter.findStarter(it) } ?: IdeStarter()

  /**
   * Called *after* the port is prepared, but *before* the delegating starter is called.
   */
  open suspend fun beforeDelegatingInStart(args: List<String>) {
  }

  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()

    val cleanedArguments = getCleanedArguments(args)
    getDelegateStarter(cleanedArguments).premain(cleanedArguments)
  }

  override suspend fun start(args: List<String>) {
    // Port setup gets the arguments with only the first one removed, so it still sees the
    // remote-dev options.
    UnattendedStarterUtil.start(defaultPort, args.drop(1))

    val cleanedArguments = getCleanedArguments(args)
    beforeDelegatingInStart(cleanedArguments)

    val delegateStarter = getDelegateStarter(cleanedArguments)
    if (delegateStarter is ModernApplicationStarter) {
      delegateStarter.start(cleanedArguments)
    }
    else {
      // NOT_IN_EDT keeps the current context, ANY_MODALITY runs on the EDT under any modality, and
      // every other value runs on the plain EDT.
      withContext(when (delegateStarter.requiredModality) {
                    ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
                    ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
                    else -> Dispatchers.EDT
                  }) {
        delegateStarter.main(cleanedArguments)
      }
    }
  }

  override val isHeadless: Boolean = false

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val cleanedArguments = getCleanedArguments(args)
    // The processor's future is awaited by suspending, not by blocking the thread.
    return CommandLineProcessor.processExternalCommandLine(cleanedArguments, currentDirectory).future.await()
  }
}
