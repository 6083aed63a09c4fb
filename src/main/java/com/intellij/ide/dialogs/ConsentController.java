package com.intellij.ide.dialogs;

import com.intellij.ide.browser.remote.ChoiceOption;

import javax.swing.JPanel;

/** The control a consent page shows for its consent choice. */
public class ConsentController extends JPanel {
  private final ChoiceOption option;

  public ConsentController(ChoiceOption option, long key) {
    this.option = option;
  }
}
