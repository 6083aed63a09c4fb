// Stand-in for the UI DSL's result of a validation rule, written from this project's calls: a message, a
// second text, and the state.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(val message: String?, val details: String?, val states: ValidationStates)
