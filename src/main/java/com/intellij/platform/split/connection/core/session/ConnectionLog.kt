/*
 * Provides one logger, created on first use, keyed to this object's class.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.openapi.diagnostic.Logger

object ConnectionLog { val logger: Logger = Logger.getInstance(ConnectionLog::class.java) }
