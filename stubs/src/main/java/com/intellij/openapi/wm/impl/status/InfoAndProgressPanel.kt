// Stand-in for the IDE platform's status bar progress panel, written from this project's calls: the client
// property that marks a balloon that is never shown.
package com.intellij.openapi.wm.impl.status

object InfoAndProgressPanel {
  @JvmField
  val FAKE_BALLOON: Any = Any()
}
