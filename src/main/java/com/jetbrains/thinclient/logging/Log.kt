/*
 * Holds a single top-level Logger that other code can share.
 */
package com.jetbrains.thinclient.logging

import com.intellij.openapi.diagnostic.Logger

val log: Logger = Logger.getInstance(Log::class.java)
