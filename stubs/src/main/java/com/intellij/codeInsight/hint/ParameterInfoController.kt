// Stand-in for the IDE platform's parameter info popup, written from this project's calls: showing parameter
// info asks the handlers that plugin.xml registers for the element at the caret; the shown hint follows the
// caret, updating its current parameter and its presentation, until a handler removes it.
package com.intellij.codeInsight.hint

import com.intellij.lang.parameterInfo.CreateParameterInfoContext
import com.intellij.lang.parameterInfo.ParameterInfoHandler
import com.intellij.lang.parameterInfo.ParameterInfoUIContext
import com.intellij.lang.parameterInfo.UpdateParameterInfoContext
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.event.CaretListener
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import java.awt.Color
import java.util.concurrent.ConcurrentHashMap

object ShowParameterInfoHandler {
  private val EP_NAME = ExtensionPointName<ParameterInfoHandler<Any, Any>>("com.intellij.codeInsight.parameterInfo")

  @JvmStatic
  fun invoke(project: Project, editor: Editor, file: PsiFile) {
    val context = object : CreateParameterInfoContext {
      override val project = project
      override val editor = editor
      override val file = file
      override val offset = editor.caretModel.offset
      override var itemsToShow: Array<out Any>? = null
      override fun showHint(element: PsiElement, offset: Int, handler: ParameterInfoHandler<*, *>) {
        @Suppress("UNCHECKED_CAST")
        ParameterInfoController(editor, file, element, handler as ParameterInfoHandler<Any, Any>, itemsToShow ?: emptyArray())
      }
    }
    for (handler in EP_NAME.extensionList) {
      val element = handler.findElementForParameterInfo(context) ?: continue
      handler.showParameterInfo(element, context)
      return
    }
  }
}

class ParameterInfoController internal constructor(
  private val editor: Editor,
  private val file: PsiFile,
  private var owner: Any,
  private val handler: ParameterInfoHandler<Any, Any>,
  private val objects: Array<out Any>,
) {
  private val caretListener = CaretListener { updateComponent() }

  var currentParameterIndex: Int = -1
    private set

  /** The presentation of each shown item: its text, the highlighted range, or null when disabled. */
  var presentations: List<Presentation?> = emptyList()
    private set

  data class Presentation(val text: String, val highlightStart: Int, val highlightEnd: Int)

  init {
    controllers.put(editor, this)?.remove()
    editor.caretModel.addCaretListener(caretListener)
    updateComponent()
  }

  fun updateComponent() {
    val context = object : UpdateParameterInfoContext {
      var removed = false
      override val file = this@ParameterInfoController.file
      override val offset = editor.caretModel.offset
      override val objectsToView = objects
      override val parameterOwner: PsiElement? = owner as? PsiElement
      override fun removeHint() { removed = true }
      override fun setCurrentParameter(index: Int) { currentParameterIndex = index }
    }
    val element = handler.findElementForUpdatingParameterInfo(context)
    if (element == null) return remove()
    handler.updateParameterInfo(element, context)
    if (context.removed) return remove()
    owner = element
    presentations = objects.map { item -> uiContext().also { handler.updateUI(item, it) }.presentation }
  }

  private fun uiContext() = UiContext(currentParameterIndex)

  private class UiContext(override val currentParameterIndex: Int) : ParameterInfoUIContext {
    private var shown: Presentation? = null
    val presentation: Presentation? get() = shown?.takeIf { isUIComponentEnabled }
    override var isUIComponentEnabled = true
    override val defaultParameterColor: Color = Color.WHITE
    override fun setupUIComponentPresentation(
      text: String, highlightStartOffset: Int, highlightEndOffset: Int,
      isDisabled: Boolean, strikeout: Boolean, isDisabledBeforeHighlight: Boolean, background: Color,
    ): String {
      shown = Presentation(text, highlightStartOffset, highlightEndOffset)
      return text
    }
  }

  private fun remove() {
    editor.caretModel.removeCaretListener(caretListener)
    controllers.remove(editor, this)
  }

  companion object {
    private val controllers = ConcurrentHashMap<Editor, ParameterInfoController>()

    @JvmStatic
    fun existsForEditor(editor: Editor): Boolean = controllers.containsKey(editor)

    @JvmStatic
    fun findControllerAtOffset(editor: Editor, offset: Int): ParameterInfoController? = controllers[editor]
  }
}
