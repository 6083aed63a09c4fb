// Stand-in for the IDE platform's copy, cut, paste and delete providers and the IDE view of a selection,
// written from this project's calls.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import javax.swing.JComponent

interface CopyProvider {
  fun performCopy(dataContext: DataContext)
  fun isCopyEnabled(dataContext: DataContext): Boolean
}

interface CutProvider {
  fun performCut(dataContext: DataContext)
  fun isCutEnabled(dataContext: DataContext): Boolean
}

interface PasteProvider {
  fun performPaste(dataContext: DataContext)
  fun isPasteEnabled(dataContext: DataContext): Boolean
}

interface DeleteProvider {
  fun deleteElement(dataContext: DataContext)
  fun canDeleteElement(dataContext: DataContext): Boolean
}

interface IdeView {
  val directories: Array<PsiDirectory>
}

/** Copy, cut and paste of the selected PSI elements through the stand-in IDE's clipboard. */
abstract class CopyPasteDelegator(val project: Project, val keyReceiver: JComponent) {
  protected abstract fun getSelectedElements(): Array<PsiElement>

  val copyProvider: CopyProvider = object : CopyProvider {
    override fun performCopy(dataContext: DataContext) { clipboard = getSelectedElements().toList() }
    override fun isCopyEnabled(dataContext: DataContext) = getSelectedElements().isNotEmpty()
  }

  val cutProvider: CutProvider = object : CutProvider {
    override fun performCut(dataContext: DataContext) { clipboard = getSelectedElements().toList() }
    override fun isCutEnabled(dataContext: DataContext) = getSelectedElements().isNotEmpty()
  }

  val pasteProvider: PasteProvider = object : PasteProvider {
    override fun performPaste(dataContext: DataContext) {}
    override fun isPasteEnabled(dataContext: DataContext) = clipboard.isNotEmpty()
  }

  companion object {
    @Volatile
    var clipboard: List<PsiElement> = emptyList()
  }
}

/** Where a file is selected: the context a "select in" target selects it in. */
interface SelectInContext {
  val project: Project
}

class FileSelectInContext(override val project: Project, val virtualFile: com.intellij.openapi.vfs.VirtualFile) : SelectInContext

interface SelectInTarget {
  fun canSelect(context: SelectInContext): Boolean
  fun selectIn(context: SelectInContext, requestFocus: Boolean)
}
