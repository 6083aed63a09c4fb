// Stand-in for the IDE platform's UI property helper, written from this project's calls.
package com.intellij.openapi.rd

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

/** A property that holds [map] of this one's value, updated on the EDT while [lifetime] lives. */
fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, map: (T) -> R): IPropertyView<R> {
  val result = Property(map(value))
  change.advise(lifetime) { value ->
    val application = ApplicationManager.getApplication()
    if (application.isDispatchThread()) result.set(map(value)) else application.invokeLater { result.set(map(value)) }
  }
  return result
}
