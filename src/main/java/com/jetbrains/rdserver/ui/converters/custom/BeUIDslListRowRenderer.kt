package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import java.awt.Component
import java.awt.FlowLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.ListCellRenderer

/**
 * Renders a UI-DSL list row for a remote client: each icon and text the row's content gives becomes a label of
 * its own in the row's panel, so that each converts into a control of its own for the client.
 */
internal class BeUIDslListRowRenderer<T : Any>(private val renderContent: LcrRow<T>.() -> Unit) : ListCellRenderer<T> {
  override fun getListCellRendererComponent(list: JList<out T>, value: T, index: Int, isSelected: Boolean, cellHasFocus: Boolean): Component {
    val panel = JPanel(FlowLayout(FlowLayout.LEADING, 0, 0))
    object : LcrRow<T> {
      override val list: JList<out T> = list
      override val value: T = value
      override val index = index
      override val selected = isSelected
      override val hasFocus = cellHasFocus
      override fun icon(icon: Icon) { panel.add(JLabel(icon)) }
      override fun text(text: String) { panel.add(JLabel(text)) }
    }.renderContent()
    return panel
  }
}
