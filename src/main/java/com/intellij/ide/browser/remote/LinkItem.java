package com.intellij.ide.browser.remote;

import javax.swing.Icon;

/** A link a session's presenter shows: its text, icon and target. */
public class LinkItem {
  final String text;
  final Icon icon;
  final String target;

  public LinkItem(String text, long key, Icon icon, String target) {
    this.text = text;
    this.icon = icon;
    this.target = target;
  }
}
