// Stand-in for the licence dialogs' marker, written from this project's calls: the markers a panel records are kept.
package com.intellij.ide.license

class Marker private constructor() {
  companion object {
    @Volatile
    private var marked: Array<Marker?>? = null

    @JvmStatic
    fun mark(markers: Array<Marker?>) {
      marked = markers
    }
  }
}
