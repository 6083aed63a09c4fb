package com.intellij.platform.split.connection.network

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** [IDatagramSocketWrapper] over [socket]: a daemon thread reads it until [lifetime] ends, which closes it. */
class DatagramSocketWrapper(lifetime: Lifetime, private val socket: DatagramSocket) : IDatagramSocketWrapper {
  private val handlersByAddress = ConcurrentHashMap<InetSocketAddress, CopyOnWriteArrayList<(ByteArray) -> Unit>>()
  private val remainingHandlers = CopyOnWriteArrayList<(InetSocketAddress, ByteArray) -> Unit>()

  override val localAddress: InetSocketAddress?
    get() = socket.localSocketAddress as? InetSocketAddress

  init {
    val reader = thread(isDaemon = true, name = "Datagram socket $localAddress") {
      val buffer = ByteArray(65536)
      while (!socket.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        try {
          socket.receive(packet)
        }
        catch (e: SocketException) {
          if (!socket.isClosed) logger.warn("$localAddress: receive failed", e)
          break
        }
        dispatch(packet.socketAddress as InetSocketAddress, packet.data.copyOfRange(packet.offset, packet.offset + packet.length))
      }
    }
    lifetime.onTermination {
      socket.close()
      reader.join(1000)
    }
  }

  private fun dispatch(from: InetSocketAddress, bytes: ByteArray) {
    val handlers = handlersByAddress[from]
    if (handlers.isNullOrEmpty()) remainingHandlers.forEach { it(from, bytes) }
    else handlers.forEach { it(bytes) }
  }

  override fun send(bytes: ByteArray, address: InetSocketAddress) {
    socket.send(DatagramPacket(bytes, bytes.size, address))
  }

  override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: (ByteArray) -> Unit) {
    val handlers = handlersByAddress.computeIfAbsent(address) { CopyOnWriteArrayList() }
    lifetime.bracketIfAlive({ handlers.add(handler) }) { handlers.remove(handler) }
  }

  override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit) {
    lifetime.bracketIfAlive({ remainingHandlers.add(handler) }) { remainingHandlers.remove(handler) }
  }

  companion object {
    private val logger = Logger.getInstance(DatagramSocketWrapper::class.java)
  }
}
