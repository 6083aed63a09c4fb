package com.intellij.cwm.auth

import com.intellij.openapi.util.registry.Registry

/** Switches of the relay's licence check. None of them lets an unlicensed user through. */
object RelayFlags {
  /** Codes of the products whose licence grants the relay, from `cwm.relay.licensed.products` (comma-separated). */
  fun licensedProductCodes(): List<String> =
    System.getProperty("cwm.relay.licensed.products").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

  /** When set, confirmation stamps are not looked up at all, so no product counts as licensed. */
  fun isConfirmationCheckDisabled(): Boolean = Registry.`is`("cwm.relay.confirmation.check.disabled")

  /** When off, no stamp is checked and so none is accepted. */
  fun isStampCheckEnabled(): Boolean = !Registry.`is`("cwm.relay.stamp.check.disabled")
}
