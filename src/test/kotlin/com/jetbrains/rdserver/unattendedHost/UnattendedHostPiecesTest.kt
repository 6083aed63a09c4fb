package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.UITheme
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.colors.EditorColorsScheme
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class UnattendedHostPiecesTest {
  @Test
  fun `a UI freeze marks the host unresponsive until it ends`() {
    val listener = UiFreezeListener()

    listener.uiFreezeStarted(Path.of("/tmp"))
    assertTrue(UnattendedHostUiDiagnosticsService.backendUnresponsive.value)

    listener.uiFreezeFinished(10, null)
    assertFalse(UnattendedHostUiDiagnosticsService.backendUnresponsive.value)
  }

  @Test
  fun `the remote control's exit closure exits the application once its delay has passed`() = runBlocking {
    val application = Application()
    ApplicationManager.setApplication(application)

    UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure2x1(20).invoke(this)

    assertEquals(0, application.exitCode)
  }

  @Test
  fun `the host's theme names the editor scheme that goes with it, if any`() {
    assertEquals("Darcula", UnattendedHostRemoteControlHandlerSetHostThemeLafClosure(UITheme("Dark"), EditorColorsScheme("Darcula")).getEditorSchemeId())
    assertNull(UnattendedHostRemoteControlHandlerSetHostThemeLafClosure(UITheme("Dark"), null).getEditorSchemeId())
  }

  @Test
  fun `the user-provided distribution folder is created and the IDE home linked into it`(@TempDir dir: Path) = runBlocking {
    val dist = createUserProvidedDist(dir.resolve("dist/user"))
    val link = createIdeHomeLink(dist.resolve("ide"), dir)

    assertTrue(Files.isDirectory(dist))
    assertEquals(dir, Files.readSymbolicLink(link))
  }
}
