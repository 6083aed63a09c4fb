/*
 * Builds diagnostic log archives on the backend: a temporary zip of host logs, optionally merged
 * with logs pulled from the other remote clients that share the current session's projects, which
 * can then be sent to a requesting client. getLogsFromBackend drives one request: it asks
 * non-owner sessions for consent, calls collectLogsBackend, then starts an asynchronous file
 * transfer and returns the transfer's name and UUID at once. collectLogsBackend fetches client
 * logs through collectClientLogs, which fans out over sessions concurrently; archiveUserLogs
 * merges per-client results into a zip under unique prefixes. Log texts, file names and bundle
 * keys come from two string tables, filled at load time by unpackStrings and decoded on first use
 * by decodeString and decodeDialogString.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Holds 24 packed entries cut by unpackStrings from its tables with a 7-value mask; decodeString
 * reads one by index and needs that slot to be non-null.
 */
private val encodedStrings: Array<String?> =
  unpackStrings(24, intArrayOf(10, 104, 109, 59, 89, 86, 44), Triple("", 34, 4), Triple("", 32, 59))
/**
 * Cache parallel to encodedStrings: a null slot means not decoded yet, and the two arrays must
 * have the same length so one index fits both.
 */
private val decodedStrings: Array<String?> = arrayOfNulls(24)

/**
 * Keyed on BackendDiagnosticsHost, so messages from these top-level functions are logged under
 * that class's category.
 */
private val logger: Logger = Logger.getInstance(BackendDiagnosticsHost::class.java)

/**
 * Separate 5-entry table read only by decodeDialogString, with its own mask and table parameters.
 */
private val dialogEncodedStrings: Array<String?> =
  unpackStrings(5, intArrayOf(16, 1, 48, 57, 41, 27, 96), Triple("", 47, 10), Triple("", 24, 93))
private val dialogDecodedStrings: Array<String?> = arrayOfNulls(5)

/**
 * Holds 16 rows of 16 values, so each possible low byte 0..255 of a first char has an entry and
 * the lookup in decodeDialogString cannot go out of range.
 */
private val dialogKeyTable: IntArray = intArrayOf(
  149, 88, 152, 169, 51, 164, 224, 162, 219, 197, 7, 155, 145, 15, 13, 181,
  3, 89, 203, 91, 75, 185, 114, 237, 33, 134, 246, 204, 62, 202, 242, 63,
  139, 96, 70, 129, 74, 231, 86, 182, 21, 249, 30, 174, 234, 131, 172, 124,
  52, 168, 205, 161, 171, 228, 226, 229, 132, 128, 106, 158, 0, 77, 113, 68,
  208, 217, 233, 193, 28, 196, 49, 125, 120, 67, 255, 141, 102, 175, 188, 214,
  72, 180, 209, 19, 191, 27, 119, 218, 130, 150, 8, 56, 123, 207, 115, 83,
  241, 212, 45, 41, 211, 225, 154, 76, 11, 25, 81, 189, 238, 227, 140, 37,
  186, 111, 127, 104, 99, 236, 44, 216, 1, 153, 43, 16, 50, 215, 98, 85,
  101, 247, 84, 22, 122, 183, 148, 248, 147, 97, 103, 108, 95, 58, 221, 47,
  79, 156, 90, 252, 136, 40, 240, 35, 65, 245, 5, 201, 9, 23, 4, 34,
  213, 163, 93, 167, 232, 36, 159, 160, 143, 194, 251, 220, 176, 126, 235, 92,
  94, 199, 64, 121, 10, 110, 253, 78, 179, 2, 157, 192, 12, 24, 26, 206,
  109, 178, 53, 177, 166, 195, 42, 82, 20, 87, 31, 59, 146, 135, 105, 151,
  73, 69, 17, 55, 144, 54, 244, 66, 71, 250, 223, 6, 137, 138, 170, 117,
  118, 107, 38, 80, 173, 57, 133, 100, 112, 198, 116, 187, 200, 29, 230, 243,
  210, 165, 39, 142, 184, 18, 46, 60, 190, 32, 48, 239, 14, 254, 61, 222)

/**
 * Collects logs from the host and possibly from the remote clients with the [collectClientLogs] flag.
 * Creates a temp .zip archive with them.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // Only the low 32 bits survive toInt; that value is the third argument of each decodeString call
  // here and takes part in choosing the table slot.
  val l = 85116107238479L
  // Client logs are gathered under a cancellable progress; cancelling ends the call before any
  // archive file exists.
  val userLogs = if (collectClientLogs) {
    withProgress(project, IdeBundle.message(decodeString(1554621270 + 1575, 1554621270 + 2555, l.toInt())), true) {
      collectClientLogs()
    }
  }
  else {
    emptyList()
  }

  // The archive name prefix depends on whether the process runs as a remote development host.
  val name = if (AppMode.isRemoteDevHost()) decodeString(1554621270 + 1577, 1554621270 + 16017, l.toInt()) else decodeString(1554621270 + 1576, 1554621270 + 19732, l.toInt())
  val date = SimpleDateFormat(decodeString(1554621270 + 1571, 1554621270 + 22486, l.toInt())).format(Date())
  // The prefix is name, separator and the formatted current date; the final true asks for the file
  // to be deleted on JVM exit, in case nobody removes it earlier.
  val archive = FileUtil.createTempFile("${name}${decodeString(1554621270 + 1570, -1554621270 - 22746, l.toInt())}${date}", decodeString(1554621270 + 1573, 1554621270 - 1547, l.toInt()), true)

  // The archive is filled on the IO dispatcher by a closure that receives the project, the empty
  // archive and the client results; this progress cannot be cancelled.
  withProgress(project, IdeBundle.message(decodeString(1554621270 + 1567, 1554621270 + 3722, l.toInt())), false) {
    withContext(Dispatchers.IO, BackendDiagnosticsUtilCollectLogsBackendClosure2x1(project, archive, userLogs))
  }

  return archive
}

/**
 * Without a project there is nothing to attach a background progress to, so the action runs in a
 * plain coroutine scope and the title and cancellable flag are ignored.
 */
private suspend fun <T> withProgress(project: Project?, title: String, cancellable: Boolean, action: suspend CoroutineScope.() -> T): T =
  if (project != null) withBackgroundProgress(project, title, cancellable, action)
  else coroutineScope(action)

// Two clients can have same names so we have to sanitize and generate a unique name for each log
internal fun archiveUserLogs(userLogs: List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, zip: Compressor.Zip) {
  val l = 121134091850964L
  // Each triple is (temporary log archive or null, client name, failure text or null); both a file
  // and a failure may be present for one client.
  for ((tempLogs, clientName, failure) in userLogs) {
    // A prefix is generated even when no logs arrived, so it still reserves that name; for two
    // clients named "dev", the generator yields distinct prefixes for the second.
    val prefix = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(clientName))
    if (tempLogs != null) {
      // Entries are copied under the client's prefix before the temporary source is deleted;
      // reversing these two steps would lose the logs.
      zip.addAllFromZip(tempLogs.toPath(), prefix)
      deleteTempDirectory(tempLogs.toPath())
    }
    // A failure is logged as an error naming the client but does not stop the loop over the
    // remaining clients.
    failure?.let { logger.error(decodeString(1165736580 + 38756, 1165736580 + 48871, l.toInt()) + clientName + decodeString(1165736580 + 38757, 1165736580 + 46940, l.toInt()) + failure) }
  }
}

fun getFingerprints(): FingerprintsData {
  val fingerprintJsonManager = FingerprintJsonManager()
  // Reads the saved fingerprints from the project fingerprint file path of a fresh manager
  // instance.
  val savedFingerprints = fingerprintJsonManager.getFingerprints(fingerprintJsonManager.projectFingerprintFilePath, true)

  // Only the fingerprint value of each saved entry is kept, in the order returned.
  return FingerprintsData(savedFingerprints.map { it.fingerprint })
}

suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val l = 33843401605833L
  logger.info(decodeString(940689390 - 3, 940689390 + 14209, l.toInt()))

  val clientDescription = session.name
  // Returns null without collecting anything when consent is refused; owner sessions are never
  // asked.
  if (!askForLogCollection(projectId, session, clientDescription)) return null

  val zip: File
  try {
    val project = projectId?.toProject()
    // Client logs are always requested here; a null project id or unresolved project makes
    // progress run without UI.
    zip = collectLogsBackend(project, true)
  }
  catch (e: Throwable) {
    logger.warn(decodeString(940689390 - 6, 940689390 - 14388, l.toInt()), e)
    return null
  }

  try {
    // The transmission host is obtained on the EDT through a closure bound to the requesting
    // session.
    val transmissionHost = withContext(Dispatchers.EDT, BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(session))
    // A random UUID gives each transfer a distinct identity even though the name is fixed.
    val fileTransmissionRequest = FileTransmissionRequest(decodeString(940689390 - 4, 940689390 - 18158, l.toInt()), UUID.randomUUID())
    // the temporary archive is removed once the transfer has finished, successfully or not
    transmissionHost.sendFileAsync(zip, fileTransmissionRequest).handleAsync { _, _ ->
      deleteTempDirectory(zip.toPath())
    }
    // Returned as soon as sending starts; the caller gets identifiers for a transfer that may
    // still be in progress or may later fail.
    return LogFileData(fileTransmissionRequest.name, fileTransmissionRequest.uuid)
  }
  catch (e: Throwable) {
    logger.warn(decodeString(940689390 - 6, 940689390 - 14388, l.toInt()), e)
    return null
  }
}

private suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean =
  if (session.isOwner) true
  else withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    // The dialog runs on the EDT under the local client's id and a write-intent read action, so it
    // appears for the host user instead of the requesting client.
    writeIntentReadAction {
      val l = 116827751822602L
      val project = projectId?.toProject()
      // The host log directory is put into the message so the user sees which files would be
      // shared.
      val logPath = PathManager.getLogPath()

      val collect = Messages.showOkCancelDialog(
        project,
        SplitBackendBundle.message(decodeDialogString(346418010 - 25752, 346418010 - 1885, l.toInt()), clientDescription, logPath),
        PlatformSplitBundle.message(decodeDialogString(346418010 - 25754, 346418010 + 5228, l.toInt())),
        SplitBackendBundle.message(decodeDialogString(346418010 - 25747, 346418010 - 5234, l.toInt())),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon())

      // collect == 0 if a user agrees (clicks OK button)
      collect == 0
    }
  }

private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  val currentSession = ClientSessionsUtil.getCurrentSession(application)
  // A remote current session excludes itself from collection; a local one sets null, so the filter
  // below compares every remote client id against null.
  val myClientId = if (currentSession.isRemote) currentSession.clientId else null

  // Remote sessions are gathered per project and mapped to their application sessions; distinct
  // keeps one entry for a client attached to several projects.
  val remoteSessions = currentSession.projectSessions
    .flatMap { projectSession ->
      ClientSessionsManager.getProjectSessions(projectSession.project, ClientKind.REMOTE)
    }
    .filter { it.clientId != myClientId }
    .map { it.appSession }
    .distinct()

  // Progress is sized to the number of sessions, and a closure fed the reporter fetches each
  // session's logs concurrently; the results become a list of triples.
  return reportProgress(remoteSessions.size) { reporter ->
    remoteSessions.mapConcurrent(action = BackendDiagnosticsUtilCollectClientLogsClosure2x1(reporter))
  }.toList()
}

internal suspend fun getLogsFromClient(session: ClientAppSession): File {
  val l = 87517219099901L
  // The diagnostics host bound to this client session is the channel used to request its log.
  val transmissionService = BackendDiagnosticsHost.getInstance(session)
  val userName = session.name
  val fileRequest =
    transmissionService.getLog() ?: throw LogTransmissionException(decodeString(1329443010 + 24856, 1329443010 + 47496, l.toInt()))

  // Reaching this point means getLog returned a request; a null result has already thrown
  // LogTransmissionException. The indeterminate step runs a closure that receives the request, the
  // user name and the session.
  return indeterminateStep(IdeBundle.message(decodeString(1329443010 + 24855, 1329443010 + 45927, l.toInt())),
                           BackendDiagnosticsUtilGetLogsFromClientClosure2(fileRequest, userName, session))
}

// Cuts each packed table into segments (the first length is given, every next one is the char that follows a segment)
// and unmasks every segment with the table's key and the rotating mask
private fun unpackStrings(count: Int, mask: IntArray, vararg tables: Triple<String, Int, Int>): Array<String?> {
  // Slots not reached by the tables stay null; the running index continues across tables, so the
  // total segment count must not exceed count.
  val strings = arrayOfNulls<String>(count)
  var index = 0
  for ((packed, firstLength, key) in tables) {
    var length = firstLength
    // Starting at -1 lets the first increment land on 0, since the first segment has no length
    // char in front of it.
    var start = -1
    while (true) {
      start++
      val chars = packed.substring(start, start + length).toCharArray()
      for (j in chars.indices) {
        // Each char is XORed with the table key XOR a mask value; the mask index j % 7 restarts at
        // every segment and repeats every 7 chars.
        chars[j] = (chars[j].code xor (key xor mask[j % 7])).toChar()
      }
      strings[index++] = String(chars).intern()
      start += length
      // After a segment, start points at the next length char; reaching the end of the packed text
      // ends that table.
      if (start >= packed.length) break
      length = packed[start].code
    }
  }
  return strings
}

// Decodes an entry of the main string table lazily and caches the result
private fun decodeString(i: Int, i1: Int, i2: Int): String {
  // Keeps 16 bits of the XOR of the first and third arguments with a constant; the result must
  // fall in 0..23 or the array access throws.
  val i3 = (i xor i2 xor 0xffff8532.toInt()) and 0xffff
  if (decodedStrings[i3] == null) {
    val cs = encodedStrings[i3]!!.toCharArray()
    // The low byte of the still-encoded first char selects a fixed offset used by both starting
    // keys; byte 0xff takes the else branch.
    val i4 = when (cs[0].code and 0xff) {
      0 -> 225
      1 -> 231
      2 -> 27
      3 -> 235
      4 -> 50
      5 -> 226
      6 -> 211
      7 -> 193
      8 -> 38
      9 -> 23
      0xa -> 139
      0xb -> 83
      0xc -> 99
      0xd -> 163
      0xe -> 35
      0xf -> 42
      0x10 -> 90
      0x11 -> 46
      0x12 -> 247
      0x13 -> 104
      0x14 -> 88
      0x15 -> 95
      0x16 -> 223
      0x17 -> 183
      0x18 -> 210
      0x19 -> 123
      0x1a -> 204
      0x1b -> 43
      0x1c -> 96
      0x1d -> 109
      0x1e -> 34
      0x1f -> 233
      0x20 -> 85
      0x21 -> 238
      0x22 -> 202
      0x23 -> 151
      0x24 -> 65
      0x25 -> 224
      0x26 -> 24
      0x27 -> 18
      0x28 -> 78
      0x29 -> 191
      0x2a -> 128
      0x2b -> 92
      0x2c -> 113
      0x2d -> 39
      0x2e -> 110
      0x2f -> 220
      0x30 -> 19
      0x31 -> 1
      0x32 -> 178
      0x33 -> 190
      0x34 -> 16
      0x35 -> 47
      0x36 -> 130
      0x37 -> 77
      0x38 -> 255
      0x39 -> 242
      0x3a -> 251
      0x3b -> 239
      0x3c -> 115
      0x3d -> 129
      0x3e -> 189
      0x3f -> 132
      0x40 -> 112
      0x41 -> 228
      0x42 -> 111
      0x43 -> 254
      0x44 -> 240
      0x45 -> 182
      0x46 -> 253
      0x47 -> 66
      0x48 -> 31
      0x49 -> 122
      0x4a -> 148
      0x4b -> 9
      0x4c -> 147
      0x4d -> 91
      0x4e -> 74
      0x4f -> 7
      0x50 -> 141
      0x51 -> 175
      0x52 -> 131
      0x53 -> 3
      0x54 -> 5
      0x55 -> 37
      0x56 -> 14
      0x57 -> 69
      0x58 -> 164
      0x59 -> 41
      0x5a -> 64
      0x5b -> 17
      0x5c -> 52
      0x5d -> 203
      0x5e -> 76
      0x5f -> 144
      0x60 -> 167
      0x61 -> 174
      0x62 -> 20
      0x63 -> 98
      0x64 -> 192
      0x65 -> 168
      0x66 -> 116
      0x67 -> 171
      0x68 -> 137
      0x69 -> 21
      0x6a -> 229
      0x6b -> 200
      0x6c -> 181
      0x6d -> 53
      0x6e -> 15
      0x6f -> 102
      0x70 -> 185
      0x71 -> 136
      0x72 -> 28
      0x73 -> 236
      0x74 -> 246
      0x75 -> 150
      0x76 -> 68
      0x77 -> 82
      0x78 -> 73
      0x79 -> 127
      0x7a -> 29
      0x7b -> 67
      0x7c -> 62
      0x7d -> 221
      0x7e -> 179
      0x7f -> 26
      0x80 -> 206
      0x81 -> 80
      0x82 -> 244
      0x83 -> 105
      0x84 -> 79
      0x85 -> 57
      0x86 -> 166
      0x87 -> 237
      0x88 -> 218
      0x89 -> 97
      0x8a -> 8
      0x8b -> 198
      0x8c -> 94
      0x8d -> 152
      0x8e -> 145
      0x8f -> 63
      0x90 -> 107
      0x91 -> 212
      0x92 -> 36
      0x93 -> 249
      0x94 -> 213
      0x95 -> 243
      0x96 -> 119
      0x97 -> 153
      0x98 -> 106
      0x99 -> 215
      0x9a -> 162
      0x9b -> 87
      0x9c -> 248
      0x9d -> 214
      0x9e -> 170
      0x9f -> 186
      0xa0 -> 196
      0xa1 -> 49
      0xa2 -> 216
      0xa3 -> 169
      0xa4 -> 155
      0xa5 -> 227
      0xa6 -> 135
      0xa7 -> 2
      0xa8 -> 89
      0xa9 -> 10
      0xaa -> 195
      0xab -> 207
      0xac -> 25
      0xad -> 54
      0xae -> 103
      0xaf -> 45
      0xb0 -> 124
      0xb1 -> 72
      0xb2 -> 108
      0xb3 -> 40
      0xb4 -> 120
      0xb5 -> 188
      0xb6 -> 134
      0xb7 -> 60
      0xb8 -> 159
      0xb9 -> 0
      0xba -> 58
      0xbb -> 149
      0xbc -> 13
      0xbd -> 172
      0xbe -> 217
      0xbf -> 56
      0xc0 -> 157
      0xc1 -> 51
      0xc2 -> 125
      0xc3 -> 55
      0xc4 -> 158
      0xc5 -> 142
      0xc6 -> 84
      0xc7 -> 252
      0xc8 -> 6
      0xc9 -> 71
      0xca -> 209
      0xcb -> 59
      0xcc -> 208
      0xcd -> 219
      0xce -> 133
      0xcf -> 234
      0xd0 -> 160
      0xd1 -> 173
      0xd2 -> 143
      0xd3 -> 86
      0xd4 -> 250
      0xd5 -> 114
      0xd6 -> 33
      0xd7 -> 11
      0xd8 -> 199
      0xd9 -> 70
      0xda -> 146
      0xdb -> 205
      0xdc -> 241
      0xdd -> 100
      0xde -> 44
      0xdf -> 232
      0xe0 -> 197
      0xe1 -> 194
      0xe2 -> 32
      0xe3 -> 230
      0xe4 -> 118
      0xe5 -> 140
      0xe6 -> 30
      0xe7 -> 121
      0xe8 -> 126
      0xe9 -> 4
      0xea -> 245
      0xeb -> 61
      0xec -> 222
      0xed -> 22
      0xee -> 201
      0xef -> 187
      0xf0 -> 81
      0xf1 -> 117
      0xf2 -> 177
      0xf3 -> 180
      0xf4 -> 176
      0xf5 -> 93
      0xf6 -> 154
      0xf7 -> 138
      0xf8 -> 161
      0xf9 -> 12
      0xfa -> 165
      0xfb -> 184
      0xfc -> 156
      0xfd -> 75
      0xfe -> 48
      else -> 101
    }

    // The starting key for even positions is the low byte of i1 XOR i2 minus the offset, wrapped
    // into 0..255: low byte 10 with offset 30 gives -20 + 256 = 236.
    var i7 = ((i1 xor i2) and 0xff) - i4
    if (i7 < 0) {
      i7 += 256
    }
    // The key for odd positions uses the second byte of i1 XOR i2 in the same way, so even and odd
    // chars are decoded by two independent chains.
    var i8 = (((i1 xor i2) and 0xffff) ushr 8) - i4
    if (i8 < 0) {
      i8 += 256
    }
    for (i9 in cs.indices) {
      if (i9 % 2 == 0) {
        cs[i9] = (cs[i9].code xor i7).toChar()
        // The key rotates right by 3 within 8 bits and mixes in the char just decoded: key 16 with
        // decoded code 1 gives (2 or 512) xor 1 = 515, masked to 3.
        i7 = ((i7 ushr 3) or (i7 shl 5)) xor cs[i9].code and 0xff
      }
      else {
        cs[i9] = (cs[i9].code xor i8).toChar()
        i8 = ((i8 ushr 3) or (i8 shl 5)) xor cs[i9].code and 0xff
      }
    }
    // The cache is keyed only by the slot index, so a later call with the same slot gets this
    // string whatever its second argument is.
    decodedStrings[i3] = String(cs).intern()
  }

  // Every caller gets the cached entry, which is non-null once the branch above has run.
  return decodedStrings[i3]!!
}

// Decodes an entry of the confirmation dialog's string table lazily and caches the result
private fun decodeDialogString(i: Int, i1: Int, i2: Int): String {
  // Same slot selection as decodeString with a different constant; the result must fall in 0..4
  // for this 5-entry table.
  val i3 = (i xor i2 xor 0x33c9) and 0xffff
  if (dialogDecodedStrings[i3] == null) {
    val cs = dialogEncodedStrings[i3]!!.toCharArray()
    // The offset comes from dialogKeyTable instead of an inline when, indexed by the low byte of
    // the encoded first char before it is decoded.
    val i4 = dialogKeyTable[cs[0].code and 0xff]

    // Key derivation matches decodeString: byte minus offset, with 256 added when the difference
    // is negative.
    var i7 = ((i1 xor i2) and 0xff) - i4
    if (i7 < 0) {
      i7 += 256
    }
    var i8 = (((i1 xor i2) and 0xffff) ushr 8) - i4
    if (i8 < 0) {
      i8 += 256
    }
    // Even and odd positions again use separate rotating keys, each fed by the char it has just
    // decoded.
    for (i9 in cs.indices) {
      if (i9 % 2 == 0) {
        cs[i9] = (cs[i9].code xor i7).toChar()
        i7 = ((i7 ushr 3) or (i7 shl 5)) xor cs[i9].code and 0xff
      }
      else {
        cs[i9] = (cs[i9].code xor i8).toChar()
        i8 = ((i8 ushr 3) or (i8 shl 5)) xor cs[i9].code and 0xff
      }
    }
    // Interned and stored, so later calls for this slot skip decoding.
    dialogDecodedStrings[i3] = String(cs).intern()
  }

  return dialogDecodedStrings[i3]!!
}
