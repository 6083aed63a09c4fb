// Stand-in for the RPC framework's scheduler, written from this project's calls: runs queued actions in order on one thread.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
