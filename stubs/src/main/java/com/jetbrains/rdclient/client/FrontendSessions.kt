// Stand-in for the RPC client layer's frontend session lookup, written from this project's calls: on the
// frontend, the IDE's local client session is the one it holds with the host; its project sessions hold the protocol model.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager

@Suppress("UnusedReceiverParameter")
fun Application.getFrontendSessionOrNull(): ClientAppSession? =
  ClientSessionsManager.appSessions.firstOrNull { it.type == ClientKind.LOCAL }

/** The frontend's session of [this] project: the local client's. */
val com.intellij.openapi.project.Project.frontendProjectSession: com.intellij.openapi.client.ClientProjectSession
  get() = ClientSessionsManager.appSessions.filter { it.type == ClientKind.LOCAL }.flatMap { it.projectSessions }.first { it.project === this }

/** The protocol model of a project session. */
val com.intellij.openapi.client.ClientProjectSession.protocolModel: com.jetbrains.rd.ide.model.Solution
  get() = getService(com.jetbrains.rd.ide.model.Solution::class.java)

private val protocols: MutableMap<ClientAppSession, com.jetbrains.rd.framework.IProtocol> =
  java.util.Collections.synchronizedMap(java.util.WeakHashMap())

/** The protocol the frontend speaks with the host in this session. */
val ClientAppSession.protocol: com.jetbrains.rd.framework.IProtocol
  get() = protocols.getOrPut(this) { com.jetbrains.rd.framework.Protocol(clientId.value, com.jetbrains.rd.util.lifetime.Lifetime.Eternal) }
