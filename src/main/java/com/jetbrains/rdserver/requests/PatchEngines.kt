package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.RdPatchEngine

// The patch engine of the client's session: one per session.
fun ClientAppSession.getEngine(): RdPatchEngine = getService(RdPatchEngine::class.java)
