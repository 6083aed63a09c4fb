// Stands in for the security library's CertificateInfo: the result of a certificate chain check,
// which this project only hands on.
package com.jetbrains.security.core

class CertificateInfo
