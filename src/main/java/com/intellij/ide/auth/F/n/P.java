package com.intellij.ide.auth.F.n;

/** The licence dialog's presenter as the dialog calls it: reset, apply, open the help page, open the client's account page. */
public interface P {
  void c(long key);

  void X(long key);

  void q(long key);

  void I(long key);

  void l(long key);
}
