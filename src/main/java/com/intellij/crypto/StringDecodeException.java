package com.intellij.crypto;

/**
 * Checked exception type that declares no fields, constructors or methods of its own.
 */
public class StringDecodeException extends Exception {
}
