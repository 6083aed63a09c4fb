/*
 * Mirrors IDE command and undo events for one project into the patch engine of each remote client
 * session as patch items. commandStarted opens an engine session through withStartSession and
 * pushes a start descriptor. undoableActionAdded pushes action updates into whatever session is
 * open, and commandFinished pushes an update and a finish descriptor and then closes the session.
 * withSession chooses the target sessions: start blocks run for every remote session, other blocks
 * only where the engine already has a current session, so the start–actions–finish order depends
 * on this gating. Text labels come from decrypt, which decodes and caches entries of a string
 * table in the companion object.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {

    /**
     * Events for other projects are ignored. The start descriptor carries a transparent group id
     * only while an undo-transparent action is in progress, and null otherwise.
     */
    override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
        if (this.project != project) return

        if (isUndoRedoBackendFirstInProgress()) return

        // A missing command name becomes an empty string before it is appended to the labels.
        val commandName = CommandProcessor.getInstance().currentCommandName ?: ""
        // The block runs inside the engine session that withStartSession opens, so the start item
        // is the first change pushed into it.
        withStartSession(decrypt(960001130, 959979292, 36641325986258L.toInt()) + commandName) { session ->
            val projectId = project.getOrCreateRdProjectId()
            val trnspGroupId =
                if (CommandProcessor.getInstance().isUndoTransparentActionInProgress)
                    RdTrnspGroupId()
                else
                    null
            val change = RdCmdItem(
                RdPatchCmdDescriptorStart(
                    decrypt(-2072218458, -2072232468, 117456693375254L.toInt()) + commandName, trnspGroupId, projectId
                ))
            session.pushChange(change)
        }
    }

    override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
        if (this.project != project
            || isUndoRedoBackendFirstInProgress()
        ) return

        withSession { session ->
            val fileIds = action.affectedDocuments?.mapNotNull { getFileId(session, it) }
                ?.toList()
            // A null list, where the action reports no documents, is still sent. A non-empty
            // document list whose entries all fail to map to file ids is dropped; for example, an
            // action touching two documents that have no file ids pushes nothing.
            if (fileIds != null && fileIds.isEmpty()) return@withSession

            val change = RdCmdItem(
                RdPatchUndoableActionUpdate(
                type.toString(),
                fileIds,
                action.isGlobal,
                project.getOrCreateRdProjectId()
            ))
            session.pushChange(change)
        }
    }

    override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
        if (this.project != project) return

        if (isUndoRedoBackendFirstInProgress()) return

        val currentCommandName = CommandProcessor.getInstance().currentCommandName
        // The update and finish items are pushed by the block before withCloseSession closes the
        // engine session, so both land in the session they describe.
        withCloseSession(decrypt(2055250861, -2055241746, 84166234400274L.toInt()) + currentCommandName) { session ->
            val changeUpdate = RdCmdItem(
                RdPatchCmdDescriptorUpdate(
                    decrypt(-698770542, -698751196, 83300191952420L.toInt()) + commandName,
                    getGroupId(session, commandGroupId, isTransparent),
                    project.getOrCreateRdProjectId()
            ))
            session.pushChange(changeUpdate)

            val changeFinish = RdCmdItem(RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId()))
            session.pushChange(changeFinish)
        }
    }

    /**
     * Sends a start/finish pair carrying an RdUndoGroupId in its own short session, which is
     * opened and then closed at once.
     */
    override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
        if (this.project != project) return

        // isBackendFirstUndoSupported returns false, so this method stops here before sending
        // anything.
        if (!isBackendFirstUndoSupported()) return

        if (undoManager().isFrontendRequestProcessing) return

        val textControlId = (editor as? TextEditor)?.editor?.getTextControlId()
        // A non-text editor, or a text editor without a control id, is skipped. A null editor
        // continues and sends a null control id.
        if (editor != null && textControlId == null) return

        val projectId = project.getOrCreateRdProjectId()
        withStartSession(decrypt(1115381572, 1115387171, 106902851361528L.toInt())) { session ->
            val use = RdCmdItem(
                RdPatchCmdDescriptorStart(
                    "", RdUndoGroupId(textControlId, isUndo), projectId
                ))
            session.pushChange(use)

            val change = RdCmdItem(RdPatchCmdDescriptorFinish(projectId))
            session.pushChange(change)
        }
        // The empty block still closes the session, but only for clients whose engine has a
        // current session at this point.
        withCloseSession(decrypt(1115381573, 1115378257, 106902851361528L.toInt())) { }
    }

    override fun commandMergerFlushed(project: Project?) {
        // Do nothing here!
    }

    private fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? {
        return undoManager()
            .getFileId(session, docRef)
    }

    /**
     * Branch order matters. Transparency wins over any group id, and the identity checks against
     * the shared edit and delete group objects come before the type checks. For example, "foo"
     * gives RdStringGroupId("foo") when isTransparent is false and RdTrnspGroupId when it is true.
     */
    private fun getGroupId(session: ClientAppSession, commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? {
        return when {
            isTransparent -> RdTrnspGroupId()
            commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> RdEdtGroupId()
            commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> RdDelGroupId()
            commandGroupId is DocCommandGroupId -> null
            commandGroupId is String -> RdStringGroupId(commandGroupId)
            commandGroupId is Int -> RdIntGroupId(commandGroupId)
            commandGroupId is Document -> getDocumentGroupId(session, commandGroupId)
            else -> null
        }
    }

    /**
     * Returns null when the document has no backing file or the file does not bind for this client
     * session.
     */
    private fun getDocumentGroupId(session: ClientAppSession, doc: Document): RdDocGroupId? {
        val file = FileDocumentManager.getInstance().getFile(doc) ?: return null
        val id = file.bind(session)
        return when (id) {
            null -> null
            else -> RdDocGroupId(id)
        }
    }

    /**
     * The coroutine starts UNDISPATCHED, so startSession begins in the caller's thread up to its
     * first suspension point. If it does not suspend first, the session is open before this
     * returns, and later withSession calls find it as the current session.
     */
    private fun withStartSession(name: String, block: (ClientAppSession) -> Unit) {
        withSession(true) { session ->
            val clientId = session.clientId
            val descr = decrypt(682050185, -682045056, 134038021408573L.toInt()) + name +
                        decrypt(682050184, -682041784, 134038021408573L.toInt()) + clientId
            val scope = BackendPatchEngineHost.getInstance(session).scope
            scope.launch(Dispatchers.EDT + ClientId.coroutineContext(), start = CoroutineStart.UNDISPATCHED) {
                session.startSession(descr, block)
            }
        }
    }

    private fun withCloseSession(name: String, block: (ClientAppSession) -> Unit) {
        withSession(false) { session ->
            block(session)

            val clientId = session.clientId
            val descr = decrypt(1487994897, -1487995135, 11778288338363L.toInt()) + name +
                        decrypt(1487994896, -1488015818, 11778288338363L.toInt()) + clientId
            session.getEngine()
                .closeCurrentSession(descr)
        }
    }

    /**
     * Only remote client sessions are visited. isStart defaults to false, so blocks that are not
     * start blocks fall under the current-session check below.
     */
    private fun withSession(isStart: Boolean = false, block: (ClientAppSession) -> Unit) {
        // Non-start blocks run only for sessions whose patch engine has an open session
        ClientSessionsUtil.forEachSession(application, ClientKind.REMOTE) { session ->
            when {
                isStart -> block(session)
                ((session.getEngine() as RdPatchEngine).currentSession) == null -> {}
                else -> block(session)
            }
        }
    }

    /**
     * Writes into the engine's current change scope, so callers reach it only from blocks that run
     * while a session is open.
     */
    private fun ClientAppSession.pushChange(step: RdPatchItem) {
        getEngine().currentChangeScope.pushChange(step)
    }

    /**
     * Always returns false, which makes isUndoRedoBackendFirstInProgress false as well.
     */
    private fun isBackendFirstUndoSupported(): Boolean {
        return false
    }

    /**
     * The cast is what gives access to getFileId and isFrontendRequestProcessing on the project's
     * undo manager.
     */
    private fun undoManager(): BackendUndoManager =
        UndoManager.getInstance(project) as BackendUndoManager

    /**
     * Backend-first undo or redo suppresses mirroring, but only when that support flag is on.
     */
    private fun isUndoRedoBackendFirstInProgress(): Boolean {
        return isBackendFirstUndoSupported()
                && (undoManager().isUndoInProgress || undoManager().isRedoInProgress)
    }

    companion object {
        // Substitution table picked by the first character of an encrypted entry
        private val STRING_KEY_TABLE = intArrayOf(
            105, 100, 144, 49, 67, 74, 206, 151, 51, 233,
            153, 11, 117, 181, 226, 191, 10, 114, 119, 234,
            183, 197, 21, 109, 230, 7, 249, 12, 86, 22,
            228, 112, 17, 123, 75, 177, 213, 202, 71, 188,
            152, 122, 4, 247, 124, 255, 209, 184, 89, 91,
            88, 47, 76, 143, 254, 31, 129, 138, 62, 210,
            185, 154, 77, 55, 147, 189, 0, 1, 3, 66,
            170, 200, 244, 40, 194, 113, 73, 106, 162, 128,
            18, 127, 19, 208, 23, 8, 176, 72, 174, 238,
            221, 108, 148, 158, 80, 149, 32, 13, 6, 203,
            63, 155, 137, 193, 136, 37, 59, 41, 252, 146,
            34, 207, 48, 110, 242, 104, 187, 169, 24, 2,
            82, 243, 246, 222, 54, 36, 95, 50, 130, 235,
            43, 175, 57, 196, 81, 56, 133, 171, 142, 30,
            68, 178, 35, 53, 115, 29, 165, 99, 220, 223,
            225, 231, 204, 79, 87, 172, 97, 64, 199, 190,
            98, 216, 90, 253, 250, 186, 251, 5, 211, 85,
            103, 224, 182, 180, 135, 198, 126, 134, 173, 96,
            164, 205, 39, 192, 69, 14, 120, 131, 150, 240,
            141, 83, 237, 70, 179, 20, 44, 33, 107, 58,
            239, 61, 101, 121, 215, 52, 241, 25, 93, 145,
            227, 28, 45, 94, 160, 195, 218, 118, 214, 116,
            236, 167, 157, 78, 38, 156, 166, 217, 229, 84,
            248, 245, 125, 15, 60, 16, 65, 219, 46, 168,
            9, 102, 139, 161, 232, 42, 27, 163, 92, 201,
            26, 159, 212, 132, 140, 111
        )

        /**
         * Both arrays hold 20 slots. The encrypted entries are filled once in init, and the
         * decrypted ones are filled lazily by decrypt, one index at a time.
         */
        private val ENCRYPTED_STRINGS: Array<String?>
        private val DECRYPTED_STRINGS: Array<String?>

        init {
            // The segment keys repeat every seven characters of a segment.
            val segmentKeys = intArrayOf(41, 54, 41, 53, 55, 113, 50)
            val strings = arrayOfNulls<String>(20)
            var count = 0
            // Two packed blobs; every segment after the first one is prefixed by its length
            var blob = ""
            var segmentLength = 7
            var blobKey = 67
            var position = -1
            var lastBlob = false
            while (true) {
                position++
                val chars = blob.substring(position, position + segmentLength).toCharArray()
                var index = 0
                do {
                    // Each character is XORed with the blob key combined with the segment key for
                    // its position. For example, index 8 under blob key 67 uses 67 xor 54, which
                    // is 117.
                    chars[index] = (chars[index].code xor (blobKey xor segmentKeys[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                // count is not range-checked, so the blobs together must not yield more than 20
                // segments.
                strings[count++] = String(chars).intern()
                position += segmentLength
                if (position < blob.length) {
                    // The character right after a segment gives the length of the next segment.
                    // position then moves past it at the next loop step.
                    segmentLength = blob[position].code
                    continue
                }
                // The first blob uses length 7 and key 67, the second uses length 'P'.code and key
                // 3, and the loop ends after the second blob runs out.
                if (lastBlob) break
                lastBlob = true
                blob = ""
                segmentLength = 'P'.code
                blobKey = 3
                position = -1
            }
            ENCRYPTED_STRINGS = strings
            DECRYPTED_STRINGS = arrayOfNulls(20)
        }

        private val BACKEND_COMMAND_PREFIX: String = decrypt(-1951885098, -1951884536, 134151351623039L.toInt())

        // Decodes an entry of the packed string table and caches the result
        private fun decrypt(selector: Int, seed: Int, salt: Int): String {
            // The masked value must fall within 0..19, or the array access fails. The same triple
            // always maps to the same slot, so its cached result is reused.
            val index = (selector xor salt xor 0x45ba) and 0xffff
            if (DECRYPTED_STRINGS[index] == null) {
                val chars = ENCRYPTED_STRINGS[index]!!.toCharArray()
                // The first encrypted character, masked to one byte, selects the offset subtracted
                // from both keys.
                val offset = STRING_KEY_TABLE[chars[0].code and 0xff]
                val mixed = seed xor salt
                // The even key comes from the low byte of seed xor salt and the odd key from the
                // second byte, each taken minus the offset and wrapped into 0..255. For example,
                // 0x1234 with offset 80 gives an even key of 52−80 → 228 and an odd key of 18−80 →
                // 194.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // The key is rotated right by three bits within a byte and then mixed with
                        // the decoded character. 228 rotates to 156, so each character depends on
                        // all earlier characters of the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Later calls with the same index return this interned string without decoding
                // again.
                DECRYPTED_STRINGS[index] = String(chars).intern()
            }
            return DECRYPTED_STRINGS[index]!!
        }
    }
}
