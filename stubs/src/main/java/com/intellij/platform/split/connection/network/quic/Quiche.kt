// Stand-in for the JNA binding of the native QUIC library (quiche), written from this project's calls: the functions
// the QUIC transport calls, bound on first use to libquiche. The library is not on this machine, so using it throws
// UnsatisfiedLinkError: QUIC cannot run here.
package com.intellij.platform.split.connection.network.quic

import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Library
import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration

@Suppress("FunctionName")
interface QuicheLibrary : Library {
  fun quiche_config_new(version: Int): Pointer
  fun quiche_config_set_application_protos(config: Pointer, protos: ByteArray, protosLength: NativeSize): Int
  fun quiche_config_set_max_idle_timeout(config: Pointer, millis: Long)
  fun quiche_config_set_initial_max_data(config: Pointer, bytes: Long)
  fun quiche_config_set_initial_max_stream_data_bidi_local(config: Pointer, bytes: Long)
  fun quiche_config_set_initial_max_stream_data_bidi_remote(config: Pointer, bytes: Long)
  fun quiche_config_set_initial_max_streams_bidi(config: Pointer, streams: Long)
  fun quiche_connect(serverName: String, scid: ByteArray, scidLength: NativeSize, local: Pointer, localLength: Int,
                     peer: Pointer, peerLength: Int, config: Pointer): PointerByReference
  fun quiche_conn_timeout_as_millis(connection: PointerByReference): Long
  fun quiche_conn_timeout_as_nanos(connection: PointerByReference): Long
  fun quiche_conn_recv(connection: PointerByReference, buffer: ByteBuffer, length: NativeSize, info: quiche_recv_info): NativeSize
  fun quiche_conn_on_timeout(connection: PointerByReference)
  fun quiche_conn_is_established(connection: PointerByReference): Byte
  fun quiche_conn_is_in_early_data(connection: PointerByReference): Byte
  fun quiche_conn_is_closed(connection: PointerByReference): Byte
  fun quiche_conn_readable(connection: PointerByReference): Pointer
  fun quiche_stream_iter_next(iterator: Pointer, streamId: LongByReference): Byte
  fun quiche_stream_iter_free(iterator: Pointer)
  fun quiche_conn_stream_recv(connection: PointerByReference, streamId: Long, buffer: ByteBuffer, length: NativeSize, fin: ByteBuffer): NativeSize
  fun quiche_conn_stream_send(connection: PointerByReference, streamId: Long, buffer: ByteArray, length: NativeSize, fin: Byte): NativeSize
  fun quiche_conn_send(connection: PointerByReference, buffer: ByteBuffer, length: NativeSize, info: quiche_send_info): NativeSize
  fun quiche_conn_close(connection: PointerByReference, app: Byte, error: Long, reason: Pointer?, reasonLength: NativeSize): Int
  fun quiche_conn_free(connection: PointerByReference)
}

object Quiche {
  val library: QuicheLibrary by lazy { Native.load("quiche", QuicheLibrary::class.java) }
}

/** A QUIC configuration: a client with one bidirectional stream and the protocols it offers. */
class QuicheConfig {
  val pointer: Pointer = Quiche.library.quiche_config_new(QUICHE_PROTOCOL_VERSION)

  fun setCommonSensibleOptions(idleTimeout: Duration) {
    Quiche.library.quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
    Quiche.library.quiche_config_set_initial_max_data(pointer, 10_000_000)
    Quiche.library.quiche_config_set_initial_max_stream_data_bidi_local(pointer, 1_000_000)
    Quiche.library.quiche_config_set_initial_max_stream_data_bidi_remote(pointer, 1_000_000)
    Quiche.library.quiche_config_set_initial_max_streams_bidi(pointer, 100)
  }

  /** Offers [protocols] in ALPN wire form: each name after its length byte. */
  fun setSupportedProtocols(vararg protocols: String) {
    val wire = protocols.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() }.toByteArray()
    QuicheCommon.assertQuicheError("quiche_config_set_application_protos",
                                   Quiche.library.quiche_config_set_application_protos(pointer, wire, NativeSize(wire.size.toLong())).toLong())
  }

  private companion object {
    const val QUICHE_PROTOCOL_VERSION = 0x00000001
  }
}

/** A socket address laid out as the C library expects it (sockaddr_in or sockaddr_in6). */
class SockAddrI(val quicheSockAddr: Pointer, val nativeSize: Int)

/** This address as a Linux sockaddr_in / sockaddr_in6: family in host order, port in network order, then the address. */
fun InetSocketAddress.getQuicheSockAddr(): SockAddrI {
  val bytes = address.address
  val ipv4 = address is Inet4Address
  val size = if (ipv4) 16 else 28
  val memory = Memory(size.toLong())
  memory.clear()
  memory.setShort(0, (if (ipv4) 2 else 10).toShort())
  memory.setByte(2, (port shr 8).toByte())
  memory.setByte(3, port.toByte())
  memory.write(if (ipv4) 4 else 8, bytes, 0, bytes.size)
  return SockAddrI(memory, size)
}

object QuicheCommon {
  private const val QUICHE_ERR_DONE = -1L

  private val errorNames = mapOf(
    -1L to "QUICHE_ERR_DONE", -2L to "QUICHE_ERR_BUFFER_TOO_SHORT", -3L to "QUICHE_ERR_UNKNOWN_VERSION",
    -4L to "QUICHE_ERR_INVALID_FRAME", -5L to "QUICHE_ERR_INVALID_PACKET", -6L to "QUICHE_ERR_INVALID_STATE",
    -7L to "QUICHE_ERR_INVALID_STREAM_STATE", -8L to "QUICHE_ERR_INVALID_TRANSPORT_PARAM", -9L to "QUICHE_ERR_CRYPTO_FAIL",
    -10L to "QUICHE_ERR_TLS_FAIL", -11L to "QUICHE_ERR_FLOW_CONTROL", -12L to "QUICHE_ERR_STREAM_LIMIT",
    -13L to "QUICHE_ERR_FINAL_SIZE", -14L to "QUICHE_ERR_CONGESTION_CONTROL",
  )

  fun toNativeSize(size: Int): NativeSize = NativeSize(size.toLong())

  fun toBoolean(value: Byte): Boolean = value != 0.toByte()

  fun toByte(value: Boolean): Byte = if (value) 1 else 0

  fun isQuicheErrDone(result: Long): Boolean = result == QUICHE_ERR_DONE

  fun getQuicheErrorName(result: Number): String = errorNames[result.toLong()] ?: "QUICHE_ERR($result)"

  /** Throws when [result] is a quiche error code. */
  fun assertQuicheError(operation: String, result: Long) {
    if (result < 0) throw IOException("$operation failed: ${getQuicheErrorName(result)}")
  }
}
