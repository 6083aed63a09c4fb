/*
 * A list popup step over permission modes that changes one client session's permissions. A chosen
 * mode becomes a permission model that keeps the current excluded files and is applied to the
 * session. A null model instead opens the custom permissions dialog and then runs the action named
 * by actionId.
 */
package com.intellij.cwm.plugin.users

import com.intellij.cwm.plugin.permissions.CustomPermissionsDialog
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.toolbar.CWMHostPopupHandlerNewUI
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.PopupStep
import com.intellij.openapi.ui.popup.util.BaseListPopupStep
import com.intellij.ui.popup.ClosableByLeftArrow
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rdserver.permissions.PermissionModel
import kotlin.enums.EnumEntries

class BackendUserActionsCreatePermissionsActionActionPerformedPopupClosure1x1 internal constructor(
  private val currentPermissions: PermissionModel,
  private val project: Project,
  private val session: ClientProjectSession,
  private val e: AnActionEvent,
  superCallParam1: String,
  superCallParam2: EnumEntries<PermissionsMode>,
) : BaseListPopupStep<PermissionsMode>(superCallParam1, superCallParam2), ClosableByLeftArrow {
  override fun onChosen(selectedValue: PermissionsMode?, finalChoice: Boolean): PopupStep<*>? {
    val permissionModel = selectedValue?.let { CWMHostPopupHandlerNewUI.toModel(it, currentPermissions.excludedFiles) }

    // No predefined mode chosen: let the user set up permissions in the dialog
    if (permissionModel == null) {
      CustomPermissionsDialog(project, session).show()
      // Runs after show() returns; the !! throws if no action is registered under actionId.
      ActionManager.getInstance().getAction(actionId)!!.actionPerformed(e)
    }
    else {
      CwmSharedPermissionManager.getInstance(project).applyClientPermissionModel(session, permissionModel)
    }
    return super.onChosen(selectedValue, finalChoice)
  }

  companion object {
    /**
     * Built once when the companion initializes, so every onChosen call reuses the same string.
     */
    private val actionId = decode("", 113, intArrayOf(34, 34, 109, 40, 116, 116, 32))

    // Restores a string kept XOR-masked in the class file
    private fun decode(masked: String, key: Int, mask: IntArray): String {
      val chars = masked.toCharArray()
      for (i in chars.indices) {
        // The key is XORed with the mask entry at i modulo the mask size, so the mask repeats:
        // index 8 with this 7-entry mask uses mask[1].
        chars[i] = (chars[i].code xor (key xor mask[i % mask.size])).toChar()
      }
      return String(chars).intern()
    }
  }
}
