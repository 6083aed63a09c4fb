/*
 * Declares one handler that receives an error and its related feature.
 */
package com.intellij.errors;

import com.intellij.runtime.model.ErrorInfo;

public interface Callback {
    void handle(ErrorInfo errorInfo, com.intellij.runtime.features.Feature feature);
}
