package com.intellij.ide.browser.remote;

/** An entry that holds a list item's model. */
public interface ItemModel2 {
}
