// Stand-in for the IDE platform's highlight-usages handlers, written from this project's calls: a handler
// picks its targets, lets them be selected, and computes the read and write usages to highlight; the
// factories that plugin.xml registers make a handler for an editor's file.
package com.intellij.codeInsight.highlighting

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.util.Consumer

abstract class HighlightUsagesHandlerBase<T : PsiElement>(protected val myEditor: Editor, protected val myFile: PsiFile) {
  protected val myReadUsages: MutableList<TextRange> = mutableListOf()
  protected val myWriteUsages: MutableList<TextRange> = mutableListOf()

  val readUsages: List<TextRange> get() = myReadUsages
  val writeUsages: List<TextRange> get() = myWriteUsages

  abstract fun getTargets(): List<T>
  abstract fun selectTargets(targets: List<T>, selectionConsumer: Consumer<in List<T>>)
  abstract fun computeUsages(targets: MutableList<out T>)

  /** Computes the usages of the selected targets. */
  fun highlightUsages() {
    selectTargets(getTargets()) { selected -> computeUsages(selected.toMutableList()) }
  }
}

interface HighlightUsagesHandlerFactory {
  fun createHighlightUsagesHandler(editor: Editor, file: PsiFile): HighlightUsagesHandlerBase<*>?

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<HighlightUsagesHandlerFactory> = ExtensionPointName("com.intellij.highlightUsagesHandlerFactory")
  }
}

object HighlightUsagesHandler {
  /** The handler of the first registered factory that makes one for [file]. */
  @JvmStatic
  fun createCustomHandler(editor: Editor, file: PsiFile): HighlightUsagesHandlerBase<*>? =
    HighlightUsagesHandlerFactory.EP_NAME.extensionList.firstNotNullOfOrNull { it.createHighlightUsagesHandler(editor, file) }
}
