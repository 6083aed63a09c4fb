package com.intellij.ide.browser.remote;

/** The consent page's entry of the flow: its consent options, read and changed through the entry's properties. */
public interface Configurable2 extends ConsentOptions2, EntryHandler {
}
