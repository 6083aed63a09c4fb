package com.jetbrains.ls.responses;

/** A floating-licence server's answer to a ping request. */
public class PingResponse extends AbstractFloatingResponse {
}
