// Stand-in for the protocol's tool window model, written from this project's calls: a tool window shown on a
// client, where it stands, its title and the state the client shows it in.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property

enum class BeToolWindowState { Hidden, Visible, Active }

enum class BeToolWindowPosition { Left, Right, Bottom, Top }

class BeToolWindowTitle(text: String) {
  val text = Property(text)
}

class BeToolWindow(
  val position: BeToolWindowPosition,
  val title: BeToolWindowTitle,
  val canCloseContents: Boolean = false,
  val sideTool: Boolean = false,
) {
  val state = OptProperty<BeToolWindowState>()
}
