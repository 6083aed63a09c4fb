package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.lifetime.Lifetime

/** One session of the thin client with the host, living as long as [lifetime]. */
class ConnectionHandle(val lifetime: Lifetime)
