// Stand-in for a TURN server (RFC 5766), the network peer of this project's TURN client: on loopback, it answers
// Refresh and ChannelBind requests, or rejects the request types put in [rejected].
package peers

import org.ice4j.attribute.Attribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Response
import org.ice4j.stack.StunStack
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class LoopbackTurnServer : AutoCloseable {
  private val socket = DatagramSocket(0, InetAddress.getLoopbackAddress())
  private val stack = StunStack()

  val address: InetSocketAddress = socket.localSocketAddress as InetSocketAddress

  /** Request types answered with error 437 (allocation mismatch). */
  val rejected: MutableSet<Char> = ConcurrentHashMap.newKeySet()

  /** Request types received, in order. */
  val received: MutableList<Char> = java.util.Collections.synchronizedList(ArrayList())

  private val reader = thread(isDaemon = true, name = "Loopback TURN server") {
    val buffer = ByteArray(2048)
    while (!socket.isClosed) {
      val packet = DatagramPacket(buffer, buffer.size)
      try {
        socket.receive(packet)
      }
      catch (e: java.net.SocketException) {
        break
      }
      val request = Message.decode(packet.data, 0, packet.length)
      received.add(request.messageType)
      val response = answer(request)
      response.setTransactionID(request.transactionID)
      val bytes = response.encode(stack)
      socket.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
    }
  }

  private fun answer(request: Message): Response {
    val type = request.messageType
    if (type in rejected) {
      val error = MessageFactory.createRefreshErrorResponse(ErrorCodeAttribute.ALLOCATION_MISMATCH)
      error.setMessageType((type.code or Message.STUN_ERROR_RESP.code).toChar())
      return error
    }
    return when (type) {
      Message.REFRESH_REQUEST -> MessageFactory.createRefreshResponse(
        (request.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime ?: ALLOCATION_LIFETIME)
      Message.CHANNELBIND_REQUEST -> MessageFactory.createChannelBindResponse()
      else -> MessageFactory.createBindingErrorResponse(ErrorCodeAttribute.BAD_REQUEST)
    }
  }

  override fun close() {
    socket.close()
    reader.join(1000)
  }

  companion object {
    const val ALLOCATION_LIFETIME: Int = 600
  }
}
