// Stand-in for the IDE platform's completion item, written from this project's calls: its text and the object it offers.
package com.intellij.codeInsight.lookup

open class LookupElement(val lookupString: String, val `object`: Any = lookupString)
