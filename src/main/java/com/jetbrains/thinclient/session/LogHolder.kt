/*
 * Declares a file-private logger whose category comes from the ClientLogs class.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val log: Logger = logger<ClientLogs>()
