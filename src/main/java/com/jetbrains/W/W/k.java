package com.jetbrains.W.W;

/** A title and a text that a session peer shows together, e.g. an error. */
public class k<A, B> {
  private final A first;
  private final B second;

  public k(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public A getFirst() {
    return first;
  }

  public B getSecond() {
    return second;
  }
}
