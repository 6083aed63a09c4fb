package com.jetbrains.rdserver.portForwarding.utils

import kotlinx.coroutines.CoroutineScope

/** Runs [command] and gives its output, or null when it does not finish within a minute. */
internal class LsofInfoUtilGetPidsUsingPortOutputClosure(private val command: String) : suspend (CoroutineScope) -> String? {
  override suspend fun invoke(scope: CoroutineScope): String? = LsofInfoUtil.getOutputInOneMinute(command)
}

/** Runs `lsof -v` and gives its exit value: 0 when `lsof` is there. */
internal class LsofInfoUtilIsLsofAvailableExitValueClosure(private val runtime: Runtime) : suspend (CoroutineScope) -> Int {
  override suspend fun invoke(scope: CoroutineScope): Int = runtime.exec(arrayOf("lsof", "-v")).waitFor()
}
