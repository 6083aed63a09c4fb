package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Serializable endpoint settings: a required name plus optional description, URL, host, token and path.
 */
@Serializable
data class EndpointConfig(
  val name: String,

  val description: String? = null,

  val url: String? = null,

  val host: String? = null,

  val token: String? = null,

  val path: String? = null,
) {

  companion object}
