// Stand-in for the IDE platform's local remote-development user settings, written from this project's calls:
// the name the user goes by in a session.
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  var userName: String = System.getProperty("user.name").orEmpty()
}
