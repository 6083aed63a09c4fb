package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.BeBalloonSettings
import javax.swing.JComponent

/** What a balloon shown on a client holds: its content and title. */
class RdBalloonSettings(val content: JComponent) {
  var title: String? = null

  fun toBeModel(): BeBalloonSettings = BeBalloonSettings(title)
}
