package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/** Named settings handed along with a join or a product description. */
@Serializable
data class Policy(val values: Map<String, String> = emptyMap())
