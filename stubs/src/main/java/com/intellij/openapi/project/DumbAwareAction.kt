// Stand-in for the IDE platform's action that may run while indexes are built, written from this project's calls.
package com.intellij.openapi.project

import com.intellij.openapi.actionSystem.AnAction

abstract class DumbAwareAction : AnAction(), DumbAware
