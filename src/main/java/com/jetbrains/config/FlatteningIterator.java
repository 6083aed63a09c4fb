package com.jetbrains.config;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The elements of each iterator given by {@code iterators}, one iterator after the other. */
class FlatteningIterator implements Iterator {
  private final Iterator<? extends Iterator> iterators;
  private Iterator current = Collections.emptyIterator();

  FlatteningIterator(Iterator<? extends Iterator> iterators) {
    this.iterators = iterators;
  }

  @Override
  public boolean hasNext() {
    while (!current.hasNext() && iterators.hasNext()) {
      current = iterators.next();
    }
    return current.hasNext();
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return current.next();
  }
}
