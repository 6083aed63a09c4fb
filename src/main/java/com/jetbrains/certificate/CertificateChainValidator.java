/*
 * Checks an encoded X.509 certificate in three stages: it builds and validates a PKIX path to an
 * anchor certificate, re-verifies each signature link in that path, and tests the collected
 * certificates against a bundle of revocation lists. It then returns a CertificateInfo or throws.
 * Almost every step is a reflective call: a numeric id and the caller's token go to
 * StringTable.resolveMethod or resolveField, the Method is invoked, and InvocationTargetException
 * is unwrapped so the underlying exception surfaces. String arguments come from decodeString,
 * which reads two 8-entry tables that the static initializer fills. The static checksEnabled flag
 * and the sign of the token together choose which labelled branches run.
 */
package com.jetbrains.certificate;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.codeWithMe.model.ValuePacker;
import com.jetbrains.security.core.CertificateInfo;
import com.jetbrains.config.CryptoHelper;
import com.jetbrains.security.core.crypto.asymmetric.rsa.params.RsaKeyParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Instances hold a CryptoHelper. validateChain is the entry point, and loadCertificate turns a
 * byte array held in instance state into a Certificate. All other state is static: the checks flag
 * and the two string tables.
 */
public class CertificateChainValidator {
  /**
   * Set once by the constructor and final after that.
   */
  private final CryptoHelper handler;
  /**
   * Static, so one value is shared by all instances and by the suppliers that createPrimeTest
   * builds. The static initializer sets it to true, and validateChain may write it back at the end
   * of a call.
   */
  private static boolean checksEnabled;

  public CertificateChainValidator(CryptoHelper handler) {
    this.handler = handler;
  }

  /**
   * A static method resolved from the token is called with a decoded string to get a factory
   * object. Next, a field of this is read, a byte array is read from a field of that value, and a
   * second resolved method is applied to the factory with a stream over those bytes. The result
   * must be a Certificate, or the cast throws ClassCastException, which sneakyThrow passes on
   * unchanged. Only the low 32 bits of token reach decodeString.
   */
  @NotNull
  protected Object loadCertificate(long token) throws Exception {
    try {
      Object[] args = StringTable.packArgs(decodeString(1422633780 - (char) -20424, 1422502710 + (char) -2315, (int) token));
      Method method = StringTable.resolveMethod(-6410129061070999357L, token);
      Object certificateFactory;
      try {
        // The receiver is null, so the resolved method must be static; an instance method here
        // would fail with NullPointerException.
        certificateFactory = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        // Method.invoke wraps anything the target throws in InvocationTargetException. Rethrowing
        // the target keeps the original exception type for callers, and the same unwrap follows
        // each reflective call in this class.
        throw e.getTargetException();
      }
      // The field is looked up reflectively and read from this, so the token must resolve to a
      // field on a type this object is an instance of; otherwise Field.get throws
      // IllegalArgumentException.
      Object handlerValue = StringTable.resolveField(-6409059781907587392L, token).get(this);
      args = StringTable.packArgs(new ByteArrayInputStream((byte[]) StringTable.resolveField(-6549440637841183966L, token).get(handlerValue)));
      method = StringTable.resolveMethod(-6409969810182295097L, token);
      try {
        return (Certificate) method.invoke(certificateFactory, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      // Any Throwable, checked or not, leaves the method unchanged through sneakyThrow. The throw
      // keyword only satisfies the compiler, because sneakyThrow never returns normally.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * encodedCertificate is the certificate to check, and certificates holds encoded intermediates
   * as byte arrays. token keys every reflective lookup and the derived constants. On the
   * checks-enabled path, localOnly skips feeding a value read from the client certificate into the
   * builder parameters. With a positive token, success returns the CertificateInfo built for the
   * client certificate. A rejected chain ends in ValueException, and a certificate matched by a
   * revocation list ends in StateException. Failures while parsing the inputs or running the
   * revocation stage propagate as they are.
   */
  @NotNull
  public final Object validateChain(byte[] encodedCertificate, Collection certificates, long token, boolean localOnly) throws Exception {
    try {
      // Each derived value is token XORed with a fixed mask, so a given token yields the same
      // values on every call. certId goes to the anchor lookup, exponent to the signature-helper
      // lookup, r into RsaKeyParams, and param2a to the final CertificateInfo call.
      long certId = token ^ 0x504fabfbe5fbL;
      long exponent = token ^ 0xc5461b8d2bdL;
      long r = token ^ 0x1c1acbda9a7bL;
      long param1a = token ^ 0x4e9daf2d33f3L;
      // param1a is split into its top 32 bits, bits 16 to 31, and its low 16 bits. For example,
      // 0x1122334455667788 gives param1 = 0x11223344, param2 = 0x5566 and param3 = 0x7788. The
      // shifts are unsigned, so param2 and param3 are never negative.
      int param1 = (int) (param1a >>> 32);
      int param2 = (int) (param1a << 32 >>> 48);
      int param3 = (int) (param1a << 48 >>> 48);
      long param2a = token ^ 0x14dbfeeb253cL;

      // This factory is reused for the revocation bundle, the client certificate and every
      // intermediate, so all of them are parsed by one certificate type.
      Object[] args = StringTable.packArgs(decodeString(-13500210 + -(char) -7736, -13500210 + -(char) -14201, (int) token));
      Method method = StringTable.resolveMethod(4823906998541063480L, token);
      CertificateFactory certFactory;
      try {
        certFactory = (CertificateFactory) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Two reflective reads take a field of this, then a byte[] field of the value it holds. The
      // bytes are parsed into a Collection that the revocation stage later iterates, casting each
      // element to CRL.
      Object handlerValue = StringTable.resolveField(4824800347499019067L, token).get(this);
      args = StringTable.packArgs(new ByteArrayInputStream((byte[]) StringTable.resolveField(4675401716798369332L, token).get(handlerValue)));
      method = StringTable.resolveMethod(4823404518966253668L, token);
      Collection revocationLists;
      try {
        revocationLists = (Collection) method.invoke(certFactory, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Read once here, and the later branches in this method use this snapshot instead of
      // rereading the flag. The supplier used by the RSA key test reads the flag again on its own.
      boolean checksDisabled = isChecksDisabled();

      // Parse failures here happen outside the inner try, so they escape through sneakyThrow
      // instead of becoming failure code 2.
      args = StringTable.packArgs(new ByteArrayInputStream(encodedCertificate));
      method = StringTable.resolveMethod(4823467509491487804L, token);
      X509Certificate clientCert;
      try {
        clientCert = (X509Certificate) method.invoke(certFactory, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Starts with the client certificate, and each parsed intermediate is added. The set both
      // seeds the CertStore and is the list tested against each revocation list. As a HashSet it
      // keeps equal certificates once and has no fixed iteration order.
      Set trustedCas = new HashSet<>();
      trustedCas.add(clientCert);
      boolean verified = false;
      // Appended to the final error message: 1 means the RSA key test failed, 2 means an Exception
      // was thrown while building or checking the path, and 0 adds nothing.
      int failureCode = 0;

      // Leaving the failure block jumps straight to the ValueException at the end. Leaving the
      // checked block through its label skips the token test after the catch and carries proceed
      // as it was set.
      failure:
      {
        boolean proceed;
        checked:
        {
          try {
            // certId is passed as a boxed long and the method is invoked on this, so it must be an
            // instance method of this class or a supertype. Its result becomes the only trust
            // anchor and the final key source for the link checks.
            args = StringTable.packArgs(certId);
            method = StringTable.resolveMethod(4824876487842670121L, token);
            X509Certificate ca;
            try {
              ca = (X509Certificate) method.invoke(this, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // One reflective call configures the selector with the client certificate, and the
            // builder uses the selector to pick the path's target.
            X509CertSelector selector = new X509CertSelector();
            args = StringTable.packArgs(clientCert);
            method = StringTable.resolveMethod(4823536339212466863L, token);
            try {
              method.invoke(selector, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The TrustAnchor has null name constraints, and the singleton set means a built path
            // can only end at ca.
            PKIXBuilderParameters params = new PKIXBuilderParameters(
              Collections.singleton(new TrustAnchor(ca, null)), selector);

            boolean applyDate = true;
            // Runs unless the token is non-negative while checks are disabled. The boolean passed
            // is true only when the token is negative and checks are disabled, so on the usual
            // checks-enabled path it is false. When this branch runs, applyDate follows localOnly;
            // otherwise applyDate stays true.
            if (token < 0L || !checksDisabled) {
              args = StringTable.packArgs(token < 0L && checksDisabled);
              method = StringTable.resolveMethod(4823592526709245387L, token);
              try {
                method.invoke(params, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              applyDate = !localOnly;
            }
            // A value read from the client certificate by a no-argument call is passed to the
            // parameters.
            if (applyDate) {
              args = StringTable.packArgs();
              method = StringTable.resolveMethod(4824201927893049407L, token);
              Object validationDate;
              try {
                validationDate = method.invoke(clientCert, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = StringTable.packArgs(validationDate);
              method = StringTable.resolveMethod(4824323170519889879L, token);
              try {
                method.invoke(params, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            // Intermediate certificates
            Iterator iterator = certificates.iterator();
            // Holds the decodeString id for the builder type. It changes, to 0 or 1, only in the
            // negative-token branch of the loop.
            int builderTypeId = -13500210 + -(char) -7734;
            boolean addStore = true;
            // Each element must be a byte array; any other type throws ClassCastException, which
            // the catch below turns into failure code 2. With a positive token and checks enabled,
            // every element is parsed and added. Otherwise the loop stops after the first element
            // and no CertStore is attached.
            while (iterator.hasNext()) {
              byte[] encoded = (byte[]) iterator.next();
              args = StringTable.packArgs(new ByteArrayInputStream(encoded));
              method = StringTable.resolveMethod(4823467509491487804L, token);
              Certificate intermediate;
              try {
                intermediate = (Certificate) method.invoke(certFactory, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              trustedCas.add(intermediate);
              if (token < 0L) {
                builderTypeId = checksDisabled ? 1 : 0;
                addStore = false;
                break;
              }
              if (checksDisabled) {
                addStore = false;
                break;
              }
            }
            // The store is created by a static call with a decoded type name and
            // CollectionCertStoreParameters over trustedCas, which includes the client
            // certificate. It is then attached to params so the builder can search it.
            if (addStore) {
              args = StringTable.packArgs(decodeString(-13500210 + -(char) -7735, -13500210 + -(char) -6766, (int) token),
                                        new CollectionCertStoreParameters(trustedCas));
              method = StringTable.resolveMethod(4824917863504457803L, token);
              Object certStore;
              try {
                certStore = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = StringTable.packArgs(certStore);
              method = StringTable.resolveMethod(4824345586396192179L, token);
              try {
                method.invoke(params, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            // Build the certificate path
            args = StringTable.packArgs(decodeString(builderTypeId, -13500210 + -(char) -17159, (int) token));
            // The builder comes from a static call whose name argument is decoded with
            // builderTypeId, and it then builds against params. Any exception from either call
            // lands in the catch below.
            method = StringTable.resolveMethod(4824984915835208408L, token);
            Object builder;
            try {
              builder = method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = StringTable.packArgs(params);
            method = StringTable.resolveMethod(4824425506990028731L, token);
            Object buildResult;
            try {
              buildResult = method.invoke(builder, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = StringTable.packArgs();
            // The CertPath is pulled from the build result by a no-argument call. It is validated
            // next and then walked link by link.
            method = StringTable.resolveMethod(4823930427091874806L, token);
            CertPath certPath;
            try {
              certPath = (CertPath) method.invoke(buildResult, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            chain:
            {
              // Validate the built path
              Object validator = certPath;
              // With a non-negative token, a separate validator object comes from a static call,
              // and a null path leaves the chain block with verified still false. With a negative
              // token the path object itself is the receiver.
              if (token >= 0L) {
                if (validator == null) {
                  break chain;
                }
                args = StringTable.packArgs(decodeString(-13500210 + -(char) -7733, -13500210 + -(char) -31879, (int) token));
                method = StringTable.resolveMethod(4824508079767626162L, token);
                try {
                  validator = method.invoke(null, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              args = StringTable.packArgs(certPath, params);
              method = StringTable.resolveMethod(4824005066834904814L, token);
              try {
                // verified only records that a result object came back; the per-link loop below
                // can still overwrite it.
                verified = (CertPathValidatorResult) method.invoke(validator, args) != null;
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              args = StringTable.packArgs();
              method = StringTable.resolveMethod(4824073243964936236L, token);
              List pathCertificates;
              try {
                pathCertificates = (List) method.invoke(certPath, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // With checks enabled, a null certificate list ends the block, leaving verified as
              // the validator set it.
              if (!checksDisabled && pathCertificates == null) {
                break chain;
              }
              if (!pathCertificates.isEmpty()) {
                // Each certificate is checked against the key of the certificate that follows it
                List certs = new ArrayList<>(pathCertificates);
                // Appending the anchor gives the last path certificate an issuer to check against.
                // For a path [leaf, intermediate], the leaf is checked with the intermediate's key
                // and the intermediate with ca's key.
                certs.add(ca);
                // The certificate whose signature is checked in the current round; null until the
                // first certificate has been seen.
                X509Certificate subjectCert = null;
                Iterator certIterator = certs.iterator();
                do {
                  if (!certIterator.hasNext()) {
                    break;
                  }
                  Certificate certificate = (Certificate) certIterator.next();
                  X509Certificate currentCert = X509Certificate.class.cast(certificate);
                  linkChecked:
                  {
                    Object keySource;
                    castKey:
                    {
                      loadKey:
                      {
                        currentKey:
                        {
                          firstCert:
                          {
                            // On the positive-token, checks-enabled path, the first round only
                            // stores the certificate as subjectCert. Each later round takes the
                            // public key of the current certificate and verifies subjectCert's
                            // signature with it. A negative token leaves through checked at once,
                            // and with checks disabled the unlabelled break exits the do loop in
                            // the first round.
                            proceed = checksDisabled;
                            if (token < 0L) {
                              break checked;
                            }
                            if (checksDisabled) {
                              break;
                            }
                            keySource = subjectCert;
                            if (token > 0L) {
                              if (!checksDisabled) {
                                if (keySource == null) {
                                  break firstCert;
                                }
                                break currentKey;
                              }
                              break loadKey;
                            }
                            break castKey;
                          }
                          subjectCert = currentCert;
                          if (token < 0L) {
                            continue;
                          }
                          if (!checksDisabled) {
                            break linkChecked;
                          }
                        }
                        keySource = currentCert;
                      }
                      args = StringTable.packArgs();
                      method = StringTable.resolveMethod(4794881401961672728L, token);
                      try {
                        // The key is taken by a no-argument call on keySource, which on the usual
                        // path is the current certificate.
                        keySource = method.invoke(keySource, args);
                      }
                      catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    PublicKey issuerPublicKey = (PublicKey) keySource;

                    args = StringTable.packArgs();
                    method = StringTable.resolveMethod(4824593378623148745L, token);
                    String sigAlgName;
                    try {
                      // The algorithm name is read from subjectCert, the certificate being
                      // verified, not from its issuer.
                      sigAlgName = (String) method.invoke(subjectCert, args);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    args = StringTable.packArgs(sigAlgName, exponent);
                    method = StringTable.resolveMethod(4811912646008970299L, token);
                    CryptoHelper signatureType;
                    try {
                      // A static lookup with the algorithm name and the derived exponent returns a
                      // CryptoHelper or null. A null result sends the link to the standard
                      // Signature route below.
                      signatureType = (CryptoHelper) method.invoke(null, args);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }

                    boolean passed;
                    keyChecked:
                    {
                      signatureChecked:
                      {
                        Object signatureSource;
                        haveSignature:
                        {
                          useSignature:
                          {
                            evaluated:
                            {
                              customChecked:
                              {
                                signatureSource = signatureType;
                                if (token < 0L) {
                                  break haveSignature;
                                }
                                if (signatureSource == null) {
                                  break useSignature;
                                }
                                // The custom route needs an RSA key, so a non-RSA key falls
                                // through to the standard Signature route. For an RSA key, its
                                // modulus and public exponent are read and packed into
                                // RsaKeyParams together with r.
                                passed = issuerPublicKey instanceof RSAPublicKey;
                                if (token >= 0L) {
                                  if (!checksDisabled) {
                                    if (passed) {
                                      args = StringTable.packArgs();
                                      method = StringTable.resolveMethod(4812039834753024654L, token);
                                      BigInteger modulus;
                                      try {
                                        modulus = (BigInteger) method.invoke(RSAPublicKey.class.cast(issuerPublicKey), args);
                                      }
                                      catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                      }
                                      args = StringTable.packArgs();
                                      method = StringTable.resolveMethod(4811579723204413204L, token);
                                      BigInteger publicExponent;
                                      try {
                                        publicExponent = (BigInteger) method.invoke(RSAPublicKey.class.cast(issuerPublicKey), args);
                                      }
                                      catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                      }
                                      RsaKeyParams keyParams = new RsaKeyParams(r, false, modulus, publicExponent);
                                      args = StringTable.packArgs();
                                      method = StringTable.resolveMethod(4824644819543328678L, token);
                                      byte[] tbsData;
                                      try {
                                        tbsData = (byte[]) method.invoke(subjectCert, args);
                                      }
                                      catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                      }
                                      args = StringTable.packArgs();
                                      method = StringTable.resolveMethod(4824738148423869359L, token);
                                      byte[] signatureData;
                                      try {
                                        signatureData = (byte[]) method.invoke(subjectCert, args);
                                      }
                                      catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                      }
                                      // The helper, key parameters, signed bytes and signature
                                      // bytes are packed with param1, with param2 narrowed to char
                                      // and with param3 narrowed to short. Both came from 16-bit
                                      // fields, so no bits are lost. The static call's Boolean is
                                      // the link's verdict.
                                      args = ValuePacker.packValues(signatureType, keyParams, param1, tbsData, (char) param2,
                                                                (short) param3, signatureData);
                                      method = StringTable.resolveMethod(4811638568095561199L, token);
                                      try {
                                        passed = (Boolean) method.invoke(null, args);
                                      }
                                      catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                      }
                                      break customChecked;
                                    }
                                    break useSignature;
                                  }
                                  break customChecked;
                                }
                                break evaluated;
                              }
                              // The custom verdict becomes verified, and passed is reset to the
                              // checks flag. With checks enabled this skips the standard route and
                              // copies verified back into passed.
                              verified = passed;
                              passed = checksDisabled;
                            }
                            if (token < 0L) {
                              break keyChecked;
                            }
                            if (!passed) {
                              break signatureChecked;
                            }
                          }
                          // On the standard route, a static call with the algorithm name yields a
                          // Signature. Resolved calls then give it the issuer key, the signed
                          // bytes from subjectCert and finally the signature bytes, and the last
                          // call's Boolean becomes verified.
                          args = StringTable.packArgs(sigAlgName);
                          method = StringTable.resolveMethod(4846204192981099758L, token);
                          try {
                            signatureSource = method.invoke(null, args);
                          }
                          catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        }
                        Signature signature = (Signature) signatureSource;
                        args = StringTable.packArgs(issuerPublicKey);
                        method = StringTable.resolveMethod(4825346827714321655L, token);
                        try {
                          method.invoke(signature, args);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        args = StringTable.packArgs();
                        method = StringTable.resolveMethod(4824644819543328678L, token);
                        byte[] tbsData;
                        try {
                          tbsData = (byte[]) method.invoke(subjectCert, args);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        args = StringTable.packArgs(tbsData);
                        method = StringTable.resolveMethod(4846056755695651521L, token);
                        try {
                          method.invoke(signature, args);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        args = StringTable.packArgs();
                        method = StringTable.resolveMethod(4824738148423869359L, token);
                        byte[] signatureData;
                        try {
                          signatureData = (byte[]) method.invoke(subjectCert, args);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        args = StringTable.packArgs(signatureData);
                        method = StringTable.resolveMethod(4846146356298536137L, token);
                        try {
                          verified = (Boolean) method.invoke(signature, args);
                        }
                        catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                      passed = verified;
                    }

                    // After a link passes, an RSA issuer key gets an extra arithmetic test, and a
                    // non-RSA key keeps the signature verdict. A failing test clears verified and
                    // records failure code 1.
                    if (!checksDisabled) {
                      if (!passed) {
                        passed = verified;
                      }
                      else {
                        passed = issuerPublicKey instanceof RSAPublicKey;
                        if (!checksDisabled) {
                          if (!passed) {
                            passed = verified;
                          }
                          else {
                            // Additional arithmetic check of the RSA key
                            args = StringTable.packArgs();
                            method = StringTable.resolveMethod(4811579723204413204L, token);
                            Object publicExponent;
                            try {
                              publicExponent = method.invoke(RSAPublicKey.class.cast(issuerPublicKey), args);
                            }
                            catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            args = StringTable.packArgs();
                            method = StringTable.resolveMethod(4812039834753024654L, token);
                            Object modulus;
                            try {
                              modulus = method.invoke(RSAPublicKey.class.cast(issuerPublicKey), args);
                            }
                            catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            // The public exponent and modulus go to a static call that returns a
                            // Supplier, in the same argument shape as createPrimeTest, and the
                            // Boolean from get decides the test.
                            args = StringTable.packArgs(publicExponent, modulus);
                            method = StringTable.resolveMethod(4825465720450223504L, token);
                            Supplier keyCheck;
                            try {
                              keyCheck = (Supplier) method.invoke(null, args);
                            }
                            catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            passed = (Boolean) keyCheck.get();
                            if (!checksDisabled) {
                              if (!passed) {
                                verified = false;
                                failureCode = 1;
                              }
                              passed = verified;
                            }
                          }
                        }
                      }
                    }
                    // A passing link makes the current certificate the next subject. A failing
                    // link breaks out of the do loop with verified false.
                    if (passed) {
                      subjectCert = currentCert;
                      break linkChecked;
                    }
                    break;
                  }
                }
                while (!checksDisabled);
              }
            }
          }
          catch (Exception e) {
            // Any Exception from the anchor lookup, building, validation or link checks becomes
            // failure code 2 instead of propagating. Errors are not caught here.
            verified = false;
            failureCode = 2;
          }
          // Arriving here with a non-positive token goes to the failure exit. A positive token
          // proceeds only when verified is true.
          if (token <= 0L) {
            break failure;
          }
          proceed = verified;
        }
        if (!proceed) {
          break failure;
        }

        // Revocation check of every collected certificate
        Iterator crlIterator = revocationLists.iterator();
        // For each revocation list, every certificate in trustedCas is tested by a resolved call
        // on the CRL. Once the lists are used up, a static call builds the CertificateInfo from
        // the client certificate and param2a. These loops are left only by return or by a throw.
        nextList:
        while (true) {
          boolean hasNext = crlIterator.hasNext();
          checkList:
          while (true) {
            Object current = null;
            boolean finished;
            if (hasNext) {
              current = crlIterator.next();
              finished = false;
            }
            else {
              finished = true;
            }
            inspect:
            while (true) {
              if (finished) {
                // Reached once no revocation lists remain.
                args = StringTable.packArgs(clientCert, param2a);
                method = StringTable.resolveMethod(4869605333545073185L, token);
                try {
                  current = (CertificateInfo) method.invoke(null, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (token <= 0L) {
                  finished = false;
                  continue;
                }
                // With no active request, the info is returned directly. Otherwise the flag is
                // first set to the inverse of the snapshot, which restores the value read at the
                // start of this call.
                if (ActiveRequestHolder.getCurrent() == null) {
                  return current;
                }
                setChecksEnabled(!checksDisabled);
                return current;
              }
              CRL crl = (CRL) current;
              Iterator caIterator = trustedCas.iterator();
              while (true) {
                hasNext = caIterator.hasNext();
                while (true) {
                  if (hasNext) {
                    args = StringTable.packArgs((Certificate) caIterator.next());
                    method = StringTable.resolveMethod(4824173245577935585L, token);
                    try {
                      hasNext = (Boolean) method.invoke(crl, args);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (checksDisabled) {
                      continue checkList;
                    }
                    if (token < 0L) {
                      continue;
                    }
                    // A true answer for any certificate stops the method with StateException and a
                    // decoded message; a false answer moves on to the next certificate.
                    if (hasNext) {
                      throw new StateException(this,
                                               decodeString(-13500210 + -(char) -7730, -13500210 + -(char) -10025, (int) token));
                    }
                    if (!checksDisabled) {
                      break;
                    }
                  }
                  // With checks enabled, reached once the certificate set is used up; it clears
                  // hasNext and moves on to the next revocation list.
                  hasNext = checksDisabled;
                  if (token >= 0L) {
                    if (hasNext) {
                      finished = true;
                      continue inspect;
                    }
                    continue nextList;
                  }
                  continue checkList;
                }
              }
            }
          }
        }
      }
      // Failure code 1 or 2 appends a decoded separator followed by the code; code 0 leaves the
      // suffix empty.
      String suffix = failureCode > 0
                      ? decodeString(-13500210 + -(char) -7732, 13500210 + (char) -12129, (int) token) + failureCode + ""
                      : "";
      // Every exit from the failure block arrives here, so those paths end in ValueException
      // instead of a return value.
      throw new ValueException(this, decodeString(-13500210 + -(char) -7731, 13500210 + (char) -28246, (int) token) + suffix);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Each call to get runs a test on prime and base that uses a fresh random number. Lookups are
   * keyed with a fixed constant instead of a caller's token, and the checks flag is read when get
   * runs, not when the supplier is created.
   */
  private static Supplier<Boolean> createPrimeTest(BigInteger prime, BigInteger base) {
    return () -> {
      try {
        long l = 135064151908900L;
        long mask = l ^ 0x46454b291c20L;
        boolean check = isChecksDisabled();
        Object[] args = StringTable.packArgs();
        Method method = StringTable.resolveMethod(-2212147596243983125L, l);
        int bitLength;
        try {
          // An Integer from a no-argument call on base, halved with a floor of 128, sets the bit
          // count for p. For example, 2048 gives 1024 and 200 gives 128. new BigInteger(n, Random)
          // is uniform over 0 to 2^n − 1.
          bitLength = (Integer) method.invoke(base, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger p = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
        boolean primeTest;
        done:
        {
          mismatch:
          {
            compared:
            {
              // p is combined with base, that result is combined with base again, and a Boolean
              // call on p with the outcome decides whether the second stage runs. With checks
              // enabled, a false outcome makes the supplier return false.
              args = StringTable.packArgs(p);
              method = StringTable.resolveMethod(-2212251688761062924L, l);
              Object intermediate;
              try {
                intermediate = method.invoke(base, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = StringTable.packArgs(base);
              method = StringTable.resolveMethod(-2214915109770746861L, l);
              Object reduced;
              try {
                reduced = method.invoke(intermediate, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = StringTable.packArgs(reduced);
              method = StringTable.resolveMethod(-2215011371974977429L, l);
              try {
                primeTest = (Boolean) method.invoke(p, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (check) {
                break compared;
              }
              if (!primeTest) {
                break mismatch;
              }
              // Second stage: one value comes from a call on p with prime and base, and another
              // from a static call with mask, p, prime and base, the same shape as modPow. The
              // supplier returns the Boolean from comparing them. With checks disabled, the first
              // stage's Boolean is returned and this stage is skipped.
              args = StringTable.packArgs(prime, base);
              method = StringTable.resolveMethod(-2212028528543107435L, l);
              Object expected;
              try {
                expected = method.invoke(p, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = StringTable.packArgs(mask, p, prime, base);
              method = StringTable.resolveMethod(-2212104367585933619L, l);
              Object actual;
              try {
                actual = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = StringTable.packArgs(actual);
              method = StringTable.resolveMethod(-2215011371974977429L, l);
              try {
                primeTest = (Boolean) method.invoke(expected, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (check) {
              break done;
            }
            if (primeTest) {
              primeTest = true;
              break done;
            }
          }
          primeTest = false;
        }
        return primeTest;
      }
      catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    };
  }

  // Square-and-multiply over reflectively resolved BigInteger operations
  private static Object modPow(long token, BigInteger base, BigInteger exponent, BigInteger modulus) {
    try {
      // check is read once per call. On the checks-enabled path with a non-negative token, a
      // Boolean call comparing a static BigInteger field with modulus can return a second static
      // field at once. Otherwise the first field seeds the accumulator.
      boolean check = isChecksEnabled();
      Object[] args;
      Method method;
      Object result;
      initialized:
      {
        notOne:
        {
          result = (BigInteger) StringTable.resolveField(-188385228412008645L, token).get(null);
          if (token >= 0L) {
            if (!check) {
              break initialized;
            }
            args = StringTable.packArgs(modulus);
            method = StringTable.resolveMethod(-188319258767129525L, token);
            try {
              result = method.invoke(result, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (!(Boolean) result) {
            break notOne;
          }
          return (BigInteger) StringTable.resolveField(-188286278549986069L, token).get(null);
        }
        result = (BigInteger) StringTable.resolveField(-188385228412008645L, token).get(null);
      }
      // squares starts as base reduced by modulus and is squared and reduced once per round, so in
      // round k it stands for base to the power 2^k.
      Object accumulator = result;
      args = StringTable.packArgs(modulus);
      method = StringTable.resolveMethod(-188222972906883021L, token);
      BigInteger squares;
      try {
        squares = (BigInteger) method.invoke(base, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        args = StringTable.packArgs(StringTable.resolveField(-188286278549986069L, token).get(null));
        method = StringTable.resolveMethod(-188160704703042523L, token);
        int sign;
        try {
          // Each round starts with an Integer comparison of exponent against a static field, and a
          // result of zero or below ends the loop. Exponent is shifted one bit per round, so an
          // exponent of 6 (binary 110) takes three rounds, multiplying in the second and third.
          sign = (Integer) method.invoke(exponent, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        boolean done = sign <= 0;
        while (true) {
          Object value;
          if (!done) {
            int bit;
            shift:
            {
              value = exponent;
              // With checks enabled and a non-negative token, bit becomes 0 as the index tested
              // before multiplying, then 1 as the shift amount. With checks disabled and a
              // non-negative token, exponent itself is returned here.
              bit = check ? 1 : 0;
              if (token >= 0L) {
                if (bit == 0) {
                  return value;
                }
                bit = 0;
              }
              if (!check) {
                break shift;
              }
              multiply:
              {
                args = StringTable.packArgs(bit);
                method = StringTable.resolveMethod(-188048331327985705L, token);
                boolean bitSet;
                try {
                  bitSet = (Boolean) method.invoke(value, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!bitSet) {
                  break multiply;
                }
                // When the tested bit is set, accumulator is multiplied by squares and reduced by
                // modulus; otherwise it is left unchanged.
                args = StringTable.packArgs(squares);
                method = StringTable.resolveMethod(-185739194928250248L, token);
                Object product;
                try {
                  product = method.invoke(accumulator, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                args = StringTable.packArgs(modulus);
                method = StringTable.resolveMethod(-188222972906883021L, token);
                try {
                  accumulator = (BigInteger) method.invoke(product, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              value = exponent;
              bit = 1;
            }
            args = StringTable.packArgs(bit);
            method = StringTable.resolveMethod(-185662158907010813L, token);
            try {
              exponent = (BigInteger) method.invoke(value, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // squares is squared and reduced after the shift, ready for the next bit.
            args = StringTable.packArgs(squares);
            method = StringTable.resolveMethod(-185739194928250248L, token);
            Object square;
            try {
              square = method.invoke(squares, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = StringTable.packArgs(modulus);
            method = StringTable.resolveMethod(-188222972906883021L, token);
            try {
              squares = (BigInteger) method.invoke(square, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // With checks enabled, the inner loop is left so the outer loop re-tests exponent.
            // Otherwise done is set, and the next pass reaches the token test that returns the
            // accumulator.
            if (!check) {
              done = true;
              continue;
            }
            break;
          }
          if (token > 0L) {
            value = accumulator;
            return value;
          }
          done = false;
        }
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Within this class it is called by the static initializer and at the end of validateChain.
   */
  public static void setChecksEnabled(boolean c) {
    checksEnabled = c;
  }

  public static boolean isChecksEnabled() {
    return checksEnabled;
  }

  /**
   * The inverse of isChecksEnabled. validateChain and createPrimeTest read this form, and modPow
   * reads the other.
   */
  public static boolean isChecksDisabled() {
    return !isChecksEnabled();
  }

  /**
   * The 8 encrypted entries set by the static initializer; decodeString indexes them by slot.
   */
  private static final String[] encodedStrings;
  /**
   * A per-slot cache of decoded text with the same length as encodedStrings; null means the slot
   * is not decoded yet.
   */
  private static final String[] decodedStrings;

  // Decrypts an entry of the string table and caches the result
  private static String decodeString(int id, int key1, int key2) {
    // The slot is id XOR key2 XOR a fixed constant, masked to 16 bits. It must fall in 0 to 7,
    // since both tables hold 8 entries, or the array access throws. Callers pass the low 32 bits
    // of token as key2, so the same id names a different slot under a different token.
    int slot = (id ^ key2 ^ 0x5e96) & 0xFFFF;
    // Each slot is decoded once, and later calls return the cached string whatever keys they pass.
    // The text for a slot is therefore fixed by the key pair that decoded it first.
    if (decodedStrings[slot] == null) {
      char[] content = encodedStrings[slot].toCharArray();
      int seed;
      // The low byte of the first encrypted char picks a seed from a fixed 256-way table. Cases
      // cover 0 to 254, so the default covers only 255.
      switch (content[0] & 0xFF) {
        case 0: seed = 237; break;
        case 1: seed = 162; break;
        case 2: seed = 39; break;
        case 3: seed = 33; break;
        case 4: seed = 229; break;
        case 5: seed = 78; break;
        case 6: seed = 124; break;
        case 7: seed = 235; break;
        case 8: seed = 112; break;
        case 9: seed = 209; break;
        case 10: seed = 202; break;
        case 11: seed = 167; break;
        case 12: seed = 15; break;
        case 13: seed = 71; break;
        case 14: seed = 104; break;
        case 15: seed = 225; break;
        case 16: seed = 49; break;
        case 17: seed = 196; break;
        case 18: seed = 68; break;
        case 19: seed = 166; break;
        case 20: seed = 118; break;
        case 21: seed = 90; break;
        case 22: seed = 201; break;
        case 23: seed = 66; break;
        case 24: seed = 141; break;
        case 25: seed = 208; break;
        case 26: seed = 128; break;
        case 27: seed = 37; break;
        case 28: seed = 168; break;
        case 29: seed = 95; break;
        case 30: seed = 234; break;
        case 31: seed = 129; break;
        case 32: seed = 194; break;
        case 33: seed = 117; break;
        case 34: seed = 192; break;
        case 35: seed = 91; break;
        case 36: seed = 23; break;
        case 37: seed = 41; break;
        case 38: seed = 51; break;
        case 39: seed = 73; break;
        case 40: seed = 215; break;
        case 41: seed = 110; break;
        case 42: seed = 214; break;
        case 43: seed = 157; break;
        case 44: seed = 26; break;
        case 45: seed = 220; break;
        case 46: seed = 19; break;
        case 47: seed = 2; break;
        case 48: seed = 48; break;
        case 49: seed = 70; break;
        case 50: seed = 189; break;
        case 51: seed = 205; break;
        case 52: seed = 82; break;
        case 53: seed = 57; break;
        case 54: seed = 212; break;
        case 55: seed = 249; break;
        case 56: seed = 231; break;
        case 57: seed = 105; break;
        case 58: seed = 195; break;
        case 59: seed = 136; break;
        case 60: seed = 84; break;
        case 61: seed = 239; break;
        case 62: seed = 10; break;
        case 63: seed = 106; break;
        case 64: seed = 92; break;
        case 65: seed = 224; break;
        case 66: seed = 30; break;
        case 67: seed = 25; break;
        case 68: seed = 204; break;
        case 69: seed = 131; break;
        case 70: seed = 227; break;
        case 71: seed = 169; break;
        case 72: seed = 65; break;
        case 73: seed = 102; break;
        case 74: seed = 116; break;
        case 75: seed = 244; break;
        case 76: seed = 183; break;
        case 77: seed = 211; break;
        case 78: seed = 83; break;
        case 79: seed = 99; break;
        case 80: seed = 100; break;
        case 81: seed = 247; break;
        case 82: seed = 123; break;
        case 83: seed = 178; break;
        case 84: seed = 228; break;
        case 85: seed = 254; break;
        case 86: seed = 187; break;
        case 87: seed = 3; break;
        case 88: seed = 55; break;
        case 89: seed = 238; break;
        case 90: seed = 42; break;
        case 91: seed = 35; break;
        case 92: seed = 219; break;
        case 93: seed = 232; break;
        case 94: seed = 160; break;
        case 95: seed = 114; break;
        case 96: seed = 76; break;
        case 97: seed = 236; break;
        case 98: seed = 171; break;
        case 99: seed = 108; break;
        case 100: seed = 67; break;
        case 101: seed = 32; break;
        case 102: seed = 16; break;
        case 103: seed = 36; break;
        case 104: seed = 175; break;
        case 105: seed = 11; break;
        case 106: seed = 61; break;
        case 107: seed = 50; break;
        case 108: seed = 179; break;
        case 109: seed = 119; break;
        case 110: seed = 111; break;
        case 111: seed = 200; break;
        case 112: seed = 132; break;
        case 113: seed = 210; break;
        case 114: seed = 185; break;
        case 115: seed = 72; break;
        case 116: seed = 63; break;
        case 117: seed = 53; break;
        case 118: seed = 150; break;
        case 119: seed = 146; break;
        case 120: seed = 140; break;
        case 121: seed = 217; break;
        case 122: seed = 34; break;
        case 123: seed = 97; break;
        case 124: seed = 135; break;
        case 125: seed = 77; break;
        case 126: seed = 221; break;
        case 127: seed = 182; break;
        case 128: seed = 126; break;
        case 129: seed = 20; break;
        case 130: seed = 125; break;
        case 131: seed = 251; break;
        case 132: seed = 250; break;
        case 133: seed = 1; break;
        case 134: seed = 161; break;
        case 135: seed = 193; break;
        case 136: seed = 38; break;
        case 137: seed = 24; break;
        case 138: seed = 4; break;
        case 139: seed = 86; break;
        case 140: seed = 18; break;
        case 141: seed = 191; break;
        case 142: seed = 163; break;
        case 143: seed = 14; break;
        case 144: seed = 159; break;
        case 145: seed = 75; break;
        case 146: seed = 31; break;
        case 147: seed = 40; break;
        case 148: seed = 154; break;
        case 149: seed = 246; break;
        case 150: seed = 252; break;
        case 151: seed = 218; break;
        case 152: seed = 54; break;
        case 153: seed = 255; break;
        case 154: seed = 87; break;
        case 155: seed = 172; break;
        case 156: seed = 46; break;
        case 157: seed = 149; break;
        case 158: seed = 181; break;
        case 159: seed = 88; break;
        case 160: seed = 21; break;
        case 161: seed = 188; break;
        case 162: seed = 120; break;
        case 163: seed = 184; break;
        case 164: seed = 170; break;
        case 165: seed = 197; break;
        case 166: seed = 207; break;
        case 167: seed = 62; break;
        case 168: seed = 137; break;
        case 169: seed = 5; break;
        case 170: seed = 230; break;
        case 171: seed = 60; break;
        case 172: seed = 177; break;
        case 173: seed = 156; break;
        case 174: seed = 139; break;
        case 175: seed = 59; break;
        case 176: seed = 253; break;
        case 177: seed = 69; break;
        case 178: seed = 198; break;
        case 179: seed = 134; break;
        case 180: seed = 143; break;
        case 181: seed = 133; break;
        case 182: seed = 28; break;
        case 183: seed = 223; break;
        case 184: seed = 213; break;
        case 185: seed = 113; break;
        case 186: seed = 233; break;
        case 187: seed = 203; break;
        case 188: seed = 180; break;
        case 189: seed = 222; break;
        case 190: seed = 190; break;
        case 191: seed = 43; break;
        case 192: seed = 242; break;
        case 193: seed = 144; break;
        case 194: seed = 158; break;
        case 195: seed = 226; break;
        case 196: seed = 248; break;
        case 197: seed = 22; break;
        case 198: seed = 165; break;
        case 199: seed = 64; break;
        case 200: seed = 94; break;
        case 201: seed = 138; break;
        case 202: seed = 29; break;
        case 203: seed = 9; break;
        case 204: seed = 85; break;
        case 205: seed = 107; break;
        case 206: seed = 47; break;
        case 207: seed = 176; break;
        case 208: seed = 44; break;
        case 209: seed = 148; break;
        case 210: seed = 12; break;
        case 211: seed = 173; break;
        case 212: seed = 147; break;
        case 213: seed = 153; break;
        case 214: seed = 17; break;
        case 215: seed = 243; break;
        case 216: seed = 174; break;
        case 217: seed = 142; break;
        case 218: seed = 152; break;
        case 219: seed = 98; break;
        case 220: seed = 130; break;
        case 221: seed = 122; break;
        case 222: seed = 206; break;
        case 223: seed = 45; break;
        case 224: seed = 199; break;
        case 225: seed = 52; break;
        case 226: seed = 79; break;
        case 227: seed = 56; break;
        case 228: seed = 245; break;
        case 229: seed = 7; break;
        case 230: seed = 58; break;
        case 231: seed = 109; break;
        case 232: seed = 74; break;
        case 233: seed = 13; break;
        case 234: seed = 186; break;
        case 235: seed = 241; break;
        case 236: seed = 89; break;
        case 237: seed = 81; break;
        case 238: seed = 6; break;
        case 239: seed = 121; break;
        case 240: seed = 115; break;
        case 241: seed = 101; break;
        case 242: seed = 164; break;
        case 243: seed = 103; break;
        case 244: seed = 93; break;
        case 245: seed = 151; break;
        case 246: seed = 155; break;
        case 247: seed = 80; break;
        case 248: seed = 145; break;
        case 249: seed = 240; break;
        case 250: seed = 216; break;
        case 251: seed = 8; break;
        case 252: seed = 127; break;
        case 253: seed = 96; break;
        case 254: seed = 0; break;
        default: seed = 27; break;
      }
      // key1 XOR key2 gives two starting bytes, the low byte for even positions and the next byte
      // for odd ones. Each is reduced by the seed and wrapped into 0 to 255; a low byte of 16 with
      // a seed of 200 gives −184, plus 256 = 72.
      int mixed = key1 ^ key2;
      int f1 = (mixed & 0xFF) - seed;
      if (f1 < 0) {
        f1 += 256;
      }
      int f2 = ((mixed & 0xFFFF) >>> 8) - seed;
      if (f2 < 0) {
        f2 += 256;
      }
      // Even and odd positions run as two separate streams. Each char is XORed with its stream's
      // byte, then that byte is rotated right by 3 within 8 bits and XORed with the decoded char.
      // For example, 72 rotates to 9 (01001000 to 00001001), and a decoded char of 65 makes the
      // next byte 9 XOR 65 = 72.
      for (int s = 0; s < content.length; s++) {
        if (s % 2 == 0) {
          content[s] = (char) (content[s] ^ f1);
          f1 = ((f1 >>> 3 | f1 << 5) ^ content[s]) & 0xFF;
        }
        else {
          content[s] = (char) (content[s] ^ f2);
          f2 = ((f2 >>> 3 | f2 << 5) ^ content[s]) & 0xFF;
        }
      }
      // Interning means equal decoded strings in different slots share one instance.
      decodedStrings[slot] = new String(content).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * At call sites T is inferred as RuntimeException, so checked throwables pass without a throws
   * clause. Through erasure the cast does nothing at run time, so the original object propagates.
   * The method never returns, and its RuntimeException return type lets callers write throw
   * sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decrypts the string table
  static {
    // table has 8 slots, so at most 8 chunks can be stored before index runs past the end.
    String[] table = new String[8];
    int index = 0;
    String encoded = "";
    int count = encoded.length();
    // byten is the length of the next chunk. It starts at 5, and after that it is read from the
    // char just past the previous chunk, so the data is a run of length-prefixed chunks.
    char byten = 5;
    int cursor = -1;
    // Turned on before the tables are built, so readers start with checks enabled until
    // setChecksEnabled is called with false.
    setChecksEnabled(true);
    outer:
    while (true) {
      // First-phase chunks are decoded with flag 34. Once the first string is used up, the second
      // phase decodes with flag 98, and k = 0 marks that phase.
      int flag = 34;
      // The pre-increment runs first, so with cursor −1 and byten 5 the chunk is chars 0 to 4.
      // Adding byten then lands the cursor on index 5, which is read as the next length.
      String chunk = encoded.substring(++cursor, cursor + byten);
      int k = -1;
      while (true) {
        char[] array = chunk.toCharArray();
        int length = array.length;
        int pos = 0;
        // Chunks of at most one character get one pass before the bounds check
        boolean bounded = length > 1;
        while (!bounded || pos < length) {
          bounded = true;
          int mix;
          // Each char is XORed with flag XOR a mix value that cycles over seven constants by
          // position. Position 9 uses 9 % 7 = 2, so mix 40, which gives 34 ^ 40 = 10 in the first
          // phase.
          switch (pos % 7) {
            case 0: mix = 78; break;
            case 1: mix = 4; break;
            case 2: mix = 40; break;
            case 3: mix = 87; break;
            case 4: mix = 34; break;
            case 5: mix = 97; break;
            default: mix = 122; break;
          }
          array[pos] = (char) (array[pos] ^ (flag ^ mix));
          pos++;
        }
        String decodedChunk = new String(array).intern();
        // k is −1 in the first phase and 0 in the second. The default branch moves to the next
        // first-phase chunk or, at the end of that string, switches to the second string. Case 0
        // stores second-phase chunks until the end, then publishes the tables.
        switch (k) {
          case 0:
            table[index++] = decodedChunk;
            if ((cursor += byten) < count) {
              byten = encoded.charAt(cursor);
              break;
            }
            // The only assignment of both final static fields, made once the second string has
            // been consumed.
            encodedStrings = table;
            decodedStrings = new String[8];
            break outer;
          default:
            table[index++] = decodedChunk;
            if ((cursor += byten) < count) {
              byten = encoded.charAt(cursor);
              continue outer;
            }
            encoded = "";
            count = encoded.length();
            // 'P' is char 80, so the second string's first chunk is 80 chars long. The cursor
            // restarts at −1 because each substring call pre-increments it.
            byten = 'P';
            cursor = -1;
            break;
        }
        flag = 98;
        chunk = encoded.substring(++cursor, cursor + byten);
        k = 0;
      }
    }
  }
}
