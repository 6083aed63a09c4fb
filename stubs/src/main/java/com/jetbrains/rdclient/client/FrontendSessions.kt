// Stand-in for the RPC client layer's frontend session lookup, written from this project's calls: on the
// frontend, the IDE's local client session is the one it holds with the host.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager

@Suppress("UnusedReceiverParameter")
fun Application.getFrontendSessionOrNull(): ClientAppSession? =
  ClientSessionsManager.appSessions.firstOrNull { it.type == ClientKind.LOCAL }
