// Stand-in for the IDE platform's product names, written from this project's calls.
package com.intellij.openapi.application

class ApplicationNamesInfo private constructor() {
  fun getLowercaseProductName(): String = "ide"

  companion object {
    private val instance = ApplicationNamesInfo()

    @JvmStatic
    fun getInstance(): ApplicationNamesInfo = instance
  }
}
