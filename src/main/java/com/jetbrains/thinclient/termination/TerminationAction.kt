package com.jetbrains.thinclient.termination

/**
 * Returned by [TerminationCustomizer]. Basically, encapsulates an action that ought to run
 *
 * Override "message::get" to get a "nice" string to show to the users, explaining the termination
 */
interface TerminationAction {
  val message: kotlin.String
  suspend fun runAfterTermination()
}
