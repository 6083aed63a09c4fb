package com.jetbrains.W.W;

/** A message a session peer sends to the other side. */
public interface l {
}
