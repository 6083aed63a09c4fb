package com.jetbrains.ls.requests;

/** Asks for the newest end-user agreement text of a product in a locale. */
public class ObtainAgreementRequest extends AbstractRequest {
  String productCode;
  String clientInfo1;
  String clientInfo2;
  String clientInfo3;
  String clientInfo4;
  String clientInfo5;
  String locale;
  String version;
  String softwareAgreementId;
  String privacyAgreementId;
  String extra;
  long buildDate;
  boolean eap;

  public ObtainAgreementRequest(long requestNumber, String productCode, String clientInfo1, String clientInfo2, String clientInfo3, String clientInfo4, String clientInfo5, String locale, String version, String softwareAgreementId, String privacyAgreementId, String extra, long buildDate, boolean eap) {
    super(requestNumber);
    this.productCode = productCode;
    this.clientInfo1 = clientInfo1;
    this.clientInfo2 = clientInfo2;
    this.clientInfo3 = clientInfo3;
    this.clientInfo4 = clientInfo4;
    this.clientInfo5 = clientInfo5;
    this.locale = locale;
    this.version = version;
    this.softwareAgreementId = softwareAgreementId;
    this.privacyAgreementId = privacyAgreementId;
    this.extra = extra;
    this.buildDate = buildDate;
    this.eap = eap;
  }

  public String getProductCode() {
    return productCode;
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

  public String getLocale() {
    return locale;
  }

  public String getVersion() {
    return version;
  }

  public String getSoftwareAgreementId() {
    return softwareAgreementId;
  }

  public String getPrivacyAgreementId() {
    return privacyAgreementId;
  }

  public String getExtra() {
    return extra;
  }

  public long getBuildDate() {
    return buildDate;
  }

  public boolean getEap() {
    return eap;
  }
}
