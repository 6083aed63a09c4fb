/*
 * Builds and checks an X.509 certificate chain for a target certificate given as bytes, using the
 * Java PKIX API backed by Bouncy Castle's path builder, path validator and collection store.
 * buildCertPath parses the target, the trusted roots and any intermediates, and checks the
 * validity window. It then builds a path to one of the trusted anchors and validates it. It can
 * also require a CA on the path whose issuer common name matches a string from the table, and it
 * checks every supplied certificate against the revocation list. Algorithm names, store types and
 * error messages come from decodeString, which decodes table entries on first use and caches them
 * in static arrays shared by all instances.
 */
package com.jetbrains.codeWithMe.certs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

/**
 * Instances hold only the trusted roots and the active flag, so one builder can serve many
 * buildCertPath calls. The provider and string tables are static and shared.
 */
public class CertificateChainBuilder {

  private static final String lookupKey;
  private static final String lookupValue;

  /**
   * When true, a chain that passes PKIX validation is also rejected unless a CA certificate on the
   * path has an issuer common name equal to a string from the table.
   */
  private final boolean active;
  /**
   * Kept as raw encoded bytes and parsed again on every buildCertPath call. The constructor stores
   * the caller's collection itself, so changes the caller makes later show up in later builds.
   */
  private final Collection<byte[]> trustedRootCertificateBytes;

  /**
   * Only stores its arguments; no certificate is parsed here, so malformed root bytes only fail
   * later, inside buildCertPath.
   */
  public CertificateChainBuilder(@NotNull Collection<byte[]> trustedRootCertificateBytes, boolean active) {
    this.trustedRootCertificateBytes = trustedRootCertificateBytes;
    this.active = active;
  }

  /**
   * Returns the target certificate together with the built path, or throws ValidationException for
   * every failure, whether it is a parse error, a date check, a missing path, a failed issuer
   * check or a revocation.
   */
  public final @NotNull CertificateHolder buildCertPath(byte[] fileBytes,
                                                        Collection<byte[]> intermediateCertBytes,
                                                        boolean checkCurrentValidity) throws ValidationException {
    // The low 32 bits of this constant, taken by the (int) casts below, are passed as the last key
    // argument of every decodeString call in this method.
    long key = 131750823270233L;
    try {
      CertificateFactory cf = CertificateFactory.getInstance(decodeString(-1593549060 - -(char) -3599, 1593549060 - (char) -17913, (int) key));
      // The revocation list is parsed before anything else. Any failure here, as with any other
      // exception, ends in the Throwable handler and becomes a ValidationException whose message
      // carries the cause's message.
      Collection<? extends CRL> crlList = cf.generateCRLs(new ByteArrayInputStream(revocationListBytes));
      // The cast requires the factory to return an X509Certificate. Otherwise the
      // ClassCastException is wrapped by the same handler.
      X509Certificate targetCertificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(fileBytes));
      // Equal certificates collapse into one entry, because Certificate equality compares encoded
      // forms, so duplicate roots yield one trust anchor each.
      Set<X509Certificate> trustedCertificates = new HashSet<>();
      for (byte[] certBytes : trustedRootCertificateBytes) {
        trustedCertificates.add((X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certBytes)));
      }

      X509CertSelector targetConstraints = new X509CertSelector();
      // Pins the builder's end certificate to exactly this target, so a path built for some other
      // certificate in the store cannot satisfy the request.
      targetConstraints.setCertificate(targetCertificate);

      // Each root becomes an anchor with no name constraints. PKIXBuilderParameters rejects an
      // empty anchor set with an exception, which ends up wrapped as a ValidationException.
      PKIXBuilderParameters params = new PKIXBuilderParameters(trustedCertificates.stream().map((c) -> new TrustAnchor(c, null)).collect(Collectors.toSet()), targetConstraints);
      // Built-in PKIX revocation checking is turned off. Revocation is checked by hand against
      // crlList after validation instead.
      params.setRevocationEnabled(false);
      if (!checkCurrentValidity) {
        // validate the chain as of the certificate's start date
        params.setDate(targetCertificate.getNotBefore());
      }
      else {
        // With checkCurrentValidity set, the target must satisfy notBefore <= now < notAfter. A
        // certificate whose notAfter equals the current instant is already rejected, because
        // before() is false for equal dates.
        var now = new Date();
        var notBefore = targetCertificate.getNotBefore();
        if (notBefore != null && now.before(notBefore)) {
          // This exception and the others thrown inside the try are ValidationExceptions, so the
          // first catch rethrows them with their own message and no prefix.
          throw new ValidationException(decodeString(-1593549060 - -(char) -3600, 1593549060 - (char) -257, (int) key));
        }

        var notAfter = targetCertificate.getNotAfter();
        if (notAfter != null && !now.before(notAfter)) {
          throw new ValidationException(decodeString(-1593549060 - -(char) -3609, -1593549060 - -(char) -5934, (int) key));
        }
      }

      Set<Certificate> allAvailableCertificates = new HashSet<>();
      // With no intermediates the pool is an immutable one-element set holding only the target.
      // Nothing is added to it afterwards, so immutability is not a problem.
      if (intermediateCertBytes.isEmpty()) {
        allAvailableCertificates = Collections.singleton(targetCertificate);
      }
      else {
        allAvailableCertificates.add(targetCertificate);
        for (byte[] certBytes : intermediateCertBytes) {
          Certificate certificate = cf.generateCertificate(new ByteArrayInputStream(certBytes));
          // Intermediates equal to a trusted root are left out of the pool. Such roots are
          // reachable only as anchors and are never tested against the revocation list below.
          if (!trustedCertificates.contains(certificate)) {
            allAvailableCertificates.add(certificate);
          }
        }
      }

      // This collection backs the certificate store the builder searches for intermediate
      // certificates.
      CollectionCertStoreParameters allAvailableCollectionCertStoreParams = new CollectionCertStoreParameters(allAvailableCertificates);

      CertStoreCollectionSpi certStoreCollection = new CertStoreCollectionSpi(allAvailableCollectionCertStoreParams);
      CertStore store = new CertStoreService(this, certStoreCollection, bouncyCastleProvider, decodeString(-1593549060 - -(char) -3610, 1593549060 - (char) -12723, (int) key), allAvailableCollectionCertStoreParams);

      // Without this store the builder would see only the anchors and the target, so any chain
      // needing an intermediate would fail to build.
      params.addCertStore(store);

      // The builder and validator both use Bouncy Castle service implementations and the shared
      // provider. Their type names come from the string table.
      var adapter = new CertPathBuilderAdapter(this, new PKIXCertPathBuilderSpi(), bouncyCastleProvider, decodeString(-1593549060 - -(char) -3611, -1593417990 + -(char) -5119, (int) key));
      var certPathValidator = new CertPathValidatorAdapter(this, new PKIXCertPathValidatorSpi(), bouncyCastleProvider, decodeString(-1593549060 - -(char) -3612, 1593549060 - (char) -20097, (int) key));

      // Any exception from building is caught by the Throwable handler below and turned into a
      // ValidationException.
      var buildResult = adapter.build(params);
      CertPath certPath = buildResult.getCertPath();
      if (certPath != null) {
        // The built path is validated again with the same parameters, so the same anchors, stores,
        // revocation setting and date apply.
        CertPathValidatorResult validatorResult = certPathValidator.validate(certPath, params);
        if (validatorResult != null) {
          if (active) {
            // A path from the PKIX builder does not include the trust anchor itself, so this loop
            // sees the target and intermediates. The issuer name of the topmost one names the
            // anchor.
            List<? extends Certificate> pathCertificates = certPath.getCertificates();
            boolean trustedIssuerFound = false;
            for (Certificate certificate : pathCertificates) {
              if (!(certificate instanceof X509Certificate)) continue;
              X509Certificate issuerCert = (X509Certificate) certificate;
              // getKeyUsage returns null when the extension is absent; such certificates are
              // skipped.
              boolean[] keyUsage = issuerCert.getKeyUsage();
              // bit 5 is keyCertSign
              boolean canSignCertificates = keyUsage != null && keyUsage[5];
              // getBasicConstraints is -1 for a non-CA certificate, the path length limit for a
              // CA, or Integer.MAX_VALUE when a CA has no limit.
              int pathLengthConstraint = issuerCert.getBasicConstraints();
              if (!canSignCertificates) continue;
              // only CA certificates are considered
              if (pathLengthConstraint < 0) continue;
              X500Principal issuer = issuerCert.getIssuerX500Principal();
              // Reparsing the issuer's DER encoding as a Bouncy Castle X500Name gives access to
              // each RDN and to every value inside multi-valued RDNs.
              X500Name x500Name = X500Name.getInstance(ASN1Sequence.fromByteArray(issuer.getEncoded()));
              for (RDN rdn : x500Name.getRDNs(BCStyle.CN)) {
                for (AttributeTypeAndValue dn : rdn.getTypesAndValues()) {
                  ASN1Encodable value = dn.getValue();
                  // Only string-typed attribute values are compared. The comparison with equals is
                  // exact and case-sensitive.
                  if (!(value instanceof ASN1String)) continue;
                  if (!(decodeString(-1593549060 - -(char) -3606, 1593549060 - (char) -13479, (int) key)).equals(((ASN1String) value).getString())) continue;
                  // The loops keep running after a match. One matching CA anywhere on the path is
                  // enough.
                  trustedIssuerFound = true;
                }
              }
            }
            if (!trustedIssuerFound) {
              throw new ValidationException(decodeString(-1593549060 - -(char) -3607, -1593549060 - -(char) -13413, (int) key));
            }
          }
          // Every CRL is checked against every pooled certificate, which is the target plus the
          // non-root intermediates. This includes intermediates that did not end up on the built
          // path, and any one revoked certificate fails the whole call.
          Iterator<? extends CRL> crlIterator = crlList.iterator();
          while (crlIterator.hasNext()) {
            CRL crl = crlIterator.next();
            for (Certificate certificate : allAvailableCertificates) {
              boolean isRevoked = crl.isRevoked(certificate);
              if (isRevoked) {
                throw new ValidationException(decodeString(-1593549060 - -(char) -3608, 1593549060 - (char) -19045, (int) key));
              }
            }
          }
          // Only reached when building, validation, the optional issuer check and every revocation
          // check have all passed.
          return new CertificateHolder(targetCertificate, certPath);
        }
      }
      // Reached when the builder returns no path or the validator returns no result.
      throw new ValidationException(decodeString(-1593549060 - -(char) -3605, 1593549060 - (char) -14708, (int) key));
    }
    catch (ValidationException e) {
      // Rethrowing unchanged avoids wrapping this method's own errors a second time with the
      // generic prefix.
      throw e;
    }
    catch (Throwable e) {
      String message = e.getMessage();
      throw new ValidationException(decodeString(-1593549060 - -(char) -3585, -1593417990 + -(char) -7697, (int) key) + message, e);
    }
  }

  /**
   * Created once in the static initializer and shared by the certificate store and both path
   * adapters of every instance.
   */
  private static final BouncyCastleProvider bouncyCastleProvider;

  /**
   * Indexed by the 16-bit slot computed in decodeString, which is why both arrays hold 65536
   * entries. decodedStrings caches each slot's result after the first decode.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;
  private static final byte[] revocationListBytes;

  // The provider is made once; the revocation list and the packed strings are not in these files.
  static {
    bouncyCastleProvider = new BouncyCastleProvider();
    encodedStrings = new String[65536];
    decodedStrings = new String[65536];
    revocationListBytes = null;
    lookupKey = null;
    lookupValue = null;
  }
  
  /**
   * Writes each chunk in iteration order into one buffer, then appends the UTF-8 bytes of a
   * string-table entry. An IOException from the stream is rethrown unchecked.
   */
  private static byte[] joinChunks(Collection<byte[]> chunks) {
     long seed = 119922410953572L;

     try {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Iterator iterator = chunks.iterator();

        while(iterator.hasNext()) {
           byte[] chunk = (byte[])iterator.next();
           stream.write(chunk);
        }

        stream.write(decodeString(-1665899700 - -31099, 1665899700 - 18413, (int)seed).getBytes(StandardCharsets.UTF_8));
        return stream.toByteArray();
     } catch (IOException e) {
        throw new RuntimeException(e);
     }
  }

  /**
   * Returns its argument unchanged.
   */
  private static Exception passThrough(Exception e) {
     return e;
  }

  // Decodes an entry of the packed string table once and caches it.
  private static String decodeString(int slot, int keyHi, int keyLo) {
    // Masking with 0xFFFF keeps the slot in the range 0 to 65535, matching both table lengths.
    slot = (slot ^ keyLo ^ 0x47B2) & 0xFFFF;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int secret;

      // The low byte of the first encoded char picks one of 256 table values, with the default
      // case covering 255. This value is subtracted from both starting key bytes.
      switch (chars[0] & 0xFF) {
        case 0: secret = 76; break;
        case 1: secret = 58; break;
        case 2: secret = 167; break;
        case 3: secret = 29; break;
        case 4: secret = 238; break;
        case 5: secret = 252; break;
        case 6: secret = 165; break;
        case 7: secret = 78; break;
        case 8: secret = 107; break;
        case 9: secret = 131; break;
        case 10: secret = 47; break;
        case 11: secret = 69; break;
        case 12: secret = 106; break;
        case 13: secret = 70; break;
        case 14: secret = 117; break;
        case 15: secret = 229; break;
        case 16: secret = 199; break;
        case 17: secret = 230; break;
        case 18: secret = 159; break;
        case 19: secret = 190; break;
        case 20: secret = 200; break;
        case 21: secret = 239; break;
        case 22: secret = 187; break;
        case 23: secret = 210; break;
        case 24: secret = 33; break;
        case 25: secret = 8; break;
        case 26: secret = 184; break;
        case 27: secret = 216; break;
        case 28: secret = 146; break;
        case 29: secret = 254; break;
        case 30: secret = 208; break;
        case 31: secret = 135; break;
        case 32: secret = 134; break;
        case 33: secret = 87; break;
        case 34: secret = 43; break;
        case 35: secret = 181; break;
        case 36: secret = 140; break;
        case 37: secret = 205; break;
        case 38: secret = 2; break;
        case 39: secret = 189; break;
        case 40: secret = 221; break;
        case 41: secret = 80; break;
        case 42: secret = 170; break;
        case 43: secret = 89; break;
        case 44: secret = 79; break;
        case 45: secret = 136; break;
        case 46: secret = 241; break;
        case 47: secret = 52; break;
        case 48: secret = 128; break;
        case 49: secret = 220; break;
        case 50: secret = 156; break;
        case 51: secret = 54; break;
        case 52: secret = 55; break;
        case 53: secret = 171; break;
        case 54: secret = 193; break;
        case 55: secret = 114; break;
        case 56: secret = 182; break;
        case 57: secret = 119; break;
        case 58: secret = 228; break;
        case 59: secret = 179; break;
        case 60: secret = 232; break;
        case 61: secret = 197; break;
        case 62: secret = 101; break;
        case 63: secret = 1; break;
        case 64: secret = 177; break;
        case 65: secret = 22; break;
        case 66: secret = 162; break;
        case 67: secret = 175; break;
        case 68: secret = 132; break;
        case 69: secret = 85; break;
        case 70: secret = 112; break;
        case 71: secret = 91; break;
        case 72: secret = 168; break;
        case 73: secret = 32; break;
        case 74: secret = 231; break;
        case 75: secret = 125; break;
        case 76: secret = 166; break;
        case 77: secret = 73; break;
        case 78: secret = 63; break;
        case 79: secret = 195; break;
        case 80: secret = 192; break;
        case 81: secret = 60; break;
        case 82: secret = 75; break;
        case 83: secret = 53; break;
        case 84: secret = 194; break;
        case 85: secret = 4; break;
        case 86: secret = 90; break;
        case 87: secret = 198; break;
        case 88: secret = 13; break;
        case 89: secret = 191; break;
        case 90: secret = 86; break;
        case 91: secret = 46; break;
        case 92: secret = 96; break;
        case 93: secret = 42; break;
        case 94: secret = 150; break;
        case 95: secret = 99; break;
        case 96: secret = 97; break;
        case 97: secret = 48; break;
        case 98: secret = 116; break;
        case 99: secret = 12; break;
        case 100: secret = 62; break;
        case 101: secret = 209; break;
        case 102: secret = 247; break;
        case 103: secret = 56; break;
        case 104: secret = 157; break;
        case 105: secret = 248; break;
        case 106: secret = 88; break;
        case 107: secret = 139; break;
        case 108: secret = 173; break;
        case 109: secret = 155; break;
        case 110: secret = 219; break;
        case 111: secret = 153; break;
        case 112: secret = 71; break;
        case 113: secret = 19; break;
        case 114: secret = 142; break;
        case 115: secret = 160; break;
        case 116: secret = 234; break;
        case 117: secret = 14; break;
        case 118: secret = 7; break;
        case 119: secret = 113; break;
        case 120: secret = 151; break;
        case 121: secret = 246; break;
        case 122: secret = 11; break;
        case 123: secret = 66; break;
        case 124: secret = 242; break;
        case 125: secret = 176; break;
        case 126: secret = 144; break;
        case 127: secret = 253; break;
        case 128: secret = 212; break;
        case 129: secret = 218; break;
        case 130: secret = 215; break;
        case 131: secret = 201; break;
        case 132: secret = 249; break;
        case 133: secret = 203; break;
        case 134: secret = 115; break;
        case 135: secret = 169; break;
        case 136: secret = 64; break;
        case 137: secret = 223; break;
        case 138: secret = 24; break;
        case 139: secret = 108; break;
        case 140: secret = 102; break;
        case 141: secret = 74; break;
        case 142: secret = 202; break;
        case 143: secret = 39; break;
        case 144: secret = 10; break;
        case 145: secret = 61; break;
        case 146: secret = 6; break;
        case 147: secret = 245; break;
        case 148: secret = 49; break;
        case 149: secret = 45; break;
        case 150: secret = 94; break;
        case 151: secret = 137; break;
        case 152: secret = 152; break;
        case 153: secret = 92; break;
        case 154: secret = 25; break;
        case 155: secret = 206; break;
        case 156: secret = 81; break;
        case 157: secret = 36; break;
        case 158: secret = 82; break;
        case 159: secret = 126; break;
        case 160: secret = 227; break;
        case 161: secret = 127; break;
        case 162: secret = 34; break;
        case 163: secret = 163; break;
        case 164: secret = 164; break;
        case 165: secret = 93; break;
        case 166: secret = 147; break;
        case 167: secret = 172; break;
        case 168: secret = 30; break;
        case 169: secret = 133; break;
        case 170: secret = 15; break;
        case 171: secret = 145; break;
        case 172: secret = 236; break;
        case 173: secret = 207; break;
        case 174: secret = 59; break;
        case 175: secret = 196; break;
        case 176: secret = 37; break;
        case 177: secret = 0; break;
        case 178: secret = 224; break;
        case 179: secret = 225; break;
        case 180: secret = 148; break;
        case 181: secret = 214; break;
        case 182: secret = 105; break;
        case 183: secret = 250; break;
        case 184: secret = 104; break;
        case 185: secret = 38; break;
        case 186: secret = 27; break;
        case 187: secret = 222; break;
        case 188: secret = 180; break;
        case 189: secret = 235; break;
        case 190: secret = 57; break;
        case 191: secret = 178; break;
        case 192: secret = 138; break;
        case 193: secret = 65; break;
        case 194: secret = 233; break;
        case 195: secret = 31; break;
        case 196: secret = 243; break;
        case 197: secret = 72; break;
        case 198: secret = 83; break;
        case 199: secret = 84; break;
        case 200: secret = 161; break;
        case 201: secret = 50; break;
        case 202: secret = 51; break;
        case 203: secret = 251; break;
        case 204: secret = 109; break;
        case 205: secret = 35; break;
        case 206: secret = 9; break;
        case 207: secret = 186; break;
        case 208: secret = 122; break;
        case 209: secret = 23; break;
        case 210: secret = 21; break;
        case 211: secret = 111; break;
        case 212: secret = 185; break;
        case 213: secret = 213; break;
        case 214: secret = 120; break;
        case 215: secret = 226; break;
        case 216: secret = 154; break;
        case 217: secret = 16; break;
        case 218: secret = 3; break;
        case 219: secret = 244; break;
        case 220: secret = 44; break;
        case 221: secret = 130; break;
        case 222: secret = 100; break;
        case 223: secret = 211; break;
        case 224: secret = 141; break;
        case 225: secret = 18; break;
        case 226: secret = 95; break;
        case 227: secret = 17; break;
        case 228: secret = 121; break;
        case 229: secret = 110; break;
        case 230: secret = 98; break;
        case 231: secret = 240; break;
        case 232: secret = 20; break;
        case 233: secret = 5; break;
        case 234: secret = 174; break;
        case 235: secret = 40; break;
        case 236: secret = 67; break;
        case 237: secret = 255; break;
        case 238: secret = 41; break;
        case 239: secret = 123; break;
        case 240: secret = 149; break;
        case 241: secret = 143; break;
        case 242: secret = 124; break;
        case 243: secret = 77; break;
        case 244: secret = 158; break;
        case 245: secret = 188; break;
        case 246: secret = 204; break;
        case 247: secret = 28; break;
        case 248: secret = 129; break;
        case 249: secret = 237; break;
        case 250: secret = 183; break;
        case 251: secret = 68; break;
        case 252: secret = 217; break;
        case 253: secret = 26; break;
        case 254: secret = 103; break;
        default: secret = 118; break;
      }

      // keyLo is XORed with keyHi first. Its low byte minus the table value, wrapped into 0 to
      // 255, keys the even positions. For example, a low byte of 10 with table value 20 gives -10,
      // which becomes 246.
      int keyLoByte = ((keyLo ^= keyHi) & 255) - secret;
      if (keyLoByte < 0) {
        keyLoByte += 256;
      }

      // Bits 8 to 15 of the combined key, minus the same table value and wrapped the same way, key
      // the odd positions.
      int keyHiByte = ((keyLo & 65535) >>> 8) - secret;
      if (keyHiByte < 0) {
        keyHiByte += 256;
      }

      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ keyLoByte);
          // Each key depends on the char just decoded: its low byte is XORed with the old key
          // rotated right by 3 within 8 bits. Entries must therefore be decoded from the start in
          // order.
          keyLoByte = ((chars[i] & 255) ^ (keyLoByte >>> 3 | keyLoByte << 5)) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ keyHiByte);
          keyHiByte = ((chars[i] & 255) ^ (keyHiByte >>> 3 | keyHiByte << 5)) & 255;
        }
      }

      // Interning makes repeated decodes of equal text share one String instance.
      decodedStrings[slot] = new String(chars).intern();
    }

    return decodedStrings[slot];
  }

  /**
   * Casting to the unchecked type parameter lets a checked Throwable be thrown without being
   * declared. The cast is not checked at run time because of erasure, and the method never returns
   * normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
