/*
 * Builds a participant detail for a client and stores it on this binding, reaching every
 * collaborator through methods and fields that StringTable resolves by numeric id and the combined
 * key. The constructor packs its three key parts into one long, XORs it with a constant and splits
 * the result back into three parts for the superclass. It then calls a resolved static method with
 * the client id, the context and a derived key, and passes that result to a resolved instance
 * method on this object. resolveTrialState walks a chain of reflective getters (scope, client
 * handle, introduced flag, agreement service, flag, accepted date, expiration date) and returns
 * ConnectionInfo, GuestInfo or HostInfo with a day count.
 */
package com.intellij.ide.browser.remote;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientHandle;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ScopeKind;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

class TrialLicense extends AbstractRemoteBinding implements InviteModel {
  TrialLicense(@NotNull ActiveRequestHolder requestor,
               @NotNull ClientId2 orig,
               @NotNull int keyHigh,
               char keyMid,
               short keyLow,
               @NotNull ClientContext bear) throws IllegalAccessException {
    super(requestor, orig,
          (int) ((combineKey(keyHigh, keyMid, keyLow) ^ 0x2c7b91acc30L) >>> 32),
          (char) (int) ((combineKey(keyHigh, keyMid, keyLow) ^ 0x2c7b91acc30L) << 32 >>> 48),
          (short) (int) ((combineKey(keyHigh, keyMid, keyLow) ^ 0x2c7b91acc30L) << 48 >>> 48),
          bear,
          (ActionHost) StringTable.resolveField(1764865333942185757L, combineKey(keyHigh, keyMid, keyLow)).get(null));
    long key = combineKey(keyHigh, keyMid, keyLow);
    // Each derived key is the combined key XORed with its own constant and is handed to exactly
    // one resolved call.
    long detailKey = key ^ 0x2a19fd3a921fL;
    long storeKey = key ^ 0x4a7dc1385e06L;
    try {
      // Members are resolved by id and invoked reflectively.
      Object slot = StringTable.resolveField(1818963077697307567L, key).get(null);
      Object[] resolveArgs = StringTable.packArgs(orig, bear, detailKey);
      Method resolve = StringTable.resolveMethod(2177401706545877728L, key);
      Object detail;
      try {
        detail = resolve.invoke(null, resolveArgs);
      } catch (InvocationTargetException e) {
        // Rethrows the exception from the invoked method itself, not the reflective wrapper.
        throw e.getTargetException();
      }
      Object[] storeArgs = StringTable.packArgs(storeKey, slot, detail);
      Method store = StringTable.resolveMethod(1743432181331363019L, key);
      try {
        store.invoke(this, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      // Checked exceptions, including those from reflection, leave the constructor unchanged and
      // undeclared.
      throw sneakyThrow(e);
    }
  }

  // Packs the three key parts into one long: high int, then the char, then the short.
  private static long combineKey(int high, char mid, short low) {
    // The char lands in bits 16 to 31; <<48>>>48 drops the short's sign extension, so only its 16
    // bits remain. Example: high 1, mid 2, low -1 gives 0x10002FFFF.
    return (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
  }

  private static ParticipantDetail resolveTrialState(@NotNull ClientId2 clientId,
                                                     @NotNull ClientContext context,
                                                     long key) {
    try {
      long scopeKey = key ^ 0x6457bfe38215L;
      // Same three-way split as in the constructor, here applied to scopeKey.
      int scopeKeyHigh = (int) (scopeKey >>> 32);
      int scopeKeyMid = (int) (scopeKey << 32 >>> 48);
      int scopeKeyLow = (int) (scopeKey << 48 >>> 48);
      long handleKey = key ^ 0x1438db9d7c0aL;
      long introducedKey = key ^ 0x17edff1a0c5eL;
      long agreementKey = key ^ 0x10b8b7e651bfL;
      long flagKey = key ^ 0x5b9645e9e723L;
      long acceptedKey = key ^ 0x75e7f4cc99e4L;
      long expirationKey = key ^ 0x3e008ce9e58fL;

      // Members are resolved by id and invoked reflectively; each one takes its own key.
      Object[] scopeArgs = StringTable.packArgs(scopeKeyHigh, (char) scopeKeyMid, (short) scopeKeyLow);
      Method scopeGetter = StringTable.resolveMethod(-8461985411612168153L, key);
      ScopeKind scope;
      try {
        scope = (ScopeKind) scopeGetter.invoke(context, scopeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The scope is compared by identity with a resolved static field; a match ends the chain
      // with ConnectionInfo.
      if (scope == (ScopeKind) StringTable.resolveField(-8531039784302171062L, key).get(null)) {
        return new ConnectionInfo();
      }

      Object[] handleArgs = StringTable.packArgs(handleKey, clientId);
      Method handleGetter = StringTable.resolveMethod(-8501620049221633089L, key);
      ClientHandle clientHandle;
      try {
        clientHandle = (ClientHandle) handleGetter.invoke(context, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A missing handle or a handle that is not introduced yields GuestInfo; every later early
      // exit yields ConnectionInfo.
      if (clientHandle == null) {
        return new GuestInfo();
      }
      Object[] introducedArgs = StringTable.packArgs(introducedKey);
      Method introducedGetter = StringTable.resolveMethod(-8531146802072689862L, key);
      boolean introduced;
      try {
        introduced = (Boolean) introducedGetter.invoke(clientHandle, introducedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!introduced) {
        return new GuestInfo();
      }

      Object[] agreementArgs = StringTable.packArgs(agreementKey);
      Method agreementGetter = StringTable.resolveMethod(-8546610480409846474L, key);
      AgreementService agreementService;
      try {
        agreementService = (AgreementService) agreementGetter.invoke(clientHandle, agreementArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (agreementService == null) {
        return new ConnectionInfo();
      }
      Object[] flagArgs = StringTable.packArgs(flagKey);
      Method flagGetter = StringTable.resolveMethod(-8546313441956665761L, key);
      boolean flagged;
      try {
        flagged = (Boolean) flagGetter.invoke(agreementService, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flagged) {
        return new ConnectionInfo();
      }

      Object[] acceptedArgs = StringTable.packArgs(acceptedKey);
      Method acceptedGetter = StringTable.resolveMethod(-8497360110473076772L, key);
      Date id;
      try {
        id = (Date) acceptedGetter.invoke(agreementService, acceptedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (id == null) {
        return new ConnectionInfo();
      }
      Instant instant = id.toInstant();
      // The window closes one day after the accepted date; once it has passed, the result is
      // ConnectionInfo.
      Instant startTime = instant.plus(1L, ChronoUnit.DAYS);
      Instant now = Instant.now();
      if (now.isAfter(startTime)) {
        return new ConnectionInfo();
      }
      // Whole days, truncated: with 10 hours left this is 0.
      int daysLeft = (int) ChronoUnit.DAYS.between(now, startTime);

      Object[] expirationArgs = StringTable.packArgs(expirationKey);
      Method expirationGetter = StringTable.resolveMethod(-8522080931604373986L, key);
      Date expiration;
      try {
        expiration = (Date) expirationGetter.invoke(agreementService, expirationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A null expiration throws NullPointerException here, which leaves through the catch
      // unchanged.
      Instant bindingCompletionTime = expiration.toInstant();
      // Negative when the expiration falls after startTime, so it is clamped to 0 next.
      int bindingDays = (int) ChronoUnit.DAYS.between(bindingCompletionTime, startTime);
      int clampedDays = Math.max(bindingDays, 0);
      // The cap is daysLeft + 1, so a partial day still counts as one. Example: daysLeft 0 and
      // expiration 3 days before startTime give min(3, 1) = 1.
      int trialDays = Math.min(clampedDays, daysLeft + 1);
      return new HostInfo(trialDays);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked, so any throwable passes without a throws
    // clause; the RuntimeException return type lets callers write "throw sneakyThrow(e)" so their
    // branch visibly ends.
    throw (T) thrown;
  }
}
