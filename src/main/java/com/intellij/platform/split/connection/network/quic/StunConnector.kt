/*
 * Finds the public mapped address of a local datagram socket by sending STUN binding requests to
 * one or more servers and reading their replies. maintainStunServerConnection starts a daemon
 * thread for each server. The thread registers a reply handler through addStunPacketsHandler, then
 * resends one encoded request until its lifetime ends; the handler completes a future, and only
 * the first address takes effect. getStunnedAddress runs one such connection per server under a
 * nested lifetime and races them into one future, waiting with a timeout. It terminates that
 * lifetime on exit, which stops every sender. Log and thread-name text comes from decodeString,
 * which reads tables filled when the object is initialized.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread

object StunConnector {
    private val logger = Logger.getInstance(javaClass)

    /**
     * Pings the STUN server from [socket] every [pingDelay] on a daemon thread until [lifetime] ends.
     * The returned future completes with the first mapped address received from the server.
     */
    fun maintainStunServerConnection(
        lifetime: Lifetime,
        socket: IDatagramSocketWrapper,
        stunTurnUrl: StunTurnUrl,
        pingDelay: Duration = Duration.ofSeconds(1),
    ): CompletableFuture<InetSocketAddress> {
        // decodeString mixes this seed into every id and key, so the ids in this method select
        // their entries only together with this seed.
        val seed = 17739169071994L.toInt()
        val result = CompletableFuture<InetSocketAddress>()
        // The name ends with the socket's local address, and the stop and failure logs below begin
        // with it.
        val threadName = decodeString(954150358, -954152886, seed) + socket.localAddress
        val thread = thread(isDaemon = true, name = threadName) {
            val threadSeed = 101376365148364L.toInt()
            try {
                logger.info(decodeString(-2042915217, 2042919027, threadSeed) + stunTurnUrl)
                // The host is resolved on the sender thread. An unknown host throws into the fatal
                // catch below, so this server's future is never completed.
                val serverAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)

                if (lifetime.isNotAlive) {
                    // If our lifetime was already terminated - don't start the connection at all.
                    logger.debug(threadName + decodeString(-2042915224, -2042903802, threadSeed))
                    return@thread
                }

                // The handler is registered before the first send, so it is already in place for
                // any reply. Repeated calls to complete after the first address are ignored.
                addStunPacketsHandler(lifetime, socket, stunTurnUrl) {
                    result.complete(it)
                }

                // The request is built and encoded once with the shared stunStack, then sent
                // unchanged on every iteration.
                val request =
                    TurnRequestCreator.create(decodeString(-2042915223, -2042899541, threadSeed)) {
                        val bindingRequest = MessageFactory.createBindingRequest()
                        bindingRequest.putAttribute(AttributeFactory.createChangeRequestAttribute())
                        bindingRequest
                    }.encode(stunStack)
                // Thread.interrupted() also clears the interrupt flag. An interrupt that arrives
                // during the sleep throws InterruptedException instead.
                while (lifetime.isAlive && !Thread.interrupted()) {
                    if (logger.isTraceEnabled) {
                        logger.trace(
                            decodeString(-2042915222, 2042912333, threadSeed) + stunTurnUrl.protocol.name +
                                    decodeString(-2042915221, 2042917981, threadSeed) + socket.localAddress +
                                    decodeString(-2042915212, -2042899463, threadSeed) + serverAddress
                        )
                    }
                    // A failed send is only logged at debug level and the loop keeps pinging, so
                    // one network error does not end the connection.
                    try {
                        socket.send(request!!, serverAddress)
                    } catch (t: Throwable) {
                        logger.debug(decodeString(-2042915211, 2042915651, threadSeed) + stunTurnUrl.protocol.name +
                                decodeString(-2042915210, 2042888554, threadSeed) + socket.localAddress +
                                decodeString(-2042915209, 2042898691, threadSeed) + serverAddress +
                                decodeString(-2042915216, -2042909988, threadSeed) + t.message, t)
                    }
                    Thread.sleep(pingDelay.toMillis())
                }
            } catch (e: InterruptedException) {
                if (logger.isTraceEnabled) {
                    logger.trace(threadName + decodeString(-2042915215, 2042917978, threadSeed))
                }
            } catch (fatal: Throwable) {
                logger.error(threadName + decodeString(-2042915214, -2042908599, threadSeed) + fatal.message, fatal)
            }
        }
        // The loop also checks isAlive, so after termination the thread leaves at its next check,
        // once the current sleep has finished.
        lifetime.onTermination {
            ThreadUtil.gracefullyJoinThread(thread)
        }
        return result
    }

    /**
     * Starts [maintainStunServerConnection] for every server in [servers] on [socket] and returns the first
     * mapped address, or null when all of them fail or [timeout] passes.
     */
    suspend fun getStunnedAddress(lifetime: Lifetime, servers: List<StunTurnUrl>, socket: IDatagramSocketWrapper, timeout: Duration = Duration.ofSeconds(4)): InetSocketAddress? {
        val seed = 134205989350693L.toInt()
        // startTime is used only to log how many milliseconds the winning server took to answer.
        val startTime = System.currentTimeMillis()

        // All sender threads and packet handlers hang off this nested lifetime. Ending it in
        // finally stops them on success, timeout or exception, while the caller's lifetime stays
        // alive.
        val nestedLifetime = lifetime.createNested()
        try {
            // This future is shared by every server; whichever completes it first decides the
            // result.
            val firstResponded = CompletableFuture<InetSocketAddress?>()

            val connections = mutableListOf<CompletableFuture<*>>()
            for (stunServer in servers) {
                logger.debug { decodeString(1146241931, -1146236186, seed) + stunServer }
                val connectedFuture = StunConnector.maintainStunServerConnection(nestedLifetime.lifetime, socket, stunServer)
                // A failed connection is only logged. A successful one records its address and
                // elapsed time and offers it to firstResponded.
                connections += connectedFuture.whenComplete { address, throwable ->
                    val completionSeed = 14624232319540L.toInt()
                    if (logger.isTraceEnabled) {
                        logger.trace(decodeString(-131332987, -131331480, completionSeed) + address)
                    }
                    if (throwable != null) {
                        logger.error(decodeString(-131332986, -131311386, completionSeed) + stunServer, throwable)
                        return@whenComplete
                    }

                    val now = System.currentTimeMillis()
                    logger.info(decodeString(-131332985, -131321829, completionSeed) + address +
                            decodeString(-131332992, -131304196, completionSeed) + stunServer +
                            decodeString(-131332991, -131301765, completionSeed) + (now - startTime) +
                            decodeString(-131332990, -131320096, completionSeed))
                    firstResponded.complete(address)
                }
            }

            // allOf completes only after every connection future has completed, and completes with
            // an error if any of them failed. In that case null is offered, which ends the wait
            // unless an address already won. With an empty server list, allOf is already complete
            // without error, so nothing is offered and the wait runs the full timeout.
            CompletableFuture.allOf(*connections.toTypedArray()).whenComplete { _, throwable ->
                if (throwable != null) {
                    firstResponded.complete(null)
                }
            }

            val socketAddress = try {
                // The block given to withTimeout receives firstResponded. If it does not finish
                // within timeout, withTimeout throws TimeoutCancellationException, which is mapped
                // to null here.
                withTimeout(timeout, StunConnectorGetStunnedAddressStunnedAddressClosure2x1(firstResponded))
            } catch (e: TimeoutCancellationException) {
                logger.info(decodeString(1146241930, -1146232299, seed) + Formats.formatDuration(timeout))
                null
            }

            // A null here covers both a timeout and the failure path above.
            if (socketAddress == null) {
                logger.info(decodeString(1146241925, 1146250540, seed) + servers)
            }
            return socketAddress
        } finally {
            nestedLifetime.terminate()
        }
    }

    /**
     * A single StunStack is shared by every connection and is used in this object only to encode
     * requests.
     */
    private val stunStack: StunStack = StunStack()

    private fun addStunPacketsHandler(lifetime: Lifetime, socketWrapper: IDatagramSocketWrapper, stunTurnUrl: StunTurnUrl, handler: (InetSocketAddress) -> Unit) {
        // This flag is local to one registration and is captured by the handler. It logs the first
        // mapped address at info level and later ones at trace level.
        var isMappedAddressPrinted = false
        // The host is resolved again here. Only packets from that address and port reach this
        // handler.
        socketWrapper.adviseOnSpecificAddressPackets(lifetime, InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)) { packetBytes ->
            val seed = 112867230531191L.toInt()
            val message: Message
            try {
                // A packet that cannot be decoded is logged at warn level and dropped, and the
                // handler is not called.
                message = Message.decode(packetBytes, 0, packetBytes.size)
            } catch (e: StunException) {
                logger.warn(decodeString(-215052033, 215039343, seed), e)
                return@adviseOnSpecificAddressPackets
            }

            // The as? cast yields null when the attribute is missing or of another type, and the
            // reading then falls back to TurnAttributeCollector.
            val mappedAddressAttribute = message.getAttribute(Attribute.MAPPED_ADDRESS) as? MappedAddressAttribute
            val mappedAddress =
                mappedAddressAttribute?.address ?: TurnAttributeCollector.getMappedAddress(message) // fallback when there is no MAPPED-ADDRESS attribute

            val serverResponse = InetSocketAddress(mappedAddress.address, mappedAddress.port)
            if (!isMappedAddressPrinted) {
                logger.info(decodeString(-215052036, -215046077, seed) + stunTurnUrl.protocol.name +
                        decodeString(-215052037, 215024656, seed) + serverResponse)
            } else if (logger.isTraceEnabled) {
                logger.trace(decodeString(-215052034, -215026395, seed) + stunTurnUrl.protocol.name +
                        decodeString(-215052035, 215033255, seed) + serverResponse)
            }
            isMappedAddressPrinted = true
            // The handler runs for every reply, not just the first, so callers must tolerate
            // repeated addresses.
            handler.invoke(serverResponse)
        }
    }

    // Strings are kept encoded and decoded on first use.
    private fun decodeString(id: Int, key: Int, seed: Int): String {
        // The index combines id, seed and a constant, masked to 16 bits, and must fall below
        // TOTAL_STRINGS. A cached entry is returned without decoding again.
        val index = (id xor seed xor 0x2ea8) and 0xffff
        decodedStrings[index]?.let { return it }
        val chars = encodedStrings[index]!!.toCharArray()
        // The shift comes from SHIFT_TABLE, indexed by the low byte of the entry's first encoded
        // char.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixedKey = key xor seed
        var evenKey = (mixedKey and 0xff) - shift
        // The key wraps into 0..255: a low byte of 10 with a shift of 30 gives -20, then 236.
        if (evenKey < 0) {
            evenKey += 256
        }
        // The odd key uses the second byte of the mixed key instead of the first.
        var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        // Even and odd positions use separate running keys. After each char, its key is rotated
        // right by 3 within 8 bits, so 1 becomes 32, and is then XORed with the decoded char. Each
        // char therefore depends on every earlier char of the same parity.
        for (i in chars.indices) {
            if (i % 2 == 0) {
                chars[i] = (chars[i].code xor evenKey).toChar()
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
            } else {
                chars[i] = (chars[i].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
        }
        // The interned result is cached, so later calls with the same index return the same
        // instance.
        val decoded = String(chars).intern()
        decodedStrings[index] = decoded
        return decoded
    }

    // Splits a packed table into entries; every entry after the first is preceded by its length.
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
        // Each entry's chars are XORed with key and with PACKED_MASKS cycled by position inside
        // the entry, so the eighth char reuses the first mask. The length of each later entry is
        // stored as one char code. The returned count is the next free slot, which lets a second
        // call append.
        var count = start
        var length = firstLength
        var position = 0
        while (true) {
            val chars = packed.substring(position, position + length).toCharArray()
            for (i in chars.indices) {
                chars[i] = (chars[i].code xor (key xor PACKED_MASKS[i % 7])).toChar()
            }
            target[count++] = String(chars).intern()
            position += length
            if (position >= packed.length) {
                return count
            }
            length = packed[position].code
            position++
        }
    }

    /**
     * TOTAL_STRINGS, 38, sizes both string tables.
     */
    private const val TOTAL_STRINGS = 0x26
    private const val PACKED_STRINGS_FIRST = ""
    private const val PACKED_STRINGS_SECOND = ""
    private val PACKED_MASKS = intArrayOf(31, 49, 113, 16, 59, 113, 78)
    /**
     * The second table continues at the slot returned by the first call, with its own first length
     * and key.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(TOTAL_STRINGS).also { table ->
        val count = unpackStrings(PACKED_STRINGS_FIRST, 8, 87, table, 0)
        unpackStrings(PACKED_STRINGS_SECOND, 9, 43, table, count)
    }
    private val decodedStrings: Array<String?> = arrayOfNulls(TOTAL_STRINGS)
    /**
     * SHIFT_TABLE is indexed by a low byte, so it must keep all 256 entries.
     */
    private val SHIFT_TABLE = intArrayOf(
        0xB8, 0x70, 0xC8, 0xD6, 0x3D, 0xDD, 0xA2, 0x2F, 0x9A, 0xC2, 0xC3, 0x57, 0x86, 0x82, 0x31, 0x35,
        0xE9, 0x3E, 0xB4, 0x12, 0x47, 0x29, 0xFF, 0x36, 0x64, 0x90, 0x2B, 0x71, 0x79, 0xA0, 0xC4, 0xE1,
        0x05, 0x5D, 0x89, 0x51, 0xAE, 0x6C, 0xCE, 0x16, 0x1D, 0xFD, 0x9B, 0x6B, 0x69, 0x7F, 0x46, 0xDF,
        0x2E, 0xCF, 0x28, 0xA8, 0x72, 0xB2, 0x76, 0x0D, 0xB7, 0x6E, 0xBE, 0x5B, 0x73, 0xB5, 0xE2, 0x06,
        0xBB, 0x7C, 0xFB, 0x48, 0x1C, 0xA1, 0xA6, 0x40, 0x77, 0x4F, 0x68, 0x8F, 0x7E, 0xD8, 0x22, 0xD4,
        0x1B, 0x7B, 0x5E, 0x8D, 0x26, 0x6F, 0x30, 0xF9, 0x8A, 0xA3, 0x50, 0xB0, 0xF4, 0x66, 0x0F, 0x93,
        0x20, 0x37, 0xF1, 0x80, 0x27, 0x1E, 0x10, 0x4C, 0x87, 0x8B, 0x08, 0xFE, 0xEC, 0x59, 0xFA, 0xCA,
        0xAC, 0x62, 0x0A, 0xF2, 0x6A, 0x02, 0x97, 0xEF, 0xD7, 0x0B, 0x2C, 0xF3, 0x18, 0xD5, 0xE6, 0x8E,
        0x65, 0x1A, 0x9F, 0x34, 0xAD, 0x63, 0x32, 0x67, 0x43, 0x5F, 0x09, 0x74, 0xFC, 0x3C, 0x9D, 0xD0,
        0x85, 0x45, 0x07, 0x13, 0xA5, 0x39, 0xA9, 0x54, 0x94, 0x33, 0x2D, 0x61, 0x24, 0x0C, 0x04, 0xAF,
        0x9C, 0xDA, 0xD9, 0x03, 0xED, 0xAB, 0xEE, 0xD2, 0xF0, 0xC6, 0xE4, 0x42, 0x19, 0x5C, 0xEA, 0xF8,
        0x6D, 0x92, 0xB3, 0xDC, 0xA4, 0x56, 0x38, 0x58, 0x78, 0x84, 0x88, 0xF6, 0xCB, 0x4A, 0xB1, 0xC7,
        0x49, 0x83, 0xAA, 0x98, 0xE5, 0xB9, 0x00, 0x7A, 0xE7, 0x7D, 0xB6, 0x55, 0xF5, 0xBC, 0x15, 0x81,
        0x8C, 0xD1, 0x75, 0x53, 0xDE, 0x3A, 0xC5, 0xE0, 0xEB, 0x96, 0x41, 0x11, 0x1F, 0xBD, 0x4E, 0xA7,
        0x99, 0x91, 0x3F, 0x2A, 0x23, 0x4D, 0x21, 0x5A, 0x14, 0xBF, 0xE3, 0x44, 0x52, 0xE8, 0x95, 0xDB,
        0xD3, 0xC9, 0x25, 0x0E, 0x01, 0xC1, 0x9E, 0x4B, 0xCD, 0xF7, 0xBA, 0xCC, 0x60, 0x17, 0xC0, 0x3B,
    )
}
