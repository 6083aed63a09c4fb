// Stand-in for the IDE platform's updater of a chooser's items in the background, written from this project's calls.
package com.intellij.openapi.ui

interface GenericListComponentUpdater<T> {
  fun replaceModel(data: List<T>)
}
