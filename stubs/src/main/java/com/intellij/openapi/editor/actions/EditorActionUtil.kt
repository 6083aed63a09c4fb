// Stand-in for the IDE platform's editor action groups, written from this project's calls: typing and
// deleting merge into their own command groups for undo.
package com.intellij.openapi.editor.actions

object EditorActionUtil {
  @JvmField
  val EDIT_COMMAND_GROUP: Any = Any()

  @JvmField
  val DELETE_COMMAND_GROUP: Any = Any()
}
