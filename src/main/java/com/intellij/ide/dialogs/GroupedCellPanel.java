package com.intellij.ide.dialogs;

import java.awt.LayoutManager;
import javax.swing.JPanel;

/** A client list cell under its group header, made by its renderer. */
public class GroupedCellPanel extends JPanel {
  final PluginCellRenderer renderer;

  public GroupedCellPanel(PluginCellRenderer renderer, LayoutManager layout) {
    super(layout);
    this.renderer = renderer;
  }
}
