// Stand-in for the IDE platform's chooser-popup builder interface, written from this project's calls: the
// builder's result type.
package com.intellij.openapi.ui.popup

interface IPopupChooserBuilder<T> {
  fun createPopup(): JBPopup
}
