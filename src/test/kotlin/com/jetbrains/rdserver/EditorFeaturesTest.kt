package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.find.FindModel
import com.intellij.idea.Main
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.codeWithMe.model.RdFindInProjectSession
import com.jetbrains.rdserver.findInProject.BackendFindInProjectListener
import com.intellij.model.Pointer
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.presentation.TargetPresentation
import com.intellij.usages.Usage
import com.intellij.usages.UsageSearcher
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.syntax.THighlighterIterator
import com.jetbrains.rdserver.daemon.syntax.calculateDiff
import com.jetbrains.rdserver.findUsages.BackendUsageViewManager
import com.jetbrains.rdserver.quickDoc.BackendEditorMouseHoverPopupHost
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class EditorFeaturesTest {
  private class Ranges(private val items: List<Pair<IntRange, String>>) : THighlighterIterator<String> {
    private var index = 0
    override val start get() = items[index].first.first
    override val end get() = items[index].first.last
    override val current get() = "${items[index].first}:${items[index].second}"
    override val textAttributesKeys get() = arrayOf(TextAttributesKey(items[index].second))
    override fun atEnd() = index >= items.size
    override fun advance() { index++ }
  }

  private val lifetime = LifetimeDefinition()

  @AfterTest
  fun end() {
    lifetime.terminate()
  }

  @Test
  fun `the highlighters diff keeps an unchanged highlighter out, even after a wider new one starting before it`() {
    val (removed, added) = calculateDiff(
      Ranges(listOf(5..10 to "KEYWORD", 20..30 to "STRING")),
      Ranges(listOf(0..40 to "COMMENT", 5..10 to "KEYWORD", 20..30 to "NUMBER")))

    assertEquals(listOf("20..30:STRING"), removed)
    assertEquals(listOf("0..40:COMMENT", "20..30:NUMBER"), added)
  }

  @Test
  fun `a find-usages search fills the client's session, completes it, and the view goes with the session`() {
    ApplicationManager.setApplication(Application())
    val session = ClientProjectSession(Project("/tmp/find-usages"), ClientAppSession(ClientId("guest"), ClientKind.GUEST))
    val manager = session.getService(BackendUsageViewManager::class.java)
    val usage = object : Usage { override val presentableText = "foo()" }

    val view = manager.showUsages(lifetime, "Usages of foo", UsageSearcher { it.process(usage) }, emptyArray(), null)
    val deadline = System.currentTimeMillis() + 5000
    while ((!view.usageSession.isSearchComplete.value || manager.currentClientFindUsagesModel.sessions.isEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(10)

    assertEquals(listOf<Usage>(usage), view.usages.toList())
    assertTrue(view.usageSession.canReRun.value)
    val (id, model) = manager.currentClientFindUsagesModel.sessions.entries.single().let { it.key to it.value }
    assertTrue(model === view.usageSession)
    manager.currentClientFindUsagesModel.sessions.remove(id)
    assertTrue(view.isDisposed)
  }

  @Test
  fun `a guest's find in project lists each line of the project's files that holds the word, and nothing for a word found nowhere`() {
    Main.createApplication()
    val dir = kotlin.io.path.createTempDirectory("find-in-project").toFile()
    java.io.File(dir, "a.txt").writeText("one\nfoo here\n")
    java.io.File(dir, "src").mkdir()
    java.io.File(dir, "src/b.kt").writeText("val foo = 1\n")
    val session = ClientProjectSession(ProjectManager.getInstance().loadAndOpenProject(dir.path), ClientAppSession(ClientId("guest"), ClientKind.GUEST))
    val manager = session.getService(BackendUsageViewManager::class.java)
    fun find(word: String): List<String> {
      session.getService(BackendFindInProjectListener::class.java).findRequested(lifetime, session, FindModel(word), RdFindInProjectSession())
      val deadline = System.currentTimeMillis() + 5000
      fun found() = manager.currentClientFindUsagesModel.sessions.values.firstOrNull { it.title == word && it.isSearchComplete.value }
      while (found() == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
      return found()!!.usages.toList()
    }

    assertEquals(listOf("a.txt:2", "src/b.kt:1"), find("foo"))
    assertEquals(emptyList(), find("bar"))
  }

  @Test
  fun `a link in quick documentation opens the target it leads to, resolved from the target it was shown for`() {
    class Target(val name: String, val links: Map<String, Target> = emptyMap()) : DocumentationTarget {
      override fun createPointer() = Pointer { this }
      override fun computePresentation() = TargetPresentation(name, "Main.kt")
      override fun resolveLinkTarget(url: String) = links[url]
    }
    val host = BackendEditorMouseHoverPopupHost()

    runBlocking {
      val shown = host.getQuickDocSessionInfo(Target("foo", mapOf("psi_element://bar" to Target("bar"))))!!
      assertEquals("bar", host.getQuickDocSession(shown.id, "psi_element://bar")?.presentableText)
      assertEquals(null, host.getQuickDocSession(shown.id, "psi_element://baz"))
    }
  }
}
