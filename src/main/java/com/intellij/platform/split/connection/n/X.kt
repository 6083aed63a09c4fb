package com.intellij.platform.split.connection.n

/** The wire was lost. */
class X : T
