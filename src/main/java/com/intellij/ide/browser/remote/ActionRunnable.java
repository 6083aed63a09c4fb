package com.intellij.ide.browser.remote;

/** An action offered beside a message of the licence flow. */
public interface ActionRunnable extends Runnable {
}
