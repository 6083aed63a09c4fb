// Stand-in for the IDE platform's completion lookup, written from this project's calls: the items it shows.
package com.intellij.codeInsight.lookup.impl

import com.intellij.codeInsight.lookup.LookupElement

open class LookupImpl(val items: List<LookupElement>)
