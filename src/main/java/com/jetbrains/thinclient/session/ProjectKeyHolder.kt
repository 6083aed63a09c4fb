/*
 * Supplies one shared user-data key for attaching an RdCodeWithMeProject.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.RdCodeWithMeProject

internal object ProjectKeyHolder {
  val projectKey: Key<RdCodeWithMeProject> = Key("")
}
