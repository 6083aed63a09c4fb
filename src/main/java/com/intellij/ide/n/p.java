package com.intellij.ide.n;

import com.intellij.ide.auth.ActionNode;

/** A licence source of the licence dialog's registry. */
public abstract class p<T> extends ActionNode<T> {
}
