/*
 * Iterator that maps lazily: each element is transformed only when next is called. The mapper runs
 * once per call.
 */
package com.jetbrains.config;

import java.util.Iterator;
import java.util.function.Function;

class MappingIterator implements Iterator {
  final Iterator source;
  final Function mapper;

  MappingIterator(Iterator source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public Object next() {
    // If source is exhausted, its exception from next propagates before mapper runs.
    return mapper.apply(source.next());
  }
}
