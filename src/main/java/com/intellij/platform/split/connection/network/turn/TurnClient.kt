package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.data.Allocation
import com.intellij.platform.split.connection.network.turn.data.ChannelInfo
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequest
import com.intellij.platform.split.connection.network.turn.message.request.TurnResponse
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.withTimeout
import org.ice4j.StunException
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.HexFormat
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A client of the TURN server at [server] (RFC 5766), talking over [udp]: it holds the allocation the server made for
 * us, the peers we may relay to and the channels bound to them, and refreshes them.
 */
class TurnClient(
  private val lifetime: Lifetime,
  val server: InetSocketAddress,
  private val udp: IDatagramSocketWrapper,
  private val requestTimeout: Duration = 5.seconds,
) {
  val socket: TurnDatagramSocketWrapper = TurnDatagramSocketWrapper()

  val isKeepAliveThreadRunning: AtomicBoolean = AtomicBoolean(false)

  @Volatile
  var activeAllocationOrNull: Allocation? = null
    private set

  /** Peer address to the time its permission runs out. */
  private val permissions = ConcurrentHashMap<InetAddress, Long>()
  private val pending = ConcurrentHashMap<String, CompletableFuture<Message>>()
  private val stunStack = StunStack()

  init {
    udp.adviseOnSpecificAddressPackets(lifetime, server, ::onServerPacket)
  }

  private fun onServerPacket(bytes: ByteArray) {
    val message = try {
      Message.decode(bytes, 0, bytes.size)
    }
    catch (e: StunException) {
      logger.debug("$server: not a STUN message (${bytes.size} bytes)")
      return
    }
    pending[HexFormat.of().formatHex(message.transactionID)]?.complete(message)
  }

  /** Takes the relayed address and lifetime of a successful Allocate response as the active allocation. */
  fun activateAllocationFromSuccessResponse(message: Message) {
    val relayed = (message.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as? XorRelayedAddressAttribute)?.getAddress(message.transactionID)
                  ?: throw TurnError("${message.name}: no XOR-RELAYED-ADDRESS")
    val allocation = Allocation(relayed, lifetime.createNested())
    allocation.updateLifetime(TurnAttributeCollector.getLifetime(message))
    activeAllocationOrNull?.lifetime?.terminate()
    activeAllocationOrNull = allocation
    logger.info("$server: allocated $relayed")
  }

  /** A lifetime of 0 from the server ends the allocation. */
  fun updateAllocationLifetime(seconds: Int) {
    val allocation = activeAllocationOrNull ?: return
    if (seconds > 0) {
      allocation.updateLifetime(seconds)
      return
    }
    activeAllocationOrNull = null
    allocation.lifetime.terminate()
  }

  /** The server lets [peer] reach us for five minutes (RFC 5766) from a successful CreatePermission. */
  fun updatePeerPermissions(peer: TransportAddress) {
    permissions[peer.address] = System.currentTimeMillis() + PERMISSION_LIFETIME_MILLIS
  }

  fun getOrPutChannelInfo(channelNumber: Char, peerAddress: InetSocketAddress): ChannelInfo =
    socket.peersByChannel.getOrPut(channelNumber) { ChannelInfo(channelNumber, peerAddress) }

  suspend fun refreshAllocation() {
    sendRequest(TurnRequest("Refresh", MessageFactory.createRefreshRequest(), TurnClientRefreshAllocationRequestClosure1x1(this)))
  }

  suspend fun channelBind(channelNumber: Char, peerAddress: TransportAddress) {
    val transactionId = TransactionID.createNewTransactionID().bytes
    val request = MessageFactory.createChannelBindRequest(channelNumber, peerAddress, transactionId)
    request.setTransactionID(transactionId)
    getOrPutChannelInfo(channelNumber, peerAddress)
    sendRequest(TurnRequest("ChannelBind", request, { TurnClientChannelBindRequest(this, channelNumber, peerAddress)(it) }))
  }

  /** Sends [request] to the server and hands its response to the request's handlers; an error response throws [TurnError]. */
  private suspend fun sendRequest(request: TurnRequest): TurnResponse {
    val bytes = request.encode(stunStack) ?: throw TurnError("${request.name}: cannot encode")
    val key = HexFormat.of().formatHex(request.message.transactionID)
    val future = CompletableFuture<Message>()
    pending[key] = future
    try {
      udp.send(bytes, server)
      val message = withTimeout(requestTimeout) { TurnClientSendRequestResponseClosure(future)(this) }
      if (Message.isSuccessResponseType(message.messageType)) return TurnResponse(request.onSuccessResponse(message), true)
      val error = request.onErrorResponse(message).getAttribute(Attribute.ERROR_CODE) as? ErrorCodeAttribute
      throw TurnError("${request.name}: ${error?.errorCode?.code} ${error?.reasonPhrase}")
    }
    finally {
      pending.remove(key)
    }
  }

  companion object {
    val logger: Logger = Logger.getInstance(TurnClient::class.java)

    const val PERMISSION_LIFETIME_MILLIS: Long = 300_000
  }
}
