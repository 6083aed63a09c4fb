// Stand-in for the IDE platform's data-sharing consent, written from this project's calls: an id, a version, and
// whether the user accepted it.
package com.intellij.ide.gdpr

class Consent(val id: String, val isAccepted: Boolean)
