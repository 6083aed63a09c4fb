/*
 * Drives a client-side quiche QUIC connection to one peer on its own daemon thread and exposes it
 * through byte-array queues and an observable connection state. Socket callbacks queue datagrams
 * from the peer and post a token to wakeupQueue. The thread loop waits on that queue up to
 * quiche's timer, feeds the datagrams into quiche, and moves the state from ConnectingState to
 * Sentinel once the handshake completes. It then copies readable stream data into receivedQueue,
 * writes toSendQueue entries to stream 4 and sends every packet quiche produces. Closing, stream
 * end, failure or lifetime termination ends the loop, and the thread then frees the native
 * connection.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.core.Active
import com.intellij.platform.split.connection.core.Sentinel
import com.intellij.platform.split.connection.core.ConnectingState
import com.intellij.platform.split.connection.core.ConnectionState
import com.intellij.platform.split.connection.core.DisconnectedState
import com.intellij.platform.split.connection.core.ObservableProperty
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.Arrays
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

private val logger = logger<QuicClientStreamTransport>()

class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration,
) : QuicStreamTransport(
) {
  // The decoded prefix followed by the peer address starts every log message and is also used in
  // the thread name.
  override val name: String = "${decode(321514710 - 23539, 321514710 - 5251, INIT_KEY)}$peer"

  companion object {
    // Per-character masks used when unpacking the string table
    private val CHUNK_KEYS = intArrayOf(26, 49, 96, 53, 34, 85, 2)

    // Offset selected by the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      236, 35, 223, 105, 212, 191, 175, 224, 193, 80, 158, 139, 235, 70, 79, 202,
      112, 41, 29, 102, 231, 222, 240, 0, 84, 201, 78, 173, 74, 52, 86, 183,
      138, 149, 198, 237, 233, 85, 87, 99, 64, 195, 169, 167, 145, 48, 81, 121,
      135, 146, 180, 177, 9, 34, 153, 63, 83, 40, 252, 75, 171, 8, 189, 243,
      126, 204, 225, 165, 192, 59, 117, 164, 62, 17, 71, 128, 246, 255, 45, 168,
      152, 132, 72, 133, 238, 136, 130, 90, 122, 120, 58, 217, 30, 21, 163, 118,
      245, 32, 2, 37, 172, 103, 148, 248, 251, 156, 242, 190, 209, 18, 22, 77,
      43, 38, 174, 47, 187, 241, 144, 150, 219, 96, 127, 226, 56, 254, 232, 73,
      15, 68, 110, 5, 179, 25, 155, 66, 116, 44, 39, 205, 97, 26, 199, 42,
      28, 106, 101, 182, 244, 119, 31, 24, 16, 111, 93, 10, 207, 82, 170, 181,
      100, 220, 185, 125, 250, 186, 247, 65, 161, 67, 213, 151, 211, 27, 14, 162,
      221, 115, 55, 142, 215, 239, 159, 143, 178, 140, 61, 208, 50, 98, 69, 147,
      227, 6, 141, 229, 113, 194, 95, 60, 53, 228, 109, 20, 1, 88, 137, 3,
      206, 203, 19, 54, 188, 176, 92, 114, 154, 7, 160, 124, 49, 234, 216, 157,
      200, 11, 108, 23, 134, 76, 13, 89, 214, 218, 33, 36, 184, 94, 129, 104,
      131, 197, 210, 51, 166, 57, 107, 253, 230, 123, 4, 91, 249, 12, 196, 46,
    )

    /**
     * toInt keeps only the low 32 bits of each literal, and each group of decode calls uses its
     * own key.
     */
    private val INIT_KEY = 136047062568410L.toInt()
    private val CONNECT_KEY = 113966847325276L.toInt()
    private val LOOP_KEY = 56541201660270L.toInt()
    private val PEER_PACKET_KEY = 84922196121160L.toInt()
    private val OTHER_PACKET_KEY = 72456572122711L.toInt()
    private val TERMINATION_KEY = 103363305946352L.toInt()

    /**
     * Holds the masked table entries; decodedStrings caches the decoded form under the same index.
     */
    private val encryptedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(60)
      // The second call starts at the index returned by the first, so both packed blocks fill one
      // 60-slot table in order.
      val unpacked = unpackStrings("", 8, 85, strings, 0)
      unpackStrings("", 33, 62, strings, unpacked)
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(60)
    }

    // Splits length-prefixed chunks out of the packed data and stores them from index start on
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, into: Array<String?>, start: Int): Int {
      // The returned count is the next free index in into.
      var count = start
      var chunkLength = firstLength
      // Starting at -1 means the increment at the top of the loop puts the first chunk at index 0.
      // Later increments skip the length character that precedes each following chunk.
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the call's mask and one of seven rotating CHUNK_KEYS.
          chars[i] = (chars[i].code xor (mask xor CHUNK_KEYS[i % 7])).toChar()
        }
        into[count++] = String(chars).intern()
        position += chunkLength
        if (position >= data.length) {
          return count
        }
        // The character right after a chunk gives the next chunk's length; for example, after a
        // first chunk of 3 characters, data[3] holds the length and the next chunk starts at 4.
        chunkLength = data[position].code
      }
    }

    // Decodes a table entry once and caches the result
    private fun decode(index: Int, salt: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall within 0..59 or the table lookup
      // fails.
      val slot = (index xor key xor 0xffffdd3c.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // KEY_OFFSETS has 256 entries, so masking the first character to its low byte always gives
        // a valid index.
        val offset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = salt xor key
        // Subtracting the offset can go negative and is wrapped into 0..255; for example, a low
        // byte of 10 with offset 30 gives -20 + 256 = 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and mixes in the decoded character. Each
            // character therefore depends on all earlier ones at the same parity, so entries can
            // only be decoded from the start.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  private val connection: PointerByReference
  // Written by the QUIC thread and by the lifetime termination handler; all transitions are logged
  // by the listener set up in init.
  private val myConnectionState = ObservableProperty<ConnectionState>()
  // Filled on the socket callback thread and drained only by the QUIC thread, which keeps all
  // quiche calls on one thread.
  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()

  override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // Only the presence of an element matters; any token ends the loop's timed wait early.
  override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

  override val connected: ObservableProperty<ConnectionState> get() = myConnectionState

  // The native address structures are built once and reused for quiche_connect and for every
  // recv_info.
  private val localSockAddress: SockAddrI
  private val peerSockAddr: SockAddrI

  init {
    // Requires a socket that already has a local address; otherwise the !! throws during
    // construction.
    localSockAddress = localSocket.localAddress!!.getQuicheSockAddr()
    peerSockAddr = peer.getQuicheSockAddr()

    myConnectionState.adviseWithPrev(lifetime) { prev, curr ->
      logger.info(stateChangeMessage(prev.asNullable, curr))
    }

    // Only datagrams from the configured peer are queued. The wakeup makes the loop process them
    // at once instead of waiting out quiche's timer.
    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { datagramBytes ->
      if (logger.isTraceEnabled) {
        logger.trace(name + decode(-2102756010 - -3564, -2102756010 - -3295, PEER_PACKET_KEY) + peer.printToString() +
                     decode(-2102756010 - -3565, -2102756010 - -10287, PEER_PACKET_KEY) + datagramBytes.size)
      }
      socketReceivedDatagrams.add(peer to datagramBytes)
      wakeupQueue.add(true)
    }

    // Datagrams from any other address are only traced and then dropped.
    localSocket.adviseOnRemainingPackets(lifetime) { address, datagramBytes ->
      if (logger.isTraceEnabled) {
        logger.trace(name + decode(-473818050 - 12525, -473818050 - 17639, OTHER_PACKET_KEY) + address.printToString() +
                     decode(-473818050 - 12514, -473818050 - 22180, OTHER_PACKET_KEY) + datagramBytes.size)
      }
    }

    // This first token makes the thread's first wait return immediately, so the initial handshake
    // packets go out without delay.
    wakeupQueue.add(true)


    // The connection must exist before the thread starts, because the loop uses it from its first
    // pass.
    connection = quicConnection()

    if (logger.isTraceEnabled) {
      logger.trace(name + decode(321514710 - 23542, -321514710 - -131, INIT_KEY))
    }


    // As a daemon thread it does not keep the JVM alive.
    val quicThread = thread(
      name = decode(321514710 - 23541, -321514710 - -10976, INIT_KEY) + peer,
      priority = Thread.MAX_PRIORITY,
      isDaemon = true
    ) {
      quicThread()
    }

    // The loop checks the lifetime after each wait, so it stops within one wait (quiche's timeout
    // or at most one second). The state is set to DisconnectedState only after
    // ThreadUtil.gracefullyJoinThread returns.
    lifetime.onTermination {
      if (logger.isTraceEnabled) {
        logger.trace(name + decode(-622975710 - 17195, 622975710 + 14196, TERMINATION_KEY))
      }
      ThreadUtil.gracefullyJoinThread(quicThread)
      myConnectionState.replaceValue(DisconnectedState)
    }
  }

  private fun quicConnection(): PointerByReference {
    // A random 16-byte source connection ID.
    val scid = Random.nextBytes(16)

    val config = QuicheConfig()
    config.setCommonSensibleOptions(idleTimeout)
    // The two decoded values are passed to QuicheConfig.setSupportedProtocols.
    config.setSupportedProtocols(decode(109836660 + 45044, 109967730 - 64255, CONNECT_KEY),
                                 decode(109836660 + 45045, 109836660 + 44498, CONNECT_KEY))

    // The returned native connection is owned by the QUIC thread, which frees it in its finally
    // block.
    return Quiche.library.quiche_connect(hostName, scid, NativeSize(scid.size.toLong()),
                                         localSockAddress.quicheSockAddr, localSockAddress.nativeSize,
                                         peerSockAddr.quicheSockAddr, peerSockAddr.nativeSize, config.pointer)
  }


  private fun quicThread() {
    // Native memory reused as the backing store for quiche_send_info on every send call.
    val datagramMem = Memory(512)
    // A regular loop exit and a failure are reported with different messages
    var loopCompleted = false

    try {
      // Shared by stream reads and outgoing packets; both paths copy the needed bytes out before
      // the buffer is reused.
      val buffer = ByteBuffer.allocate(65536)
      // quiche writes the stream's fin flag into this single byte.
      val finBuffer = ByteBuffer.allocate(1)
      logger.info(name + decode(2042857020 - 57827, 2042857020 - 53302, LOOP_KEY))
      loop@ while (ObservableProperty.isOpen(myConnectionState)) {
        if (logger.isTraceEnabled) {
          logger.trace(name + decode(2042857020 - 57822, 2042857020 - 57563, LOOP_KEY) +
                       Quiche.library.quiche_conn_timeout_as_millis(connection) +
                       decode(2042857020 - 57821, -2042857020 - -37342, LOOP_KEY))
        }
        val timeout = Quiche.library.quiche_conn_timeout_as_nanos(connection)
        // No timer armed: wait up to a second
        val wait = if (timeout < 0L) 1000000000L else timeout
        wakeupQueue.poll(wait, TimeUnit.NANOSECONDS)

        // Checked after the wait so that lifetime termination is noticed even when no traffic
        // arrives.
        if (lifetime.isNotAlive || !ObservableProperty.isOpen(myConnectionState)) {
          logger.info(name + decode(2042857020 - 57824, -2042857020 - -47811, LOOP_KEY) + myConnectionState.value +
                      decode(2042857020 - 57823, -2042857020 - -40804, LOOP_KEY) + lifetime.isAlive)
          break@loop
        }

        /* Apply incoming datagrams */
        while (true) {
          // Drains every datagram queued so far; each one gets recv_info built from the same
          // native peer and local addresses.
          val (addr, datagram) = socketReceivedDatagrams.poll() ?: break
          if (logger.isTraceEnabled) {
            logger.trace(name + decode(2042857020 - 57850, -2042857020 - -53641, LOOP_KEY) + addr.printToString() +
                         decode(2042857020 - 57849, 2042857020 - 52713, LOOP_KEY) +
                         QuicheCommon.toNativeSize(datagram.size))
          }

          val quicheRecvInfo = quiche_recv_info(peerSockAddr.quicheSockAddr, peerSockAddr.nativeSize,
                                                localSockAddress.quicheSockAddr, localSockAddress.nativeSize)
          val res = Quiche.library.quiche_conn_recv(connection, ByteBuffer.wrap(datagram),
                                                    QuicheCommon.toNativeSize(datagram.size), quicheRecvInfo).toLong()
          QuicheCommon.assertQuicheError(decode(2042857020 - 57852, 2042857020 - 57403, LOOP_KEY), res)
        }

        // Called on every pass, not only when the wait actually timed out.
        Quiche.library.quiche_conn_on_timeout(connection)

        // The only ConnectingState to Sentinel transition, taken once quiche reports the handshake
        // complete.
        if (myConnectionState.value == ConnectingState) {
          val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
          if (logger.isTraceEnabled) {
            logger.trace(name + decode(2042857020 - 57851, -2042857020 - -51014, LOOP_KEY) + established)
          }
          if (established) {
            myConnectionState.set(Sentinel)
          }
        }

        // A close after the handshake ends the loop as a normal disconnect. A close while still
        // connecting is reported as Active carrying a QuicTimeoutException. In other states the
        // loop condition decides.
        if (QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_closed(connection))) {
          val state = myConnectionState.value
          if (state == Sentinel) {
            myConnectionState.set(DisconnectedState)
            break@loop
          }
          if (state == ConnectingState) {
            myConnectionState.set(Active(QuicTimeoutException(decode(2042857020 - 57846, -2042857020 - -64514, LOOP_KEY))))
            break@loop
          }
        }

        /* Read incoming stream data */
        if (ObservableProperty.isConnected(myConnectionState)) {
          // quiche allocates this iterator, and the finally block frees it even when a read check
          // throws.
          val streamIt = Quiche.library.quiche_conn_readable(connection)
          try {
            while (true) {
              val streamIdRef = LongByReference()
              if (!QuicheCommon.toBoolean(Quiche.library.quiche_stream_iter_next(streamIt, streamIdRef))) {
                break
              }
              // Each call reads at most 65536 bytes; the copy trims to readSize so later reuse of
              // buffer cannot change queued data.
              val readSize = Quiche.library.quiche_conn_stream_recv(connection, streamIdRef.value, buffer,
                                                                    QuicheCommon.toNativeSize(buffer.capacity()),
                                                                    finBuffer).toLong()
              QuicheCommon.assertQuicheError(decode(2042857020 - 57845, 2042857020 - 61571, LOOP_KEY), readSize)
              if (logger.isTraceEnabled) {
                logger.trace(name + decode(2042857020 - 57848, -2042857020 - -59426, LOOP_KEY) + streamIdRef.value +
                             " " + readSize + decode(2042857020 - 57847, -2042857020 - -50442, LOOP_KEY))
              }
              receivedQueue.add(Arrays.copyOf(buffer.array(), readSize.toInt()))

              // When the fin byte is set, the connection is closed as an application close with
              // error code 0 and no reason, and the state becomes DisconnectedState. The rest of
              // this pass still runs, so the send section can flush the close packets before the
              // loop condition stops it.
              if (!QuicheCommon.toBoolean(finBuffer.get(0))) {
                continue
              }
              // The peer finished the stream: close the connection
              logger.info(name + decode(2042857020 - 57842, -2042857020 - -63115, LOOP_KEY))
              val closeResult = Quiche.library.quiche_conn_close(connection, QuicheCommon.toByte(true), 0L,
                                                                 Pointer.NULL, QuicheCommon.toNativeSize(0))
              // A failed close is only logged; the state still changes to DisconnectedState.
              if (closeResult < 0) {
                logger.warn(decode(2042857020 - 57841, 2042857020 - 60982, LOOP_KEY) +
                            QuicheCommon.getQuicheErrorName(closeResult))
              }
              myConnectionState.set(DisconnectedState)
              break
            }
          }
          finally {
            Quiche.library.quiche_stream_iter_free(streamIt)
          }
        }

        // Outgoing stream data is written only after the handshake or during early data.
        val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
        val inEarlyData = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_in_early_data(connection))
        if (logger.isTraceEnabled) {
          logger.trace(name + decode(2042857020 - 57844, 2042857020 - 52726, LOOP_KEY) + established +
                       decode(2042857020 - 57843, -2042857020 - -48237, LOOP_KEY) + inEarlyData)
        }

        /* Write queued outgoing data to the stream */
        if (established || inEarlyData) {
          while (true) {
            val toWrite = toSendQueue.poll() ?: break
            // All data goes to stream 4 without fin.
            val written = Quiche.library.quiche_conn_stream_send(connection, 4L, toWrite,
                                                                 QuicheCommon.toNativeSize(toWrite.size),
                                                                 QuicheCommon.toByte(false)).toLong()
            // Done means quiche accepted nothing. The entry goes back to the front of the queue,
            // and that helper also posts a wakeup, so the next wait returns at once.
            if (QuicheCommon.isQuicheErrDone(written)) {
              if (logger.isTraceEnabled) {
                logger.trace(decode(2042857020 - 57838, 2042857020 - 53242, LOOP_KEY) + toWrite.size)
              }
              addToSendQueue(toWrite)
              break
            }
            QuicheCommon.assertQuicheError(decode(2042857020 - 57837, -2042725950 + -65398, LOOP_KEY), written)
            // Throws into the outer catch, which sets the state to Active with this exception.
            if (written > toWrite.size) {
              throw IOException(decode(2042857020 - 57840, -2042725950 + -64003, LOOP_KEY) + written +
                                decode(2042857020 - 57839, -2042857020 - -39918, LOOP_KEY) + toWrite.size)
            }
            // For example, with 1000 bytes to write and 600 written, bytes 600..999 (400 bytes) go
            // back to the front and are taken again on the next iteration. A write of 0 ends the
            // loop instead.
            if (written < toWrite.size) {
              if (logger.isTraceEnabled) {
                logger.trace(name + decode(2042857020 - 57802, 2042857020 - 47331, LOOP_KEY) + written +
                             decode(2042857020 - 57801, -2042857020 - -53168, LOOP_KEY) + toWrite.size)
              }
              // Put the unsent rest back in front of the queue
              addToSendQueue(toWrite.copyOfRange(written.toInt(), toWrite.size))
              if (written == 0L) {
                break
              }
            }
          }
        }

        /* Send any available datagrams */
        while (true) {
          // quiche writes each packet from the start of the buffer, using its full capacity.
          buffer.rewind()
          if (logger.isTraceEnabled) {
            logger.trace(name + decode(2042857020 - 57804, 2042857020 - 39900, LOOP_KEY) + buffer.capacity() +
                         decode(2042857020 - 57803, 2042857020 - 39863, LOOP_KEY) + buffer.printToString())
          }
          val send = Quiche.library.quiche_conn_send(connection, buffer, QuicheCommon.toNativeSize(buffer.capacity()),
                                                     quiche_send_info(datagramMem)).toLong()
          if (logger.isTraceEnabled) {
            logger.trace(name + decode(2042857020 - 57798, -2042857020 - -59075, LOOP_KEY) + send +
                         decode(2042857020 - 57797, 2042857020 - 37620, LOOP_KEY))
          }
          // This inner loop ends only through Done or an exception, so once no packet is left it
          // returns to the wait.
          if (QuicheCommon.isQuicheErrDone(send)) {
            continue@loop
          }
          QuicheCommon.assertQuicheError(decode(2042857020 - 57800, 2042857020 - 60205, LOOP_KEY), send)
          if (logger.isTraceEnabled) {
            logger.trace(name + decode(2042857020 - 57799, 2042857020 - 41187, LOOP_KEY) + send +
                         decode(2042857020 - 57794, -2042857020 - -37968, LOOP_KEY))
          }
          try {
            if (logger.isTraceEnabled) {
              logger.trace(name + decode(2042857020 - 57793, 2042857020 - 40571, LOOP_KEY) + send +
                           decode(2042857020 - 57796, 2042857020 - 63677, LOOP_KEY) +
                           localSocket.localAddress.printToString() +
                           decode(2042857020 - 57795, -2042857020 - -48463, LOOP_KEY) + peer.printToString())
            }
            // Sends exactly the packet's length. A socket IOException is only logged, and the loop
            // moves on to the next packet.
            localSocket.send(Arrays.copyOf(buffer.array(), send.toInt()), peer)
          }
          catch (e: IOException) {
            logger.warn(name + decode(2042857020 - 57792, 2042857020 - 39030, LOOP_KEY) + e.message, e)
          }
        }
      }
      // Set only when the loop ends through its condition or a break, which selects the completion
      // message in finally.
      loopCompleted = true
    }
    catch (e: InterruptedException) {
      // An interrupt during the wait is logged and leaves the connection state as it was.
      logger.info(name + decode(2042857020 - 57818, 2042857020 - 51267, LOOP_KEY))
    }
    catch (e: Throwable) {
      logger.warn(name + decode(2042857020 - 57820, 2042857020 - 62898, LOOP_KEY) + e.message, e)
      // Any other failure ends the loop and publishes the exception through Active.
      myConnectionState.set(Active(e))
    }
    finally {
      // Runs on every exit path. The connection must not be used after this, and only this thread
      // uses it once init has finished.
      Quiche.library.quiche_conn_free(connection)
      datagramMem.clear()
      val completion = if (loopCompleted) decode(2042857020 - 57791, -2042857020 - -46767, LOOP_KEY)
      else decode(2042857020 - 57817, 2042857020 - 55589, LOOP_KEY)
      logger.info(name + completion)
    }
  }


  private fun addToSendQueue(arr: ByteArray) {
    // Putting bytes back at the front keeps them ahead of later entries, so the stream keeps its
    // byte order. The wakeup makes the loop try again without waiting for quiche's timer.
    toSendQueue.addFirst(arr)
    wakeupQueue.add(true)
  }
}
