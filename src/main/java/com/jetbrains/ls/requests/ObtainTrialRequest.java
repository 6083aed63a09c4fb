package com.jetbrains.ls.requests;

import java.util.List;

/** Asks for a trial. */
public class ObtainTrialRequest extends AbstractRequest {
  String secondText;
  String firstText;
  String clientInfo1;
  String clientInfo2;
  String clientInfo3;
  String clientInfo4;
  String clientInfo5;
  String thirdText;
  int firstInt;
  long firstLong;
  List items;
  String fourthText;

  public ObtainTrialRequest(long requestNumber, String secondText, String firstText, String clientInfo1, String clientInfo2, String clientInfo3, String clientInfo4, String clientInfo5, String thirdText, int firstInt, long firstLong, List items, String fourthText) {
    super(requestNumber);
    this.secondText = secondText;
    this.firstText = firstText;
    this.clientInfo1 = clientInfo1;
    this.clientInfo2 = clientInfo2;
    this.clientInfo3 = clientInfo3;
    this.clientInfo4 = clientInfo4;
    this.clientInfo5 = clientInfo5;
    this.thirdText = thirdText;
    this.firstInt = firstInt;
    this.firstLong = firstLong;
    this.items = items;
    this.fourthText = fourthText;
  }

  public String getSecondText() {
    return secondText;
  }

  public String getFirstText() {
    return firstText;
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

  public String getThirdText() {
    return thirdText;
  }

  public int getFirstInt() {
    return firstInt;
  }

  public long getFirstLong() {
    return firstLong;
  }

  public List getItems() {
    return items;
  }

  public String getFourthText() {
    return fourthText;
  }
}
