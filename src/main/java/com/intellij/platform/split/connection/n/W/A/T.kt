package com.intellij.platform.split.connection.n.W.A

import com.jetbrains.rd.util.lifetime.Lifetime

/** A job that opens a connection with a client: [W] makes it while the lifetime lives, or gives null. */
interface T {
  suspend fun W(lifetime: Lifetime): f?
}
