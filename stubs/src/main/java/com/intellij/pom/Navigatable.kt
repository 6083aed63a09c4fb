// Stand-in for the IDE platform's navigatable, written from this project's calls.
package com.intellij.pom

interface Navigatable {
  fun navigate(requestFocus: Boolean)
  fun canNavigate(): Boolean
}
