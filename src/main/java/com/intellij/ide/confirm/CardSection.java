package com.intellij.ide.confirm;

import javax.swing.JPanel;

/** A section of a consent card, enabled while its option is chosen. */
class CardSection extends JPanel {
}
