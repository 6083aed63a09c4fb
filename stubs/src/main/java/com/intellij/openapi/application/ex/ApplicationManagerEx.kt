// Stand-in for the IDE platform's extended application manager, written from this project's calls: an
// integration-test run is marked by the `idea.is.integration.test` system property.
package com.intellij.openapi.application.ex

object ApplicationManagerEx {
  @JvmStatic
  fun isInIntegrationTest(): Boolean = java.lang.Boolean.getBoolean("idea.is.integration.test")
}
