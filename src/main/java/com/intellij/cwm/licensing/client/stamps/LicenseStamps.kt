package com.intellij.cwm.licensing.client.stamps

import java.util.concurrent.TimeUnit

/**
 * The forms of a licence confirmation stamp, told apart by their prefix, and what a signed stamp is
 * checked against. The licence service's root certificates are not part of this tree, so no signed
 * stamp chains to them.
 */
object LicenseStamps {
  const val keyPrefix: String = "key:"
  const val stampPrefix: String = "stamp:"
  const val expiryPrefix: String = "eap:"
  const val primaryRootCertificate: String = ""
  const val secondaryRootCertificate: String = ""
  val maxStampAgeMillis: Long = TimeUnit.HOURS.toMillis(1)
}
