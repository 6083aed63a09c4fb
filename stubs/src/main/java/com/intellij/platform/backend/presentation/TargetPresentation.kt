// Stand-in for the IDE platform's presentation of a target, written from this project's calls.
package com.intellij.platform.backend.presentation

class TargetPresentation(val presentableText: String, val locationText: String? = null)
