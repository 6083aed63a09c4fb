package com.jetbrains.ls.responses;

/** The end-user agreement text a licence server answers with. */
public class ObtainAgreementResponse extends AbstractResponse {
  String agreement;

  public ObtainAgreementResponse() {
  }

  public String getAgreement() {
    return agreement;
  }

  public void setAgreement(String agreement) {
    this.agreement = agreement;
  }
}
