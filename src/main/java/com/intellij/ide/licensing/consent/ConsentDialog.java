package com.intellij.ide.licensing.consent;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog that asks for a session's consent; its texts are the caller's. */
public class ConsentDialog extends DialogWrapper {
  final EventTarget target;
  final EventSource source;

  public ConsentDialog(EventTarget target, EventSource source, long key, String name) {
    super(true);
    this.target = target;
    this.source = source;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
