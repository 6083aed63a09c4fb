package com.intellij.ide.auth.F.W;

import com.intellij.ide.auth.F.Wd;

/** Builds the text component of a licence dialog page from the client, a font and the page's texts. */
class f {
  private final Wd texts;

  f(long key, Wd texts) {
    this.texts = texts;
  }
}
