/*
 * Wraps a Runnable as a two-argument suspend lambda over CoroutineScope, so invoking it runs the
 * Runnable at once and returns Unit without suspending. invoke splits a long key into three values
 * and passes them to dispatchCall, which builds a fresh instance through create and drives its
 * invokeSuspend with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.intellij.ide.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

internal class RunnableCoroutine(
  private val runnable: Runnable,
  completion: Continuation<in RunnableCoroutine>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  // State of the coroutine; only 0 is valid when the body runs.
  var label = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // Only label 0 continues, and a failed incoming result is rethrown before the Runnable runs.
    when (label) {
      0 -> `$result`.throwOnFailure()
      else -> throw IllegalStateException(illegalStateMessage)
    }
    this.runnable.run()
    return Unit
  }

  /**
   * Ignores value and returns a new instance that shares the same Runnable and reports to the
   * given completion.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return RunnableCoroutine(this.runnable, completion as Continuation<in RunnableCoroutine>) as Continuation<Unit>
  }

  // The int, char and short arguments are not used by the call itself.
  fun dispatchCall(scope: CoroutineScope, i: Int, continuation: Continuation<*>, c: Char, s: Short): Any? {
    return (this.create(scope, continuation) as RunnableCoroutine).invokeSuspend(Result.success(Unit))
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
    // The key's high 32 bits become the int, bits 16 to 31 the char and the low 16 bits the short.
    val key = 128329918513900L xor 0x4e6a4309a4e3L
    return dispatchCall(
      scope,
      (key ushr 32).toInt(),
      continuation,
      (key shl 32 ushr 48).toInt().toChar(),
      (key shl 48 ushr 48).toInt().toShort(),
    )
  }

  private companion object {
    // Message of the exception for an unexpected state; kept encrypted.
    val illegalStateMessage: String = decodeString("", 88)

    fun decodeString(encoded: String, key: Int): String {
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        val mask = when (index % 7) {
          0 -> 66
          1 -> 94
          2 -> 102
          3 -> 108
          4 -> 25
          5 -> 2
          else -> 86
        }
        // Each char is XORed with key XOR a mask chosen by index mod 7; with key 88, index 8 gives
        // 8 mod 7 = 1, mask 94, so that char is XORed with 6.
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
      }
      return String(chars).intern()
    }
  }
}
