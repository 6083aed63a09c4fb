package com.intellij.cwm

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class GuestDialogsTest {
  @Test
  fun `a guest dialog reads its title and message from the bundle`() {
    System.setProperty("java.awt.headless", "true")
    ApplicationManager.setApplication(Application())
    val err = System.err
    val printed = ByteArrayOutputStream()
    var closed = false
    System.setErr(PrintStream(printed, true))
    try {
      GuestNotifications.showKickedByHostDialog { closed = true }
    }
    finally {
      System.setErr(err)
    }
    assertTrue(closed)
    assertEquals("WARN [com.intellij.openapi.ui.Messages] Removed from Session: The host removed you from the session.", printed.toString().trim())
  }

  @Test
  fun `every decline reason has its text`() {
    for (reason in ConnectionDeclineReason.entries) assertFalse(DeclineReasonMessage(reason).toMessage().startsWith("!"), reason.name)
  }
}
