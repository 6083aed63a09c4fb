// Stand-in for the IDE platform's renderer provider, written from this project's calls. The stand-in renders a
// row as one label: the texts the row's content gives, one after another, and its icon.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.UiDslRendererProvider
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListCellRenderer

open class DefaultUiDslRendererProvider : UiDslRendererProvider {
  override fun <T : Any> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> =
    ListCellRenderer { list, value, index, selected, hasFocus ->
      val label = JLabel()
      object : LcrRow<T> {
        override val list: JList<out T> = list
        override val value: T = value
        override val index = index
        override val selected = selected
        override val hasFocus = hasFocus
        override fun icon(icon: Icon) { label.icon = icon }
        override fun text(text: String) { label.text = (label.text ?: "") + text }
      }.renderContent()
      label
    }
}
