package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.actionSystem.AnAction

/** The interaction of running an action a client called. */
class ActionFeelLuckyUiMarker(val action: AnAction) : FeelLuckyUiMarker
