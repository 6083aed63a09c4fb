package com.jetbrains.ls.responses;

/** A licence server's answer to a licence request. */
public class ObtainLicenseResponse extends AbstractResponse {
}
