/*
 * Coroutine body that ignores its Unit argument and asks the service to repaint everything.
 */
package com.jetbrains.thinclient.ui

internal class FrontendImageIconConverterServiceClosure1x1(private val service: FrontendImageIconConverterService) : suspend (Unit) -> Unit {
  override suspend fun invoke(value: Unit) {
    service.repaintEverything()
  }

}
