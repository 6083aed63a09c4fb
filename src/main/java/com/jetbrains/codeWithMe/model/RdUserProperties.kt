package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property

/** Protocol holder: a user's call state. */
class TelephonyProperties {
  val isJoinedToCall = Property(false)

  /** Keeps [other] equal to this one, both ways, while [lifetime] lives. */
  fun synchronizeWith(lifetime: Lifetime, other: TelephonyProperties) {
    isJoinedToCall.advise(lifetime) { other.isJoinedToCall.set(it) }
    other.isJoinedToCall.change.advise(lifetime) { isJoinedToCall.set(it) }
  }
}

/** Protocol holder: a user's session state. */
class RdUserProperties {
  val telephonyProperty = Property<TelephonyProperties?>(null)
  val connected = Property(false)
}
