/*
 * Serves a thin client's SSH agent forwarding by answering the backend's identity-list and signing
 * requests over the session protocol model. When an app session starts, the listener installs both
 * request handlers on a background scheduler and publishes the enabled flag from the forwarding
 * settings. Each request reuses stored connection parameters if they check out; otherwise it shows
 * a modal auth dialog on the UI thread. It then connects either to the local agent or to an
 * isolated agent loaded with one key file. Failures become notifications plus an empty or failure
 * result. Log and message text comes from the companion's string table.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.settings.SplitConnectionSettings
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

/**
 * The scope is used only to build the auth dialog, which runs inside the request handlers.
 */
class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  /**
   * The factory yields a pair: the first part is wrapped in an AgentProxy, and the second is only
   * logged. When the factory gives null, both branches show the same information notification and
   * return null; debug mode only adds a log entry first.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val stringKey = 127496147014247L.toInt()
    SshConnectionService.getInstance().agentProxyConnectorFactory.get()?.let {
      LOG.trace { decryptString(42834207, -42834263, stringKey) + it.second }
      return SshAgentConnectionOverProxy(AgentProxy(it.first))
    }

    if (!LOG.isDebugEnabled) {
      notify(PlatformFrontendSplitBundle.message(decryptString(42834205, -42829170, stringKey)), NotificationType.INFORMATION)
      return null
    }
    LOG.debug(decryptString(42834204, 42860014, stringKey), null)
    notify(PlatformFrontendSplitBundle.message(decryptString(42834205, -42829170, stringKey)), NotificationType.INFORMATION)
    return null
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    // The scheduler is created for this session's lifetime, so the handlers below run off the
    // protocol thread.
    val scheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val model = session.protocol.sshAgentProxyModel
    // The handlers are set on the model before the enabled flag is pushed, so they are in place by
    // the time the model reports forwarding as on.
    initCallbacks(model, scheduler)

    val settings = SshAgentForwardingSettings.getInstance()
    val isEnabled = settings.forwardingEnabled
    // This is only the starting value; later changes arrive through the settings listener
    // subscribed below.
    model.enabled.set(isEnabled)

    // The connection is tied to a disposable nested in the session lifetime, so the closure stops
    // receiving settings changes once the session ends.
    application.messageBus
      .connect(lifetime.createNestedDisposable()).subscribe(SshAgentForwardingSettingsListener.TOPIC,
                                                            SshAgentProxyEndPointAppSessionInitializedClosure(model))

  }

  private fun initCallbacks(model: SshAgentProxyModel, scheduler: IScheduler) {
    // Every path returns a completed task. With no connection (forwarding off, dialog cancelled or
    // connect failure) the result is an empty list. A thrown exception becomes a warning
    // notification, a log entry and again an empty list. The handler's lifetime argument is not
    // used.
    model.requestIdentities.set(null, scheduler) { lifetime, req ->
      val stringKey = 59909430474365L.toInt()
      LOG.trace { decryptString(-1068335847, 1068352024, stringKey) }
      val connection = configureConnectionWithUserNotification(decryptString(-1068335846, 1068361525, stringKey),
                                                               req.requesterProcess)
                       ?: return@set RdTask.fromResult(emptyList())
      return@set try {
        RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (anyException: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(-1068335845, 1068348525, stringKey),
                                                   anyException.message ?: decryptString(-1068335850, -1068340494, stringKey)),
               NotificationType.WARNING)

        LOG.warn(decryptString(-1068335836, 1068346611, stringKey), anyException)
        return@set RdTask.fromResult(emptyList())
      }
    }

    // This mirrors the identities handler, except that failure is reported as a
    // FailureSignRequestResult rather than a faulted task, both when no connection is available
    // and when signing throws.
    model.signRequest.set(null, scheduler) { lifetime, arg ->
      val stringKey = 26056625488585L.toInt()
      // The explicit guard avoids building the concatenated string from the request argument when
      // trace logging is off.
      if (LOG.isTraceEnabled) LOG.trace(decryptString(-941094509, 941095889, stringKey) + arg)

      val connection = configureConnectionWithUserNotification(decryptString(-941094508, 941068820, stringKey),
                                                               arg.requesterProcess)
                       ?: return@set RdTask.fromResult(FailureSignRequestResult())
      // The try/catch is the lambda's last expression, so its value is the task returned from the
      // handler.
      try {
        val result = connection.sign(arg)
        LOG.trace { decryptString(-941094507, 941067759, stringKey) }
        RdTask.fromResult(result)
      }
      catch (anyException: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(-941094506, -941080259, stringKey),
                                                   anyException.message ?: decryptString(-941094494, -941089210, stringKey)),
               NotificationType.WARNING)

        LOG.warn(decryptString(-941094505, 941072133, stringKey), anyException)
        return@set RdTask.fromResult(FailureSignRequestResult())
      }
    }

  }

  /**
   * Checks run in a fixed order. Forwarding off returns null with no prompt. Valid stored params
   * are reused without asking. Otherwise a modal dialog is shown, and cancelling returns null with
   * operationComment logged. On OK the dialog state is saved, and with AllowForSession its params
   * are kept for the session before connecting.
   */
  private fun configureConnectionWithUserNotification(operationComment: String,
                                                      requesterProcess: SshRequesterProcessInfo?): SshAgentConnection? {
    val stringKey = 36174857010610L.toInt()
    val settings = SshAgentForwardingSettings.getInstance()
    if (!settings.forwardingEnabled) {
      LOG.trace { decryptString(-1652525364, 1652531548, stringKey) }
      return null
    }

    // A missing active connection is only traced; the method carries on regardless.
    if (SplitConnectionSettings.getInstance().getActiveConnection() == null) {
      LOG.trace { decryptString(-1652525373, -1652539841, stringKey) }
    }

    // This same instance is handed to the dialog and, after OK, is stored and read for accessType
    // and connectionParams.
    val initialAuthState = settings.lastDialogAuthState ?: AuthDialogState()
    val sessionParams = settings.connectionParams

    if (sessionParams != null && isConnectionParametersValid(sessionParams)) {
      LOG.trace { decryptString(-1652525374, 1652543501, stringKey) + sessionParams }
      return createConnectionFromParams(sessionParams)
    }

    LOG.trace { decryptString(-1652525375, 1652531556, stringKey) }
    var dialogResult = false
    // invokeAndWait runs the dialog on the UI thread and blocks the calling scheduler thread until
    // it closes. That is why dialogResult can be read safely right after the call.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, initialAuthState, requesterProcess)

      dialogResult = dialog.show() == DialogWrapper.OK_EXIT_CODE
      if (dialogResult) {
        // Changes are applied only when the user confirms; a cancel leaves the state object
        // untouched.
        dialog.applyChangesToState()
      }
    }

    if (!dialogResult) {
      LOG.debug(operationComment + decryptString(-1652525376, 1652554753, stringKey), null)
      return null
    }

    settings.lastDialogAuthState = initialAuthState
    when (initialAuthState.accessType) {
      // For AllowForThisRequest nothing is stored, so the next request goes through validation or
      // the dialog again.
      ProvideAccessType.AllowForSession -> settings.currentSessionParams = initialAuthState.connectionParams
      ProvideAccessType.AllowForThisRequest -> LOG.trace { decryptString(-1652525369, 1652554580, stringKey) }
    }

    return createConnectionFromParams(initialAuthState.connectionParams)
  }

  /**
   * The connector is built lazily on the first SpecifiedKey request and shared by all later ones;
   * the directory supplier is called by the connector, not here.
   */
  private val isolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    IsolatedSshAgentConnector.createConnector(IsolatedSshAgentConnector.createIdeaAskPassSupport()) {
      MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile()
    }
  }

  /**
   * Both branches catch any Throwable, log a warning and show an information notification, so
   * callers see only a connection or null.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 52990649768391L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          getSshAgentConnection()
        }
        catch (ex: Throwable) {
          LOG.warn(decryptString(-656731469, 656706144, stringKey), ex)
          notify(PlatformFrontendSplitBundle.message(decryptString(-656731472, -656724175, stringKey),
                                                     ex.message ?: decryptString(-656731471, -656734282, stringKey)),
                 NotificationType.INFORMATION)
          null
        }
      }
      ForwardingType.SpecifiedKey -> {
        try {
          // Keys are cleared first so the shared isolated agent holds only this request's key;
          // without this, keys added for earlier requests would stay available.
          isolatedAgentConnector.clearKeys()
          isolatedAgentConnector.addSshKey(File(connectionParams.resolvedKeyPath))

          SshAgentConnectionOverProxy(AgentProxy(isolatedAgentConnector))
        }
        catch (ex: Throwable) {
          LOG.warn(decryptString(-656731474, 656704351, stringKey), ex)
          notify(PlatformFrontendSplitBundle.message(decryptString(-656731473, 656709272, stringKey),
                                                     ex.message ?: decryptString(-656731476, -656734904, stringKey)),
                 NotificationType.INFORMATION)
          null
        }
      }
    }
  }

  /**
   * The group id and title come from the string table. Passing null to notify shows the
   * notification without tying it to a project.
   */
  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val stringKey = 50539650313684L.toInt()
    Notification(decryptString(770139838, -770115084, stringKey),
                 PlatformFrontendSplitBundle.message(decryptString(770139833, 770125500, stringKey)),
                 message, notificationType).notify(null)
  }

  /**
   * LocalAgent params always pass. SpecifiedKey needs a key path: filePath, with blank treated as
   * absent by nullize(true), else autodetectedKeyPath. That path must be non-blank and not known
   * to be missing. For example, a blank filePath plus an existing autodetected key path yields
   * true.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val stringKey = 28981935739L.toInt()
    LOG.trace { decryptString(-1082837737, 1082830558, stringKey) + connectionParams }
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val keyPath = connectionParams.filePath.nullize(true)
                    ?: connectionParams.autodetectedKeyPath
      if (keyPath.isNullOrBlank()) {
        LOG.trace { decryptString(-1082837740, -1082826006, stringKey) + connectionParams }
        return false
      }

      val keyPathNio = Path.of(keyPath)
      // Files.notExists is true only when absence is confirmed, so a path whose existence cannot
      // be determined still passes this check.
      if (Files.notExists(keyPathNio)) {
        LOG.trace { decryptString(-1082837734, -1082839376, stringKey) + keyPath }
        return false
      }
    }

    LOG.trace { decryptString(-1082837733, 1082846664, stringKey) }
    return true
  }

  companion object {
    // Per-position XOR keys used when unpacking the string table
    private val SEGMENT_KEYS = intArrayOf(108, 51, 35, 67, 37, 122, 15)

    // Start offsets for decoding a table entry, chosen by its first character
    private val CHAR_SHIFTS = intArrayOf(
      5, 148, 127, 118, 84, 54, 47, 23, 224, 119,
      167, 107, 72, 77, 53, 194, 225, 169, 25, 192,
      138, 159, 2, 202, 200, 199, 42, 228, 171, 130,
      38, 210, 124, 48, 156, 250, 164, 251, 34, 238,
      193, 99, 222, 76, 117, 0, 69, 61, 3, 22,
      16, 181, 226, 96, 249, 73, 166, 204, 239, 112,
      151, 170, 71, 85, 218, 50, 21, 120, 176, 39,
      19, 201, 191, 8, 161, 233, 180, 89, 92, 18,
      40, 213, 211, 135, 160, 121, 108, 79, 205, 196,
      163, 158, 221, 109, 82, 14, 253, 236, 145, 206,
      177, 155, 93, 95, 131, 110, 157, 220, 189, 165,
      129, 65, 203, 41, 217, 6, 45, 97, 78, 150,
      67, 17, 134, 152, 185, 100, 197, 91, 24, 178,
      248, 133, 173, 230, 7, 52, 57, 90, 101, 106,
      75, 209, 98, 136, 175, 12, 215, 59, 49, 26,
      32, 30, 36, 28, 243, 242, 241, 245, 207, 115,
      11, 223, 141, 88, 86, 231, 128, 20, 214, 35,
      29, 74, 13, 80, 247, 114, 198, 153, 58, 162,
      137, 140, 44, 111, 142, 144, 70, 123, 113, 46,
      168, 81, 4, 219, 55, 83, 125, 62, 235, 254,
      126, 27, 139, 182, 146, 104, 56, 43, 172, 234,
      195, 232, 87, 154, 229, 94, 122, 174, 252, 244,
      237, 208, 183, 188, 143, 216, 186, 227, 187, 179,
      255, 9, 64, 102, 190, 149, 103, 66, 68, 15,
      147, 51, 63, 240, 37, 105, 246, 31, 33, 1,
      10, 132, 212, 60, 116, 184
    )

    /**
     * Both arrays are indexed alike: the first holds the packed entries filled by init, and the
     * second caches each decoded entry once decryptString first asks for it.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the length-prefixed segments of the two packed blobs into the string table
    init {
      val table = arrayOfNulls<String>(43)
      var count = 0
      var data = ""
      var dataLength = data.length
      var segmentLength = 14
      var offset = -1
      var xorBase = 97
      var inSecondPart = false
      // Each segment's characters are XORed with xorBase combined with SEGMENT_KEYS at the
      // position modulo 7. The character right after a segment gives the next segment's length.
      // When the first blob runs out, the loop switches to the second blob with a different
      // xorBase, and it stops after the second blob ends.
      while (true) {
        offset++
        val chars = data.substring(offset, offset + segmentLength).toCharArray()
        for (position in chars.indices) {
          chars[position] = (chars[position].code xor (xorBase xor SEGMENT_KEYS[position % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        offset += segmentLength
        if (offset < dataLength) {
          segmentLength = data[offset].code
          continue
        }
        if (inSecondPart) break
        data = ""
        dataLength = data.length
        segmentLength = 14
        offset = -1
        xorBase = 125
        inSecondPart = true
      }
      encryptedStrings = table
      decryptedStrings = arrayOfNulls(43)
    }

    /**
     * Companion properties initialize in textual order, so these calls must stay below the init
     * block; placed above it, they would find the string arrays still unset.
     */
    private val notificationGroupId = decryptString(720761610, 720754469, 124301369276506L.toInt())
    private val unknownError = decryptString(720761609, 720741743, 124301369276506L.toInt())
    private val LOG = logger<SshAgentProxyEndPoint>()

    // Returns the table entry selected by the arguments, decoding and caching it on first use
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of id, key and the constant XORed together select the entry, so
      // different argument triples can reach the same cached slot.
      val index = (id xor key xor 0xb79) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The start shift is looked up by the low byte of the entry's first character.
        val shift = CHAR_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // The even-position key comes from the low byte of seed XOR key, and the odd-position key
        // from the next byte. Each has the shift subtracted and is wrapped into 0..255. For
        // example, a low byte of 10 with shift 20 gives -10, then 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // This rotates the 8-bit key right by 3 and XORs it with the character just produced.
            // Each output therefore depends on all earlier characters of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // The result is cached, so later calls with an index that maps here return without
        // decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

}
