package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/** A place to reach or download from, given as a URL (relays, primary/secondary addresses, downloads). */
@Serializable
data class Address(val url: String)
