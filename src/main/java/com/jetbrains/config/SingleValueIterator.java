package com.jetbrains.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Gives one value, once. */
class SingleValueIterator implements Iterator {
  private final Object value;
  private boolean done;

  SingleValueIterator(long key, Object value) {
    this.value = value;
  }

  @Override
  public boolean hasNext() {
    return !done;
  }

  @Override
  public Object next() {
    if (done) {
      throw new NoSuchElementException();
    }
    done = true;
    return value;
  }
}
