package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.util.SystemInfoRt
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File
import java.io.IOException
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path

/**
 * A connector to an ssh agent of the frontend's own that holds only the keys added here: `ssh-agent` is started on
 * first use on a socket in a fresh folder (on Windows from the msys binaries in [agentDirectory]) and ends with the
 * process; `ssh-add` adds and clears its keys, asking a key's passphrase through [askPass].
 */
class IsolatedSshAgentConnector private constructor(private val askPass: AskPassSupport,
                                                    private val agentDirectory: () -> File) : Connector {
  /** What `ssh-add` is given to ask the user a key's passphrase: the environment of its ask-pass program. */
  fun interface AskPassSupport {
    fun environment(): Map<String, String>
  }

  private val socket: Path by lazy { startAgent() }

  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean = true

  /** Sends the request in [buffer] (length first) and leaves the agent's answer, without its length, in it. */
  override fun query(buffer: Buffer) {
    SocketChannel.open(UnixDomainSocketAddress.of(socket)).use { channel ->
      channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
      val length = ByteBuffer.allocate(4).also { readFully(channel, it) }.flip().int
      buffer.rewind()
      buffer.checkFreeSize(length)
      readFully(channel, ByteBuffer.wrap(buffer.buffer, 0, length))
    }
  }

  fun clearKeys() {
    runSshAdd("-D")
  }

  fun addSshKey(keyFile: File) {
    runSshAdd(keyFile.path)
  }

  private fun readFully(channel: SocketChannel, target: ByteBuffer) {
    while (target.hasRemaining()) {
      if (channel.read(target) < 0) throw IOException("The ssh agent closed the connection")
    }
  }

  private fun binary(name: String): String = if (SystemInfoRt.isWindows) File(agentDirectory(), "$name.exe").path else name

  private fun startAgent(): Path {
    val socket = Files.createTempDirectory("ssh-agent").resolve("agent.sock")
    val agent = ProcessBuilder(binary("ssh-agent"), "-D", "-a", socket.toString()).redirectErrorStream(true).start()
    Runtime.getRuntime().addShutdownHook(Thread { agent.destroy() })
    while (!Files.exists(socket)) {
      if (!agent.isAlive) throw IOException("ssh-agent ended: " + agent.inputStream.bufferedReader().readText())
      Thread.sleep(20)
    }
    return socket
  }

  private fun runSshAdd(argument: String) {
    val builder = ProcessBuilder(binary("ssh-add"), argument).redirectErrorStream(true)
    builder.environment().putAll(askPass.environment())
    builder.environment()["SSH_AUTH_SOCK"] = socket.toString()
    val process = builder.start()
    process.outputStream.close()
    val output = process.inputStream.bufferedReader().readText()
    if (process.waitFor() != 0) throw IOException("ssh-add $argument failed: $output")
  }

  companion object {
    fun createConnector(askPass: AskPassSupport, agentDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPass, agentDirectory)

    /**
     * The IDE's ask-pass: the platform's helper that shows ssh-add's passphrase question in the IDE is not here, so
     * ssh-add gets no ask-pass program and a key with a passphrase fails to load.
     */
    fun createIdeaAskPassSupport(): AskPassSupport = AskPassSupport { emptyMap() }
  }
}
