package com.jetbrains.config;

import java.security.PublicKey;

/** The signature algorithm name and the public key that a signed payload is checked with. */
final class KeyBinding {
  final String algorithm;
  final PublicKey publicKey;

  KeyBinding(long key, String algorithm, PublicKey publicKey) {
    this.algorithm = algorithm;
    this.publicKey = publicKey;
  }
}
