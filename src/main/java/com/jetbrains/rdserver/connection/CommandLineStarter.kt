/*
 * Passes an external command line, minus its first argument, to the IDE command-line processor,
 * but only when a server name is available.
 */
package com.jetbrains.rdserver.connection

import com.intellij.ide.CommandLineProcessor
import com.intellij.openapi.application.ModernApplicationStarter

class CommandLineStarter : ModernApplicationStarter() {
    override suspend fun start(args: List<String>) {
        ConnectionFactory.getServerName() ?: return

        CommandLineProcessor.processExternalCommandLine(args.drop(1), null)
    }
}
