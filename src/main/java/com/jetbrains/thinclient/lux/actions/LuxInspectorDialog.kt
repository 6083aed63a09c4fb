package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

/** The Lux inspector: the host component picked for a look at its signals, events and drawn text. */
class LuxInspectorDialog {
  val selectedComponent = AtomicProperty<LuxFrontendComponentHolder?>(null)
}
