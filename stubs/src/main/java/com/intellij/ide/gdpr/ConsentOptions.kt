// Stand-in for the IDE platform's consent options, written from this project's calls: no consent has been
// given here, so the early-access feedback consent is listed as not accepted and confirmation is needed.
package com.intellij.ide.gdpr

import java.util.function.Predicate

class ConsentOptions private constructor() {
  private val consents = listOf(Consent(EAP_FEEDBACK_ID, false))

  /** The consents the condition selects, and whether the user still has to confirm them. */
  fun getConsents(condition: Predicate<Consent>): Pair<List<Consent>, Boolean> =
    Pair(consents.filter { condition.test(it) }, true)

  companion object {
    private const val EAP_FEEDBACK_ID = "eap"
    private val instance = ConsentOptions()

    @JvmStatic
    fun getInstance(): ConsentOptions = instance

    @JvmStatic
    fun condEAPFeedbackConsent(): Predicate<Consent> = Predicate { it.id == EAP_FEEDBACK_ID }
  }
}
