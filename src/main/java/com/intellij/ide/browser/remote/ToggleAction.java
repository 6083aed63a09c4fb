package com.intellij.ide.browser.remote;

/** A share-page entry whose button switches a setting of the session. */
public interface ToggleAction extends ParticipantEntry {
}
