package com.jetbrains.ls.requests;

/**
 * A licence-server request: the request number it is sent under and the build number set just
 * before sending. The XML mapper writes its bean properties.
 */
public abstract class AbstractRequest {
  long requestNumber;
  String buildNumber;

  protected AbstractRequest() {
  }

  protected AbstractRequest(long requestNumber) {
    this.requestNumber = requestNumber;
  }

  public long getRequestNumber() {
    return requestNumber;
  }

  public String getBuildNumber() {
    return buildNumber;
  }

  public void setBuildNumber(String buildNumber) {
    this.buildNumber = buildNumber;
  }
}
