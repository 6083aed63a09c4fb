package com.intellij.ide.browser.remote;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A list item that starts a stage of the trial flow: its stage and type names, and what it runs. */
public class CallbackHandler implements ListItem {
  final Supplier<CompletionStage<Void>> action;
  final String stage;
  final String type;

  public CallbackHandler(Supplier<CompletionStage<Void>> action, String stage, String type) {
    this.action = action;
    this.stage = stage;
    this.type = type;
  }
}
