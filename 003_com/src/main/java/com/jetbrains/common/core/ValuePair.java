package com.jetbrains.common.core;

/** Two values carried together (the session handler's message: a title, which may be null, and its text). */
public final class ValuePair<A, B> {
  public final A first;
  public final B second;

  public ValuePair(A first, B second) {
    this.first = first;
    this.second = second;
  }
}
