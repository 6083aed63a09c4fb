package com.intellij.ide.n;

import com.intellij.ide.auth.ClientId2;

/** A client (a licensed product) of the licence dialog, as the licensing dialogs list it. */
public interface b extends ClientId2 {
}
