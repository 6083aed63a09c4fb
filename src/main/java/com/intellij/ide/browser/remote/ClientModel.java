package com.intellij.ide.browser.remote;

/** An entry that holds a client's model. */
public interface ClientModel {
}
