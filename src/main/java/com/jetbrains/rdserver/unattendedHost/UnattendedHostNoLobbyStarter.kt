/*
 * A starter subclass whose only change is that it reports its legacy command name from a private
 * companion constant.
 */
package com.jetbrains.rdserver.unattendedHost

class UnattendedHostNoLobbyStarter : UnattendedHostStarter() {
    override val legacyCommandName: String = commandName
    
    companion object {
        private val commandName: String =
            ""
    }
}
