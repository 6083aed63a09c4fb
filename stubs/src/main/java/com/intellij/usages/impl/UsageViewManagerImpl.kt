// Stand-in for the IDE platform's usage view manager implementation, written from this project's calls.
package com.intellij.usages.impl

import com.intellij.usages.Usage
import com.intellij.usages.UsageTarget

object UsageViewManagerImpl {
  /** Whether the usage is one of the targets searched for itself. */
  @JvmStatic
  fun isSelfUsage(usage: Usage, searchFor: Array<out UsageTarget>): Boolean = searchFor.any { it === usage }
}
