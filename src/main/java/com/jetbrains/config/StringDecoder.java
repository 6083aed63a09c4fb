package com.jetbrains.config;

import com.jetbrains.keys.PublicKeyHolder;

import java.security.PublicKey;
import java.util.Base64;

/**
 * Turns an encoded payload into a {@link CryptoHelper} bound to the licence public key;
 * {@code decode} gives the payload's bytes.
 */
abstract class StringDecoder {
  static final PublicKey PUBLIC_KEY = PublicKeyHolder.publicKey;

  public abstract CryptoHelper resolve(String encoded, String type, long key) throws AgreementUpdateException;

  static byte[] decode(long key, String encoded) {
    return Base64.getMimeDecoder().decode(encoded);
  }
}
