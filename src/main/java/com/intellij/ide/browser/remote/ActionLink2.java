package com.intellij.ide.browser.remote;

/** A share-page entry that runs an action when its button is pressed. */
public interface ActionLink2 extends ParticipantEntry {
}
