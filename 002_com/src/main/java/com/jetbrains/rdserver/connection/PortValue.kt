package com.jetbrains.rdserver.connection

@Suppress("unused")
data class PortValue(val port: Int) : SessionMode {
    override fun getKind(): Int {
        return port
    }

    override fun toString(): String {
        return "$port"
    }
}
