// Stand-in for the IDE platform's trial-survey experiment option, written from this project's calls: the stand-in IDE
// takes part in no experiment, so the survey is off.
package com.intellij.platform.experiment.ab.temporary

object ShowTrialSurveyOption {
  @JvmStatic
  fun isTrialSurveyEnabled(): Boolean = false
}
