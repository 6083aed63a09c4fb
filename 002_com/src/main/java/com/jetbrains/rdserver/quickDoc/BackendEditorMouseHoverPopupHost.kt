package com.jetbrains.rdserver.quickDoc

import com.intellij.openapi.diagnostic.Logger

internal val logger = Logger.getInstance(BackendEditorMouseHoverPopupHost::class.java)
