// Stand-in for the IDE platform's list popup step, written from this project's calls: a titled list of
// values; choosing one ends the popup.
package com.intellij.openapi.ui.popup.util

import com.intellij.openapi.ui.popup.PopupStep

open class BaseListPopupStep<T>(val title: String?, val values: List<T>) : PopupStep<T> {
  override fun onChosen(selectedValue: T?, finalChoice: Boolean): PopupStep<*>? = PopupStep.FINAL_CHOICE
}
