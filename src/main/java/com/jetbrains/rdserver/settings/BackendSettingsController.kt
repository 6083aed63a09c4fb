package com.jetbrains.rdserver.settings

import com.intellij.openapi.diagnostic.Logger

private val logger = Logger.getInstance(BackendSettingsController::class.java)

/** The host side of a client's settings; the files give it no members. */
class BackendSettingsController
