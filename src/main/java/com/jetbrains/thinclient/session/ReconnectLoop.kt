/*
 * Keeps trying to connect until one attempt succeeds, using the newest ConnectionInfo from a
 * StateFlow for each try. While it tries, connectionMonitor runs in a background coroutine. Each
 * attempt calls owner.connect inside its own nested lifetime. Failures other than C or W are
 * logged, reported and retried after a delay. C or W failures are retried at once only if the
 * flow's URI has changed; otherwise they are rethrown. On success the monitor is cancelled and the
 * total time is reported and logged, with log text taken from a table that decrypt decodes on
 * first use.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.W.W.C
import com.intellij.platform.split.connection.W.W.W
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.session.settings.ReconnectSettings
import com.jetbrains.thinclient.session2.LinkServices
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * Holds the controller whose lifetimes, session and connect call drive each attempt, and the
 * monitor that receives the first info and the enclosing scope.
 */
internal class ReconnectLoop(
  private val owner: ConnectionController,
  private val connectionMonitor: suspend (info: ConnectionInfo, scope: CoroutineScope) -> Unit,
) {
  /**
   * Returns only after a connect call succeeds; because coroutineScope waits for its children, the
   * monitor job must be cancelled before the method can finish.
   */
  suspend fun watchConnectionInfo(connectionInfoStateFlow: StateFlow<ConnectionInfo>): Unit = coroutineScope {
    // Passed, truncated to Int, as the key of every decrypt call; combined with the id it selects
    // the table slot.
    val stringKey = 108345318290318L
    val initialInfo = connectionInfoStateFlow.value
    val connectionUri: URI = initialInfo.uri

    owner.log(ConnectionController.logger,
              decrypt(-473293770 - -846, -473293770 - -1822, stringKey.toInt()) + connectionUri)

    // Captures the coroutineScope receiver so the monitor can start work that lives no longer than
    // this call.
    val scope = this
    // Runs on Dispatchers.Default alongside the attempts and sees only the first info, not later
    // values from the flow.
    val connectionMonitorJob = launch(Dispatchers.Default) {
      connectionMonitor(initialInfo, scope)
    }
    // One parent lifetime for all attempts; each attempt gets its own child, so ending one attempt
    // leaves the parent usable.
    val reconnectLifetime = owner.lifetimes.next()
    var info = connectionInfoStateFlow.value
    // Uses a monotonic mark so the measured time spans all attempts and waits and is not affected
    // by clock changes.
    val startMark = TimeSource.Monotonic.markNow()
    while (true) {
      // The immediate-retry path has no suspension point, so this check is what stops the loop
      // after the caller is cancelled.
      ensureActive()
      // Read again on every pass so that a target published during a failed attempt is used by the
      // next one.
      info = connectionInfoStateFlow.value
      LinkServices.connectionStatus.publish(ConnectionStateKind.Connecting)
      // Ended in both catch branches, so a failed attempt's child lifetime never stays alive into
      // the next attempt.
      val definition = reconnectLifetime.createNested()
      try {
        owner.connect(definition.lifetime, info)
        break
      }
      catch (e: CancellationException) {
        definition.terminate()
        throw e
      }
      catch (e: Throwable) {
        definition.terminate()
        // Every failure except cancellation is reported to usage statistics, including the ones
        // that are rethrown afterwards.
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
          owner.session().connectionParameters.n(),
          true,
          owner.session().connectionParameters.n(),
          owner.session().pingTracker().pingDirect.value,
          owner.session().pingTracker().pingUiThread.value,
        )

        // Any other failure is retried after the configured delay
        if (e !is C && e !is W) {
          // Read on each failure, so a changed setting applies from the next wait onward.
          val retryDelay: Duration = ReconnectSettings.retryDelay().get()
          owner.log(ConnectionController.logger,
                    decrypt(-473293770 - -854, 473293770 - 5761, stringKey.toInt()) + e.message
                    + decrypt(-473293770 - -855, 473293770 - 12369, stringKey.toInt()) + retryDelay.toString(),
                    e)
          // Cancellable: if the scope is cancelled during the wait, delay throws and the loop
          // ends.
          delay(retryDelay)
          continue
        }

        // The connection target changed meanwhile: retry at once with the new one
        val currentUri: URI = connectionInfoStateFlow.value.uri
        // Example: the attempt used URI A while the flow now holds URI B, so the loop logs both
        // and restarts at once, and the next pass picks up B.
        if (info.uri != currentUri) {
          owner.log(ConnectionController.logger,
                    decrypt(-473293770 - -847, -473293770 - -3567, stringKey.toInt()) + currentUri
                    + decrypt(-473293770 - -848, 473293770 - 8115, stringKey.toInt()) + info.uri
                    + decrypt(-473293770 - -849, 473293770 - 10512, stringKey.toInt()))
          continue
        }

        // Both branches log the message and the exception before rethrowing; only the surrounding
        // text differs.
        if (e is C) {
          owner.log(ConnectionController.logger,
                    decrypt(-473293770 - -842, 473293770 + 2215, stringKey.toInt()) + e.message
                    + decrypt(-473293770 - -843, 473293770 + 4436, stringKey.toInt()), e)
        }
        else {
          owner.log(ConnectionController.logger,
                    decrypt(-473293770 - -844, 473293770 - 1249, stringKey.toInt()) + (e as W).message
                    + decrypt(-473293770 - -845, 473293770 - 16629, stringKey.toInt()), e)
        }
        // Throwing out of coroutineScope also cancels the still-running monitor job.
        throw e
      }
    }
    // Measured before the cleanup, so it covers only the attempts and the waits between them.
    val reconnectionTime = startMark.elapsedNow()
    // The monitor is no longer needed once connected; without this cancel, coroutineScope would
    // keep waiting for it.
    connectionMonitorJob.cancel()

    // Skips the report and the log if the caller was cancelled just as the connection succeeded.
    ensureActive()

    owner.reportReconnection(reconnectionTime)

    // Logs the URI that finally connected and the elapsed time in whole milliseconds.
    owner.log(ConnectionController.logger,
              decrypt(-473293770 - -856, -473293770 - -21810, stringKey.toInt()) + info.uri
              + decrypt(-473293770 - -857, -473293770 - -1054, stringKey.toInt()) + reconnectionTime.inWholeMilliseconds
              + decrypt(-473293770 - -850, -473293770 - 6350, stringKey.toInt()))
  }

  /**
   * Shared by every instance; holds the encoded table and the cache of decoded entries.
   */
  private companion object {
    /**
     * Indexed by slot; an entry stays null until decrypt first decodes it.
     */
    private val decrypted = arrayOfNulls<String>(14)
    private val encrypted: Array<String?>

    // Builds the encoded string table from its packed form
    init {
      // Cuts packed data into chunks and XORs each character; the first chunk length is fixed, and
      // each later length is read from the character that follows the previous chunk.
      val strings = arrayOfNulls<String>(14)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 43
      var position = -1
      var xorBase = 88
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // A seven-step repeating key combined with xorBase; for example, index 9 takes the entry
          // for 9 % 7 = 2.
          val charKey = when (index % 7) {
            0 -> 49
            1 -> 36
            2 -> 9
            3 -> 114
            4 -> 117
            5 -> 120
            else -> 53
          }
          chars[index] = (chars[index].code xor (xorBase xor charKey)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // Two passes: the second starts with another xorBase and a first chunk length of 3, then
        // the loop stops.
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 3
        position = -1
        xorBase = 52
        lastPart = true
      }
      encrypted = strings
    }

    // Decodes one entry of the string table on first use and caches it
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // Keeps the low 16 bits of id, key and a constant XORed together; the result must lie in
      // 0..13 to index the 14-entry arrays.
      val slot = (id xor key xor 0xffffac0a.toInt()) and 0xffff
      if (decrypted[slot] == null) {
        val chars = encrypted[slot]!!.toCharArray()
        // The low byte of the first character picks an offset from a fixed 256-case table.
        val offset = when (chars[0].code and 0xff) {
          0 -> 29; 1 -> 184; 2 -> 219; 3 -> 126; 4 -> 22; 5 -> 139; 6 -> 233; 7 -> 56; 8 -> 243; 9 -> 253
          10 -> 181; 11 -> 187; 12 -> 76; 13 -> 221; 14 -> 14; 15 -> 162; 16 -> 182; 17 -> 64; 18 -> 174; 19 -> 220
          20 -> 180; 21 -> 85; 22 -> 209; 23 -> 244; 24 -> 164; 25 -> 196; 26 -> 247; 27 -> 232; 28 -> 156; 29 -> 108
          30 -> 93; 31 -> 152; 32 -> 70; 33 -> 72; 34 -> 122; 35 -> 176; 36 -> 226; 37 -> 117; 38 -> 179; 39 -> 16
          40 -> 51; 41 -> 17; 42 -> 40; 43 -> 235; 44 -> 79; 45 -> 92; 46 -> 154; 47 -> 11; 48 -> 49; 49 -> 120
          50 -> 55; 51 -> 206; 52 -> 86; 53 -> 129; 54 -> 111; 55 -> 198; 56 -> 1; 57 -> 224; 58 -> 35; 59 -> 127
          60 -> 104; 61 -> 188; 62 -> 59; 63 -> 89; 64 -> 90; 65 -> 26; 66 -> 21; 67 -> 229; 68 -> 161; 69 -> 119
          70 -> 83; 71 -> 67; 72 -> 191; 73 -> 73; 74 -> 46; 75 -> 160; 76 -> 109; 77 -> 31; 78 -> 159; 79 -> 114
          80 -> 194; 81 -> 75; 82 -> 208; 83 -> 246; 84 -> 107; 85 -> 205; 86 -> 170; 87 -> 15; 88 -> 147; 89 -> 48
          90 -> 9; 91 -> 151; 92 -> 153; 93 -> 200; 94 -> 81; 95 -> 210; 96 -> 25; 97 -> 189; 98 -> 212; 99 -> 13
          100 -> 110; 101 -> 98; 102 -> 165; 103 -> 148; 104 -> 211; 105 -> 44; 106 -> 23; 107 -> 237; 108 -> 2; 109 -> 135
          110 -> 218; 111 -> 66; 112 -> 53; 113 -> 185; 114 -> 137; 115 -> 12; 116 -> 245; 117 -> 102; 118 -> 68; 119 -> 100
          120 -> 173; 121 -> 138; 122 -> 27; 123 -> 215; 124 -> 166; 125 -> 115; 126 -> 190; 127 -> 249; 128 -> 54; 129 -> 155
          130 -> 140; 131 -> 58; 132 -> 186; 133 -> 228; 134 -> 146; 135 -> 60; 136 -> 199; 137 -> 3; 138 -> 223; 139 -> 57
          140 -> 217; 141 -> 171; 142 -> 43; 143 -> 168; 144 -> 78; 145 -> 254; 146 -> 125; 147 -> 41; 148 -> 38; 149 -> 214
          150 -> 77; 151 -> 106; 152 -> 101; 153 -> 143; 154 -> 202; 155 -> 94; 156 -> 5; 157 -> 248; 158 -> 192; 159 -> 231
          160 -> 225; 161 -> 69; 162 -> 65; 163 -> 82; 164 -> 7; 165 -> 24; 166 -> 193; 167 -> 34; 168 -> 175; 169 -> 50
          170 -> 183; 171 -> 142; 172 -> 251; 173 -> 213; 174 -> 10; 175 -> 52; 176 -> 172; 177 -> 0; 178 -> 4; 179 -> 222
          180 -> 201; 181 -> 130; 182 -> 63; 183 -> 6; 184 -> 227; 185 -> 242; 186 -> 236; 187 -> 105; 188 -> 121; 189 -> 177
          190 -> 116; 191 -> 118; 192 -> 150; 193 -> 216; 194 -> 87; 195 -> 195; 196 -> 204; 197 -> 178; 198 -> 145; 199 -> 123
          200 -> 33; 201 -> 30; 202 -> 141; 203 -> 234; 204 -> 255; 205 -> 45; 206 -> 80; 207 -> 62; 208 -> 8; 209 -> 19
          210 -> 74; 211 -> 18; 212 -> 144; 213 -> 37; 214 -> 28; 215 -> 36; 216 -> 91; 217 -> 131; 218 -> 197; 219 -> 42
          220 -> 132; 221 -> 124; 222 -> 241; 223 -> 112; 224 -> 230; 225 -> 149; 226 -> 39; 227 -> 136; 228 -> 250; 229 -> 20
          230 -> 128; 231 -> 84; 232 -> 163; 233 -> 239; 234 -> 238; 235 -> 134; 236 -> 133; 237 -> 95; 238 -> 167; 239 -> 96
          240 -> 207; 241 -> 113; 242 -> 47; 243 -> 97; 244 -> 88; 245 -> 32; 246 -> 252; 247 -> 71; 248 -> 61; 249 -> 240
          250 -> 169; 251 -> 103; 252 -> 99; 253 -> 157; 254 -> 158
          else -> 203
        }
        // The low byte and the second byte of seed xor key, each minus the offset and wrapped into
        // 0..255, start the two keys; for example, 10 - 29 = -19 becomes 237.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate rolling keys; after each use, a key becomes its
        // 8-bit rotate right by 3 XOR the decoded character, so every character depends on all
        // earlier ones of the same parity.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // Cached, so later calls for this slot return without decoding again.
        decrypted[slot] = String(chars).intern()
      }
      return decrypted[slot]!!
    }
  }
}
