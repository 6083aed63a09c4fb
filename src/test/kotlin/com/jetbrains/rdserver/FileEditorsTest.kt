package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.SimpleFileEditor
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost.Companion.getSynchronizer
import com.jetbrains.rdserver.fileEditors.BackendFileEditorModelCreator
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManager
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManagerListener
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertSame

class TextModelCreator : BackendFileEditorModelCreator {
  override fun accept(session: ClientProjectSession, file: VirtualFile, provider: FileEditorProvider) = provider.editorTypeId == "text-editor"
  override fun createModel(session: ClientProjectSession, lifetime: Lifetime, editorWithProvider: FileEditorWithProvider) =
    FileEditorModel(editorWithProvider.provider.editorTypeId)
}

class FileEditorsTest {
  private val dir = kotlin.io.path.createTempDirectory("file-editors").toFile()
  private val project = Project(dir.path)
  private val text = object : FileEditorProvider { override val editorTypeId = "text-editor" }

  private fun file(name: String) = java.io.File(dir, name).apply { writeText("") }.let { LocalFileSystem.getInstance().findFileByPath(it.path)!! }

  @AfterTest
  fun end() {
    dir.deleteRecursively()
  }

  @Test
  fun `a guest opening a file gets one editor per provider, and a file no provider edits is closed again`(): Unit = runBlocking {
    Main.createApplication()
    val manager = ClientProjectSession(project, ClientAppSession(ClientId("guest"), ClientKind.GUEST)).getService(GuestFileEditorManager::class.java)
    val opened = mutableListOf<VirtualFile>()
    val closed = mutableListOf<VirtualFile>()
    project.messageBus.subscribe(GuestFileEditorManagerListener.TOPIC, object : GuestFileEditorManagerListener {
      override fun fileOpened(file: VirtualFile, isRequestedFromFrontend: Boolean) { opened += file }
      override fun fileClosed(file: VirtualFile) { closed += file }
    })
    val a = file("a.txt")
    val b = file("b.bin")

    assertEquals(listOf<VirtualFile?>(a), manager.openFileAsync(a, FileEditorOpenOptions(), listOf(text), true).allEditors.map { it.file })
    manager.openFileAsync(b, FileEditorOpenOptions(), emptyList(), true)

    assertEquals(listOf(a, b), opened)
    assertEquals(listOf(b), closed)
    assertEquals(listOf(a), manager.openFiles)
  }

  @Test
  fun `the host makes the client's model of each editor of a file by the creator that accepts it, keeps a synchronizer on the editor, and ends its lifetime when the session closes`(): Unit = runBlocking {
    val app = Application()
    ApplicationManager.setApplication(app)
    // The creators' extension point name is blanked in its source: the creator is registered under the blank name.
    app.registeredExtensions[""] = mutableListOf(TextModelCreator::class.java.name)
    val host = BackendFileEditorHost(ClientProjectSession(project, ClientAppSession(ClientId("guest"), ClientKind.GUEST)))
    val editor = SimpleFileEditor(file("a.txt"))

    val model = host.createEditorCompositeModel(RdFileEditorCompositeId("a.txt"), listOf(FileEditorWithProvider(editor, text)))

    assertEquals(listOf("text-editor"), model.editors.map { it.model.editorTypeId })
    assertSame(model.editors.single().model, editor.getSynchronizer()?.model)

    host.dispose()
    assertFalse(editor.getSynchronizer()!!.lifetime.isAlive)
  }
}
