package com.jetbrains.rdserver.sshAgentProxy

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

/** The local end that ssh tools reach as their agent (a socket or a pipe named by [key]): one requester at a time. */
interface SshAgentIpc {
  val key: String

  fun open()

  fun isOpen(): Boolean

  /** Waits for the next requester; throws a ClosedChannelException once the end is closed. */
  fun accept(): Streams

  /** A description of the process served now, when the system tells it. */
  fun getRequesterProcessInfo(): String?

  fun close()

  /** Removes what [open] left on disk. */
  fun cleanup()

  /** One requester's connection. */
  interface Streams : Closeable {
    val inputStream: InputStream
    val outputStream: OutputStream
  }
}

/** Makes the local agent ends of one kind, each named by a key. */
interface SshAgentIpcFactory {
  fun exists(key: String): Boolean

  fun generateKey(): String

  fun create(key: String): SshAgentIpc
}
