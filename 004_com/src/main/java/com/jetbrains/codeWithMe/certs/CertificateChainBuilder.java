package com.jetbrains.codeWithMe.certs;

import java.io.ByteArrayInputStream;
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
 * Builds and checks a PKIX certificate path from a target certificate to a fixed set of trusted
 * roots, then applies revocation and optional issuer-name checks of its own.
 */
public class CertificateChainBuilder {

  private static final String lookupKey;
  private static final String lookupValue;

  private final boolean active;

  /**
   * Returns the target with its built path, or throws ValidationException. With
   * checkCurrentValidity false, the chain is judged as of the target's notBefore date, so an
   * expired target can still pass.
   */
  public final @NotNull CertificateHolder buildCertPath(byte[] fileBytes,
                                                        Collection<byte[]> intermediateCertBytes,
                                                        boolean checkCurrentValidity) throws ValidationException {
    long key = 131750823270233L;
    try {
      CertificateFactory cf = CertificateFactory.getInstance(decodeString(-1593549060 - -(char) -3599, 1593549060 - (char) -17913, (int) key));
      Collection<? extends CRL> crlList = cf.generateCRLs(new ByteArrayInputStream(revocationListBytes));
      X509Certificate targetCertificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(fileBytes));
      Set<X509Certificate> trustedCertificates = new HashSet<>();
      for (byte[] certBytes : trustedRootCertificateBytes) {
        trustedCertificates.add((X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certBytes)));
      }

      X509CertSelector targetConstraints = new X509CertSelector();
      targetConstraints.setCertificate(targetCertificate);

      // Each trusted root becomes an anchor with no name constraints (the null argument).
      PKIXBuilderParameters params = new PKIXBuilderParameters(trustedCertificates.stream().map((c) -> new TrustAnchor(c, null)).collect(Collectors.toSet()), targetConstraints);
      // PKIX revocation checking is off because revocation is checked by hand against the loaded
      // CRLs further down.
      params.setRevocationEnabled(false);
      if (!checkCurrentValidity) {
        // validate the chain as of the certificate's start date
        params.setDate(targetCertificate.getNotBefore());
      }
      else {
        var now = new Date();
        var notBefore = targetCertificate.getNotBefore();
        // A target whose notBefore lies after the current time is rejected.
        if (notBefore != null && now.before(notBefore)) {
          throw new ValidationException(decodeString(-1593549060 - -(char) -3600, 1593549060 - (char) -257, (int) key));
        }

        var notAfter = targetCertificate.getNotAfter();
        // notAfter is treated as exclusive: a certificate whose notAfter equals the current
        // instant counts as expired.
        if (notAfter != null && !now.before(notAfter)) {
          throw new ValidationException(decodeString(-1593549060 - -(char) -3609, -1593549060 - -(char) -5934, (int) key));
        }
      }

      Set<Certificate> allAvailableCertificates = new HashSet<>();
      if (intermediateCertBytes.isEmpty()) {
        // With no intermediates the set is an immutable singleton; it is only read afterwards, so
        // nothing is added to it.
        allAvailableCertificates = Collections.singleton(targetCertificate);
      }
      else {
        allAvailableCertificates.add(targetCertificate);
        for (byte[] certBytes : intermediateCertBytes) {
          Certificate certificate = cf.generateCertificate(new ByteArrayInputStream(certBytes));
          // An intermediate equal to a trusted root is kept out of the store, so roots reach the
          // builder only as trust anchors.
          if (!trustedCertificates.contains(certificate)) {
            allAvailableCertificates.add(certificate);
          }
        }
      }

      CollectionCertStoreParameters allAvailableCollectionCertStoreParams = new CollectionCertStoreParameters(allAvailableCertificates);

      CertStoreCollectionSpi certStoreCollection = new CertStoreCollectionSpi(allAvailableCollectionCertStoreParams);
      CertStore store = new CertStoreService(this, certStoreCollection, bouncyCastleProvider, decodeString(-1593549060 - -(char) -3610, 1593549060 - (char) -12723, (int) key), allAvailableCollectionCertStoreParams);

      params.addCertStore(store);

      var adapter = new CertPathBuilderAdapter(this, new PKIXCertPathBuilderSpi(), bouncyCastleProvider, decodeString(-1593549060 - -(char) -3611, -1593417990 + -(char) -5119, (int) key));
      var certPathValidator = new CertPathValidatorAdapter(this, new PKIXCertPathValidatorSpi(), bouncyCastleProvider, decodeString(-1593549060 - -(char) -3612, 1593549060 - (char) -20097, (int) key));

      var buildResult = adapter.build(params);
      CertPath certPath = buildResult.getCertPath();
      // A null path or a null validator result both fall through to the generic failure at the
      // end.
      if (certPath != null) {
        CertPathValidatorResult validatorResult = certPathValidator.validate(certPath, params);
        if (validatorResult != null) {
          if (active) {
            List<? extends Certificate> pathCertificates = certPath.getCertificates();
            boolean trustedIssuerFound = false;
            for (Certificate certificate : pathCertificates) {
              if (!(certificate instanceof X509Certificate)) continue;
              X509Certificate issuerCert = (X509Certificate) certificate;
              boolean[] keyUsage = issuerCert.getKeyUsage();
              // bit 5 is keyCertSign
              boolean canSignCertificates = keyUsage != null && keyUsage[5];
              // getBasicConstraints returns -1 for a non-CA certificate, so the check below skips
              // end-entity certificates.
              int pathLengthConstraint = issuerCert.getBasicConstraints();
              if (!canSignCertificates) continue;
              // only CA certificates are considered
              if (pathLengthConstraint < 0) continue;
              X500Principal issuer = issuerCert.getIssuerX500Principal();
              // The issuer name is re-parsed so its CN attributes can be read one at a time; only
              // string-typed values are compared.
              X500Name x500Name = X500Name.getInstance(ASN1Sequence.fromByteArray(issuer.getEncoded()));
              for (RDN rdn : x500Name.getRDNs(BCStyle.CN)) {
                for (AttributeTypeAndValue dn : rdn.getTypesAndValues()) {
                  ASN1Encodable value = dn.getValue();
                  if (!(value instanceof ASN1String)) continue;
                  if (!(decodeString(-1593549060 - -(char) -3606, 1593549060 - (char) -13479, (int) key)).equals(((ASN1String) value).getString())) continue;
                  // No break: one matching CN on any CA certificate in the path is enough, and
                  // later matches change nothing.
                  trustedIssuerFound = true;
                }
              }
            }
            // This issuer-name check runs only when active is set; otherwise any path that
            // validates is accepted.
            if (!trustedIssuerFound) {
              throw new ValidationException(decodeString(-1593549060 - -(char) -3607, -1593549060 - -(char) -13413, (int) key));
            }
          }
          Iterator<? extends CRL> crlIterator = crlList.iterator();
          while (crlIterator.hasNext()) {
            CRL crl = crlIterator.next();
            // Every available certificate is tested, including intermediates that did not end up
            // in the built path, so a revoked spare intermediate still rejects the whole call.
            for (Certificate certificate : allAvailableCertificates) {
              boolean isRevoked = crl.isRevoked(certificate);
              if (isRevoked) {
                throw new ValidationException(decodeString(-1593549060 - -(char) -3608, 1593549060 - (char) -19045, (int) key));
              }
            }
          }
          return new CertificateHolder(targetCertificate, certPath);
        }
      }
      throw new ValidationException(decodeString(-1593549060 - -(char) -3605, 1593549060 - (char) -14708, (int) key));
    }
    catch (ValidationException e) {
      // Rethrown unchanged so it is not wrapped a second time by the catch-all below.
      throw e;
    }
    catch (Throwable e) {
      // Parse errors, builder failures and any other throwable end up here; a null message is
      // appended as the text "null".
      String message = e.getMessage();
      throw new ValidationException(decodeString(-1593549060 - -(char) -3585, -1593417990 + -(char) -7697, (int) key) + message, e);
    }
  }

  private static final BouncyCastleProvider bouncyCastleProvider;

  private static final String[] encodedStrings;
}
