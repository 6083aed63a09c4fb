/*
 * Groups string constants used as product property keys with a static session key that ProductData
 * writes and LicenseData reads.
 */
package com.jetbrains.ls.data;

public class ProductDataProperties {

  public static final String TRIAL = "";

  @Deprecated
  public static final String USERS = "";
  public static final String ASSET_DATA_ID = "";
  public static final String CURRENT_USERS = "";
  public static final String UPCOMING_USERS = "";
  public static final String UPCOMING_USERS_DATE = "";

  public static final String QODANA_PLAN = "";
  public static final String QODANA_CUSTOMER_CODE = "";

  public static final String QODANA_CUSTOMER_COUNTRY = "";
  public static final String QODANA_LICENSEE_EMAIL = "";

  public static void setSessionKey(String value) { sessionKey = value; }
  public static String getSessionKey() { return sessionKey; }

  /**
   * Starts as null and stays null until setSessionKey is called.
   */
  private static String sessionKey = null;

}
