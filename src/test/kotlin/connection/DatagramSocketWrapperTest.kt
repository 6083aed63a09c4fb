package connection

import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Test
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DatagramSocketWrapperTest {
  @Test
  fun `datagrams go to the handler of their sender, the rest to the remaining handlers, until the lifetime ends`() {
    val lifetime = LifetimeDefinition()
    val wrapper = DatagramSocketWrapper(lifetime, DatagramSocket(0, InetAddress.getLoopbackAddress()))
    val known = DatagramSocket(0, InetAddress.getLoopbackAddress())
    val unknown = DatagramSocket(0, InetAddress.getLoopbackAddress())
    val fromKnown = LinkedBlockingQueue<String>()
    val remaining = LinkedBlockingQueue<Pair<InetSocketAddress, String>>()
    wrapper.adviseOnSpecificAddressPackets(lifetime, known.localSocketAddress as InetSocketAddress) { fromKnown.add(String(it)) }
    wrapper.adviseOnRemainingPackets(lifetime) { from, bytes -> remaining.add(from to String(bytes)) }

    known.send(DatagramPacket("a".toByteArray(), 1, wrapper.localAddress))
    unknown.send(DatagramPacket("b".toByteArray(), 1, wrapper.localAddress))
    assertEquals("a", fromKnown.poll(5, TimeUnit.SECONDS))
    assertEquals(unknown.localSocketAddress to "b", remaining.poll(5, TimeUnit.SECONDS))
    assertNull(fromKnown.poll(100, TimeUnit.MILLISECONDS))

    wrapper.send("c".toByteArray(), known.localSocketAddress as InetSocketAddress)
    val reply = DatagramPacket(ByteArray(8), 8)
    known.soTimeout = 5000
    known.receive(reply)
    assertEquals("c", String(reply.data, 0, reply.length))

    lifetime.terminate()
    assertTrue(runCatching { wrapper.send("d".toByteArray(), known.localSocketAddress as InetSocketAddress) }.isFailure)
    known.close()
    unknown.close()
  }
}
