package com.intellij.platform.split.connection.n

import com.intellij.platform.split.connection.n.W.A.f
import com.jetbrains.rd.util.reactive.Property

/** A wire on which a guest connects to the host: its state, which also tells what came over the wire. */
class l(trusted: Boolean, connection: f?) {
  private val state = State(Transport(trusted, connection))

  fun W(): State = state

  /** The wire's state: [q] until it is connected. */
  class State(private val transport: Transport) : Property<T>(q) {
    fun W(): Transport = transport
  }

  /** What came over the wire: whether it is a trusted one, and the connection established on it. */
  class Transport(private val trusted: Boolean, private val connection: f?) {
    fun C(): Boolean = trusted

    fun W(): f? = connection
  }
}
