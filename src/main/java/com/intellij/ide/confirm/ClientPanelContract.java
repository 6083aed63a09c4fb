package com.intellij.ide.confirm;

/** A client list page, told when its model changed. */
public interface ClientPanelContract {
  void onUpdate(long key);
}
