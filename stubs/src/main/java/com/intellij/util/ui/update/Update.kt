// Stand-in for the IDE platform's queued update, written from this project's calls: a task with an
// identity that a merging queue runs once.
package com.intellij.util.ui.update

abstract class Update(val identity: Any) : Runnable {
  /** Whether this update makes [update] needless, so the queue drops that one. */
  open fun canEat(update: Update): Boolean = false
}
