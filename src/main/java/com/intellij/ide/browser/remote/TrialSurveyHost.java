package com.intellij.ide.browser.remote;

import java.util.concurrent.CompletionStage;

/** What a trial's handlers can ask for: the survey, a session, a trial survey request, and the account page. */
public interface TrialSurveyHost {
  CompletionStage<Void> showSurvey();

  CompletionStage<Void> startSession();

  CompletionStage<Void> requestTrialSurvey();

  void openUrl(long key);
}
