/*
 * Holds the reactive state behind one row of the port-forwarding control-center table and builds
 * that row's controls. Assigning a port to forwardedPortProperty, or any status change, runs
 * reset(), which copies the port's target number, name and description into string properties and
 * binds later name and description edits back to the port. updateStateDependentData turns socket
 * states into a status. Each status or port change rebuilds the local-port cell as a text box,
 * link or label and sets the row icon and tooltip. Subclasses decide which port side is the target
 * or counterpart, and message keys come from cached XOR-decoded companion pools.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.ui.SimpleTextAttributes
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.icon
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.richText
import com.jetbrains.rd.ui.bedsl.dsl.setElement
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.unattendedHost.controllerSession
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingBackendControlCenterColumns
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatus
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatusProperty

import org.jetbrains.annotations.Nls

/**
 * Base for one table row; subclasses bind the target and counterpart port properties and choose
 * the controls for those columns, and everything here is scoped to the given lifetime.
 */
abstract class ForwardedPortUiData(
  val lifetime: Lifetime,
  forwardedPort: ForwardedPort? = null,
) {

  /**
   * Null until a port is known; replacing a non-null port with another value triggers reset()
   * through the init block below.
   */
  val forwardedPortProperty = Property(forwardedPort)
  /**
   * Its status drives the local-port cell and its icon is shown in the STATUS column.
   */
  val statusProperty = PortForwardingStatusProperty()
  /**
   * Kept as text rather than Int so the remote text box can hold invalid input while validation
   * reports it.
   */
  internal val remotePortValueProperty = Property("")
  @Nls
  internal val localPortValueProperty = Property("")
  /**
   * While the current reset lifetime lives, edits here are written into
   * forwardedPort.presentation.name.
   */
  val nameProperty: IProperty<String> = Property("")
  /**
   * Once this becomes true, createLocalPortWithUrl disables the remote, local and name controls of
   * the row.
   */
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val descriptionProperty: IProperty<String> = Property("")
  /**
   * Flows into the status icon's tooltip in asLineInTable; written by updatePortStatus and
   * updateRowAsReadonly.
   */
  val tooltipProperty = Property("")
  /**
   * Starts as false; the remote and local text boxes both write their latest validation outcome
   * here, so whichever reported last decides the value.
   */
  private val myHasError: IOptProperty<Boolean> = OptProperty(false)
  /**
   * Each reset() takes the next lifetime, which ends the one before, so bindings made for an
   * earlier port stop writing into it.
   */
  private val resetLifetimes = SequentialLifetimes(lifetime)

  /**
   * Read-only view so that only this class's validators can change the error flag.
   */
  val hasError: IOptPropertyView<Boolean> get() = myHasError

  abstract val name: String
  abstract val targetPortPrefix: String
  /**
   * reset() writes the port's target number here, so a subclass decides whether that lands in the
   * local or the remote value property.
   */
  abstract val targetPortValueProperty: IProperty<String>
  abstract val counterpartPortPrefix: String
  /**
   * updateStateDependentData writes an assigned server-socket port number here.
   */
  abstract val counterpartPortValueProperty: IProperty<String>
  abstract val isReadOnly: Boolean

  /**
   * Receives both the local-port grid and the remote text box and returns whichever belongs in the
   * TARGET_PORT_VALUE column.
   */
  abstract fun getTargetPortControl(
    localPortUrl: BeGrid,
    remotePortTextBox: BeTextBox,
  ): BeControl

  abstract fun getCounterpartPortControl(
    localPortUrl: BeGrid,
    remotePortTextBox: BeTextBox,
  ): BeControl

  abstract fun getPortToForwardOrNull(): Int?
  abstract fun getPreferedServerSocketPortNumberOrNull(): Int?
  abstract fun onReset(forwardedPort: ForwardedPort)

  init {
    // The previous value is absent on the first notification and null while no port was set, so
    // only replacing an existing port resets here; the first port reaches reset() through the
    // status advice in createLocalPortWithUrl.
    forwardedPortProperty.adviseWithPrev(lifetime) { previousForwardedPort, _ ->
      if (previousForwardedPort.asNullable != null) {
        reset()
      }
    }
  }

  /**
   * Does nothing while there is no port.
   */
  fun reset() {
    val forwardedPort = forwardedPortProperty.value ?: return
    // Advancing the lifetime before setting new values matters: otherwise the old name and
    // description bindings would copy the new port's text into the previous port's presentation.
    val resetLifetime = resetLifetimes.next()
    updateTargetPortValueProperty(forwardedPort)
    updateNameProperty(forwardedPort, resetLifetime)
    updateDescriptionProperty(forwardedPort, resetLifetime)
    onReset(forwardedPort)
  }

  /**
   * Builds every control of the row, then returns them in the iteration order of includedColumns;
   * for example {STATUS, NAME} gives [icon, nameTextBox], and a null set gives an empty list.
   */
  fun asLineInTable(
    lifetime: Lifetime,
    includedColumns: Set<PortForwardingBackendControlCenterColumns>?,
  ): List<BeControl> {
    val icon = icon(lifetime, statusProperty.icon).apply { tooltipProperty.flowInto(lifetime, tooltip) }
    val nameTextBox = textBox(nameProperty, lifetime)
    // Gray label with only the first letter upper case; a prefix of "LOCAL PORT" would show as
    // "Local port".
    val targetPortPrefixText =
      richText(
        targetPortPrefix
          .lowercase()
          .replaceFirstChar { it.titlecaseChar() }
          .toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES)
      )
        .withMargin(BeMarginsBuilder.margin(20, 0, 20, 0))
    // The counterpart prefix is shown fully lower case, so it reads as the continuation of the
    // target label.
    val counterpartPortPrefixText =
      richText(counterpartPortPrefix.lowercase().toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES))
        .withMargin(BeMarginsBuilder.margin(20, 0, 20, 0))
    // The ARROW_TEXT column gets a gray rich-text cell built from the literal shown.
    val arrowTextControl = richText("".toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES))
    val remotePortTextBox = createRemotePortTextBox(lifetime, remotePortValueProperty)
    // Each call registers status, port and read-only listeners for this row, all bounded by the
    // given lifetime.
    val localPortWithUrl = createLocalPortWithUrl(lifetime, remotePortTextBox, nameTextBox)
    val targetPortControl = getTargetPortControl(localPortWithUrl, remotePortTextBox)
    val counterpartPortControl = getCounterpartPortControl(localPortWithUrl, remotePortTextBox)
    // The when covers every column constant, so adding a column constant means adding a branch
    // here.
    return includedColumns
      ?.map {
        when (it) {
          PortForwardingBackendControlCenterColumns.STATUS -> icon
          PortForwardingBackendControlCenterColumns.TARGET_PORT_PREFIX_TEXT -> targetPortPrefixText
          PortForwardingBackendControlCenterColumns.TARGET_PORT_VALUE -> targetPortControl
          PortForwardingBackendControlCenterColumns.ARROW_TEXT -> arrowTextControl
          PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_PREFIX_TEXT -> counterpartPortPrefixText
          PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_VALUE -> counterpartPortControl
          PortForwardingBackendControlCenterColumns.NAME -> nameTextBox
        }
      }
      .orEmpty()
  }

  /**
   * Maps the socket state onto the row status; for example Assigned with port 8080 first sets the
   * counterpart value to "8080", then sets Success.
   */
  fun updateStateDependentData(newState: ServerSocketPortState) {
    statusProperty.status.set(
      when (newState) {
        is ServerSocketPortState.Assigned -> {
          // Written before the status so the status listeners, which rebuild the local-port link,
          // already see the assigned number.
          counterpartPortValueProperty.set(newState.port.toString())
          PortForwardingStatus.Success
        }
        is ServerSocketPortState.FailedToAssign -> PortForwardingStatus.Error(newState.reason)
        is ServerSocketPortState.NotAssigned -> PortForwardingStatus.Pending
      }
    )
  }

  private fun updateTargetPortValueProperty(forwardedPort: ForwardedPort) {
    targetPortValueProperty.value = forwardedPort.targetPortNumber.toString()
  }

  /**
   * Two-way binding: the property starts from the presentation name, or empty for null, and edits
   * flow back until the next reset.
   */
  private fun updateNameProperty(forwardedPort: ForwardedPort, resetLifetime: Lifetime) {
    nameProperty.set(forwardedPort.presentation.name.orEmpty())
    nameProperty.advise(resetLifetime) { value -> forwardedPort.presentation.name = value }
  }

  private fun updateDescriptionProperty(forwardedPort: ForwardedPort, resetLifetime: Lifetime) {
    descriptionProperty.set(forwardedPort.presentation.description.orEmpty())
    descriptionProperty.advise(resetLifetime) { value -> forwardedPort.presentation.description = value }
  }

  /**
   * Mirrors one port text into another, passing only numbers inside validPortsRange; for example
   * "8080" is copied if in range, while "abc" or an out-of-range number clears the target to "".
   */
  protected fun advisePortValueUpdate(
    lifetime: Lifetime,
    sourcePortProperty: IProperty<String>,
    portToUpdateProperty: IProperty<String>,
  ) = sourcePortProperty.advise(lifetime) { newPortNumberString ->
    val newPortNumber = newPortNumberString.toIntOrNull()
    val newValue = if ((newPortNumber != null) && (isPortNumberValid(newPortNumber))) newPortNumberString else ""
    portToUpdateProperty.set(newValue)
  }

  /**
   * Parses and range-checks a port string, logging each step at debug level; it returns null for
   * non-numeric or out-of-range text and the number otherwise.
   */
  protected fun getValidPortNumberOrNull(portString: String): Int? {
    val portNumber = portString.toIntOrNull()
    logger.debug { decryptString(-1901170350 + 36368, -1901170350 + 19594, 26871709208468L.toInt()) + portNumber }
    if (portNumber == null) {
      logger.debug { decryptString(-1901170350 + 36371, -1901170350 + 5648, 26871709208468L.toInt()) + portString }
      return null
    }
    val isPortNumber = isPortNumberValid(portNumber)
    logger.debug {
      decryptString(-1901170350 + 36370, 1901170350 - 20125, 26871709208468L.toInt()) + portString +
      decryptString(-1901170350 + 36373, -1901170350 + 23874, 26871709208468L.toInt()) + isPortNumber
    }
    if (!isPortNumber) {
      return null
    }
    logger.debug { decryptString(-1901170350 + 36372, 1901170350 - 34437, 26871709208468L.toInt()) + portNumber }
    return portNumber
  }

  /**
   * The link's kind depends on the port configuration: per-client reversed ports get a link that
   * asks the controller to open a URL, all others a plain link built from the remote port.
   */
  private fun createLocalUrlLink(
    lifetime: Lifetime,
    forwardedPort: ForwardedPort,
    localPortValue: String,
    remotePortValue: String,
  ): BeLink {
    // Open automatic forwarded port in browser from Backend -> Frontend
    return if (forwardedPort.configuration.isPerClientReversedForwardedPort()) {
      createReversePortLocalUrlLink(lifetime, localPortValue)
    } else {
      // Open port from Frontend to Backend
      createDirectPortLocalUrlLink(lifetime, localPortValue, remotePortValue)
    }
  }

  /**
   * Link text is the local port value; the target is a fixed decoded prefix followed by the remote
   * port value.
   */
  private fun createDirectPortLocalUrlLink(
    lifetime: Lifetime,
    localPortValue: String,
    remotePortValue: String,
  ): BeLink =
    link(localPortValue, lifetime,
         decryptString(-220066530 - 33833, -220066530 - 31654, 30365198710808L.toInt()) + remotePortValue)

  /**
   * Clicking fires openUrlInBrowser on the controller session's port-forwarding protocol model
   * with a decoded prefix plus the local port, so opening happens on the other side of the
   * protocol rather than here.
   */
  private fun createReversePortLocalUrlLink(
    lifetime: Lifetime,
    localPortValue: String,
  ): BeLink =
    link(localPortValue, lifetime) {
      application.controllerSession.protocol.portForwardingModel.openUrlInBrowser.fire(
        decryptString(1399565460 + 30355, -1399565460 - 39984, 126011445105601L.toInt()) + localPortValue)
    }

  /**
   * Remote-port editor; each validation result also updates myHasError.
   */
  private fun createRemotePortTextBox(lifetime: Lifetime, portProperty: IProperty<String>): BeTextBox {
    val remotePortTextBoxValidator = getRemotePortTextBoxValidator()
    return textBox(portProperty, lifetime)
      .withValidationRule(lifetime, remotePortTextBoxValidator)
      .apply {
        validationResult.advise(lifetime) { myHasError.set(it.state != ValidationStates.validationPassed) }
      }
  }

  /**
   * The grid starts empty and its single element is swapped on every status or port change; the
   * returned grid is the same object throughout.
   */
  protected fun createLocalPortWithUrl(
    lifetime: Lifetime,
    remotePortValueTextBox: BeTextBox,
    nameTextBox: BeTextBox,
  ): BeGrid {
    val localPortWithUrlGrid = horizontalGrid {  }
    // reset() runs before rendering so the port values the cell reads are current.
    statusProperty.status.advise(lifetime) { status ->
      reset()
      updatePortStatus(status, remotePortValueTextBox, localPortWithUrlGrid)
    }
    forwardedPortProperty.advise(lifetime) { forwardedPort ->
      if (forwardedPort != null && forwardedPort.configuration.isExposedPort()) {
        // The cast assumes isExposedPort holds only for UrlExposure configurations; any other
        // class would throw ClassCastException here.
        updateRowAsExposed(forwardedPort.configuration as PortConfiguration.UrlExposure, remotePortValueTextBox, localPortWithUrlGrid)
      } else {
        updatePortStatus(statusProperty.status.value, remotePortValueTextBox, localPortWithUrlGrid)
      }
    }
    // Applied when the flag turns true, disabling the row's editors.
    isReadOnlyProperty.whenTrue(lifetime) {
      updateRowAsReadonly(remotePortValueTextBox, localPortWithUrlGrid, nameTextBox)
    }
    return localPortWithUrlGrid
  }

  /**
   * Three outcomes: non-numeric text gives an error message without a number, a number outside
   * validPortsRange gives an error naming the number and the range, and anything else passes.
   */
  protected fun validatePortString(portString: String): ValidationCheckResult {
    val portNumber = portString.toIntOrNull() ?: return ValidationCheckResult(
      SplitBackendBundle.message(decryptString(272101320 - 8830, -272101320 + 1445, 29339193687459L.toInt())),
      null,
      ValidationStates.validationError
    )

    if (!isPortNumberValid(portNumber))
      return ValidationCheckResult(
        PlatformSplitBundle.message(
          decryptString(272101320 - 8829, 272101320 - 1349, 29339193687459L.toInt()),
          portNumber,
          PortForwardingConfiguration.validPortsRange.toString()
        ),
        null,
        ValidationStates.validationError
      )

    return ValidationCheckResult(null, null, ValidationStates.validationPassed)
  }

  /**
   * The local port may be left blank, which passes; otherwise the text must pass
   * validatePortString and must not match any port already forwarded on the frontend.
   */
  open fun getLocalPortTextBoxValidator(): (String) -> ValidationCheckResult =
    { portString: String ->
      if (portString.isBlank()) {
        ValidationCheckResult(null, null, ValidationStates.validationPassed)
      } else {
        val validationResult = validatePortString(portString)
        if (validationResult.states == ValidationStates.validationPassed) {
          val portNumber = portString.toIntOrNull()
          if (portNumber == null)
            ValidationCheckResult(SplitBackendBundle.message(
                                    decryptString(-1713347040 - 51037, 1713347040 + 37323, 95329380724255L.toInt())),
                                  null,
                                  ValidationStates.validationError)
          else {
            // Checked against every port known to the per-client manager of the current controller
            // session.
            if (isFrontendPortAlreadyForwarded(portNumber)) {
              ValidationCheckResult(SplitBackendBundle.message(
                                      decryptString(-1713347040 - 51040, -1713347040 - 54751, 95329380724255L.toInt())), null,
                                    ValidationStates.validationError)
            } else {
              ValidationCheckResult(null, null, ValidationStates.validationPassed)
            }
          }
        } else {
          validationResult
        }
      }
    }

  /**
   * Unlike the local validator, blank text fails here because validatePortString rejects it;
   * toInt() is reached only after validation passed, so parsing cannot throw.
   */
  open fun getRemotePortTextBoxValidator(): (String) -> ValidationCheckResult =
    { portString: String ->
      val validationResult = validatePortString(portString)
      if (validationResult.states == ValidationStates.validationPassed) {
        if (isBackendPortAlreadyForwarded(portString.toInt())) {
          ValidationCheckResult(
            SplitBackendBundle.message(decryptString(1119993150 + 17667, -1119993150 - 35073, 75541004841631L.toInt())),
            null,
            ValidationStates.validationError
          )
        } else {
          ValidationCheckResult(null, null, ValidationStates.validationPassed)
        }
      } else {
        validationResult
      }
    }

  /**
   * True when the filter finds any port of the current controller session whose backend side
   * equals portNumber.
   */
  private fun isBackendPortAlreadyForwarded(portNumber: Int) =
    ForwardedPortsFilter.filterBackendForwardedPorts(PerClientPortForwardingManager.getInstance(application.controllerSession).ports,
                                                     portNumber).isNotEmpty()

  /**
   * Same lookup as above but matching the frontend side of each forwarded port.
   */
  private fun isFrontendPortAlreadyForwarded(portNumber: Int) =
    ForwardedPortsFilter.filterFrontendForwardedPorts(PerClientPortForwardingManager.getInstance(application.controllerSession).ports,
                                                      portNumber).isNotEmpty()

  /**
   * Starts from the error icon and tooltip and overwrites them per status, then publishes both at
   * the end so the icon and tooltip always change together.
   */
  private fun updatePortStatus(
    status: PortForwardingStatus,
    remotePortValueTextBox: BeTextBox,
    localPortWithUrlGrid: BeGrid,
  ) {
    var tooltipMessage = errorTooltipMessage
    var icon = AllIcons.General.BalloonError
    val forwardedPort = forwardedPortProperty.value
    val localPortValue = localPortValueProperty.value
    val remotePortValue = remotePortValueProperty.value
    when (status) {
      is PortForwardingStatus.Pending -> {
        icon = status.defaultIcon
        tooltipMessage = status.getMessage(forwardedPort)
        val localPortTextBoxValidator = getLocalPortTextBoxValidator()
        // Pending shows an editable local-port box whose validation also feeds myHasError.
        val localPortTextBox = textBox(localPortValueProperty, lifetime).withValidationRule(lifetime, localPortTextBoxValidator)
          .apply {
            validationResult.advise(lifetime) { myHasError.set(it.state != ValidationStates.validationPassed) }
          }
        localPortWithUrlGrid.setElement(localPortTextBox)
      }
      is PortForwardingStatus.Success -> {
        // Once forwarding has succeeded, the remote port can no longer be edited.
        remotePortValueTextBox.enabled.set(false)
        if (forwardedPort != null) {
          localPortWithUrlGrid.setElement(createLocalUrlLink(lifetime, forwardedPort, localPortValue, remotePortValue))
          // Presentation icon and tooltip, when set, win over the default forwarded ones.
          icon = forwardedPort.presentation.icon ?: forwardedIcon
          tooltipMessage = forwardedPort.presentation.tooltip ?: forwardedStateTooltipMessage
        }
      }
      is PortForwardingStatus.Error -> {
        icon = errorIcon
        tooltipMessage = errorTooltipMessage
        // On error the cell shows the error text itself in place of an editor or link.
        localPortWithUrlGrid.setElement(label(tooltipMessage))
      }
    }
    tooltipProperty.set(tooltipMessage)
    statusProperty.icon.set(icon)
  }

  /**
   * Shows the local link when a port exists, then disables the remote box, local cell and name
   * box.
   */
  private fun updateRowAsReadonly(
    remotePortValueTextBox: BeTextBox,
    localPortWithUrlGrid: BeGrid,
    nameTextBox: BeTextBox,
  ) {
    tooltipProperty.set(readOnlyTooltipText)
    forwardedPortProperty.value?.let { forwardedPort ->
      localPortWithUrlGrid.setElement(
        createLocalUrlLink(lifetime, forwardedPort, localPortValueProperty.value, remotePortValueProperty.value))
    }
    remotePortValueTextBox.enabled.set(false)
    localPortWithUrlGrid.enabled.set(false)
    nameTextBox.enabled.set(false)
  }

  /**
   * For exposed ports the local value becomes the exposed URL, used as both link text and target,
   * and both editors are disabled.
   */
  private fun updateRowAsExposed(
    portConfiguration: PortConfiguration.UrlExposure,
    remotePortValueTextBox: BeTextBox,
    localPortUrlGrid: BeGrid,
  ) {
    localPortValueProperty.value = portConfiguration.exposedUrl
    localPortUrlGrid.setElement(
      link(localPortValueProperty.value, lifetime, portConfiguration.exposedUrl)
    )
    remotePortValueTextBox.enabled.set(false)
    localPortUrlGrid.enabled.set(false)
  }

  /**
   * Message keys and log texts used above come from two pools decoded at class load; each decoded
   * entry is cached in a parallel array of the same size.
   */
  companion object {
    // Encrypted string pool of the class and the cache of its decrypted entries
    private val stringPool: Array<String?> = arrayOfNulls<String>(40).also {
      // The returned count is the next free slot, so the second section is appended after the
      // first in the same 40-entry array.
      val count = decodePoolSection("", 8, 111, { index -> stringPoolMask(index) }, it, 0)
      decodePoolSection("", 12, 68, { index -> stringPoolMask(index) }, it, count)
    }
    private val decryptedStrings: Array<String?> = arrayOfNulls<String>(40)

    // Encrypted string pool of the companion and the cache of its decrypted entries
    private val companionStringPool: Array<String?> = arrayOfNulls<String>(3).also {
      decodePoolSection("", 59, 122, { index -> companionStringPoolMask(index) }, it, 0)
    }
    private val companionDecryptedStrings: Array<String?> = arrayOfNulls<String>(3)

    /**
     * Used only for the debug traces in getValidPortNumberOrNull.
     */
    private val logger = Logger.getInstance(Companion::class.java)

    private val errorIcon = AllIcons.General.BalloonError
    private val forwardedIcon = AllIcons.General.InspectionsOK

    /**
     * Getters, not stored values: the bundle lookup runs on every access.
     */
    private val errorTooltipMessage: String
      get() = SplitBackendBundle.message(
        decryptCompanionString(-1458284820 - 37190, 1458284820 + 32104, 39029826136380L.toInt()))

    private val forwardedStateTooltipMessage: String
      get() = SplitBackendBundle.message(
        decryptCompanionString(72088500 - 5266, 72088500 - 17501, 95429806263225L.toInt()))

    private val readOnlyTooltipText: String
      get() = SplitBackendBundle.message(
        decryptCompanionString(255586500 - 60332, -255586500 + 39676, 124493666511232L.toInt()))

    /**
     * Inclusive membership test in PortForwardingConfiguration.validPortsRange.
     */
    private fun isPortNumberValid(port: Int): Boolean =
      port in PortForwardingConfiguration.validPortsRange

    // Splits a pool section into length-prefixed chunks and unmasks each of them
    private fun decodePoolSection(
      data: String,
      firstLength: Int,
      key: Int,
      mask: (Int) -> Int,
      pool: Array<String?>,
      offset: Int,
    ): Int {
      var count = offset
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor mask(index % 7))).toChar()
          index++
        } while (index < chars.size)
        pool[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
      }
    }

    /**
     * Position mask for decodePoolSection, cycling over seven values through index % 7.
     */
    private fun stringPoolMask(index: Int): Int = when (index) {
      0 -> 94
      1 -> 121
      2 -> 10
      3 -> 119
      4 -> 41
      5 -> 98
      else -> 40
    }

    private fun companionStringPoolMask(index: Int): Int = when (index) {
      0 -> 10
      1 -> 82
      2 -> 71
      3 -> 76
      4 -> 77
      5 -> 57
      else -> 83
    }

    /**
     * Maps id xor key xor 0x70fd to a pool slot and returns the cached result if there is one.
     * Otherwise the first char picks a shift, and two 8-bit keys come from the low and second
     * bytes of seed xor key minus that shift, wrapped into 0..255. For a low byte of 16 and a
     * shift of 20, that gives -4 + 256 = 252.
     */
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x70fd) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = stringPool[index]!!.toCharArray()
      val shift = stringKeyOffset(chars[0].code and 0xff)
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate rolling keys; after each char its key is rotated right
      // by 3 within 8 bits and XORed with the decoded char, so 0x01 becomes 0x20 before the XOR.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls with the same id return the same instance without
      // decoding again.
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }

    /**
     * Same scheme as decryptString, but with its own index constant, the companion pool and cache,
     * and companionStringKeyOffset.
     */
    private fun decryptCompanionString(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0xffffec9a.toInt()) and 0xffff
      companionDecryptedStrings[index]?.let { return it }
      val chars = companionStringPool[index]!!.toCharArray()
      val shift = companionStringKeyOffset(chars[0].code and 0xff)
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      companionDecryptedStrings[index] = result
      return result
    }

    /**
     * Shift table indexed by the low byte of a pool entry's first char; the else branch covers
     * 255, so every byte value has an entry.
     */
    private fun stringKeyOffset(value: Int): Int = when (value) {
      0 -> 180
      1 -> 170
      2 -> 228
      3 -> 49
      4 -> 3
      5 -> 250
      6 -> 79
      7 -> 98
      8 -> 164
      9 -> 75
      10 -> 246
      11 -> 253
      12 -> 9
      13 -> 174
      14 -> 56
      15 -> 166
      16 -> 33
      17 -> 112
      18 -> 167
      19 -> 205
      20 -> 69
      21 -> 58
      22 -> 193
      23 -> 106
      24 -> 184
      25 -> 198
      26 -> 117
      27 -> 81
      28 -> 177
      29 -> 45
      30 -> 104
      31 -> 19
      32 -> 161
      33 -> 11
      34 -> 197
      35 -> 125
      36 -> 65
      37 -> 91
      38 -> 154
      39 -> 8
      40 -> 203
      41 -> 176
      42 -> 71
      43 -> 196
      44 -> 200
      45 -> 43
      46 -> 240
      47 -> 160
      48 -> 241
      49 -> 85
      50 -> 90
      51 -> 67
      52 -> 182
      53 -> 63
      54 -> 60
      55 -> 88
      56 -> 0
      57 -> 23
      58 -> 47
      59 -> 34
      60 -> 171
      61 -> 86
      62 -> 249
      63 -> 124
      64 -> 222
      65 -> 7
      66 -> 139
      67 -> 59
      68 -> 223
      69 -> 31
      70 -> 231
      71 -> 121
      72 -> 123
      73 -> 42
      74 -> 138
      75 -> 245
      76 -> 244
      77 -> 234
      78 -> 175
      79 -> 185
      80 -> 87
      81 -> 229
      82 -> 111
      83 -> 195
      84 -> 72
      85 -> 54
      86 -> 70
      87 -> 77
      88 -> 218
      89 -> 232
      90 -> 158
      91 -> 239
      92 -> 189
      93 -> 186
      94 -> 169
      95 -> 133
      96 -> 183
      97 -> 202
      98 -> 102
      99 -> 226
      100 -> 213
      101 -> 227
      102 -> 100
      103 -> 145
      104 -> 80
      105 -> 118
      106 -> 119
      107 -> 109
      108 -> 151
      109 -> 149
      110 -> 12
      111 -> 188
      112 -> 214
      113 -> 105
      114 -> 22
      115 -> 255
      116 -> 4
      117 -> 155
      118 -> 248
      119 -> 150
      120 -> 68
      121 -> 101
      122 -> 210
      123 -> 10
      124 -> 247
      125 -> 44
      126 -> 29
      127 -> 92
      128 -> 107
      129 -> 216
      130 -> 209
      131 -> 142
      132 -> 103
      133 -> 116
      134 -> 172
      135 -> 38
      136 -> 191
      137 -> 128
      138 -> 14
      139 -> 21
      140 -> 181
      141 -> 144
      142 -> 235
      143 -> 134
      144 -> 62
      145 -> 204
      146 -> 122
      147 -> 74
      148 -> 41
      149 -> 242
      150 -> 187
      151 -> 93
      152 -> 48
      153 -> 163
      154 -> 110
      155 -> 251
      156 -> 238
      157 -> 114
      158 -> 135
      159 -> 243
      160 -> 50
      161 -> 61
      162 -> 32
      163 -> 113
      164 -> 220
      165 -> 157
      166 -> 15
      167 -> 2
      168 -> 35
      169 -> 127
      170 -> 64
      171 -> 130
      172 -> 230
      173 -> 97
      174 -> 16
      175 -> 159
      176 -> 194
      177 -> 199
      178 -> 147
      179 -> 208
      180 -> 39
      181 -> 252
      182 -> 219
      183 -> 40
      184 -> 73
      185 -> 206
      186 -> 136
      187 -> 201
      188 -> 236
      189 -> 5
      190 -> 36
      191 -> 192
      192 -> 162
      193 -> 168
      194 -> 78
      195 -> 224
      196 -> 120
      197 -> 254
      198 -> 13
      199 -> 207
      200 -> 82
      201 -> 212
      202 -> 129
      203 -> 233
      204 -> 25
      205 -> 152
      206 -> 215
      207 -> 131
      208 -> 237
      209 -> 141
      210 -> 190
      211 -> 96
      212 -> 211
      213 -> 146
      214 -> 94
      215 -> 221
      216 -> 132
      217 -> 37
      218 -> 24
      219 -> 18
      220 -> 20
      221 -> 6
      222 -> 51
      223 -> 46
      224 -> 26
      225 -> 143
      226 -> 95
      227 -> 148
      228 -> 156
      229 -> 173
      230 -> 52
      231 -> 84
      232 -> 57
      233 -> 27
      234 -> 53
      235 -> 108
      236 -> 28
      237 -> 66
      238 -> 89
      239 -> 30
      240 -> 140
      241 -> 115
      242 -> 99
      243 -> 225
      244 -> 76
      245 -> 137
      246 -> 165
      247 -> 17
      248 -> 178
      249 -> 83
      250 -> 126
      251 -> 153
      252 -> 179
      253 -> 55
      254 -> 1
      else -> 217
    }

    /**
     * Companion counterpart of stringKeyOffset, with its own 256-value mapping.
     */
    private fun companionStringKeyOffset(value: Int): Int = when (value) {
      0 -> 20
      1 -> 79
      2 -> 174
      3 -> 217
      4 -> 119
      5 -> 180
      6 -> 0
      7 -> 157
      8 -> 72
      9 -> 230
      10 -> 252
      11 -> 50
      12 -> 90
      13 -> 21
      14 -> 77
      15 -> 143
      16 -> 214
      17 -> 129
      18 -> 200
      19 -> 113
      20 -> 213
      21 -> 46
      22 -> 75
      23 -> 2
      24 -> 159
      25 -> 145
      26 -> 175
      27 -> 122
      28 -> 194
      29 -> 184
      30 -> 28
      31 -> 38
      32 -> 8
      33 -> 114
      34 -> 62
      35 -> 201
      36 -> 127
      37 -> 4
      38 -> 209
      39 -> 3
      40 -> 221
      41 -> 39
      42 -> 152
      43 -> 178
      44 -> 110
      45 -> 71
      46 -> 67
      47 -> 60
      48 -> 47
      49 -> 210
      50 -> 172
      51 -> 151
      52 -> 249
      53 -> 97
      54 -> 22
      55 -> 23
      56 -> 219
      57 -> 247
      58 -> 44
      59 -> 226
      60 -> 59
      61 -> 188
      62 -> 177
      63 -> 250
      64 -> 158
      65 -> 74
      66 -> 45
      67 -> 255
      68 -> 136
      69 -> 82
      70 -> 227
      71 -> 182
      72 -> 160
      73 -> 126
      74 -> 101
      75 -> 76
      76 -> 99
      77 -> 166
      78 -> 41
      79 -> 176
      80 -> 65
      81 -> 130
      82 -> 190
      83 -> 11
      84 -> 16
      85 -> 216
      86 -> 73
      87 -> 106
      88 -> 141
      89 -> 91
      90 -> 246
      91 -> 156
      92 -> 196
      93 -> 225
      94 -> 30
      95 -> 233
      96 -> 37
      97 -> 34
      98 -> 140
      99 -> 78
      100 -> 137
      101 -> 43
      102 -> 204
      103 -> 24
      104 -> 205
      105 -> 68
      106 -> 94
      107 -> 81
      108 -> 56
      109 -> 123
      110 -> 207
      111 -> 224
      112 -> 84
      113 -> 215
      114 -> 146
      115 -> 55
      116 -> 165
      117 -> 144
      118 -> 118
      119 -> 211
      120 -> 6
      121 -> 147
      122 -> 48
      123 -> 107
      124 -> 254
      125 -> 88
      126 -> 223
      127 -> 203
      128 -> 25
      129 -> 148
      130 -> 95
      131 -> 164
      132 -> 171
      133 -> 244
      134 -> 202
      135 -> 199
      136 -> 1
      137 -> 31
      138 -> 241
      139 -> 231
      140 -> 161
      141 -> 198
      142 -> 191
      143 -> 80
      144 -> 168
      145 -> 87
      146 -> 103
      147 -> 163
      148 -> 7
      149 -> 109
      150 -> 181
      151 -> 105
      152 -> 138
      153 -> 10
      154 -> 70
      155 -> 100
      156 -> 125
      157 -> 98
      158 -> 128
      159 -> 69
      160 -> 238
      161 -> 186
      162 -> 42
      163 -> 228
      164 -> 117
      165 -> 195
      166 -> 251
      167 -> 92
      168 -> 206
      169 -> 93
      170 -> 131
      171 -> 54
      172 -> 32
      173 -> 169
      174 -> 222
      175 -> 13
      176 -> 235
      177 -> 14
      178 -> 133
      179 -> 193
      180 -> 89
      181 -> 53
      182 -> 121
      183 -> 189
      184 -> 115
      185 -> 18
      186 -> 187
      187 -> 27
      188 -> 229
      189 -> 150
      190 -> 153
      191 -> 40
      192 -> 154
      193 -> 149
      194 -> 26
      195 -> 5
      196 -> 108
      197 -> 63
      198 -> 86
      199 -> 232
      200 -> 170
      201 -> 242
      202 -> 248
      203 -> 15
      204 -> 139
      205 -> 245
      206 -> 102
      207 -> 85
      208 -> 185
      209 -> 183
      210 -> 120
      211 -> 51
      212 -> 29
      213 -> 197
      214 -> 35
      215 -> 218
      216 -> 66
      217 -> 112
      218 -> 212
      219 -> 253
      220 -> 192
      221 -> 220
      222 -> 58
      223 -> 239
      224 -> 49
      225 -> 132
      226 -> 33
      227 -> 57
      228 -> 173
      229 -> 36
      230 -> 234
      231 -> 111
      232 -> 134
      233 -> 9
      234 -> 237
      235 -> 116
      236 -> 83
      237 -> 208
      238 -> 19
      239 -> 52
      240 -> 142
      241 -> 12
      242 -> 167
      243 -> 236
      244 -> 96
      245 -> 135
      246 -> 179
      247 -> 240
      248 -> 124
      249 -> 64
      250 -> 17
      251 -> 243
      252 -> 61
      253 -> 162
      254 -> 104
      else -> 155
    }
  }
}
