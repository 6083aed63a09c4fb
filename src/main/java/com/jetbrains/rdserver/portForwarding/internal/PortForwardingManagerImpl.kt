/*
 * Keeps the host's list of forwarded ports in a viewable list that observers can watch, and adds
 * or removes entries on the event dispatch thread. Direct ports are built, checked by
 * ForwardedPortValidator against a snapshot of the list, logged and appended. Reverse ports take
 * the same path but also suspend until the controller session answers a confirmation request.
 * Removing a port marks it invalid before dropping it. Log and error texts come from a
 * companion-level string pool that decodeString unmasks on first use and caches by slot.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

internal abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {
  companion object {
    /**
     * Built once when the companion object loads and shared by every instance; it holds masked
     * strings indexed by slot.
     */
    private val stringPool: Array<String?> = loadStringPool()
    /**
     * Has the same size as the pool, so each slot has its own cache entry; entries fill in on
     * first use and are never cleared.
     */
    private val stringCache: Array<String?> = arrayOfNulls(36)
    private val logger = Logger.getInstance(PortForwardingManagerImpl::class.java)

    // Substitution values selected by the first character of a pooled string.
    private val SUBSTITUTION = intArrayOf(
      174, 171, 144, 163, 247, 113, 251, 191, 51, 48,
      39, 134, 100, 99, 9, 242, 103, 96, 6, 151,
      50, 202, 155, 187, 152, 207, 189, 168, 164, 138,
      184, 78, 82, 54, 16, 141, 77, 92, 195, 74,
      135, 149, 246, 102, 71, 230, 110, 86, 142, 68,
      196, 123, 219, 180, 226, 11, 169, 255, 59, 215,
      28, 124, 127, 227, 36, 63, 160, 98, 229, 146,
      198, 37, 2, 250, 162, 87, 248, 208, 65, 1,
      35, 109, 38, 8, 24, 254, 185, 153, 49, 12,
      175, 29, 244, 236, 33, 90, 238, 194, 13, 104,
      60, 31, 27, 14, 206, 213, 245, 76, 18, 233,
      112, 43, 145, 17, 154, 188, 133, 32, 117, 125,
      176, 182, 41, 220, 177, 44, 165, 210, 147, 136,
      132, 81, 107, 197, 228, 23, 126, 179, 93, 183,
      118, 10, 120, 131, 114, 205, 69, 83, 22, 101,
      91, 241, 221, 139, 173, 235, 156, 249, 129, 66,
      20, 45, 122, 119, 161, 237, 0, 58, 150, 62,
      130, 192, 203, 172, 64, 209, 46, 239, 186, 56,
      26, 178, 25, 234, 212, 85, 121, 253, 7, 21,
      223, 199, 3, 80, 193, 55, 166, 232, 57, 108,
      97, 159, 252, 231, 201, 211, 67, 94, 52, 70,
      140, 148, 158, 73, 61, 222, 15, 5, 116, 170,
      200, 217, 225, 106, 167, 30, 115, 72, 216, 4,
      53, 34, 84, 157, 190, 40, 89, 214, 75, 240,
      137, 224, 47, 88, 143, 128, 95, 19, 243, 42,
      204, 111, 79, 181, 218, 105
    )

    // Splits the two packed data blocks into length-prefixed segments and unmasks each one.
    private fun loadStringPool(): Array<String?> {
      val masks = intArrayOf(112, 94, 9, 113, 71, 41, 98)
      val pool = arrayOfNulls<String>(36)
      var count = 0
      var data = ""
      var key = 87
      var segmentLength = 6
      var offset = -1
      var secondBlock = false
      // Each pass unmasks one segment and stores it in the next pool slot; the loop runs over the
      // first block, then once more over the second.
      while (true) {
        offset++
        val chars = data.substring(offset, offset + segmentLength).toCharArray()
        var j = 0
        do {
          // Each char is XORed with the block key combined with one of seven masks, cycled by
          // position, so position 7 reuses the first mask.
          chars[j] = (chars[j].code xor (key xor masks[j % 7])).toChar()
          j++
        }
        while (j < chars.size)
        pool[count++] = String(chars).intern()
        offset += segmentLength
        // The char just after a segment gives the next segment's length; the increment at the top
        // of the loop then skips that length char.
        if (offset < data.length) {
          segmentLength = data[offset].code
          continue
        }
        // Once the second block is used up the loop ends; otherwise the state resets for the
        // second block, with its own key and a first-segment length of 47.
        if (secondBlock) break
        secondBlock = true
        data = ""
        segmentLength = 47
        offset = -1
        key = 114
      }
      return pool
    }

    // Decodes a pooled string on first use and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // Mixes the three inputs and keeps the low 16 bits; the result is used directly as the index
      // into both the pool and the cache.
      val slot = (index xor key xor 0x7899) and 0xffff
      if (stringCache[slot] == null) {
        val chars = stringPool[slot]!!.toCharArray()
        // The low byte of the first masked char selects a shift, and that shift offsets both
        // starting keys.
        val shift = SUBSTITUTION[chars[0].code and 0xff]
        val mixed = seed xor key
        // The starting key for even positions is the low byte of seed XOR key minus the shift,
        // wrapped into 0..255: a low byte of 10 with a shift of 174 gives -164, which wraps to 92.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The starting key for odd positions uses the second byte of the mixed value in the same
        // way.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each unmask, the key rotates right by 3 within 8 bits and takes in the decoded
            // char; key 92 rotates to 139 before the XOR. Each char therefore depends on the
            // earlier chars of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }
  }

  /**
   * Starts false; direct and reverse port creation throw until this is set true.
   */
  val portForwardingEnabled: Property<Boolean> = Property(false)

  /**
   * Only this class changes the backing list; other code sees it through the read-only view below.
   */
  private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()

  internal val forwardedPorts: IViewableList<ForwardedPortImpl>
    get() = mutableForwardedPortsList

  /**
   * Turns a result into a port or an exception. On a conflict it looks up the clashing port, among
   * frontend ports for per-client reversed configurations and among backend ports otherwise.
   * single() requires exactly one match.
   */
  @Deprecated(message = "Please use tryCreatePort() method instead.")
  protected fun createPort(portNumber: Int,
                           labels: Set<String>,
                           configuration: PortConfiguration,
                           presentation: PortPresentation): ForwardedPort {
    return when (val result = createDirectPort(portNumber, configuration, presentation, labels)) {
      is PortForwardingResult.Success -> result.port
      is PortForwardingResult.PortAlreadyForwarded -> {
        val conflictingForwardedPorts = if (configuration.isPerClientReversedForwardedPort()) {
          ForwardedPortsFilter.filterFrontendForwardedPorts(forwardedPorts, portNumber)
        }
        else {
          ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
        }
        throw PortAlreadyForwardedException(result.message, conflictingForwardedPorts.single())
      }
      is PortForwardingResult.Error -> error(result.message)
    }
  }

  /**
   * Returns a result instead of throwing for validation failures, but a disabled manager or a call
   * off the event dispatch thread still throws.
   */
  protected fun createDirectPort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet()
  ): PortForwardingResult {
    // toInt keeps only the low 32 bits of the literal; the value is the key for the decodeString
    // calls in this method, and each method has its own key.
    val stringKey = 8975025233965L.toInt()
    ThreadingAssertions.assertEventDispatchThread()

    assertPortForwardingEnabled()

    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    // The validator receives a copy of the list. Any non-null result is returned unchanged, so a
    // rejected port is never added.
    ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)?.let {
      return it
    }

    // The class name and moniker are used only for the log line.
    val configurationHint = port.configuration::class.java.simpleName
    val monikerHint = configuration.getMoniker()
    logger.info(decodeString(-1456432973, -1456413104, stringKey) + portNumber +
                decodeString(-1456432964, 1456408463, stringKey) + configurationHint +
                decodeString(-1456432963, 1456428536, stringKey) + monikerHint +
                decodeString(-1456432962, 1456408160, stringKey) + labels)
    // Adding to the viewable list notifies its observers before the method returns.
    mutableForwardedPortsList.add(port)
    logger.info("${decodeString(-1456432961, -1456427327, stringKey)}$portNumber")

    return PortForwardingResult.Success(port)
  }

  /**
   * Matches createDirectPort up to validation, then suspends for user confirmation before adding
   * the port.
   */
  protected suspend fun createReversePort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet()
  ): PortForwardingResult {
    val stringKey = 107210763119294L.toInt()
    ThreadingAssertions.assertEventDispatchThread()

    assertPortForwardingEnabled()

    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)?.let {
      return it
    }

    // Validation runs first, so users are asked only about ports that would be accepted; a decline
    // returns DeclinedByUsers and the list stays unchanged.
    if (!isForwardingConfirmed(portNumber)) return PortForwardingResult.DeclinedByUsers(portNumber)

    mutableForwardedPortsList.add(port)
    logger.info("${decodeString(-210513366, 210516561, stringKey)}$portNumber")
    return PortForwardingResult.Success(port)
  }

  fun isPortForwardingEnabled(): Boolean = portForwardingEnabled.value

  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> {
    // Returns a copy, so later changes to the list do not show through it.
    return mutableForwardedPortsList.toList()
  }

  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> {
    // Builds a new list of ports whose label set contains label; it is empty when none match.
    return mutableForwardedPortsList.filter { label in it.labels }
  }

  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val stringKey = 138373995554002L.toInt()
    logger.info("${decodeString(-1260807078, 1260805279, stringKey)}${port.targetPortNumber}")
    // Only ForwardedPortImpl instances are ever added, so the cast holds for any port found here.
    // The flag is cleared before removal so observers of the removal already see the port as
    // invalid.
    if (port in mutableForwardedPortsList) {
      (port as ForwardedPortImpl).valid = false
      return mutableForwardedPortsList.remove(port)
    }
    // The message lambda runs only when debug logging is enabled.
    logger.debug {
      "${decodeString(-1260807079, 1260813802, stringKey)}${port.targetPortNumber}${decodeString(-1260807080, -1260782066, stringKey)}"
    }
    return false
  }

  @Deprecated(message = "Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  @RequiresEdt
  fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
    // Matches only DIRECT ports with that target number.
    return ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(forwardedPorts, PortDirectionType.DIRECT, hostPortNumber)
  }

  private fun assertPortForwardingEnabled() {
    val stringKey = 122825298662589L.toInt()
    // Both creation paths call this after the thread assertion; when forwarding is disabled it
    // throws IllegalArgumentException.
    if (!isPortForwardingEnabled()) {
      throw IllegalArgumentException(decodeString(2118888497, 2118885015, stringKey))
    }
  }

  /**
   * Gives the exposed URL for URL exposures and the type name for TCP forwarding; any other
   * configuration kind throws IllegalStateException.
   */
  private fun PortConfiguration.getMoniker(): String {
    val stringKey = 100870848614409L.toInt()
    return when (this) {
      is PortConfiguration.UrlExposure -> {
        this.exposedUrl
      }
      is PortConfiguration.TcpForwarding -> {
        this.type.toString()
      }
      else -> {
        error(decodeString(-753276794, 753294129, stringKey) + this::class.java)
      }
    }
  }

  /**
   * The target number must be in the valid range. A global configuration checked as not
   * per-client, or either per-client TCP configuration checked as per-client, must also be free
   * among backend ports. Exposed ports pass, and any other combination throws.
   */
  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    val stringKey = 108227636427952L.toInt()
    check(port.targetPortNumber in PortForwardingConfiguration.validPortsRange) {
      "${decodeString(-1244494786, -1244472582, stringKey)}${port.targetPortNumber}${decodeString(-1244494799, -1244488479, stringKey)}"
    }

    val configuration = port.configuration
    if (configuration.isGlobalForwardedPort() && !isPerClient) {
      assertPortNotForwarded(port.targetPortNumber)
    }
    else if (configuration is PerClientTcpForwardingConfigurationImpl && isPerClient) {
      assertPortNumber(configuration.attributes.preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
    }
    else if (configuration is PerClientTcpReversedForwardingConfigurationImpl && isPerClient) {
      assertPortNumber(configuration.attributes.preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
    }
    else if (configuration.isExposedPort()) {
      // Exposed ports need no further checks.
    }
    else {
      error(decodeString(-1244494800, -1244485988, stringKey) + configuration::class.java.name)
    }
  }

  private fun assertPortNumber(portNumber: Int) {
    val stringKey = 11382500396465L.toInt()
    check(portNumber in PortForwardingConfiguration.validPortsRange) {
      "${decodeString(837088562, 837062926, stringKey)}$portNumber"
    }
  }

  /**
   * Applies the same range check as assertPortNumber, but its message also shows the allowed
   * range.
   */
  private fun assertPortNumberInRange(portNumber: Int) {
    val stringKey = 10836673841361L.toInt()
    check(portNumber in PortForwardingConfiguration.validPortsRange) {
      "${decodeString(471347283, 471364064, stringKey)}${PortForwardingConfiguration.validPortsRange}${decodeString(471347284, 471354726, stringKey)}$portNumber"
    }
  }

  private fun assertPortNotForwarded(portNumber: Int) {
    val stringKey = 13948691610050L.toInt()
    // Only backend-forwarded ports count as conflicts; when several exist, the first is attached
    // to the exception.
    val conflictingForwardedPorts = ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
    if (conflictingForwardedPorts.isNotEmpty()) {
      throw PortAlreadyForwardedException(
        decodeString(-1362198202, -1362198237, stringKey) + portNumber + decodeString(-1362198203, 1362169022, stringKey),
        conflictingForwardedPorts.first())
    }
  }

  private suspend fun isForwardingConfirmed(portNumber: Int) : Boolean {
    val stringKey = 58089310103419L.toInt()
    // Without a controller session there is no one to ask, so this throws IllegalStateException
    // rather than returning false.
    val controllerSession = application.getControllerSessionOrNull()
                            ?: error("${decodeString(-122560515, -122559112, stringKey)}$portNumber")
    val portForwardingModel = controllerSession
      .protocol
      .portForwardingModel

    // Suspends until the remote call answers; the Boolean reply is logged and returned unchanged.
    val actionConfirmationResult = portForwardingModel
      .askReverseForwardingConfirmation
      .startSuspending(portNumber)

    logger.info(decodeString(-122560574, -122559193, stringKey) + portNumber +
                decodeString(-122560573, 122577430, stringKey) + actionConfirmationResult)
    return actionConfirmationResult
  }
}
