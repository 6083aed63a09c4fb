package com.jetbrains.rdserver.connection

/** What a session's mode is built on: the modes a session starts in share it. */
interface SessionBase
