package com.jetbrains.config;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/** The elements of {@code source} that the predicate accepts, in order. */
class FilteredIterator implements Iterator {
  private final Iterator source;
  private final Predicate predicate;
  private Object next;
  private boolean ready;

  FilteredIterator(Iterator source, Predicate predicate, long key) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public boolean hasNext() {
    while (!ready && source.hasNext()) {
      Object candidate = source.next();
      if (predicate.test(candidate)) {
        next = candidate;
        ready = true;
      }
    }
    return ready;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    ready = false;
    Object result = next;
    next = null;
    return result;
  }
}
