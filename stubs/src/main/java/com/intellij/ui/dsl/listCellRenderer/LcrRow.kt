// Stand-in for the IDE platform's list-cell-renderer DSL, written from this project's calls: a row being rendered
// (its list, value, index and state) that the row's content fills with texts and an icon; the service that makes
// renderers from such content.
package com.intellij.ui.dsl.listCellRenderer

import javax.swing.Icon
import javax.swing.JList
import javax.swing.ListCellRenderer

interface LcrRow<T> {
  val list: JList<out T>
  val value: T
  val index: Int
  val selected: Boolean
  val hasFocus: Boolean

  fun icon(icon: Icon)

  fun text(text: String)
}

interface UiDslRendererProvider {
  fun <T : Any> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T>
}
