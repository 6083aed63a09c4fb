/*
 * Wraps an intention as an action: when triggered from a tooltip, it looks up the editor's PSI
 * file and hands the intention, with the tooltip action's text, to the intention invocation
 * handler.
 */
package com.jetbrains.rdserver.daemon.tooltips

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.rd.actions.TooltipActionId

// Runs the given intention from a tooltip, using the tooltip action's text
private class TooltipAction(private val editor: Editor, private val project: Project, private val intention: IntentionAction, private val tooltipActionId: TooltipActionId) : AnAction() {
    override fun actionPerformed(e: AnActionEvent) {
        // If no PSI file is found for this editor and project, the action does nothing.
        val file = PsiUtilBase.getPsiFileInEditor(editor, project) ?: return
        // The text comes from the tooltip action ID, not from the intention itself.
        ShowIntentionActionsHandler.chooseActionAndInvoke(file, editor, intention, tooltipActionId.myActionText)
    }
}
