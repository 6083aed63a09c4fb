package com.jetbrains.thinclient.auth

/** Answers the host's auth requests on the frontend; keeps the marker its answers leave. */
internal class FrontendGenericAuthListener {
  companion object {
    @Volatile
    private var marker: String? = null

    fun setMarker(value: String) {
      marker = value
    }
  }
}
