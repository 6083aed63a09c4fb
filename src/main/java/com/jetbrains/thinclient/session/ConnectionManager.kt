/*
 * Keeps a client session connected to its host. monitorConnectionInfo runs on the IO dispatcher,
 * and for each connection settings value the flow emits, it opens a fresh lifetime from a
 * SequentialLifetimes chain and calls connect. collectLatest drops a connect that is still running
 * when newer settings arrive. After connect returns, the loop waits for a signal that
 * onWireStateChanged puts on wireStateEvents, then reports how long the reconnection took. Log
 * texts are built from packed constants that the companion unpacks once and decodes lazily into a
 * per-slot cache.
 */
package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.n.C.F
import com.intellij.platform.split.connection.n.C.H
import com.intellij.platform.split.connection.n.C.V
import com.intellij.platform.split.connection.n.I
import com.intellij.platform.split.connection.n.P
import com.intellij.platform.split.connection.n.T
import com.intellij.platform.split.connection.n.X
import com.intellij.platform.split.connection.n.c
import com.intellij.platform.split.connection.n.q
import com.intellij.platform.split.connection.n.W.A.C
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.link.remDevLinkFlowType
import com.jetbrains.thinclient.session.errors.ConnectionException
import com.jetbrains.thinclient.session.errors.ConnectionFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.TimeSource

internal class ConnectionManager(val session: ConnectionHandle) {

    /**
     * Each next() call ends the lifetime it handed out before, so only the newest connection
     * attempt stays alive, and all of them end with the session's lifetime.
     */
    private val lifetimes = SequentialLifetimes(session.lifetime)

    private val wireStateProperty = session.wireStates
    private val hostName: String = session.wireStates.hostName
    private val clientId: ClientId = session.wireStates.clientId
    private val protocolName: String = session.connectionParameters.n()

    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never suspends or fails and the newest signal is
     * kept. Once any signal has been emitted, a later first() returns at once from the replay
     * cache.
     */
    private val wireStateEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Wraps hostName between two decoded constants before message and writes to the companion
     * logger, passing throwable through when given.
     */
    private fun logInfo(logger: Logger, message: String, throwable: Throwable? = null) {
        val stringKey = -236225378
        Companion.logger.info(
            decrypt(-236251181, -236240901, stringKey) + hostName + decrypt(-236251184, 236242124, stringKey) + message,
            throwable
        )
    }

    /**
     * Connects to the host within the given [lifetime] and waits until the wire state leaves its initial state.
     * Throws [ConnectionException] when the connection step does not succeed.
     */
    private suspend fun connect(lifetime: Lifetime, connectSettings: ConnectionInfo) {
        val stringKey = -364369825
        // The attempt object is bound to the same lifetime as the transport, so both end together
        // when lifetimes.next() is called again.
        val attempt = C(lifetime)

        // The third argument is null. A null transport makes the !! on the next line throw
        // NullPointerException rather than ConnectionException.
        val transport = ConnectionLauncher.connect(lifetime, connectSettings, null)

        val channel = transport!!.W()
        attempt.W(channel)

        logInfo(logger, decrypt(-364362992, 364349581, stringKey))

        val collector = attempt.W(lifetime)
        logger.info(
            decrypt(-364362985, -364373659, stringKey) + hostName +
                decrypt(-364362986, -364359648, stringKey) + collector.name
        )

        // The result picks the branch below: an F throws at once, a V registers the collector and
        // waits, and null cleans up through the collector before throwing.
        val connectionProperties = H.W(clientId, ThinClientService.getInstance().connection.W(), collector)

        when (connectionProperties) {
            is F -> throw ConnectionException(wireStateProperty.name + decrypt(-364362987, 364354448, stringKey))

            is V -> {
                logger.info(wireStateProperty.hostName + decrypt(-364362988, 364372295, stringKey) + clientId.value)
                logInfo(logger, decrypt(-364362982, 364354018, stringKey) + collector.name)
                wireStateProperty.W(collector)
                logInfo(logger, decrypt(-364362983, -364377781, stringKey))
                // Suspends until the wire state changes away from its initial value.
                wireStateProperty.W().nextValue { it != q }
            }

            null -> {
                // Unlike the F case, the null case calls collector.W().w() before throwing.
                collector.W().w()
                throw ConnectionException(wireStateProperty.name + decrypt(-364362981, -364366277, stringKey))
            }
        }
        wireStateProperty.W()
    }

    /**
     * The return type is Nothing because collecting a StateFlow never completes normally. The
     * function only ends by cancellation or by an exception rethrown from connect.
     */
    suspend fun monitorConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing =
        withContext(Dispatchers.IO) {
            watchConnectionInfo(connectionInfoFlow)
            awaitCancellation()
        }

    private suspend fun watchConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>) {
        coroutineScope {
            // When a new value arrives, collectLatest cancels the block for the previous settings,
            // whether it is still in connect or waiting on wireStateEvents. An exception from
            // connect cancels the coroutineScope and propagates to the caller.
            connectionInfoFlow.collectLatest { connectionInfo ->
                val reconnectionStart = TimeSource.Monotonic.markNow()
                // next() ends the previous attempt's lifetime before the new attempt starts, so
                // two connections never share a live lifetime.
                connect(lifetimes.next(), connectionInfo)
                wireStateEvents.first()
                // The time counts from the start of this block, so it covers both connect and the
                // wait. For example, a 1.2 s connect plus a 300 ms wait reports 1500 ms.
                reportReconnection(reconnectionStart.elapsedNow())
            }
        }
    }

    fun onWireStateChanged(wireState: T) {
        val stringKey = -1841135717
        logger.info(decrypt(-1841163047, -1841155424, stringKey) + wireState)
        when (wireState) {
            q -> return
            is I -> throw ConnectionFailure(wireState.W())
            c -> {}
            is X, P -> {
                logInfo(
                    logger,
                    decrypt(-1841163048, 1841141682, stringKey) + wireState + decrypt(-1841163065, -1841151324, stringKey)
                )
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onConnectionFailed(
                    protocolName,
                    session.pingTracker().pingDirect.value.toInt(),
                    session.pingTracker().pingUiThread.value.toInt()
                )
            }
        }
        // This emit releases the wireStateEvents.first() wait in watchConnectionInfo so that the
        // reconnection gets reported.
        wireStateEvents.tryEmit(Unit)
    }

    /**
     * The tracker is read once so both ping values come from the same object. inWholeMilliseconds
     * truncates, so 1499.9 ms is reported as 1499.
     */
    private fun reportReconnection(reconnectionDuration: Duration) {
        val tracker = session.pingTracker()
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            session.connectionParameters.n(),
            true,
            protocolName,
            tracker.pingDirect.value.toInt(),
            tracker.pingUiThread.value.toInt(),
            reconnectionDuration.inWholeMilliseconds,
            com.intellij.platform.split.connection.W.f.W(session.connectionParameters),
            remDevLinkFlowType
        )
    }

    companion object {
        /**
         * Filled once when the companion is first used, with 19 slots in the order the packed
         * entries appear.
         */
        private val encryptedStrings: Array<String?> = unpackStrings()
        /**
         * Holds decoded results by slot, so each constant is decoded at most once per slot and is
         * null until first use.
         */
        private val decryptedStrings = arrayOfNulls<String>(19)
        private val logger: Logger = Logger.getInstance(Companion::class.java)

        /** Splits the packed string constants into their encoded entries. */
        private fun unpackStrings(): Array<String?> {
            // Slots are filled in order across both packed strings. Each string's first entry has
            // the paired length, and each later entry's length is the code of the char just before
            // it.
            val strings = arrayOfNulls<String>(19)
            var count = 0
            for ((packed, firstLength) in listOf("" to 10, "" to 5)) {
                var length = firstLength
                var position = 0
                while (true) {
                    val chars = packed.substring(position, position + length).toCharArray()
                    for (offset in chars.indices) {
                        // Each char is XORed with 71 xor a mask that repeats every seven positions
                        // within an entry, starting again at every entry.
                        val mask = when (offset % 7) {
                            0 -> 87; 1 -> 61; 2 -> 94; 3 -> 104; 4 -> 80; 5 -> 61; else -> 51
                        }
                        chars[offset] = (chars[offset].code xor (71 xor mask)).toChar()
                    }
                    strings[count++] = String(chars).intern()
                    position += length
                    if (position >= packed.length) break
                    length = packed[position].code
                    position++
                }
            }
            return strings
        }

        /** Decodes one of the packed string constants and caches the result. */
        private fun decrypt(index: Int, seed: Int, key: Int): String {
            // Callers pass index and key pairs rather than slot numbers. Only the low 16 bits of
            // index xor key xor 0x6b4c are kept, and a slot above 18 throws
            // ArrayIndexOutOfBoundsException.
            val slot = (index xor key xor 0x6b4c) and 0xffff
            // Cache hit: the interned string decoded earlier for this slot is returned without any
            // work.
            decryptedStrings[slot]?.let { return it }
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The low byte of the entry's first char selects a shift from the table. A value
            // missing from the table falls to the else branch, which gives 115.
            val shift = when (chars[0].code and 0xff) {
                0 -> 159; 1 -> 87; 2 -> 231; 3 -> 16; 4 -> 210; 5 -> 182; 6 -> 30; 7 -> 6; 8 -> 118; 9 -> 148
                10 -> 71; 11 -> 84; 12 -> 85; 13 -> 212; 14 -> 116; 15 -> 44; 16 -> 64; 17 -> 107; 18 -> 241; 19 -> 189
                20 -> 138; 21 -> 223; 22 -> 168; 23 -> 8; 24 -> 144; 25 -> 214; 26 -> 127; 27 -> 236; 28 -> 29; 29 -> 36
                30 -> 171; 31 -> 225; 32 -> 56; 33 -> 248; 34 -> 67; 35 -> 177; 36 -> 130; 37 -> 234; 38 -> 136; 39 -> 42
                40 -> 93; 41 -> 140; 42 -> 108; 43 -> 164; 44 -> 83; 45 -> 165; 46 -> 147; 47 -> 142; 48 -> 40; 49 -> 27
                50 -> 106; 51 -> 242; 52 -> 15; 53 -> 206; 54 -> 35; 55 -> 178; 56 -> 98; 57 -> 216; 58 -> 218; 59 -> 121
                60 -> 128; 61 -> 99; 62 -> 204; 63 -> 91; 64 -> 170; 65 -> 80; 66 -> 45; 67 -> 25; 68 -> 110; 69 -> 123
                70 -> 200; 71 -> 239; 72 -> 23; 73 -> 232; 74 -> 24; 75 -> 162; 76 -> 96; 77 -> 154; 78 -> 60; 79 -> 222
                80 -> 46; 81 -> 196; 82 -> 176; 83 -> 76; 84 -> 240; 85 -> 183; 86 -> 219; 87 -> 103; 88 -> 229; 89 -> 31
                90 -> 12; 91 -> 163; 92 -> 207; 93 -> 4; 94 -> 81; 95 -> 132; 96 -> 3; 97 -> 160; 98 -> 228; 99 -> 105
                100 -> 191; 101 -> 18; 102 -> 137; 103 -> 172; 104 -> 75; 105 -> 194; 106 -> 205; 107 -> 28; 108 -> 158; 109 -> 109
                110 -> 72; 111 -> 65; 112 -> 32; 113 -> 14; 114 -> 63; 115 -> 221; 116 -> 237; 117 -> 22; 118 -> 79; 119 -> 120
                120 -> 250; 121 -> 13; 122 -> 11; 123 -> 97; 124 -> 199; 125 -> 226; 126 -> 198; 127 -> 150; 128 -> 153; 129 -> 174
                130 -> 5; 131 -> 131; 132 -> 155; 133 -> 26; 134 -> 175; 135 -> 86; 136 -> 141; 137 -> 217; 138 -> 151; 139 -> 119
                140 -> 220; 141 -> 139; 142 -> 125; 143 -> 38; 144 -> 129; 145 -> 254; 146 -> 195; 147 -> 47; 148 -> 244; 149 -> 100
                150 -> 58; 151 -> 184; 152 -> 235; 153 -> 48; 154 -> 157; 155 -> 145; 156 -> 111; 157 -> 215; 158 -> 78; 159 -> 33
                160 -> 180; 161 -> 19; 162 -> 167; 163 -> 55; 164 -> 255; 165 -> 92; 166 -> 135; 167 -> 249; 168 -> 59; 169 -> 122
                170 -> 188; 171 -> 143; 172 -> 238; 173 -> 73; 174 -> 53; 175 -> 61; 176 -> 166; 177 -> 94; 178 -> 243; 179 -> 112
                180 -> 251; 181 -> 50; 182 -> 90; 183 -> 173; 184 -> 208; 185 -> 77; 186 -> 89; 187 -> 68; 188 -> 51; 189 -> 146
                190 -> 197; 191 -> 245; 192 -> 253; 193 -> 202; 194 -> 224; 195 -> 52; 196 -> 133; 197 -> 213; 198 -> 10; 199 -> 88
                200 -> 7; 201 -> 126; 202 -> 0; 203 -> 20; 204 -> 104; 205 -> 227; 206 -> 252; 207 -> 114; 208 -> 211; 209 -> 17
                210 -> 233; 211 -> 209; 212 -> 181; 213 -> 203; 214 -> 186; 215 -> 193; 216 -> 101; 217 -> 156; 218 -> 57; 219 -> 134
                220 -> 179; 221 -> 152; 222 -> 161; 223 -> 62; 224 -> 49; 225 -> 66; 226 -> 113; 227 -> 247; 228 -> 230; 229 -> 190
                230 -> 149; 231 -> 82; 232 -> 95; 233 -> 124; 234 -> 9; 235 -> 70; 236 -> 39; 237 -> 74; 238 -> 117; 239 -> 1
                240 -> 201; 241 -> 246; 242 -> 2; 243 -> 69; 244 -> 41; 245 -> 37; 246 -> 21; 247 -> 43; 248 -> 34; 249 -> 102
                250 -> 169; 251 -> 54; 252 -> 185; 253 -> 192; 254 -> 187
                else -> 115
            }
            // The two starting keys are the low byte and the second byte of seed xor key, each
            // minus shift and wrapped into 0..255. For example, a byte of 10 with shift 30 gives
            // 10 - 30 + 256 = 236.
            val mixed = seed xor key
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use separate keys. After a char is changed, its key is
            // rotated right three bits within a byte and XORed with the new char, so each result
            // depends on all earlier chars of the same parity. For example, 9 rotates to 33 before
            // the XOR.
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                } else {
                    chars[position] = (chars[position].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                }
            }
            // Interning before caching means repeated calls for the same slot return one shared
            // instance.
            val decoded = String(chars).intern()
            decryptedStrings[slot] = decoded
            return decoded
        }
    }
}
