// Stand-in for the platform's feature type, handed to com.intellij.errors.Callback.
package com.intellij.runtime.features;

public interface Feature {
}
