// Stand-in for the RPC framework's scheduler, written from this project's calls: the thread a protocol's actions run on.
package com.jetbrains.rd.util.reactive

interface IScheduler
