// Stand-in for the IDE platform's intention that runs an inspection over a scope, written from this project's
// calls: a kind of intention only.
package com.intellij.codeInspection.actions

import com.intellij.codeInsight.intention.IntentionAction

abstract class RunInspectionIntention : IntentionAction
