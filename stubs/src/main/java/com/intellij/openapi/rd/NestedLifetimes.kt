// Stand-in for the IDE platform's lifetime helper, written from this project's calls: a lifetime that ends when
// a disposable is disposed.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun defineNestedLifetime(disposable: Disposable): LifetimeDefinition =
  LifetimeDefinition().also { definition -> Disposer.register(disposable) { definition.terminate() } }
