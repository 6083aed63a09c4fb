package com.intellij.ide.browser.remote;

/** The local participant has no licence of its own for the session and joins it as a guest. */
public class GuestInfo extends ParticipantDetail {
}
