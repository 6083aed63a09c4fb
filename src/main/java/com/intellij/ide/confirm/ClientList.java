package com.intellij.ide.confirm;

import com.intellij.ide.dialogs.ClientContext;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/** The list of licensed products of the licence dialog, over its licensing context. */
class ClientList extends JList {
  final ClientContext context;
  private boolean expandableItemsEnabled;

  ClientList(long key, DefaultListModel model, ClientContext context) {
    super(model);
    this.context = context;
  }

  /** Whether an item too wide for the list is shown whole when hovered. */
  void setExpandableItemsEnabled(boolean enabled) {
    expandableItemsEnabled = enabled;
  }
}
