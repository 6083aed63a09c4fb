package com.intellij.ide.licensing;

/** A JSON visitor that reads one named string field of a class. */
public class Child implements JsonVisitor {
  final String name;
  final ClassLoaderRef classRef;
  String value;

  public Child(int keyHigh, char keyMiddle, String name, ClassLoaderRef classRef, short keyLow) {
    this.name = name;
    this.classRef = classRef;
  }
}
