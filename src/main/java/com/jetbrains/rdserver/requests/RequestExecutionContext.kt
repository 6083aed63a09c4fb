package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession

// What a client's request runs with on the host: the session of the client that sent it.
class RequestExecutionContext(val session: ClientAppSession)
