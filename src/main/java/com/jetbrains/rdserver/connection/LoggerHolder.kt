package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Connects the host to a client's [address], up to [retries] attempts, and logs each attempt that fails.
 * [connect] is the suspending call in its compiled form; [ConnectContinuation] is its frame.
 */
class LoggerHolder(private val address: InetSocketAddress, private val retries: Int) {

  suspend fun connectTo(address: InetSocketAddress): SocketChannel = withContext(Dispatchers.IO) { SocketChannel.open(address) }

  /** Gives the connected channel, or [COROUTINE_SUSPENDED] and resumes [continuation] with it later. */
  fun connect(arg: Any?, continuation: Continuation<Any?>): Any? {
    val frame = if (continuation is ConnectContinuation && continuation.label and Int.MIN_VALUE != 0) {
      continuation.label -= Int.MIN_VALUE
      continuation
    }
    else ConnectContinuation(this, continuation)
    while (true) {
      if (frame.label == 1) {
        @Suppress("UNCHECKED_CAST")
        val outcome = frame.result as Result<Any?>
        outcome.onSuccess { return it }
        frame.attempt++
        logger.info("Connection attempt ${frame.attempt} to $address failed: ${outcome.exceptionOrNull()}")
        if (frame.attempt >= retries) return outcome.getOrThrow()
      }
      frame.label = 1
      val attempt: suspend () -> SocketChannel = { connectTo(address) }
      val channel = try {
        attempt.startCoroutineUninterceptedOrReturn(frame)
      }
      catch (e: Exception) {
        frame.result = Result.failure<Any?>(e)
        continue
      }
      if (channel === COROUTINE_SUSPENDED) return channel
      frame.result = Result.success(channel)
    }
  }

  private companion object {
    private val logger = Logger.getInstance(LoggerHolder::class.java)
  }
}
