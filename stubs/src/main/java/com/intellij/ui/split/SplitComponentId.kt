// Stand-in for the IDE platform's id of a component split between host and frontend, written from this project's calls.
package com.intellij.ui.split

data class SplitComponentId(val placeId: String, val modelUid: Int)
