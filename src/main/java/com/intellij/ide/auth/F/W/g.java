package com.intellij.ide.auth.F.W;

import javax.swing.JPanel;

/**
 * The view of one entry of the licence dialog's entries page. It also holds the pages' control text, present
 * (non-null), which takes the code's own path.
 */
public class g extends JPanel {
  private static final String TEXT = "";

  public static String W() {
    return TEXT;
  }
}
