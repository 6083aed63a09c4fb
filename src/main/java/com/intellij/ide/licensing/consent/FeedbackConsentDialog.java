package com.intellij.ide.licensing.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog that asks for the early-access feedback consent. */
public class FeedbackConsentDialog extends DialogWrapper {
  final Consent consent;

  public FeedbackConsentDialog(String name, long key, Consent consent) {
    super(true);
    this.consent = consent;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
