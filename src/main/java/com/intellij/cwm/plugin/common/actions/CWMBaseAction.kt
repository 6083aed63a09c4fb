package com.intellij.cwm.plugin.common.actions

/** Marks the actions of the collaboration plug-in. */
interface CWMBaseAction
