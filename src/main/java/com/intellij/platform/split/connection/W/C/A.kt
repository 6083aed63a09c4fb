package com.intellij.platform.split.connection.W.C

/** A connection that a gateway opens to the host. */
interface A
