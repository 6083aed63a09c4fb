// A small language server for plain-text documents (outside code: a language server is another program),
// speaking LSP through lsp4j. It answers from the document's text only:
// - document highlights: every whole-word occurrence of the word at the position; one followed by `=`
//   (not `==`) is a write, the others are reads;
// - signature help inside `name(...`: the signature is the first `name(...)` of the document, its
//   parameters split at commas, the active one counted from the commas before the position;
// - call hierarchy over lines `name(params) = body`: a line defines `name`, and calls the names written
//   `other(` in its body.
// PlainTextLspServerSupportProvider starts it, in this process, for `.txt` files.
package servers

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerDescriptor
import com.intellij.platform.lsp.api.LspServerSupportProvider
import org.eclipse.lsp4j.*
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.launch.LSPLauncher
import org.eclipse.lsp4j.services.LanguageClient
import org.eclipse.lsp4j.services.LanguageClientAware
import org.eclipse.lsp4j.services.LanguageServer
import org.eclipse.lsp4j.services.TextDocumentService
import org.eclipse.lsp4j.services.WorkspaceService
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class PlainTextLanguageServer : LanguageServer, LanguageClientAware, TextDocumentService, WorkspaceService {
  private val texts = ConcurrentHashMap<String, String>()
  private val exited = CountDownLatch(1)

  override fun initialize(params: InitializeParams): CompletableFuture<InitializeResult> =
    CompletableFuture.completedFuture(InitializeResult(ServerCapabilities().apply {
      setTextDocumentSync(TextDocumentSyncKind.Full)
      setDocumentHighlightProvider(true)
      signatureHelpProvider = SignatureHelpOptions(listOf("(", ","))
      setCallHierarchyProvider(true)
    }))

  override fun shutdown(): CompletableFuture<Any> = CompletableFuture.completedFuture(null)
  override fun exit() = exited.countDown()
  override fun getTextDocumentService(): TextDocumentService = this
  override fun getWorkspaceService(): WorkspaceService = this
  override fun connect(client: LanguageClient) {}

  override fun didOpen(params: DidOpenTextDocumentParams) {
    texts[params.textDocument.uri] = params.textDocument.text
  }

  override fun didChange(params: DidChangeTextDocumentParams) {
    params.contentChanges.lastOrNull()?.let { texts[params.textDocument.uri] = it.text }
  }

  override fun didClose(params: DidCloseTextDocumentParams) {
    texts.remove(params.textDocument.uri)
  }

  override fun didSave(params: DidSaveTextDocumentParams) {}
  override fun didChangeConfiguration(params: DidChangeConfigurationParams) {}
  override fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams) {}

  override fun documentHighlight(params: DocumentHighlightParams): CompletableFuture<List<DocumentHighlight>> {
    val text = texts[params.textDocument.uri] ?: return CompletableFuture.completedFuture(emptyList())
    val offset = text.offsetOf(params.position)
    val word = text.wordAt(offset) ?: return CompletableFuture.completedFuture(emptyList())
    val highlights = Regex("\\b${Regex.escape(word)}\\b").findAll(text).map { match ->
      val after = text.substring(match.range.last + 1).trimStart(' ')
      val kind = if (after.startsWith("=") && !after.startsWith("==")) DocumentHighlightKind.Write else DocumentHighlightKind.Read
      DocumentHighlight(Range(text.positionOf(match.range.first), text.positionOf(match.range.last + 1)), kind)
    }.toList()
    return CompletableFuture.completedFuture(highlights)
  }

  override fun signatureHelp(params: SignatureHelpParams): CompletableFuture<SignatureHelp?> {
    val text = texts[params.textDocument.uri] ?: return CompletableFuture.completedFuture(null)
    val offset = text.offsetOf(params.position)
    var depth = 0
    var commas = 0
    var open = offset - 1
    while (open >= 0) {
      when (text[open]) {
        ')' -> depth++
        '(' -> if (depth == 0) break else depth--
        ',' -> if (depth == 0) commas++
        '\n' -> open = 0
      }
      open--
    }
    val name = if (open > 0) text.wordAt(open - 1) else null
    val signature = name?.let { Regex("\\b${Regex.escape(it)}\\(([^()\\n]*)\\)").find(text) }
      ?: return CompletableFuture.completedFuture(null)
    val parameters = signature.groupValues[1].split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val information = SignatureInformation(signature.value, null as String?, parameters.map { ParameterInformation(it) })
    return CompletableFuture.completedFuture(SignatureHelp(listOf(information), 0, commas))
  }

  override fun prepareCallHierarchy(params: CallHierarchyPrepareParams): CompletableFuture<List<CallHierarchyItem>> {
    val uri = params.textDocument.uri
    val text = texts[uri] ?: return CompletableFuture.completedFuture(emptyList())
    val word = text.wordAt(text.offsetOf(params.position))
    return CompletableFuture.completedFuture(definitions(uri).filter { it.name == word })
  }

  override fun callHierarchyIncomingCalls(params: CallHierarchyIncomingCallsParams): CompletableFuture<List<CallHierarchyIncomingCall>> {
    val uri = params.item.uri
    val text = texts[uri] ?: return CompletableFuture.completedFuture(emptyList())
    val call = Regex("\\b${Regex.escape(params.item.name)}\\(")
    val calls = definitions(uri).mapNotNull { caller ->
      val line = text.lines()[caller.range.start.line]
      val bodyStart = line.indexOf('=') + 1
      val ranges = call.findAll(line, bodyStart).map { Range(Position(caller.range.start.line, it.range.first), Position(caller.range.start.line, it.range.last)) }.toList()
      if (ranges.isEmpty()) null else CallHierarchyIncomingCall(caller, ranges)
    }
    return CompletableFuture.completedFuture(calls)
  }

  /** The items of the lines `name(params) = body` of the document at [uri]. */
  private fun definitions(uri: String): List<CallHierarchyItem> =
    texts[uri].orEmpty().lines().mapIndexedNotNull { line, lineText ->
      val match = Regex("^(\\w+)\\(([^()]*)\\)\\s*=").find(lineText) ?: return@mapIndexedNotNull null
      val name = match.groupValues[1]
      val nameRange = Range(Position(line, 0), Position(line, name.length))
      CallHierarchyItem(name, SymbolKind.Function, uri, Range(Position(line, 0), Position(line, lineText.length)), nameRange)
        .apply { detail = "(${match.groupValues[2]})" }
    }

  private fun String.offsetOf(position: Position): Int =
    lines().take(position.line).sumOf { it.length + 1 } + position.character

  private fun String.positionOf(offset: Int): Position {
    val before = substring(0, offset)
    return Position(before.count { it == '\n' }, offset - (before.lastIndexOf('\n') + 1))
  }

  private fun String.wordAt(offset: Int): String? {
    fun isWord(i: Int) = i in indices && (this[i].isLetterOrDigit() || this[i] == '_')
    val at = if (isWord(offset)) offset else if (isWord(offset - 1)) offset - 1 else return null
    var start = at
    var end = at
    while (isWord(start - 1)) start--
    while (isWord(end + 1)) end++
    return substring(start, end + 1)
  }

  /** Runs a server in this process, as a [Process] whose standard streams carry its LSP messages. */
  class InProcess : Process() {
    private val toServer = PipedOutputStream()
    private val serverIn = PipedInputStream(toServer, 1 shl 16)
    private val fromServer = PipedInputStream(1 shl 16)
    private val serverOut = PipedOutputStream(fromServer)
    private val server = PlainTextLanguageServer()

    init {
      LSPLauncher.createServerLauncher(server, serverIn, serverOut).startListening()
    }

    override fun getOutputStream(): OutputStream = toServer
    override fun getInputStream(): InputStream = fromServer
    override fun getErrorStream(): InputStream = InputStream.nullInputStream()
    override fun waitFor(): Int = 0.also { server.exited.await() }
    override fun waitFor(timeout: Long, unit: TimeUnit): Boolean = server.exited.await(timeout, unit)
    override fun exitValue(): Int = if (server.exited.count == 0L) 0 else throw IllegalThreadStateException()
    override fun destroy() {
      server.exit()
      toServer.close()
      serverOut.close()
    }
  }
}

/** Starts the plain-text server for `.txt` files. */
class PlainTextLspServerSupportProvider : LspServerSupportProvider {
  override fun fileOpened(project: Project, file: VirtualFile, serverStarter: LspServerSupportProvider.LspServerStarter) {
    if (file.name.endsWith(".txt")) serverStarter.ensureServerStarted(PlainTextLspServerDescriptor(project))
  }
}

class PlainTextLspServerDescriptor(project: Project) : LspServerDescriptor(project, "Plain text") {
  override fun isSupportedFile(file: VirtualFile): Boolean = file.name.endsWith(".txt")
  override fun startServerProcess(): Process = PlainTextLanguageServer.InProcess()
}
