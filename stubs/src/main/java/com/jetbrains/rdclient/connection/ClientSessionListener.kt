// Stand-in for the RPC client layer's session listener, written from this project's calls: told when the frontend's
// session with the host is initialized; the IDE finds the implementations as extensions
// (com.jetbrains.rdclient.clientSessionListener).
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime

interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {}
}
