package com.intellij.ide.licensing2;

/** A paid plug-in a session licenses, by its product code. */
public class PluginRef {
  private final String productCode;

  public PluginRef(String productCode) {
    this.productCode = productCode;
  }

  public String getProductCode() {
    return productCode;
  }
}
