/*
 * Holds one license record as mutable properties, filled either by the full constructor or by the
 * no-arg constructor followed by setters. The full constructor also reads the static session key
 * in ProductDataProperties, which the ProductData constructor may set. Whether its extra call runs
 * therefore depends on what was constructed earlier. clone gives a shallow copy that shares the
 * products list with the original.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.auth.V;

import java.util.List;

public class LicenseData implements Cloneable {
  String licenseId;
  String licenseeName;
  String licenseeType;
  String assigneeName;
  String assigneeEmail;
  String licenseRestriction;
  /**
   * This field and the Boolean fields below are boxed, so they can be null when no value was
   * supplied; check before unboxing.
   */
  Boolean checkConcurrentUse;
  /**
   * The list is stored and returned as the same reference with no copy, so changes made through
   * the caller's list or the getter show up here.
   */
  List<ProductData> products;
  String metadata;
  String hash;
  int gracePeriodDays;
  /**
   * The constructor and setAutoProlongated keep this field in step with isAutoProlongated, but
   * getAutoProlongated reads only isAutoProlongated. A value assigned to this field directly is
   * never returned.
   */
  @Deprecated
  Boolean autoProlongated;
  Boolean isAutoProlongated;
  Boolean isTrial;
  Boolean isAiAllowed;

  /**
   * Leaves every field at its default, which is null or 0 for gracePeriodDays, to be filled
   * through the setters.
   */
  public LicenseData() {
  }

  public LicenseData(String licenseId,
                     String licenseeName,
                     String licenseeType,
                     String assigneeName,
                     String assigneeEmail,
                     String licenseRestriction,
                     Boolean checkConcurrentUse,
                     Boolean isAutoProlongated,
                     List<ProductData> products,
                     String hash,
                     int gracePeriodDays,
                     String metadata,
                     Boolean isTrial,
                     Boolean isAIAllowed) {
    this.licenseId = licenseId;
    this.licenseeName = licenseeName;
    this.licenseeType = licenseeType;
    this.assigneeName = assigneeName;
    this.assigneeEmail = assigneeEmail;
    this.licenseRestriction = licenseRestriction;
    this.checkConcurrentUse = checkConcurrentUse;
    this.isAutoProlongated = this.autoProlongated = isAutoProlongated;
    this.products = products;
    this.metadata = metadata;
    this.hash = hash;
    this.gracePeriodDays = gracePeriodDays;
    this.isTrial = isTrial;
    this.isAiAllowed = isAIAllowed;
    // The session key is shared static state that starts as null. It becomes non-null only after
    // setSessionKey is called, for example by a ProductData constructor whose V.W() check passes,
    // so this branch depends on that earlier call.
    if (ProductDataProperties.getSessionKey() != null) {
      V.W(new V[3]);
    }
  }

  public String getLicenseId() {
    return licenseId;
  }

  public void setLicenseId(String licenseId) {
    this.licenseId = licenseId;
  }

  public String getLicenseeName() {
    return licenseeName;
  }

  public void setLicenseeName(String licenseeName) {
    this.licenseeName = licenseeName;
  }

  public String getLicenseeType() {
    return licenseeType;
  }

  public void setLicenseeType(String licenseeType) {
    this.licenseeType = licenseeType;
  }

  public String getAssigneeName() {
    return assigneeName;
  }

  public void setAssigneeName(String assigneeName) {
    this.assigneeName = assigneeName;
  }

  public String getAssigneeEmail() {
    return assigneeEmail;
  }

  public void setAssigneeEmail(String assigneeEmail) {
    this.assigneeEmail = assigneeEmail;
  }

  public String getLicenseRestriction() {
    return licenseRestriction;
  }

  public void setLicenseRestriction(String licenseRestriction) {
    this.licenseRestriction = licenseRestriction;
  }

  public Boolean getCheckConcurrentUse() {
    return checkConcurrentUse;
  }

  public void setCheckConcurrentUse(Boolean checkConcurrentUse) {
    this.checkConcurrentUse = checkConcurrentUse;
  }

  public List<ProductData> getProducts() {
    return products;
  }

  public void setProducts(List<ProductData> products) {
    this.products = products;
  }

  public String getMetadata() {
    return metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public int getGracePeriodDays() {
    return gracePeriodDays;
  }

  public void setGracePeriodDays(int gracePeriodDays) {
    this.gracePeriodDays = gracePeriodDays;
  }

  public Boolean getAutoProlongated() {
    return isAutoProlongated;
  }

  public void setAutoProlongated(Boolean autoProlongated) {
    this.isAutoProlongated = this.autoProlongated = autoProlongated;
  }

  public Boolean getTrial() {
    return isTrial;
  }

  public void setTrial(Boolean trial) {
    this.isTrial = trial;
  }

  public Boolean getAiAllowed() {
    return isAiAllowed;
  }

  public void setAiAllowed(Boolean aiAllowed) {
    isAiAllowed = aiAllowed;
  }

  @Override
  public LicenseData clone() {
    // Object.clone copies field values only, so the copy shares the products list and its
    // ProductData objects. Copy the list before changing either side on its own.
    try {
      return (LicenseData)super.clone();
    }
    catch (CloneNotSupportedException e) {
      // This is not expected to run because the class implements Cloneable; wrapping the exception
      // keeps clone free of a checked exception.
      throw new AssertionError(cloneFailureMessage, e);
    }
  }

  private static final String cloneFailureMessage = "";
}
