/*
 * Holds one shared Logger registered under the SocketChannelConnection class.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.openapi.diagnostic.Logger

object ConnectionLogHolder { val logger: Logger = Logger.getInstance(SocketChannelConnection::class.java) }
