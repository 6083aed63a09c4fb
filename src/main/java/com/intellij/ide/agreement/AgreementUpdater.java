package com.intellij.ide.agreement;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientHandle;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.config.AgreementUpdateException;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {
  private static final Logger log;
  private static final String decodedText;
  @NotNull
  private final String productCode;
  @NotNull
  private final String locale;
  private final long buildDate;
  private final boolean eap;

  public AgreementUpdater(@NotNull String productCode, @NotNull String locale) {
    long key = 90773552257302L;
    int flag = RuntimeFlags.primary();
    this.productCode = productCode;
    this.locale = locale;
    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    this.buildDate = Long.parseLong(new SimpleDateFormat(decryptString(581557590 + 5697, 581557590 + 6679, (int) key), Locale.US).format(appInfo.getMajorReleaseBuildDate().getTime()));
    this.eap = appInfo.isEAP();
    if (flag != 0) {
      ActiveRequestHolder.populate(new ActiveRequestHolder[4]);
    }
  }

  @NotNull
  private Version loadAcceptedVersion() {
    Version version = EndUserAgreement.getAcceptedVersion(this.locale);
    return version;
  }

  public void updateAgreement() {
    long key = 87547567627214L;
    long holderArgsKey = key ^ 0x61c7c4cc85eL;
    long clientArgsKey = key ^ 0x41542cac182eL;
    long serviceArgsKey = key ^ 0xdfe7ac2826fL;
    long providerArgsKey = key ^ 0x78d0b677b4faL;
    long detailsArgsKey = key ^ 0x652573242bc2L;
    long privacyArgsKey = key ^ 0x757f78245782L;
    long softwareArgsKey = key ^ 0x7b387fb0acb1L;
    int flag = RuntimeFlags.primary();
    Version v = this.loadAcceptedVersion();
    if (flag == 0) {
      if (v.isUnknown()) {
        return;
      }
      log.info(decryptString(1045807530 - (char) -12196, 1045676460 + (char) -16192, (int) key) + this.locale
              + decryptString(1045807530 - (char) -12195, 1045807530 - (char) -12592, (int) key));
    }

    try {
      String softwareAgreementId = null;
      // the calls below are resolved by id through reflection
      Object[] holderArgs = StringTable.packArgs(holderArgsKey);
      Method holderMethod = StringTable.resolveMethod(6537914153801553688L, key);
      ActiveRequestHolder holder;
      try {
        holder = (ActiveRequestHolder) holderMethod.invoke(null, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clientArgs = StringTable.packArgs(clientArgsKey);
      Method clientMethod = StringTable.resolveMethod(6507196523542629379L, key);
      ClientHandle client;
      try {
        client = (ClientHandle) clientMethod.invoke(holder, clientArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceArgs = StringTable.packArgs(serviceArgsKey);
      Method serviceMethod = StringTable.resolveMethod(6535930640988016358L, key);
      AgreementService service;
      try {
        service = (AgreementService) serviceMethod.invoke(client, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providerArgs = StringTable.packArgs(providerArgsKey);
      Method providerMethod = StringTable.resolveMethod(6494013696597602872L, key);
      Object provider;
      try {
        provider = providerMethod.invoke(null, providerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] detailsArgs = StringTable.packArgs(detailsArgsKey);
      Method detailsMethod = StringTable.resolveMethod(6511776909432114599L, key);
      Object details;
      try {
        details = detailsMethod.invoke(provider, detailsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] privacyIdArgs = StringTable.packArgs();
      Method privacyIdMethod = StringTable.resolveMethod(6511661125073485634L, key);
      String privacyAgreementId;
      try {
        privacyAgreementId = (String) privacyIdMethod.invoke(details, privacyIdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag != 0 || service instanceof LicensedAsset) {
        LicensedAsset licencedItem = (LicensedAsset) service;
        if (flag != 0) {
          softwareAgreementId = privacyAgreementId;
        } else {
          if (privacyAgreementId == null) {
            Object[] itemPrivacyArgs = StringTable.packArgs(privacyArgsKey);
            Method itemPrivacyMethod = StringTable.resolveMethod(6485711293836030587L, key);
            try {
              privacyAgreementId = (String) itemPrivacyMethod.invoke(licencedItem, itemPrivacyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          Object[] softwareArgs = StringTable.packArgs(softwareArgsKey);
          Method softwareMethod = StringTable.resolveMethod(6456997256563669932L, key);
          try {
            softwareAgreementId = (String) softwareMethod.invoke(licencedItem, softwareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      this.fetchAndStoreAgreement(v, softwareAgreementId, privacyAgreementId);
    } catch (Throwable e) {
      // failures are ignored
    }

  }

  private void fetchAndStoreAgreement(@NotNull Version v, @Nullable String softwareAgreementId, @Nullable String privacyAgreementId) throws IOException, AgreementUpdateException {
    long key = 54432447403936L;
    long packed = key ^ 0x5793f55845e5L;
    int requestKey = (int) (packed >>> 32);
    int requestTag = (int) (packed << 32 >>> 48);
    int requestCheck = (int) (packed << 48 >>> 48);
    int flag = RuntimeFlags.secondary();
    String error = null;

    try {
      try {
        Object[] requestArgs = StringTable.packArgs(requestKey, this.productCode, this.locale, (char) requestTag, v.toString(), softwareAgreementId, privacyAgreementId, null, (short) requestCheck, this.buildDate, this.eap);
        Method requestMethod = StringTable.resolveMethod(1591516998581260783L, key);
        ObtainAgreementResponse response;
        try {
          response = (ObtainAgreementResponse) requestMethod.invoke(null, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ResponseCode code = null;
        if (flag != 0) {
          Object[] codeArgs = StringTable.packArgs();
          Method codeMethod = StringTable.resolveMethod(1411648119915123907L, key);
          try {
            code = (ResponseCode) codeMethod.invoke(response, codeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (code != ResponseCode.OK) {
          Object[] errorArgs = StringTable.packArgs();
          Method errorMethod = StringTable.resolveMethod(1411727350833534422L, key);
          try {
            error = (String) errorMethod.invoke(response, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] agreementArgs = StringTable.packArgs();
          Method agreementMethod = StringTable.resolveMethod(1411776615814892041L, key);
          String agreement;
          try {
            agreement = (String) agreementMethod.invoke(response, agreementArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (agreement != null && !agreement.isEmpty()) {
            log.info(decryptString(1968147120 - (char) -12914, 1968147120 - (char) -13639, (int) key) + this.locale
                    + decryptString(1968147120 - (char) -12917, -1968147120 - -(char) -226, (int) key));
            EndUserAgreement.updateContent(this.locale, agreement);
          } else {
            log.info(decryptString(1968147120 - (char) -12916, -1968147120 - -(char) -13299, (int) key) + this.locale
                    + decryptString(1968147120 - (char) -12919, -1968147120 - -(char) -21691, (int) key));
          }
        }
      } catch (AgreementUpdateException | IOException e) {
        error = e.getMessage();
        throw e;
      }
    } catch (Throwable e) {
      if (error != null) {
        log.info(decryptString(1968147120 - (char) -12920, 1968147120 - (char) -13105, (int) key) + this.locale
                + decryptString(1968147120 - (char) -12923, -1968147120 - -(char) -377, (int) key) + error);
      }
      throw sneakyThrow(e);
    }

    if (error != null) {
      log.info(decryptString(1968147120 - (char) -12918, -1968147120 - -(char) -13420, (int) key) + this.locale
              + decryptString(1968147120 - (char) -12921, -1968147120 - -(char) -13450, (int) key) + error);
    }

  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // decodes the packed string table, which comes in two parts
  static {
    long key = 115056244639598L;
    String[] strings = new String[23];
    int next = 0;
    String str = "";
    int n = "".length();
    char c = '\b';
    int i = -1;
    int xorKey = 53;
    boolean lastPart = false;
    while (true) {
      ++i;
      String t = str.substring(i, i + c);
      char[] charArray = t.toCharArray();
      int p = 0;
      do {
        int mask;
        switch (p % 7) {
          case 0:
            mask = 38;
            break;
          case 1:
            mask = 68;
            break;
          case 2:
            mask = 89;
            break;
          case 3:
            mask = 87;
            break;
          case 4:
            mask = 37;
            break;
          case 5:
            mask = 89;
            break;
          default:
            mask = 38;
        }

        charArray[p] = (char) (charArray[p] ^ (xorKey ^ mask));
        ++p;
      } while (p < charArray.length);
      strings[next++] = new String(charArray).intern();
      if ((i += c) < n) {
        c = str.charAt(i);
        continue;
      }
      if (lastPart) {
        break;
      }
      str = "";
      n = "".length();
      c = '\u000f';
      i = -1;
      xorKey = 90;
      lastPart = true;
    }
    encryptedStrings = strings;
    decryptedCache = new String[strings.length];

    decodedText = decryptString(1634266617, -1634256373, (int) key);
    log = Logger.getInstance(decryptString(1634311830 - (char) -20302,
            1634311830 - (char) -6969,
            (int) key));
  }
  private static final String[] encryptedStrings;
  private static final String[] decryptedCache;
  private static String decryptString(int inputKey, int inputKey0, int id) {
    int seedKey = (inputKey ^ id ^ 0xffffaa81) & 0xFFFF;
    String cached = decryptedCache[seedKey];
    if (cached != null) {
      return cached;
    }
    String encoded =  encryptedStrings[seedKey];
    char[] chars = encoded.toCharArray();

    int complexity;

    switch (chars[0x0] & 0xFF) {
      case 0x0: {
        complexity = 2;
        break;
      }
      case 0x1: {
        complexity = 235;
        break;
      }
      case 0x2: {
        complexity = 153;
        break;
      }
      case 0x3: {
        complexity = 17;
        break;
      }
      case 0x4: {
        complexity = 177;
        break;
      }
      case 0x5: {
        complexity = 51;
        break;
      }
      case 0x6: {
        complexity = 134;
        break;
      }
      case 0x7: {
        complexity = 30;
        break;
      }
      case 0x8: {
        complexity = 80;
        break;
      }
      case 0x9: {
        complexity = 47;
        break;
      }
      case 0xA: {
        complexity = 40;
        break;
      }
      case 0xB: {
        complexity = 155;
        break;
      }
      case 0xC: {
        complexity = 114;
        break;
      }
      case 0xD: {
        complexity = 93;
        break;
      }
      case 0xE: {
        complexity = 139;
        break;
      }
      case 0xF: {
        complexity = 227;
        break;
      }
      case 0x10: {
        complexity = 13;
        break;
      }
      case 0x11: {
        complexity = 212;
        break;
      }
      case 0x12: {
        complexity = 123;
        break;
      }
      case 0x13: {
        complexity = 199;
        break;
      }
      case 0x14: {
        complexity = 208;
        break;
      }
      case 0x15: {
        complexity = 73;
        break;
      }
      case 0x16: {
        complexity = 117;
        break;
      }
      case 0x17: {
        complexity = 102;
        break;
      }
      case 0x18: {
        complexity = 217;
        break;
      }
      case 0x19: {
        complexity = 209;
        break;
      }
      case 0x1A: {
        complexity = 38;
        break;
      }
      case 0x1B: {
        complexity = 229;
        break;
      }
      case 0x1C: {
        complexity = 127;
        break;
      }
      case 0x1D: {
        complexity = 189;
        break;
      }
      case 0x1E: {
        complexity = 41;
        break;
      }
      case 0x1F: {
        complexity = 112;
        break;
      }
      case 0x20: {
        complexity = 23;
        break;
      }
      case 0x21: {
        complexity = 116;
        break;
      }
      case 0x22: {
        complexity = 32;
        break;
      }
      case 0x23: {
        complexity = 133;
        break;
      }
      case 0x24: {
        complexity = 12;
        break;
      }
      case 0x25: {
        complexity = 164;
        break;
      }
      case 0x26: {
        complexity = 200;
        break;
      }
      case 0x27: {
        complexity = 136;
        break;
      }
      case 0x28: {
        complexity = 240;
        break;
      }
      case 0x29: {
        complexity = 28;
        break;
      }
      case 0x2A: {
        complexity = 79;
        break;
      }
      case 0x2B: {
        complexity = 141;
        break;
      }
      case 0x2C: {
        complexity = 61;
        break;
      }
      case 0x2D: {
        complexity = 220;
        break;
      }
      case 0x2E: {
        complexity = 35;
        break;
      }
      case 0x2F: {
        complexity = 49;
        break;
      }
      case 0x30: {
        complexity = 243;
        break;
      }
      case 0x31: {
        complexity = 110;
        break;
      }
      case 0x32: {
        complexity = 150;
        break;
      }
      case 0x33: {
        complexity = 253;
        break;
      }
      case 0x34: {
        complexity = 232;
        break;
      }
      case 0x35: {
        complexity = 165;
        break;
      }
      case 0x36: {
        complexity = 219;
        break;
      }
      case 0x37: {
        complexity = 221;
        break;
      }
      case 0x38: {
        complexity = 97;
        break;
      }
      case 0x39: {
        complexity = 171;
        break;
      }
      case 0x3A: {
        complexity = 222;
        break;
      }
      case 0x3B: {
        complexity = 92;
        break;
      }
      case 0x3C: {
        complexity = 5425 + -5192;
        break;
      }
      case 0x3D: {
        complexity = 90;
        break;
      }
      case 0x3E: {
        complexity = 95;
        break;
      }
      case 0x3F: {
        complexity = 4;
        break;
      }
      case 0x40: {
        complexity = 56;
        break;
      }
      case 0x41: {
        complexity = 211;
        break;
      }
      case 0x42: {
        complexity = 226;
        break;
      }
      case 0x43: {
        complexity = 179;
        break;
      }
      case 0x44: {
        complexity = 7;
        break;
      }
      case 0x45: {
        complexity = 21;
        break;
      }
      case 0x46: {
        complexity = 131;
        break;
      }
      case 0x47: {
        complexity = 68;
        break;
      }
      case 0x48: {
        complexity = 152;
        break;
      }
      case 0x49: {
        complexity = 247;
        break;
      }
      case 0x4A: {
        complexity = 50;
        break;
      }
      case 0x4B: {
        complexity = 248;
        break;
      }
      case 0x4C: {
        complexity = 196;
        break;
      }
      case 0x4D: {
        complexity = 161;
        break;
      }
      case 0x4E: {
        complexity = 146;
        break;
      }
      case 0x4F: {
        complexity = 166;
        break;
      }
      case 0x50: {
        complexity = 59;
        break;
      }
      case 0x51: {
        complexity = 225;
        break;
      }
      case 0x52: {
        complexity = 98;
        break;
      }
      case 0x53: {
        complexity = 11;
        break;
      }
      case 0x54: {
        complexity = 0;
        break;
      }
      case 0x55: {
        complexity = 148;
        break;
      }
      case 0x56: {
        complexity = 105;
        break;
      }
      case 0x57: {
        complexity = 135;
        break;
      }
      case 0x58: {
        complexity = 85;
        break;
      }
      case 0x59: {
        complexity = 236;
        break;
      }
      case 0x5A: {
        complexity = 174;
        break;
      }
      case 0x5B: {
        complexity = 140;
        break;
      }
      case 0x5C: {
        complexity = 239;
        break;
      }
      case 0x5D: {
        complexity = 204;
        break;
      }
      case 0x5E: {
        complexity = 245;
        break;
      }
      case 0x5F: {
        complexity = 121;
        break;
      }
      case 0x60: {
        complexity = 66;
        break;
      }
      case 0x61: {
        complexity = 157;
        break;
      }
      case 0x62: {
        complexity = 25;
        break;
      }
      case 0x63: {
        complexity = 158;
        break;
      }
      case 0x64: {
        complexity = 31;
        break;
      }
      case 0x65: {
        complexity = 36;
        break;
      }
      case 0x66: {
        complexity = 250;
        break;
      }
      case 0x67: {
        complexity = 16;
        break;
      }
      case 0x68: {
        complexity = 20;
        break;
      }
      case 0x69: {
        complexity = 54;
        break;
      }
      case 0x6A: {
        complexity = 104;
        break;
      }
      case 0x6B: {
        complexity = 14;
        break;
      }
      case 0x6C: {
        complexity = 82;
        break;
      }
      case 0x6D: {
        complexity = 58;
        break;
      }
      case 0x6E: {
        complexity = 198;
        break;
      }
      case 0x6F: {
        complexity = 86;
        break;
      }
      case 0x70: {
        complexity = 224;
        break;
      }
      case 0x71: {
        complexity = 218;
        break;
      }
      case 0x72: {
        complexity = 1;
        break;
      }
      case 0x73: {
        complexity = 44;
        break;
      }
      case 0x74: {
        complexity = 156;
        break;
      }
      case 0x75: {
        complexity = 27;
        break;
      }
      case 0x76: {
        complexity = 205;
        break;
      }
      case 0x77: {
        complexity = 84;
        break;
      }
      case 0x78: {
        complexity = 100;
        break;
      }
      case 0x79: {
        complexity = 62;
        break;
      }
      case 0x7A: {
        complexity = 60;
        break;
      }
      case 0x7B: {
        complexity = 144;
        break;
      }
      case 0x7C: {
        complexity = 22;
        break;
      }
      case 0x7D: {
        complexity = 15;
        break;
      }
      case 0x7E: {
        complexity = 175;
        break;
      }
      case 0x7F: {
        complexity = 151;
        break;
      }
      case 0x80: {
        complexity = 78;
        break;
      }
      case 0x81: {
        complexity = 34;
        break;
      }
      case 0x82: {
        complexity = 154;
        break;
      }
      case 0x83: {
        complexity = 237;
        break;
      }
      case 0x84: {
        complexity = 129;
        break;
      }
      case 0x85: {
        complexity = 244;
        break;
      }
      case 0x86: {
        complexity = 188;
        break;
      }
      case 0x87: {
        complexity = 53;
        break;
      }
      case 0x88: {
        complexity = 130;
        break;
      }
      case 0x89: {
        complexity = 167;
        break;
      }
      case 0x8A: {
        complexity = 255;
        break;
      }
      case 0x8B: {
        complexity = 3781 - 3532;
        break;
      }
      case 0x8C: {
        complexity = 10;
        break;
      }
      case 0x8D: {
        complexity = 216;
        break;
      }
      case 0x8E: {
        complexity = 132;
        break;
      }
      case 0x8F: {
        complexity = 163;
        break;
      }
      case 0x90: {
        complexity = 91;
        break;
      }
      case 0x91: {
        complexity = 71;
        break;
      }
      case 0x92: {
        complexity = 88;
        break;
      }
      case 0x93: {
        complexity = 124;
        break;
      }
      case 0x94: {
        complexity = 69;
        break;
      }
      case 0x95: {
        complexity = 197;
        break;
      }
      case 0x96: {
        complexity = 252;
        break;
      }
      case 0x97: {
        complexity = 231;
        break;
      }
      case 0x98: {
        complexity = 190;
        break;
      }
      case 0x99: {
        complexity = 43;
        break;
      }
      case 0x9A: {
        complexity = 254;
        break;
      }
      case 0x9B: {
        complexity = 145;
        break;
      }
      case 0x9C: {
        complexity = 29;
        break;
      }
      case 0x9D: {
        complexity = 180;
        break;
      }
      case 0x9E: {
        complexity = 125;
        break;
      }
      case 0x9F: {
        complexity = 192;
        break;
      }
      case 0xA0: {
        complexity = 111;
        break;
      }
      case 0xA1: {
        complexity = 26;
        break;
      }
      case 0xA2: {
        complexity = 75;
        break;
      }
      case 0xA3: {
        complexity = 101;
        break;
      }
      case 0xA4: {
        complexity = 89;
        break;
      }
      case 0xA5: {
        complexity = 191;
        break;
      }
      case 0xA6: {
        complexity = 182;
        break;
      }
      case 0xA7: {
        complexity = 207;
        break;
      }
      case 0xA8: {
        complexity = 162;
        break;
      }
      case 0xA9: {
        complexity = 18;
        break;
      }
      case 0xAA: {
        complexity = 238;
        break;
      }
      case 0xAB: {
        complexity = 9;
        break;
      }
      case 0xAC: {
        complexity = 119;
        break;
      }
      case 0xAD: {
        complexity = 142;
        break;
      }
      case 0xAE: {
        complexity = 70;
        break;
      }
      case 0xAF: {
        complexity = 172;
        break;
      }
      case 0xB0: {
        complexity = 37;
        break;
      }
      case 0xB1: {
        complexity = 63;
        break;
      }
      case 0xB2: {
        complexity = 118;
        break;
      }
      case 0xB3: {
        complexity = 122;
        break;
      }
      case 0xB4: {
        complexity = 67;
        break;
      }
      case 0xB5: {
        complexity = 57;
        break;
      }
      case 0xB6: {
        complexity = 52;
        break;
      }
      case 0xB7: {
        complexity = 6;
        break;
      }
      case 0xB8: {
        complexity = 184;
        break;
      }
      case 0xB9: {
        complexity = 19;
        break;
      }
      case 0xBA: {
        complexity = 202;
        break;
      }
      case 0xBB: {
        complexity = 76;
        break;
      }
      case 0xBC: {
        complexity = 178;
        break;
      }
      case 0xBD: {
        complexity = 103;
        break;
      }
      case 0xBE: {
        complexity = 194;
        break;
      }
      case 0xBF: {
        complexity = 83;
        break;
      }
      case 0xC0: {
        complexity = 170;
        break;
      }
      case 0xC1: {
        complexity = 8;
        break;
      }
      case 0xC2: {
        complexity = 65;
        break;
      }
      case 0xC3: {
        complexity = 108;
        break;
      }
      case 0xC4: {
        complexity = 241;
        break;
      }
      case 0xC5: {
        complexity = 64;
        break;
      }
      case 0xC6: {
        complexity = 3;
        break;
      }
      case 0xC7: {
        complexity = 126;
        break;
      }
      case 0xC8: {
        complexity = 33;
        break;
      }
      case 0xC9: {
        complexity = 113;
        break;
      }
      case 0xCA: {
        complexity = 87;
        break;
      }
      case 0xCB: {
        complexity = 176;
        break;
      }
      case 0xCC: {
        complexity = 203;
        break;
      }
      case 0xCD: {
        complexity = 39;
        break;
      }
      case 0xCE: {
        complexity = 195;
        break;
      }
      case 0xCF: {
        complexity = 137;
        break;
      }
      case 0xD0: {
        complexity = 160;
        break;
      }
      case 0xD1: {
        complexity = 187;
        break;
      }
      case 0xD2: {
        complexity = 106;
        break;
      }
      case 0xD3: {
        complexity = 206;
        break;
      }
      case 0xD4: {
        complexity = 46;
        break;
      }
      case 0xD5: {
        complexity = 77;
        break;
      }
      case 0xD6: {
        complexity = 251;
        break;
      }
      case 0xD7: {
        complexity = 228;
        break;
      }
      case 0xD8: {
        complexity = 128;
        break;
      }
      case 0xD9: {
        complexity = 159;
        break;
      }
      case 0xDA: {
        complexity = 96;
        break;
      }
      case 0xDB: {
        complexity = 173;
        break;
      }
      case 0xDC: {
        complexity = 24;
        break;
      }
      case 0xDD: {
        complexity = 74;
        break;
      }
      case 0xDE: {
        complexity = 246;
        break;
      }
      case 0xDF: {
        complexity = 107;
        break;
      }
      case 0xE0: {
        complexity = 149;
        break;
      }
      case 0xE1: {
        complexity = 201;
        break;
      }
      case 0xE2: {
        complexity = 223;
        break;
      }
      case 0xE3: {
        complexity = 230;
        break;
      }
      case 0xE4: {
        complexity = 120;
        break;
      }
      case 0xE5: {
        complexity = 72;
        break;
      }
      case 0xE6: {
        complexity = 168;
        break;
      }
      case 0xE7: {
        complexity = 185;
        break;
      }
      case 0xE8: {
        complexity = 109;
        break;
      }
      case 0xE9: {
        complexity = 138;
        break;
      }
      case 0xEA: {
        complexity = 214;
        break;
      }
      case 0xEB: {
        complexity = 234;
        break;
      }
      case 0xEC: {
        complexity = 181;
        break;
      }
      case 0xED: {
        complexity = 5;
        break;
      }
      case 0xEE: {
        complexity = 186;
        break;
      }
      case 0xEF: {
        complexity = 215;
        break;
      }
      case 0xF0: {
        complexity = 210;
        break;
      }
      case 0xF1: {
        complexity = 115;
        break;
      }
      case 0xF2: {
        complexity = 42;
        break;
      }
      case 0xF3: {
        complexity = 193;
        break;
      }
      case 0xF4: {
        complexity = 2041 - 1960;
        break;
      }
      case 0xF5: {
        complexity = 94;
        break;
      }
      case 0xF6: {
        complexity = 147;
        break;
      }
      case 0xF7: {
        complexity = 143;
        break;
      }
      case 0xF8: {
        complexity = 242;
        break;
      }
      case 0xF9: {
        complexity = 169;
        break;
      }
      case 0xFA: {
        complexity = 183;
        break;
      }
      case 0xFB: {
        complexity = 55;
        break;
      }
      case 0xFC: {
        complexity = 45;
        break;
      }
      case 0xFD: {
        complexity = 48;
        break;
      }
      case 0xFE: {
        complexity = 99;
        break;
      }
      default: {
        complexity = 213;
      }
    }

    int offset = inputKey0 ^ id;
    int key0 = offset & 0xFF;
    key0 = key0 - complexity;
    if (key0 < 0) {
      key0 = 256 + key0;
    }
    int key1 = (offset & 0xFFFF) >>> 8;
    key1 = key1 - complexity;
    if (key1 < 0) {
      key1 = 256 + key1;
    }
    for (int i = 0; i < chars.length; i++) {
      int key = i % 2;
      char dataByte = chars[i];
      if (key == 0) {
        dataByte = (char) (dataByte ^ key0);
        chars[i] = dataByte;
        key0 = (((key0 >>> 3) | (key0 << 5)) ^ chars[i]) & 0xFF;
      } else {
        dataByte = (char) (dataByte ^ key1);
        chars[i] = dataByte;
        key1 = (((key1 >>> 3) | (key1 << 5)) ^ chars[i]) & 0xFF;
      }
    }

    String value = new String(chars).intern();
    decryptedCache[seedKey] = value;
    return value;
  }
}
