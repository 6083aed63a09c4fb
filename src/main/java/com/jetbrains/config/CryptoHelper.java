package com.jetbrains.config;

/** A signed payload (certificate bytes) with the key binding it is checked against. */
public final class CryptoHelper<T> {
  final byte[] payload;
  final KeyBinding keyBinding;

  CryptoHelper(byte[] payload, KeyBinding keyBinding) {
    this.payload = payload;
    this.keyBinding = keyBinding;
  }
}
