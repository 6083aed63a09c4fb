package com.intellij.cwm.session.action

import java.util.concurrent.atomic.AtomicInteger

/** Counts how often the session launch action has been run. */
object ActionTracker {
  private val launches = AtomicInteger()

  val launchCount: Int get() = launches.get()

  fun actionLaunchCounter(): Int = launches.incrementAndGet()
}
