/*
 * Requests a normal, non-forced exit without restart, with the exit already marked as confirmed.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager

suspend fun exitApplication() {
  ApplicationManager.getApplication().exit(/* force = */ false, /* exitConfirmed = */ true, /* restart = */ false)
}
