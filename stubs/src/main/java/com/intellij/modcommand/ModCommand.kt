// Stand-in for the IDE platform's mod commands, written from this project's calls: the kinds of change a quick
// fix or intention asks for (plain holders; only a composite's parts and a message are read), and the context
// they run in.
package com.intellij.modcommand

class ActionContext

sealed interface ModCommand {
  companion object {
    /** A command that only tells the user [message] as an error. */
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message, ModDisplayMessage.MessageKind.ERROR)
  }
}

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}

class ModDisplayMessage(val messageText: String, val kind: MessageKind) : ModCommand {
  enum class MessageKind { INFORMATION, ERROR }
}

class ModUpdateSystemOptions : ModCommand
class ModUpdateReferences : ModCommand
class ModUpdateFileText : ModCommand
class ModStartTemplate : ModCommand
class ModStartRename : ModCommand
class ModNothing : ModCommand
class ModNavigate : ModCommand
class ModHighlight : ModCommand
class ModMoveFile : ModCommand
class ModDeleteFile : ModCommand
class ModCreateFile : ModCommand
class ModOpenUrl : ModCommand
class ModCopyToClipboard : ModCommand
class ModShowConflicts : ModCommand
class ModEditOptions : ModCommand
class ModChooseAction : ModCommand
