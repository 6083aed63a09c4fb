/*
 * Project-level service whose only state is the coroutine scope the platform passes to its
 * constructor.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.Service.Level.PROJECT
import kotlinx.coroutines.CoroutineScope

@Service(PROJECT)
internal class SplitComponentsParentCoroutineScope(val cs: CoroutineScope)
