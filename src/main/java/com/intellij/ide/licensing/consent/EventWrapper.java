/*
 * Opens consent and feedback dialogs and returns consent results. Each public entry point builds a
 * 64-bit key and derives per-call keys from it by XOR. It passes packed arguments to invoke, which
 * resolves a method by id and key and calls it reflectively. Several private methods have
 * parameter lists that match the packed argument orders: notifyHost's arguments fit createDialog,
 * and showDialog's fit createConsentDialog. Dialog building ends in prepareDialog, while
 * createFuture and continueWith return futures for the asynchronous path. Strings come from a
 * small encrypted table that is unpacked once at class load and decrypted lazily by decode into a
 * shared cache.
 */
package com.intellij.ide.licensing.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.ide.licensing.ConsentHost;
import com.intellij.ide.licensing.ConsentResult;
import com.intellij.ide.licensing.ConsentSettings;
import com.intellij.ide.licensing.ResultHolder;
import com.intellij.ide.licensing.details.ResultDetails;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final, with only static members; its only state is the two string arrays set up at class load.
 */
public final class EventWrapper {
  /**
   * Holds the 15 still-encrypted strings produced by the static initializer; decode reads an entry
   * by slot and never writes here.
   */
  private static final String[] encoded;
  /**
   * Decrypted strings, one per slot, filled lazily by decode; a slot stays null until first
   * requested and then keeps the first result computed for it.
   */
  private static final String[] cache;

  // Unpacks the string table: two packed sources, each made of length-prefixed chunks.
  static {
    // Fixed at 15 entries, so both packed sources together may hold at most 15 chunks.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk of the first source; each later length is read from the char just
    // before its chunk.
    char chunkLength = '\u0012';
    // Starts at -1 because the loop pre-increments, so the first chunk is read from index 0; after
    // that the increment steps over the length char.
    int position = -1;
    int seed = 87;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Cycles through seven masks by index, so chars 0, 7, 14 and so on share a mask; each char
        // is XORed with seed ^ mask, which for the first source at index 0 is 87 ^ 97 = 54.
        switch (index % 7) {
          case 0:
            mask = 97;
            break;
          case 1:
            mask = 120;
            break;
          case 2:
            mask = 41;
            break;
          case 3:
            mask = 101;
            break;
          case 4:
            mask = 38;
            break;
          case 5:
            mask = 112;
            break;
          default:
            mask = 111;
            break;
        }
        chars[index] = (char)(chars[index] ^ (seed ^ mask));
        index++;
      }
      while (index < chars.length);
      // count advances once per chunk across both sources, so the second source's chunks follow
      // the first source's in the table.
      decoded[count++] = new String(chars).intern();
      // Moves to the length char of the next chunk; if that lies past the end, the current source
      // is exhausted.
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Ends after the second source; otherwise it switches to the second source with first chunk
      // length 20 and seed 92 and restarts position at -1.
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0014';
      position = -1;
      seed = 92;
      secondPart = true;
    }
    encoded = decoded;
    // Same size as the encrypted table, so every slot that decode can read has a cache cell.
    cache = new String[15];
  }

  /**
   * Derives argKey by XOR and passes host, a value read from a resolved static field, argKey and
   * name to a resolved method. A null name first sends index 0 to a resolved call, the same
   * small-integer form that every null check here passes.
   */
  public static void applyConsent(ConsentHost host, long key, @NotNull @NlsSafe String name) {
    long argKey = key ^ 0x3705de791a9cL;
    if (name == null) {
      invoke(-5538190032310007042L, key, null, StringTable.packArgs(0));
    }
    invoke(-5537423841087346123L, key, null,
           StringTable.packArgs(host, staticField(-5537323711250625778L, key), argKey, name));
  }

  public static void showDialog(int keyHigh, char keyMid, short keyLow, @NotNull @NlsSafe String name) {
    // Reassembles a 64-bit key: keyHigh fills bits 32-63, keyMid bits 16-31 and keyLow bits 0-15.
    // Example: keyHigh 1, keyMid 2, keyLow -1 give 0x000000010002FFFF, because the <<48>>>48
    // shifts drop the sign extension of a negative short.
    long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long lookupKey = key ^ 0x1e23b4df8df9L;
    long dialogKey = key ^ 0x679d1443bcb2L;
    // Splits dialogKey into the same three parts, the inverse of the assembly above;
    // 0x000000010002FFFF yields 1, 2 and 0xFFFF, which the (short) cast turns back into -1.
    int dialogKeyHigh = (int)(dialogKey >>> 32);
    int dialogKeyMid = (int)(dialogKey << 32 >>> 48);
    int dialogKeyLow = (int)(dialogKey << 48 >>> 48);
    if (name == null) {
      invoke(5510828042834310560L, key, null, StringTable.packArgs(1));
    }
    // The resolved call gets only lookupKey, which fits findConsent(long); its result is cast to
    // Consent and may be null.
    Consent consent = (Consent)invoke(5510291890117978942L, key, null, StringTable.packArgs(lookupKey));
    Object dialog = consent;
    // Only a positive keyHigh checks for null and builds a dialog, using the order (String, int,
    // Consent, char, short) that createConsentDialog takes.
    if (keyHigh > 0) {
      if (dialog == null) {
        return;
      }
      dialog = invoke(5510186573085354055L, key, null,
                      StringTable.packArgs(name, dialogKeyHigh, consent, (char)dialogKeyMid, (short)dialogKeyLow));
    }
    DialogWrapper wrapper = (DialogWrapper)dialog;
    // The splash is hidden before show, so it does not cover the dialog.
    SplashManagerKt.hideSplash();
    wrapper.show();
  }

  /**
   * Fetches a value through a call with no arguments, the shape of getVersion. It then forwards
   * host, source, notifyKey and that value in notifyHost's parameter order, with the value in the
   * name slot.
   */
  public static void dispatch(int keyHigh, ConsentHost host, EventSource source, char keyMid, short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long notifyKey = key ^ 0x4b3be8a65119L;
    Object version = invoke(-527873817971546569L, key, null, StringTable.packArgs());
    invoke(-530753620884659792L, key, null, StringTable.packArgs(host, source, notifyKey, version));
  }

  /**
   * Splits its derived key into int, char and short parts and interleaves them with host, source
   * and name in createDialog's parameter order, then shows the returned dialog after hiding the
   * splash.
   */
  public static void notifyHost(ConsentHost host, EventSource source, long key, @NotNull @NlsSafe String name) {
    long dialogKey = key ^ 0x46b1cabb24aaL;
    int dialogKeyHigh = (int)(dialogKey >>> 32);
    int dialogKeyMid = (int)(dialogKey << 32 >>> 48);
    int dialogKeyLow = (int)(dialogKey << 48 >>> 48);
    if (name == null) {
      invoke(-6217128542456213406L, key, null, StringTable.packArgs(2));
    }
    DialogWrapper dialog = (DialogWrapper)invoke(-6217926849097028790L, key, null,
                                                 StringTable.packArgs(dialogKeyHigh, (char)dialogKeyMid, host, source, name,
                                                                  (short)dialogKeyLow));
    SplashManagerKt.hideSplash();
    dialog.show();
  }

  /**
   * Follows the same pattern as dispatch for an EventTarget: the fetched value and openKey go into
   * openDialog's argument order, so forceShow and option pass through unchanged.
   */
  public static void reportStatus(EventTarget target, long key, boolean forceShow, @Nullable String option) {
    long openKey = key ^ 0x5f9df156a7fL;
    Object version = invoke(-9161754722164154815L, key, null, StringTable.packArgs());
    invoke(-9163256011000277869L, key, null, StringTable.packArgs(target, forceShow, option, openKey, version));
  }

  /**
   * Builds the dialog from target, a resolved static field value, dialogKey and name, which
   * matches createLazyDialog's parameters. It then makes a resolved call on target itself with
   * targetKey, forceShow and option, and shows the dialog last.
   */
  public static void openDialog(EventTarget target, boolean forceShow, @Nullable String option, long key,
                                @NotNull @NlsSafe String name) {
    long dialogKey = key ^ 0x65dbc65388caL;
    long targetKey = key ^ 0x72aa63465dbcL;
    if (name == null) {
      invoke(-1537863455532264590L, key, null, StringTable.packArgs(3));
    }
    DialogWrapper dialog = (DialogWrapper)invoke(-1537972636648470667L, key, null,
                                                 StringTable.packArgs(target, staticField(-1536916438760426503L, key),
                                                                  dialogKey, name));
    invoke(-1536961061615239869L, key, target, StringTable.packArgs(targetKey, forceShow, option));
    dialog.show();
  }

  /**
   * Obtains a ResultHolder from a resolved call on host, then passes a Supplier and the
   * application executor service to another resolved call whose result is cast to
   * CompletableFuture. The Supplier reads a ConsentResult from the holder only when it is run.
   */
  public static CompletableFuture requestConsent(long key, @Nullable String dialogPrefix, ConsentHost host,
                                                 ConsentSettings settings, Map errorsMap) {
    ResultHolder resultHolder = (ResultHolder)invoke(-4765763938751471716L, key, host,
                                                     StringTable.packArgs(dialogPrefix, key ^ 0x2a4a23c15d93L, settings,
                                                                      errorsMap));
    return (CompletableFuture)invoke(-4709469806616112655L, key, null, StringTable.packArgs((Supplier<ConsentResult>)() -> {
      // The lambda uses its own fixed key rather than the enclosing key.
      long awaitKey = 6881348727736L;
      return (ConsentResult)invoke(-5560389613457334035L, awaitKey, resultHolder, StringTable.packArgs());
    }, AppExecutorUtil.getAppExecutorService()));
  }

  public static CompletableFuture requestConsentAsync(ConsentHost host, int keyHigh, char keyMid, ConsentSettings settings,
                                                      @NotNull @NlsSafe String name, short keyLow, Map errorsMap) {
    // Assembles the key as showDialog does.
    long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long futureKey = key ^ 0x76a25e15bf9fL;
    if (name == null) {
      invoke(6131964867460033731L, key, null, StringTable.packArgs(5));
    }
    // Uses createFuture's argument order with forceShow true and a null option; continueWith uses
    // the same order with false and an option taken from the result.
    return (CompletableFuture)invoke(6131778902980910904L, key, null,
                                     StringTable.packArgs(host, settings, true, null, name, errorsMap, futureKey));
  }

  /**
   * Returns a new, uncompleted future at once and moves the setup onto the Swing event thread with
   * invokeLater. Nothing here completes the future; it is wrapped with infoKey in an EventInfo and
   * passed to a resolved call on the new SessionContext, so completing it is left to the code that
   * receives that EventInfo.
   */
  private static CompletableFuture createFuture(ConsentHost host, ConsentSettings settings, boolean forceShow,
                                                @Nullable String option, @NotNull @NlsSafe String name, Map errorsMap,
                                                long key) {
    // The null-name check runs only for a positive key.
    if (key > 0L && name == null) {
      invoke(-1547431582376864932L, key, null, StringTable.packArgs(6));
    }

    CompletableFuture future = new CompletableFuture<>();

    SwingUtilities.invokeLater(() -> {
      // The task uses its own fixed key, from which the info, listener and open keys are derived.
      long taskKey = 16843953622178L;
      long infoKey = taskKey ^ 0x3127da4c4565L;
      long listenerKey = taskKey ^ 0x6745c045f383L;
      int listenerKeyHigh = (int)(listenerKey >>> 32);
      int listenerKeyMid = (int)(listenerKey << 32 >>> 48);
      int listenerKeyLow = (int)(listenerKey << 48 >>> 48);
      long openKey = taskKey ^ 0x7b7b6f44a41fL;
      SessionContext context = new SessionContext(host, settings);
      // Runs before the open call below, which receives the same context in openDialog's argument
      // order, so the EventInfo has already been handed over when the dialog opens.
      invoke(5671636869981085980L, taskKey, context,
             StringTable.packArgs(listenerKeyHigh, new EventInfo(future, infoKey), (char)listenerKeyMid, (short)listenerKeyLow));
      invoke(5671700672992271091L, taskKey, null, StringTable.packArgs(context, forceShow, option, openKey, name));
    });
    return future;
  }

  /**
   * Returns the application's version name from the shadow ApplicationInfoImpl instance; its empty
   * parameter list matches the packArgs() calls in dispatch and reportStatus.
   */
  @NlsSafe
  private static String getVersion() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Returns true when it meets a null result or a null text. With a positive key, the chain runs
   * from result to a ResultDetails to the text. Otherwise the answer is the Boolean from a
   * resolved call on result with checkKey.
   */
  private static boolean isDenied(long key, ConsentResult result) {
    long checkKey = key ^ 0x542b1cf27bdbL;
    int flag = Flags.primary();
    Object value = result;
    if (flag != 0) {
      if (value == null) {
        return true;
      }
      value = invoke(6776122555885119644L, key, result, StringTable.packArgs());
    }
    if (key > 0L) {
      if (flag != 0) {
        if (value == null) {
          return true;
        }
        value = invoke(6776122555885119644L, key, result, StringTable.packArgs());
      }
      ResultDetails details = (ResultDetails)value;
      value = invoke(6740897805968521360L, key, details, StringTable.packArgs());
    }
    String text = (String)value;
    if (text == null) {
      return true;
    }
    return (Boolean)invoke(6776201511560380132L, key, result, StringTable.packArgs(checkKey));
  }

  @Nullable
  static Consent findConsent(long key) {
    int flag = Flags.primary();
    List<Consent> consents = ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
    Iterator iterator = (Iterator)invoke(-4413301318007921870L, key, consents, StringTable.packArgs());
    Object value = iterator;
    if (key > 0L) {
      if (flag == 0) {
        return (Consent)value;
      }
      value = invoke(-4412506729716031414L, key, value, StringTable.packArgs());
    }
    if (!(Boolean)value) {
      return null;
    }
    return (Consent)invoke(-4413430849492146371L, key, iterator, StringTable.packArgs());
  }

  /**
   * Builds a SessionContext from host and a settings object read from a resolved static field, and
   * passes it with source, dialogKey and name in createLazyDialog's argument order.
   */
  private static DialogWrapper createDialog(int keyHigh, char keyMid, ConsentHost host, EventSource source,
                                            @NotNull @NlsSafe String name, short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long dialogKey = key ^ 0x18b800edef70L;
    if (name == null) {
      invoke(-8281534542396803896L, key, null, StringTable.packArgs(7));
    }
    return (DialogWrapper)invoke(-8281421066078625585L, key, null,
                                 StringTable.packArgs(new SessionContext(host, (ConsentSettings)staticField(-8186552081445424791L, key)),
                                                  source, dialogKey, name));
  }

  /**
   * Wraps construction of a ConsentDialog in a Supplier, so the dialog is built only when the
   * Supplier is called, which prepareDialog does through a resolved call. The Supplier captures
   * target, source and name, and its key is the XOR of two constants. The null-name check runs
   * only when Flags.secondary() returns 0.
   */
  private static DialogWrapper createLazyDialog(EventTarget target, EventSource source, long key,
                                                @NotNull @NlsSafe String name) {
    long prepareKey = key ^ 0x584f59af7c3bL;
    int flag = Flags.secondary();
    if (flag == 0 && name == null) {
      invoke(7089242567688215480L, key, null, StringTable.packArgs(8));
    }
    return (DialogWrapper)invoke(7092981204022880888L, key, null, StringTable.packArgs(prepareKey, name,
      (Supplier<DialogWrapper>)() -> new ConsentDialog(target, source, 0x40e6abb85ed7L ^ 0x396abac95912L, name)));
  }

  /**
   * Follows the same pattern as createLazyDialog for a FeedbackConsentDialog built from name and
   * consent, with arguments in prepareDialog's order; here the null-name check runs only when
   * Flags.primary() is non-zero.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String name, int keyHigh, Consent consent, char keyMid,
                                                   short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long prepareKey = key ^ 0x57b40728ee91L;
    int flag = Flags.primary();
    if (flag != 0 && name == null) {
      invoke(-1096622706823673582L, key, null, StringTable.packArgs(9));
    }
    return (DialogWrapper)invoke(-1097370704845080366L, key, null, StringTable.packArgs(prepareKey, name,
      (Supplier<DialogWrapper>)() -> new FeedbackConsentDialog(name, 0x259ab03ba849L ^ 0x62ddbc0bd2d1L, consent)));
  }

  /**
   * Gets the dialog from the Supplier through a resolved call and applies fixed presentation: 600
   * by 500 pixels, theme background on the content panel and root pane, no resizing, a bundle
   * title and a ConsentWindowListener. The caller receives the dialog configured but not shown.
   */
  private static DialogWrapper prepareDialog(long key, @NotNull @NlsSafe String name, @NotNull Supplier dialogSupplier) {
    int flag = Flags.primary();
    if (key > 0L && name == null) {
      invoke(2186872283380656003L, key, null, StringTable.packArgs(10));
    }
    Object created = dialogSupplier;
    if (flag != 0) {
      if (created == null) {
        invoke(2186872283380656003L, key, null, StringTable.packArgs(11));
      }
      created = invoke(2147166849380051870L, key, dialogSupplier, StringTable.packArgs());
    }
    DialogWrapper dialog = (DialogWrapper)created;
    dialog.setSize(600, 500);
    dialog.getContentPanel().setBackground(JBColor.background());
    dialog.getRootPane().setBackground(JBColor.background());
    dialog.setResizable(false);
    // The bundle key comes from decode, and name is passed as the message argument.
    dialog.setTitle(IdeBundle.message(decode(963102360 - (char)-23418, 963102360 - (char)-25433, (int)key), name));
    dialog.getWindow().addWindowListener(new ConsentWindowListener(dialog));
    return dialog;
  }

  /**
   * Waits on the holder through a resolved call given 30000 and TimeUnit.MILLISECONDS, a 30-second
   * bound, using a fixed key.
   */
  private static ConsentResult awaitResult(ResultHolder resultHolder) {
    long key = 58119865719711L;
    return (ConsentResult)invoke(6553578153435740407L, key, resultHolder, StringTable.packArgs(30000L, TimeUnit.MILLISECONDS));
  }

  /**
   * If the flag is set and a resolved check on result with checkKey returns true, it reads an
   * option from the result and starts a new request in createFuture's argument order with
   * forceShow false. Otherwise the result alone goes to another resolved call, whose return is
   * cast to CompletableFuture.
   */
  private static CompletionStage continueWith(ConsentHost host, ConsentSettings settings, String name, Map errorsMap,
                                              ConsentResult result) {
    long key = 97895170395942L;
    long checkKey = key ^ 0x7d0ac93f133aL;
    long futureKey = key ^ 0x2f5b3985a7b5L;
    int flag = Flags.primary();
    if (flag != 0 && (Boolean)invoke(5562771274619674961L, key, null, StringTable.packArgs(checkKey, result))) {
      Object option = invoke(5562647866218812978L, key, result, StringTable.packArgs());
      return (CompletableFuture)invoke(5562558611470239506L, key, null,
                                       StringTable.packArgs(host, settings, false, option, name, errorsMap, futureKey));
    }
    return (CompletableFuture)invoke(5563506578769160520L, key, null, StringTable.packArgs(result));
  }

  // Fills the three message arguments for the given argument index and throws.
  private static void throwInvalid(int index) {
    long key = 24253194055691L;
    int flag = Flags.secondary();
    // The pattern takes three arguments; details[0] and details[2] are filled only when
    // Flags.secondary() returns 0, and String.format prints an unfilled slot as null.
    String pattern = decode(-486269700 - 3752, 486269700 - 1740, (int)key);
    Object[] details = new Object[3];
    if (flag == 0) {
      // Index 11 picks a different first argument; every other index shares one.
      if (index == 11) {
        details[0] = decode(-486269700 - 3750, -486269700 - 6162, (int)key);
      }
      else {
        details[0] = decode(-486269700 - 3749, 486269700 - 8181, (int)key);
      }
    }
    details[1] = decode(-486269700 - 3755, -486269700 - -18102, (int)key);
    if (flag == 0) {
      // Indexes 7 and 8 share a text, as do 10 and 11; an index with no case, such as 0, falls to
      // the default.
      switch (index) {
        case 1:
          details[2] = decode(-486269700 - 3753, -486269700 - -23464, (int)key);
          break;
        case 2:
          details[2] = decode(-486269700 - 3754, 486269700 - 16065, (int)key);
          break;
        case 3:
          details[2] = decode(-486269700 - 3743, -486269700 - -16174, (int)key);
          break;
        case 4:
          details[2] = decode(-486269700 - 3744, -486269700 - -9049, (int)key);
          break;
        case 5:
          details[2] = decode(-486269700 - 3741, -486269700 - 4436, (int)key);
          break;
        case 6:
          details[2] = decode(-486269700 - 3742, -486269700 - 5394, (int)key);
          break;
        case 7:
        case 8:
          details[2] = decode(-486269700 - 3747, 486269700 - 16004, (int)key);
          break;
        case 9:
          details[2] = decode(-486269700 - 3748, -486269700 - 1963, (int)key);
          break;
        case 10:
        case 11:
          details[2] = decode(-486269700 - 3745, 486269700 - 11286, (int)key);
          break;
        default:
          details[2] = decode(-486269700 - 3756, -486269700 - -25124, (int)key);
          break;
      }
    }
    // Always throws, so a call never returns normally.
    throw new IllegalArgumentException(String.format(pattern, details));
  }

  // Resolves the method from the reflection table and calls it, rethrowing the target's own failure.
  private static Object invoke(long id, long key, Object target, Object[] arguments) {
    try {
      Method method = StringTable.resolveMethod(id, key);
      try {
        // target is null for static calls and an instance such as host, context or result for the
        // others.
        return method.invoke(target, arguments);
      }
      catch (InvocationTargetException e) {
        // Unwrapping means callers see the exception the target threw rather than the reflection
        // wrapper.
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      // Any throwable, checked or not, leaves unchanged through sneakyThrow.
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads a static field resolved by id and key; get(null) needs no instance for a static field,
   * and failures propagate unchanged through sneakyThrow.
   */
  private static Object staticField(long id, long key) {
    try {
      return StringTable.resolveField(id, key).get(null);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Decrypts one entry of the string table and caches it.
  private static String decode(int id, int seed, int key) {
    // The slot is the low 16 bits of id ^ key ^ 0x3e5e and must land in 0 to 14 to index the
    // tables; seed plays no part in choosing it.
    int slot = (id ^ key ^ 0x3e5e) & 0xffff;
    // Only the first request for a slot decrypts it; later calls return the cached string even
    // with a different seed or key.
    if (cache[slot] == null) {
      char[] chars = encoded[slot].toCharArray();
      int shift;
      // The low byte of the first encrypted char selects an amount from 0 to 255 that is
      // subtracted from both starting bytes.
      switch (chars[0] & 0xff) {
        case 0: shift = 61; break;
        case 1: shift = 196; break;
        case 2: shift = 208; break;
        case 3: shift = 225; break;
        case 4: shift = 49; break;
        case 5: shift = 211; break;
        case 6: shift = 55; break;
        case 7: shift = 243; break;
        case 8: shift = 40; break;
        case 9: shift = 167; break;
        case 10: shift = 56; break;
        case 11: shift = 210; break;
        case 12: shift = 164; break;
        case 13: shift = 137; break;
        case 14: shift = 29; break;
        case 15: shift = 138; break;
        case 16: shift = 151; break;
        case 17: shift = 158; break;
        case 18: shift = 14; break;
        case 19: shift = 191; break;
        case 20: shift = 248; break;
        case 21: shift = 183; break;
        case 22: shift = 99; break;
        case 23: shift = 162; break;
        case 24: shift = 185; break;
        case 25: shift = 124; break;
        case 26: shift = 252; break;
        case 27: shift = 62; break;
        case 28: shift = 10; break;
        case 29: shift = 92; break;
        case 30: shift = 68; break;
        case 31: shift = 19; break;
        case 32: shift = 103; break;
        case 33: shift = 57; break;
        case 34: shift = 86; break;
        case 35: shift = 251; break;
        case 36: shift = 48; break;
        case 37: shift = 184; break;
        case 38: shift = 101; break;
        case 39: shift = 175; break;
        case 40: shift = 220; break;
        case 41: shift = 241; break;
        case 42: shift = 128; break;
        case 43: shift = 37; break;
        case 44: shift = 129; break;
        case 45: shift = 107; break;
        case 46: shift = 215; break;
        case 47: shift = 88; break;
        case 48: shift = 186; break;
        case 49: shift = 237; break;
        case 50: shift = 73; break;
        case 51: shift = 41; break;
        case 52: shift = 142; break;
        case 53: shift = 173; break;
        case 54: shift = 134; break;
        case 55: shift = 38; break;
        case 56: shift = 2; break;
        case 57: shift = 74; break;
        case 58: shift = 35; break;
        case 59: shift = 81; break;
        case 60: shift = 114; break;
        case 61: shift = 228; break;
        case 62: shift = 59; break;
        case 63: shift = 147; break;
        case 64: shift = 205; break;
        case 65: shift = 42; break;
        case 66: shift = 169; break;
        case 67: shift = 198; break;
        case 68: shift = 223; break;
        case 69: shift = 245; break;
        case 70: shift = 203; break;
        case 71: shift = 149; break;
        case 72: shift = 11; break;
        case 73: shift = 244; break;
        case 74: shift = 63; break;
        case 75: shift = 52; break;
        case 76: shift = 197; break;
        case 77: shift = 163; break;
        case 78: shift = 33; break;
        case 79: shift = 239; break;
        case 80: shift = 85; break;
        case 81: shift = 232; break;
        case 82: shift = 1; break;
        case 83: shift = 193; break;
        case 84: shift = 159; break;
        case 85: shift = 144; break;
        case 86: shift = 5; break;
        case 87: shift = 180; break;
        case 88: shift = 156; break;
        case 89: shift = 27; break;
        case 90: shift = 100; break;
        case 91: shift = 4; break;
        case 92: shift = 93; break;
        case 93: shift = 23; break;
        case 94: shift = 161; break;
        case 95: shift = 213; break;
        case 96: shift = 166; break;
        case 97: shift = 247; break;
        case 98: shift = 207; break;
        case 99: shift = 45; break;
        case 100: shift = 8; break;
        case 101: shift = 115; break;
        case 102: shift = 153; break;
        case 103: shift = 235; break;
        case 104: shift = 236; break;
        case 105: shift = 212; break;
        case 106: shift = 178; break;
        case 107: shift = 54; break;
        case 108: shift = 234; break;
        case 109: shift = 106; break;
        case 110: shift = 171; break;
        case 111: shift = 30; break;
        case 112: shift = 82; break;
        case 113: shift = 209; break;
        case 114: shift = 69; break;
        case 115: shift = 170; break;
        case 116: shift = 126; break;
        case 117: shift = 250; break;
        case 118: shift = 199; break;
        case 119: shift = 51; break;
        case 120: shift = 109; break;
        case 121: shift = 91; break;
        case 122: shift = 65; break;
        case 123: shift = 0; break;
        case 124: shift = 125; break;
        case 125: shift = 116; break;
        case 126: shift = 226; break;
        case 127: shift = 122; break;
        case 128: shift = 120; break;
        case 129: shift = 72; break;
        case 130: shift = 141; break;
        case 131: shift = 135; break;
        case 132: shift = 9; break;
        case 133: shift = 240; break;
        case 134: shift = 84; break;
        case 135: shift = 80; break;
        case 136: shift = 77; break;
        case 137: shift = 123; break;
        case 138: shift = 146; break;
        case 139: shift = 255; break;
        case 140: shift = 200; break;
        case 141: shift = 176; break;
        case 142: shift = 53; break;
        case 143: shift = 98; break;
        case 144: shift = 194; break;
        case 145: shift = 78; break;
        case 146: shift = 121; break;
        case 147: shift = 221; break;
        case 148: shift = 202; break;
        case 149: shift = 119; break;
        case 150: shift = 148; break;
        case 151: shift = 7; break;
        case 152: shift = 192; break;
        case 153: shift = 204; break;
        case 154: shift = 47; break;
        case 155: shift = 44; break;
        case 156: shift = 189; break;
        case 157: shift = 96; break;
        case 158: shift = 231; break;
        case 159: shift = 190; break;
        case 160: shift = 24; break;
        case 161: shift = 222; break;
        case 162: shift = 238; break;
        case 163: shift = 214; break;
        case 164: shift = 254; break;
        case 165: shift = 111; break;
        case 166: shift = 218; break;
        case 167: shift = 97; break;
        case 168: shift = 206; break;
        case 169: shift = 66; break;
        case 170: shift = 113; break;
        case 171: shift = 3; break;
        case 172: shift = 87; break;
        case 173: shift = 217; break;
        case 174: shift = 104; break;
        case 175: shift = 31; break;
        case 176: shift = 219; break;
        case 177: shift = 187; break;
        case 178: shift = 64; break;
        case 179: shift = 21; break;
        case 180: shift = 249; break;
        case 181: shift = 168; break;
        case 182: shift = 145; break;
        case 183: shift = 133; break;
        case 184: shift = 108; break;
        case 185: shift = 17; break;
        case 186: shift = 136; break;
        case 187: shift = 110; break;
        case 188: shift = 172; break;
        case 189: shift = 95; break;
        case 190: shift = 139; break;
        case 191: shift = 165; break;
        case 192: shift = 253; break;
        case 193: shift = 188; break;
        case 194: shift = 182; break;
        case 195: shift = 201; break;
        case 196: shift = 227; break;
        case 197: shift = 12; break;
        case 198: shift = 224; break;
        case 199: shift = 18; break;
        case 200: shift = 174; break;
        case 201: shift = 76; break;
        case 202: shift = 70; break;
        case 203: shift = 117; break;
        case 204: shift = 177; break;
        case 205: shift = 150; break;
        case 206: shift = 90; break;
        case 207: shift = 242; break;
        case 208: shift = 160; break;
        case 209: shift = 118; break;
        case 210: shift = 32; break;
        case 211: shift = 71; break;
        case 212: shift = 132; break;
        case 213: shift = 22; break;
        case 214: shift = 229; break;
        case 215: shift = 16; break;
        case 216: shift = 75; break;
        case 217: shift = 155; break;
        case 218: shift = 143; break;
        case 219: shift = 152; break;
        case 220: shift = 43; break;
        case 221: shift = 28; break;
        case 222: shift = 6; break;
        case 223: shift = 130; break;
        case 224: shift = 89; break;
        case 225: shift = 60; break;
        case 226: shift = 246; break;
        case 227: shift = 26; break;
        case 228: shift = 15; break;
        case 229: shift = 58; break;
        case 230: shift = 36; break;
        case 231: shift = 94; break;
        case 232: shift = 157; break;
        case 233: shift = 102; break;
        case 234: shift = 181; break;
        case 235: shift = 50; break;
        case 236: shift = 179; break;
        case 237: shift = 216; break;
        case 238: shift = 154; break;
        case 239: shift = 105; break;
        case 240: shift = 233; break;
        case 241: shift = 79; break;
        case 242: shift = 131; break;
        case 243: shift = 140; break;
        case 244: shift = 127; break;
        case 245: shift = 25; break;
        case 246: shift = 13; break;
        case 247: shift = 20; break;
        case 248: shift = 34; break;
        case 249: shift = 230; break;
        case 250: shift = 112; break;
        case 251: shift = 195; break;
        case 252: shift = 39; break;
        case 253: shift = 46; break;
        case 254: shift = 83; break;
        default: shift = 67; break;
      }
      // even and odd start as the low and second bytes of seed ^ key minus that amount, wrapped
      // into 0 to 255. Example: mixed 0x1234 with amount 64 gives even 52 - 64 = -12, wrapped to
      // 244, and odd 18 - 64 = -46, wrapped to 210.
      int mixed = seed ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      // Even and odd positions keep separate running keys. After each char is XORed, its key is
      // rotated right three bits within a byte and XORed with the decrypted char, so each char
      // depends on every earlier char of the same parity; for example 0x24 rotates to 0x84.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char)(chars[j] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[j]) & 0xff;
        }
        else {
          chars[j] = (char)(chars[j] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[j]) & 0xff;
        }
      }
      // Interned, so equal decrypted strings share one instance.
      cache[slot] = new String(chars).intern();
    }
    return cache[slot];
  }

  /**
   * The cast to the type variable is erased, so the original throwable is thrown without a
   * checked-exception declaration. The RuntimeException return type only lets callers write throw
   * sneakyThrow(e), and the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
