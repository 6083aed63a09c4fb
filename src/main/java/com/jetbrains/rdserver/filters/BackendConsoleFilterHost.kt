/*
 * Runs the IDE's console and stack-trace filters on the backend over text sent by a remote client,
 * and answers with highlighter and hyperlink models over the protocol. bindWithModel wires two
 * handlers: applyFilter turns every filter result into a model with a fresh id, and navigate
 * reruns the same filters and follows the result whose rebuilt model equals the clicked hyperlink.
 * Both handlers run calculateItems inside non-blocking read actions that expire with the service
 * lifetime. calculateItems drives a CompositeFilter from createFilter over a throwaway document,
 * and createModel maps each result to a model.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {
  /**
   * Source of the ids given to models by applyFilter; it is never reset, so ids keep growing
   * across calls for the life of the service.
   */
  private var idCounter = 0L

  init {
    // The closure is launched under serviceLifetime, so it does not start once the service is
    // disposed.
    serviceLifetime.launchOnUi(action = BackendConsoleFilterHostClosure(this))
  }

  internal fun bindWithModel() {
    val model = session.getProtocolModel().filterProviderModel

    model.navigate.advise(serviceLifetime) { context ->
      val promise = ReadAction.nonBlocking<Filter.ResultItem?> {
        // The client sends back the text, the kind and the clicked hyperlink model. Items are
        // recomputed and rebuilt with the clicked id, so only the other fields decide the match.
        // For example, a link with id 5 at offsets 10..20 matches the item that again yields
        // offsets 10..20 and the same key and properties.
        calculateItems(context.text, context.filterKind).firstOrNull { createModel(it, context.hyperlink.id) == context.hyperlink }
      }.expireWhen { serviceLifetime.isNotAlive }.withDocumentsCommitted(session.project)

      // Navigation runs on the UI thread in any modality; when no item matched, the result is null
      // and nothing happens.
      promise.finishOnUiThread(ModalityState.any()) {
        it?.hyperlinkInfo?.navigate(session.project)
      }.submit(AppExecutorUtil.getAppExecutorService())
    }

    // The RdTask is returned at once and completed later from the background read action.
    model.applyFilter.set { _, context ->
      val rdTask = RdTask<List<FilterHighlighterModelBase>>()

      ReadAction.nonBlocking(Runnable {
        val models = runCatching {
          // Ids follow item order: with the counter at 7 and three items, the models get 7, 8 and
          // 9, and the counter ends at 10.
          calculateItems(context.text, context.filterKind).mapNotNull { createModel(it, idCounter++) }
        }.getOrLogException(LOG)
        // A thrown filter error is logged and answered with an empty list.
        rdTask.set(models ?: emptyList())
      }).expireWhen { serviceLifetime.isNotAlive }.withDocumentsCommitted(session.project).submit(AppExecutorUtil.getAppExecutorService())

      return@set rdTask
    }
  }

  private fun calculateItems(text: String, filterKind: FilterKind) : List<Filter.ResultItem> {
    // A read-only document over the client's text gives the line offsets the filters expect.
    val document = DocumentImpl(text, true).apply { setReadOnly(true) }

    val filter = createFilter(filterKind)
    val items = mutableListOf<Filter.ResultItem>()

    for (lineNumber in 0 until document.lineCount) {
      val lineStartOffset = document.getLineStartOffset(lineNumber)
      val lineText: String = EditorHyperlinkSupport.getLineText(document, lineNumber, true)

      // Filters receive the offset where the line ends in the whole document. A line starting at
      // 12 with 8 characters passes 20.
      val result = filter.applyFilter(lineText, lineStartOffset + lineText.length)

      result?.let { items.addAll(it.resultItems) }
    }

    // The heavy pass runs once over the whole document, and its results are appended after the
    // per-line results.
    if (filter.shouldRunHeavy()) {
      filter.applyHeavyFilter(document, 0, 0) { items.addAll(it.resultItems)}
    }

    return items
  }

  private fun createFilter(filterKind: FilterKind): CompositeFilter {
    val project = session.project

    // All turns on both groups, so despite the names both flags are true for it; StackTrace uses
    // only the stack-trace extensions and Console only the default console filters.
    val onlyStackTraces = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val onlyConsole = filterKind == FilterKind.Console || filterKind == FilterKind.All

    val allFilters =
      (if (onlyStackTraces) {
        AnalyzeStacktraceUtil.EP_NAME.getExtensions(project)
      } else emptyList<Filter>()) +
        (if (onlyConsole) {
          ConsoleFilterProvider.FILTER_PROVIDERS.extensionList.flatMap { it.getDefaultFilters(project).toList() }
        } else emptyList<Filter>())

    return CompositeFilter(project, allFilters)
  }

  private fun createModel(item: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
    val scheme = EditorColorsManager.getInstance().globalScheme

    val key = when {
      // Followed-hyperlink attributes take precedence; otherwise the key comes from tryRecoverKey
      // with the global scheme and may be null.
      item.followedHyperlinkAttributes != null -> CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
      else -> tryRecoverKey(scheme, item.highlightAttributes)
    }

    val hyperlinkInfo = item.hyperlinkInfo

    if (hyperlinkInfo == null) {
      // A plain highlight needs a key. Without one it is logged and dropped, so applyFilter skips
      // it and navigate can never match it.
      if (key == null) {
        LOG.warn(decodeString(940345773, 940367979, 940360098) + item.highlightAttributes)
        return null
      }

      val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(key)
      return FilterHighlighterModel(key.toModel(), id, properties, item.highlightStartOffset, item.highlightEndOffset)
    }
    else {
      // The occurrence-navigation flag is carried over to the client model unchanged.
      val includeInOccurenceNavigation = hyperlinkInfo.includeInOccurenceNavigation()

      // hyperlink doesn't necessary come with attributes
      val realKey = key ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
      val keyModel = realKey.toModel()
      val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(realKey)
      return FilterHyperlinkModel(includeInOccurenceNavigation, keyModel, id, properties, item.highlightStartOffset, item.highlightEndOffset)
    }
  }

  companion object {
    // masks applied per character position when unpacking the string pool
    private val POOL_MASKS = intArrayOf(123, 90, 9, 30, 115, 9, 26)

    // per-string key offsets, selected by the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      184, 247, 193, 221, 140, 166, 230, 8, 87, 70, 48, 64, 122, 133, 50, 10,
      205, 225, 96, 196, 44, 32, 235, 248, 12, 188, 128, 237, 213, 224, 152, 164,
      40, 154, 82, 118, 189, 203, 174, 47, 7, 143, 20, 179, 13, 242, 158, 86,
      21, 26, 110, 173, 49, 210, 234, 198, 153, 144, 218, 41, 54, 187, 228, 172,
      76, 57, 212, 145, 28, 61, 27, 170, 25, 18, 36, 79, 66, 226, 183, 127,
      223, 115, 200, 97, 217, 236, 155, 114, 43, 6, 192, 89, 219, 167, 186, 39,
      202, 123, 222, 42, 99, 199, 241, 159, 34, 254, 5, 190, 171, 22, 185, 134,
      162, 9, 157, 38, 88, 204, 3, 168, 229, 23, 216, 238, 72, 15, 94, 177,
      175, 119, 240, 191, 93, 53, 116, 251, 245, 106, 31, 181, 136, 149, 75, 4,
      197, 60, 139, 65, 17, 233, 108, 178, 246, 252, 138, 231, 161, 55, 163, 129,
      206, 45, 14, 30, 101, 37, 209, 100, 1, 160, 220, 232, 81, 107, 33, 180,
      68, 249, 105, 63, 150, 120, 121, 67, 103, 2, 169, 0, 83, 56, 255, 131,
      146, 77, 71, 62, 109, 111, 244, 135, 84, 51, 207, 182, 151, 147, 215, 250,
      113, 141, 74, 253, 142, 19, 125, 58, 73, 35, 98, 208, 124, 24, 104, 46,
      156, 69, 201, 194, 85, 211, 80, 78, 52, 130, 90, 92, 176, 29, 16, 126,
      214, 165, 137, 112, 243, 239, 195, 227, 11, 95, 91, 148, 59, 102, 117, 132
    )

    /**
     * Both tables have eleven slots: init fills encodedStrings, and decodedStrings is filled slot
     * by slot on first use.
     */
    private val encodedStrings = arrayOfNulls<String>(11)
    private val decodedStrings = arrayOfNulls<String>(11)

    init {
      // the pool is stored as two length-prefixed blobs, each masked with its own seed
      var count = 0
      // Each blob starts with a segment of the given first length; every later segment is preceded
      // by one character holding its length. Each character is xored with the blob's seed and a
      // mask chosen by its position modulo 7.
      for ((blob, firstLength, seed) in listOf(Triple("", 7, 1), Triple("", 19, 11))) {
        var length = firstLength
        var index = 0
        while (true) {
          val chars = blob.substring(index, index + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (seed xor POOL_MASKS[j % 7])).toChar()
          }
          encodedStrings[count++] = String(chars).intern()
          index += length
          if (index >= blob.length) break
          length = blob[index].code
          index++
        }
      }
    }

    private val LOG: Logger = Logger.getInstance(BackendConsoleFilterHost::class.java)

    private var marker: String? = null

    fun setMarker(value: String) {
      marker = value
    }

    // decodes a pooled string once and caches the result
    private fun decodeString(selector: Int, keyBits: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must be a slot from 0 to 10.
      val slot = (selector xor seed xor 0x480a) and 0xffff
      decodedStrings[slot]?.let { return it }

      val chars = encodedStrings[slot]!!.toCharArray()
      // The low byte of the first encoded character picks the offset shared by both keys.
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = keyBits xor seed
      // Each key is one byte of keyBits xor seed minus the offset, wrapped into 0..255; for
      // example, a byte of 10 with an offset of 30 gives -20, which becomes 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256

      // Even and odd positions use separate keys. After each use, a key is rotated right by 3
      // within 8 bits and mixed with the character just decoded, so every output depends on the
      // earlier characters of the same parity, and decoding must start at index 0.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }

      val decoded = String(chars).intern()
      // Caching means later calls for the same slot return the same interned string without
      // decoding again.
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
