package com.intellij.ide.browser.remote;

/** What the share panel shows about the local participant of a session. */
public abstract class ParticipantDetail {
}
