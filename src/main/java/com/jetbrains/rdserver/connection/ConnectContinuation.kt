/*
 * Keeps the locals and step label of a suspended connect call between resumptions; each resume
 * records the outcome and re-enters loggerHolder.connect with this object. The suppressions allow
 * extending the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.jetbrains.rdserver.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectContinuation(private val loggerHolder: LoggerHolder, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var connection: Any? = null
    var socket: Any? = null
    var count: Any? = null
    var retries: Any? = null
    var timeout: Any? = null
    var address: Int = 0
    var port: Int = 0
    var attempt: Int = 0
    var host: Int = 0
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001.
        label = label or Integer.MIN_VALUE
        return loggerHolder.connect(null, this)
    }
}
