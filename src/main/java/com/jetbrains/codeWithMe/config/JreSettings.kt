package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/** Options the client's runtime is started with. */
@Serializable
data class JreSettings(val options: List<String> = emptyList())
