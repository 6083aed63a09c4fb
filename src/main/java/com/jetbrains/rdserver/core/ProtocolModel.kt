package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.ide.model.Solution

/** The protocol model of a client's project session. */
fun ClientProjectSession.getProtocolModel(): Solution = getService(Solution::class.java)

/** Whether a remote client's session is connected now. */
val ClientAppSession.isConnected: IPropertyView<Boolean> get() = (this as RemoteAppSessionImpl).isConnected
