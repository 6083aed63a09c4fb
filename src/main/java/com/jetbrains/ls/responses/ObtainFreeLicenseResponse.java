package com.jetbrains.ls.responses;

/** A licence server's answer to a free licence request. */
public class ObtainFreeLicenseResponse extends AbstractResponse {
}
