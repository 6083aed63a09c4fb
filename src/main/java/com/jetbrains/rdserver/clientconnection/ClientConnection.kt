/*
 * Tracks one incoming client session for a host and turns a single confirmation decision into a
 * separate answer for each wire that tries to connect. Each connect call records the wire, may
 * make the first trusted wire the active one, and asks the connection manager once for
 * confirmation by handing it stateFuture. When a state arrives, handleState either completes the
 * shared resultFuture at once or, if no wire is active yet, waits two seconds; completeState then
 * pairs the state with the active or first wire. Every connect future maps that one result through
 * decideConnection, and the chosen wire's transport drives the lifetime, whose termination asks
 * the connection manager to terminate this connection. Several steps are skipped or changed when
 * ConnectionState reports the secondary flow.
 */
package com.jetbrains.rdserver.clientconnection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.n.M
import com.intellij.platform.split.connection.n.T
import com.intellij.platform.split.connection.n.c
import com.intellij.platform.split.connection.n.l
import com.intellij.platform.split.connection.n.q
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.connection.ConnectionFactory
import com.jetbrains.rdserver.connection.ConnectionSettings
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

class ClientConnection(
    val connectionManager: ConnectionFactory,
    val settings: ConnectionSettings,
    private val allowGuests: Boolean
) {
    /**
     * Holds the string tables, the logger and the handlers, which take the connection as an
     * explicit parameter instead of using this.
     */
    companion object {
        private val encodedStrings: Array<String?>
        private val decodedStrings: Array<String?>
        private val LOG: Logger

        init {
            // Fills the 22 slots by cutting each blob into length-prefixed chunks, unmasking each
            // chunk and interning it into the next free slot.
            val strings = arrayOfNulls<String>(22)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            var chunkLength = 17
            var position = -1
            var blobKey = 66
            var lastBlob = false
            while (true) {
                position++
                val chars = blob.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles every seven characters and is combined with the blob key, so
                    // the same character value decodes differently depending on its position.
                    val mask = when (index % 7) {
                        0 -> 122
                        1 -> 88
                        2 -> 9
                        3 -> 21
                        4 -> 50
                        5 -> 51
                        else -> 72
                    }
                    chars[index] = (chars[index].code xor (blobKey xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < blobLength) {
                    // the length of the next chunk is stored in front of it
                    chunkLength = blob[position].code
                    continue
                }
                // Once the first blob runs out, the loop switches to the second blob with its own
                // key and first chunk length; running out a second time ends the loop.
                if (lastBlob) {
                    break
                }
                blob = ""
                blobLength = blob.length
                chunkLength = 36
                position = -1
                blobKey = 56
                lastBlob = true
            }
            encodedStrings = strings
            // Kept the same size as encodedStrings and filled lazily by decodeString, one slot at
            // a time.
            decodedStrings = arrayOfNulls(22)
            LOG = Logger.getInstance(ClientConnection::class.java)
        }

        // Decodes the string of the slot picked by index and key, caching the result.
        private fun decodeString(index: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of index xor key xor the constant choose the slot, so different
            // call arguments can map to the same slot.
            val slot = (index xor key xor 0xffffc89d.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The first character's low byte selects a fixed shift from the table; the else
                // branch covers only 255.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 32; 1 -> 160; 2 -> 36; 3 -> 247; 4 -> 54; 5 -> 69; 6 -> 31; 7 -> 48
                    8 -> 197; 9 -> 94; 10 -> 151; 11 -> 26; 12 -> 202; 13 -> 15; 14 -> 183; 15 -> 99
                    16 -> 190; 17 -> 112; 18 -> 7; 19 -> 33; 20 -> 254; 21 -> 174; 22 -> 255; 23 -> 92
                    24 -> 77; 25 -> 121; 26 -> 205; 27 -> 38; 28 -> 165; 29 -> 144; 30 -> 47; 31 -> 126
                    32 -> 115; 33 -> 245; 34 -> 78; 35 -> 234; 36 -> 3; 37 -> 73; 38 -> 60; 39 -> 16
                    40 -> 168; 41 -> 71; 42 -> 93; 43 -> 24; 44 -> 210; 45 -> 104; 46 -> 88; 47 -> 28
                    48 -> 237; 49 -> 142; 50 -> 134; 51 -> 212; 52 -> 243; 53 -> 29; 54 -> 194; 55 -> 195
                    56 -> 55; 57 -> 70; 58 -> 253; 59 -> 138; 60 -> 19; 61 -> 72; 62 -> 170; 63 -> 13
                    64 -> 133; 65 -> 156; 66 -> 192; 67 -> 218; 68 -> 84; 69 -> 57; 70 -> 109; 71 -> 87
                    72 -> 68; 73 -> 242; 74 -> 35; 75 -> 49; 76 -> 137; 77 -> 148; 78 -> 123; 79 -> 163
                    80 -> 208; 81 -> 23; 82 -> 184; 83 -> 21; 84 -> 230; 85 -> 108; 86 -> 39; 87 -> 96
                    88 -> 232; 89 -> 152; 90 -> 37; 91 -> 143; 92 -> 82; 93 -> 44; 94 -> 179; 95 -> 129
                    96 -> 79; 97 -> 223; 98 -> 196; 99 -> 209; 100 -> 162; 101 -> 214; 102 -> 65; 103 -> 220
                    104 -> 248; 105 -> 67; 106 -> 185; 107 -> 53; 108 -> 14; 109 -> 116; 110 -> 76; 111 -> 75
                    112 -> 153; 113 -> 249; 114 -> 12; 115 -> 226; 116 -> 131; 117 -> 10; 118 -> 83; 119 -> 46
                    120 -> 221; 121 -> 111; 122 -> 193; 123 -> 74; 124 -> 224; 125 -> 132; 126 -> 136; 127 -> 222
                    128 -> 207; 129 -> 198; 130 -> 201; 131 -> 182; 132 -> 171; 133 -> 225; 134 -> 135; 135 -> 228
                    136 -> 215; 137 -> 120; 138 -> 30; 139 -> 66; 140 -> 141; 141 -> 103; 142 -> 157; 143 -> 51
                    144 -> 176; 145 -> 146; 146 -> 110; 147 -> 251; 148 -> 200; 149 -> 59; 150 -> 5; 151 -> 147
                    152 -> 17; 153 -> 154; 154 -> 9; 155 -> 107; 156 -> 204; 157 -> 95; 158 -> 34; 159 -> 0
                    160 -> 101; 161 -> 41; 162 -> 20; 163 -> 187; 164 -> 139; 165 -> 235; 166 -> 63; 167 -> 58
                    168 -> 250; 169 -> 43; 170 -> 113; 171 -> 219; 172 -> 119; 173 -> 102; 174 -> 229; 175 -> 213
                    176 -> 140; 177 -> 18; 178 -> 64; 179 -> 231; 180 -> 118; 181 -> 114; 182 -> 155; 183 -> 11
                    184 -> 124; 185 -> 169; 186 -> 244; 187 -> 50; 188 -> 199; 189 -> 128; 190 -> 241; 191 -> 159
                    192 -> 122; 193 -> 216; 194 -> 180; 195 -> 125; 196 -> 90; 197 -> 172; 198 -> 130; 199 -> 61
                    200 -> 167; 201 -> 178; 202 -> 106; 203 -> 150; 204 -> 86; 205 -> 173; 206 -> 211; 207 -> 246
                    208 -> 161; 209 -> 188; 210 -> 105; 211 -> 97; 212 -> 236; 213 -> 203; 214 -> 8; 215 -> 81
                    216 -> 158; 217 -> 27; 218 -> 56; 219 -> 2; 220 -> 80; 221 -> 240; 222 -> 45; 223 -> 164
                    224 -> 186; 225 -> 189; 226 -> 89; 227 -> 85; 228 -> 127; 229 -> 117; 230 -> 6; 231 -> 149
                    232 -> 239; 233 -> 166; 234 -> 4; 235 -> 252; 236 -> 40; 237 -> 91; 238 -> 177; 239 -> 191
                    240 -> 98; 241 -> 100; 242 -> 238; 243 -> 181; 244 -> 206; 245 -> 233; 246 -> 1; 247 -> 25
                    248 -> 217; 249 -> 42; 250 -> 175; 251 -> 52; 252 -> 62; 253 -> 145; 254 -> 227
                    else -> 22
                }
                val mixed = seed xor key
                // Each key is a byte of seed xor key minus the shift, wrapped into 0..255; a low
                // byte of 10 with a shift of 32 gives -22, which becomes 234.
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
                        // After each character, its key is rotated right by three bits within a
                        // byte and xored with the decoded character, so every output depends on
                        // the characters before it at the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // The decoded text is cached, so each later call for this slot returns it without
                // decoding again.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }

        /**
         * Runs when the lifetime terminates; in the secondary flow nothing happens, otherwise it
         * logs the host and hands this connection to the connection manager for termination.
         */
        private fun notifyTerminated(connection: ClientConnection) {
            val stringKey = 137052304714056L
            if (ConnectionState.isSecondaryFlow()) {
                return
            }
            if (LOG.isDebugEnabled) {
                LOG.debug(
                    decodeString(101710320 - 6165, -101710320 - -15078, stringKey.toInt()) + connection.hostName +
                        decodeString(101710320 - 6166, -101710320 - -18281, stringKey.toInt())
                )
            }
            connection.connectionManager.terminate(connection)
        }

        private fun handleState(
            connection: ClientConnection,
            state: ConnectionState?
        ) {
            // Only the primary flow can finish early or wait; in the secondary flow the state goes
            // straight to completeState, which then returns without completing anything.
            if (ConnectionState.isPrimaryFlow()) {
                when (state) {
                    ConnectionState.USER_DECLINED, ConnectionState.GUEST_LIMIT_REACHED -> {
                        // Completing with a null wire makes decideConnection treat the result as
                        // belonging to every wire, so each pending connect future answers with
                        // this refusal.
                        connection.resultFuture.complete(Pair(null, state))
                        return
                    }

                    else -> {}
                }
                // no wire is active yet: complete the state a bit later
                if (connection.activeWire == null) {
                    // A trusted wire arriving within two seconds can become active; completeState
                    // returns without effect if the result was completed meanwhile.
                    delayFuture(Duration.ofSeconds(2)).thenAccept {
                        completeAfterDelay(connection, state)
                    }
                    return
                }
            }
            connection.completeState(state!!)
        }

        /**
         * Runs once resultFuture completes; if the pair holds a wire, the lifetime follows that
         * wire's transport changes, otherwise the lifetime terminates at once.
         */
        private fun onWireResult(
            connection: ClientConnection,
            pair: Pair<l?, ConnectionState?>,
            e: Throwable?
        ): Any {
            if (ConnectionState.isSecondaryFlow()) {
                return connection.lifetime.terminate()
            }

            // without a wire to watch the connection ends
            return pair.first?.W()?.advise(connection.lifetime.lifetime) { e2 -> onTransportChanged(connection, e2) }
                ?: connection.lifetime.terminate()
        }

        /**
         * A change to q is ignored and a change to c keeps the connection; any other value
         * terminates the lifetime.
         */
        private fun onTransportChanged(
            connection: ClientConnection,
            t: T
        ) {
            if (ConnectionState.isSecondaryFlow()) {
                return
            }

            if (t == q) {
                return
            }

            if (t != c) {
                connection.lifetime.terminate()
            }
        }


        /**
         * Runs two seconds after handleState found no active wire.
         */
        private fun completeAfterDelay(conn: ClientConnection, state: ConnectionState?) {
            conn.completeState(state!!)
        }


        /**
         * With wires A and B and a result of (A, ALLOWED), A's future gets ACCEPTED and B's gets
         * DECLINED; a result of (null, USER_DECLINED) gives USER_DECLINED to both.
         */
        private fun decideConnection(wire: l, pair: Pair<l?, ConnectionState?>, e: Throwable?): M {
            val stringKey = 114610108814399L
            val (resultWire, state) = pair
            if (LOG.isDebugEnabled) {
                LOG.debug(
                    decodeString(1093517010 - (-24033).toChar().code, -1093517010 - -18543, stringKey.toInt()) + wire.W() +
                        decodeString(1093517010 - (-24030).toChar().code, -1093517010 - -(-19342).toChar().code, stringKey.toInt()) + resultWire?.W() +
                        decodeString(1093517010 - (-24031).toChar().code, -1093517010 - -(-22576).toChar().code, stringKey.toInt()) + state
                )
            }

            // the result belongs either to this wire or to no wire at all
            val isThisWire = resultWire === wire || resultWire == null
            if (LOG.isDebugEnabled) {
                LOG.debug(decodeString(1093517010 - (-24036).toChar().code, -1093517010 - -31230, stringKey.toInt()) + isThisWire)
            }
            if (!isThisWire) {
                return M.DECLINED
            }
            // Each ConnectionState value maps to the M value of the same meaning, except ALLOWED,
            // which maps to ACCEPTED.
            when (state!!) {
                ConnectionState.USER_DECLINED -> {
                    return M.USER_DECLINED
                }

                ConnectionState.GUEST_LIMIT_REACHED -> {
                    return M.GUEST_LIMIT_REACHED
                }

                ConnectionState.ALLOWED -> {
                    return M.ACCEPTED
                }

                ConnectionState.PASSWORD_REQUIRED -> {
                    return M.PASSWORD_REQUIRED
                }
            }
        }
    }

    val hostName: String
    val sessionId: String
    /**
     * Ends the session; terminating it runs notifyTerminated.
     */
    private val lifetime = LifetimeDefinition()

    /**
     * State handed to the connection manager for confirmation.
     */
    private val stateFuture = CompletableFuture<ConnectionState>()

    /**
     * Completed at most once and shared by every connect call, so all wires see the same wire and
     * state.
     */
    private val resultFuture = CompletableFuture<Pair<l?, ConnectionState?>>()

    /**
     * All the wires that tried to connect.
     */
    private val wires = ArrayList<l>()

    /**
     * Guards askForConfirmation so that, in the primary flow, only the first wire triggers a
     * request.
     */
    private val confirmationRequested = AtomicBoolean()

    /**
     * Set only by connect, to the first trusted wire, and never reset.
     */
    private var activeWire: l? = null

    init {
        val secondaryFlow = ConnectionState.isSecondaryFlow()
        hostName = settings.hostName
        sessionId = settings.sessionId

        // The handlers are registered before any connect call can complete these futures, so no
        // completion is missed.
        stateFuture.thenAccept { state -> handleState(this, state) }

        lifetime.onTermination { notifyTerminated(this) }

        resultFuture.handle { pair, e -> onWireResult(this, pair, e) }

        // Flips the flow flag read at the start of init whenever an action timestamp is present.
        if (ActionTimestamp.current() != null) {
            ConnectionState.setSecondaryFlow(!secondaryFlow)
        }
    }

    fun terminate() {
        lifetime.terminate()
    }

    /**
     * Returns without effect outside the primary flow or when the result is already complete,
     * which keeps the first answer.
     */
    private fun completeState(state: ConnectionState) {
        val stringKey = 26255293286716L
        // the result can be completed only once
        if (!ConnectionState.isPrimaryFlow() || resultFuture.isDone) {
            return
        }

        // Without an active wire, the result goes to the earliest recorded wire.
        val wire = activeWire ?: wires.first()

        if (LOG.isDebugEnabled) {
            LOG.debug(
                decodeString(-158201490 - 18379, -158201490 - 23751, stringKey.toInt()) + wire.W() +
                    decodeString(-158201490 - 18380, -158201490 - 13058, stringKey.toInt()) + hostName
            )
        }

        resultFuture.complete(Pair(wire, state))
    }

    /**
     * stateFuture is passed along so that the connection manager's answer reaches handleState.
     */
    private fun askForConfirmation(connectionSettings: ConnectionSettings, wire: l) {
        // confirmation is requested only once
        if (ConnectionState.isPrimaryFlow() && !confirmationRequested.compareAndSet(false, true)) {
            return
        }
        // In the secondary flow the guard above is skipped, so every call reaches the connection
        // manager.
        connectionManager.askForConfirmationIfNeeded(hostName, connectionSettings, wire, stateFuture)
    }

    /**
     * Returns false in the secondary flow, and also when any link in the chain is null.
     */
    private fun isTrusted(wire: l): Boolean {
        if (ConnectionState.isSecondaryFlow()) {
            return false
        }
        return wire.W()?.W()?.C() ?: false
    }

    /**
     * The secondary-flow flag is read once at entry, so a flip during this call does not change
     * whether confirmation is requested.
     */
    fun connect(wire: l, connectionSettings: ConnectionSettings): CompletableFuture<M> {
        val stringKey = 28039867956630L
        val secondaryFlow = ConnectionState.isSecondaryFlow()

        // the first trusted wire becomes the active one
        if (isTrusted(wire)) {
            if (activeWire == null) {
                if (LOG.isDebugEnabled) {
                    LOG.debug(
                        decodeString(1973520990 + 10927, 1973520990 + 23924, stringKey.toInt()) + wire.W() +
                            decodeString(1973520990 + 10926, -1973520990 - -209, stringKey.toInt())
                    )
                }
                activeWire = wire
                // If the state arrived before any trusted wire did, the result is completed now
                // with this wire instead of waiting for the delay.
                if (stateFuture.isDone) {
                    if (LOG.isDebugEnabled) {
                        LOG.debug(decodeString(1973520990 + 10917, -1973520990 - 19187, stringKey.toInt()) + stateFuture.get())
                    }

                    completeState(stateFuture.get())
                }
            }
        }

        // wires is written under its own lock, so concurrent connect calls do not corrupt the
        // list.
        synchronized(wires) {
            wires.add(wire)
        }

        if (!secondaryFlow) {
            if (LOG.isDebugEnabled) {
                LOG.debug(
                    decodeString(1973520990 + 10915, -1973520990 - 29895, stringKey.toInt()) + wire.W() +
                        decodeString(1973520990 + 10914, 1973520990 + 23443, stringKey.toInt()) + hostName
                )
            }

            askForConfirmation(connectionSettings, wire)
        }

        // Each caller gets its own view of the shared result, decided from its own wire.
        return resultFuture.handle { pair, e -> decideConnection(wire, pair, e) }
    }
}
