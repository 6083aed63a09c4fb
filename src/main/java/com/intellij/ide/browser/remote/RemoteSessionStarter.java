/*
 * Builds a panel that, in initialize, writes up to three LinkItem entries with an external link
 * icon into property slots, and, in refresh, sends a request and records its AgreementService
 * result or error. The constructor rejects null reference arguments, stores the executor, puts a
 * new RemoteInvoker into a field found by id, then reflectively invokes a method with a key split
 * into int, char and short parts, the parameter list initialize has. Nearly every member is
 * reached through StringTable ids plus a call key. Reflective failures are unwrapped and rethrown
 * through sneakyThrow. Text comes from decodeString, which decodes encodedStrings entries once
 * into decodedStrings.
 */
package com.intellij.ide.browser.remote;

import com.intellij.account.agreement.AgreementService;
import com.intellij.icons.AllIcons;
import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.consent.RemoteCallHandler;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ErrorHandler;
import com.intellij.ide.dialogs.RemoteInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Extends BasePanel, handing it a derived key and five of the constructor's arguments, and
 * implements SessionListener; refresh overrides a supertype method.
 */
public final class RemoteSessionStarter extends BasePanel implements SessionListener {
    /**
     * Set once in the constructor, after the executor argument has passed its null check; the
     * shown constructor does not read it back.
     */
    private final @NotNull Executor executor;
    /**
     * Same type as the invoker the constructor creates, which it stores through a field looked up
     * by id rather than by a direct assignment.
     */
    private @NotNull RemoteInvoker state;
    /**
     * Fourteen entries unpacked by the static initializer; they stay encoded and are read only by
     * decodeString.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings: a null slot means that entry has not been decoded
     * yet, and decodeString fills it on first use and returns the cached interned string
     * afterwards.
     */
    private static final String[] decodedStrings;

    static {
        // Unpacks the two masked string blobs into the encoded string table.
        String[] table = new String[14];
        // Next free slot in the table; it grows by one per chunk across both blobs, so the two
        // blobs together must yield at most fourteen chunks or the store overruns the array.
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // The first chunk's length is the char value of '%', which is 37; every later length is
        // read from the blob itself.
        int chunkLength = '%';
        // Starts at -1 because the loop pre-increments it; after the first chunk that increment
        // instead steps over the length character that precedes each later chunk.
        int position = -1;
        // Mixed with the per-position mask below; the first blob uses 30 and the second uses 1.
        int seed = 30;
        boolean lastBlob = false;
        // Each pass decodes one chunk; the loop ends only through the break taken once the second
        // blob is exhausted.
        while (true) {
            position++;
            // Worked example: with position 0 and chunkLength 37 the chunk is characters 0 to 36;
            // position then becomes 37, the char there becomes the next length L, and the next
            // pass reads characters 38 to 37 + L.
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles through seven values by index modulo 7, so characters 0, 7, 14
                // and so on share one mask.
                switch (index % 7) {
                    case 0: mask = 11; break;
                    case 1: mask = 55; break;
                    case 2: mask = 121; break;
                    case 3: mask = 116; break;
                    case 4: mask = 45; break;
                    case 5: mask = 109; break;
                    default: mask = 123; break;
                }
                // Each character is XORed with seed ^ mask; for the first blob at index 0 that is
                // 30 ^ 11, which is 21, and applying the same XOR again would restore the input,
                // so the step is its own inverse.
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            // Interned so later lookups share the pool instance; the slot index is the chunk's
            // order across both blobs.
            table[count++] = new String(chars).intern();
            // Moves past the chunk; if characters remain, the character at the new position is the
            // next chunk length, and the loop's pre-increment skips over it.
            if ((position += chunkLength) < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // The second exhaustion ends the loop; the first one falls through and loads the
            // second blob.
            if (lastBlob) {
                break;
            }
            // Resets the cursor for the second blob, with first chunk length 25 and seed 1;
            // lastBlob makes the next exhaustion the final one.
            blob = "";
            blobLength = "".length();
            chunkLength = '\u0019';
            position = -1;
            seed = 1;
            lastBlob = true;
        }
        // Only the encoded forms are kept; decoding is deferred to decodeString, which needs an
        // empty slot of the same index in decodedStrings for each entry.
        encodedStrings = table;
        decodedStrings = new String[14];
    }

    public RemoteSessionStarter(final @NotNull ActiveRequestHolder requestHolder, final @NotNull ClientId2 clientId, final @NotNull long key, final @NotNull ClientContext context, final @NotNull RemoteCallHandler callHandler, final @NotNull Executor executor, final @NotNull ActionHost actionHost) {
        // The superclass receives the same value superKey holds, computed inline because the super
        // call must be the constructor's first statement.
        super(requestHolder, clientId, context, callHandler, key ^ 0x4ad601c5df98L, actionHost);
        long superKey = key ^ 0x4ad601c5df98L;
        // Handed to the RemoteInvoker constructor below.
        long invokerKey = key ^ 0xa75ca15056fL;
        // initKey is split into 32, 16 and 16 bit parts so it can travel as int, char and short
        // arguments; initialize rebuilds the same 64-bit value from them.
        long initKey = key ^ 0x72f62d44fb97L;
        int initHigh = (int) (initKey >>> 32);
        // Shifting left 32 then unsigned right 48 keeps bits 16 to 31; for 0x0000000100020003 this
        // gives 2, with the high part 1 and the low part 3.
        int initMiddle = (int) (initKey << 32 >>> 48);
        int initLow = (int) (initKey << 48 >>> 48);
        // These checks run after the key arithmetic but before any field is written; the number
        // passed, 0 for requestHolder through 5 for actionHost, selects which decoded string
        // throwInvalidArgument uses as the first message argument.
        if (requestHolder == null) {
            throwInvalidArgument(0);
        }
        if (clientId == null) {
            throwInvalidArgument(1);
        }
        if (context == null) {
            throwInvalidArgument(2);
        }
        if (callHandler == null) {
            throwInvalidArgument(3);
        }
        if (executor == null) {
            throwInvalidArgument(4);
        }
        if (actionHost == null) {
            throwInvalidArgument(5);
        }
        // Everything after the checks sits in one try, so any Throwable, checked or not, leaves
        // through sneakyThrow without being wrapped.
        try {
            this.executor = executor;
            // Built from the call handler, context and client id with its own derived key; the
            // executor and action host are not passed to it.
            RemoteInvoker invoker = new RemoteInvoker(callHandler, context, clientId, invokerKey);
            // fields and methods are looked up by key through StringTable
            com.jetbrains.codeWithMe.model.StringTable.resolveField(7199714147331210900L, key).set(this, invoker);
            // The three parts of initKey are boxed in the order int, char, short, matching
            // initialize's parameter list.
            Object[] initArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(initHigh, (char) initMiddle, (short) initLow);
            // Resolved with the constructor's own key, not initKey; initKey travels only inside
            // the packed arguments.
            Method initMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(7200471628089748555L, key);
            try {
                // Runs the resolved method on this instance; the constructor completes normally
                // only if that call returns.
                initMethod.invoke(this, initArgs);
                return;
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever the invoked method throws; unwrapping rethrows the
                // original so callers see the real cause.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler's flow analysis; sneakyThrow itself
            // never returns and rethrows the argument as is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The three parameters must be the int, char and short parts of one 64-bit key as the
     * constructor produces them; every derived key below comes from that rebuilt value.
     */
    private void initialize(final int high, final char middle, final short low) {
        try {
            // Reassembles the key: high fills bits 32 to 63, middle bits 16 to 31 and low bits 0
            // to 15; the shifts on low drop its sign extension, so a short of -1 contributes only
            // 0xFFFF. Parts 1, 2 and 3 give 0x0000000100020003.
            long carrier = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            // The parts of textKey go with each text lookup below, next to a decoded string.
            long textKey = carrier ^ 0x1abf1675132L;
            int textHigh = (int) (textKey >>> 32);
            int textMiddle = (int) (textKey << 32 >>> 48);
            int textLow = (int) (textKey << 48 >>> 48);
            // linkKey goes into each LinkItem, propertyKey into each property write, itemsKey into
            // both item queries and checkKey into the optional enable check.
            long linkKey = carrier ^ 0x4f43d5cac6f4L;
            long propertyKey = carrier ^ 0x2b02050ddf91L;
            long itemsKey = carrier ^ 0x7cd195d2b301L;
            long checkKey = carrier ^ 0x70b12ce824a5L;
            int checkHigh = (int) (checkKey >>> 32);
            int checkMiddle = (int) (checkKey << 32 >>> 48);
            int checkLow = (int) (checkKey << 48 >>> 48);
            // Only tested for null: inside the check block a null table skips the enable step.
            String[] flags = StringTable.table();
            // Static value read with a null receiver and used as the property argument of the
            // first write.
            Object firstProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458918042088291699L, carrier).get(null);
            // Text arguments are the high part, a decoded string, the middle part, the low part
            // and an empty Object array; the (char) casts turn the negative literals into values
            // in 0 to 65535 before they are added.
            Object[] firstTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh,
                    decodeString(897567360 + (char) -8745, 897698430 - (char) -7662, (int) carrier), (char) textMiddle,
                    (short) textLow, new Object[0]);
            // All three link texts come from this same static method id; only the decoded string
            // argument differs.
            Method firstTextMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7281638002044273777L, carrier);
            String firstText;
            try {
                // Static call, hence the null receiver; its result is cast to String and becomes
                // the first link's text.
                firstText = (String) firstTextMethod.invoke(null, firstTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // First link: the looked-up text, linkKey, the external link arrow icon and a second
            // decoded string as its last argument.
            Object[] firstLinkArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey, firstProperty,
                    new LinkItem(firstText, linkKey, AllIcons.Ide.External_link_arrow,
                    decodeString(897567360 + (char) -8746, -897698430 - -(char) -12005, (int) carrier)));
            // Every property write in this method uses this one method id, with arguments in the
            // order key, property, value.
            Method firstLinkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
            try {
                firstLinkMethod.invoke(this, firstLinkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Kept for the null test inside the check block.
            String[] savedFlags = flags;
            // Writes false to a second static property.
            Object[] firstFlagArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey,
                    com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458859549564999679L, carrier).get(null), Boolean.valueOf(false));
            Method firstFlagMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
            try {
                firstFlagMethod.invoke(this, firstFlagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Instance field read from this; the item query runs on the object it holds.
            Object holder = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7356912056785691415L, carrier).get(this);
            Object[] itemsArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(itemsKey);
            Method itemsMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7458476372664780828L, carrier);
            Object items;
            try {
                // Yields the items for itemsKey; the next three calls turn them into primaryText.
                items = itemsMethod.invoke(holder, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(items);
            Method wrapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7367502462097476546L, carrier);
            Object wrapped;
            try {
                // Static call taking the items; the mapping call then runs on its result.
                wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The function reads primaryText from an ErrorHandler; the mapping call applies it to
            // the wrapped items.
            Object[] mapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs((Function<ErrorHandler, String>) ErrorHandler::primaryText);
            Method mapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7367407323918339799L, carrier);
            Object mapped;
            try {
                mapped = mapMethod.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // An empty string is the sole argument of this last call, whose result is cast to
            // String and later becomes the second link's last argument.
            Object[] fallbackArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs("");
            Method fallbackMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7457388347950117020L, carrier);
            Object resolved;
            try {
                resolved = fallbackMethod.invoke(mapped, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String primaryText = (String) resolved;
            // Labeled block: break check leaves it and continues to the third link, while return
            // ends the method and skips the third link entirely.
            check: {
                try {
                    // Second link setup; unlike the first, its LinkItem gets primaryText as the
                    // last argument.
                    Object secondProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458749244988585939L, carrier).get(null);
                    Object[] secondTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh,
                            decodeString(897567360 + (char) -8747, 897567360 + (char) -12695, (int) carrier),
                            (char) textMiddle, (short) textLow, new Object[0]);
                    Method secondTextMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7281638002044273777L, carrier);
                    String secondText;
                    try {
                        secondText = (String) secondTextMethod.invoke(null, secondTextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondLinkArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey, secondProperty,
                            new LinkItem(secondText, linkKey, AllIcons.Ide.External_link_arrow, primaryText));
                    Method secondLinkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
                    try {
                        secondLinkMethod.invoke(this, secondLinkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Writes false to a property; if the enable step runs, the same property id is
                    // written again with true.
                    Object[] disableArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey,
                            com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458699181569151683L, carrier).get(null), Boolean.valueOf(false));
                    Method disableMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
                    try {
                        disableMethod.invoke(this, disableArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Writes null to the same property id that the third link is stored under
                    // after this block.
                    Object[] clearArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey,
                            com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458640014891739648L, carrier).get(null), null);
                    Method clearMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
                    try {
                        clearMethod.invoke(this, clearArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Starts as the saved table, not a Boolean; when high is non-negative it is
                    // replaced by the check call's result before the cast below.
                    Object enabled = savedFlags;
                    // High part non-negative with a null table breaks out before enabling; with a
                    // non-null table the check method runs with the check key parts, and its
                    // result decides between returning and enabling.
                    if (high >= 0) {
                        if (enabled == null) {
                            break check;
                        }
                        Object[] enabledArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(checkHigh, (char) checkMiddle, (short) checkLow);
                        // Static check method taking only the check key parts; its result replaces
                        // the table reference.
                        Method enabledMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7358952563894397099L, carrier);
                        try {
                            enabled = enabledMethod.invoke(null, enabledArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Unboxes the check result; false returns at once, so neither the enable write
                    // nor the third link happens.
                    boolean booleanValue = (Boolean) enabled;
                    if (!booleanValue) {
                        return;
                    }
                } catch (IllegalArgumentException e) {
                    // identity hands back the same exception, so it is rethrown unchanged.
                    throw identity(e);
                }
                try {
                    // Enable path: the property set to false above now gets true, then break check
                    // continues to the third link.
                    Object[] enableArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey,
                            com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458699181569151683L, carrier).get(null), Boolean.valueOf(true));
                    Method enableMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
                    try {
                        enableMethod.invoke(this, enableArgs);
                        break check;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    throw identity(e);
                }
            }
            // The third link goes under the property id that was set to null inside the check
            // block.
            Object thirdProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7458640014891739648L, carrier).get(null);
            Object[] thirdTextArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(textHigh,
                    decodeString(897567360 + (char) -8748, 897567360 + (char) -16402, (int) carrier), (char) textMiddle,
                    (short) textLow, new Object[0]);
            Method thirdTextMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7281638002044273777L, carrier);
            String thirdText;
            try {
                thirdText = (String) thirdTextMethod.invoke(null, thirdTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Same icon as the other two links.
            Icon icon = AllIcons.Ide.External_link_arrow;
            // Repeats the item query on the same field and key rather than reusing the first
            // result, this time mapping with secondaryText.
            Object secondHolder = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7356912056785691415L, carrier).get(this);
            Object[] secondItemsArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(itemsKey);
            Method secondItemsMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7458476372664780828L, carrier);
            Object secondItems;
            try {
                secondItems = secondItemsMethod.invoke(secondHolder, secondItemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondWrapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(secondItems);
            Method secondWrapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7367502462097476546L, carrier);
            Object secondWrapped;
            try {
                secondWrapped = secondWrapMethod.invoke(null, secondWrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Picks secondaryText where the first pass picked primaryText.
            Object[] secondMapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs((Function<ErrorHandler, String>) ErrorHandler::secondaryText);
            Method secondMapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7367407323918339799L, carrier);
            Object secondMapped;
            try {
                secondMapped = secondMapMethod.invoke(secondWrapped, secondMapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondFallbackArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs("");
            Method secondFallbackMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7457388347950117020L, carrier);
            Object secondResolved;
            try {
                secondResolved = secondFallbackMethod.invoke(secondMapped, secondFallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Third link: decoded text, linkKey, the icon and the secondaryText result.
            Object[] thirdLinkArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(propertyKey, thirdProperty,
                    new LinkItem(thirdText, linkKey, icon, (String) secondResolved));
            Method thirdLinkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7375054322066258596L, carrier);
            try {
                // Last write of the method; its exceptions are unwrapped as elsewhere.
                thirdLinkMethod.invoke(this, thirdLinkArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Order of steps: pick an item list, run a check, push an update, write a state property,
     * then, while holding a lock, build a request and attach a completion callback that records
     * the result.
     */
    @Override
    public void refresh() {
        try {
            // Fixed key; every id in this method resolves against it rather than against the
            // constructor's key.
            long key = 50182497402880L;
            long checkKey = key ^ 0x4af04105d8feL;
            long updateKey = key ^ 0x32bcf67a53bcL;
            // The update key is split the same way as in the constructor, into 32, 16 and 16 bits.
            int updateHigh = (int) (updateKey >>> 32);
            int updateMiddle = (int) (updateKey << 32 >>> 48);
            int updateLow = (int) (updateKey << 48 >>> 48);
            long stateKey = key ^ 0x1f193563c407L;
            long requestKey = key ^ 0x39a9638571d1L;
            List list;
            // Labeled block choosing the list: a true first check breaks out with a list from a
            // static call taking a decoded string, otherwise a static call with no arguments
            // supplies it.
            select: {
                try {
                    // Instance check with a static value and checkKey; its result must be a
                    // Boolean for the cast below.
                    Object[] firstCheckArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-8941058299893386345L,
                            key).get(null), checkKey);
                    // Same method id as the second check, so both checks call one instance method
                    // with different static values.
                    Method firstCheckMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9056909502485415541L, key);
                    Object firstChecked;
                    try {
                        firstChecked = firstCheckMethod.invoke(this, firstCheckArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A false result falls through to the no-argument list call.
                    if ((Boolean) firstChecked) {
                        Object[] listArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(decodeString(99482130 + (char) -17997,
                                -99482130 + -(char) -24893, (int) key));
                        // Static list call taking one decoded string.
                        Method listMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9059556314249330792L, key);
                        try {
                            list = (List) listMethod.invoke(null, listArgs);
                            break select;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw identity(e);
                }
                Object[] emptyArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                Method emptyMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9105251227746934282L, key);
                try {
                    list = (List) emptyMethod.invoke(null, emptyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            List items = list;
            // Second check with a different static value but the same checkKey; its Boolean goes
            // into the update call.
            Object[] checkArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-8940959694059669845L,
                    key).get(null), checkKey);
            Method checkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9056909502485415541L, key);
            Object checked;
            try {
                checked = checkMethod.invoke(this, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Argument order is int, char, Boolean, short: the check result sits between the
            // middle and low key parts.
            Object[] updateArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(updateHigh, (char) updateMiddle, (Boolean) checked, (short) updateLow);
            // Static update call; it receives no reference to this.
            Method updateMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9053381444067854613L, key);
            try {
                updateMethod.invoke(null, updateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // State write: a static property and the result of a no-argument static call are
            // stored with stateKey through an instance method.
            Object stateProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-9047763892102993788L, key).get(null);
            Object[] stateValueArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            Method stateValueMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9045331515811145032L, key);
            Object stateValue;
            try {
                stateValue = stateValueMethod.invoke(null, stateValueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(stateKey, stateProperty, stateValue);
            // Instance write with key, property, value order, as in initialize but under another
            // id.
            Method stateMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9065535836910117174L, key);
            try {
                stateMethod.invoke(this, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The ClientContext read from this serves as the monitor, so blocks synchronized on
            // that same object cannot interleave with building the request and attaching its
            // callback.
            synchronized ((ClientContext) com.jetbrains.codeWithMe.model.StringTable.resolveField(-9047507979356731521L, key).get(this)) {
                // Instance field whose object builds the request.
                Object requester = com.jetbrains.codeWithMe.model.StringTable.resolveField(-8940838015410037099L, key).get(this);
                Object[] requestArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(items, requestKey);
                Method requestMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8941420326090896928L, key);
                Object request;
                try {
                    // Builds the request from the chosen items and requestKey.
                    request = requestMethod.invoke(requester, requestArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Completion callback taking an AgreementService or a Throwable; a value read from
                // an instance field of this travels with it into the registration call.
                Object[] callbackArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs((BiConsumer<AgreementService, Throwable>) (agreementService, throwable) -> {
                    try {
                        // Own fixed key; every id inside the callback resolves against it.
                        long lambdaKey = 103875296554857L;
                        long startKey = lambdaKey ^ 0x7972946c83edL;
                        long resetKey = lambdaKey ^ 0x42293cad65f1L;
                        long resultKey = lambdaKey ^ 0x6cc46aabab6eL;
                        long finishKey = lambdaKey ^ 0x7194228253bcL;
                        long errorKey = lambdaKey ^ 0x34056831d784L;
                        // Only tested for null: a null table skips both the success and failure
                        // paths and goes straight to the error report.
                        String[] flags = StringTable.table();
                        // Flow: a null table breaks report; a non-null throwable breaks failed;
                        // otherwise the success path runs and returns.
                        report: {
                            failed: {
                                try {
                                    if (flags == null) {
                                        break report;
                                    }
                                    // A throwable jumps to the block after failed, which first
                                    // writes a result wrapping null.
                                    if (throwable != null) {
                                        break failed;
                                    }
                                } catch (IllegalArgumentException e) {
                                    throw identity(e);
                                }
                                try {
                                    // Success path: a static start call, a reset on this, the
                                    // wrapped service written as the result, then a finish call.
                                    Object[] startArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(startKey);
                                    // Static call taking only startKey, made before anything is
                                    // written on this.
                                    Method startMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1404172934041014406L, lambdaKey);
                                    try {
                                        startMethod.invoke(null, startArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // The reset takes resetKey and a static value.
                                    Object[] resetArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(resetKey,
                                            com.jetbrains.codeWithMe.model.StringTable.resolveField(-1363165733505516891L, lambdaKey).get(null));
                                    Method resetMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1363483338487549530L, lambdaKey);
                                    try {
                                        resetMethod.invoke(this, resetArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object resultProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1367245526632757267L, lambdaKey).get(null);
                                    // The service is wrapped by a static call before it is stored;
                                    // the failure path passes null to that same call.
                                    Object[] wrapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(agreementService);
                                    Method wrapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1362253748524099006L, lambdaKey);
                                    Object wrapped;
                                    try {
                                        wrapped = wrapMethod.invoke(null, wrapArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] resultArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(resultKey, resultProperty, wrapped);
                                    // Same method id as the failure and error writes, so each
                                    // outcome is stored through one method.
                                    Method resultMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1343817694009462365L, lambdaKey);
                                    try {
                                        resultMethod.invoke(this, resultArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // The finish call gets the static property also used for error
                                    // reports, then null, then finishKey.
                                    Object[] finishArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-1360564327985542864L,
                                            lambdaKey).get(null), null, finishKey);
                                    Method finishMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1363892464061296579L, lambdaKey);
                                    try {
                                        finishMethod.invoke(this, finishArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (flags == null) {
                                        break failed;
                                    }
                                    // Success ends here without an error report.
                                    return;
                                } catch (IllegalArgumentException e) {
                                    throw identity(e);
                                }
                            }
                            // Failure path: the result property is written with the wrapper of
                            // null, then break report leads to the error report.
                            try {
                                Object resultProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1367245526632757267L, lambdaKey).get(null);
                                Object[] wrapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(null);
                                Method wrapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1362253748524099006L, lambdaKey);
                                Object wrapped;
                                try {
                                    wrapped = wrapMethod.invoke(null, wrapArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] resultArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(resultKey, resultProperty, wrapped);
                                Method resultMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1343817694009462365L, lambdaKey);
                                try {
                                    resultMethod.invoke(this, resultArgs);
                                    break report;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalArgumentException e) {
                                throw identity(e);
                            }
                        }
                        // Error report, reached on failure and when the table is null: a static
                        // call builds a value from errorKey and the throwable, which is null if
                        // the service arrived normally, and it is written with resultKey under the
                        // error property.
                        Object errorProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1360564327985542864L, lambdaKey).get(null);
                        Object[] errorArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(errorKey, throwable);
                        // Static call turning errorKey and the throwable into the stored value.
                        Method errorMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1363539887693845639L, lambdaKey);
                        Object error;
                        try {
                            error = errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] reportArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(resultKey, errorProperty, error);
                        Method reportMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1343817694009462365L, lambdaKey);
                        try {
                            reportMethod.invoke(this, reportArgs);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, com.jetbrains.codeWithMe.model.StringTable.resolveField(-8940716503910150561L, key).get(this));
                Method callbackMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-9045135040918889407L, key);
                try {
                    // Registers the callback and the second value on the request object; the
                    // callback body runs only when that object calls it.
                    callbackMethod.invoke(request, callbackArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always ends by throwing an IllegalArgumentException; n selects the first format argument,
     * and the other two are fixed decoded strings.
     */
    private static void throwInvalidArgument(final int n) {
        // Fixed key shared by every decodeString call in this method.
        long key = 46169132412060L;
        String[] flags = StringTable.table();
        // Format string decoded with the method's fixed key.
        String format = decodeString(-1766037180 - -13844, 1766037180 - (char) -28885, (int) key);
        Object[] args = new Object[3];
        // With a non-null table each case breaks right after its assignment, and n of 0 or
        // anything outside 1 to 5 lands in default; with a null table args[0] stays null.
        if (flags != null) {
            switch (n) {
                default:
                    args[0] = decodeString(-1766037180 - -13847, 1766037180 - 21002, (int) key);
                    if (flags != null) {
                        break;
                    }
                case 1:
                    args[0] = decodeString(-1766037180 - -13846, -1766037180 - -(char) -31539, (int) key);
                    if (flags != null) {
                        break;
                    }
                case 2:
                    args[0] = decodeString(-1766037180 - -13841, 1766037180 - 32103, (int) key);
                    if (flags != null) {
                        break;
                    }
                case 3:
                    args[0] = decodeString(-1766037180 - -13840, -1766037180 - -29314, (int) key);
                    if (flags != null) {
                        break;
                    }
                case 4:
                    args[0] = decodeString(-1766037180 - -13843, 1766037180 - (char) -29242, (int) key);
                    if (flags != null) {
                        break;
                    }
                case 5:
                    args[0] = decodeString(-1766037180 - -13842, -1766037180 - -(char) -27686, (int) key);
                    break;
            }
        }
        // The remaining two arguments do not depend on n.
        args[1] = decodeString(-1766037180 - -13837, -1766037180 - -28335, (int) key);
        args[2] = decodeString(-1766037180 - -13836, 1766037180 - 21015, (int) key);
        // String.format fills the decoded format with all three arguments before the exception is
        // thrown.
        throw new IllegalArgumentException(String.format(format, args));
    }

    /**
     * Returns its argument unchanged; callers use it in throw statements so a caught exception is
     * rethrown as is.
     */
    private static IllegalArgumentException identity(final IllegalArgumentException ffs) {
        return ffs;
    }

    /**
     * Returns the decoded, interned string for one table entry, decoding on first use and caching
     * it; n and n3 choose the entry, while n2 and n3 seed the two running XOR values.
     */
    private static String decodeString(final int n,final int n2,final int n3) {
        // The entry index is n ^ n3 ^ 0x33C1 cut to 16 bits, and it must land in 0 to 13 or the
        // array access fails; callers pass (int) of their key as n3, so each n is tied to that
        // key.
        int code = n ^ n3 ^ 0x33C1;
        int xorFIXME = code & 0xFFFF;
        int idx = xorFIXME;
        // Cache check: the decode below runs only while this slot is still null.
        if (decodedStrings[idx] == null) {
            char[] xor = encodedStrings[idx].toCharArray();
            int firstExclusiveLower = 0;
            int min = 0;
            // The low byte of the stored first character picks min from this 256-way table; the
            // raw, still encoded character is read before the loop rewrites it.
            switch (0xFF & xor[firstExclusiveLower]) {
                case 0 : { min = 7; break; }
                case 1 : { min = 0; break; }
                case 2 : { min = 121; break; }
                case 3 : { min = 24; break; }
                case 4 : { min = 38; break; }
                case 5 : { min = 21; break; }
                case 6 : { min = 95; break; }
                case 7 : { min = 191; break; }
                case 8 : { min = 254; break; }
                case 9 : { min = 78; break; }
                case 10 : { min = 243; break; }
                case 11 : { min = 178; break; }
                case 12 : { min = 108; break; }
                case 13 : { min = 193; break; }
                case 14 : { min = 160; break; }
                case 15 : { min = 34; break; }
                case 16 : { min = 211; break; }
                case 17 : { min = 154; break; }
                case 18 : { min = 76; break; }
                case 19 : { min = 122; break; }
                case 20 : { min = 237; break; }
                case 21 : { min = 208; break; }
                case 22 : { min = 184; break; }
                case 23 : { min = 241; break; }
                case 24 : { min = 20; break; }
                case 25 : { min = 60; break; }
                case 26 : { min = 91; break; }
                case 27 : { min = 148; break; }
                case 28 : { min = 47; break; }
                case 29 : { min = 126; break; }
                case 30 : { min = 120; break; }
                case 31 : { min = 190; break; }
                case 32 : { min = 181; break; }
                case 33 : { min = 134; break; }
                case 34 : { min = 103; break; }
                case 35 : { min = 224; break; }
                case 36 : { min = 149; break; }
                case 37 : { min = 88; break; }
                case 38 : { min = 43; break; }
                case 39 : { min = 144; break; }
                case 40 : { min = 153; break; }
                case 41 : { min = 239; break; }
                case 42 : { min = 201; break; }
                case 43 : { min = 70; break; }
                case 44 : { min = 225; break; }
                case 45 : { min = 9; break; }
                case 46 : { min = 171; break; }
                case 47 : { min = 46; break; }
                case 48 : { min = 233; break; }
                case 49 : { min = 111; break; }
                case 50 : { min = 248; break; }
                case 51 : { min = 143; break; }
                case 52 : { min = 187; break; }
                case 53 : { min = 152; break; }
                case 54 : { min = 58; break; }
                case 55 : { min = 99; break; }
                case 56 : { min = 213; break; }
                case 57 : { min = 32; break; }
                case 58 : { min = 156; break; }
                case 59 : { min = 85; break; }
                case 60 : { min = 220; break; }
                case 61 : { min = 180; break; }
                case 62 : { min = 25; break; }
                case 63 : { min = 36; break; }
                case 64 : { min = 210; break; }
                case 65 : { min = 131; break; }
                case 66 : { min = 35; break; }
                case 67 : { min = 162; break; }
                case 68 : { min = 118; break; }
                case 69 : { min = 236; break; }
                case 70 : { min = 232; break; }
                case 71 : { min = 151; break; }
                case 72 : { min = 123; break; }
                case 73 : { min = 169; break; }
                case 74 : { min = 219; break; }
                case 75 : { min = 249; break; }
                case 76 : { min = 231; break; }
                case 77 : { min = 199; break; }
                case 78 : { min = 50; break; }
                case 79 : { min = 55; break; }
                case 80 : { min = 247; break; }
                case 81 : { min = 202; break; }
                case 82 : { min = 82; break; }
                case 83 : { min = 98; break; }
                case 84 : { min = 39; break; }
                case 85 : { min = 23; break; }
                case 86 : { min = 59; break; }
                case 87 : { min = 230; break; }
                case 88 : { min = 218; break; }
                case 89 : { min = 136; break; }
                case 90 : { min = 244; break; }
                case 91 : { min = 196; break; }
                case 92 : { min = 161; break; }
                case 93 : { min = 45; break; }
                case 94 : { min = 73; break; }
                case 95 : { min = 198; break; }
                case 96 : { min = 137; break; }
                case 97 : { min = 52; break; }
                case 98 : { min = 51; break; }
                case 99 : { min = 188; break; }
                case 100 : { min = 116; break; }
                case 101 : { min = 128; break; }
                case 102 : { min = 164; break; }
                case 103 : { min = 75; break; }
                case 104 : { min = 107; break; }
                case 105 : { min = 77; break; }
                case 106 : { min = 74; break; }
                case 107 : { min = 26; break; }
                case 108 : { min = 157; break; }
                case 109 : { min = 30; break; }
                case 110 : { min = 37; break; }
                case 111 : { min = 240; break; }
                case 112 : { min = 31; break; }
                case 113 : { min = 87; break; }
                case 114 : { min = 67; break; }
                case 115 : { min = 90; break; }
                case 116 : { min = 49; break; }
                case 117 : { min = 69; break; }
                case 118 : { min = 89; break; }
                case 119 : { min = 135; break; }
                case 120 : { min = 119; break; }
                case 121 : { min = 80; break; }
                case 122 : { min = 65; break; }
                case 123 : { min = 170; break; }
                case 124 : { min = 242; break; }
                case 125 : { min = 94; break; }
                case 126 : { min = 72; break; }
                case 127 : { min = 105; break; }
                case 128 : { min = 175; break; }
                case 129 : { min = 252; break; }
                case 130 : { min = 29; break; }
                case 131 : { min = 86; break; }
                case 132 : { min = 64; break; }
                case 133 : { min = 228; break; }
                case 134 : { min = 223; break; }
                case 135 : { min = 139; break; }
                case 136 : { min = 192; break; }
                case 137 : { min = 57; break; }
                case 138 : { min = 42; break; }
                case 139 : { min = 205; break; }
                case 140 : { min = 204; break; }
                case 141 : { min = 19; break; }
                case 142 : { min = 186; break; }
                case 143 : { min = 6; break; }
                case 144 : { min = 15; break; }
                case 145 : { min = 197; break; }
                case 146 : { min = 61; break; }
                case 147 : { min = 62; break; }
                case 148 : { min = 54; break; }
                case 149 : { min = 245; break; }
                case 150 : { min = 81; break; }
                case 151 : { min = 11; break; }
                case 152 : { min = 40; break; }
                case 153 : { min = 129; break; }
                case 154 : { min = 63; break; }
                case 155 : { min = 14; break; }
                case 156 : { min = 13; break; }
                case 157 : { min = 200; break; }
                case 158 : { min = 41; break; }
                case 159 : { min = 132; break; }
                case 160 : { min = 179; break; }
                case 161 : { min = 97; break; }
                case 162 : { min = 172; break; }
                case 163 : { min = 189; break; }
                case 164 : { min = 68; break; }
                case 165 : { min = 147; break; }
                case 166 : { min = 234; break; }
                case 167 : { min = 203; break; }
                case 168 : { min = 28; break; }
                case 169 : { min = 102; break; }
                case 170 : { min = 229; break; }
                case 171 : { min = 158; break; }
                case 172 : { min = 5; break; }
                case 173 : { min = 227; break; }
                case 174 : { min = 10; break; }
                case 175 : { min = 146; break; }
                case 176 : { min = 114; break; }
                case 177 : { min = 48; break; }
                case 178 : { min = 100; break; }
                case 179 : { min = 93; break; }
                case 180 : { min = 130; break; }
                case 181 : { min = 84; break; }
                case 182 : { min = 214; break; }
                case 183 : { min = 217; break; }
                case 184 : { min = 140; break; }
                case 185 : { min = 16; break; }
                case 186 : { min = 207; break; }
                case 187 : { min = 206; break; }
                case 188 : { min = 66; break; }
                case 189 : { min = 2; break; }
                case 190 : { min = 12; break; }
                case 191 : { min = 168; break; }
                case 192 : { min = 246; break; }
                case 193 : { min = 112; break; }
                case 194 : { min = 174; break; }
                case 195 : { min = 18; break; }
                case 196 : { min = 115; break; }
                case 197 : { min = 79; break; }
                case 198 : { min = 159; break; }
                case 199 : { min = 250; break; }
                case 200 : { min = 185; break; }
                case 201 : { min = 142; break; }
                case 202 : { min = 96; break; }
                case 203 : { min = 44; break; }
                case 204 : { min = 125; break; }
                case 205 : { min = 221; break; }
                case 206 : { min = 56; break; }
                case 207 : { min = 251; break; }
                case 208 : { min = 183; break; }
                case 209 : { min = 176; break; }
                case 210 : { min = 177; break; }
                case 211 : { min = 1; break; }
                case 212 : { min = 27; break; }
                case 213 : { min = 195; break; }
                case 214 : { min = 92; break; }
                case 215 : { min = 109; break; }
                case 216 : { min = 53; break; }
                case 217 : { min = 117; break; }
                case 218 : { min = 182; break; }
                case 219 : { min = 106; break; }
                case 220 : { min = 3; break; }
                case 221 : { min = 163; break; }
                case 222 : { min = 150; break; }
                case 223 : { min = 104; break; }
                case 224 : { min = 235; break; }
                case 225 : { min = 8; break; }
                case 226 : { min = 83; break; }
                case 227 : { min = 173; break; }
                case 228 : { min = 17; break; }
                case 229 : { min = 110; break; }
                case 230 : { min = 215; break; }
                case 231 : { min = 226; break; }
                case 232 : { min = 101; break; }
                case 233 : { min = 167; break; }
                case 234 : { min = 216; break; }
                case 235 : { min = 33; break; }
                case 236 : { min = 22; break; }
                case 237 : { min = 209; break; }
                case 238 : { min = 133; break; }
                case 239 : { min = 194; break; }
                case 240 : { min = 212; break; }
                case 241 : { min = 155; break; }
                case 242 : { min = 138; break; }
                case 243 : { min = 71; break; }
                case 244 : { min = 124; break; }
                case 245 : { min = 113; break; }
                case 246 : { min = 222; break; }
                case 247 : { min = 238; break; }
                case 248 : { min = 145; break; }
                case 249 : { min = 4; break; }
                case 250 : { min = (int)'ý'; break; }
                case 251 : { min = 141; break; }
                case 252 : { min = 127; break; }
                case 253 : { min = 166; break; }
                case 254 : { min = 165; break; }
                default : { min = 255; break; }
            }
            int dualedged1Part = min;
            // Low byte of n2 ^ n3 minus min, wrapped into 0 to 255: for a low byte of 5 and min 10
            // the difference -5 becomes 251.
            int c1 = (n2 ^ n3) & 0xFF;
            int div = c1-dualedged1Part;
            int ifnego = div < 0 ? div+256 : div;
            // Second byte of n2 ^ n3, reduced by the same min and wrapped the same way; it drives
            // the odd positions.
            int e2 = ((n2 ^ n3) & 0xFFFF)>>>8;
            int skipSeeksCnt_user = e2 - dualedged1Part;
            int completedSkipSeeksCnt_user = skipSeeksCnt_user < 0 ? skipSeeksCnt_user + 256 : skipSeeksCnt_user;
            // Even indexes use the first running value and odd ones the second, so the two streams
            // alternate character by character, index 0 included.
            for (int i = 0; i < xor.length; i++) {
                int fortyfourth = i % 2;
                int i4 = i;

                if (fortyfourth == 0) {
                    int fourth = ifnego;
                    // The XOR changes only the low 8 bits of each character, because the running
                    // value stays within 0 to 255.
                    xor[i4] = (char) (xor[i4] ^ fourth);
                    // Rotates the value right by 3 within 8 bits, then mixes in the just decoded
                    // character, so each later value depends on every earlier decoded character of
                    // its stream; for value 1 the rotation alone gives 32.
                    ifnego = (((ifnego >>> 3) | (ifnego << 5)) ^ xor[i]) & 0xFF;
                } else {
                    // Odd positions: same steps with the second running value.
                    xor[i4] = (char) (xor[i4] ^ completedSkipSeeksCnt_user);
                    completedSkipSeeksCnt_user = (((completedSkipSeeksCnt_user >>> 3) | (completedSkipSeeksCnt_user << 5)) ^ xor[i]) & 0xFF;
                }
            }

            // Interned and stored, so later calls for this index return this instance without
            // decoding again.
            decodedStrings[idx] = new String(xor).intern();
        }
        return decodedStrings[idx];
    }

    /**
     * Throws its argument through an unchecked cast to T; at the call sites T is inferred as
     * RuntimeException, so checked throwables need no throws clause, and the declared return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
