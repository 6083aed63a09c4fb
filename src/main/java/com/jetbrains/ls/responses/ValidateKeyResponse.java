package com.jetbrains.ls.responses;

/** A licence server's answer to a licence key check request. */
public class ValidateKeyResponse extends AbstractResponse {
}
