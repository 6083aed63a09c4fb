package com.intellij.ide.auth.F.n;

import com.intellij.ide.auth.F.t;

/** A presenter of the licence dialog, hosted where its actions run. */
abstract class Wf {
  protected final t host;

  Wf(long key, t host) {
    this.host = host;
  }
}
