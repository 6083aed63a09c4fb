// Stand-in for the platform's error details type, handed to com.intellij.errors.Callback.
package com.intellij.runtime.model;

public interface ErrorInfo {
}
