// Stand-in for the RPC framework's generated solution lifecycle model, written from this project's calls.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class SolutionLifecycleModel {
  /** True once the session's model may take its extensions. */
  val readyForExtsRegistration = Property(false)
}
