// Stands in for the security library's RSA key parameters, built by the certificate chain check
// as RsaKeyParams(key, isPrivate, modulus, exponent).
package com.jetbrains.security.core.crypto.asymmetric.rsa.params

import java.math.BigInteger

class RsaKeyParams(val key: Long, val isPrivate: Boolean, val modulus: BigInteger, val exponent: BigInteger)
