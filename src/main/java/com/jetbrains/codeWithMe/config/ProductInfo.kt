/*
 * Holds product metadata decoded with kotlinx.serialization: product code, version, download
 * addresses, compatibility URLs, JRE settings and a set of modules.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Properties without defaults, including both ERROR-level deprecated ones, have no fallback value
 * when decoded. Kotlin code that reads either deprecated property fails to compile.
 */
@Serializable
data class ProductInfo(
  val productCode: String,
  val version: String,
  val clientDownload: Address? = null,
  val jreDownload: Address? = null,
  val compatibleClientUrl: String,
  @Deprecated(
    message = "Do not use, only compatibleClientUrl defines a unique ID for client",
    level = DeprecationLevel.ERROR
  )
  val compatibleJreUrl: String,
  val launcherVersion: String?,
  @Deprecated(
    message = "Do not use, only compatibleJreUrl defines a unique ID for jre",
    level = DeprecationLevel.ERROR
  )
  val jreVersion: String?,
  val jreSettings: JreSettings? = null,
  val downloads: List<Address>,
  val serverDownload: Address? = null,
  val extraInfo: Policy? = null,
  val modules: Set<Capability>,
  val vendorName: String? = null,
  val buildType: String? = null,
  val tailArchive: Address? = null
)
