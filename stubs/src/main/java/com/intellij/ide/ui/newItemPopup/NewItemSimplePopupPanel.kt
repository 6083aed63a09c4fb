// Stand-in for the IDE platform's "new item" popup panel, written from this project's calls: a panel with the
// action that applies the entered item.
package com.intellij.ide.ui.newItemPopup

import com.intellij.util.Consumer
import java.awt.event.InputEvent
import javax.swing.JPanel

open class NewItemSimplePopupPanel : JPanel() {
  var applyAction: Consumer<in InputEvent?> = Consumer {}
}
