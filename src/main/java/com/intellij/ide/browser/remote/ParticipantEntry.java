package com.intellij.ide.browser.remote;

/** A button of the share page: a link, a group that runs a stage, or a toggle. */
public interface ParticipantEntry {
}
