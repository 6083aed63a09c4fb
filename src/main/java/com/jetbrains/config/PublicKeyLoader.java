/*
 * Turns an encoded string into a CryptoHelper. The string is decoded to bytes, and the bytes are
 * paired with a KeyBinding carrying the static name and PUBLIC_KEY. Any failure is rethrown as
 * AgreementUpdateException.
 */
package com.jetbrains.config;

class PublicKeyLoader extends StringDecoder {
  private static final String name;

  @Override
  public CryptoHelper resolve(String encoded, String type, long codeWithMeValue) throws AgreementUpdateException {
    try {
      // Each call XORs the caller's value with a different constant, so decode and KeyBinding get
      // distinct keys.
      byte[] payload = decode(codeWithMeValue ^ 0x4c98f3cbeda5L, encoded);

      KeyBinding keyBinding = new KeyBinding(codeWithMeValue ^ 0x2d4843bc99f7L, name, PUBLIC_KEY);
            CryptoHelper cryptoHelper = new CryptoHelper<>(payload, keyBinding);
      return cryptoHelper;
    } catch (Exception e) {
      throw new AgreementUpdateException(e);
    }
  }

  static {
    // name is built once at class load by XOR-ing each char with 12 and a key that repeats every
    // seven positions.
    char[] nsub = "".toCharArray();
    int i = 0;
    do {
      nsub[i] ^= 12 ^ switch (i % 7) {
        case 0 -> 94;
        case 1   -> 95;
        case 2   -> 58;
        case 3   -> 68;
        case 4   -> 61;
        case 5   -> 44;
            default  -> 80;
      };
      i++;
    } while (nsub.length > i);

    name = (new String(nsub)).intern();
  }

}
