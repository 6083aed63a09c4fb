/*
 * Validates a requested forwarded port against the already forwarded ports, returning null when it
 * is accepted or a PortForwardingResult that describes the rejection. validatePort picks a check
 * by configuration kind: global and per-client direct ports get the direct check, per-client
 * reversed ports get the reverse check, and exposed ports get only the range check. The direct and
 * reverse checks return the first failure in a fixed order: port range, then a port already
 * forwarded on the same side, then cyclic forwarding. No state is kept apart from the logger.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

internal object ForwardedPortValidator {
    private val logger = Logger.getInstance(ForwardedPortValidator::class.java)

    fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
        val configuration = port.configuration
        val result = when {
            // Branches are tried in order and the first match wins, so a configuration of any
            // other kind reaches error, which throws IllegalStateException instead of returning a
            // result.
            configuration.isGlobalForwardedPort() || configuration.isPerClientDirectForwardedPort() -> validateDirectPort(ports, port)
            configuration.isPerClientReversedForwardedPort() -> validateReversePort(ports, port)
            configuration.isExposedPort() -> validateExposedPort(port)
            else -> error("Unexpected configuration type ${configuration::class.simpleName}")
        }
        logger.debug { "port validation result: $result" }
        return result
    }

    /**
     * Returns null for a number inside PortForwardingConfiguration.validPortsRange; otherwise it
     * returns PortOutOfValidRange, which carries both the rejected number and the range.
     */
    fun validatePortInRange(portNumber: Int): PortForwardingResult? {
        val isPortInRange = portNumber in PortForwardingConfiguration.validPortsRange

        return if (isPortInRange) {
            null
        } else {
            PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
        }
    }

    private fun validateDirectPort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
        val portConfig = forwardedPort.configuration
        // Callers must pass a direct or global configuration, which validatePort ensures;
        // otherwise require throws IllegalArgumentException.
        require(portConfig.isGlobalForwardedPort() || portConfig.isPerClientDirectForwardedPort()) {
            "Unexpected configuration type ${portConfig.javaClass.simpleName}"
        }

        val portNumber = forwardedPort.targetPortNumber

        // A range failure returns from validateDirectPort at once through the let block, so the
        // list checks below only ever see in-range numbers.
        validatePortInRange(portNumber)?.let { return it }

        // Any backend-forwarded entry with the same number is enough to reject the port, so the
        // cycle check runs only when no such entry exists.
        val isForwardedOnBackend = ForwardedPortsFilter.filterBackendForwardedPorts(ports, portNumber).isNotEmpty()
        if (isForwardedOnBackend) {
            return PortForwardingResult.PortAlreadyForwarded(portNumber)
        }

        if (isBackendCyclicForwarding(ports, portNumber)) {
            return PortForwardingResult.CyclicForwardingError(portNumber)
        }

        return null
    }

    private fun validateReversePort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
        val portConfig = forwardedPort.configuration
        require(portConfig.isPerClientReversedForwardedPort()) {
            "Unexpected configuration type ${portConfig.javaClass.simpleName}"
        }

        val portNumber = forwardedPort.targetPortNumber

        validatePortInRange(portNumber)?.let { return it }

        // Reverse ports are checked against the frontend side, mirroring the backend check in
        // validateDirectPort.
        val isForwardedOnFrontend = ForwardedPortsFilter
            .filterFrontendForwardedPorts(ports, portNumber).isNotEmpty()
        if (isForwardedOnFrontend) {
            return PortForwardingResult.PortAlreadyForwarded(portNumber)
        }

        if (isFrontendCyclicForwarding(ports, portNumber)) {
            return PortForwardingResult.CyclicForwardingError(portNumber)
        }

        return null
    }

    private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
        val portConfig = forwardedPort.configuration
        require(portConfig.isExposedPort()) {
            "Unexpected configuration type ${portConfig::class.simpleName}"
        }

        val portNumber = forwardedPort.targetPortNumber

        return validatePortInRange(portNumber)
    }

    private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
        return isBackendCyclicForwarding(ports, portNumber) || isFrontendCyclicForwarding(ports, portNumber)
    }

    /**
     * Pairs direct ports whose target equals portNumber with reversed ports whose counterpart
     * equals portNumber. For example, with portNumber 8080, a direct entry 8080→8080 and a
     * reversed entry 8080→8080 match and form a cycle.
     */
    private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
        val backendDirectPorts = ForwardedPortsFilter
            .filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, portNumber)
        // When either list is empty, no pair can exist, so the method returns before the nested
        // loop runs.
        if (backendDirectPorts.isEmpty()) {
            return false
        }

        val backendReversedPorts = ForwardedPortsFilter
            .filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, portNumber)
        if (backendReversedPorts.isEmpty()) {
            return false
        }

        // Compares every direct/reversed pair and returns true on the first matching pair; the
        // cost grows with the product of the two list sizes.
        backendDirectPorts.forEach { direct ->
            backendReversedPorts.forEach { reversed ->
                if (isPortsCauseCyclicForwarding(direct, reversed)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Mirrors the backend check with the roles swapped: direct ports are matched by counterpart
     * and reversed ports by target.
     */
    private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
        val frontendDirectPorts = ForwardedPortsFilter
            .filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.DIRECT, portNumber)
        if (frontendDirectPorts.isEmpty()) {
            return false
        }

        val frontendReversedPorts = ForwardedPortsFilter
            .filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, portNumber)
        if (frontendReversedPorts.isEmpty()) {
            return false
        }

        frontendDirectPorts.forEach { direct ->
            frontendReversedPorts.forEach { reversed ->
                if (isPortsCauseCyclicForwarding(direct, reversed)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A pair counts as cyclic only when both the target numbers and the counterpart numbers are
     * equal.
     */
    private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean {
        return directPort.targetPortNumber == reversePort.targetPortNumber
                && directPort.counterpartPortNumber == reversePort.counterpartPortNumber
    }
}
