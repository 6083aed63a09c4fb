/*
 * Runs mod commands through the standard executor, but first checks whether the acting client's
 * session is a guest session. For guests, a command that fails the allow-list is replaced by a
 * prepared error command before it reaches the superclass. Interactive and batch execution use
 * separate allow-lists, and the interactive one consults a registry flag for commands that open
 * dialogs. The registry key and the message key are read at runtime from a string table in the
 * companion object, which is decoded per entry on first use and then cached.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

internal class RemoteModCommandExecutor: ModCommandExecutorImpl() {
  /**
   * A getter rather than a stored value, so the registry flag is re-read on every check and a
   * change takes effect without restarting.
   */
  private val canShowDialog: Boolean get() = Registry.`is`(decodeString(-1193382533, 1193385786, -1193399143))

  /**
   * Built once per executor instance and handed to the superclass in place of any refused command,
   * so the guest sees an error instead of the command's effect.
   */
  private val commandIsNotAvailable: ModCommand = ModCommand.error(SplitBackendBundle.message(decodeString(634863801, 634864912, 634847577)))

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    // For non-guest sessions the command passes straight through. For guests, the editor's own
    // client decides, so a host acting on a guest's editor is still treated as the guest.
    if (isGuest(editor) && !isAvailableForInteractive(command)) {
      super.executeInteractively(context, commandIsNotAvailable, editor)
      return;
    }
    super.executeInteractively(context, command, editor)
  }

  // true when the session of the editor's client (or of the current client) is a guest session
  private fun isGuest(editor: Editor? = null) =
    ClientSessionsManager.getAppSession(editor?.let {ClientEditorManager.getClientId(it)} ?: ClientId.current)?.isGuest ?: false

  /**
   * The `when` has no `else`, so every command type must be listed. A new command type has to be
   * sorted into allowed or refused here and in the batch variant. Composites are allowed only if
   * every nested command is allowed, recursively, and an empty composite passes because `all` is
   * true on no elements.
   */
  private fun isAvailableForInteractive(command: ModCommand): Boolean =
    when (command) {
      // process inner commands of this composite command
      is ModCompositeCommand -> command.commands().all(::isAvailableForInteractive)

      is ModUpdateSystemOptions -> false
      is ModUpdateReferences,
      is ModUpdateFileText,
      is ModStartTemplate,
      is ModStartRename,
      is ModNothing,
      is ModNavigate,
      is ModHighlight,
      is ModDisplayMessage,
      is ModMoveFile,
      is ModDeleteFile,
      is ModCreateFile,
      is ModOpenUrl,
      is ModCopyToClipboard -> true
      is ModShowConflicts -> canShowDialog
      is ModEditOptions -> canShowDialog
      is ModChooseAction -> true
    }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    // There is no editor here, so the guest check falls back to the current client id.
    if (isGuest() && !isAvailableForBatch(command)) {
      return super.executeInBatch(context, commandIsNotAvailable)
    }
    return super.executeInBatch(context, command)
  }

  /**
   * Differs from the interactive list only in not needing the dialog flag: conflicts and option
   * edits always pass in batch mode, while system option updates are refused in both lists.
   */
  private fun isAvailableForBatch(command: ModCommand): Boolean =
    when (command) {
      // process inner commands of this composite command
      is ModCompositeCommand -> command.commands().all(::isAvailableForBatch)

      is ModUpdateSystemOptions -> false
      is ModShowConflicts -> true
      is ModUpdateReferences,
      is ModEditOptions,
      is ModUpdateFileText,
      is ModStartTemplate,
      is ModStartRename,
      is ModNothing,
      is ModNavigate,
      is ModHighlight,
      is ModDisplayMessage,
      is ModMoveFile,
      is ModDeleteFile,
      is ModCreateFile,
      is ModOpenUrl,
      is ModCopyToClipboard,
      is ModChooseAction -> true
    }

  private companion object {
    // per-position keys used while unpacking the encoded string table
    private val CHUNK_KEYS = intArrayOf(116, 119, 38, 42, 32, 24, 76)

    // initial key for a string, selected by its first character
    private val CHAR_KEYS = intArrayOf(
      195, 158, 240, 28, 50, 85, 130, 52, 236, 179,
      169, 86, 21, 13, 5, 23, 42, 170, 7, 224,
      222, 121, 198, 249, 147, 223, 225, 193, 9, 251,
      188, 253, 118, 134, 69, 93, 92, 231, 97, 185,
      87, 11, 115, 65, 31, 0, 120, 151, 184, 186,
      141, 234, 36, 122, 137, 16, 104, 38, 183, 176,
      68, 48, 82, 1, 217, 37, 70, 83, 105, 15,
      221, 145, 123, 218, 67, 34, 177, 229, 63, 64,
      138, 4, 125, 77, 72, 165, 39, 182, 14, 252,
      113, 89, 161, 148, 71, 88, 146, 168, 56, 136,
      216, 62, 150, 164, 25, 160, 199, 247, 126, 17,
      140, 3, 215, 139, 59, 172, 211, 226, 111, 127,
      213, 197, 201, 20, 162, 95, 102, 128, 204, 255,
      238, 152, 74, 81, 40, 207, 119, 49, 194, 241,
      46, 35, 8, 192, 76, 135, 157, 18, 75, 41,
      214, 45, 90, 235, 32, 208, 101, 26, 166, 210,
      187, 230, 205, 22, 66, 242, 173, 196, 174, 212,
      142, 209, 30, 12, 202, 2, 227, 156, 228, 55,
      190, 243, 163, 220, 44, 180, 29, 57, 43, 47,
      248, 108, 79, 114, 91, 159, 106, 61, 246, 53,
      254, 143, 112, 189, 33, 129, 203, 167, 60, 117,
      96, 154, 144, 109, 250, 58, 80, 244, 200, 155,
      175, 84, 233, 153, 237, 51, 171, 191, 133, 78,
      94, 103, 110, 206, 99, 19, 219, 116, 239, 10,
      107, 132, 73, 131, 232, 124, 149, 98, 24, 27,
      54, 178, 6, 181, 100, 245
    )

    /**
     * Both arrays hold 11 slots and share indices. The second array is filled lazily by
     * decodeString and then serves as a cache.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(11)
      // The returned count is the next free slot, so the second block continues filling from where
      // the first one stopped.
      val count = unpack("", 26, 87, strings, 0)
      unpack("", 19, 67, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(11)
    }

    // splits a block of length-prefixed chunks (the first chunk's length is given) and unmasks each chunk
    private fun unpack(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        // After the first chunk, each chunk's length is the code of the single character just
        // before it. The loop ends once the position reaches the end of the data.
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor CHUNK_KEYS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
        position++
      }
    }

    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // The low 16 bits of the combined arguments pick the table slot, which must have been filled
      // by the companion's init or the `!!` throws.
      val index = (selector xor key xor 0x41e0) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = CHAR_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Subtracting the shift can go negative and is wrapped into 0..255; for example, a low byte
      // of 10 and a shift of 30 give -20, which becomes 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 (for example, 1 becomes 32) and mixes in the
          // character just unmasked, so each key depends on the preceding output at the same
          // parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Caches the result, so later calls with the same slot return it without unmasking again.
      decodedStrings[index] = result
      return result
    }
  }
}
