/*
 * Checked exception whose fillInStackTrace returns itself, recording no trace.
 */
package com.jetbrains.config;

import org.jetbrains.annotations.NotNull;

public class LightweightException extends Exception {

    @NotNull
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
