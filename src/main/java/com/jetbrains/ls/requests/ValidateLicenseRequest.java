package com.jetbrains.ls.requests;

/** Asks whether a licence is valid. */
public class ValidateLicenseRequest extends AbstractRequest {
  String firstText;
  String secondText;
  String thirdText;
  String clientInfo1;
  String clientInfo2;
  String clientInfo3;
  String clientInfo4;
  String clientInfo5;
  String fourthText;
  String fifthText;
  int firstInt;
  long firstLong;

  public ValidateLicenseRequest(long requestNumber, String firstText, String secondText, String thirdText, String clientInfo1, String clientInfo2, String clientInfo3, String clientInfo4, String clientInfo5, String fourthText, String fifthText, int firstInt, long firstLong) {
    super(requestNumber);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.clientInfo1 = clientInfo1;
    this.clientInfo2 = clientInfo2;
    this.clientInfo3 = clientInfo3;
    this.clientInfo4 = clientInfo4;
    this.clientInfo5 = clientInfo5;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.firstInt = firstInt;
    this.firstLong = firstLong;
  }

  public String getFirstText() {
    return firstText;
  }

  public String getSecondText() {
    return secondText;
  }

  public String getThirdText() {
    return thirdText;
  }

  public String getClientInfo1() {
    return clientInfo1;
  }

  public String getClientInfo2() {
    return clientInfo2;
  }

  public String getClientInfo3() {
    return clientInfo3;
  }

  public String getClientInfo4() {
    return clientInfo4;
  }

  public String getClientInfo5() {
    return clientInfo5;
  }

  public String getFourthText() {
    return fourthText;
  }

  public String getFifthText() {
    return fifthText;
  }

  public int getFirstInt() {
    return firstInt;
  }

  public long getFirstLong() {
    return firstLong;
  }
}
