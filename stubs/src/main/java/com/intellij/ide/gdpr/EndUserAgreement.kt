// Stand-in for the IDE platform's end-user agreement store, written from this project's calls: no agreement has
// been accepted here; an updated text is kept in memory by locale.
package com.intellij.ide.gdpr

object EndUserAgreement {
  private val contents = java.util.concurrent.ConcurrentHashMap<String, String>()

  @JvmStatic
  fun getAcceptedVersion(locale: String): Version = Version.UNKNOWN

  @JvmStatic
  fun updateContent(locale: String, content: String) {
    contents[locale] = content
  }
}
