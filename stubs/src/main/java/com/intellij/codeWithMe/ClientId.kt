// Stand-in for the IDE platform's id of a connected client (the host itself or a guest), written from this project's calls.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")
  }
}
