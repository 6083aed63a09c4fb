package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Abstract manager for handling connection state transitions and publishing updates.
 *
 * Published states are validated against the current state before they become visible
 * through [states], and implementations are notified through [onStateChanged].
 */
abstract class ConnectionStateManager(protected val scope: CoroutineScope) {

  companion object ConnectionStateDefaults {
    private const val REPLAY_COUNT = 1
    private const val BUFFER_CAPACITY = 10

    private val initialState: ConnectionStateKind = ConnectionStateKind.NotConnected
    private val log = Logger.getInstance(ConnectionStateDefaults::class.java)

    // Encoded message table, decoded lazily by decryptString.
    private val encodedStrings: Array<String?>
    private val decodedStrings = arrayOfNulls<String>(9)

    init {
      val strings = arrayOfNulls<String>(9)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 14
      var position = -1
      var key = 61
      var secondBlock = false
      while (true) {
        position++
        strings[count++] = decodeChunk(data.substring(position, position + chunkLength), key)
        position += chunkLength
        if (position < dataLength) {
          // Each following chunk is prefixed with its length.
          chunkLength = data[position].code
        }
        else if (!secondBlock) {
          data = ""
          dataLength = data.length
          chunkLength = 34
          position = -1
          key = 86
          secondBlock = true
        }
        else {
          break
        }
      }
      encodedStrings = strings
    }

    private fun decodeChunk(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      for (index in chars.indices) {
        val mask = when (index % 7) {
          0 -> 79
          1 -> 104
          2 -> 38
          3 -> 3
          4 -> 2
          5 -> 59
          else -> 75
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
      }
      return String(chars).intern()
    }

    private fun decryptString(selector: Int, seed: Int, salt: Int): String {
      val index = (selector xor salt xor 0xfffffc43.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = substitution(chars[0].code and 0xff)
        val combined = seed xor salt
        var evenKey = (combined and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((combined and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    private fun substitution(value: Int): Int = when (value) {
      0 -> 252; 1 -> 82; 2 -> 149; 3 -> 4; 4 -> 29; 5 -> 97; 6 -> 67; 7 -> 184
      8 -> 152; 9 -> 217; 10 -> 162; 11 -> 176; 12 -> 142; 13 -> 90; 14 -> 195; 15 -> 93
      16 -> 194; 17 -> 79; 18 -> 128; 19 -> 99; 20 -> 212; 21 -> 57; 22 -> 89; 23 -> 180
      24 -> 78; 25 -> 178; 26 -> 84; 27 -> 227; 28 -> 91; 29 -> 116; 30 -> 134; 31 -> 42
      32 -> 155; 33 -> 86; 34 -> 48; 35 -> 167; 36 -> 177; 37 -> 127; 38 -> 45; 39 -> 216
      40 -> 154; 41 -> 228; 42 -> 181; 43 -> 15; 44 -> 16; 45 -> 229; 46 -> 7; 47 -> 95
      48 -> 114; 49 -> 173; 50 -> 26; 51 -> 49; 52 -> 92; 53 -> 5; 54 -> 62; 55 -> 31
      56 -> 224; 57 -> 193; 58 -> 43; 59 -> 137; 60 -> 251; 61 -> 51; 62 -> 39; 63 -> 221
      64 -> 131; 65 -> 75; 66 -> 169; 67 -> 140; 68 -> 190; 69 -> 150; 70 -> 46; 71 -> 183
      72 -> 189; 73 -> 58; 74 -> 196; 75 -> 200; 76 -> 124; 77 -> 120; 78 -> 215; 79 -> 35
      80 -> 25; 81 -> 20; 82 -> 115; 83 -> 56; 84 -> 135; 85 -> 66; 86 -> 145; 87 -> 130
      88 -> 17; 89 -> 110; 90 -> 34; 91 -> 143; 92 -> 121; 93 -> 197; 94 -> 122; 95 -> 163
      96 -> 244; 97 -> 249; 98 -> 98; 99 -> 136; 100 -> 123; 101 -> 185; 102 -> 112; 103 -> 218
      104 -> 207; 105 -> 14; 106 -> 225; 107 -> 209; 108 -> 21; 109 -> 138; 110 -> 148; 111 -> 33
      112 -> 100; 113 -> 198; 114 -> 146; 115 -> 69; 116 -> 54; 117 -> 214; 118 -> 246; 119 -> 206
      120 -> 37; 121 -> 158; 122 -> 52; 123 -> 132; 124 -> 159; 125 -> 19; 126 -> 238; 127 -> 70
      128 -> 103; 129 -> 156; 130 -> 187; 131 -> 254; 132 -> 243; 133 -> 3; 134 -> 182; 135 -> 220
      136 -> 85; 137 -> 171; 138 -> 77; 139 -> 205; 140 -> 111; 141 -> 168; 142 -> 6; 143 -> 96
      144 -> 160; 145 -> 60; 146 -> 239; 147 -> 63; 148 -> 172; 149 -> 219; 150 -> 170; 151 -> 23
      152 -> 247; 153 -> 203; 154 -> 10; 155 -> 74; 156 -> 41; 157 -> 87; 158 -> 119; 159 -> 0
      160 -> 108; 161 -> 88; 162 -> 101; 163 -> 129; 164 -> 12; 165 -> 117; 166 -> 11; 167 -> 141
      168 -> 125; 169 -> 81; 170 -> 32; 171 -> 175; 172 -> 22; 173 -> 9; 174 -> 61; 175 -> 106
      176 -> 210; 177 -> 38; 178 -> 186; 179 -> 139; 180 -> 71; 181 -> 2; 182 -> 13; 183 -> 53
      184 -> 232; 185 -> 8; 186 -> 165; 187 -> 36; 188 -> 94; 189 -> 199; 190 -> 250; 191 -> 235
      192 -> 64; 193 -> 104; 194 -> 242; 195 -> 237; 196 -> 164; 197 -> 153; 198 -> 109; 199 -> 47
      200 -> 157; 201 -> 255; 202 -> 83; 203 -> 68; 204 -> 240; 205 -> 226; 206 -> 40; 207 -> 241
      208 -> 179; 209 -> 44; 210 -> 118; 211 -> 28; 212 -> 133; 213 -> 174; 214 -> 144; 215 -> 102
      216 -> 208; 217 -> 201; 218 -> 76; 219 -> 236; 220 -> 248; 221 -> 233; 222 -> 126; 223 -> 223
      224 -> 55; 225 -> 59; 226 -> 191; 227 -> 166; 228 -> 253; 229 -> 188; 230 -> 213; 231 -> 1
      232 -> 27; 233 -> 202; 234 -> 231; 235 -> 105; 236 -> 147; 237 -> 80; 238 -> 30; 239 -> 65
      240 -> 161; 241 -> 211; 242 -> 72; 243 -> 234; 244 -> 192; 245 -> 24; 246 -> 107; 247 -> 222
      248 -> 204; 249 -> 50; 250 -> 18; 251 -> 245; 252 -> 151; 253 -> 230; 254 -> 113
      else -> 73
    }
  }

  protected val stateFlow = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY_COUNT, extraBufferCapacity = BUFFER_CAPACITY
  ).apply { tryEmit(initialState) }

  private val commandFlow = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY_COUNT, extraBufferCapacity = BUFFER_CAPACITY
  )

  /**
   * Exposes the state of the connection through [SharedFlow].
   * Any accepted updates published with [publishState] will be reflected here.
   */
  val states: SharedFlow<ConnectionStateKind>
    get() = stateFlow.asSharedFlow()

  init {
    // Validates published command states and forwards accepted ones to the state flow; a refused one is logged and dropped.
    scope.launch {
      commandFlow.collect { state ->
        val currentState = getCurrentState()
        val allowed = try {
          isTransitionAllowed(currentState, state)
        }
        catch (e: IllegalStateException) {
          log.error(e)
          false
        }
        if (allowed) {
          stateFlow.emit(state)
        }
      }
    }
    // Notifies the implementation about every state that reaches the state flow.
    scope.launch {
      stateFlow.collect { state -> onStateChanged(state) }
    }
  }

  /**
   * Prefix prepended to the debug messages of this manager.
   */
  abstract val logPrefix: String

  /**
   * Callback for handling state changes asynchronously.
   *
   * @param state The new connection state.
   */
  abstract suspend fun onStateChanged(state: ConnectionStateKind)

  /**
   * Disconnects the connection with the specified [exitCode] and [message].
   *
   * @param exitCode The exit code for the disconnection.
   * @param message The reason for disconnection, may be `null`.
   */
  abstract suspend fun disconnect(exitCode: Int, message: String?)

  /**
   * Publishes a new connection [state] as a command to be validated and applied.
   *
   * @param state The new connection state.
   */
  suspend fun publishState(state: ConnectionStateKind) {
    val salt = 69715701231474L.toInt()
    log.debug { logPrefix + decryptString(207917872, -207945725, salt) + state }

    commandFlow.emit(state)
  }

  /**
   * Returns the current state of the connection.
   *
   * @return The latest state emitted to [states].
   */
  suspend fun getCurrentState(): ConnectionStateKind {
    return stateFlow.first()
  }

  /**
   * Validates whether a transition from the [currentValue] to the [newValue] is allowed.
   * This method implements state machine logic for connection management, determining
   * valid transitions between different connection states.
   *
   * @param currentValue The current state of the connection.
   * @param newValue The desired new state of the connection.
   *
   * @return `true` if the transition is allowed, `false` if it should be ignored
   *
   * @throws IllegalStateException if the transition is not allowed.
   */
  private fun isTransitionAllowed(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
    val salt = 127204024860602L.toInt()
    log.debug {
      logPrefix + decryptString(21545979, -21530564, salt) + currentValue + decryptString(21545978, -21551861, salt) + newValue
    }

    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> rejectTransition(currentValue, newValue)

          is ConnectionStateKind.Connecting,
            -> true

          is ConnectionStateKind.Connected,
          is ConnectionStateKind.Faulted,
          is ConnectionStateKind.Closed,
          is ConnectionStateKind.Declined,
          is ConnectionStateKind.Terminated,
            -> logInvalidTransition(currentValue, newValue)
        }
      }

      is ConnectionStateKind.Connecting -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> rejectTransition(currentValue, newValue)

          is ConnectionStateKind.Connecting -> false

          is ConnectionStateKind.Connected,
          is ConnectionStateKind.Faulted,
          is ConnectionStateKind.Closed,
          is ConnectionStateKind.Declined,
          is ConnectionStateKind.Terminated,
            -> true
        }
      }

      is ConnectionStateKind.Connected -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> rejectTransition(currentValue, newValue)

          is ConnectionStateKind.Connecting -> logInvalidTransition(currentValue, newValue)

          is ConnectionStateKind.Connected -> false

          is ConnectionStateKind.Faulted,
          is ConnectionStateKind.Closed,
          is ConnectionStateKind.Declined,
          is ConnectionStateKind.Terminated,
            -> true
        }
      }

      is ConnectionStateKind.Faulted -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> rejectTransition(currentValue, newValue)

          is ConnectionStateKind.Connecting,
            -> true

          is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)

          is ConnectionStateKind.Faulted -> false

          is ConnectionStateKind.Closed,
          is ConnectionStateKind.Declined,
            -> logInvalidTransition(currentValue, newValue)

          is ConnectionStateKind.Terminated,
            -> true
        }
      }

      is ConnectionStateKind.Closed -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> rejectTransition(currentValue, newValue)

          is ConnectionStateKind.Connecting,
            -> true

          is ConnectionStateKind.Connected,
          is ConnectionStateKind.Faulted,
            -> logInvalidTransition(currentValue, newValue)

          is ConnectionStateKind.Closed -> false

          is ConnectionStateKind.Declined,
            -> logInvalidTransition(currentValue, newValue)

          is ConnectionStateKind.Terminated,
            -> true
        }
      }

      is ConnectionStateKind.Declined -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> rejectTransition(currentValue, newValue)

          is ConnectionStateKind.Connecting,
            -> true

          is ConnectionStateKind.Connected,
          is ConnectionStateKind.Faulted,
          is ConnectionStateKind.Closed,
            -> logInvalidTransition(currentValue, newValue)

          is ConnectionStateKind.Declined -> false

          is ConnectionStateKind.Terminated,
            -> true
        }
      }

      is ConnectionStateKind.Terminated -> {
        when (newValue) {
          is ConnectionStateKind.Terminated -> false
          else -> rejectFromTerminated(currentValue, newValue)
        }
      }
    }
  }

  /**
   * Rejects a transition from the [Terminated][ConnectionStateKind.Terminated] state.
   * Once connection is terminated, no state transitions are allowed.
   *
   * @param currentState The current state (must be [Terminated][ConnectionStateKind.Terminated])
   * @param newState The attempted new state
   *
   * @return `Nothing` as this method always throws an exception
   *
   * @throws IllegalStateException always thrown as no transitions from Terminated are allowed
   */
  private fun rejectFromTerminated(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing {
    val salt = 83222104244167L.toInt()
    throw IllegalStateException(
      decryptString(1477051267, 1477071187, salt) + currentState + decryptString(1477051265, -1477071647, salt) + newState
    )
  }

  /**
   * Logs an error describing an unexpected state transition.
   *
   * @param currentState The current state before the attempted transition.
   * @param newState The state that the system attempted to transition to.
   *
   * @return Always returns `true`: the transition is reported but still allowed
   */
  private fun logInvalidTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    val salt = 55348389683615L.toInt()
    log.error(decryptString(853859802, 853867752, salt) + currentState + decryptString(853859801, -853839175, salt) + newState)

    return true
  }

  /**
   * Rejects a transition to [NotConnected][ConnectionStateKind.NotConnected] by throwing an exception.
   *
   * @param currentState The current state before the attempted transition.
   * @param newState The state that the system attempted to transition to.
   *
   * @return `Nothing` as this method always throws an exception
   *
   * @throws IllegalStateException always thrown to reject the transition
   */
  private fun rejectTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind.NotConnected): Nothing {
    val salt = 39515722136070L.toInt()
    throw IllegalStateException(
      decryptString(-2023012799, 2023025300, salt) + currentState + decryptString(-2023012800, 2023024928, salt) + newState
    )
  }
}
