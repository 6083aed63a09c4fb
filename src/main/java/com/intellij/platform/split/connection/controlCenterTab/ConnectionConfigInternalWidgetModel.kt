/*
 * Builds the reactive model behind a connection configuration widget: formatted ping readings, two
 * ping-delay inputs, the current wire's connection state and three transport-option duration
 * properties. The init block creates every property, loads saved values from componentState, then
 * subscribes so later edits are written back to that state, and only then starts the UI delay
 * processor and the listeners that push delays into sessions. Subclasses supply the ping sources,
 * the wire registry and the state object, and all of these are read from the constructor, so they
 * must work before subclass fields are initialized. Label and log texts come from decryptString,
 * which unpacks a shared string table on first use and caches each result.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.config.transport.options.TransportOptions
import com.intellij.platform.split.connection.core.ConnectingState
import com.intellij.platform.split.connection.registry.ClientWireRegistry
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.jetbrains.annotations.ApiStatus

/**
 * Every subscription, derived UI property and coroutine made in init is bound to lifetime and ends
 * with it; subscribeOnProxyState and startWireStatsUpdater take their own lifetime arguments
 * instead.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project,
) {
  /**
   * Holds the string tables and logger shared by every instance of every subclass.
   */
  companion object {
    // Packed string constants, unpacked in two segments with different keys
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(27).also { table ->
      val count = decodeSegment("", 8, 20, table, 0)
      decodeSegment("", 13, 24, table, count)
    }
    /**
     * Parallel cache to encodedStrings, index for index; a null slot means that string has not
     * been decoded yet.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(27)

    private val logger = logger<Companion>()

    /**
     * Keeps milliseconds, seconds, minutes, hours and days, the five units coarser than a
     * microsecond.
     */
    val durationUnitValues: List<DurationUnit> =
      DurationUnit.entries.filter { it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS }

    /**
     * Lazy, and read only inside a logger.trace lambda, so it is built only the first time a trace
     * message is actually produced.
     */
    private val proxyStateLogPrefix: String by lazy {
      xorChunk("", 29) {
        when (it) { 0 -> 83; 1 -> 85; 2 -> 56; 3 -> 25; 4 -> 119; 5 -> 104; else -> 109 }
      }
    }

    /**
     * Splits data into consecutive chunks, decodes each with xorChunk and stores them from slot
     * start onward, returning the next free slot. The first chunk has firstLength chars; every
     * later chunk is preceded by one char whose code is its length. Example with firstLength 8:
     * chunk at 0..7, position becomes 8, the char at 8 has code 3, so the next chunk is 9..11 and
     * position becomes 12.
     */
    private fun decodeSegment(data: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = firstLength
      // Starts at -1 because each loop pass increments first to step over the length char; for the
      // first chunk this lands on 0.
      var position = -1
      while (true) {
        position++
        table[count++] = xorChunk(data.substring(position, position + chunkLength), key) {
          when (it) { 0 -> 13; 1 -> 9; 2 -> 82; 3 -> 94; 4 -> 78; 5 -> 111; else -> 4 }
        }
        position += chunkLength
        // Stops once the last chunk reaches the end of data; count is then one past the last
        // filled slot.
        if (position >= data.length) return count
        // the character before each following chunk holds its length
        chunkLength = data[position].code
      }
    }

    /**
     * XORs each char with key combined with mask(index % 7), so the mask values repeat every seven
     * chars. Being inline, the mask lambda is not allocated as an object, and interning lets equal
     * results share one instance.
     */
    private inline fun xorChunk(chunk: String, key: Int, mask: (Int) -> Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (key xor mask(index % 7))).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // Decodes one packed string on first use and caches it
    private fun decryptString(id: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits are kept; the result must fall in 0..26 or the table access throws.
      val index = (id xor seed xor 0x360c) and 0xffff
      // Each index is decoded at most once per check, after which the cached string is returned.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = substitute(chars[0].code and 0xff)
        val mixed = salt xor seed
        var evenKey = ((mixed and 0xff) - shift).let { if (it < 0) it + 256 else it }
        var oddKey = (((mixed and 0xffff) ushr 8) - shift).let { if (it < 0) it + 256 else it }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and mixes in the just-decoded char, so each key
            // depends on all earlier output at its parity: key 1 rotates to 32, then is XORed with
            // the char.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps a byte 0..254 through a fixed table; any other input, including 255, yields 240. Its
     * only caller passes a value masked with 0xff.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 205; 1 -> 71; 2 -> 152; 3 -> 14; 4 -> 98; 5 -> 196; 6 -> 50; 7 -> 199
      8 -> 105; 9 -> 8; 10 -> 249; 11 -> 42; 12 -> 151; 13 -> 203; 14 -> 157; 15 -> 242
      16 -> 217; 17 -> 155; 18 -> 211; 19 -> 47; 20 -> 17; 21 -> 226; 22 -> 201; 23 -> 215
      24 -> 150; 25 -> 28; 26 -> 21; 27 -> 24; 28 -> 106; 29 -> 124; 30 -> 233; 31 -> 81
      32 -> 56; 33 -> 32; 34 -> 126; 35 -> 104; 36 -> 89; 37 -> 140; 38 -> 145; 39 -> 236
      40 -> 187; 41 -> 148; 42 -> 75; 43 -> 162; 44 -> 149; 45 -> 57; 46 -> 26; 47 -> 96
      48 -> 131; 49 -> 160; 50 -> 219; 51 -> 232; 52 -> 251; 53 -> 159; 54 -> 33; 55 -> 191
      56 -> 91; 57 -> 214; 58 -> 1; 59 -> 101; 60 -> 182; 61 -> 138; 62 -> 66; 63 -> 114
      64 -> 206; 65 -> 225; 66 -> 223; 67 -> 179; 68 -> 147; 69 -> 229; 70 -> 13; 71 -> 61
      72 -> 208; 73 -> 161; 74 -> 93; 75 -> 19; 76 -> 125; 77 -> 80; 78 -> 173; 79 -> 188
      80 -> 123; 81 -> 209; 82 -> 108; 83 -> 78; 84 -> 82; 85 -> 139; 86 -> 63; 87 -> 132
      88 -> 221; 89 -> 195; 90 -> 178; 91 -> 234; 92 -> 70; 93 -> 55; 94 -> 134; 95 -> 146
      96 -> 204; 97 -> 167; 98 -> 210; 99 -> 23; 100 -> 46; 101 -> 10; 102 -> 142; 103 -> 175
      104 -> 129; 105 -> 169; 106 -> 94; 107 -> 62; 108 -> 165; 109 -> 153; 110 -> 247; 111 -> 107
      112 -> 43; 113 -> 222; 114 -> 194; 115 -> 158; 116 -> 31; 117 -> 180; 118 -> 35; 119 -> 103
      120 -> 163; 121 -> 109; 122 -> 112; 123 -> 92; 124 -> 68; 125 -> 102; 126 -> 73; 127 -> 200
      128 -> 133; 129 -> 4; 130 -> 52; 131 -> 120; 132 -> 7; 133 -> 100; 134 -> 213; 135 -> 218
      136 -> 174; 137 -> 245; 138 -> 72; 139 -> 239; 140 -> 190; 141 -> 141; 142 -> 16; 143 -> 110
      144 -> 192; 145 -> 164; 146 -> 237; 147 -> 3; 148 -> 220; 149 -> 207; 150 -> 15; 151 -> 38
      152 -> 189; 153 -> 121; 154 -> 171; 155 -> 143; 156 -> 53; 157 -> 244; 158 -> 86; 159 -> 212
      160 -> 87; 161 -> 177; 162 -> 6; 163 -> 77; 164 -> 235; 165 -> 79; 166 -> 59; 167 -> 12
      168 -> 183; 169 -> 54; 170 -> 9; 171 -> 246; 172 -> 11; 173 -> 34; 174 -> 5; 175 -> 122
      176 -> 127; 177 -> 144; 178 -> 39; 179 -> 22; 180 -> 37; 181 -> 193; 182 -> 0; 183 -> 250
      184 -> 36; 185 -> 49; 186 -> 29; 187 -> 119; 188 -> 248; 189 -> 48; 190 -> 118; 191 -> 58
      192 -> 18; 193 -> 76; 194 -> 64; 195 -> 128; 196 -> 197; 197 -> 65; 198 -> 181; 199 -> 113
      200 -> 241; 201 -> 186; 202 -> 228; 203 -> 170; 204 -> 172; 205 -> 166; 206 -> 97; 207 -> 41
      208 -> 231; 209 -> 45; 210 -> 227; 211 -> 255; 212 -> 90; 213 -> 176; 214 -> 83; 215 -> 2
      216 -> 115; 217 -> 202; 218 -> 168; 219 -> 243; 220 -> 238; 221 -> 156; 222 -> 111; 223 -> 116
      224 -> 230; 225 -> 95; 226 -> 85; 227 -> 60; 228 -> 185; 229 -> 136; 230 -> 74; 231 -> 130
      232 -> 254; 233 -> 135; 234 -> 69; 235 -> 27; 236 -> 20; 237 -> 88; 238 -> 252; 239 -> 40
      240 -> 224; 241 -> 30; 242 -> 44; 243 -> 67; 244 -> 137; 245 -> 216; 246 -> 184; 247 -> 198
      248 -> 51; 249 -> 117; 250 -> 25; 251 -> 84; 252 -> 99; 253 -> 253; 254 -> 154
      else -> 240
    }
  }

  /**
   * Starts from the service's isEnabled, writes changes back to it (see the advise near the end of
   * init) and is set from message-bus events in subscribeOnProxyState.
   */
  val enabledProperty: IProperty<Boolean>

  // ping
  val pingsDirectProperty: IPropertyView<String>
  val pingUiProperty: IPropertyView<String>
  // ping delay
  private val delayPingDirectOneSideProperty: IProperty<Duration>
  val delayPingDirectProperty: ConnectionConfigDurationProperty
  val delayPingUiProperty: ConnectionConfigDurationProperty
  /**
   * Kept apart from connectionConfigProperties but joined with it in _allConfigProperties for
   * reset.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>>

  /**
   * Starts as an empty string; nothing in this class assigns it afterwards.
   */
  val transportSpeedStateProperty: IProperty<String>
  val wireConnectionStateProperty: IPropertyView<String>

  /**
   * Each of these three lazy properties is forced in init, so none stays uncreated. An edit that
   * parses to a Duration is applied to TransportOptions; an entry that yields null is ignored.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, TransportOptions.connectionIdleTimeoutOption()) { entry ->
      entry.toKotlinDurationOrNull()?.let { TransportOptions.setConnectionIdleTimeout(it) }
    }
  }
  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, TransportOptions.pingsIntervalOption()) { entry ->
      entry.toKotlinDurationOrNull()?.let { TransportOptions.setPingsInterval(it) }
    }
  }
  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, TransportOptions.transportLifetimeTerminationDelayOption()) { entry ->
      entry.toKotlinDurationOrNull()?.let { TransportOptions.setTransportLifetimeTerminationDelay(it) }
    }
  }

  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>>
  /**
   * Open so subclasses can replace the list; resetConfiguration reads this getter, but the state
   * load and save in init cover only the three fixed properties.
   */
  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _connectionConfigProperties

  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor

  /**
   * Computed on every access, producing a new concatenated array each time.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties + connectionConfigProperties

  init {
    enabledProperty = Property(service<ConnectionConfigurationWidgetService>().isEnabled)

    // ping
    pingsDirectProperty = getDirectPings(project).mapIntoUiProperty(lifetime) {
      delayPresentation(it)
    }

    pingUiProperty = getUiPings(project).mapIntoUiProperty(lifetime) {
      delayPresentation(it)
    }

    // ping delay
    delayPingDirectOneSideProperty = Property(Duration.ZERO)
    // Shown in milliseconds by default; every edit that parses is routed to
    // onDirectPingDelayChanged.
    delayPingDirectProperty = ConnectionPropertyFactory.createDurationProperty(
      lifetime = lifetime,
      titleText = decryptString(2092459603, -2092437147, 2092453978),
      defaultValueUnit = DurationUnit.MILLISECONDS
    ) { entry ->
      entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) }
    }
    // Same shape as the direct one, but parsed edits go to the UI delay processor.
    delayPingUiProperty = ConnectionPropertyFactory.createDurationProperty(
      lifetime = lifetime,
      titleText = decryptString(2092459600, 2092444014, 2092453978),
      defaultValueUnit = DurationUnit.MILLISECONDS
    ) { entry ->
      entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) }
    }
    _pingDelayProperties = arrayOf(delayPingDirectProperty, delayPingUiProperty)

    transportSpeedStateProperty = Property("")

    // If the current client has no wire, logs an error and returns a fixed property holding
    // ConnectingState's text, installing no connection listeners. Otherwise every wire registered
    // at this moment re-applies the current one-side delay to its active session each time it
    // connects, provided the widget is enabled.
    wireConnectionStateProperty = run {
      val wireRegistry = getWireStorage()
      val currentWire = wireRegistry.findEntry(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (currentWire == null) {
        logger.error(decryptString(2092459601, -2092459345, 2092453978))
        Property(ConnectingState.toString())
      }
      else {
        wireRegistry.getAllEntries().forEach { entry ->
          entry.client().connection().connected.advise(lifetime) { connected ->
            if (connected && service<ConnectionConfigurationWidgetService>().isEnabled) {
              entry.client().connection().activeSession()?.transportInfo()?.setPingDelay(delayPingDirectOneSideProperty.value)
            }
          }
        }

        currentWire.client().connection().connectionState().mapIntoUiProperty(lifetime) { connectionState ->
          connectionState.toString()
        }
      }
    }

    // Reading the lazy properties here creates them before state is applied or subscribed.
    _connectionConfigProperties = arrayOf(
      connectionIdleTimeoutProperty,
      pingsIntervalProperty,
      transportLifetimeTerminationDelayProperty,
    )

    // Must exist before applyValuesFromState, since loading the UI delay may reach
    // onUiPingDelayChanged, which uses this processor.
    uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

    // Applying before subscribing means loading saved values does not write them straight back
    // into componentState.
    applyValuesFromState()
    subscribeStateOnPropertiesChange()

    uiThreadDelayProcessor.launchUiDelaysProcessor()

    enabledProperty.adviseNotNull(lifetime) { enabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = enabled
    }

    // On any one-side delay change, updates only the current client's session; a missing session
    // is logged and skipped, and nothing is sent while disabled.
    delayPingDirectOneSideProperty.advise(lifetime) { delay ->
      val session = getWireStorage().findSession(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (session == null) {
        logger.info(decryptString(70229277, -70228032, 70232841))
      }
      else if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        session.setPingDelay(delay)
      }
    }
  }

  /**
   * Called from the constructor; the view must be ready then.
   */
  abstract fun getUiPings(project: Project): IPropertyView<Int>

  abstract fun getDirectPings(project: Project): IPropertyView<Int>

  /**
   * Read from the constructor and again on every one-side delay change.
   */
  abstract fun getWireStorage(): ClientWireRegistry

  /**
   * A state event sets enabledProperty, which in turn writes the service flag through the advise
   * in init.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    val messageBus = application.messageBus
    messageBus.subscribe(lifetime, ConnectionConfigurationWidgetInternalListener.TOPIC, object : ConnectionConfigurationWidgetInternalListener {
      override fun onStateChanged(state: Boolean) {
        logger.trace { "$proxyStateLogPrefix$state" }
        enabledProperty.set(state)
      }
    })
  }

  /**
   * While the coroutine is active, queues the stats-updater closure for this model on the UI
   * thread every 500 ms; the waiting happens on the background context, and the loop ends when
   * lifetime terminates.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi(action = ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(this@ConnectionConfigInternalWidgetModel))
        delay(500)
      }
    }
  }

  /**
   * Resets only properties that differ from their default, covering both ping delays and whatever
   * connectionConfigProperties currently returns.
   */
  fun resetConfiguration() {
    for (property in _allConfigProperties) {
      if (property.isDefault) continue
      property.reset()
    }
  }

  /**
   * After this, every edit writes value and unit into componentState; text that is not a Long is
   * stored as 0.
   */
  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)

    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(lifetime, componentState.transportLifetimeTerminationDelay)
  }

  /**
   * Read during construction by applyValuesFromState and subscribeStateOnPropertiesChange.
   */
  abstract val componentState: ConnectionConfigurationWidgetState

  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)

    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  private fun onDirectPingDelayChanged(delay: Duration) {
    // Stores the converted delay, not the raw input; the advise on this property then forwards it.
    delayPingDirectOneSideProperty.set(delay.toTransportDelay())
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * Formats milliseconds for display: below 1000 (negatives included) the integer is right-aligned
   * to 4 chars plus a suffix, e.g. 250 becomes " 250"; otherwise seconds as a double, e.g. 1500
   * gives 1.5, are formatted, padded to 5 chars and given another suffix.
   */
  private fun delayPresentation(valueMs: Int): String {
    return if (valueMs < 1_000) {
      valueMs.toString().padStart(4) + decryptString(1810799683, 1810797905, 1810803269)
    }
    else {
      String.format(decryptString(1810799682, 1810819784, 1810803269), valueMs / 1_000.0).padStart(5) +
      decryptString(1810799684, -1810793498, 1810803269)
    }
  }

  /**
   * Sets the value text before the unit.
   */
  protected fun ConnectionConfigDurationProperty.applyStateProperty(property: ConnectionConfigDurationStateProperty) {
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty,
  ) {
    // The state's value and unit are overwritten together on each change.
    subscribeOnChange(lifetime) { durationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0L
      stateProperty.unit = durationEntry.unit
    }
  }
}
