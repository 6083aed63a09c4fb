// Stand-in for the IDE platform's completion lookup and its listener, written from this project's calls:
// a lookup tells its listeners when its list is shown again.
package com.intellij.codeInsight.lookup

interface Lookup

interface LookupListener {
  fun uiRefreshed() {}
}
