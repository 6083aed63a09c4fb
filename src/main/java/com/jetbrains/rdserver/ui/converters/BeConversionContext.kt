package com.jetbrains.rdserver.ui.converters

/** Where a Swing component is being converted to a model: what it stands in decides which borders and sizes go along. */
enum class BeConversionContext {
  POPUP,
  TREE_GRID,
  SCROLL_PANE,
  LUX,
}
