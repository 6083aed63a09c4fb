// Stand-in for the IDE platform's component that shows a text while empty, written from this project's calls.
package com.intellij.util.ui

interface ComponentWithEmptyText {
  val emptyText: StatusText
}
