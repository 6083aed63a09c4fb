// Stand-in for the IDE platform's UI helpers, written from this project's calls: the placeholder of a browse field.
package com.intellij.openapi.ui

import com.intellij.util.ui.StatusText

object UiUtils {
  @JvmStatic
  fun getEmptyText(field: TextFieldWithBrowseButton): StatusText = field.emptyText
}
