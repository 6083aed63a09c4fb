package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** A named feature or module a client or product has; serialized as its bare name. */
@Serializable
@JvmInline
value class Capability(val name: String)
