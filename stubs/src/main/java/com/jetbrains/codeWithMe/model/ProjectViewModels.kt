// Stand-ins for the protocol's project view models, written from this project's calls: plain holders.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet

/** A client's request to navigate to project view nodes, in a split on the right or not. */
class RdProjectViewNavigation(val nodeIds: List<Int>, val requestFocus: Boolean, val openInRightSplit: Boolean = false)

/** One node of the project view as the client shows it. */
data class RdProjectViewNode(val parentId: Int?, val presentableText: String, val isLeaf: Boolean)

/** The project view pane the client shows: how it is named and shown, its nodes by id, the ids expanded and the client's navigation requests. */
class RdProjectViewPaneModel(
  val id: String = "", val name: String = "", val weight: Int = 0, val icon: IconModel? = null,
  val popupActionGroup: String = "", val dndEnabled: Boolean = false,
) {
  val nodes = ViewableMap<Int, RdProjectViewNode>()
  val expanded = ViewableSet<Int>()
  val navigate = Signal<RdProjectViewNavigation>()
}
