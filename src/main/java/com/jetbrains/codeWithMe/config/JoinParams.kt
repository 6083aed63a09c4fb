/*
 * Holds the settings for joining a session as one immutable value that kotlinx.serialization can
 * encode and decode.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * When decoding, the five properties without defaults must be present or decoding fails, while the
 * rest may be absent and fall back to false or null.
 */
@Serializable
data class JoinParams(
  val sessionName: String,
  val hostName: String,
  val endpoint: EndpointConfig,
  val token: String? = null,
  val secondaryToken: String? = null,
  val primaryAddress: Address,
  val secondaryAddress: Address,
  val secure: Boolean = false,
  val relays: List<Address>? = null,
  val fallback: Address? = null,
  val policy: Policy? = null,
  val tags: Set<Capability>? = null,
  val compressed: Boolean? = null,
  val version: String? = null,
  val headers: Map<String, String>? = null,
  val locale: String? = null,
  val debug: Boolean? = null,
)
