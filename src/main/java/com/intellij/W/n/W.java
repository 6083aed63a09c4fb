package com.intellij.W.n;

/** An agreement or licence status of a product, as the licensing registry and the dialog's pages read it. */
public class W {
}
