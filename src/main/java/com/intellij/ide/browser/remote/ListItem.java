package com.intellij.ide.browser.remote;

/** An item of a trial's list of actions. */
public interface ListItem {
}
