// Stand-in for the IDE platform's parameter info handler and its contexts, written from this project's calls.
package com.intellij.lang.parameterInfo

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import java.awt.Color

interface ParameterInfoHandler<ParameterOwner : Any, ParameterType : Any> {
  fun findElementForParameterInfo(context: CreateParameterInfoContext): ParameterOwner?
  fun showParameterInfo(element: ParameterOwner, context: CreateParameterInfoContext)
  fun findElementForUpdatingParameterInfo(context: UpdateParameterInfoContext): ParameterOwner?
  fun updateParameterInfo(parameterOwner: ParameterOwner, context: UpdateParameterInfoContext)
  fun updateUI(p: ParameterType?, context: ParameterInfoUIContext)
}

interface CreateParameterInfoContext {
  val project: Project
  val editor: Editor
  val file: PsiFile
  val offset: Int
  var itemsToShow: Array<out Any>?
  fun showHint(element: PsiElement, offset: Int, handler: ParameterInfoHandler<*, *>)
}

interface UpdateParameterInfoContext {
  val file: PsiFile
  val offset: Int
  val objectsToView: Array<out Any?>
  val parameterOwner: PsiElement?
  fun removeHint()
  fun setCurrentParameter(index: Int)
}

interface ParameterInfoUIContext {
  var isUIComponentEnabled: Boolean
  val currentParameterIndex: Int
  val defaultParameterColor: Color
  fun setupUIComponentPresentation(
    text: String,
    highlightStartOffset: Int,
    highlightEndOffset: Int,
    isDisabled: Boolean,
    strikeout: Boolean,
    isDisabledBeforeHighlight: Boolean,
    background: Color,
  ): String
}
