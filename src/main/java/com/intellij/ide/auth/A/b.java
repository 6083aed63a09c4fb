/*
 * Implements the two WX callbacks. Both W(Application) and W(long) begin by invoking a resolved
 * method with false on an object reached through this. After that they work with a Wk value kept
 * in a Ref. W(Application) may request that Wk through a WE object and store the outcome. It picks
 * an error text from the runtime type of a Cf value. It then either applies the Wk and shows or
 * expires notifications, hands settings and the error to a WY helper, or saves two values read
 * from the Wk. Every member access goes through StringTable.resolveField or resolveMethod, and
 * text comes from the table decoded by a(int, int, int).
 */
package com.intellij.ide.auth.A;

import com.intellij.W.W.W.C;
import com.intellij.ide.auth.F.WX;
import com.intellij.ide.auth.L;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.W.W.k;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * All per-instance state is the five final fields set by the constructor, so an instance never
 * changes after construction. Anything that does change, such as the content of a Ref or a value
 * held by the WE object, lives in the objects those fields point to. The two static arrays are
 * shared by every instance and are filled once during class initialisation.
 */
class b implements WX {

    /**
     * Ref taken from the constructor's second argument. The reference is final, but the value
     * inside the Ref can still be set and read by whoever shares it.
     */
    final Ref val$errorRef;

    /**
     * Boolean captured at construction from the third constructor argument and never reassigned.
     */
    final boolean val$allowOldTicketReuse;

    /**
     * String captured at construction from the fourth constructor argument and fixed for the life
     * of the callback.
     */
    final String val$serverUrl;

    /**
     * Second Ref, taken from the constructor's last argument; like the first, only the reference
     * is fixed, not its content.
     */
    final Ref val$newLicenseRef;

    /**
     * WE object passed first to the constructor and kept for the life of this callback.
     */
    final WE this$0;

    /**
     * Table of decoded strings, assigned once at the end of the static initializer. a(int, int,
     * int) reads it by index, and its three slots bound every valid index.
     */
    private static final String[] a;

    /**
     * Cache with one slot per entry of a. A null slot means that entry has not been decoded yet;
     * once a slot is filled, the same interned string is returned on every later call.
     */
    private static final String[] b;

    // Decodes the string table used by a(int, int, int)
    static {
        // Collects one interned string per chunk of encoded. count is the next free slot, and once
        // the end of the text is reached the array becomes the table a.
        String[] decoded = new String[3];
        int count = 0;
        // encoded is read as a run of chunks, each preceded by its length character except the
        // first. total is its length and marks where decoding stops.
        String encoded = "";
        int total = ""
                .length();
        // Length of the first chunk. Each later chunk takes its length from the character that
        // sits right after the previous chunk.
        char chunk = 'P';
        // Starts one before the text because the outer loop increments offset before slicing.
        // After the first chunk, that same increment steps over each length character.
        int offset = -1;
        decode: while (true) {
            offset++;
            // Each chunk is copied into a fresh array, so decoding in place never alters encoded
            // itself.
            char[] chars = encoded.substring(offset, offset + chunk).toCharArray();
            int chunkLength = chars.length;
            int pos = 0;
            int limit = chunkLength;
            char[] buffer = chars;
            // Fixed part of the XOR mask, combined below with a per-position value. Because it is
            // never zero, the inner loop leaves after decoding exactly one character.
            int mask = 16;
            int state;
            // state 0 decodes the character at pos and state 1 checks whether the chunk is
            // complete. A chunk longer than one character starts with the check, which fails at
            // pos 0 and so leads straight into decoding.
            if (chunkLength <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int currentMask = mask;
                    char[] target = buffer;
                    int targetPos = pos;
                    while (true) {
                        char[] out = target;
                        int outPos = targetPos;
                        int outMask = currentMask;
                        char ch = target[targetPos];
                        int shift;
                        // The per-position value cycles with period seven over pos. For example,
                        // pos 0 and pos 7 both use 13, so their characters are XORed with 16 ^ 13
                        // = 29.
                        switch (pos % 7) {
                            case 0:
                                shift = 13;
                                break;
                            case 1:
                                shift = 4;
                                break;
                            case 2:
                                shift = 38;
                                break;
                            case 3:
                                shift = 125;
                                break;
                            case 4:
                                shift = 79;
                                break;
                            case 5:
                                shift = 73;
                                break;
                            default:
                                shift = 103;
                                break;
                        }
                        // buffer, target and out all refer to the same array as chars, so the
                        // decoded character replaces the encoded one and the finished array can be
                        // turned into a String directly.
                        out[outPos] = (char) (ch ^ (outMask ^ shift));
                        pos++;
                        if (mask != 0) {
                            break;
                        }
                        currentMask = mask;
                        target = buffer;
                        targetPos = mask;
                    }
                    state = 1;
                    continue;
                }
                int savedLimit = limit;
                char[] target = buffer;
                int targetPos = mask;
                limit = savedLimit;
                // Once pos reaches the chunk length the chunk is complete. It is interned and
                // stored in the next slot, and offset is moved past it.
                if (savedLimit <= pos) {
                    String value = new String(buffer).intern();
                    int lastLimit = limit;
                    decoded[count++] = value;
                    // If text remains, the character at the new offset gives the next chunk length
                    // and the outer loop resumes. Otherwise both tables are published and the
                    // initializer ends.
                    if ((offset += chunk) < total) {
                        chunk = encoded.charAt(offset);
                        break;
                    }
                    a = decoded;
                    // The cache is given the same length as the table, so any index that a(int,
                    // int, int) accepts for a is also valid for b.
                    b = new String[3];
                    break decode;
                }
                state = 0;
            }
        }
    }

    /**
     * Stores the five values unchanged in final fields: the WE object first, then the two Ref
     * objects, the boolean and the String between them. No checks are made, so null arguments are
     * kept as null.
     */
    b(WE owner, Ref ref, boolean reuse, String url, Ref licRef) {
        this.this$0 = owner;
        this.val$errorRef = ref;
        this.val$allowOldTicketReuse = reuse;
        this.val$serverUrl = url;
        this.val$newLicenseRef = licRef;
    }

    /**
     * The main callback runs in stages. First comes a progress call with false. Next, an optional
     * request for a Wk through the WE object, with the result stored in a Ref. Then an error text
     * is chosen from whether the Cf value is a CI, Ce, Cc or Cr. Last, a Boolean check on the WE
     * object decides between reporting (applying the Wk with notifications, or calling the WY
     * helper) and only saving two values from the Wk. Exceptions from reflected calls are
     * unwrapped so n8 and Wz reach their handlers; anything else leaves through rethrow$.
     */
    @Override
    public void W(Application application) {
        try {
            // Seed for every derived key below, and also the key passed to each StringTable
            // lookup. Each derived key is this value XORed with its own constant and goes to one
            // particular resolved call as an extra argument.
            long key = 97525474218135L;
            long requestKey = key ^ 0x179c5eb01c01L;
            // Some derived keys are split to travel as int, char and short arguments: the top 32
            // bits, bits 16 to 31, and bits 0 to 15. For 0x0000000100020003 the three parts are 1,
            // 2 and 3.
            int requestKeyHigh = (int) (requestKey >>> 32);
            int requestKeyMid = (int) (requestKey << 32 >>> 48);
            int requestKeyLow = (int) (requestKey << 48 >>> 48);
            long reasonKey = key ^ 0x5e29c24a8ed2L;
            long messageKey = key ^ 0x40a62fd89a33L;
            int messageKeyHigh = (int) (messageKey >>> 32);
            int messageKeyMid = (int) (messageKey << 32 >>> 48);
            int messageKeyLow = (int) (messageKey << 48 >>> 48);
            long serverMessageKey = key ^ 0x7da0ad7fcb8dL;
            long formatKey = key ^ 0x56c750e2ae0dL;
            long checkKey = key ^ 0xc25c59016bfL;
            long storeKey = key ^ 0x72735e98a15dL;
            long statusKey = key ^ 0xdefd3611905L;
            int statusKeyHigh = (int) (statusKey >>> 32);
            int statusKeyMid = (int) (statusKey << 32 >>> 48);
            int statusKeyLow = (int) (statusKey << 48 >>> 48);
            long applyKey = key ^ 0x68f2d96bc5d8L;
            long notifyKey = key ^ 0x428d3e749fadL;
            long expireKey = key ^ 0x5a260b592eb0L;
            long aliveKey = key ^ 0x465de0f3ad66L;
            long settingsKey = key ^ 0x1a771b53e7bbL;
            long showKey = key ^ 0x16024138e331L;
            long accessTokenKey = key ^ 0x46bca04f983dL;
            long clientTokenKey = key ^ 0x498a3d4626bcL;
            long saveKey = key ^ 0x5fc3932e3294L;
            // This result is only ever compared with null. Each branch on activeFlags == null
            // takes a shorter path, so the flow described in these comments is the one taken when
            // it is not null.
            int[] flags = WY.W_18();
            // Reaches an object through a field of this, then a second field of that object, and
            // invokes a resolved method on it with false. This happens before the Cf value or
            // anything else is read.
            Object outer = StringTable.resolveField(6003191911466183182L, key).get(this);
            Object progress = StringTable.resolveField(5871127843196628510L, key).get(outer);
            Object[] progressArgs = StringTable.packArgs(false);
            Method progressMethod = StringTable.resolveMethod(5842817358926188772L, key);
            try {
                progressMethod.invoke(progress, progressArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int[] activeFlags = flags;
            // The Cf value drives every later choice. Its runtime type among CI, Ce, Cc and Cr
            // selects the error text and whether a notification is shown. If the Ref holds null,
            // none of the instanceof tests match.
            Cf license = (Cf) ((Ref) StringTable.resolveField(6002812975080091399L, key).get(this)).get();
            // Stays null unless one of the branches below builds a message. A null errorText later
            // means no error notification is shown, and null is sent to the WY helper in place of
            // a title and text pair.
            String errorText = null;
            // Leaving this block early skips the request stage entirely and leaves errorText null.
            request: {
                boolean proceed;
                reuse: {
                    n8 failure;
                    try {
                        if (false) {
                            throw (n8) null;
                        }
                        // The request runs only when this boolean field of this is true and the Cf
                        // value is a CI or a Cr. A false field leaves the block at once.
                        proceed = StringTable.resolveField(6002756845824846544L, key).getBoolean(this);
                        if (activeFlags == null) {
                            break reuse;
                        }
                        try {
                            if (false) {
                                throw (n8) null;
                            }
                            if (proceed) {
                                // A true field is narrowed to whether the Cf value is a CI. A
                                // false result is not final yet: the next block still accepts a
                                // Cr.
                                proceed = license instanceof CI;
                                break reuse;
                            }
                            break request;
                        } catch (n8 caught) {
                            failure = caught;
                        }
                    } catch (n8 caught) {
                        try {
                            throw a(caught);
                        } catch (n8 rethrown) {
                            failure = rethrown;
                        }
                    }
                    throw a(failure);
                }
                // A CI value jumps straight to the request. Any other value must be a Cr for the
                // request to run. For example, with the field true and a Ce value both tests fail,
                // so no request is made and errorText stays null.
                allowed: {
                    serverEntry: {
                        n8 failure;
                        try {
                            if (false) {
                                throw (n8) null;
                            }
                            if (activeFlags == null) {
                                break serverEntry;
                            }
                            try {
                                if (false) {
                                    throw (n8) null;
                                }
                                if (!proceed) {
                                    proceed = license instanceof Cr;
                                    break serverEntry;
                                }
                                break allowed;
                            } catch (n8 caught) {
                                failure = caught;
                            }
                        } catch (n8 caught) {
                            try {
                                throw a(caught);
                            } catch (n8 rethrown) {
                                failure = rethrown;
                            }
                        }
                        throw a(failure);
                    }
                    if (!proceed) {
                        break request;
                    }
                }
                // Both locals stay null unless the call returns a value or throws one of the two
                // exceptions handled below.
                Wk ticket = null;
                String requestError = null;
                try {
                    Object owner = StringTable.resolveField(6003191911466183182L, key).get(this);
                    // The request receives a value read from another field of this, followed by
                    // the three parts of requestKey.
                    Object[] args = StringTable.packArgs(StringTable.resolveField(6003000577466016746L,
                            key).get(this), requestKeyHigh, (char) requestKeyMid, (short) requestKeyLow);
                    Method method = StringTable.resolveMethod(5865316485844949320L, key);
                    try {
                        ticket = (Wk) method.invoke(owner, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (n8 failure) {
                    Object[] args = StringTable.packArgs();
                    Method method = StringTable.resolveMethod(6002896033756319733L, key);
                    try {
                        requestError = (String) method.invoke(failure, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Wz refused) {
                    // A Wz supplies its getMessage() instead. Any other exception is not handled
                    // here and ends the callback through the outer catch.
                    requestError = refused.getMessage();
                }
                Cf checked;
                reason: {
                    n8 failure;
                    n8 caught;
                    reasonError: {
                        try {
                            ((Ref) StringTable.resolveField(6002582834116247957L, key).get(this)).set(ticket);
                            // A non-null Wk ends the request stage with errorText still null, so
                            // the type-based stage below chooses the text.
                            if (ticket != null) {
                                break request;
                            }
                            checked = license;
                            if (activeFlags == null) {
                                break reason;
                            }
                        } catch (n8 rethrown) {
                            try {
                                throw a(rethrown);
                            } catch (n8 wrapped) {
                                failure = wrapped;
                                break reasonError;
                            }
                        }
                        try {
                            if (false) {
                                throw (n8) null;
                            }
                            try {
                                if (false) {
                                    throw (n8) null;
                                }
                                // After a failed request, only a CI value gets an error text here.
                                // Any other type leaves errorText null for the next stage to fill.
                                if (!(checked instanceof CI)) {
                                    break request;
                                }
                                checked = license;
                                break reason;
                            } catch (n8 rethrown) {
                                failure = rethrown;
                            }
                        } catch (n8 rethrown) {
                            caught = rethrown;
                            throw a(caught);
                        }
                    }
                    try {
                        throw a(failure);
                    } catch (n8 rethrown) {
                        caught = rethrown;
                    }
                    throw a(caught);
                }
                // A static resolved method builds the text from the Cf value, reasonKey and the
                // failure text. The failure text can itself be null when the callee returned null
                // or the Wz had no message.
                Object[] args = StringTable.packArgs(checked, reasonKey, requestError);
                Method method = StringTable.resolveMethod(5865256766544558627L, key);
                try {
                    errorText = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object result;
            // Second stage. If no error text exists yet, one is derived from the Cf type alone,
            // checking CI, Ce, Cc and then Cr; the first match wins.
            resolved: {
                messageReady: {
                    n8 failure;
                    n8 caught;
                    messageError: {
                        try {
                            if (false) {
                                throw (n8) null;
                            }
                            result = errorText;
                            if (activeFlags == null) {
                                break resolved;
                            }
                            // A text produced by the request stage takes precedence, and all type
                            // checks below are skipped.
                            if (result != null) {
                                break messageReady;
                            }
                        } catch (n8 rethrown) {
                            try {
                                throw a(rethrown);
                            } catch (n8 wrapped) {
                                failure = wrapped;
                                break messageError;
                            }
                        }
                        boolean proceed;
                        firstKind: {
                            n8 rethrown;
                            firstKindMessage: {
                                try {
                                    if (false) {
                                        throw (n8) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (n8) null;
                                        }
                                        // A CI value uses the same formatter as the request stage
                                        // but with null as the failure text. This covers a CI
                                        // value whose request succeeded or was never made.
                                        proceed = license instanceof CI;
                                        if (activeFlags == null) {
                                            break firstKind;
                                        }
                                    } catch (n8 wrapped) {
                                        failure = wrapped;
                                        break messageError;
                                    }
                                    if (!proceed) {
                                        break firstKindMessage;
                                    }
                                } catch (n8 wrapped) {
                                    caught = wrapped;
                                    throw a(caught);
                                }
                                // Arguments match the request-stage call except that the third is
                                // null, since there is no failure message to include.
                                Object[] args = StringTable.packArgs(license, reasonKey, null);
                                Method method = StringTable.resolveMethod(5865256766544558627L, key);
                                try {
                                    errorText = (String) method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                try {
                                    if (false) {
                                        throw (n8) null;
                                    }
                                    if (activeFlags != null) {
                                        break messageReady;
                                    }
                                } catch (n8 wrapped) {
                                    rethrown = wrapped;
                                    throw a(rethrown);
                                }
                            }
                            try {
                                if (false) {
                                    throw (n8) null;
                                }
                                // Not a CI, so Ce is tested next.
                                proceed = license instanceof Ce;
                                break firstKind;
                            } catch (n8 wrapped) {
                                rethrown = wrapped;
                            }
                            throw a(rethrown);
                        }
                        secondKind: {
                            n8 rethrown;
                            secondKindMessage: {
                                try {
                                    if (false) {
                                        throw (n8) null;
                                    }
                                    if (activeFlags == null) {
                                        break secondKind;
                                    }
                                    if (!proceed) {
                                        break secondKindMessage;
                                    }
                                } catch (n8 wrapped) {
                                    throw a(wrapped);
                                }
                                // For Ce, a message is first looked up statically from a string
                                // returned by a(int, int, int), the three parts of messageKey and
                                // an empty argument array. That message is then passed to the same
                                // formatter in place of a failure text.
                                Object[] args = StringTable.packArgs(messageKeyHigh,
                                        a(-348252990 - -(char) -4976, 348252990 - (char) -2582, (int) key), (char) messageKeyMid,
                                        (short) messageKeyLow, new Object[0]);
                                Method method = StringTable.resolveMethod(5905113963616907406L, key);
                                Object messageText;
                                try {
                                    messageText = method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // The formatter is the one used for CI, so the CI and Ce texts
                                // share one shape and differ only in the third argument.
                                Object[] formatArgs = StringTable.packArgs(license, reasonKey, messageText);
                                Method formatMethod = StringTable.resolveMethod(5865256766544558627L, key);
                                try {
                                    errorText = (String) formatMethod.invoke(null, formatArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                try {
                                    if (false) {
                                        throw (n8) null;
                                    }
                                    if (activeFlags != null) {
                                        break messageReady;
                                    }
                                } catch (n8 wrapped) {
                                    rethrown = wrapped;
                                    throw a(rethrown);
                                }
                            }
                            try {
                                if (false) {
                                    throw (n8) null;
                                }
                                // Not a Ce, so Cc is tested next. It is handled the same way with
                                // a different table string.
                                proceed = license instanceof Cc;
                                break secondKind;
                            } catch (n8 wrapped) {
                                rethrown = wrapped;
                            }
                            throw a(rethrown);
                        }
                        thirdKind: {
                            n8 rethrown;
                            n8 wrapped;
                            thirdKindError: {
                                thirdKindMessage: {
                                    try {
                                        if (false) {
                                            throw (n8) null;
                                        }
                                        if (activeFlags == null) {
                                            break thirdKind;
                                        }
                                        if (!proceed) {
                                            break thirdKindMessage;
                                        }
                                    } catch (n8 raised) {
                                        throw a(raised);
                                    }
                                    // Same two-step lookup as for Ce; only the string taken from
                                    // a(int, int, int) differs.
                                    Object[] args = StringTable.packArgs(messageKeyHigh,
                                            a(-348252990 - -(char) -4975, -348121920 + -(char) -18008, (int) key),
                                            (char) messageKeyMid, (short) messageKeyLow, new Object[0]);
                                    Method method = StringTable.resolveMethod(5905113963616907406L, key);
                                    Object messageText;
                                    try {
                                        messageText = method.invoke(null, args);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] formatArgs = StringTable.packArgs(license, reasonKey, messageText);
                                    Method formatMethod = StringTable.resolveMethod(5865256766544558627L, key);
                                    try {
                                        errorText = (String) formatMethod.invoke(null, formatArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    try {
                                        if (false) {
                                            throw (n8) null;
                                        }
                                        if (activeFlags != null) {
                                            break messageReady;
                                        }
                                    } catch (n8 raised) {
                                        rethrown = raised;
                                        break thirdKindError;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (n8) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (n8) null;
                                        }
                                        // Not a Cc, so the Cr check follows. If activeFlags is
                                        // null, result keeps the Cf value and the stage ends here.
                                        result = license;
                                        if (activeFlags == null) {
                                            break resolved;
                                        }
                                    } catch (n8 raised) {
                                        rethrown = raised;
                                        break thirdKindError;
                                    }
                                    proceed = result instanceof Cr;
                                    break thirdKind;
                                } catch (n8 raised) {
                                    wrapped = raised;
                                    throw a(wrapped);
                                }
                            }
                            try {
                                throw a(rethrown);
                            } catch (n8 raised) {
                                wrapped = raised;
                            }
                            throw a(wrapped);
                        }
                        // For a Cr the text is built from the value's own getMessage() and a
                        // detail obtained from it with serverMessageKey. A different static
                        // formatter joins them with formatKey. A Cf value of none of the four
                        // types leaves errorText null.
                        if (proceed) {
                            Cr entry = (Cr) license;
                            String message = entry.getMessage();
                            Object[] args = StringTable.packArgs(serverMessageKey);
                            Method method = StringTable.resolveMethod(5865650820417850522L, key);
                            Object details;
                            try {
                                details = method.invoke(entry, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] formatArgs = StringTable.packArgs(message, formatKey, details);
                            Method formatMethod = StringTable.resolveMethod(6002509383121975293L, key);
                            try {
                                errorText = (String) formatMethod.invoke(null, formatArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        break messageReady;
                    }
                    try {
                        throw a(failure);
                    } catch (n8 rethrown) {
                        caught = rethrown;
                    }
                    throw a(caught);
                }
                // Reads back the Wk stored during the request stage. When no request ran, this is
                // whatever that Ref already held.
                result = ((Ref) StringTable.resolveField(6002582834116247957L, key).get(this)).get();
            }
            // ticket here is the Ref content at this point, not the local from the request stage.
            Wk ticket = (Wk) result;
            n8 failure;
            n8 caught;
            finish: {
                applyTicket: {
                    WE manager;
                    storeTicket: {
                        n8 rethrown;
                        try {
                            // The WE object reached from this decides the branch through a
                            // resolved Boolean method called with checkKey. If it returns false,
                            // all reporting is skipped and the callback goes straight to saving
                            // the two values from the Wk.
                            manager = (WE) StringTable.resolveField(6003191911466183182L, key).get(this);
                            if (activeFlags == null) {
                                break storeTicket;
                            }
                            Object[] args = StringTable.packArgs(checkKey);
                            Method method = StringTable.resolveMethod(6002684267699225470L, key);
                            WE currentManager = manager;
                            boolean enabled;
                            try {
                                // The result is unboxed, so a null Boolean from the callee would
                                // end the callback with an exception through the outer catch.
                                enabled = (Boolean) method.invoke(currentManager, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!enabled) {
                                break applyTicket;
                            }
                        } catch (n8 wrapped) {
                            try {
                                throw a(wrapped);
                            } catch (n8 raised) {
                                rethrown = raised;
                                throw a(rethrown);
                            }
                        }
                        try {
                            // When the check passes, the Wk and storeKey are handed to a resolved
                            // method on the WE object. The Wk may be null at this point.
                            Object owner = StringTable.resolveField(6003191911466183182L, key).get(this);
                            Object[] args = StringTable.packArgs(ticket, storeKey);
                            Method method = StringTable.resolveMethod(5851283255645626594L, key);
                            try {
                                method.invoke(owner, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The field is read again after the call, so later steps use its
                            // current value.
                            manager = (WE) StringTable.resolveField(6003191911466183182L, key).get(this);
                            break storeTicket;
                        } catch (n8 wrapped) {
                            rethrown = wrapped;
                        }
                        throw a(rethrown);
                    }
                    // An object held by the WE object receives the three parts of statusKey. This
                    // happens whether or not a Wk is present.
                    Object helperObject = StringTable.resolveField(5871779950145969498L, key).get(manager);
                    Object[] args = StringTable.packArgs(statusKeyHigh, (char) statusKeyMid, (short) statusKeyLow);
                    Method method = StringTable.resolveMethod(5854568960257806140L, key);
                    try {
                        method.invoke(helperObject, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The title is looked up once and used both for a new notification and for
                    // matching notifications to expire, so both refer to the same text.
                    Object[] formatArgs = StringTable.packArgs(messageKeyHigh,
                            a(-348252990 - -(char) -4978, 348121920 + (char) -4428, (int) key), (char) messageKeyMid,
                            (short) messageKeyLow, new Object[0]);
                    Method formatMethod = StringTable.resolveMethod(5905113963616907406L, key);
                    String title;
                    try {
                        title = (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    reported: {
                        n8 rethrown;
                        n8 wrapped;
                        reportError: {
                            n8 raised;
                            dialogError: {
                                n8 thrown;
                                sourceError: {
                                    n8 pending;
                                    notifyError: {
                                        noTicket: {
                                            ticketApplied: {
                                                n8 problem;
                                                try {
                                                    if (false) {
                                                        throw (n8) null;
                                                    }
                                                    // A non-null Wk is applied through the WE object
                                                    // with applyKey and then goes on to notification
                                                    // handling. A null one skips to the branch that
                                                    // consults the field holding an L.
                                                    if (activeFlags == null) {
                                                        break ticketApplied;
                                                    }
                                                    if (ticket == null) {
                                                        break noTicket;
                                                    }
                                                } catch (n8 fault) {
                                                    try {
                                                        throw a(fault);
                                                    } catch (n8 issue) {
                                                        problem = issue;
                                                        throw a(problem);
                                                    }
                                                }
                                                try {
                                                    Object owner = StringTable.resolveField(6003191911466183182L,
                                                            key).get(this);
                                                    Object[] callArgs = StringTable.packArgs(applyKey, ticket);
                                                    Method callMethod = StringTable.resolveMethod(5864236288691165254L,
                                                            key);
                                                    try {
                                                        callMethod.invoke(owner, callArgs);
                                                        break ticketApplied;
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                } catch (n8 fault) {
                                                    problem = fault;
                                                }
                                                throw a(problem);
                                            }
                                            // Every notification raised or matched in this branch
                                            // uses the ERROR type.
                                            NotificationType type = NotificationType.ERROR;
                                            notified: {
                                                Cf checked;
                                                expireCheck: {
                                                    n8 problem;
                                                    noNotification: {
                                                        n8 fault;
                                                        notifyFailure: {
                                                            n8 issue;
                                                            notifyCheckError: {
                                                                try {
                                                                    if (false) {
                                                                        throw (n8) null;
                                                                    }
                                                                    // With an error text and a Cf value that is not a
                                                                    // Cr, an ERROR notification is shown with the title
                                                                    // and text. A Cr value, or no error text, shows
                                                                    // nothing here.
                                                                    if (errorText == null) {
                                                                        break noNotification;
                                                                    }
                                                                    checked = license;
                                                                    if (activeFlags == null) {
                                                                        break expireCheck;
                                                                    }
                                                                } catch (n8 cause) {
                                                                    try {
                                                                        throw a(cause);
                                                                    } catch (n8 error) {
                                                                        issue = error;
                                                                        break notifyCheckError;
                                                                    }
                                                                }
                                                                try {
                                                                    try {
                                                                        if (false) {
                                                                            throw (n8) null;
                                                                        }
                                                                        if (checked instanceof Cr) {
                                                                            break noNotification;
                                                                        }
                                                                    } catch (n8 cause) {
                                                                        issue = cause;
                                                                        break notifyCheckError;
                                                                    }
                                                                    // A static resolved method receives the title,
                                                                    // errorText, the ERROR type and notifyKey.
                                                                    Object[] callArgs = StringTable.packArgs(title,
                                                                            errorText, type, notifyKey);
                                                                    Method callMethod = StringTable.resolveMethod(5932819126859057345L,
                                                                            key);
                                                                    try {
                                                                        callMethod.invoke(null, callArgs);
                                                                    } catch (InvocationTargetException e) {
                                                                        throw e.getTargetException();
                                                                    }
                                                                    if (activeFlags == null) {
                                                                        break noNotification;
                                                                    }
                                                                    break notified;
                                                                } catch (n8 cause) {
                                                                    fault = cause;
                                                                    break notifyFailure;
                                                                }
                                                            }
                                                            try {
                                                                throw a(issue);
                                                            } catch (n8 cause) {
                                                                fault = cause;
                                                            }
                                                        }
                                                        try {
                                                            throw a(fault);
                                                        } catch (n8 issue) {
                                                            problem = issue;
                                                            throw a(problem);
                                                        }
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (n8) null;
                                                        }
                                                        // Reached when nothing was shown. Only when the Cf
                                                        // value is null is the predicate handed with
                                                        // expireKey to a resolved static method; otherwise
                                                        // nothing more happens.
                                                        checked = license;
                                                        break expireCheck;
                                                    } catch (n8 fault) {
                                                        problem = fault;
                                                    }
                                                    throw a(problem);
                                                }
                                                try {
                                                    if (checked == null) {
                                                        // The predicate tests each notification with the
                                                        // static W below. For example, an ERROR notification
                                                        // with an equal title matches, while a WARNING one
                                                        // with the same title does not.
                                                        Object[] callArgs = StringTable.packArgs((Predicate<Notification>) notification -> W(type,
                                                                title, notification), expireKey);
                                                        Method callMethod = StringTable.resolveMethod(5959280679461665735L,
                                                                key);
                                                        try {
                                                            callMethod.invoke(null, callArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                    }
                                                } catch (n8 problem) {
                                                    throw a(problem);
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (n8) null;
                                                }
                                                // After the Wk branch the callback returns without
                                                // calling the WY helper.
                                                if (activeFlags != null) {
                                                    break reported;
                                                }
                                            } catch (n8 problem) {
                                                pending = problem;
                                                break notifyError;
                                            }
                                        }
                                        // Branch for a null Wk. The helper is called unless a
                                        // field of the WE object holds an L whose resolved Boolean
                                        // method, called with aliveKey, returns true.
                                        WE currentManager;
                                        managerReady: {
                                            sourceCheck: {
                                                try {
                                                    if (false) {
                                                        throw (n8) null;
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (n8) null;
                                                        }
                                                        currentManager = (WE) StringTable.resolveField(6003191911466183182L,
                                                                key).get(this);
                                                        if (activeFlags == null) {
                                                            break managerReady;
                                                        }
                                                    } catch (n8 problem) {
                                                        pending = problem;
                                                        break notifyError;
                                                    }
                                                    // When that field is not an L, the aliveKey call is
                                                    // skipped and the helper is always called.
                                                    if (!(StringTable.resolveField(5871616308636000344L, key)
                                                            .get(currentManager) instanceof L)) {
                                                        break sourceCheck;
                                                    }
                                                } catch (n8 problem) {
                                                    thrown = problem;
                                                    break sourceError;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (n8) null;
                                                        }
                                                        currentManager = (WE) StringTable.resolveField(6003191911466183182L,
                                                                key).get(this);
                                                        if (activeFlags == null) {
                                                            break managerReady;
                                                        }
                                                    } catch (n8 problem) {
                                                        raised = problem;
                                                        break dialogError;
                                                    }
                                                    L licenseSource = (L) StringTable.resolveField(5871616308636000344L,
                                                            key).get(currentManager);
                                                    Object[] callArgs = StringTable.packArgs(aliveKey);
                                                    Method callMethod = StringTable.resolveMethod(6002654849003509531L,
                                                            key);
                                                    boolean alive;
                                                    try {
                                                        alive = (Boolean) callMethod.invoke(licenseSource, callArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    // A true result ends the callback here, with no call
                                                    // to the helper.
                                                    if (alive) {
                                                        break reported;
                                                    }
                                                } catch (n8 problem) {
                                                    rethrown = problem;
                                                    break reportError;
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (n8) null;
                                                }
                                                currentManager = (WE) StringTable.resolveField(6003191911466183182L, key)
                                                        .get(this);
                                            } catch (n8 problem) {
                                                wrapped = problem;
                                                throw a(wrapped);
                                            }
                                        }
                                        // Collects the WY helper from the WE object, and a
                                        // settings value obtained with settingsKey from the object
                                        // in the same field that held the L.
                                        WY helper;
                                        com.intellij.ide.n.b settings;
                                        k errorPair;
                                        try {
                                            helper = (WY) StringTable.resolveField(5871779950145969498L, key)
                                                    .get(currentManager);
                                            Object owner = StringTable.resolveField(6003191911466183182L, key)
                                                    .get(this);
                                            Object source = StringTable.resolveField(5871616308636000344L, key)
                                                    .get(owner);
                                            Object[] callArgs = StringTable.packArgs(settingsKey);
                                            Method callMethod = StringTable.resolveMethod(5900346178171185686L, key);
                                            try {
                                                settings = (com.intellij.ide.n.b) callMethod.invoke(source, callArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            // The title and text pair is built only when an error
                                            // text exists; otherwise null goes in its place.
                                            errorPair = errorText != null ? new k<>(title, errorText) : null;
                                        } catch (n8 problem) {
                                            throw a(problem);
                                        }
                                        // The Application given to this callback is forwarded to
                                        // the helper along with the settings, the pair and
                                        // showKey, and the callback then returns.
                                        Object[] callArgs = StringTable.packArgs(application, settings, errorPair, showKey);
                                        Method callMethod = StringTable.resolveMethod(5856420813423822009L, key);
                                        try {
                                            callMethod.invoke(helper, callArgs);
                                            break reported;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    try {
                                        throw a(pending);
                                    } catch (n8 problem) {
                                        thrown = problem;
                                    }
                                }
                                try {
                                    throw a(thrown);
                                } catch (n8 pending) {
                                    raised = pending;
                                }
                            }
                            try {
                                throw a(raised);
                            } catch (n8 thrown) {
                                rethrown = thrown;
                            }
                        }
                        try {
                            throw a(rethrown);
                        } catch (n8 raised) {
                            wrapped = raised;
                        }
                        throw a(wrapped);
                    }
                    // With activeFlags non-null, the callback returns once reporting is done. The
                    // saving stage below then runs only when the checkKey test returned false.
                    try {
                        if (false) {
                            throw (n8) null;
                        }
                        if (activeFlags != null) {
                            return;
                        }
                    } catch (n8 rethrown) {
                        failure = rethrown;
                        break finish;
                    }
                }
                try {
                    try {
                        if (false) {
                            throw (n8) null;
                        }
                        // Saving needs a Wk; without one the callback returns with nothing further
                        // done.
                        if (ticket == null) {
                            return;
                        }
                    } catch (n8 rethrown) {
                        failure = rethrown;
                        break finish;
                    }
                    // Two values are read from the Wk by resolved methods, using accessTokenKey
                    // and clientTokenKey. They are then passed in that order, with saveKey between
                    // them, to a resolved method on the object reached through this.
                    Object receiver = StringTable.resolveField(6003191911466183182L, key).get(this);
                    Object[] accessArgs = StringTable.packArgs(accessTokenKey);
                    Method accessMethod = StringTable.resolveMethod(5865042424768774862L, key);
                    Object accessToken;
                    try {
                        accessToken = accessMethod.invoke(ticket, accessArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] clientArgs = StringTable.packArgs(clientTokenKey);
                    Method clientMethod = StringTable.resolveMethod(5864981576069775034L, key);
                    Object clientToken;
                    try {
                        clientToken = clientMethod.invoke(ticket, clientArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] saveArgs = StringTable.packArgs(accessToken, saveKey, clientToken);
                    Method saveMethod = StringTable.resolveMethod(5867747399551705961L, key);
                    try {
                        saveMethod.invoke(receiver, saveArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (n8 rethrown) {
                    caught = rethrown;
                    throw a(caught);
                }
            }
            // Reached only through the finish label after a caught n8. That n8 is rethrown
            // unchanged, because a(Exception) returns its argument.
            try {
                throw a(failure);
            } catch (n8 rethrown) {
                caught = rethrown;
            }
            throw a(caught);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Second callback. After the same kind of progress call with false, it reads the Wk from a Ref
     * field and extracts two values from it, which it passes to a resolved save method. Here key
     * is a parameter, so the per-call keys and every StringTable lookup depend on the caller's
     * value rather than on a fixed one.
     */
    @Override
    public void W(long key) {
        try {
            // Each derived key is the parameter XORed with its own constant, so the extra
            // arguments change along with the caller's key.
            long accessTokenKey = key ^ 0x53c81e6c3fdeL;
            long clientTokenKey = key ^ 0x5cfe8365815fL;
            long saveKey = key ^ 0x4ab72d0d9577L;
            Object outer = StringTable.resolveField(-816125390495740435L, key).get(this);
            Object progress = StringTable.resolveField(-677375174865040899L, key).get(outer);
            Object[] progressArgs = StringTable.packArgs(false);
            Method progressMethod = StringTable.resolveMethod(-651106481547266297L, key);
            try {
                // Unwrapped like every other reflective call here, so the callee's exception
                // surfaces unchanged and leaves through rethrow$.
                progressMethod.invoke(progress, progressArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Wk ticket = (Wk) ((Ref) StringTable.resolveField(-815608670007531914L, key).get(this)).get();
            try {
                Object receiver = ticket;
                // The null check, and the switch of receiver to the object held in a field of
                // this, happen only for a positive key. Otherwise receiver stays the Wk itself.
                if (key > 0L) {
                    if (receiver == null) {
                        return;
                    }
                    receiver = StringTable.resolveField(-816125390495740435L, key).get(this);
                }
                // Same extraction as at the end of W(Application): two values read from the Wk,
                // then passed with saveKey to the save method.
                Object[] accessArgs = StringTable.packArgs(accessTokenKey);
                Method accessMethod = StringTable.resolveMethod(-682360805578775251L, key);
                Object accessToken;
                try {
                    accessToken = accessMethod.invoke(ticket, accessArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] clientArgs = StringTable.packArgs(clientTokenKey);
                Method clientMethod = StringTable.resolveMethod(-682421925326431911L, key);
                Object clientToken;
                try {
                    clientToken = clientMethod.invoke(ticket, clientArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] saveArgs = StringTable.packArgs(accessToken, saveKey, clientToken);
                Method saveMethod = StringTable.resolveMethod(-680755617498676086L, key);
                Object target = receiver;
                try {
                    saveMethod.invoke(target, saveArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (C failure) {
                throw a(failure);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Matches notifications of the given type whose title equals the given one
    private static boolean W(NotificationType type, String title, Notification notification) {
        try {
            // Fixed key for the single resolved lookup in this method.
            long key = 107533123550586L;
            int[] flags = WY.W_18();
            boolean matches;
            C failure;
            try {
                // Types are compared by identity, which is exact for enum constants. A mismatch
                // returns false without comparing titles.
                if (type != notification.getType()) {
                    matches = false;
                    return matches;
                }
                // Title equality is delegated to a static resolved method, given the expected
                // title first and the notification's title second. A null notification title is
                // passed through as it is.
                Object[] args = StringTable.packArgs(title, notification.getTitle());
                Method method = StringTable.resolveMethod(8993304286087273737L, key);
                try {
                    matches = (Boolean) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Whatever flags holds, the value returned equals the comparison result. The code
                // below only turns a true result into a literal true.
                if (flags == null) {
                    return matches;
                }
            } catch (C caught) {
                try {
                    throw a(caught);
                } catch (C rethrown) {
                    failure = rethrown;
                    throw a(failure);
                }
            }
            try {
                if (!matches) {
                    matches = false;
                    return matches;
                }
                return true;
            } catch (C caught) {
                failure = caught;
            }
            throw a(failure);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns its argument unchanged, so throw a(e) rethrows the very same exception object.
     * Because the declared type is Exception, the callers' outer catch of Throwable handles it.
     */
    private static Exception a(Exception e) {
        return e;
    }

    // Decodes the string with the given id and caches it
    private static String a(int id, int seed, int salt) {
        // Keeps only the low 16 bits of id ^ salt ^ 0x51c5, and the result must fall in 0..2 since
        // a and b hold three entries each. For example, id ^ salt equal to 0x51c4 gives index 1.
        int index = (id ^ salt ^ 0x51c5) & 0xffff;
        // Decoding happens once per index; later calls return the cached interned string without
        // repeating the work.
        if (b[index] == null) {
            char[] chars = a[index].toCharArray();
            int key;
            // The low byte of the first encoded character selects a base between 0 and 255 from
            // the fixed table below. A character above 255 contributes only its low byte.
            switch (chars[0] & 0xff) {
                case 0:
                    key = 240;
                    break;
                case 1:
                    key = 234;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 68;
                    break;
                case 4:
                    key = 205;
                    break;
                case 5:
                    key = 16;
                    break;
                case 6:
                    key = 20;
                    break;
                case 7:
                    key = 30;
                    break;
                case 8:
                    key = 168;
                    break;
                case 9:
                    key = 252;
                    break;
                case 10:
                    key = 169;
                    break;
                case 11:
                    key = 201;
                    break;
                case 12:
                    key = 242;
                    break;
                case 13:
                    key = 98;
                    break;
                case 14:
                    key = 186;
                    break;
                case 15:
                    key = 181;
                    break;
                case 16:
                    key = 251;
                    break;
                case 17:
                    key = 189;
                    break;
                case 18:
                    key = 4;
                    break;
                case 19:
                    key = 145;
                    break;
                case 20:
                    key = 204;
                    break;
                case 21:
                    key = 8;
                    break;
                case 22:
                    key = 133;
                    break;
                case 23:
                    key = 46;
                    break;
                case 24:
                    key = 180;
                    break;
                case 25:
                    key = 34;
                    break;
                case 26:
                    key = 255;
                    break;
                case 27:
                    key = 223;
                    break;
                case 28:
                    key = 167;
                    break;
                case 29:
                    key = 233;
                    break;
                case 30:
                    key = 26;
                    break;
                case 31:
                    key = 239;
                    break;
                case 32:
                    key = 165;
                    break;
                case 33:
                    key = 76;
                    break;
                case 34:
                    key = 27;
                    break;
                case 35:
                    key = 228;
                    break;
                case 36:
                    key = 249;
                    break;
                case 37:
                    key = 183;
                    break;
                case 38:
                    key = 49;
                    break;
                case 39:
                    key = 132;
                    break;
                case 40:
                    key = 108;
                    break;
                case 41:
                    key = 166;
                    break;
                case 42:
                    key = 151;
                    break;
                case 43:
                    key = 124;
                    break;
                case 44:
                    key = 5;
                    break;
                case 45:
                    key = 24;
                    break;
                case 46:
                    key = 246;
                    break;
                case 47:
                    key = 220;
                    break;
                case 48:
                    key = 184;
                    break;
                case 49:
                    key = 203;
                    break;
                case 50:
                    key = 103;
                    break;
                case 51:
                    key = 28;
                    break;
                case 52:
                    key = 100;
                    break;
                case 53:
                    key = 232;
                    break;
                case 54:
                    key = 11;
                    break;
                case 55:
                    key = 216;
                    break;
                case 56:
                    key = 77;
                    break;
                case 57:
                    key = 43;
                    break;
                case 58:
                    key = 78;
                    break;
                case 59:
                    key = 158;
                    break;
                case 60:
                    key = 15;
                    break;
                case 61:
                    key = 62;
                    break;
                case 62:
                    key = 114;
                    break;
                case 63:
                    key = 73;
                    break;
                case 64:
                    key = 148;
                    break;
                case 65:
                    key = 102;
                    break;
                case 66:
                    key = 159;
                    break;
                case 67:
                    key = 129;
                    break;
                case 68:
                    key = 22;
                    break;
                case 69:
                    key = 65;
                    break;
                case 70:
                    key = 18;
                    break;
                case 71:
                    key = 101;
                    break;
                case 72:
                    key = 174;
                    break;
                case 73:
                    key = 156;
                    break;
                case 74:
                    key = 121;
                    break;
                case 75:
                    key = 64;
                    break;
                case 76:
                    key = 222;
                    break;
                case 77:
                    key = 6;
                    break;
                case 78:
                    key = 67;
                    break;
                case 79:
                    key = 80;
                    break;
                case 80:
                    key = 72;
                    break;
                case 81:
                    key = 152;
                    break;
                case 82:
                    key = 115;
                    break;
                case 83:
                    key = 219;
                    break;
                case 84:
                    key = 224;
                    break;
                case 85:
                    key = 85;
                    break;
                case 86:
                    key = 250;
                    break;
                case 87:
                    key = 138;
                    break;
                case 88:
                    key = 139;
                    break;
                case 89:
                    key = 135;
                    break;
                case 90:
                    key = 96;
                    break;
                case 91:
                    key = 206;
                    break;
                case 92:
                    key = 153;
                    break;
                case 93:
                    key = 84;
                    break;
                case 94:
                    key = 90;
                    break;
                case 95:
                    key = 17;
                    break;
                case 96:
                    key = 244;
                    break;
                case 97:
                    key = 74;
                    break;
                case 98:
                    key = 238;
                    break;
                case 99:
                    key = 209;
                    break;
                case 100:
                    key = 146;
                    break;
                case 101:
                    key = 51;
                    break;
                case 102:
                    key = 113;
                    break;
                case 103:
                    key = 44;
                    break;
                case 104:
                    key = 235;
                    break;
                case 105:
                    key = 88;
                    break;
                case 106:
                    key = 60;
                    break;
                case 107:
                    key = 175;
                    break;
                case 108:
                    key = 200;
                    break;
                case 109:
                    key = 243;
                    break;
                case 110:
                    key = 75;
                    break;
                case 111:
                    key = 91;
                    break;
                case 112:
                    key = 63;
                    break;
                case 113:
                    key = 19;
                    break;
                case 114:
                    key = 59;
                    break;
                case 115:
                    key = 12;
                    break;
                case 116:
                    key = 247;
                    break;
                case 117:
                    key = 164;
                    break;
                case 118:
                    key = 193;
                    break;
                case 119:
                    key = 143;
                    break;
                case 120:
                    key = 142;
                    break;
                case 121:
                    key = 172;
                    break;
                case 122:
                    key = 7;
                    break;
                case 123:
                    key = 106;
                    break;
                case 124:
                    key = 245;
                    break;
                case 125:
                    key = 70;
                    break;
                case 126:
                    key = 3;
                    break;
                case 127:
                    key = 163;
                    break;
                case 128:
                    key = 229;
                    break;
                case 129:
                    key = 81;
                    break;
                case 130:
                    key = 99;
                    break;
                case 131:
                    key = 194;
                    break;
                case 132:
                    key = 213;
                    break;
                case 133:
                    key = 37;
                    break;
                case 134:
                    key = 210;
                    break;
                case 135:
                    key = 185;
                    break;
                case 136:
                    key = 47;
                    break;
                case 137:
                    key = 147;
                    break;
                case 138:
                    key = 61;
                    break;
                case 139:
                    key = 31;
                    break;
                case 140:
                    key = 199;
                    break;
                case 141:
                    key = 202;
                    break;
                case 142:
                    key = 187;
                    break;
                case 143:
                    key = 176;
                    break;
                case 144:
                    key = 82;
                    break;
                case 145:
                    key = 105;
                    break;
                case 146:
                    key = 2;
                    break;
                case 147:
                    key = 35;
                    break;
                case 148:
                    key = 52;
                    break;
                case 149:
                    key = 86;
                    break;
                case 150:
                    key = 192;
                    break;
                case 151:
                    key = 161;
                    break;
                case 152:
                    key = 39;
                    break;
                case 153:
                    key = 218;
                    break;
                case 154:
                    key = 13;
                    break;
                case 155:
                    key = 117;
                    break;
                case 156:
                    key = 182;
                    break;
                case 157:
                    key = 97;
                    break;
                case 158:
                    key = 130;
                    break;
                case 159:
                    key = 157;
                    break;
                case 160:
                    key = 191;
                    break;
                case 161:
                    key = 104;
                    break;
                case 162:
                    key = 0;
                    break;
                case 163:
                    key = 177;
                    break;
                case 164:
                    key = 214;
                    break;
                case 165:
                    key = 254;
                    break;
                case 166:
                    key = 195;
                    break;
                case 167:
                    key = 89;
                    break;
                case 168:
                    key = 87;
                    break;
                case 169:
                    key = 171;
                    break;
                case 170:
                    key = 25;
                    break;
                case 171:
                    key = 190;
                    break;
                case 172:
                    key = 162;
                    break;
                case 173:
                    key = 241;
                    break;
                case 174:
                    key = 197;
                    break;
                case 175:
                    key = 23;
                    break;
                case 176:
                    key = 33;
                    break;
                case 177:
                    key = 134;
                    break;
                case 178:
                    key = 57;
                    break;
                case 179:
                    key = 122;
                    break;
                case 180:
                    key = 155;
                    break;
                case 181:
                    key = 50;
                    break;
                case 182:
                    key = 136;
                    break;
                case 183:
                    key = 69;
                    break;
                case 184:
                    key = 58;
                    break;
                case 185:
                    key = 66;
                    break;
                case 186:
                    key = 110;
                    break;
                case 187:
                    key = 149;
                    break;
                case 188:
                    key = 10;
                    break;
                case 189:
                    key = 71;
                    break;
                case 190:
                    key = 107;
                    break;
                case 191:
                    key = 1;
                    break;
                case 192:
                    key = 126;
                    break;
                case 193:
                    key = 118;
                    break;
                case 194:
                    key = 53;
                    break;
                case 195:
                    key = 173;
                    break;
                case 196:
                    key = 9;
                    break;
                case 197:
                    key = 119;
                    break;
                case 198:
                    key = 227;
                    break;
                case 199:
                    key = 116;
                    break;
                case 200:
                    key = 40;
                    break;
                case 201:
                    key = 79;
                    break;
                case 202:
                    key = 125;
                    break;
                case 203:
                    key = 95;
                    break;
                case 204:
                    key = 154;
                    break;
                case 205:
                    key = 32;
                    break;
                case 206:
                    key = 120;
                    break;
                case 207:
                    key = 41;
                    break;
                case 208:
                    key = 123;
                    break;
                case 209:
                    key = 221;
                    break;
                case 210:
                    key = 42;
                    break;
                case 211:
                    key = 207;
                    break;
                case 212:
                    key = 54;
                    break;
                case 213:
                    key = 127;
                    break;
                case 214:
                    key = 237;
                    break;
                case 215:
                    key = 150;
                    break;
                case 216:
                    key = 225;
                    break;
                case 217:
                    key = 211;
                    break;
                case 218:
                    key = 230;
                    break;
                case 219:
                    key = 226;
                    break;
                case 220:
                    key = 198;
                    break;
                case 221:
                    key = 178;
                    break;
                case 222:
                    key = 92;
                    break;
                case 223:
                    key = 128;
                    break;
                case 224:
                    key = 236;
                    break;
                case 225:
                    key = 48;
                    break;
                case 226:
                    key = 56;
                    break;
                case 227:
                    key = 45;
                    break;
                case 228:
                    key = 21;
                    break;
                case 229:
                    key = 137;
                    break;
                case 230:
                    key = 188;
                    break;
                case 231:
                    key = 144;
                    break;
                case 232:
                    key = 94;
                    break;
                case 233:
                    key = 55;
                    break;
                case 234:
                    key = 38;
                    break;
                case 235:
                    key = 215;
                    break;
                case 236:
                    key = 83;
                    break;
                case 237:
                    key = 231;
                    break;
                case 238:
                    key = 29;
                    break;
                case 239:
                    key = 179;
                    break;
                case 240:
                    key = 111;
                    break;
                case 241:
                    key = 170;
                    break;
                case 242:
                    key = 196;
                    break;
                case 243:
                    key = 160;
                    break;
                case 244:
                    key = 248;
                    break;
                case 245:
                    key = 131;
                    break;
                case 246:
                    key = 14;
                    break;
                case 247:
                    key = 109;
                    break;
                case 248:
                    key = 140;
                    break;
                case 249:
                    key = 212;
                    break;
                case 250:
                    key = 141;
                    break;
                case 251:
                    key = 93;
                    break;
                case 252:
                    key = 253;
                    break;
                case 253:
                    key = 112;
                    break;
                case 254:
                    key = 217;
                    break;
                default:
                    key = 208;
                    break;
            }
            // Both starting keys are a chosen byte of seed ^ salt minus base, wrapped into 0..255.
            // For example, a low byte of 16 with base 240 gives 16 - 240 = -224, plus 256 = 32.
            int base = key;
            int mixed;
            int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd-position key uses bits 8 to 15 of seed ^ salt in the same way.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions use oddKey. The first character, which
            // chose base, is decoded too.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    // Each key changes after use: it is rotated right by three within a byte,
                    // XORed with the character just decoded and kept to eight bits. For evenKey 32
                    // the rotation gives 4, and a decoded 'A' (65) makes the next key 4 ^ 65 = 69.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance. Storing it fills the cache
            // slot tested above, so the next call with this index returns at once.
            b[index] = new String(chars).intern();
        }
        return b[index];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // compiler infers an unchecked type for T. The RuntimeException return type lets callers
        // write throw rethrow$(x), even though the method never returns normally.
        throw (T) thrown;
    }
}
