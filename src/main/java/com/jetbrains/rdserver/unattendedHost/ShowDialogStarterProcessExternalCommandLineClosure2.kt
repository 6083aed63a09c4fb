/*
 * Answers a command-line request to open a named dialog, running as a suspend closure that returns
 * a CliResult. The requested name is compared with strings taken from the companion's table. Three
 * matches forward another table string to ShowDialogStarter.invokeAction, one opens the plugin
 * manager configurable and one opens the full settings dialog, each against the default project.
 * Any other name, null included, shows an error dialog and returns exit code 1. The companion's
 * init must fill encryptedStrings before decodeString runs, and decodeString stores each decoded
 * entry in decodedStrings.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

internal class ShowDialogStarterProcessExternalCommandLineClosure2(
  private val requestedDialog: String?,
  private val showDialogStarter: ShowDialogStarter,
) : suspend (CoroutineScope) -> CliResult {
  override suspend fun invoke(scope: CoroutineScope): CliResult {
    // toInt keeps the low 32 bits of the Long, and this value feeds every decodeString call, both
    // to pick the table slot and to derive the character keys.
    val stringKey = 30922404197664L.toInt()

    // Matching uses equals, so a null requestedDialog fits no branch and reaches the error path
    // below.
    when (this.requestedDialog) {
      decodeString(1360345294, 1360332236, stringKey) -> {
        this.showDialogStarter.invokeAction(decodeString(1360345285, -1360361441, stringKey))
        return CliResult.OK
      }

      decodeString(1360345295, 1360353846, stringKey) -> {
        this.showDialogStarter.invokeAction(decodeString(1360345286, 1360343838, stringKey))
        return CliResult.OK
      }

      decodeString(1360345293, 1360337958, stringKey) -> {
        val application = application
        // getServiceAsync suspends until the ProjectManager service is available, and only its
        // default project is used, so no project needs to be open.
        val projectManager = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java)
        val project = projectManager.defaultProject
        val configurable = PluginManagerConfigurable()

        // The finally block runs disposeUIResources even if editConfigurable throws, so the
        // configurable's UI is released on every path.
        try {
          ShowSettingsUtil.getInstance().editConfigurable(project, configurable)
        } finally {
          configurable.disposeUIResources()
        }

        return CliResult.OK
      }

      decodeString(1360345288, 1360340236, stringKey) -> {
        this.showDialogStarter.invokeAction(decodeString(1360345287, -1360334429, stringKey))
        return CliResult.OK
      }

      decodeString(1360345292, -1360349202, stringKey) -> {
        val application = application
        val projectManager = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java)
        val project = projectManager.defaultProject
        val settingsUtil = ShowSettingsUtil.getInstance()
        // The returned groups are spread as varargs into showSettingsDialog.
        val configurableGroups = ShowSettingsUtilImpl.getConfigurableGroups(project, true)
        settingsUtil.showSettingsDialog(project, *configurableGroups)
        return CliResult.OK
      }

      else -> {}
    }

    // When requestedDialog is null, another table string takes its place, so the message always
    // gets an argument.
    val errorMessage: String = CodeWithMeUnattendedHostBundle.message(decodeString(1360345280, 1360358242, stringKey), this.requestedDialog ?: (decodeString(1360345281, 1360362019, stringKey)))
    Messages.showErrorDialog(errorMessage, CommonBundle.message(decodeString(1360345282, -1360352953, stringKey)))
    // Unlike the matched branches, this result carries exit code 1 together with the same text the
    // user saw.
    return CliResult(1, errorMessage)
  }

  companion object {

    private val encryptedStrings: Array<String?>

    private val decodedStrings: Array<String?>

    // Decodes and caches an entry of the encrypted string table
    private fun decodeString(seed: Int, length: Int, intKey: Int): String {
      // Only the low 16 bits are kept, so callers must pass seeds that land inside the 17-entry
      // table, or the array access throws.
      val stringDecryptionIndex = (seed xor intKey xor 0xffffcdec.toInt()) and 0x0000ffff
      if (this.decodedStrings[stringDecryptionIndex] == null) {
        val charArray = this.encryptedStrings[stringDecryptionIndex]!!.toCharArray()
        // The low byte of the stored text's first character selects an offset in decodeTable,
        // which is subtracted from both keys.
        val previous = this.decodeTable[charArray[0].code and 0xFF]
        val keyInt = length xor intKey
        // Both operands lie in 0..255, so one added 256 wraps the result back into range; for
        // example, a low byte of 10 with an offset of 200 gives -190, which becomes 66.
        var key1 = (keyInt and 0xFF) - previous
        if (key1 < 0) {
          key1 += 256
        }
        var key2 = ((keyInt and 0xFFFF) ushr 8) - previous
        if (key2 < 0) {
          key2 += 256
        }

        // Even positions use key1 and odd positions use key2. After each character, its key is
        // rotated right by 3 within 8 bits and XORed with the decoded character, so each output
        // depends on the one before it at the same parity.
        for (i in charArray.indices) {
          if (i % 2 == 0) {
            charArray[i] = (charArray[i].code xor key1).toChar()
            key1 = ((key1 ushr 3 or (key1 shl 5)) xor charArray[i].code) and 0xFF
          } else {
            charArray[i] = (charArray[i].code xor key2).toChar()
            key2 = ((key2 ushr 3 or (key2 shl 5)) xor charArray[i].code) and 0xFF
          }
        }
        // The interned result is cached, so later calls for the same slot skip decoding.
        this.decodedStrings[stringDecryptionIndex] = String(charArray).intern()
      }
      return this.decodedStrings[stringDecryptionIndex]!!
    }

    private val decodeTable: IntArray = intArrayOf(203, 136, 158, 141, 159, 67, 154, 150, 91, 186, 88, 185, 41, 228, 17, 69, 127, 255, 164, 170, 145, 53, 7, 252, 251, 100, 181, 236, 31, 135, 11, 126, 132, 105, 58, 4, 36, 235, 120, 23, 116, 207, 169, 167, 215, 122, 222, 12, 68, 29, 239, 204, 13, 39, 47, 10, 221, 156, 89, 240, 42, 249, 195, 111, 202, 21, 143, 98, 51, 110, 160, 188, 86, 95, 229, 139, 197, 234, 64, 179, 56, 75, 43, 108, 82, 55, 74, 84, 218, 219, 201, 246, 192, 102, 210, 37, 163, 134, 73, 190, 177, 129, 35, 62, 119, 149, 18, 226, 19, 248, 220, 92, 109, 38, 189, 178, 99, 208, 253, 20, 254, 131, 227, 33, 14, 173, 112, 138, 107, 44, 250, 206, 193, 196, 209, 223, 65, 217, 48, 198, 144, 146, 115, 243, 80, 128, 121, 137, 176, 72, 54, 245, 162, 157, 231, 59, 165, 104, 0, 71, 242, 28, 2, 101, 57, 30, 113, 52, 27, 148, 6, 90, 45, 60, 5, 237, 1, 22, 211, 87, 94, 50, 123, 180, 106, 81, 70, 76, 199, 151, 96, 233, 247, 49, 244, 155, 174, 232, 8, 79, 3, 183, 214, 241, 130, 66, 212, 184, 142, 34, 200, 225, 46, 133, 187, 117, 26, 63, 238, 216, 175, 25, 83, 230, 124, 24, 15, 191, 182, 40, 77, 9, 97, 224, 194, 118, 85, 103, 166, 140, 152, 205, 114, 161, 16, 93, 78, 171, 213, 61, 147, 32, 125, 168, 153, 172)

    /**
     * These seven values are cycled by index % 7 while init unmasks characters.
     */
    private val keys: IntArray = intArrayOf(73, 30, 43, 28, 35, 25, 11)

    init {
      // The 17 slots match the size of decodedStrings.
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var addingStringOfSize = 8
      var position = -1
      var mask = 57
      var secondPart = false
      while (true) { // read a length-prefixed chunk and unmask it
        position++
        val chars = data.substring(position, position + addingStringOfSize).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the current mask combined with keys[index % 7].
          chars[index] = (chars[index].code xor (mask xor keys[index % 7])).toChar()
          index++
        } while (index < chars.size)

        strings[count++] = String(chars).intern()
        position += addingStringOfSize
        if (position < data.length) {
          // The character after a chunk gives the length of the next chunk, so data is read as
          // length-prefixed pieces.
          addingStringOfSize = data[position].code
        } else if (!secondPart) {
          // continue with the second part of the table
          data = ""
          // The second part starts with a chunk length of 2 and a mask of 51.
          addingStringOfSize = 2
          position = -1
          mask = 51
          secondPart = true
        } else {
          break
        }
      }
      this.encryptedStrings = strings
      // Every slot starts null and is filled on first use by decodeString.
      this.decodedStrings = arrayOfNulls(17)
    }
  }
}
