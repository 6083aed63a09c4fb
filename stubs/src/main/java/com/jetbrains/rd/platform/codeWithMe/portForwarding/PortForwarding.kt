// Stand-in for the RPC platform's shared port-forwarding layer, written from this project's calls: a forwarded
// port with its configuration and presentation, the kinds of configuration and their predicates, port
// directions, the results of forwarding a port, and the listener of a client's port events.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import javax.swing.Icon

/** A port forwarded between the host and a client: [targetPortNumber] is where the traffic goes, [counterpartPortNumber] the other end. */
interface ForwardedPort {
  val targetPortNumber: Int
  val counterpartPortNumber: Int?
  val labels: Set<String>
  val configuration: PortConfiguration
  val presentation: PortPresentation
}

/** How a port is shown: its name, description, icon and tooltip. */
class PortPresentation(
  var name: String? = null,
  var description: String? = null,
  var icon: Icon? = null,
  var tooltip: String? = null,
)

/** How a port is forwarded. */
interface PortConfiguration {
  /** The port is exposed at a URL. */
  interface UrlExposure : PortConfiguration {
    val exposedUrl: String
  }

  /** The port is forwarded over TCP, in the way that [type] names. */
  interface TcpForwarding : PortConfiguration {
    val type: TcpForwardingType
  }
}

enum class TcpForwardingType { GLOBAL, PER_CLIENT_DIRECT, PER_CLIENT_REVERSED }

/** A host port forwarded to every client. */
fun PortConfiguration.isGlobalForwardedPort(): Boolean = this is PortConfiguration.TcpForwarding && type == TcpForwardingType.GLOBAL

/** A host port forwarded to one client. */
fun PortConfiguration.isPerClientDirectForwardedPort(): Boolean = this is PortConfiguration.TcpForwarding && type == TcpForwardingType.PER_CLIENT_DIRECT

/** A client port forwarded to the host. */
fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean = this is PortConfiguration.TcpForwarding && type == TcpForwardingType.PER_CLIENT_REVERSED

fun PortConfiguration.isExposedPort(): Boolean = this is PortConfiguration.UrlExposure

enum class PortDirectionType { DIRECT, REVERSED }

/** What forwarding a port came to. */
sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  open class Error(val message: String) : PortForwardingResult()

  class PortAlreadyForwarded(val portNumber: Int) : Error("Port $portNumber is already forwarded")

  class CyclicForwardingError(val portNumber: Int) : Error("Forwarding port $portNumber would forward it back to itself")

  class PortOutOfValidRange(val portNumber: Int, val validRange: IntRange) : Error("Port $portNumber is out of the valid range $validRange")

  class DeclinedByUsers(val portNumber: Int) : Error("Forwarding port $portNumber was declined")
}

class PortAlreadyForwardedException(message: String, val port: ForwardedPort) : IllegalStateException(message)

/** A host port that a client suggests forwarding. */
interface Suggestion {
  fun getSuggestedHostPort(): Int
}

/** Hears what happens to the ports of a client. */
interface PerClientPortListener {
  fun portAdded(session: ClientAppSession, port: ForwardedPort) {}
  fun portRemoved(session: ClientAppSession, port: ForwardedPort) {}
  fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {}
  fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {}
  fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {}
  fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {}
  fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {}
  fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {}
  fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {}

  companion object {
    /** The application's message-bus topic on which every client's port events are published. */
    val TOPIC: com.intellij.util.messages.Topic<PerClientPortListener> =
      com.intellij.util.messages.Topic("per-client port events", PerClientPortListener::class.java)
  }
}
