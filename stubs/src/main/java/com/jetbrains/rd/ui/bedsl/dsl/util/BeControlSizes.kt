// Stand-in for the RPC platform's UI DSL sizes, written from this project's calls: the size a client picks itself.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.BeControlSizeDefault

object BeControlSizes {
  @JvmField
  val defaultSize: BeControlSize = BeControlSizeDefault()
}
