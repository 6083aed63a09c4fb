package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/**
 * This component as the control [TrackOptions.session]'s client draws: made by the registered [RdConverter] for
 * the closest kind of component; one no converter takes stays a plain control with its visibility and state.
 */
fun JComponent.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  val converters = RdConverter.EP.extensionList.map { it to RdConverter.componentClass(it) }.filter { (_, type) -> type.isInstance(this) }
  val converter = converters.firstOrNull { (_, type) -> converters.none { (_, other) -> other != type && type.isAssignableFrom(other) } }?.first
  @Suppress("UNCHECKED_CAST")
  return (converter as RdConverter<JComponent>?)?.convert(this, trackOptions, lifetime) ?: BeControl().also {
    it.visible.set(if (isVisible) ControlVisibility.Visible else ControlVisibility.Hidden)
    it.enabled.set(isEnabled)
    it.focusable.set(isFocusable)
    it.tooltip.set(toolTipText)
  }
}
