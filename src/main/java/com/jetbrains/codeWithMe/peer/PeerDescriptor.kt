package com.jetbrains.codeWithMe.peer

/** What a client tells the host about itself when it connects: its product and build, and the user it signed in as. */
class PeerDescriptor(val productCode: String, val buildNumber: String, private val userSubject: String?) {
  fun getUserSubject(): String? = userSubject
}
