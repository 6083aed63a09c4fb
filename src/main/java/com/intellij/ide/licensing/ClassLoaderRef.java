package com.intellij.ide.licensing;

/** A reference to a class that the JSON bridge resolves in a class loader. */
public interface ClassLoaderRef {
}
