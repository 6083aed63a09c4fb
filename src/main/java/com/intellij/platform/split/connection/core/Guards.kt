package com.intellij.platform.split.connection.core

/** Whether the session may forward; [ModeResolver.fromCode] reads it from the code the other side sends (its ordinal). */
enum class Guards {
  Forbidden,
  Allowed,
}
