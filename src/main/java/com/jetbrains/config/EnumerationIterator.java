package com.jetbrains.config;

import java.util.Enumeration;
import java.util.Iterator;

/** An {@link Enumeration} seen as an {@link Iterator}. */
class EnumerationIterator implements Iterator {
  private final Enumeration enumeration;

  EnumerationIterator(Enumeration enumeration) {
    this.enumeration = enumeration;
  }

  @Override
  public boolean hasNext() {
    return enumeration.hasMoreElements();
  }

  @Override
  public Object next() {
    return enumeration.nextElement();
  }
}
