package com.intellij.ide.licensing;

/** What the JSON bridge's walker feeds the names and values it reads to. */
public interface JsonVisitor {
}
