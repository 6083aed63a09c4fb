package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.lang.reflect.ParameterizedType
import javax.swing.JComponent

/** Converts a Swing component of type [T] into the control a client draws; registered under [EP]. */
interface RdConverter<T : JComponent> {
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl

  companion object {
    val EP = ExtensionPointName<RdConverter<*>>("com.jetbrains.rdserver.rdConverter")

    /** The kind of component [converter] converts: its type argument. */
    internal fun componentClass(converter: RdConverter<*>): Class<*> =
      generateSequence<Class<*>>(converter.javaClass) { it.superclass }
        .flatMap { it.genericInterfaces.asSequence() }
        .filterIsInstance<ParameterizedType>()
        .first { it.rawType == RdConverter::class.java }
        .actualTypeArguments[0].let { (it as? ParameterizedType)?.rawType ?: it } as Class<*>
  }
}
