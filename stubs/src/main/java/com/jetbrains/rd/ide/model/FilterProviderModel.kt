// Stand-in for the RPC framework's generated console-filter models, written from this project's calls: the
// client asks the host to run its console or stack-trace filters over text and gets highlighters and
// hyperlinks back; a click on a hyperlink comes back as a navigation.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

enum class FilterKind { Console, StackTrace, All }

data class TextAttributesKeyModel(val externalName: String)

/** How a highlighter is drawn: its layer. */
data class HighlighterProperties(val layer: Int)

abstract class FilterHighlighterModelBase {
  abstract val id: Long
}

data class FilterHighlighterModel(val key: TextAttributesKeyModel, override val id: Long, val properties: HighlighterProperties,
                                  val start: Int, val end: Int) : FilterHighlighterModelBase()

data class FilterHyperlinkModel(val includeInOccurenceNavigation: Boolean, val key: TextAttributesKeyModel, override val id: Long,
                                val properties: HighlighterProperties, val start: Int, val end: Int) : FilterHighlighterModelBase()

class FilterContext(val text: String, val filterKind: FilterKind)

class FilterNavigateContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

class FilterProviderModel {
  val navigate = Signal<FilterNavigateContext>()
  val applyFilter = RdCall<FilterContext, List<FilterHighlighterModelBase>>()
}

val Solution.filterProviderModel: FilterProviderModel
  get() = extensions.computeIfAbsent("filterProviderModel") { FilterProviderModel() } as FilterProviderModel
