package com.jetbrains.thinclient.link

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** The loop that keeps a link connection up, living within [parent] until it is terminated. */
class LinkConnectionLoop(parent: Lifetime) {
  val lifetime: LifetimeDefinition = LifetimeDefinition(parent)

  fun terminate() {
    lifetime.terminate()
  }
}
