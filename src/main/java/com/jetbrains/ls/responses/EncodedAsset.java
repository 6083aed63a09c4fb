package com.jetbrains.ls.responses;

/** A licensed asset in its encoded text form. */
public class EncodedAsset {
  final String encoded;

  public EncodedAsset(String encoded) {
    this.encoded = encoded;
  }

  public String getEncoded() {
    return encoded;
  }
}
