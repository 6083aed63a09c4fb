package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager

/**
 * The session of the client that controls this unattended host, if one is connected.
 * One value of an extension-function type, so callers use it both as `application.getControllerSessionOrNull()`
 * and as `getControllerSessionOrNull(application)`.
 */
val getControllerSessionOrNull: Application.() -> ClientAppSession? = {
  ClientSessionsManager.appSessions.firstOrNull { it.type == ClientKind.CONTROLLER }
}

/** The session of the client that controls this unattended host. */
val Application.controllerSession: ClientAppSession
  get() = this.getControllerSessionOrNull() ?: error("No controller is connected to the host")
