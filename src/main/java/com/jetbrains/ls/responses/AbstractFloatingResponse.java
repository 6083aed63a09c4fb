package com.jetbrains.ls.responses;

/** A floating-licence server answer, with the time stamp and its signature that the sender checks. */
public abstract class AbstractFloatingResponse extends AbstractResponse {
  String stamp;
  String signature;

  public AbstractFloatingResponse() {
  }

  public String getStamp() {
    return stamp;
  }

  public void setStamp(String stamp) {
    this.stamp = stamp;
  }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
