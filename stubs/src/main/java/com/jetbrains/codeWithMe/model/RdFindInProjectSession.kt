// Stand-in for the protocol's find-in-project session model, written from this project's calls: a plain holder.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class RdFindInProjectSession {
  /** The find-usages session that shows the results. */
  val usagesSessionTitle = Property<String?>(null)
}
