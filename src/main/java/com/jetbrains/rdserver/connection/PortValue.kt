/*
 * Session mode whose kind equals its port; toString prints just the number.
 */
package com.jetbrains.rdserver.connection

@Suppress("unused")
data class PortValue(val port: Int) : SessionMode {
    override val kind: Int
        get() = port

    override fun toString(): String {
        return "$port"
    }
}
