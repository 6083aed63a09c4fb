/*
 * Builds a Swing list model from the text drawn during one forced host repaint: a renderer
 * listener keeps the trimmed text of each text draw command applied to the panel's buffer. The
 * listener is bound to a lifetime that is terminated in the repaint's completion callback.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener

import javax.swing.AbstractListModel

class LuxInspectorDialogCreateTextListClosure1x1x1x1(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  private val allText: MutableList<String> = mutableListOf()
  override fun getSize(): Int = allText.size

  override fun getElementAt(index: Int): String = allText[index]

  init {
    // Collects the text of every draw command until the forced repaint has finished
    val lifetimeDefinition = LifetimeDefinition()
    holder.panel.addRendererListener(lifetimeDefinition, object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val command = (operation.command as? LxDrawTextCommand) ?: return
        val text = command.text.trim()
        // Whitespace-only text trims to empty and is dropped, so the list never holds blank rows.
        if (text.isEmpty()) {
          return
        }
        allText.add(text)
        // Each addition fires an event for just the new index: after the third string, the
        // interval is 2 to 2.
        this@LuxInspectorDialogCreateTextListClosure1x1x1x1.fireIntervalAdded(this, allText.size - 1, allText.size - 1)
      }
    })
    holder.panel.forceHostToRepaint {
      lifetimeDefinition.terminate()
    }
  }
}
