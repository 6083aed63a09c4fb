package com.intellij.ide.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class RunnableCoroutineTest {
  @Test
  fun `a runnable wrapped as a coroutine body runs once when the coroutine is launched`() {
    var runs = 0
    @Suppress("UNCHECKED_CAST")
    val body = RunnableCoroutine({ runs++ }, null) as suspend CoroutineScope.() -> Unit
    runBlocking { launch(block = body).join() }
    assertEquals(1, runs)
  }
}
