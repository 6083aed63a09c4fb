package com.jetbrains.reflect.proxy;

/** A class together with its slot index. */
abstract class ClassHandle {
  final Class type;
  final int index;

  ClassHandle(Class type, int index, long key) {
    this.type = type;
    this.index = index;
  }
}
