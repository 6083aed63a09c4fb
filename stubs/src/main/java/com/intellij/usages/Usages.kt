// Stand-in for the IDE platform's usages, written from this project's calls: a usage found by a searcher that
// feeds a processor, the targets searched for, and the view that shows them.
package com.intellij.usages

import com.intellij.util.Processor

interface Usage {
  val presentableText: String
}

interface UsageTarget

fun interface UsageSearcher {
  fun generate(processor: Processor<in Usage>)
}

interface UsageView

interface UsageViewManager {
  interface UsageViewStateListener {
    fun findingUsagesFinished(usageView: UsageView?)
  }
}
