package com.intellij.ide.licensing;

/** A JSON visitor that reads the call of one method of a class, with its argument classes. */
public class InvocationRequest implements JsonVisitor {
  final ClassLoaderRef[] argumentClasses;
  final ClassLoaderRef classRef;

  public InvocationRequest(ClassLoaderRef[] argumentClasses, ClassLoaderRef classRef, long key) {
    this.argumentClasses = argumentClasses;
    this.classRef = classRef;
  }
}
