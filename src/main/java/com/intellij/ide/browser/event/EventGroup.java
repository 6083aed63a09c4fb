package com.intellij.ide.browser.event;

/**
 * The event group of an entry's host. Its values are reached only through the reflection helper's encoded field
 * lookups.
 */
public interface EventGroup {
}
