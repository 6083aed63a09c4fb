// Stand-ins for the protocol's project view models, written from this project's calls: plain holders.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet

/** A client's request to navigate to project view nodes. */
class RdProjectViewNavigation(val nodeIds: List<Int>, val requestFocus: Boolean)

/** One node of the project view as the client shows it. */
data class RdProjectViewNode(val parentId: Int?, val presentableText: String, val isLeaf: Boolean)

/** The project view pane the client shows: its nodes by id and the ids expanded. */
class RdProjectViewPaneModel {
  val nodes = ViewableMap<Int, RdProjectViewNode>()
  val expanded = ViewableSet<Int>()
}
