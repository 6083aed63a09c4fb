package connection

import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.intellij.platform.split.connection.network.turn.TurnClientAllocateTurnRequest
import com.intellij.platform.split.connection.network.turn.TurnClientChannelBindRequest
import com.intellij.platform.split.connection.network.turn.TurnClientCreatePermissionRequest
import com.intellij.platform.split.connection.network.turn.TurnClientRefreshWithNonceRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnError
import com.intellij.platform.split.connection.network.turn.data.ChannelState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import peers.LoopbackTurnServer
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class TurnClientTest {
  private val lifetime = LifetimeDefinition()
  private val server = LoopbackTurnServer()
  private val client = TurnClient(lifetime, server.address,
                                  DatagramSocketWrapper(lifetime, DatagramSocket(0, InetAddress.getLoopbackAddress())))
  private val stack = StunStack()
  private val relayed = TransportAddress(InetAddress.getLoopbackAddress(), 40000, Transport.UDP)
  private val peer = TransportAddress(InetAddress.getLoopbackAddress(), 50000, Transport.UDP)

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    server.close()
  }

  /** A response as it comes off the wire: encoded, then decoded. */
  private fun received(request: Request, response: Message): Message {
    if (request.transactionID == null) request.setTransactionID(TransactionID.createNewTransactionID().bytes)
    response.setTransactionID(request.transactionID)
    val bytes = response.encode(stack)
    return Message.decode(bytes, 0, bytes.size)
  }

  private fun allocate(lifetimeSeconds: Int) = runBlocking {
    val request = MessageFactory.createAllocateRequest()
    request.setTransactionID(TransactionID.createNewTransactionID().bytes)
    TurnClientAllocateTurnRequest(client)(received(request, MessageFactory.createAllocationResponse(request, peer, relayed, lifetimeSeconds)))
  }

  @Test
  fun `handlers take the allocation, permission and channel from the server's responses`() = runBlocking {
    allocate(600)
    val allocation = client.activeAllocationOrNull!!
    assertEquals(relayed, allocation.relayedAddress)
    assertFalse(allocation.isRefreshRequired)

    TurnClientCreatePermissionRequest(client, peer)(received(MessageFactory.createAllocateRequest(), MessageFactory.createCreatePermissionResponse()))

    TurnClientChannelBindRequest(client, 0x4000.toChar(), peer)(received(MessageFactory.createAllocateRequest(), MessageFactory.createChannelBindResponse()))
    val channel = client.socket.peersByChannel.getValue(0x4000.toChar())
    assertEquals(ChannelState.ACTIVE, channel.state.value)
    assertEquals(peer, channel.peerAddress)
    assertFalse(channel.isRefreshRequired)
  }

  @Test
  fun `a short lifetime asks for a refresh and a refresh with lifetime zero ends the allocation`() = runBlocking {
    allocate(30)
    val allocation = client.activeAllocationOrNull!!
    assertTrue(allocation.isRefreshRequired)

    TurnClientRefreshWithNonceRequestClosure1x1(client)(received(MessageFactory.createRefreshRequest(), MessageFactory.createRefreshResponse(0)))
    assertNull(client.activeAllocationOrNull)
    assertTrue(allocation.lifetime.isNotAlive)
  }

  @Test
  fun `an allocate response without a relayed address is refused`() {
    val request = MessageFactory.createAllocateRequest()
    val response = MessageFactory.createRefreshResponse(600)
    assertFailsWith<TurnError> { runBlocking { TurnClientAllocateTurnRequest(client)(received(request, response)) } }
    assertNull(client.activeAllocationOrNull)
  }

  @Test
  fun `channel bind and refresh go to the server over loopback, and its error answer throws`() = runBlocking {
    allocate(600)
    client.channelBind(0x4001.toChar(), peer)
    assertEquals(ChannelState.ACTIVE, client.socket.peersByChannel.getValue(0x4001.toChar()).state.value)

    client.refreshAllocation()
    assertEquals(listOf(Message.CHANNELBIND_REQUEST, Message.REFRESH_REQUEST), server.received.toList())

    server.rejected.add(Message.REFRESH_REQUEST)
    val error = assertFailsWith<TurnError> { client.refreshAllocation() }
    assertTrue(error.message!!.contains("437"), error.message)
    assertEquals(relayed, client.activeAllocationOrNull!!.relayedAddress)
  }
}
