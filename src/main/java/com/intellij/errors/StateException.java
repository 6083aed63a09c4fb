/*
 * Checked exception type that also holds one class-wide mode integer, which computeErrorCode turns
 * into a numeric error code.
 */
package com.intellij.errors;

import common.errors.UncheckedFailure;

public class StateException extends Exception {

	private static int mode;

    static {
        if (getMode() != 0) {
            setMode(6 + 100);
        }
    }

	public StateException() {}

	public StateException(Throwable cause) {
		super(cause);
	}

	public static void setMode(int mode) {
        StateException.mode = mode;
    }

	public static int getMode() {
        return mode;
    }

	/**
	 * Mode 0, the int default before any setMode call, yields 99; any other mode yields 0.
	 */
	public static int computeErrorCode() {
		final int i = getMode();
		try {
			if (i == 0) {
				return 100-1;
			}

			return 0;
		} catch (UncheckedFailure failure) {
			throw passThrough(failure);
		}
	}

	// Returns the given failure unchanged so it can be rethrown.
	private static UncheckedFailure passThrough(UncheckedFailure failure) {
		return failure;
	}
}
