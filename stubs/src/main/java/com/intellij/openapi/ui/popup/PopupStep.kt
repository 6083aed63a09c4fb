// Stand-in for the IDE platform's popup step, written from this project's calls.
package com.intellij.openapi.ui.popup

interface PopupStep<T> {
  fun onChosen(selectedValue: T?, finalChoice: Boolean): PopupStep<*>?

  companion object {
    @JvmField
    val FINAL_CHOICE: PopupStep<*>? = null
  }
}
