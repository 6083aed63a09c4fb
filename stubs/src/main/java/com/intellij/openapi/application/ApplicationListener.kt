// Stand-in for the IDE platform's application listener, written from this project's calls: told when a
// write action starts and ends.
package com.intellij.openapi.application

interface ApplicationListener {
  fun writeActionStarted(action: Any) {}
  fun writeActionFinished(action: Any) {}
}
