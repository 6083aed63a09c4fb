// Stand-in for the IDE platform's licensing facade, written from this project's calls. No licence
// server is reachable here, so it holds no confirmation stamp for any product.
package com.intellij.ui

class LicensingFacade private constructor() {
  fun getConfirmationStamp(productCode: String): String? = null

  companion object {
    private val instance = LicensingFacade()

    @JvmStatic
    fun getInstance(): LicensingFacade? = instance
  }
}
