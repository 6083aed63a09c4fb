package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution

/** The protocol model of a client's project session. */
fun ClientProjectSession.getProtocolModel(): Solution = getService(Solution::class.java)
