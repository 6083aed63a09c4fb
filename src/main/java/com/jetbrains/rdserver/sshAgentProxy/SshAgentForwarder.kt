/*
 * Runs a background daemon thread that opens a local SSH agent endpoint (a Unix domain socket or a
 * Windows named pipe, chosen by platform) and serves clients one connection at a time. It reads
 * length-prefixed agent messages, answers identity and sign requests by delegating to the remote
 * agent connection, and answers other commands with a failure byte or an empty reply. start()
 * launches the thread and, unless headless, suspends until the endpoint is open or has failed.
 * Lifetime termination closes the endpoint, which makes the blocked accept throw
 * ClosedChannelException and ends the loop; the thread's finally block then closes and cleans up
 * the endpoint.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SshKeyIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread

/**
 * Each instance owns one endpoint and one thread; a Java Thread cannot be started twice, so a
 * forwarder that has stopped cannot be restarted.
 */
class SshAgentForwarder(
  val lifetime: Lifetime,
  private val sshRemoteAgentProxy: SshAgentConnection,
  private val ipcKeyToReuse: String?,
) {
  init {
    // Closing from the lifetime's thread is what unblocks the accept loop; if the endpoint was
    // never touched, close() first creates it through the lazy delegate.
    lifetime.onTermination { runCatching { close() }.getOrLogException(logger) }
  }

  /**
   * Created unstarted and as a daemon so it does not keep the JVM alive; anything escaping
   * startForwarding, including from its finally block, is logged here.
   */
  private val forwardingThread: Thread = thread(start = false, isDaemon = true, name = decryptString(-1334971762, -1334996059, 32052005934668L.toInt())) {
    try {
      startForwarding()
    }
    catch (e: Throwable) {
      logger.error(decryptString(1046620999, -1046635350, 9063427624856L.toInt()), e)
    }
  }

  /**
   * Reading this property forces the lazy endpoint to be created.
   */
  @get:TestOnly
  val sshAgentIpc: SshAgentIpc
    get() = agentIpc

  /**
   * In headless mode a fresh key is always generated; otherwise the supplied key is reused only
   * when the factory reports no existing endpoint for it, and any other case falls through to
   * generateKey().
   */
  private fun computeIpcKey(): String {
    val key = if (SshAgentIpcService.isHeadless()) {
      null
    }
    else {
      if (ipcKeyToReuse != null) {
        ipcKeyToReuse.takeIf { it -> !ipcFactory.exists(ipcKeyToReuse) }
      }
      else {
        null
      }
    }
    val ipcKey = key ?: ipcFactory.generateKey()
    return ipcKey
  }

  /**
   * Computed once on first access, and the endpoint is created with this same key.
   */
  val ipcKey: String by lazy {
    computeIpcKey()
  }

  private val agentIpc by lazy {
    ipcFactory.create(ipcKey)
  }
  /**
   * Completed once when open() succeeds, or exceptionally when forwarding fails; start() waits on
   * it, and later completions have no effect.
   */
  private val agentStarted = CompletableDeferred<Unit>()

  private fun startForwarding() {
    // Read once per run: when disabled the loop condition is false from the start, so the endpoint
    // is opened and immediately closed and cleaned up.
    val forwardingEnabled = SshAgentIpcService.isForwardingEnabled()
    var stoppedNormally = false
    try {
      agentIpc.open()
      agentStarted.complete(Unit)

      logger.info(decryptString(274340290, 274353930, 93480237563137L.toInt()))
      // Connections are handled serially, so a second client waits until the current one
      // disconnects.
      while (lifetime.isAlive && forwardingEnabled && agentIpc.isOpen()) {
        try {
          agentIpc.accept().use { streams ->
            logger.info(decryptString(274340293, -274339406, 93480237563137L.toInt()))
            try {
              // ClosedChannelException is rethrown so it reaches the outer catch and ends the
              // loop; any other failure ends only this connection and the loop accepts the next
              // one.
              processAcceptedIPC(streams)
            }
            catch (e: ClosedChannelException) {
              throw e
            }
            catch (e: Throwable) {
              logger.error(decryptString(274340292, -274336132, 93480237563137L.toInt()), e)
            }
          }
        }
        catch (e: ClosedChannelException) {
          logger.info(decryptString(274340295, 274346253, 93480237563137L.toInt()) +
                      agentIpc.key +
                      decryptString(274340294, -274350492, 93480237563137L.toInt()) +
                      e.message)
          // A closed endpoint counts as a normal stop: after the break, stoppedNormally becomes
          // true.
          break
        }
      }
      stoppedNormally = true
    }
    catch (e: IOException) {
      // Completing exceptionally lets a waiting start() rethrow the error instead of suspending
      // forever.
      agentStarted.completeExceptionally(e)
      logger.error(decryptString(274340298, -274357902, 93480237563137L.toInt()), e)
    }
    catch (e: Throwable) {
      agentStarted.completeExceptionally(e)
      logger.error(decryptString(274340302, -274356175, 93480237563137L.toInt()), e)
    }
    finally {
      // a normal stop and a failed one log with separate messages
      try {
        // Close and cleanup each sit in their own try, so cleanup still runs when close fails.
        agentIpc.close()
      }
      catch (e: IOException) {
        logger.error(if (stoppedNormally) decryptString(274340297, 274353423, 93480237563137L.toInt())
                     else decryptString(274340301, -274342579, 93480237563137L.toInt()), e)
      }
      logger.trace((if (stoppedNormally) decryptString(274340296, -274345191, 93480237563137L.toInt())
                    else decryptString(274340300, -274350357, 93480237563137L.toInt())) + agentIpc.key)
      try {
        agentIpc.cleanup()
      }
      catch (e: Throwable) {
        logger.warn((if (stoppedNormally) decryptString(274340299, -274338427, 93480237563137L.toInt())
                     else decryptString(274340303, 274342038, 93480237563137L.toInt())) + e.message)
      }
    }
  }

  /**
   * Frames are a 4-byte big-endian length followed by that many bytes; the loop runs until the
   * client disconnects (EOFException). ClosedChannelException is rethrown to stop forwarding, and
   * other errors end only this connection.
   */
  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    val forwardingEnabled = SshAgentIpcService.isForwardingEnabled()
    DataInputStream(streams.inputStream).use { incomingStream ->
      DataOutputStream(streams.outputStream).use { dataOutputStream ->
        try {
          while (true) {
            // readInt throws EOFException when the stream ends before four bytes, which is the
            // normal end of a client session.
            val length = incomingStream.readInt()
            if (logger.isTraceEnabled) {
              if (forwardingEnabled) {
                logger.trace(decryptString(2071521942, -2071523414, 39434166242886L.toInt()) + length)
              }
            }
            // A negative length makes readNBytes throw, which the Throwable catch logs; a
            // truncated frame yields a shorter array, and reading past it raises EOFException,
            // which ends the connection.
            val bytes = incomingStream.readNBytes(length)
            // Each frame is parsed from its own in-memory stream, so a handler cannot read into
            // the next frame.
            DataInputStream(bytes.inputStream()).use { incomingMessageStream ->
              processIncomingMessage(incomingMessageStream, dataOutputStream)
            }
          }
        }
        catch (e: EOFException) {
          logger.info(decryptString(2071521943, 2071517225, 39434166242886L.toInt()))
        }
        catch (e: ClosedChannelException) {
          logger.info(decryptString(2071521940, -2071527119, 39434166242886L.toInt()))
          throw e
        }
        catch (e: Throwable) {
          logger.error(decryptString(2071521941, 2071501427, 39434166242886L.toInt()), e)
        }
      }
    }
  }

  /**
   * The reply is built in a buffer first so its length can be written ahead of it; the first byte
   * of the frame is the command.
   */
  private fun processIncomingMessage(incomingMessageStream: DataInputStream, dataOutputStream: DataOutputStream) {
    val forwardingEnabled = SshAgentIpcService.isForwardingEnabled()
    val command = incomingMessageStream.readByte()

    val byteArrayOutputStream = ByteArrayOutputStream()
    val data = DataOutputStream(byteArrayOutputStream)

    if (forwardingEnabled) {
      when (command) {
        SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value -> {
          logger.trace { decryptString(39259136, 39281238, 92474980133076L.toInt()) }
          // readUTF expects a 2-byte length and modified UTF-8; the extension is never served and
          // always gets a failure byte.
          val extensionLiteral = incomingMessageStream.readUTF()
          logger.trace { decryptString(39259137, 39272719, 92474980133076L.toInt()) + extensionLiteral }
          data.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
        }
        SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value -> {
          logger.trace { decryptString(39259138, 39260496, 92474980133076L.toInt()) }
          // A failing remote lookup becomes an empty list, so the client receives an answer with
          // zero identities instead of losing the connection.
          val identities = try {
            sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(agentIpc.getRequesterProcessInfo()))
          }
          catch (e: Throwable) {
            logger.warn(decryptString(39259139, 39265432, 92474980133076L.toInt()), e)
            emptyList<SshKeyIdentity>()
          }
          logger.trace { decryptString(39259148, 39268280, 92474980133076L.toInt()) }
          data.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value.toInt())

          // Reply layout: answer byte, identity count, then each key and comment as
          // length-prefixed bytes; for one identity with a 51-byte key and a 7-byte comment the
          // content is 1+4+4+51+4+7 = 71 bytes, sent as a 75-byte frame.
          val n = identities.size
          data.writeInt(n)
          for ((publicKey, comment) in identities) {
            data.writeInt(publicKey.size)
            data.write(publicKey)
            data.writeInt(comment.size)
            data.write(comment)
          }
        }
        SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value -> {
          logger.trace { decryptString(39259149, -39279134, 92474980133076L.toInt()) }
          // Request layout: length-prefixed key blob, length-prefixed data, then a 32-bit flags
          // word.
          val publicKeySize = incomingMessageStream.readInt()
          val publicKey = incomingMessageStream.readNBytes(publicKeySize)

          val dataSize = incomingMessageStream.readInt()
          val dataBytes = incomingMessageStream.readNBytes(dataSize)

          val flags = incomingMessageStream.readInt()

          // Exceptions from sign are not caught here; they propagate to processAcceptedIPC, which
          // logs them and ends the connection without sending a reply. flags.toUInt() keeps the
          // bit pattern, so -1 becomes 4294967295.
          val result = sshRemoteAgentProxy.sign(
            SignRequestArg(
              publicKey,
              dataBytes,
              flags.toUInt(),
              agentIpc.getRequesterProcessInfo(),
              null,
            )
          )
          logger.trace { decryptString(39259150, -39278097, 92474980133076L.toInt()) }
          when (result) {
            is SuccessSignRequestResult -> {
              logger.trace { decryptString(39259151, 39277799, 92474980133076L.toInt()) }
              data.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value.toInt())
              data.writeInt(result.signature.size)
              data.write(result.signature)
            }
            is FailureSignRequestResult -> {
              logger.trace { decryptString(39259144, 39278779, 92474980133076L.toInt()) }
              data.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
            }
          }
        }
        else -> logger.trace { decryptString(39259145, -39281263, 92474980133076L.toInt()) + command }
      }
    }
    else {
      // only traces the command
      logger.trace(decryptString(39259145, -39281263, 92474980133076L.toInt()) + command)
    }

    // Every handled message gets exactly one reply frame, even when the content is empty.
    val content = byteArrayOutputStream.toByteArray()
    dataOutputStream.writeInt(content.size)
    dataOutputStream.write(content)
  }

  /**
   * require throws IllegalArgumentException while the thread is running; in headless mode this
   * returns without waiting for the endpoint to open.
   */
  suspend fun start() {
    val headless = SshAgentIpcService.isHeadless()
    require(!forwardingThread.isAlive) { decryptString(1769607604, 1769616549, 98532614370666L.toInt()) }
    forwardingThread.start()
    if (!headless) {
      agentStarted.await()
    }
  }

  fun waitFor(timeoutMs: Long) {
    // Follows Thread.join: a timeout of 0 waits indefinitely.
    forwardingThread.join(timeoutMs)
  }

  fun isAlive() = forwardingThread.isAlive

  @Throws(IOException::class)
  fun close() {
    // Closing the endpoint makes a pending accept fail with ClosedChannelException, which the
    // forwarding loop treats as a normal stop.
    agentIpc.close()
  }

  companion object {
    private val encodedStrings: Array<String?> = unpackStrings()

    /**
     * Cache of 34 entries, filled on first lookup of each index.
     */
    private val decodedStrings = Array<String?>(34) { null }

    private val keyTable = intArrayOf(89, 225, 233, 214, 169, 133, 135, 26, 202, 34, 198, 217, 57, 107, 18, 132, 94, 152, 111, 35, 10, 8, 50, 193, 212, 119, 189, 4, 17, 5, 226, 157, 237, 164, 200, 211, 173, 21, 121, 191, 171, 76, 144, 158, 249, 95, 168, 174, 27, 125, 45, 116, 73, 153, 42, 170, 2, 82, 190, 192, 215, 187, 70, 115, 108, 68, 28, 83, 19, 23, 216, 151, 93, 97, 104, 106, 77, 227, 6, 223, 0, 246, 41, 243, 148, 88, 236, 102, 241, 245, 250, 32, 14, 103, 51, 255, 24, 129, 155, 105, 238, 29, 123, 139, 86, 218, 188, 179, 204, 141, 154, 31, 11, 33, 203, 72, 143, 25, 71, 109, 219, 205, 232, 181, 162, 147, 30, 67, 128, 112, 222, 210, 131, 197, 235, 165, 98, 75, 37, 81, 242, 244, 146, 166, 49, 46, 145, 7, 130, 196, 206, 56, 240, 142, 172, 16, 247, 150, 69, 63, 15, 74, 80, 124, 127, 230, 184, 13, 122, 177, 100, 252, 178, 3, 253, 114, 38, 194, 183, 59, 91, 64, 79, 163, 87, 85, 175, 201, 180, 220, 110, 53, 231, 159, 140, 208, 65, 55, 44, 221, 90, 54, 62, 20, 161, 182, 78, 60, 92, 134, 36, 58, 1, 137, 138, 101, 224, 186, 251, 176, 156, 40, 61, 185, 66, 239, 229, 136, 39, 117, 149, 126, 52, 254, 9, 47, 113, 234, 207, 160, 22, 99, 213, 199, 209, 167, 43, 48, 195, 96, 248, 84, 228, 120, 12, 118)

    private val logger = Logger.getInstance(SshAgentForwarder::class.java)
    /**
     * Chosen at class initialization; on a platform that is neither Unix nor Windows, error()
     * throws there and the class cannot be initialized.
     */
    val ipcFactory: SshAgentIpcFactory = when {
      SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
      SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
      else -> error(decryptString(-1114110136, -1114107482, 6269538165673L.toInt()))
    }

    // Splits the packed data into chunks, each preceded by its length, and unmasks every chunk
    private fun unpackStrings(): Array<String?> {
      // Chunks are stored in the order they are read, across both sources, so a chunk's position
      // in the output is its index in the table.
      val table = arrayOfNulls<String>(34)
      var count = 0
      for ((packed, firstLength, key) in listOf(Triple("", 8, 23), Triple("", 16, 42))) {
        var start = 0
        var length = firstLength
        while (true) {
          val chars = packed.substring(start, start + length).toCharArray()
          for (i in chars.indices) {
            // The mask repeats every seven characters and is combined with the source key:
            // position 9 uses 9 % 7 = 2, giving mask 39, and with key 23 the character is XORed
            // with 23 xor 39 = 48.
            val mask = when (i % 7) {
              0 -> 122
              1 -> 127
              2 -> 39
              3 -> 90
              4 -> 103
              5 -> 41
              else -> 7
            }
            chars[i] = (chars[i].code xor (key xor mask)).toChar()
          }
          table[count++] = String(chars).intern()
          start += length
          if (start >= packed.length) break
          // After the first chunk, each chunk's length is the code of the single character that
          // precedes it.
          length = packed[start].code
          start++
        }
      }
      return table
    }

    private fun decryptString(x: Int, y: Int, id: Int): String {
      // Only the low 16 bits of x xor id xor 0x64c0 form the table index, and the decoded result
      // is cached under that index.
      val index = (x xor id xor 0x64c0) and 0xffff
      if (decodedStrings[index] == null) {
        val encodedChars = encodedStrings[index]!!.toCharArray()
        // The first encoded character selects the keyTable entry, which is subtracted modulo 256
        // from the two seed bytes taken from y xor id.
        val keyByte = keyTable[encodedChars[0].code and 0xff]
        var remKey = ((y xor id) and 0xff) - keyByte
        // The subtraction wraps into 0..255: a low byte of 10 with a table entry of 200 gives
        // -190, which becomes 66.
        if (remKey < 0) remKey += 256
        var remLen = (((y xor id) and 0xffff) ushr 8) - keyByte
        if (remLen < 0) remLen += 256
        for (i in encodedChars.indices) {
          val c = encodedChars[i]
          // Even and odd positions use separate running keys; each key is rotated right by three
          // bits within a byte and mixed with the character just decoded, so 0x01 becomes 0x20
          // before that XOR.
          if (i % 2 == 0) {
            encodedChars[i] = (c.code xor remKey).toChar()
            remKey = (((remKey ushr 3) or (remKey shl 5)) xor encodedChars[i].code) and 0xff
          } else {
            encodedChars[i] = (c.code xor remLen).toChar()
            remLen = (((remLen ushr 3) or (remLen shl 5)) xor encodedChars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(encodedChars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
