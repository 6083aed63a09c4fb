// Stand-in for the IDE platform's client id, written from this project's calls: the name of one
// connected client (the local user or a guest).
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")
  }
}
