package com.jetbrains.codeWithMe.licensing

/**
 * A licence key carried in a confirmation stamp. Keys are signed by the licence service, whose
 * verifying certificate is not part of this tree, so no key can be shown to be valid.
 */
class LicenseKey(private val data: String) {
  fun isInvalid(productCode: String): Boolean = true
}
