/*
 * Declares an empty type for the factory instance that Log holds.
 */
package com.intellij.W.C;

public interface LogFactory {
}
