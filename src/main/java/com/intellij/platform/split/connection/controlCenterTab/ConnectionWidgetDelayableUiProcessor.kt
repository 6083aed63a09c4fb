package com.intellij.platform.split.connection.controlCenterTab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** Keeps the EDT busy for the UI delay last set (none while it is zero), to try the program under a slow UI. */
class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  private val uiDelay = MutableStateFlow<Duration?>(null)

  fun launchUiDelaysProcessor(): Job = scope.launch {
    uiDelay.collectLatest(ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1())
  }

  fun setDelay(delay: Duration) {
    uiDelay.value = delay.takeIf { it.isPositive() }
  }
}
