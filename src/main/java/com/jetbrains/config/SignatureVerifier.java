/*
 * Takes two byte arrays and returns a boolean, possibly throwing Exception.
 */
package com.jetbrains.config;

public interface SignatureVerifier {
    boolean verify(byte[] b, byte[] s) throws Exception;
}
