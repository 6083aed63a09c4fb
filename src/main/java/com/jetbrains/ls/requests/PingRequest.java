package com.jetbrains.ls.requests;

/** Pings a floating-licence server; the sender fills its properties after construction. */
public class PingRequest extends AbstractRequest {
  public PingRequest() {
  }
}
