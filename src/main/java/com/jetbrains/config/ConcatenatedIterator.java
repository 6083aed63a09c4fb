package com.jetbrains.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The elements of the first iterator, then those of the second. */
class ConcatenatedIterator implements Iterator {
  private final Iterator first;
  private final Iterator second;

  ConcatenatedIterator(Iterator first, Iterator second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean hasNext() {
    return first.hasNext() || second.hasNext();
  }

  @Override
  public Object next() {
    if (first.hasNext()) {
      return first.next();
    }
    if (second.hasNext()) {
      return second.next();
    }
    throw new NoSuchElementException();
  }
}
