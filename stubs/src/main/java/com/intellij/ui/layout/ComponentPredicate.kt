// Stand-in for the IDE platform's UI-DSL component predicate, written from this project's calls: a condition that
// tells its listeners when it may have changed.
package com.intellij.ui.layout

abstract class ComponentPredicate : () -> Boolean {
  abstract fun addListener(listener: (Boolean) -> Unit)
}
