package com.jetbrains.rdserver.unattendedHost

/** An unattended host starter known by a command name of its own, used when plugin.xml gives it none. */
abstract class UnattendedHostStarter : UnattendedHostUniversalStarter() {
  abstract val legacyCommandName: String

  override fun getCommandName(): String = legacyCommandName
}
