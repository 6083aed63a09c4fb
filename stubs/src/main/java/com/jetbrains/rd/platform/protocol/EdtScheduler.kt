// Stand-in for the RPC framework's scheduler of the UI thread, written from this project's calls: named only.
package com.jetbrains.rd.platform.protocol

import com.jetbrains.rd.util.reactive.IScheduler

object EdtScheduler : IScheduler
