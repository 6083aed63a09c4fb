package com.intellij.ide.browser.remote;

import java.util.concurrent.CompletionStage;

/** A share-page entry whose button starts a stage of the flow and waits for it. */
public interface ActionGroup extends ParticipantEntry {
  CompletionStage createStage();
}
