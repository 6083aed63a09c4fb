package com.jetbrains.rdserver.connection

/** Makes the host's connections; it knows the host's server name once the host is prepared on its port. */
class ConnectionFactory {
  companion object {
    /** `host:port` of the prepared host; null while no host is prepared. */
    @Volatile
    internal var hostServerName: String? = null

    fun getServerName(): String? = hostServerName
  }
}
