package com.intellij.ide.browser.remote;

/** The local participant's licence covers the session without a trial countdown. */
public class ConnectionInfo extends ParticipantDetail {
}
