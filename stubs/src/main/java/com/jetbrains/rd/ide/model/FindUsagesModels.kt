// Stand-ins for the protocol's find-usages models, written from this project's calls: plain holders.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap

class RdFindUsagesSession(val title: String) {
  val isSearchComplete = Property(false)
  val canReRun = Property(false)
  /** The usages found, as the client lists them. */
  val usages = com.jetbrains.rd.util.reactive.ViewableList<String>()
}

/** The client's find-usages sessions by id. */
class RdFindUsagesModel {
  val sessions = ViewableMap<Int, RdFindUsagesSession>()
}
