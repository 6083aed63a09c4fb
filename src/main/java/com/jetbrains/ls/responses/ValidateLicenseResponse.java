package com.jetbrains.ls.responses;

/** A licence server's answer to a licence check request. */
public class ValidateLicenseResponse extends AbstractResponse {
}
