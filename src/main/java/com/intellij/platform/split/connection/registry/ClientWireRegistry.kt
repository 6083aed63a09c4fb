/*
 * Keeps a concurrent map from ClientId to WireEntry and ties each entry to the lifetime of its
 * connection's protocol, so an entry leaves the map when that protocol ends or when the registry
 * disposes of it. Callers register entries through putEntry or getOrCreateEntry, look them up by
 * id, mark activity with refreshClient or recordTimestamp, and end them with disconnectClient or
 * releaseClient. When enabled at construction, coroutines on the IO dispatcher repeatedly expire
 * entries idle past idleTimeout and drop entries whose transferred bytes exceed a limit. Disposal
 * removes the map entry at once but terminates the protocol later on the EDT. Every log, error and
 * formatter text comes from a packed table in the companion object that decode unpacks on first
 * use.
 */
package com.intellij.platform.split.connection.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.core.session.connect.TransportInfo
import com.intellij.platform.split.connection.settings.timeouts.TimeoutSettings
import com.jetbrains.codeWithMe.model.StringTable
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.TestOnly
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.time.toJavaDuration

/**
 * Each null tuning parameter falls back differently: a null idleTimeout disables expiry, a null
 * maxAge makes the loop delay come from TimeoutSettings.checkDelay, and a null maxBytes makes the
 * byte limit come from TimeoutSettings.sizeLimit.
 */
class ClientWireRegistry(private val lifetime: Lifetime, private val verbose: Boolean = true, private val autoCleanup: Boolean = false, private val idleTimeout: Duration? = null, private val maxAge: Duration? = null, private val maxBytes: Long? = null) {
  /**
   * Holds at most one entry per ClientId, because putEntry inserts with putIfAbsent and throws on
   * a collision.
   */
  private val entries = ConcurrentHashMap<ClientId, WireEntry>()

  init {
    // Each call site narrows a long literal to its low 32 bits with toInt and passes it to decode
    // together with an index, which decode combines to pick a table slot.
    val key = 104741904774696L.toInt()
    LoggerFactory.getLogger().debug {
      decode(537305926, -537325340, key) + verbose +
      decode(537305925, 537316326, key) + autoCleanup +
      decode(537305924, -537329256, key) + idleTimeout?.let { Formats.formatDuration(it) } +
      decode(537305923, -537312905, key) + maxAge?.let { Formats.formatDuration(it) } +
      decode(537305922, 537306651, key) + maxBytes
    }
    // Registered on the registry's own lifetime, so the shutdown line is logged once when that
    // lifetime terminates, not when single entries go away.
    lifetime.onTermination(::logShutdown)
    // Enabling autoCleanup without an idleTimeout makes requireTimeout throw
    // IllegalStateException, so the constructor fails before any loop starts.
    if (autoCleanup) {
      requireTimeout()
      lifetime.launch(Dispatchers.IO) {
        runCleanupLoop(lifetime)
      }
    }
    // The byte-limit loop is tied to verbose, so with verbose false no entry is ever dropped for
    // exceeding the byte limit.
    if (verbose) {
      lifetime.launch(Dispatchers.IO) {
        runCheckLoop(lifetime)
      }
    }
  }

  private fun requireTimeout(): Duration = idleTimeout ?: error(decode(-750348485, 750353960, 92792018092626L.toInt()))

  /**
   * maxAge, when given, becomes the pause between loop iterations for both background loops.
   */
  private fun loopDelay(): Duration = maxAge ?: TimeoutSettings.checkDelay().value.toJavaDuration()

  /**
   * Called again at each use rather than cached, so with maxBytes null a change in TimeoutSettings
   * takes effect on the next check.
   */
  private fun byteLimit(): Long = maxBytes ?: TimeoutSettings.sizeLimit().value

  fun size(): Int = entries.size

  /**
   * Logs the lookup result at info on every call.
   */
  fun containsClient(clientId: ClientId): Boolean = entries.containsKey(clientId).also {
    val key = 83024362382518L.toInt()
    LoggerFactory.getLogger().info(decode(-1650396720, 1650425640, key) + clientId.value + decode(-1650396717, -1650425077, key) + it)
  }

  /**
   * Returns a new list built from a snapshot of matching values, so later changes to the map do
   * not show up in it.
   */
  fun filterEntries(filter: (ClientId, WireEntry) -> Boolean): List<WireEntry> = entries.filter { filter(it.key, it.value) }.mapNotNull { it.value }

  /**
   * Returns the connection's transport info, or null both when no entry exists and when the
   * entry's connection reports no transport info; the two null cases differ only in what is
   * logged.
   */
  fun findSession(clientId: ClientId): TransportInfo? {
    val key = 55362567828772L.toInt()
    LoggerFactory.getLogger().info(decode(439361626, 439377646, key) + clientId.value)
    val entry = findEntry(clientId = clientId)
    val session = entry?.connection()?.info()?.transportInfo()
    return when {
      entry == null -> LoggerFactory.getLogger().info(decode(439361625, 439380450, key) + clientId.value + decode(439361624, -439356411, key)).let { null }
      session == null -> LoggerFactory.getLogger().info(decode(439361631, 439379450, key) + entry.connection().info().name).let { null }
      else -> LoggerFactory.getLogger().info(decode(439361630, 439365699, key) + clientId.value).let { session }
    }
  }

  /**
   * Every lookup logs at info, including the lookups made internally by findSession,
   * getRequiredEntry, releaseClient, refreshClient and clearClient.
   */
  fun findEntry(clientId: ClientId): WireEntry? = entries[clientId].also {
    val key = 72075884697366L.toInt()
    LoggerFactory.getLogger().info(decode(2038514295, 2038523903, key) + clientId.value + decode(2038514294, -2038529329, key) + it)
  }

  /**
   * Throws IllegalStateException via checkNotNull when the id is not registered.
   */
  fun getRequiredEntry(clientId: ClientId): WireEntry = checkNotNull(findEntry(clientId)) {
    val key = 105568818018011L.toInt()
    decode(-1478106184, 1478117600, key) + clientId.value + decode(-1478106183, 1478125023, key)
  }

  /**
   * The check and the insert are separate steps, so if another caller registers the same id
   * between them, putEntry throws instead of returning the existing entry.
   */
  fun getOrCreateEntry(clientId: ClientId, creator: () -> WireEntry): WireEntry = findEntry(clientId) ?: creator().also {
    putEntry(clientId = clientId, wireEntry = it)
  }

  fun getAllEntries(): List<WireEntry> = entries.values.toList()

  /**
   * token is the connection's presentable id, used only to label the log lines.
   */
  fun putEntry(clientId: ClientId, wireEntry: WireEntry) {
    val key = 18540383637351L.toInt()
    val token = wireEntry.connection().info().presentableId()
    LoggerFactory.getLogger().info(decode(-990160367, 990176117, key) + token + decode(-990160366, 990181319, key) + clientId.value + decode(-990160365, -990177254, key))
    // The insert runs inside bracketIfAlive on the connection's protocol lifetime, and the second
    // block removes the id when that lifetime terminates, so an entry should not outlive its
    // protocol.
    wireEntry.connection().protocol().lifetime.bracketIfAlive({
      val previous = entries.putIfAbsent(clientId, wireEntry)
      // A second registration for the same id is refused with IllegalStateException naming both
      // ids, and the earlier entry stays in place.
      if (previous != null) {
        val openKey = 51313806405961L.toInt()
        throw IllegalStateException(decode(1832100971, -1832100176, openKey) + clientId.value + decode(1832100968, 1832099561, openKey) + previous.connection().info().presentableId() + decode(1832100969, 1832112777, openKey))
      }
    }) {
      // Removes by key, so it drops whatever entry is stored under this id at termination time.
      entries.remove(clientId)
      val closeKey = 133156183407917L.toInt()
      LoggerFactory.getLogger().info(decode(-687691698, 687670038, closeKey) + clientId.value + decode(-687691758, -687689392, closeKey))
    }
    // Not reached when the duplicate check throws, so this line marks a completed registration.
    LoggerFactory.getLogger().info(decode(-990160364, 990163127, key) + token + decode(-990160363, -990177978, key) + clientId.value + decode(-990160362, 990152125, key))
  }

  /**
   * Unlike releaseClient, an unknown id makes getRequiredEntry throw here.
   */
  fun disconnectClient(id: ClientId) {
    LoggerFactory.getLogger().info(decode(823804139, -823816845, 81390454052251L.toInt()) + id.value)
    val entry = getRequiredEntry(clientId = id)
    disposeEntry(entry = entry)
  }

  private fun disposeEntry(entry: WireEntry) {
    val key = 79630181821246L.toInt()
    val connection = entry.connection()
    // The map key comes from the connection's own clientId rather than from the id the caller
    // used, and removed is null when the entry was already gone.
    val removed = entries.remove(connection.info().clientId())
    LoggerFactory.getLogger().info(decode(1488141937, 1488140186, key) + connection.info().presentableId() + decode(1488141936, -1488136164, key) + entry.connection().info().clientId().value)
    // Termination is posted to the EDT with any modality so it can run even while a modal dialog
    // is open, and it happens after the map removal returns.
    lifetime.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      // Terminates only when the protocol lifetime is still alive and this call actually removed
      // the entry, so a repeated disposal does not terminate twice.
      connection.protocol().lifetime.executeIfAlive {
        removed?.connection()?.protocol()?.terminate()
      }
    }
  }

  /**
   * Tolerant variant of disconnectClient: an unknown id is logged and ignored.
   */
  fun releaseClient(clientId: ClientId) {
    val key = 73946059425134L.toInt()
    LoggerFactory.getLogger().info(decode(-392523742, -392496424, key) + clientId.value)
    val entry = findEntry(clientId = clientId).also {
      LoggerFactory.getLogger().info(decode(-392523763, 392510293, key) + clientId.value + decode(-392523739, 392517709, key) + (it != null))
    }
    entry?.also { disposeEntry(it) }
  }

  /**
   * An unknown id is only logged; no entry is created.
   */
  fun refreshClient(id: ClientId) {
    val key = 61637552421793L.toInt()
    LoggerFactory.getLogger().info(decode(476770027, -476763773, key) + id.value + decode(476770024, -476766789, key))
    val entry = findEntry(clientId = id)
    when {
      entry == null -> LoggerFactory.getLogger().info(decode(476769986, -476756582, key) + id.value + decode(476770025, -476744577, key))
      else -> recordTimestamp(entry = entry)
    }
  }

  /**
   * Stamps an entry with a fresh timestamp, which is what keeps isEntryExpired from reporting it
   * as idle.
   */
  fun recordTimestamp(entry: WireEntry) {
    val key = 88294247988059L
    val arguments = StringTable.packArgs()
    // Resolves a method reflectively from the string table and calls it statically with the packed
    // arguments; the result is treated as epoch milliseconds.
    val method = StringTable.resolveMethod(8851637958858483024L, key)
    val timestamp = try {
      method.invoke(null, *arguments) as Long
    } catch (e: InvocationTargetException) {
      // Unwraps the reflective wrapper so callers see the exception the invoked method threw.
      throw e.targetException
    }
    // Logs the value both as a local time in the system zone and as the raw number.
    LoggerFactory.getLogger().info(decode(-1689702883, -1689700173, key.toInt()) + entry.connection().info().presentableId() + decode(-1689702882, 1689699202, key.toInt()) + timeFormatter.withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(timestamp)) + decode(-1689702881, 1689687270, key.toInt()) + timestamp)
    entry.lastActivity = timestamp
  }

  /**
   * Called from expireEntries for each entry; expired entries are disposed, others only logged at
   * debug.
   */
  private fun expireIfNeeded(entry: WireEntry) {
    val key = 17365197677196L.toInt()
    val token = entry.connection().info().presentableId()
    LoggerFactory.getLogger().debug { decode(644888527, -644901986, key) + token + decode(644888526, 644906804, key) }
    if (isEntryExpired(entry)) {
      LoggerFactory.getLogger().info(decode(644888525, -644888953, key) + token + decode(644888531, -644895409, key) + Formats.formatDuration(requireTimeout()) + decode(644888530, -644902040, key))
      disposeEntry(entry)
    } else {
      LoggerFactory.getLogger().debug { decode(644888525, -644888953, key) + token + decode(644888524, -644888695, key) }
    }
  }

  private fun checkEntryLimits(entry: WireEntry) {
    val key = 110395727444900L.toInt()
    val token = entry.connection().info().presentableId()
    LoggerFactory.getLogger().debug { decode(-2111951131, 2111954863, key) + token + decode(-2111951111, -2111936727, key) }
    // Entries without a timestamp, either never stamped or reset by clearEntry, are skipped by the
    // byte check.
    if (entry.lastActivity == null) {
      LoggerFactory.getLogger().debug { decode(-2111951131, 2111954863, key) + token + decode(-2111951112, 2111941213, key) }
      return
    }
    val bytes = entry.connection().info().transferredBytes()
    when {
      // The comparison is strict, so an entry exactly at the limit stays; with a limit of 100
      // bytes, 100 passes and 101 is disposed.
      bytes > byteLimit() -> LoggerFactory.getLogger().info(decode(-2111951131, 2111954863, key) + token + decode(-2111951107, -2111954945, key) + bytes.formatSize() + decode(-2111951108, 2111948585, key) + byteLimit().formatSize()).also {
        disposeEntry(entry = entry)
      }
      else -> LoggerFactory.getLogger().debug { decode(-2111951131, 2111954863, key) + token + decode(-2111951105, 2111938089, key) + bytes.formatSize() + decode(-2111951106, -2111946018, key) + byteLimit().formatSize() }
    }
  }

  /**
   * Iterating a ConcurrentHashMap's values is weakly consistent, so disposeEntry may remove
   * entries during the loop without a ConcurrentModificationException.
   */
  fun expireEntries() {
    LoggerFactory.getLogger().debug { decode(-114889029, -114894152, 27637999647724L.toInt()) + entries.size }
    for (entry in entries.values) {
      expireIfNeeded(entry = entry)
    }
  }

  /**
   * Same iteration pattern as expireEntries, applying the byte limit instead of the idle timeout.
   */
  private fun checkAllEntries() {
    LoggerFactory.getLogger().debug { decode(630254954, 630249310, 49439998785599L.toInt()) + entries.size }
    for (entry in entries.values) {
      checkEntryLimits(entry = entry)
    }
  }

  /**
   * An unknown id is silently ignored.
   */
  fun clearClient(clientId: ClientId) {
    val entry = findEntry(clientId = clientId)
    if (entry == null) return
    clearEntry(wireEntry = entry)
  }

  fun clearEntry(wireEntry: WireEntry) {
    val key = 49590345274628L.toInt()
    LoggerFactory.getLogger().info(decode(652886085, -652889841, key) + wireEntry.connection().info().presentableId() + decode(652886096, -652900412, key))
    // A null timestamp exempts the entry from both idle expiry and the byte-limit check until it
    // is stamped again.
    wireEntry.lastActivity = null
  }

  @TestOnly
  fun isExpiredForTest(clientId: ClientId): Boolean = isClientExpired(clientId = clientId)

  private fun isClientExpired(clientId: ClientId): Boolean = isEntryExpired(getRequiredEntry(clientId = clientId))

  /**
   * Three outcomes: no idleTimeout means never expired, a missing timestamp means not expired,
   * otherwise the entry expires once the current time reaches timestamp plus timeout.
   */
  private fun isEntryExpired(wireEntry: WireEntry): Boolean {
    val key = 39686294055050L
    val token = wireEntry.connection().info().presentableId()
    LoggerFactory.getLogger().debug { decode(796261835, -796259199, key.toInt()) + token + decode(796261849, -796255033, key.toInt()) }
    if (idleTimeout == null) {
      LoggerFactory.getLogger().debug { decode(796261835, -796259199, key.toInt()) + token + decode(796261848, -796230462, key.toInt()) }
      return false
    }
    val ts = wireEntry.lastActivity
    if (ts == null) {
      LoggerFactory.getLogger().info(decode(796261835, -796259199, key.toInt()) + token + decode(796261851, 796257062, key.toInt()))
      return false
    }
    // For example, a timestamp of 1000000 ms with a five-minute timeout gives a deadline of
    // 1300000 ms.
    val deadline = ts + requireTimeout().toMillis()
    val arguments = StringTable.packArgs()
    // Obtains the current value the same reflective way as recordTimestamp, with a different
    // method token.
    val method = StringTable.resolveMethod(-6267284968034830719L, key)
    val current = try {
      method.invoke(null, *arguments) as Long
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // Reaching the deadline exactly already counts as expired.
    return if (current >= deadline) {
      LoggerFactory.getLogger().info(decode(796261835, -796259199, key.toInt()) + token + decode(796261799, -796231886, key.toInt()) + wireEntry)
      true
    } else {
      // Integer division truncates: at 1200000 ms against the 1300000 deadline, remaining is 100
      // seconds and minutes is 1.
      val remaining = (deadline - current) / 1000
      val minutes = remaining / 60
      LoggerFactory.getLogger().debug { decode(796261835, -796259199, key.toInt()) + token + decode(796261850, 796233074, key.toInt()) + remaining + decode(796261797, 796251670, key.toInt()) + minutes + decode(796261796, -796250642, key.toInt()) }
      false
    }
  }

  /**
   * Drives expireEntries; started only when autoCleanup is set.
   */
  private suspend fun runCleanupLoop(lifetime: Lifetime, delay: Duration = loopDelay()) = runRepeatingAction(lifetime = lifetime, delay = delay, moniker = decode(1958410612, 1958405376, 99439041227864L.toInt()), action = { expireEntries() })

  /**
   * Drives checkAllEntries; started only when verbose is set.
   */
  private suspend fun runCheckLoop(lifetime: Lifetime, delay: Duration = loopDelay()) = runRepeatingAction(lifetime = lifetime, delay = delay, moniker = decode(-961420262, -961419286, 4633308279089L.toInt()), action = { checkAllEntries() })

  /**
   * Runs action first and then waits delay, so the first pass happens right after launch; moniker
   * only labels the log lines.
   */
  private suspend fun runRepeatingAction(
    lifetime: Lifetime,
    delay: Duration,
    moniker: String,
    action: () -> Unit,
  ) {
    val key = 86822718582815L.toInt()
    LoggerFactory.getLogger().info(decode(-45292235, -45293259, key) + moniker + decode(-45292234, 45294911, key) + delay)
    // Stops after the current delay when either the registry lifetime ends or the coroutine is
    // cancelled.
    while (lifetime.isAlive && coroutineContext.isActive) {
      try {
        action()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        LoggerFactory.getLogger().error(decode(-45292233, -45293251, key) + moniker + decode(-45292232, 45292854, key) + e.message, e)
      }
      // The pause follows each action, including failed ones.
      kotlinx.coroutines.time.delay(delay)
    }
  }


  /**
   * Integer division, so 5242880 bytes gives 5 and anything below 1048576 gives 0.
   */
  private fun bytesToMegabytes(bytes: Long): Long = bytes / 1024 / 1024

  /**
   * Formats a byte count as the raw number followed by its whole-megabyte value.
   */
  private fun Long.formatSize(): String {
    val key = 114034836001945L.toInt()
    val megabytes = bytesToMegabytes(this)
    return this.toString() + decode(-840695364, 840686549, key) + megabytes + decode(-840695363, 840693017, key)
  }

  private fun logShutdown() = LoggerFactory.getLogger().info(decode(-217446223, 217416479, 76763733056914L.toInt()))

  companion object {
    // Packed string table; entries are unpacked lazily by decode.
    private val encodedStrings: Array<String?>
    // One cache slot per packed string, filled lazily by decode.
    private val decodedStrings: Array<String?>

    // Each chunk's length is read from the character just before it, and each character is XORed
    // with the segment's mask combined with a salt that cycles with period seven.
    init {
      // The table is stored as two segments of length-prefixed chunks, each masked per position.
      val table = arrayOfNulls<String>(82)
      // count is the next free table slot; together the two segments fill the table of 82 entries.
      var count = 0
      var data = ""
      var dataLength = data.length
      // The first chunk's length is fixed in code because no length character precedes it.
      var chunkLength = 8
      var position = -1
      var mask = 100
      var lastSegment = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          val salt = when (index % 7) {
            0 -> 25
            1 -> 86
            2 -> 8
            3 -> 65
            4 -> 54
            5 -> 103
            else -> 111
          }
          // Because XOR undoes itself, applying the same mask and salt restores the stored
          // character.
          chars[index] = (chars[index].code xor (mask xor salt)).toChar()
          index++
        } while (index < chars.size)
        // Interned so equal texts share one instance.
        table[count++] = String(chars).intern()
        position += chunkLength
        // Any data left means the character at position gives the length of the next chunk.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // The loop ends after the second segment is used up.
        if (lastSegment) break
        data = ""
        dataLength = data.length
        // Resets state for the second segment, which has its own first-chunk length and mask.
        chunkLength = 26
        position = -1
        mask = 50
        lastSegment = true
      }
      encodedStrings = table
      decodedStrings = arrayOfNulls(82)
    }

    // Declared after the init block because its initializer calls decode, which needs both tables
    // filled; moving it above the init block would make decode read null tables.
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(decode(-963671, -955607, 117729347575447L.toInt()))

    // Resolves and caches one entry of the packed string table.
    private fun decode(index: Int, seed: Int, key: Int): String {
      // The slot must fall inside the 82-entry table, otherwise the array access throws.
      val slot = (index xor key xor 0x556f) and 0xffff
      // The decoded string is computed once per slot and then served from decodedStrings.
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the stored string's first character picks a fixed offset from this
        // lookup.
        val offset = when (chars[0].code and 0xff) {
          0 -> 40
          1 -> 157
          2 -> 66
          3 -> 114
          4 -> 101
          5 -> 180
          6 -> 199
          7 -> 133
          8 -> 252
          9 -> 109
          10 -> 1
          11 -> 205
          12 -> 221
          13 -> 118
          14 -> 30
          15 -> 163
          16 -> 154
          17 -> 244
          18 -> 177
          19 -> 247
          20 -> 249
          21 -> 140
          22 -> 49
          23 -> 215
          24 -> 8
          25 -> 45
          26 -> 144
          27 -> 198
          28 -> 72
          29 -> 197
          30 -> 86
          31 -> 182
          32 -> 122
          33 -> 90
          34 -> 59
          35 -> 113
          36 -> 179
          37 -> 206
          38 -> 146
          39 -> 84
          40 -> 18
          41 -> 37
          42 -> 169
          43 -> 200
          44 -> 138
          45 -> 68
          46 -> 62
          47 -> 210
          48 -> 80
          49 -> 82
          50 -> 107
          51 -> 105
          52 -> 225
          53 -> 143
          54 -> 130
          55 -> 227
          56 -> 31
          57 -> 192
          58 -> 7
          59 -> 25
          60 -> 97
          61 -> 13
          62 -> 195
          63 -> 69
          64 -> 104
          65 -> 3
          66 -> 219
          67 -> 251
          68 -> 237
          69 -> 207
          70 -> 141
          71 -> 184
          72 -> 241
          73 -> 183
          74 -> 139
          75 -> 94
          76 -> 52
          77 -> 74
          78 -> 22
          79 -> 234
          80 -> 222
          81 -> 217
          82 -> 103
          83 -> 255
          84 -> 34
          85 -> 91
          86 -> 137
          87 -> 174
          88 -> 61
          89 -> 153
          90 -> 190
          91 -> 167
          92 -> 33
          93 -> 173
          94 -> 19
          95 -> 135
          96 -> 218
          97 -> 155
          98 -> 254
          99 -> 32
          100 -> 214
          101 -> 168
          102 -> 147
          103 -> 83
          104 -> 58
          105 -> 95
          106 -> 56
          107 -> 129
          108 -> 71
          109 -> 67
          110 -> 6
          111 -> 51
          112 -> 159
          113 -> 98
          114 -> 79
          115 -> 171
          116 -> 127
          117 -> 87
          118 -> 245
          119 -> 47
          120 -> 99
          121 -> 208
          122 -> 172
          123 -> 132
          124 -> 134
          125 -> 96
          126 -> 2
          127 -> 213
          128 -> 43
          129 -> 63
          130 -> 89
          131 -> 55
          132 -> 233
          133 -> 212
          134 -> 158
          135 -> 161
          136 -> 202
          137 -> 73
          138 -> 253
          139 -> 150
          140 -> 29
          141 -> 228
          142 -> 216
          143 -> 100
          144 -> 78
          145 -> 166
          146 -> 160
          147 -> 188
          148 -> 232
          149 -> 17
          150 -> 181
          151 -> 170
          152 -> 44
          153 -> 136
          154 -> 0
          155 -> 39
          156 -> 191
          157 -> 201
          158 -> 151
          159 -> 193
          160 -> 115
          161 -> 14
          162 -> 238
          163 -> 231
          164 -> 156
          165 -> 54
          166 -> 26
          167 -> 176
          168 -> 128
          169 -> 111
          170 -> 53
          171 -> 131
          172 -> 248
          173 -> 88
          174 -> 189
          175 -> 236
          176 -> 36
          177 -> 125
          178 -> 149
          179 -> 194
          180 -> 42
          181 -> 185
          182 -> 48
          183 -> 209
          184 -> 65
          185 -> 57
          186 -> 175
          187 -> 145
          188 -> 41
          189 -> 110
          190 -> 38
          191 -> 124
          192 -> 35
          193 -> 76
          194 -> 203
          195 -> 60
          196 -> 152
          197 -> 220
          198 -> 16
          199 -> 235
          200 -> 24
          201 -> 123
          202 -> 148
          203 -> 64
          204 -> 106
          205 -> 121
          206 -> 85
          207 -> 112
          208 -> 102
          209 -> 142
          210 -> 246
          211 -> 196
          212 -> 108
          213 -> 230
          214 -> 46
          215 -> 21
          216 -> 242
          217 -> 165
          218 -> 239
          219 -> 224
          220 -> 11
          221 -> 27
          222 -> 240
          223 -> 93
          224 -> 126
          225 -> 178
          226 -> 250
          227 -> 186
          228 -> 119
          229 -> 81
          230 -> 12
          231 -> 4
          232 -> 9
          233 -> 20
          234 -> 243
          235 -> 50
          236 -> 117
          237 -> 116
          238 -> 77
          239 -> 162
          240 -> 211
          241 -> 75
          242 -> 204
          243 -> 164
          244 -> 5
          245 -> 23
          246 -> 223
          247 -> 70
          248 -> 187
          249 -> 120
          250 -> 92
          251 -> 15
          252 -> 229
          253 -> 10
          254 -> 226
          else -> 28
        }
        // seed and key together give two byte-sized starting keys, one for even and one for odd
        // character positions.
        val mixed = seed xor key
        // Subtraction wraps into 0..255: a low byte of 10 with offset 40 gives -30, which becomes
        // 226.
        var even = (mixed and 0xff) - offset
        if (even < 0) {
          even += 256
        }
        // The odd-position key uses the second byte of the mixed value.
        var odd = ((mixed and 0xffff) ushr 8) - offset
        if (odd < 0) {
          odd += 256
        }
        // Even and odd positions each use their own rolling key.
        for (i in chars.indices) {
          val c = chars[i]
          if (i % 2 == 0) {
            chars[i] = (c.code xor even).toChar()
            // Rotates the key right by three bits within a byte and XORs in the just-produced
            // character, so each output character changes the key for the next one of the same
            // parity.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (c.code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached so later calls with the same slot skip the work.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
