package com.jetbrains.rdserver.portForwarding

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortImpl
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortValidator
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.portForwarding.internal.configuration.ClientPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.persist.ForwardedPortInfo
import com.jetbrains.rdserver.portForwarding.persist.PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2
import com.jetbrains.rdserver.portForwarding.persist.PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure
import com.jetbrains.rdserver.portForwarding.persist.PortForwardingPersistentManager
import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue

class PortForwardingTest {
  private fun direct(hostPort: Int, clientPort: Int) =
    ForwardedPortImpl.create(hostPort, emptySet(), PerClientTcpForwardingConfigurationImpl(ClientPortAttributes(clientPort)), PortPresentation())

  private fun reversed(clientPort: Int, hostPort: Int) =
    ForwardedPortImpl.create(clientPort, emptySet(), PerClientTcpReversedForwardingConfigurationImpl(ClientPortAttributes(hostPort)), PortPresentation())

  private fun exposed(port: Int) = ForwardedPortImpl.create(port, emptySet(), object : PortConfiguration.UrlExposure {
    override val exposedUrl = "http://localhost:$port"
  }, PortPresentation())

  @Test
  fun `a new port is refused out of range or when its end on the same side is already forwarded`() {
    val ports = listOf(direct(8080, 9090), reversed(3000, 4000))

    assertNull(ForwardedPortValidator.validatePort(ports, direct(8081, 9091)))
    assertIs<PortForwardingResult.PortOutOfValidRange>(ForwardedPortValidator.validatePort(ports, direct(70000, 9091)))
    assertIs<PortForwardingResult.PortOutOfValidRange>(ForwardedPortValidator.validatePort(ports, exposed(0)))
    // Host port 4000 is taken by the reversed port; client port 9090 by the direct one.
    assertIs<PortForwardingResult.PortAlreadyForwarded>(ForwardedPortValidator.validatePort(ports, direct(4000, 5000)))
    assertIs<PortForwardingResult.PortAlreadyForwarded>(ForwardedPortValidator.validatePort(ports, reversed(9090, 5000)))
    assertNull(ForwardedPortValidator.validatePort(ports, reversed(8080, 5000)))
  }

  @Test
  fun `the backend filter finds ports by their host end, the frontend filter by their client end`() {
    val directPort = direct(8080, 9090)
    val reversedPort = reversed(3000, 4000)
    val ports = listOf(directPort, reversedPort)

    assertEquals(listOf(directPort), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 8080))
    assertEquals(listOf(reversedPort), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 4000))
    assertEquals(emptyList(), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 9090))
    assertEquals(listOf(directPort), ForwardedPortsFilter.filterFrontendForwardedPorts(ports, 9090))
    assertEquals(listOf(reversedPort), ForwardedPortsFilter.filterFrontendForwardedPorts(ports, 3000))
  }

  @Test
  fun `the persist closures save and drop a forwarded port through the persistent manager`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val info = ForwardedPortInfo(8080, 9090, "web")

    PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(info).invoke(this)
    assertEquals(listOf(info), PortForwardingPersistentManager.getInstance().savedDirectPorts)

    PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure().invoke(info)
    assertEquals(emptyList(), PortForwardingPersistentManager.getInstance().savedDirectPorts)
  }

  @Test
  fun `the process lookup of this OS describes the running test and its parent`() {
    val self = ProcessHandle.current()

    val info = ProcessInfoUtil.forCurrentOs[self.pid()]

    assertEquals(self.pid(), info.pid)
    assertEquals(self.parent().get().pid(), info.parentPid)
    assertTrue(info.commandLine.orEmpty().contains("java"), info.commandLine)
  }
}
