/*
 * Describes a client runtime as serializable data: client and JRE identifiers, optional IDE
 * version and JRE build, a set of capabilities, optional endpoint modules and extra arguments.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable
import kotlin.DeprecationLevel

/**
 * ERROR-level deprecation stops Kotlin code reading clientUrl and jreVersion, but both stay in the
 * constructor and serialized form; modules, jreBuild and extraArgs default to null, so input may
 * omit them.
 */
@Serializable
data class ClientRuntimeSpec(
  val clientId: String,
  val jreId: String,
  @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
  val clientUrl: String,
  val ideVersion: String?,
  @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
  val jreVersion: String?,
  val features : Set<Capability>,
  val modules : List<EndpointConfig>? = null,
  val jreBuild: String? = null,
  val extraArgs: String? = null
)
