package com.intellij.ide.auth.F.W;

import javax.swing.JPanel;

/** The licence dialog's main component: the page of its current content, refreshed when the content changes. */
public class R extends JPanel {
}
