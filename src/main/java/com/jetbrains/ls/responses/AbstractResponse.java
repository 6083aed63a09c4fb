package com.jetbrains.ls.responses;

/** A licence-server answer: its outcome and message; the XML mapper fills its bean properties. */
public abstract class AbstractResponse {
  ResponseCode responseCode;
  String message;

  public AbstractResponse() {
  }

  public ResponseCode getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(ResponseCode responseCode) {
    this.responseCode = responseCode;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
