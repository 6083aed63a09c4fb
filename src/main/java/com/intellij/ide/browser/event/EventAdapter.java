package com.intellij.ide.browser.event;

/**
 * The adapter of an entry kind. Its values are reached only through the reflection helper's encoded field lookups.
 */
public interface EventAdapter {
}
