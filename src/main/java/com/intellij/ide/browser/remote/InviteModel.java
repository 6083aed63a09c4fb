package com.intellij.ide.browser.remote;

/** An entry that holds an invitation (a trial or a licence offer). */
public interface InviteModel extends EntryHandler {
}
