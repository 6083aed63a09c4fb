package com.intellij.ide.auth.F.W;

/** A page of the licence dialog told when its presenter's entries changed. */
interface k {
  void W_3(long key);
}
