/*
 * FlagHolder is a session registry subclass. Its constructor checks its arguments, may blank the
 * incoming value, and computes two boolean flags. For every call to other code it packs arguments
 * with StringTable.packArgs, picks a Method from StringTable.resolveMethod using a numeric id and
 * a long key, and invokes it. Each of those keys comes from XOR-ing a caller-supplied long (mask,
 * pulseRate) or a fixed constant with further constants. onStartupFinished either returns early,
 * hands off to the superclass, or posts scheduleRefresh through the Application object and stops.
 * Text for argument errors lives in a masked seven-entry table that the static initializer unpacks
 * and decodeString decodes on first use.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.auth.ChangeListener;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.auth.SessionInfo;
import com.intellij.ide.dialogs.BrowserResult;
import com.intellij.ide.dialogs.ScopeKind;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

final class FlagHolder extends CodeWithMeSessionRegistry {
    /**
     * Set once in the constructor from the first reflective check on value, using flagKey.
     */
    private final boolean flagOne;
    /**
     * Set once in the constructor from the second reflective check on value, which takes packedKey
     * split into three parts.
     */
    private final boolean flagTwo;
    /**
     * Kept here as well as passed to the superclass constructor.
     */
    final CwmSessionHandler sessionHandler;
    /**
     * Seven masked entries filled by the static initializer; decodeString picks one by slot number
     * and unmasks it.
     */
    private static final String[] encryptedStrings2;
    /**
     * Parallel cache for decodeString; a slot stays null until that entry is first decoded.
     */
    private static final String[] decodedStrings2;

    // Unpacks the two string tables; each chunk is XOR-masked with a per-table key.
    static {
        // Capacity seven must cover the chunks of both tables together; count moves up by one for
        // each chunk stored.
        String[] strings = new String[7];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Only the first chunk's length is fixed here (41, the char value of ')'); each later
        // length is read from the character just before that chunk.
        char chunkLength = ')';
        // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk
        // and step over each length character after that.
        int position = -1;
        // XOR key for the first table; the second table switches to 4.
        int key = 111;
        boolean lastTable = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every seven characters of a chunk, so position 8 uses the same
                // mask as position 1.
                switch (index % 7) {
                    case 0:
                        mask = 72;
                        break;
                    case 1:
                        mask = 20;
                        break;
                    case 2:
                        mask = 32;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    case 4:
                        mask = 49;
                        break;
                    case 5:
                        mask = 51;
                        break;
                    default:
                        mask = 45;
                        break;
                }
                // Each character is XOR-ed with key ^ mask; with key 111 and index 8 (mask 20),
                // that is 111 ^ 20 = 123.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interned so that equal strings from the table share one instance.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk just read; if the table continues, the character there gives
            // the next chunk's length, and the next loop pass skips it.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // The loop ends only after the second table has been read through.
            if (lastTable) {
                break;
            }
            // Resets all cursor state for the second table: new text, first chunk length 23, key
            // 4, and lastTable set so the next end of data stops the loop.
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0017';
            position = -1;
            key = 4;
            lastTable = true;
        }
        // The decode cache is sized to match the table so that a slot number indexes both arrays.
        encryptedStrings2 = strings;
        decodedStrings2 = new String[7];
    }

    /**
     * The superclass constructor runs first with already-checked arguments. The two flag fields
     * are filled only after it returns, so the superclass never sees them set.
     */
    FlagHolder(CwmSessionHandler sessionHandler, String name, @NotNull ClientId2 clientId, @NotNull BrowserResult browserResult, ScopeKind scopeKind, @NlsContexts.DetailedDescription long mask, @NlsContexts.DetailedDescription ChangeListener listener, String value) {
        // Java evaluates the super arguments before the call, so requireArguments can throw before
        // the superclass runs. The superclass gets mask XOR-ed with its own constant, and gets
        // null in place of value when checkFlag, keyed with another derivation of mask, returns
        // true.
        super(sessionHandler, name, clientId, requireArguments(browserResult, scopeKind), scopeKind, mask ^ 0x4b8a5d131d2dL, listener, checkFlag(value, mask ^ 0x535b072f0b4aL) ? null : value);
        this.sessionHandler = sessionHandler;
        // Each check gets its own key derived from the same mask, so one mask from the caller
        // controls every derived key.
        long flagKey = mask ^ 0x6c9efadd9424L;
        long packedKey = mask ^ 0x17bf96aef52L;
        // packedKey is split into bits 32–63, bits 16–31 and bits 0–15. For example,
        // 0x0000123456789ABC gives keyHigh 0x1234, keyMiddle 0x5678 and keyLow 0x9ABC.
        // checkWithPackedKey's shift expression joins such parts back into the same long.
        int keyHigh = (int) (packedKey >>> 32);
        int keyMiddle = (int) (packedKey << 32 >>> 48);
        int keyLow = (int) (packedKey << 48 >>> 48);
        try {
            // The argument shape (long key, String value) matches checkWithKey's parameter list.
            Object[] firstArgs = StringTable.packArgs(flagKey, value);
            Method firstCheck = StringTable.resolveMethod(-1710137505479088372L, mask);
            boolean first;
            try {
                // A null receiver means a static method is invoked. Unwrapping
                // InvocationTargetException lets the callee's own exception propagate instead of
                // the reflection wrapper.
                first = (Boolean) firstCheck.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.flagOne = first;
            // The order int, char, String, short matches checkWithPackedKey's parameters; the
            // casts keep keyMiddle and keyLow to 16 bits each.
            Object[] secondArgs = StringTable.packArgs(keyHigh, (char) keyMiddle, value, (short) keyLow);
            Method secondCheck = StringTable.resolveMethod(-1710062015456485041L, mask);
            boolean second;
            try {
                second = (Boolean) secondCheck.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.flagTwo = second;
        } catch (Throwable thrown) {
            // Any throwable, checked reflection errors included, leaves the constructor unchanged
            // and undeclared, so construction fails with the original cause.
            throw rethrow(thrown);
        }
    }

    // Runs the argument checks before the superclass constructor sees the values.
    private static BrowserResult requireArguments(BrowserResult browserResult, ScopeKind scopeKind) {
        if (browserResult == null) {
            failFormatted(0);
        }
        if (scopeKind == null) {
            failFormatted(1);
        }
        return browserResult;
    }

    @Override
    public void onStartupFinished(boolean forced, long pulseRate) {
        try {
            // Each step below gets its own key from pulseRate; superKey is pulseRate itself,
            // because XOR with zero changes nothing.
            long fetchKey = pulseRate ^ 0x31a6cd8d00c8L;
            long lookupKey = pulseRate ^ 0x1e9ba9b2c7a4L;
            long stateKey = pulseRate ^ 0x4fda361e98feL;
            long checkKey = pulseRate ^ 0x2608ec2570aL;
            long superKey = pulseRate ^ 0L;
            // With no table loaded the method returns at once, and the superclass startup code is
            // not run either.
            int[] table = Flags.loadTable();
            // Breaking out of this block runs the superclass startup code at the end of the
            // method. A return inside the block skips that code.
            delegate:
            {
                if (table == null) {
                    return;
                }
                // A forced call goes straight to the superclass behaviour and skips every check
                // below.
                if (forced) {
                    break delegate;
                }
                Object target = this;
                if (pulseRate > 0L) {
                    // With pulseRate positive, two boolean fields of this are read. The code hands
                    // off to the superclass only when both are false; if either is true, it goes
                    // on to fetch a session.
                    if (table != null && pulseRate > 0L
                            && !StringTable.resolveField(6841979396058249759L, pulseRate).getBoolean(target)) {
                        if (pulseRate < 0L) {
                            return;
                        }
                        if (table == null) {
                            break delegate;
                        }
                        if (!StringTable.resolveField(6842061741098358675L, pulseRate).getBoolean(this)) {
                            break delegate;
                        }
                    }
                    // Reads a holder object from this, an owner object from that holder, and asks
                    // the owner for the target object, keyed by fetchKey.
                    Object holder = StringTable.resolveField(6841593762714111538L, pulseRate).get(target);
                    Object owner = StringTable.resolveField(6738222229063761060L, pulseRate).get(holder);
                    Object[] fetchArgs = StringTable.packArgs(fetchKey);
                    Method fetch = StringTable.resolveMethod(6749082308489755788L, pulseRate);
                    try {
                        target = fetch.invoke(owner, fetchArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The fetched object is used as the session for the steps that follow.
                SessionInfo session = (SessionInfo) target;
                SessionState state;
                // The resolved block ends with state set from the registry; leaving the fallback
                // block early sets state from the shared default instead.
                resolved:
                {
                    fallback:
                    {
                        Object described = session;
                        // For positive pulseRate, a null session falls back to the default state
                        // before any call is made on it; otherwise it is asked for its descriptor.
                        if (pulseRate > 0L) {
                            if (table != null) {
                                if (described == null) {
                                    break fallback;
                                }
                            }
                            Object[] noArgs = StringTable.packArgs();
                            Method describe = StringTable.resolveMethod(6739490281910245527L, pulseRate);
                            try {
                                described = describe.invoke(described, noArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Descriptor descriptor = (Descriptor) described;
                        // A session with no descriptor also falls back to the default state.
                        if (descriptor == null) {
                            break fallback;
                        }
                        // The registry and the holder are the same field of this, read twice. The
                        // lookup result and the session then go to the registry to obtain the
                        // state.
                        Object registry = StringTable.resolveField(6841593762714111538L, pulseRate).get(this);
                        Object holder = StringTable.resolveField(6841593762714111538L, pulseRate).get(this);
                        Object owner = StringTable.resolveField(6738222229063761060L, pulseRate).get(holder);
                        Object[] lookupArgs = StringTable.packArgs(lookupKey);
                        Method lookup = StringTable.resolveMethod(6750575779651743140L, pulseRate);
                        Object found;
                        try {
                            found = lookup.invoke(owner, lookupArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] stateArgs = StringTable.packArgs(stateKey, found, session);
                        Method resolve = StringTable.resolveMethod(6738643650882576406L, pulseRate);
                        try {
                            // The state comes from the registry, using stateKey, the lookup result
                            // and the original session, not from the descriptor.
                            state = (SessionState) resolve.invoke(registry, stateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        break resolved;
                    }
                    // No session details available: use the shared default state.
                    state = (SessionState) StringTable.resolveField(6738892560233643381L, pulseRate).get(null);
                }
                SessionState current = state;
                Object checked = table;
                // For non-negative pulseRate, the state is asked a yes-or-no question keyed by
                // checkKey, and the answer is then read as a Boolean.
                if (pulseRate >= 0L) {
                    if (checked == null) {
                        return;
                    }
                    Object[] checkArgs = StringTable.packArgs(checkKey);
                    Method check = StringTable.resolveMethod(6737831428500918791L, pulseRate);
                    try {
                        checked = check.invoke(current, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // A true answer hands off to the superclass; a false answer leads to a deferred
                // refresh instead.
                if ((Boolean) checked) {
                    break delegate;
                }
                Application application = ApplicationManager.getApplication();
                // scheduleRefresh is wrapped as a Runnable and handed to a method of the
                // Application object. The return after the call keeps the superclass startup code
                // from running on this path.
                Object[] laterArgs = StringTable.packArgs((Runnable) this::scheduleRefresh);
                Method later = StringTable.resolveMethod(6768903192221090799L, pulseRate);
                try {
                    later.invoke(application, laterArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Reached only by breaking out of the delegate block; it passes pulseRate through
            // unchanged.
            callSuperOnStartupFinished(forced, superKey);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true when the first reflective check accepts key. When a table is loaded and the
     * first check fails, the second check decides, so the result is first OR second. The
     * constructor uses a true result to pass null to the superclass instead of the value.
     */
    private static boolean checkFlag(String key, long mask) {
        try {
            long firstKey = mask ^ 0x3fc5fdf29f6eL;
            long packedKey = mask ^ 0x5220fe45e418L;
            int keyHigh = (int) (packedKey >>> 32);
            int keyMiddle = (int) (packedKey << 32 >>> 48);
            int keyLow = (int) (packedKey << 48 >>> 48);
            // The table is loaded before either check but is tested only after the first check, so
            // that check runs even when the table is null.
            int[] table = Flags.loadTable();
            Object[] firstArgs = StringTable.packArgs(firstKey, key);
            Method firstCheck = StringTable.resolveMethod(-2085714575709721530L, mask);
            boolean result;
            try {
                result = (Boolean) firstCheck.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (table == null) {
                return result;
            }
            if (result) {
                return true;
            }
            // Same split of packedKey as in the constructor; this is reached only when a table is
            // loaded and the first check returned false.
            Object[] secondArgs = StringTable.packArgs(keyHigh, (char) keyMiddle, key, (short) keyLow);
            Method secondCheck = StringTable.resolveMethod(-2085464649750484475L, mask);
            try {
                result = (Boolean) secondCheck.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Invoked reflectively with a plain key.
    private static boolean checkWithKey(long key, String value) {
        try {
            // The call's first argument is a table string, decoded with the key cut down to its
            // low 32 bits; the method is chosen with the full key.
            Object[] args = StringTable.packArgs(decodeString(-683661120 - -(char) -6192, 683530050 + (char) -18972,
                    (int) key), value);
            Method method = StringTable.resolveMethod(9164139779277381354L, key);
            try {
                return (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Invoked reflectively with the key split into int, char and short parts.
    private static boolean checkWithPackedKey(int keyHigh, char keyMiddle, String value, short keyLow) {
        try {
            // Rebuilds the long from its parts. keyHigh fills bits 32–63, keyMiddle shifted left
            // 48 then right 32 fills bits 16–31, and keyLow is masked to bits 0–15 so its sign
            // does not spread. Parts 0x1234, 0x5678 and 0x9ABC give 0x0000123456789ABC.
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // As in checkWithKey, a decoded table string comes first, followed by value.
            Object[] args = StringTable.packArgs(decodeString(-722064630 - -16605, -722064630 - -19596, (int) key), value);
            Method method = StringTable.resolveMethod(314123283696821660L, key);
            try {
                return (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void scheduleRefresh() {
        try {
            // Unlike the other methods, the key here is a fixed constant, because a Runnable
            // passes no arguments in.
            long key = 123782837666190L;
            long serviceKey = key ^ 0x18185f61669bL;
            long packedKey = key ^ 0x2149e3bf9cb4L;
            int keyHigh = (int) (packedKey >>> 32);
            int keyMiddle = (int) (packedKey << 32 >>> 48);
            int keyLow = (int) (packedKey << 48 >>> 48);
            long refreshKey = key ^ 0x3a80a1b15bb9L;
            // The service is fetched from a holder field of this, keyed by serviceKey.
            Object holder = StringTable.resolveField(-8973626157610462281L, key).get(this);
            Object[] serviceArgs = StringTable.packArgs(serviceKey);
            Method serviceMethod = StringTable.resolveMethod(-9194153943127970157L, key);
            Object service;
            try {
                service = serviceMethod.invoke(holder, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object sameHolder = StringTable.resolveField(-8973626157610462281L, key).get(this);
            // The same holder field is read again to reach the owner, which supplies the value
            // using packedKey split into int, char and short parts.
            Object owner = StringTable.resolveField(-9221253689851797215L, key).get(sameHolder);
            Object[] valueArgs = StringTable.packArgs(keyHigh, (char) keyMiddle, (short) keyLow);
            Method valueMethod = StringTable.resolveMethod(-9215778941347299552L, key);
            Object value;
            try {
                value = valueMethod.invoke(owner, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The refresh call receives the value, refreshKey, a literal false, and a boolean
            // field of this read at the moment of the call.
            Object[] refreshArgs = StringTable.packArgs(value, refreshKey, false,
                    StringTable.resolveField(-8973812387986109930L, key).getBoolean(this));
            Method refresh = StringTable.resolveMethod(-9220612847627058820L, key);
            try {
                refresh.invoke(service, refreshArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the error for a missing argument; variant 1 names the second checked argument.
    private static void failFormatted(int variant) {
        // A fixed key is used, so the same format string and argument strings come out on every
        // call.
        long key = 73542255832468L;
        int[] table = Flags.loadTable();
        // The format string is decoded first; the three arguments that follow fill it in order.
        String format = decodeString(-469230600 - -26535, -469230600 - -(char) -29685, (int) key);
        Object[] args = new Object[3];
        // The variant-specific first argument is set only when a table is loaded; otherwise
        // args[0] stays null, and String.format prints it as "null".
        if (table != null) {
            if (variant == 1) {
                args[0] = decodeString(-469230600 - -26529, 469230600 - (char) -28541, (int) key);
            } else {
                args[0] = decodeString(-469230600 - -26534, 469230600 - (char) -32607, (int) key);
            }
        }
        args[1] = decodeString(-469230600 - -26528, -469230600 - -32613, (int) key);
        args[2] = decodeString(-469230600 - -26531, 469230600 - (char) -29167, (int) key);
        // Throws unconditionally, so a call to this method never returns to requireArguments.
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    // Decodes and caches one entry of the string table.
    private static String decodeString(int index, int seed, int key) {
        // Only the low 16 bits of index ^ key ^ 0x6e09 are kept. Each caller's index and key must
        // produce a value from 0 to 6, the size of both arrays, or the array access throws.
        int slot = (index ^ key ^ 0x6e09) & 0xffff;
        if (decodedStrings2[slot] == null) {
            char[] chars = encryptedStrings2[slot].toCharArray();
            int shift;
            // The low byte of the entry's first masked character chooses a starting offset from a
            // fixed 256-way mapping; byte value 255 takes the default branch.
            switch (chars[0] & 0xff) {
                case 0: shift = 173; break;
                case 1: shift = 127; break;
                case 2: shift = 98; break;
                case 3: shift = 131; break;
                case 4: shift = 3; break;
                case 5: shift = 24; break;
                case 6: shift = 206; break;
                case 7: shift = 143; break;
                case 8: shift = 44; break;
                case 9: shift = 220; break;
                case 10: shift = 35; break;
                case 11: shift = 8; break;
                case 12: shift = 170; break;
                case 13: shift = 74; break;
                case 14: shift = 190; break;
                case 15: shift = 219; break;
                case 16: shift = 7; break;
                case 17: shift = 216; break;
                case 18: shift = 155; break;
                case 19: shift = 11; break;
                case 20: shift = 107; break;
                case 21: shift = 187; break;
                case 22: shift = 118; break;
                case 23: shift = 46; break;
                case 24: shift = 185; break;
                case 25: shift = 145; break;
                case 26: shift = 204; break;
                case 27: shift = 120; break;
                case 28: shift = 42; break;
                case 29: shift = 134; break;
                case 30: shift = 113; break;
                case 31: shift = 69; break;
                case 32: shift = 251; break;
                case 33: shift = 183; break;
                case 34: shift = 172; break;
                case 35: shift = 211; break;
                case 36: shift = 57; break;
                case 37: shift = 115; break;
                case 38: shift = 184; break;
                case 39: shift = 78; break;
                case 40: shift = 36; break;
                case 41: shift = 141; break;
                case 42: shift = 193; break;
                case 43: shift = 100; break;
                case 44: shift = 114; break;
                case 45: shift = 136; break;
                case 46: shift = 89; break;
                case 47: shift = 236; break;
                case 48: shift = 123; break;
                case 49: shift = 75; break;
                case 50: shift = 109; break;
                case 51: shift = 87; break;
                case 52: shift = 202; break;
                case 53: shift = 248; break;
                case 54: shift = 137; break;
                case 55: shift = 14; break;
                case 56: shift = 81; break;
                case 57: shift = 112; break;
                case 58: shift = 124; break;
                case 59: shift = 125; break;
                case 60: shift = 41; break;
                case 61: shift = 196; break;
                case 62: shift = 175; break;
                case 63: shift = 191; break;
                case 64: shift = 47; break;
                case 65: shift = 152; break;
                case 66: shift = 209; break;
                case 67: shift = 2; break;
                case 68: shift = 144; break;
                case 69: shift = 210; break;
                case 70: shift = 19; break;
                case 71: shift = 158; break;
                case 72: shift = 138; break;
                case 73: shift = 82; break;
                case 74: shift = 160; break;
                case 75: shift = 92; break;
                case 76: shift = 122; break;
                case 77: shift = 106; break;
                case 78: shift = 59; break;
                case 79: shift = 182; break;
                case 80: shift = 55; break;
                case 81: shift = 150; break;
                case 82: shift = 37; break;
                case 83: shift = 157; break;
                case 84: shift = 90; break;
                case 85: shift = 229; break;
                case 86: shift = 72; break;
                case 87: shift = 222; break;
                case 88: shift = 71; break;
                case 89: shift = 39; break;
                case 90: shift = 227; break;
                case 91: shift = 165; break;
                case 92: shift = 164; break;
                case 93: shift = 108; break;
                case 94: shift = 246; break;
                case 95: shift = 49; break;
                case 96: shift = 97; break;
                case 97: shift = 199; break;
                case 98: shift = 88; break;
                case 99: shift = 237; break;
                case 100: shift = 247; break;
                case 101: shift = 105; break;
                case 102: shift = 68; break;
                case 103: shift = 161; break;
                case 104: shift = 79; break;
                case 105: shift = 179; break;
                case 106: shift = 17; break;
                case 107: shift = 110; break;
                case 108: shift = 181; break;
                case 109: shift = 154; break;
                case 110: shift = 198; break;
                case 111: shift = 12; break;
                case 112: shift = 159; break;
                case 113: shift = 20; break;
                case 114: shift = 0; break;
                case 115: shift = 166; break;
                case 116: shift = 212; break;
                case 117: shift = 205; break;
                case 118: shift = 126; break;
                case 119: shift = 73; break;
                case 120: shift = 76; break;
                case 121: shift = 119; break;
                case 122: shift = 52; break;
                case 123: shift = 195; break;
                case 124: shift = 117; break;
                case 125: shift = 129; break;
                case 126: shift = 16; break;
                case 127: shift = 167; break;
                case 128: shift = 213; break;
                case 129: shift = 128; break;
                case 130: shift = 77; break;
                case 131: shift = 22; break;
                case 132: shift = 86; break;
                case 133: shift = 25; break;
                case 134: shift = 233; break;
                case 135: shift = 13; break;
                case 136: shift = 61; break;
                case 137: shift = 45; break;
                case 138: shift = 29; break;
                case 139: shift = 208; break;
                case 140: shift = 51; break;
                case 141: shift = 18; break;
                case 142: shift = 99; break;
                case 143: shift = 215; break;
                case 144: shift = 252; break;
                case 145: shift = 50; break;
                case 146: shift = 23; break;
                case 147: shift = 58; break;
                case 148: shift = 250; break;
                case 149: shift = 241; break;
                case 150: shift = 142; break;
                case 151: shift = 245; break;
                case 152: shift = 40; break;
                case 153: shift = 238; break;
                case 154: shift = 234; break;
                case 155: shift = 151; break;
                case 156: shift = 102; break;
                case 157: shift = 217; break;
                case 158: shift = 38; break;
                case 159: shift = 67; break;
                case 160: shift = 235; break;
                case 161: shift = 177; break;
                case 162: shift = 147; break;
                case 163: shift = 34; break;
                case 164: shift = 189; break;
                case 165: shift = 194; break;
                case 166: shift = 176; break;
                case 167: shift = 249; break;
                case 168: shift = 188; break;
                case 169: shift = 228; break;
                case 170: shift = 9; break;
                case 171: shift = 153; break;
                case 172: shift = 186; break;
                case 173: shift = 168; break;
                case 174: shift = 93; break;
                case 175: shift = 242; break;
                case 176: shift = 43; break;
                case 177: shift = 60; break;
                case 178: shift = 231; break;
                case 179: shift = 70; break;
                case 180: shift = 203; break;
                case 181: shift = 63; break;
                case 182: shift = 21; break;
                case 183: shift = 178; break;
                case 184: shift = 10; break;
                case 185: shift = 64; break;
                case 186: shift = 240; break;
                case 187: shift = 91; break;
                case 188: shift = 218; break;
                case 189: shift = 65; break;
                case 190: shift = 54; break;
                case 191: shift = 140; break;
                case 192: shift = 4; break;
                case 193: shift = 94; break;
                case 194: shift = 239; break;
                case 195: shift = 146; break;
                case 196: shift = 5; break;
                case 197: shift = 30; break;
                case 198: shift = 95; break;
                case 199: shift = 26; break;
                case 200: shift = 139; break;
                case 201: shift = 1; break;
                case 202: shift = 171; break;
                case 203: shift = 132; break;
                case 204: shift = 32; break;
                case 205: shift = 201; break;
                case 206: shift = 48; break;
                case 207: shift = 111; break;
                case 208: shift = 85; break;
                case 209: shift = 180; break;
                case 210: shift = 130; break;
                case 211: shift = 116; break;
                case 212: shift = 135; break;
                case 213: shift = 148; break;
                case 214: shift = 66; break;
                case 215: shift = 255; break;
                case 216: shift = 121; break;
                case 217: shift = 104; break;
                case 218: shift = 101; break;
                case 219: shift = 156; break;
                case 220: shift = 243; break;
                case 221: shift = 254; break;
                case 222: shift = 53; break;
                case 223: shift = 6; break;
                case 224: shift = 207; break;
                case 225: shift = 253; break;
                case 226: shift = 15; break;
                case 227: shift = 33; break;
                case 228: shift = 244; break;
                case 229: shift = 149; break;
                case 230: shift = 27; break;
                case 231: shift = 197; break;
                case 232: shift = 162; break;
                case 233: shift = 192; break;
                case 234: shift = 84; break;
                case 235: shift = 230; break;
                case 236: shift = 174; break;
                case 237: shift = 163; break;
                case 238: shift = 80; break;
                case 239: shift = 200; break;
                case 240: shift = 221; break;
                case 241: shift = 214; break;
                case 242: shift = 133; break;
                case 243: shift = 232; break;
                case 244: shift = 56; break;
                case 245: shift = 224; break;
                case 246: shift = 225; break;
                case 247: shift = 103; break;
                case 248: shift = 28; break;
                case 249: shift = 223; break;
                case 250: shift = 31; break;
                case 251: shift = 169; break;
                case 252: shift = 226; break;
                case 253: shift = 96; break;
                case 254: shift = 83; break;
                default: shift = 62; break;
            }
            // seed ^ key supplies two 8-bit starting keys: its low byte for even positions and its
            // second byte for odd positions, each reduced by the offset and wrapped into 0–255.
            // For example, a low byte of 16 with offset 24 gives -8, and adding 256 makes 248.
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Each character is unmasked with its parity's key. That key then rotates right by 3
            // within 8 bits and is XOR-ed with the character just decoded, so each output depends
            // on all earlier ones of the same parity. For example, key 1 rotates to 32.
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned and stored, so later calls with the same slot return the cached string
            // without decoding again.
            decodedStrings2[slot] = new String(chars).intern();
        }
        return decodedStrings2[slot];
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the override one direct route to the superclass implementation, bypassing this class's
     * own onStartupFinished.
     */
    private void callSuperOnStartupFinished(boolean forced, long key) {
        super.onStartupFinished(forced, key);
    }
}
