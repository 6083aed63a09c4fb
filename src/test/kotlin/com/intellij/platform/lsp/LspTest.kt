package com.intellij.platform.lsp

import com.intellij.codeInsight.editorActions.TypedHandler
import com.intellij.codeInsight.highlighting.HighlightUsagesHandler
import com.intellij.codeInsight.hint.ParameterInfoController
import com.intellij.codeInsight.hint.ShowParameterInfoHandler
import com.intellij.ide.hierarchy.CallHierarchyBrowserBase
import com.intellij.ide.hierarchy.HierarchyNodeDescriptor
import com.intellij.ide.hierarchy.HierarchyProvider
import com.intellij.idea.Main
import com.intellij.lang.parameterInfo.ParameterInfoUIContext
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.impl.parameterInfo.LspParameterInfoContext
import com.intellij.platform.lsp.impl.parameterInfo.LspParameterInfoHandler
import org.eclipse.lsp4j.ParameterInformation
import org.eclipse.lsp4j.SignatureHelp
import org.eclipse.lsp4j.SignatureInformation
import java.awt.Color
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.pom.Navigatable
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.OpenFileDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.writeText
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** The LSP helpers as plugin.xml joins them, against the plain-text language server of the tests' IDE. */
class LspTest {
  private val app = Main.createApplication()
  private lateinit var project: Project

  private val text = """
    say(word) = word
    greet(name, greeting) = say(greeting) + say(name)
    main() = greet(hello, world)
    total = 1
    total = total + 1
  """.trimIndent()

  private fun open(folder: Path, name: String = "calls.txt", content: String = text): Pair<Editor, PsiFile> {
    project = ProjectManager.getInstance().loadAndOpenProject(folder.toString())
    val file = LocalFileSystem.getInstance().findFileByPath(folder.resolve(name).also { it.writeText(content) }.toString())!!
    val editor = FileEditorManager.getInstance(project).openTextEditor(OpenFileDescriptor(project, file, 0, 0), true)!!
    return editor to PsiManager.getInstance(project).findFile(file)!!
  }

  @AfterTest
  fun closeProject() {
    if (::project.isInitialized) project.lifetimeDefinition.terminate()
  }

  @Test
  fun `usages of the word at the caret are highlighted, assignments as writes`(@TempDir folder: Path) {
    val (editor, file) = open(folder)
    editor.caretModel.moveToOffset(text.lastIndexOf("total ="))

    val handler = HighlightUsagesHandler.createCustomHandler(editor, file)!!
    handler.highlightUsages()

    val line4 = text.indexOf("total = 1")
    val line5 = text.lastIndexOf("total =")
    assertEquals(listOf(TextRange(line4, line4 + 5), TextRange(line5, line5 + 5)), handler.writeUsages)
    assertEquals(listOf(TextRange(line5 + 8, line5 + 13)), handler.readUsages)

    // An edit reaches the server before the next request, so the highlights follow the new text.
    editor.document.insertString(0, "total == 0\n")
    editor.caretModel.moveToOffset(0)
    val afterEdit = HighlightUsagesHandler.createCustomHandler(editor, file)!!.apply { highlightUsages() }
    assertEquals(listOf(TextRange(0, 5)), afterEdit.readUsages.take(1))
    assertEquals(2, afterEdit.writeUsages.size)
  }

  @Test
  fun `a file no server has open gets no highlight handler`(@TempDir folder: Path) {
    val (editor, file) = open(folder, "notes.md", "total = total")
    assertNull(HighlightUsagesHandler.createCustomHandler(editor, file))
  }

  @Test
  fun `parameter info is shown for a call and follows the caret until it leaves the call`(@TempDir folder: Path) {
    val (editor, file) = open(folder)
    editor.caretModel.moveToOffset(text.indexOf("world"))

    ShowParameterInfoHandler.invoke(project, editor, file)
    val controller = ParameterInfoController.findControllerAtOffset(editor, editor.caretModel.offset)!!
    assertEquals(listOf(ParameterInfoController.Presentation("greet(name, greeting)", 12, 20)), controller.presentations)

    editor.caretModel.moveToOffset(text.indexOf("hello"))
    assertEquals(0, controller.currentParameterIndex)
    assertEquals(listOf(ParameterInfoController.Presentation("greet(name, greeting)", 6, 10)), controller.presentations)

    editor.caretModel.moveToOffset(text.indexOf("total"))
    assertFalse(ParameterInfoController.existsForEditor(editor))
  }

  @Test
  fun `typing a trigger character schedules parameter info, another character does not`(@TempDir folder: Path) {
    val content = "greet(name, greeting) = name\nrun() = greet(hello"
    val (editor, file) = open(folder, content = content)
    editor.caretModel.moveToOffset(content.length)

    TypedHandler.type(project, editor, file, 'x')
    app.invokeAndWait {}
    assertFalse(ParameterInfoController.existsForEditor(editor))

    TypedHandler.type(project, editor, file, ',')
    app.invokeAndWait {}
    val controller = ParameterInfoController.findControllerAtOffset(editor, editor.caretModel.offset)!!
    assertEquals(1, controller.currentParameterIndex)
    assertEquals(listOf(ParameterInfoController.Presentation("greet(name, greeting)", 12, 20)), controller.presentations)
  }

  @Test
  fun `the call hierarchy of the word at the caret is built from the server's items and navigates to them`(@TempDir folder: Path) {
    val (editor, _) = open(folder)
    val dataContext = DataContext { id -> mapOf("project" to project, "editor" to editor)[id] }
    val provider = ExtensionPointName<HierarchyProvider>("com.intellij.callHierarchyProvider").extensionList.single()

    val target = provider.getTarget(dataContext)!!
    val browser = provider.createHierarchyBrowser(target) as CallHierarchyBrowserBase
    val tree = browser.getTreeStructure(CallHierarchyBrowserBase.getCallerType())!!
    fun children(node: Any) = tree.getChildElements(node).map { it as HierarchyNodeDescriptor }

    val say = children(tree.rootElement).single()
    assertEquals("say : (word)", say.highlightedText.text)
    val greet = children(say).single()
    assertEquals("greet : (name, greeting)", greet.highlightedText.text)
    val main = children(greet).single() as Navigatable
    assertEquals(emptyList(), children(main))

    main.navigate(true)
    assertEquals(text.indexOf("main"), editor.caretModel.offset)
  }

  @Test
  fun `a parameter label missing from the signature leaves the later parameters their own ranges`(@TempDir folder: Path) {
    val (_, file) = open(folder)
    val server = LspServerManagerImpl.getInstanceImpl(project).getServersWithThisFileOpen(file.virtualFile).single()
    val signature = SignatureInformation("f(a, b)", null as String?, listOf(ParameterInformation("x"), ParameterInformation("b")))
    val context = object : ParameterInfoUIContext {
      var shown = -1 to -1
      override var isUIComponentEnabled = true
      override val currentParameterIndex = 1
      override val defaultParameterColor: Color = Color.WHITE
      override fun setupUIComponentPresentation(text: String, highlightStartOffset: Int, highlightEndOffset: Int, isDisabled: Boolean,
                                                strikeout: Boolean, isDisabledBeforeHighlight: Boolean, background: Color): String {
        shown = highlightStartOffset to highlightEndOffset
        return text
      }
    }
    LspParameterInfoHandler().updateUI(LspParameterInfoContext(SignatureHelp(listOf(signature), 0, 1), server), context)
    assertEquals(5 to 6, context.shown)
  }
}
