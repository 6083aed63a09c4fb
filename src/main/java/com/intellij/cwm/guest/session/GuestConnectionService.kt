/*
 * Reports the join and leave of one guest's client project session to a monitoring notifier and to
 * the lifecycle usage collector. connect stores the session id, the active ClientConnection, its
 * TransportInfo and the notifier from monitored join-link data in fields, then on an IO coroutine
 * logs the join and sends the connected notification. updateSessionStatus reads those same fields,
 * so connect must run before it. It takes a snapshot of the disconnect reason, the duration, the
 * guest count and the user, then sends the disconnected notification and logs the leave in a child
 * background coroutine. Log texts come from a packed string table that the companion decodes on
 * first use.
 */
package com.intellij.cwm.guest.session

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.guest.monitoring.ClientMonikers
import com.intellij.cwm.guest.monitoring.MonitoringNotifier
import com.intellij.cwm.guest.monitoring.MonitoringTransportType
import com.intellij.cwm.auth.LobbyServerService
import com.intellij.cwm.guest.session.join.MonitoredJoinLinkData
import com.intellij.cwm.guest.session.provider.ConnectionHostProvider
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.JoinLinkData
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.client.ClientConnection
import com.intellij.platform.split.connection.core.DisconnectedState
import com.intellij.platform.split.connection.client.channel.RemoteClientConnection
import com.intellij.platform.split.connection.core.session.connect.TransportInfo
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.StringTable
import com.jetbrains.codeWithMe.peer.PeerDescriptor
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.codeWithMe.statistics.PermissionStatisticsData
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.connection.ClientConnectionManager
import com.jetbrains.rdserver.permissions.PermissionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

/**
 * Holds per-connection state in mutable fields that connect writes and that updateSessionStatus
 * and the coroutines it starts read later.
 */
class GuestConnectionService(
  internal val clientSession: ClientProjectSession,
  private val coroutineScope: CoroutineScope,
) : LifetimedService() {
  /**
   * Set by connect from the client's connection slot; updateSessionStatus dereferences it with !!,
   * so it throws if connect has not run.
   */
  private var connection: ClientConnection? = null
  /**
   * Read by logConnected and onConnectionClosed; setConnectionInfo can replace it, which changes
   * the transport reported at disconnect.
   */
  private var connectionInfo: TransportInfo? = null
  private var sessionId: String? = null
  /**
   * Stays null unless the join-link data is MonitoredJoinLinkData carrying monitoring data; both
   * notify methods then return early.
   */
  private var notifier: MonitoringNotifier? = null
  /**
   * Evaluated once at construction, so the later duration is measured from service creation and
   * not from the call to connect.
   */
  private var connectedAtMillis: Long = try {
    StringTable.resolveMethod(-75638640372997772L, 73188055777151L)
      .invoke(null, *StringTable.packArgs()) as Long
  } catch (e: InvocationTargetException) {
    // Unwraps the reflective wrapper so that construction fails with the underlying exception
    // itself.
    throw e.targetException
  }

  fun getConnectionInfo(): TransportInfo? {
    return this.connectionInfo
  }

  fun setConnectionInfo(connectionInfo: TransportInfo?) {
    this.connectionInfo = connectionInfo
  }

  /**
   * The cast to ClientConnectionManager throws ClassCastException for any other host type; after
   * it, Kotlin smart-casts host, which is why it can be passed to onConnectionOpened below.
   */
  fun connect() {
    val host = ConnectionHostProvider.getInstance(this.clientSession.project).getHost()
    val clientConnection = (host as ClientConnectionManager).getConnections().forClient(this.clientSession.clientId)
    val joinLinkManager: BackendJoinLinkManager = BackendJoinLinkManager.getInstance(this.clientSession.project)
    this.sessionId = joinLinkManager.currentSessionId
    this.connection = clientConnection.getConnectionSlot().getConnection()
    // Assigned before the coroutine launch on purpose, because logConnected reads this field with
    // !! on the IO thread.
    this.connectionInfo = this.connection?.getTransportInfo()
    val joinLinkData: JoinLinkData? = joinLinkManager.joinLinkData
    val monitoredData: MonitoredJoinLinkData?
    if (joinLinkData is MonitoredJoinLinkData) {
      monitoredData = joinLinkData
    } else {
      monitoredData = null
    }

    this.notifier = monitoredData?.getMonitoringData()?.getNotifier()
    // A missing notifier is reported as an error only in production runs; from sources or in
    // integration tests it is silently tolerated.
    if (this.notifier == null && !PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
      LOG.error(decrypt(1579393500 - 30669, 1579393500 - 31313, 80394777206638L.toInt()))
    }

    // Runs off the caller's thread; logConnected always finishes before onConnectionOpened starts,
    // and each catches its own Throwable, so a failed log does not stop the notification.
    this.coroutineScope.launch(Dispatchers.IO) {
      logConnected()
      onConnectionOpened(host)
    }
    // The companion init already installs a five-slot array, so this two-slot array is only
    // installed after setSharedArray(null) has been called.
    if (getSharedArray() == null) {
      setSharedArray(arrayOfNulls(2))
    }
  }

  fun updateSessionStatus() {
    val host = ConnectionHostProvider.getInstance(this.clientSession.project).getHost()
    // Throws NullPointerException if connect was never called.
    val currentConnection: ClientConnection = this.connection!!
    val disconnectReason: String
    // The reason string is chosen from the state at the moment of the call: one table entry for
    // DisconnectedState, another for any other state.
    if (currentConnection.getState().value is DisconnectedState) {
      disconnectReason = decrypt(82574100 + 53195, 82574100 + 49076, 104002715713471L.toInt())
    } else {
      disconnectReason = decrypt(82574100 + 53188, 82574100 + 63557, 104002715713471L.toInt())
    }

    // Same reflective lookup pattern as connectedAtMillis; the underlying exception is rethrown
    // unwrapped.
    val now: Long = try {
      StringTable.resolveMethod(-129659866733469260L, 104002715713471L)
        .invoke(null, *StringTable.packArgs()) as Long
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // Worked example: if the two values differ by 150000, logDisconnected later reports 150000 /
    // 1000 / 60 = 2 minutes.
    val clientConnectionDurationInMillis: Long = now - this.connectedAtMillis
    // Guest count, user and session id are captured here, before launching, so the background
    // coroutine works on a snapshot and not on later state.
    val currentGuests: Int = this.clientSession
      .project
      .service<SessionCoroutineService>()
      .currentGuestCount()
    val user: RdUserModel = FollowMeManager.getInstance(this.clientSession.project).getUser(this.clientSession.clientId)
    val currentSessionId: String? = this.sessionId
    // Without a session id, nothing is sent or logged for this disconnect, neither the
    // notification nor the usage event.
    if (currentSessionId == null) {
      LOG.error(decrypt(82574100 + 53189, 82574100 + 56370, 104002715713471L.toInt()))
      return
    }

    // Notification first, then the usage log, in sequence within one child coroutine of
    // coroutineScope.
    this.coroutineScope.launchChildBackground {
      onConnectionClosed(host as ClientConnectionManager, clientConnectionDurationInMillis, disconnectReason)
      logDisconnected(clientConnectionDurationInMillis, currentGuests, user, currentSessionId)
    }
  }

  /**
   * Internal so that other code in the module can call it directly with its own duration and
   * reason; it never throws, since every failure becomes a warning.
   */
  internal suspend fun onConnectionClosed(
    connectionManager: ClientConnectionManager,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String
  ) {
    try {
      // Uses the stored TransportInfo and the stored connection from connect, not the manager's
      // current ones, unlike onConnectionOpened.
      val transportInfo: TransportInfo? = this.connectionInfo
      if (transportInfo == null) {
        LOG.error(decrypt(1710070290 - 56108, 1709939220 + 64550, 140417075809155L.toInt()))
        return
      }

      // Moniker and user subject are filled only for a RemoteClientConnection whose peer
      // descriptor is a PeerDescriptor; otherwise both are passed on as null.
      val peerDescriptor: PeerDescriptor? =
        (this.connection as? RemoteClientConnection)?.getPeer()?.getDescriptor() as? PeerDescriptor
      val disconnectedClientMoniker: String? = peerDescriptor?.let { ClientMonikers.getMoniker(it) }
      val disconnectedUserSubject: String? = peerDescriptor?.getUserSubject()
      val installInfo = connectionManager.getInstallInfo(transportInfo)
      notifyDisconnected(
        transportInfo.type, installInfo.getAnonymizedInstallId(), clientConnectionDurationInMillis,
        disconnectedClientMoniker, disconnectReason, disconnectedUserSubject
      )
    } catch (e: Throwable) {
      // Catches every Throwable, including failures from getInstallInfo, the notifier and
      // toMonitoringTransport, and logs it as a warning with the exception message appended.
      LOG.warn(decrypt(1710070290 - 56107, 1710070290 - 42371, 140417075809155L.toInt()) + e.message, e)
    }
  }

  /**
   * Looks up the client's connection again through the manager instead of using the connection
   * field captured by connect.
   */
  private suspend fun onConnectionOpened(connectionManager: ClientConnectionManager) {
    try {
      val clientConnection = connectionManager.getConnections().forClient(this.clientSession.clientId)
      val activeConnection: ClientConnection = clientConnection.getConnectionSlot().getConnection()
      val transportInfo: TransportInfo? = activeConnection.getTransportInfo()
      // Without transport info no connect notification is sent; the error is logged and the method
      // returns.
      if (transportInfo == null) {
        LOG.error(decrypt(371845590 + 53636, -371845590 - 65036, 108323742060080L.toInt()))
        return
      }

      val peerDescriptor: PeerDescriptor? =
        (activeConnection as? RemoteClientConnection)?.getPeer()?.getDescriptor() as? PeerDescriptor
      val connectedClientMoniker: String? = peerDescriptor?.let { ClientMonikers.getMoniker(it) }
      val connectedUserSubject: String? = peerDescriptor?.getUserSubject()
      val installInfo = connectionManager.getInstallInfo(transportInfo)
      notifyConnected(
        transportInfo.type, installInfo.getAnonymizedInstallId(),
        connectedClientMoniker, connectedUserSubject
      )
    } catch (e: Throwable) {
      LOG.warn(decrypt(371845590 + 53635, -371845590 - 42929, 108323742060080L.toInt()) + e.message, e)
    }
  }

  /**
   * Returns without sending when there is no notifier; it logs an error only outside source runs
   * and integration tests.
   */
  private suspend fun notifyConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  ) {
    if (this.notifier == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decrypt(825085650 + 8356, -825085650 - 9353, 85724077349403L.toInt()))
      }
      return
    }

    // The notifier call is the block handed to withExponentialRetry, so any repetition of it is
    // governed by that helper and its arguments 2.0 and 3.
    withExponentialRetry(2.0, 3) {
      this.notifier!!.notifyConnected(
        toMonitoringTransport(transportType), clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject
      )
    }
  }

  /**
   * Mirrors notifyConnected, adding the duration and disconnect reason, and uses the same
   * null-notifier guard and retry wrapper.
   */
  private suspend fun notifyDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?
  ) {
    if (this.notifier == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decrypt(1617010590 - 10247, 1617010590 - 25834, 77877963997947L.toInt()))
      }
      return
    }

    withExponentialRetry(2.0, 3) {
      this.notifier!!.notifyDisconnected(
        toMonitoringTransport(transportType), clientConnectionDurationInMillis, disconnectReason,
        clientAnonymizedInstallId, disconnectedClientMoniker, disconnectedUserSubject
      )
    }
  }

  /**
   * Any failure here, including the two !! dereferences below, is caught and turned into a
   * warning, so the join event may be missing from the usage log without other effects.
   */
  private fun logConnected() {
    try {
      // Counts every guest session open on the project at logging time, which may include this
      // one.
      val guestCount: Int = ClientSessionsManager.getProjectSessions(
        this.clientSession.project,
        ClientKind.GUEST
      )
        .size
      val permissionModel: PermissionModel = CwmSharedPermissionManager.getInstance(this.clientSession.project)
        .getClientPermissionModel(this.clientSession)
      // Re-reads the session id from the join link manager rather than using the sessionId field.
      val currentSessionId: String = BackendJoinLinkManager.getInstance(this.clientSession.project).currentSessionId!!
      val logger: CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger =
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
      val clientId: ClientId = this.clientSession.clientId
      val statisticsData: PermissionStatisticsData = permissionModel.toStatisticsData()
      val transportInfo: TransportInfo = this.connectionInfo!!
      logger.onCwmGuestConnected(currentSessionId, clientId, guestCount, statisticsData, transportInfo.type, AppMode.isRemoteDevHost())
    } catch (e: Throwable) {
      LOG.warn(decrypt(1145682870 - 18180, 1145682870 - 45857, 86278448693725L.toInt()) + e.message, e)
    }

  }

  /**
   * Takes its inputs as arguments, so updateSessionStatus can pass values captured before the
   * coroutine was launched.
   */
  internal fun logDisconnected(clientConnectionDurationInMillis: Long, currentGuests: Int, user: RdUserModel, sessionId: String) {
    try {
      // Integer division truncates, so 119999 ms becomes 1 minute and anything under 60000 ms
      // becomes 0.
      val minutes: Int = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      // The ClientId is rebuilt from the user model's id value, not taken from clientSession.
      val clientId: ClientId = ClientId(user.userId.clientIdValue)
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestDisconnected(sessionId, clientId, currentGuests, minutes)
    } catch (e: Throwable) {
      LOG.warn(decrypt(629660280 - 10609, 629660280 - 4490, 109041259349097L.toInt()) + e.message, e)
    }
  }

  companion object {
    /**
     * Five slots after the companion init; connect may replace it with two slots only when it is
     * null.
     */
    private var sharedArray: Array<LobbyServerService?>? = null
    /**
     * Entries decoded only by the loop's XOR pass, stored in chunk order; decrypt indexes this
     * array by slot.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache parallel to encryptedStrings; a null entry means the slot has not been decoded yet.
     */
    private val decryptedStrings: Array<String?>
    private val LOG: Logger

    init {
      setSharedArray(arrayOfNulls(5))
      // Holds at most 17 chunks; a packed blob with more chunks would overflow count.
      val strings = arrayOfNulls<String>(17)
      var count = 0
      // Packed string table: the first chunk has a fixed length, every following chunk is prefixed by its length.
      var blob = ""
      var length = blob.length
      // The first chunk has this fixed length; each later length is read from the character after
      // the previous chunk.
      var chunkLength = 14
      var index = -1
      var key = 92
      var lastBlob = false
      while (true) {
        index++
        val chars = blob.substring(index, index + chunkLength).toCharArray()
        var position = 0
        // Each character is XORed with key XOR a mask that cycles every 7 positions, so position 7
        // reuses the mask of position 0.
        do {
          val mask = when (position % 7) {
            0 -> 96
            1 -> 124
            2 -> 92
            3 -> 58
            4 -> 46
            5 -> 23
            else -> 20
          }
          chars[position] = (chars[position].code xor (key xor mask)).toChar()
          position++
        } while (position < chars.size)
        // Stored in the order the chunks occur, so a string's slot is its position among all
        // decoded chunks across both blobs.
        strings[count++] = String(chars).intern()
        // Worked example: the first chunk spans 0..13, so index becomes 14 and points at the
        // length character; if its code is 5, the next pass increments index to 15 and takes
        // substring(15, 20).
        index += chunkLength
        if (index < length) {
          chunkLength = blob[index].code
          continue
        }
        // The loop ends only when the second blob runs out; the first blob running out switches to
        // the second.
        if (lastBlob) {
          break
        }
        // The second blob starts with chunk length 'G'.code, key 71 and index -1, so its first
        // chunk begins at 0 after the increment.
        blob = ""
        length = blob.length
        chunkLength = 'G'.code
        index = -1
        key = 71
        lastBlob = true
      }
      // The arrays must be assigned before LOG and before any decrypt call, because decrypt reads
      // both.
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(17)
      LOG = Logger.getInstance(GuestConnectionService::class.java)
    }

    @JvmStatic
    fun setSharedArray(array: Array<LobbyServerService?>?) {
      sharedArray = array
    }

    @JvmStatic
    fun getSharedArray(): Array<LobbyServerService?>? {
      return sharedArray
    }

    /**
     * Maps by constant name, so valueOf throws IllegalArgumentException when
     * MonitoringTransportType has no constant with the same name; the onConnection methods catch
     * that.
     */
    private fun toMonitoringTransport(type: TransportType): MonitoringTransportType =
      MonitoringTransportType.valueOf(type.name)

    // Decodes an entry of the packed string table on first use and caches it.
    private fun decrypt(selector: Int, keyBits: Int, seed: Int): String {
      // XOR of the three arguments, masked to 16 bits; the result must fall below 17, the array
      // size, or the array access throws.
      val slot = (selector xor seed xor 0x3563) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character selects an offset from the table; 255 uses
        // the else branch.
        val offset = when (chars[0].code and 0xff) {
          0 -> 213
          1 -> 108
          2 -> 113
          3 -> 245
          4 -> 71
          5 -> 204
          6 -> 123
          7 -> 236
          8 -> 214
          9 -> 190
          10 -> 81
          11 -> 219
          12 -> 192
          13 -> 194
          14 -> 84
          15 -> 255
          16 -> 119
          17 -> 143
          18 -> 57
          19 -> 128
          20 -> 85
          21 -> 62
          22 -> 178
          23 -> 153
          24 -> 247
          25 -> 218
          26 -> 36
          27 -> 22
          28 -> 64
          29 -> 39
          30 -> 124
          31 -> 240
          32 -> 69
          33 -> 231
          34 -> 163
          35 -> 59
          36 -> 83
          37 -> 42
          38 -> 149
          39 -> 129
          40 -> 66
          41 -> 48
          42 -> 126
          43 -> 51
          44 -> 220
          45 -> 90
          46 -> 30
          47 -> 157
          48 -> 249
          49 -> 186
          50 -> 165
          51 -> 74
          52 -> 161
          53 -> 52
          54 -> 239
          55 -> 101
          56 -> 241
          57 -> 118
          58 -> 150
          59 -> 136
          60 -> 21
          61 -> 38
          62 -> 16
          63 -> 92
          64 -> 138
          65 -> 198
          66 -> 132
          67 -> 195
          68 -> 197
          69 -> 86
          70 -> 139
          71 -> 102
          72 -> 18
          73 -> 232
          74 -> 70
          75 -> 7
          76 -> 49
          77 -> 208
          78 -> 200
          79 -> 96
          80 -> 94
          81 -> 41
          82 -> 97
          83 -> 11
          84 -> 20
          85 -> 233
          86 -> 151
          87 -> 251
          88 -> 146
          89 -> 228
          90 -> 79
          91 -> 130
          92 -> 237
          93 -> 210
          94 -> 206
          95 -> 6
          96 -> 98
          97 -> 105
          98 -> 226
          99 -> 158
          100 -> 63
          101 -> 243
          102 -> 106
          103 -> 173
          104 -> 100
          105 -> 111
          106 -> 29
          107 -> 114
          108 -> 174
          109 -> 112
          110 -> 53
          111 -> 60
          112 -> 215
          113 -> 17
          114 -> 72
          115 -> 134
          116 -> 23
          117 -> 221
          118 -> 10
          119 -> 164
          120 -> 76
          121 -> 166
          122 -> 133
          123 -> 14
          124 -> 254
          125 -> 88
          126 -> 152
          127 -> 223
          128 -> 189
          129 -> 43
          130 -> 0
          131 -> 45
          132 -> 135
          133 -> 155
          134 -> 19
          135 -> 8
          136 -> 253
          137 -> 185
          138 -> 234
          139 -> 24
          140 -> 167
          141 -> 140
          142 -> 142
          143 -> 68
          144 -> 180
          145 -> 47
          146 -> 9
          147 -> 40
          148 -> 107
          149 -> 242
          150 -> 203
          151 -> 120
          152 -> 169
          153 -> 222
          154 -> 246
          155 -> 50
          156 -> 201
          157 -> 160
          158 -> 35
          159 -> 225
          160 -> 175
          161 -> 168
          162 -> 46
          163 -> 15
          164 -> 33
          165 -> 13
          166 -> 196
          167 -> 212
          168 -> 137
          169 -> 230
          170 -> 229
          171 -> 117
          172 -> 148
          173 -> 54
          174 -> 184
          175 -> 156
          176 -> 159
          177 -> 162
          178 -> 27
          179 -> 58
          180 -> 32
          181 -> 91
          182 -> 193
          183 -> 187
          184 -> 209
          185 -> 110
          186 -> 31
          187 -> 177
          188 -> 4
          189 -> 75
          190 -> 217
          191 -> 227
          192 -> 103
          193 -> 99
          194 -> 89
          195 -> 141
          196 -> 1
          197 -> 176
          198 -> 65
          199 -> 199
          200 -> 202
          201 -> 238
          202 -> 78
          203 -> 181
          204 -> 205
          205 -> 224
          206 -> 104
          207 -> 95
          208 -> 144
          209 -> 216
          210 -> 77
          211 -> 121
          212 -> 55
          213 -> 125
          214 -> 250
          215 -> 73
          216 -> 147
          217 -> 93
          218 -> 122
          219 -> 80
          220 -> 56
          221 -> 182
          222 -> 191
          223 -> 131
          224 -> 183
          225 -> 25
          226 -> 116
          227 -> 109
          228 -> 2
          229 -> 235
          230 -> 87
          231 -> 211
          232 -> 44
          233 -> 28
          234 -> 171
          235 -> 3
          236 -> 82
          237 -> 115
          238 -> 26
          239 -> 154
          240 -> 67
          241 -> 188
          242 -> 127
          243 -> 170
          244 -> 61
          245 -> 145
          246 -> 207
          247 -> 12
          248 -> 179
          249 -> 252
          250 -> 244
          251 -> 172
          252 -> 34
          253 -> 37
          254 -> 248
          else -> 5
        }
        // Two separate 8-bit keys are derived: evenKey from the low byte of keyBits XOR seed,
        // oddKey from its second byte.
        val mixed = keyBits xor seed
        // The subtraction is wrapped into 0..255: for example, 10 - 200 = -190, and adding 256
        // gives 66.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use independent running keys, so two adjacent characters never
        // share a key step.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3, then XORs in the decoded character; for example, 9
            // rotates to 33. Each key depends on all earlier plaintext of its parity, so decoding
            // must run in order from position 0.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Later calls for the same slot return this cached string without decoding again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
