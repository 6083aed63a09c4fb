/*
 * Interface of three operations keyed by numbers and names; implementers define their behaviour.
 */
package com.jetbrains.config;

interface ReflectionBridge {
  void dispatch(long key, String methodName, int argc);
  String lookup(int key, char methodName, int name2, short index);

  int countOf(long y, String name);
}
