/*
 * Runs one session on top of SessionHandlerBase. The constructor stores the client info, creation
 * date, port, client id, host, display name, channel collection, project future, two callbacks and
 * a work directory. Most later field reads and writes and most calls go through StringTable, which
 * takes a numeric handle plus a long key rebuilt from int, char and short parts. attach builds a
 * connection and a ComponentRegistry, runs the listener, then in a finally block computes a status
 * and a channel list and schedules application callbacks. resolveStatus, launchDeferred and
 * release adjust the base class's own steps, and strings come from a table that the static
 * initializer fills and decryptString decodes lazily.
 */
package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.BuildInfoProvider;
import com.intellij.ide.auth.ChangeListener;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.auth.SessionContext;
import com.intellij.ide.dialogs.*;
import com.intellij.ide.licensing2.ChannelSpec;
import com.intellij.ide.licensing2.LicenseInfo;
import com.intellij.ide.licensing2.PluginRef;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.common.core.ValuePair;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method follows one pattern for reflective calls. An InvocationTargetException is unwrapped
 * to its target exception, and any Throwable leaves unchecked through sneakyThrow, so callers see
 * the original exception type and never the reflection wrapper.
 */
public class CwmSessionHandler extends SessionHandlerBase {
    /**
     * Assigned once in the static initializer. It is a decoded table entry followed by the string
     * returned from a static method that StringTable resolves with the initializer's key.
     */
    private static final String sessionKey;
    /**
     * Holds the object returned by an instance method that the constructor invokes while building
     * the session. The constructor assigns it before the two callbacks and the work directory, so
     * code running inside that call cannot rely on those fields yet.
     */
    private final SessionContext sessionContext;
    private final BiConsumer<? super Project, Boolean> onProjectChanged;
    private final BiConsumer<? super Project, ? super LicensingFacade> onLicensingChanged;
    private final Future<? extends Project> projectFuture;
    private final ClientId2 sessionInfo;
    /**
     * When Flags.bits() returns non-null and the caller passes null, the constructor stores the
     * current time here instead of null.
     */
    private final Date createdAt;
    private final int port;
    private final String clientId;
    /**
     * Holds the result of passing the constructor's collection through a static method resolved by
     * handle, not the argument itself.
     */
    private final Collection<PluginRef> channels;
    private final String displayName;
    private final String hostName;
    /**
     * Declared volatile, so a write made on one thread is visible to reads on any other thread.
     */
    private volatile boolean running;
    /**
     * Left non-final because the constructor sets it through a field handle at its very end. A
     * null argument is rejected before any field is written.
     */
    @NotNull
    private File workDir;
    /**
     * Holds fourteen strings built by the static initializer. decryptString turns entry i into
     * readable text only when it is first asked for it.
     */
    private static final String[] encodedNames;
    /**
     * Has the same length and indexing as encodedNames. A null slot means that entry has not been
     * decoded yet, and a filled slot is returned as-is on every later call.
     */
    private static final String[] decodedNames;

    // Builds the encoded string table and the session key.
    static {
        // Every Throwable, including the unwrapped cause of the reflective call below, is rethrown
        // unchecked. Any failure here therefore makes initialization of the class fail.
        try {
            long key = 60070422628379L;
            // The key is XORed with a constant and then split into three parts: bits 32 to 63,
            // bits 16 to 31 and bits 0 to 15. For example, 0x000100020003 would split into 1, 2
            // and 3.
            long key2 = key ^ 0x59cce566af20L;
            int keyHi = (int) (key2 >>> 32);
            int keyMid = (int) (key2 << 32 >>> 48);
            int keyLo = (int) (key2 << 48 >>> 48);
            // Fourteen slots match the lengths of encodedNames and decodedNames. decryptString
            // indexes these slots directly.
            String[] strings = new String[14];
            int count = 0;
            // The first source string and its length start the parse. partLength is the length of
            // the first part, and later lengths are read from the data itself.
            String data = "";
            int dataLength = "".length();
            char partLength = '\u001a';
            // Starts at -1 because every part is read right after a pre-increment, so the first
            // part begins at offset 0.
            int position = -1;
            outer:
            while (true) {
                // The first source uses xorKey 37. The second source, reached further down,
                // switches to 64.
                int xorKey = 37;
                position++;
                String part = data.substring(position, position + partLength);
                // A stage of -1 marks the first source. The default branch below then moves on to
                // the second source instead of stopping.
                int stage = -1;
                while (true) {
                    char[] chars = part.toCharArray();
                    int index = 0;
                    do {
                        int mask;
                        // The mask repeats every seven characters, chosen by index % 7. Positions
                        // 0, 7 and 14 share one mask, and position 8 takes the value from case 1.
                        switch (index % 7) {
                            case 0:
                                mask = 50;
                                break;
                            case 1:
                                mask = 28;
                                break;
                            case 2:
                                mask = 55;
                                break;
                            case 3:
                                mask = 111;
                                break;
                            case 4:
                                mask = 34;
                                break;
                            case 5:
                                mask = 65;
                                break;
                            default:
                                mask = 8;
                                break;
                        }
                        // Each character is XORed with xorKey combined with that position's mask,
                        // so the same input character decodes differently depending on its
                        // position.
                        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                        index++;
                    } while (index < chars.length);
                    // Interning lets equal decoded strings share a single instance.
                    String decoded = new String(chars).intern();
                    // Stage 0 (second source) stops the whole parse when its data runs out. The
                    // default stage (first source) instead resets to the second source and keeps
                    // going.
                    switch (stage) {
                        case 0:
                            strings[count++] = decoded;
                            // Moves position past the part just decoded. If data remains, the
                            // character at the new position is the length of the next part, and
                            // the pre-increment later steps over it.
                            if ((position += partLength) < dataLength) {
                                partLength = data.charAt(position);
                                break;
                            }
                            // The second source is exhausted, so parsing is complete and the table
                            // holds every decoded part in order.
                            break outer;
                        default:
                            strings[count++] = decoded;
                            // While the first source still has data, the next part is read with
                            // xorKey 37 by restarting the outer loop.
                            if ((position += partLength) < dataLength) {
                                partLength = data.charAt(position);
                                continue outer;
                            }
                            // The first source is exhausted. The parse switches to the second
                            // source, whose first part has length 25, and resets position to -1
                            // for the pre-increment.
                            data = "";
                            dataLength = "".length();
                            partLength = '\u0019';
                            position = -1;
                            break;
                    }
                    // Parts from the second source are XORed with 64 instead of 37. The stage
                    // becomes 0 so that running out of data ends the parse.
                    xorKey = 64;
                    position++;
                    part = data.substring(position, position + partLength);
                    stage = 0;
                }
            }
            // The table is published only after both sources are fully parsed. decryptString reads
            // it lazily afterwards.
            encodedNames = strings;
            decodedNames = new String[14];
            // The static method's receiver comes from a static field that StringTable resolves by
            // handle. The call passes the key's three parts, cast to int, char and short, which is
            // the split form StringTable expects.
            Object target = StringTable.resolveField(-3892201727965387962L, key).get(null);
            Object[] args = StringTable.packArgs(keyHi, (char) keyMid, (short) keyLo);
            Method method = StringTable.resolveMethod(-3931766708818835911L, key);
            String value;
            try {
                value = (String) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // sessionKey joins one decoded entry with the string the reflective call returned. The
            // first two decryptString arguments are combined with the key to choose the table
            // index.
            sessionKey = decryptString(-1010025420 - 389, -1010025420 - 14227, (int) key) + value + "";
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The key arrives split into keyHi, keyChar and keyShort. The raw Collection, Future and
     * BiConsumer parameters are stored into the typed fields without checks.
     */
    public CwmSessionHandler(ClientId2 sessionInfo, Date _createdAt, int _port, String _clientId, String hostName,
                             int keyHi, Collection _channels, char keyChar,
                             short keyShort, String _displayName, @NotNull Future _projectFuture,
                             BiConsumer _onProjectChanged, BiConsumer _onLicensingChanged, @NotNull File _workDir) {
        // The key is built inline because the super call must be the first statement. The base
        // class receives it XORed with a constant, along with new SessionSettings built from the
        // client id and client info.
        super(((long) keyHi << 32 | (long) keyChar << 48 >>> 32 | (long) keyShort << 48 >>> 48) ^ 0x74821d8d9297L,
                new SessionSettings(_clientId, sessionInfo));
        // Rebuilds the 64-bit key: keyHi fills bits 32 to 63, keyChar bits 16 to 31, and keyShort
        // bits 0 to 15. For example, keyHi 1, keyChar 2 and keyShort 3 give 0x000100020003. A
        // negative keyShort keeps only its low 16 bits, so -1 becomes 0xFFFF.
        long key = (long) keyHi << 32 | (long) keyChar << 48 >>> 32 | (long) keyShort << 48 >>> 48;
        // Derives the per-call keys. key2 is split back into three parts for the string lookup on
        // sessionInfo, key3 goes into the ChannelSpec, and key4 goes to the context-building
        // method.
        long key2 = key ^ 0x4910a245bb93L;
        int k12 = (int) (key2 >>> 32);
        int k22 = (int) (key2 << 32 >>> 48);
        int k32 = (int) (key2 << 48 >>> 48);
        long key3 = key ^ 0x579f0291df0dL;
        long key4 = key ^ 0x3fc62034d3d3L;
        int[] flags = Flags.bits();
        // The null check runs before the try block and before any field is set. throwError(0) ends
        // construction with an exception instead of leaving a half-built handler.
        if (_workDir == null) {
            throwError(0);
        }
        try {
            // The first write sets a boolean field, found by handle, to true. isActive and release
            // read and reset a boolean through their own handles.
            StringTable.resolveField(-8195783767844050500L, key).setBoolean(this, true);
            this.sessionInfo = sessionInfo;
            Date date = _createdAt;
            // A null creation date becomes the current time only when Flags.bits() returned
            // non-null. Otherwise the argument is stored exactly as given, null included.
            if (flags != null) {
                date = date != null ? _createdAt : new Date();
            }
            this.createdAt = date;
            this.port = _port;
            this.clientId = _clientId;
            this.hostName = hostName;
            this.displayName = _displayName;
            // The channel collection passes through a static method, and the result is stored in
            // channels. A null or empty argument is handled however that method handles it.
            Object[] args = StringTable.packArgs(_channels);
            Method method = StringTable.resolveMethod(-8212099630799619427L, key);
            Collection copied;
            try {
                copied = (Collection) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.channels = copied;
            this.projectFuture = _projectFuture;
            // Calls a method on sessionInfo with key2's three parts. The string it returns becomes
            // part of the ChannelSpec.
            Object[] args2 = StringTable.packArgs(k12, (char) k22, (short) k32);
            Method method2 = StringTable.resolveMethod(-8205464728288847654L, key);
            String str;
            try {
                str = (String) method2.invoke(sessionInfo, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The session context comes from an instance method of this object, called while
            // construction is still in progress. onProjectChanged, onLicensingChanged and workDir
            // are still unset at this point.
            Object[] args3 = StringTable.packArgs(key4, new ChannelSpec(str, key3));
            Method method3 = StringTable.resolveMethod(-8195638156212960361L, key);
            SessionContext context;
            try {
                context = (SessionContext) method3.invoke(this, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.sessionContext = context;
            this.onProjectChanged = _onProjectChanged;
            this.onLicensingChanged = _onLicensingChanged;
            // The work directory is written last, through a field handle, because workDir is not
            // final.
            StringTable.resolveField(-8195480680903393923L, key).set(this, _workDir);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds the key from its three parts and reads a boolean field found by handle. The
     * constructor sets that field to true, and release sets a boolean field to false.
     */
    @Override
    protected boolean isActive(int keyHi, char keyChar, short keyShort) {
        try {
            return StringTable.resolveField(-4098334836924391199L,
                    (long) keyHi << 32 | (long) keyChar << 48 >>> 32 | (long) keyShort << 48 >>> 48).getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the field found by handle for the given key, cast to SessionContext. A wrong key
     * surfaces as an unchecked exception from the lookup.
     */
    @Override
    public SessionContext getSessionContext(long key) {
        try {
            return (SessionContext) StringTable.resolveField(-1801440360762381850L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Wraps this handler and the error handler in a ProxyChannelHandler, passing the key XORed
     * with a constant.
     */
    private SessionContext createWrapper(long key, ErrorHandler errorHandler) {
        return new ProxyChannelHandler(key ^ 0x67c3411a6af2L, this, errorHandler);
    }

    /**
     * Builds a SessionConnection from this handler (passed twice), the client info, an int field,
     * a string field, a File field and a derived key. Every field is read through its own handle.
     */
    @NotNull
    @Override
    protected BuildInfoProvider createConnection(long key) {
        try {
            // The same int field is read twice, once as a number and once as its decimal text, so
            // 8080 would be passed as 8080 and as "8080".
            return new SessionConnection(
                    this,
                    (ClientId2) StringTable.resolveField(-8992004360742073712L, key).get(this),
                    StringTable.resolveField(-8991958433480071725L, key).getInt(this),
                    String.valueOf(StringTable.resolveField(-8991958433480071725L, key).getInt(this)),
                    key ^ 0x4362adf579e7L,
                    (String) StringTable.resolveField(-8991887788676980712L, key).get(this),
                    this,
                    (File) StringTable.resolveField(-8990395078153916411L, key).get(this)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Validates its inputs, then returns a FlagHolder holding this handler, a string field, the
     * client info, the browser result, the scope kind, a derived key, the listener and the extra
     * string.
     */
    @NotNull
    @Override
    protected ClientContext createBuilder(ClientId2 info, @NotNull long key,
                                                       @NotNull BrowserResult browserResult,
                                                       ScopeKind scopeKind,
                                                       @Nullable ChangeListener listener, @Nullable String str) {
        try {
            // key2 is the key XORed with a constant. It is the only key value handed on to
            // FlagHolder.
            long key2 = key ^ 0x54d7c7c591a0L;
            // A null browserResult passes code 1 to a static method resolved by handle, before
            // anything is built.
            if (browserResult == null) {
                Object[] args = StringTable.packArgs(1);
                Method method = StringTable.resolveMethod(8860890645624216103L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // scopeKind is checked only when the key is positive. With a zero or negative key, a
            // null scopeKind reaches FlagHolder unchanged.
            if (key > 0L && scopeKind == null) {
                Object[] args = StringTable.packArgs(2);
                Method method = StringTable.resolveMethod(8860890645624216103L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return new FlagHolder(this, (String) StringTable.resolveField(8861349897732834245L, key).get(this), info,
                    browserResult, scopeKind, key2, listener, str);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Makes the session live in four steps. It optionally builds a connection and a registry, runs
     * the listener, and then, even if the listener threw, computes a status and channel list and
     * schedules one or two application callbacks. Everything after the listener call sits in a
     * finally block, so a listener exception propagates only once those callbacks have been
     * scheduled.
     */
    @Override
    public void attach(@NotNull ChangeListener listener, long key) {
        try {
            // Derives eleven keys from the one argument, each by XOR with its own constant. Each
            // key goes to exactly one later lookup or call.
            long key2 = key ^ 0x32ecfb4109e2L;
            long key3 = key ^ 0x73f076ad1621L;
            long key4 = key ^ 0x16581aa628c5L;
            long key5 = key ^ 0x68170f0c9502L;
            long key6 = key ^ 0x5304ac0651b2L;
            long key7 = key ^ 0x64b8d0743f29L;
            long key8 = key ^ 0x5501efd8246bL;
            long key9 = key ^ 0x51739c74e266L;
            long key10 = key ^ 0x6af27cc994bcL;
            long key11 = key ^ 0x6d32e45175f9L;
            long key12 = key ^ 0xa31286371e0L;
            int[] flags = Flags.bits();
            // The connection and registry are created only when Flags.bits() returned non-null.
            // Otherwise the registry field keeps whatever value it already had.
            if (flags != null) {
                if (listener == null) {
                    // A null listener passes code 3 to a static method before any connection is
                    // built.
                    Object[] args = StringTable.packArgs(3);
                    Method method = StringTable.resolveMethod(3354907570622041680L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Gets a BuildInfoProvider from an instance method called with key2. That provider
                // and key3 go into a new ComponentRegistry, which is stored in a field. Later
                // steps in this method and release read the registry back from the field.
                Object[] args = StringTable.packArgs(key2);
                Method method = StringTable.resolveMethod(3379671269905867442L, key);
                BuildInfoProvider connection;
                try {
                    connection = (BuildInfoProvider) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ComponentRegistry registry = new ComponentRegistry(key3, this, connection);
                StringTable.resolveField(3378735511180283845L, key).set(this, registry);
            }
            try {
                Object[] args = StringTable.packArgs();
                Method method = StringTable.resolveMethod(3383213822280625359L, key);
                try {
                    // Invokes a no-argument method on the listener. A null listener that got past
                    // the code 3 call fails here, and the finally block still runs.
                    method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                finish:
                {
                    // Builds a lazy Iterable. Each call to iterator() reads a field and passes it
                    // through a static method, then maps every PluginRef to a new ClientChannel.
                    // Iterating twice therefore creates new channel objects each time.
                    Object[] args = StringTable.packArgs(key4, (Iterable<Object>) () -> {
                        try {
                            long iterKey = 47008482154000L;
                            long iterKey2 = iterKey ^ 0x340db6afbd7eL;
                            Object[] iterArgs = StringTable.packArgs((int) (iterKey2 >>> 32),
                                    (char) (int) (iterKey2 << 32 >>> 48),
                                    StringTable.resolveField(6339189448340364321L, iterKey).get(this),
                                    (short) (int) (iterKey2 << 48 >>> 48));
                            Method iterMethod = StringTable.resolveMethod(6339117962806162851L, iterKey);
                            Object source;
                            try {
                                source = iterMethod.invoke(null, iterArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            // Each PluginRef becomes a ClientChannel holding a LicenseInfo. The
                            // LicenseInfo is built from a derived key, the plugin reference, a
                            // string field and a File field of this handler.
                            Object[] iterArgs2 = StringTable.packArgs(source, (Function<PluginRef, ClientChannel>) pluginRef -> {
                                try {
                                    long channelKey = 30659713544897L;
                                    return new ClientChannel(this, pluginRef,
                                            new LicenseInfo(channelKey ^ 0x7e48c3691546L, pluginRef,
                                                    (String) StringTable.resolveField(-5536260836913098747L, channelKey).get(this),
                                                    (File) StringTable.resolveField(-5537572782178041832L, channelKey).get(this)),
                                            channelKey ^ 0x143861c659d7L);
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                            });
                            Method iterMethod2 = StringTable.resolveMethod(6319706471664757871L, iterKey);
                            try {
                                return (Iterator) iterMethod2.invoke(null, iterArgs2);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    });
                    // An instance method consumes the lazy iterable with key4 and returns the
                    // status object that decides every later branch.
                    Method method = StringTable.resolveMethod(3384023338154046615L, key);
                    DigestVariantBase result;
                    try {
                        result = (DigestVariantBase) method.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    DigestVariantBase status = result;
                    // Collects the channel list through an instance method called with true, key5
                    // and null. This is the list the first callback tests and the second callback
                    // walks.
                    Object[] args2 = StringTable.packArgs(true, key5, null);
                    Method method2 = StringTable.resolveMethod(3382316255784600083L, key);
                    Collection collection;
                    try {
                        collection = (Collection) method2.invoke(this, args2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Collection channelList = collection;
                    // A boolean field is set to true only after the status and channel list exist.
                    StringTable.resolveField(3383289202997696795L, key).setBoolean(this, true);
                    // Reads the registry back from its field and asks it for an AgreementService
                    // using key6. The result may be null, and a null result disables the tracker
                    // notification below.
                    Object registry = StringTable.resolveField(3378735511180283845L, key).get(this);
                    Object[] args3 = StringTable.packArgs(key6);
                    Method method3 = StringTable.resolveMethod(3377832193202946069L, key);
                    AgreementService agreement;
                    try {
                        agreement = (AgreementService) method3.invoke(registry, args3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object statusResult = status;
                    // For a non-negative key, the status result is replaced by a Boolean taken
                    // from the status object with key8. Before that, a tracker may be told about
                    // the agreement.
                    if (key >= 0L) {
                        // The tracker call happens only when the status is the very instance in a
                        // static field (compared by identity, not equals) and an agreement exists.
                        // It receives the registry's bus object, the agreement, key7 and the
                        // current time.
                        if (flags != null
                                && status == (DigestVariantBase) StringTable.resolveField(3383960352048131913L, key).get(null)
                                && agreement != null) {
                            Object tracker = StringTable.resolveField(3382258984248936611L, key).get(this);
                            Object currentRegistry = StringTable.resolveField(3378735511180283845L, key).get(this);
                            Object[] args4 = StringTable.packArgs();
                            Method method4 = StringTable.resolveMethod(3377754364604723715L, key);
                            Object bus;
                            try {
                                bus = method4.invoke(currentRegistry, args4);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] args5 = StringTable.packArgs(bus, agreement, key7, new Date());
                            Method method5 = StringTable.resolveMethod(3320675666159035468L, key);
                            try {
                                method5.invoke(tracker, args5);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Object[] args6 = StringTable.packArgs(key8);
                        Method method6 = StringTable.resolveMethod(3377913700988543334L, key);
                        try {
                            statusResult = method6.invoke(status, args6);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    boolean value = (Boolean) statusResult;
                    // A true status result is narrowed further by a no-argument Boolean method on
                    // the channel list. The final value chooses between two paths: one short
                    // callback, or a periodic tracker plus a detailed callback.
                    if (flags != null && value) {
                        Object[] args7 = StringTable.packArgs();
                        Method method7 = StringTable.resolveMethod(3378565731320988082L, key);
                        try {
                            value = (Boolean) method7.invoke(channelList, args7);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (value) {
                        // On the true path, an instance method is first called with a static field
                        // and key9. The callback is then handed to a static scheduler together
                        // with a field value and key10.
                        Object[] args8 = StringTable.packArgs(StringTable.resolveField(3386162306353568793L, key).get(null), key9);
                        Method method8 = StringTable.resolveMethod(3386314187541569880L, key);
                        try {
                            method8.invoke(this, args8);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] args9 = StringTable.packArgs(StringTable.resolveField(3355116168361499606L, key).get(this), key10,
                                (ApplicationCallback) application -> {
                            try {
                                long cbKey = 55835053992382L;
                                long cbKey2 = cbKey ^ 0x53f81d8416daL;
                                int cbHi = (int) (cbKey2 >>> 32);
                                int cbMid = (int) (cbKey2 << 32 >>> 48);
                                int cbLo = (int) (cbKey2 << 48 >>> 48);
                                long cbKey3 = cbKey ^ 0x3ed31dabc7ffL;
                                long cbKey4 = cbKey ^ 0x6da4aa491423L;
                                int cbHi2 = (int) (cbKey4 >>> 32);
                                int cbMid2 = (int) (cbKey4 << 32 >>> 48);
                                int cbLo2 = (int) (cbKey4 << 48 >>> 48);
                                long cbKey5 = cbKey ^ 0x679524d1602cL;
                                int cbHi3 = (int) (cbKey5 >>> 32);
                                int cbMid3 = (int) (cbKey5 << 32 >>> 48);
                                int cbLo3 = (int) (cbKey5 << 48 >>> 48);
                                int[] cbFlags = Flags.bits();
                                try {
                                    if (cbFlags != null) {
                                        Object[] cbArgs = StringTable.packArgs(cbHi, (char) cbMid, (short) cbLo);
                                        Method cbMethod = StringTable.resolveMethod(2897935196758680017L, cbKey);
                                        boolean applicable;
                                        try {
                                            applicable = (Boolean) cbMethod.invoke(this, cbArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        if (applicable && cbFlags != null) {
                                            Object[] cbArgs2 = StringTable.packArgs(cbKey3);
                                            Method cbMethod2 = StringTable.resolveMethod(2897176841336446681L, cbKey);
                                            Object settings;
                                            try {
                                                settings = cbMethod2.invoke(this, cbArgs2);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            Object[] cbArgs3 = StringTable.packArgs(cbHi2, (char) cbMid2, (short) cbLo2);
                                            Method cbMethod3 = StringTable.resolveMethod(2897231440498149127L, cbKey);
                                            boolean feedbackEnabled;
                                            try {
                                                feedbackEnabled = (Boolean) cbMethod3.invoke(settings, cbArgs3);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            // Both conditions must hold: the settings method must
                                            // return true, and the second element of
                                            // ConsentOptions' EAP-feedback consent pair must be
                                            // true. If either is false, nothing is posted.
                                            if (feedbackEnabled
                                                    && (Boolean) ConsentOptions.getInstance()
                                                    .getConsents(ConsentOptions.condEAPFeedbackConsent())
                                                    .getSecond()) {
                                                // The posted runnable calls an instance method with
                                                // true and a derived key. It runs later on the
                                                // application's queue, not inside this callback.
                                                Object[] cbArgs4 = StringTable.packArgs((Runnable) () -> {
                                                    try {
                                                        long runKey = 39949183640631L;
                                                        Object[] runArgs = StringTable.packArgs(true, runKey ^ 0x624e4cfa2deeL);
                                                        Method runMethod = StringTable.resolveMethod(7330917573618921934L, runKey);
                                                        try {
                                                            runMethod.invoke(this, runArgs);
                                                        } catch (InvocationTargetException ex2) {
                                                            throw ex2.getTargetException();
                                                        }
                                                    } catch (Throwable t) {
                                                        throw sneakyThrow(t);
                                                    }
                                                }, ModalityState.nonModal());
                                                Method cbMethod4 = StringTable.resolveMethod(2892071490455591857L, cbKey);
                                                try {
                                                    cbMethod4.invoke(application, cbArgs4);
                                                } catch (InvocationTargetException ex) {
                                                    throw ex.getTargetException();
                                                }
                                            }
                                        }
                                    }
                                } finally {
                                    // Runs in a finally block, so this instance method is called
                                    // on every exit from the callback, including when the
                                    // applicability check fails or an earlier call throws.
                                    Object[] cbArgs5 = StringTable.packArgs(cbHi3, (char) cbMid3, (short) cbLo3);
                                    Method cbMethod5 = StringTable.resolveMethod(2907162176416114779L, cbKey);
                                    try {
                                        cbMethod5.invoke(this, cbArgs5);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        });
                        Method method9 = StringTable.resolveMethod(3355029283888534028L, key);
                        try {
                            method9.invoke(null, args9);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // With Flags.bits() non-null, the true path stops here and skips the
                        // tracker scheduling and the second callback.
                        if (flags != null) {
                            break finish;
                        }
                    }
                    Object tracker = StringTable.resolveField(3382258984248936611L, key).get(this);
                    Object[] args10 = StringTable.packArgs(key11);
                    Method method10 = StringTable.resolveMethod(3382418637598891202L, key);
                    long interval;
                    try {
                        // Takes an interval from a static method called with key11 and clamps it
                        // to between 5000 and 900000. For example, 1000 becomes 5000, 60000 stays
                        // 60000, and 2000000 becomes 900000.
                        interval = (Long) method10.invoke(null, args10);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] args11 = StringTable.packArgs(Math.min(Math.max(5000L, interval), 900000L), this, key12);
                    Method method11 = StringTable.resolveMethod(3380763069802922113L, key);
                    try {
                        method11.invoke(tracker, args11);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Schedules the second callback through the same scheduler, field and key10 as
                    // the first. This callback picks a channel, a scope kind and an optional
                    // message, then passes them to an instance method.
                    Object[] args12 = StringTable.packArgs(StringTable.resolveField(3355116168361499606L, key).get(this), key10,
                            (ApplicationCallback) application -> {
                        try {
                            long cbKey = 48085702580355L;
                            long cbKey2 = cbKey ^ 0x4a8bd233a7e7L;
                            int cbHi = (int) (cbKey2 >>> 32);
                            int cbMid = (int) (cbKey2 << 32 >>> 48);
                            int cbLo = (int) (cbKey2 << 48 >>> 48);
                            long cbKey3 = cbKey ^ 0x4598c2178dc8L;
                            long cbKey4 = cbKey ^ 0x78c9a6ef9aacL;
                            long cbKey5 = cbKey ^ 0x22f7ea24558fL;
                            long cbKey6 = cbKey ^ 0x268599889382L;
                            long cbKey7 = cbKey ^ 0x2a98e5c4c529L;
                            long cbKey8 = cbKey ^ 0x2080da56e65bL;
                            long cbKey9 = cbKey ^ 0x7a66409685b9L;
                            int cbHi2 = (int) (cbKey9 >>> 32);
                            int cbMid2 = (int) (cbKey9 << 32 >>> 48);
                            int cbLo2 = (int) (cbKey9 << 48 >>> 48);
                            long cbKey10 = cbKey ^ 0x33af17df5227L;
                            int cbHi3 = (int) (cbKey10 >>> 32);
                            int cbMid3 = (int) (cbKey10 << 32 >>> 48);
                            int cbLo3 = (int) (cbKey10 << 48 >>> 48);
                            long cbKey11 = cbKey ^ 0x81dd1b406cdL;
                            int cbHi4 = (int) (cbKey11 >>> 32);
                            int cbMid4 = (int) (cbKey11 << 32 >>> 48);
                            int cbLo4 = (int) (cbKey11 << 48 >>> 48);
                            int[] cbFlags = Flags.bits();
                            // A status equal to a first static constant, compared by identity,
                            // takes a short path. It runs an applicability check, passes the
                            // application to an instance method, and with Flags.bits() non-null
                            // returns without reaching the general path.
                            if (status == (DigestVariantBase) StringTable.resolveField(-7417291378466387302L, cbKey).get(null)) {
                                if (cbFlags != null) {
                                    Object[] cbArgs = StringTable.packArgs(cbHi, (char) cbMid, (short) cbLo);
                                    Method cbMethod = StringTable.resolveMethod(-7418957152534884116L, cbKey);
                                    boolean applicable;
                                    try {
                                        applicable = (Boolean) cbMethod.invoke(this, cbArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (!applicable) {
                                        return;
                                    }
                                }
                                Object[] cbArgs = StringTable.packArgs(cbKey3, application);
                                Method cbMethod = StringTable.resolveMethod(-7415483910493405080L, cbKey);
                                try {
                                    cbMethod.invoke(this, cbArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (cbFlags != null) {
                                    return;
                                }
                            }
                            // accepted defaults to true when Flags.bits() is null. Otherwise an
                            // instance method decides it from the status, cbKey4 and the channel
                            // list. When accepted, a static value is handed to an instance method
                            // and the callback may return early.
                            boolean accepted = true;
                            if (cbFlags != null) {
                                Object[] cbArgs = StringTable.packArgs(status, cbKey4, channelList);
                                Method cbMethod = StringTable.resolveMethod(-7415994899703671274L, cbKey);
                                try {
                                    accepted = (Boolean) cbMethod.invoke(this, cbArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                            if (accepted) {
                                Object[] cbArgs = StringTable.packArgs(
                                        StringTable.resolveField(-7415349232752317456L, cbKey).get(null), cbKey5);
                                Method cbMethod = StringTable.resolveMethod(-7415201750692964687L, cbKey);
                                try {
                                    cbMethod.invoke(this, cbArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (cbFlags != null) {
                                    return;
                                }
                            }
                            ClientId2 selected = null;
                            Object[] searchArgs = StringTable.packArgs(cbKey6);
                            Method searchMethod = StringTable.resolveMethod(-7419204189059262833L, cbKey);
                            // Asks the status, using cbKey6, whether to search the channels. When
                            // the agreement is a ConsentAgreement, the consent object may turn a
                            // true answer into false.
                            boolean searchChannels;
                            try {
                                searchChannels = (Boolean) searchMethod.invoke(status, searchArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (cbFlags != null && searchChannels && agreement instanceof ConsentAgreement) {
                                ConsentAgreement consentAgreement = (ConsentAgreement) agreement;
                                Object[] consentArgs = StringTable.packArgs(cbKey7);
                                Method consentMethod = StringTable.resolveMethod(-7415429917007279316L, cbKey);
                                try {
                                    searchChannels = (Boolean) consentMethod.invoke(consentAgreement, consentArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                            if (searchChannels) {
                                Object[] iterArgs = StringTable.packArgs();
                                Method iterMethod = StringTable.resolveMethod(-7359798902671737193L, cbKey);
                                Iterator iterator;
                                try {
                                    iterator = (Iterator) iterMethod.invoke(channelList, iterArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // Walks the channel list through reflective iterator, hasNext and
                                // next calls. It skips every channel that already has an agreement
                                // and takes the client info of the first channel without one. If
                                // no channel qualifies, selected stays null.
                                while (true) {
                                    Object[] hasNextArgs = StringTable.packArgs();
                                    Method hasNextMethod = StringTable.resolveMethod(-7361436443246707873L, cbKey);
                                    boolean hasNext;
                                    try {
                                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (!hasNext) {
                                        break;
                                    }
                                    Object[] nextArgs = StringTable.packArgs();
                                    Method nextMethod = StringTable.resolveMethod(-7361955983311078360L, cbKey);
                                    Object next;
                                    try {
                                        next = nextMethod.invoke(iterator, nextArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    ClientChannel channel = (ClientChannel) next;
                                    // When Flags.bits() returned null, the callback returns on the
                                    // first element without selecting anything or calling the
                                    // final method.
                                    if (cbFlags == null) {
                                        return;
                                    }
                                    Object[] channelArgs = StringTable.packArgs(cbKey8);
                                    Method channelMethod = StringTable.resolveMethod(-7419385717967734788L, cbKey);
                                    AgreementService channelAgreement;
                                    try {
                                        channelAgreement = (AgreementService) channelMethod.invoke(channel, channelArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (channelAgreement != null) {
                                        continue;
                                    }
                                    Object[] infoArgs = StringTable.packArgs(cbHi2, (char) cbMid2, (short) cbLo2);
                                    Method infoMethod = StringTable.resolveMethod(-7415279251712186835L, cbKey);
                                    try {
                                        selected = (ClientId2) infoMethod.invoke(channel, infoArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    break;
                                }
                            }
                            // Picks the scope kind by comparing the status with static constants
                            // by identity. A match with the first constant gives one scope kind.
                            // Otherwise, with Flags.bits() non-null, the status is compared with a
                            // second constant, and the result picks between two more scope kinds.
                            DigestVariantBase expected =
                                    (DigestVariantBase) StringTable.resolveField(-7417026485273621257L, cbKey).get(null);
                            ScopeKind scopeKind;
                            if (cbFlags != null && status == expected) {
                                scopeKind = (ScopeKind) StringTable.resolveField(-7415932396672516330L, cbKey).get(null);
                            } else {
                                if (cbFlags != null) {
                                    expected = (DigestVariantBase) StringTable.resolveField(-7415668140295880491L, cbKey).get(null);
                                }
                                if (status == expected) {
                                    scopeKind = (ScopeKind) StringTable.resolveField(-7420012571139851049L, cbKey).get(null);
                                } else {
                                    scopeKind = (ScopeKind) StringTable.resolveField(-7420501740446263666L, cbKey).get(null);
                                }
                            }
                            ClientId2 channelInfo = selected;
                            BrowserResult browserResult =
                                    (BrowserResult) StringTable.resolveField(-7420451724308145313L, cbKey).get(null);
                            // needsMessage repeats the cbKey6 query on the status. With
                            // Flags.bits() non-null, a true answer becomes false, and a false
                            // answer is replaced by the applicability check. A message is
                            // therefore built only when the status answers false and the check
                            // passes.
                            Object[] noticeArgs = StringTable.packArgs(cbKey6);
                            Method noticeMethod = StringTable.resolveMethod(-7419204189059262833L, cbKey);
                            boolean needsMessage;
                            try {
                                needsMessage = (Boolean) noticeMethod.invoke(status, noticeArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (cbFlags != null) {
                                if (needsMessage) {
                                    needsMessage = false;
                                } else {
                                    Object[] applicableArgs = StringTable.packArgs(cbHi, (char) cbMid, (short) cbLo);
                                    Method applicableMethod = StringTable.resolveMethod(-7418957152534884116L, cbKey);
                                    try {
                                        needsMessage = (Boolean) applicableMethod.invoke(this, applicableArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                }
                            }
                            ValuePair message = null;
                            if (needsMessage) {
                                // The message text comes from a static method called with a
                                // decoded table entry, cbKey10's three parts and an empty argument
                                // array. It is wrapped as a ValuePair whose first element is null.
                                Object[] textArgs = StringTable.packArgs(cbHi3,
                                        decryptString(751293240 - 26882, 751293240 - 23714, (int) cbKey),
                                        (char) cbMid3, (short) cbLo3,
                                        new Object[]{});
                                Method textMethod = StringTable.resolveMethod(-7356807194017105766L, cbKey);
                                String text;
                                try {
                                    text = (String) textMethod.invoke(null, textArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                message = new ValuePair<>(null, text);
                            }
                            // Hands the application, the selected client info (possibly null), a
                            // static browser result, the scope kind, the optional message and
                            // cbKey11's three parts to a single instance method.
                            Object[] showArgs = StringTable.packArgs(application, channelInfo, browserResult,
                                    cbHi4, scopeKind, message, (char) cbMid4, (short) cbLo4);
                            Method showMethod = StringTable.resolveMethod(-7415786157483211895L, cbKey);
                            try {
                                showMethod.invoke(this, showArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    });
                    Method method12 = StringTable.resolveMethod(3355029283888534028L, key);
                    try {
                        method12.invoke(null, args12);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Can run before the base implementation. It reads client info from the connection and runs
     * one or two availability checks, then either delegates to super.resolveStatus or schedules
     * work on the application and returns a fixed static status.
     */
    @Nullable
    @Override
    protected DigestVariantBase resolveStatus(BuildInfoProvider connection, boolean enabled, long key) {
        try {
            // key6 is key XOR 0, which is the key itself, so the base class receives exactly the
            // key this method was given.
            long key2 = key ^ 0x19ec962a6ebeL;
            long key3 = key ^ 0x644f2a4d94aaL;
            int k1 = (int) (key3 >>> 32);
            int k2 = (int) (key3 << 32 >>> 48);
            int k3 = (int) (key3 << 48 >>> 48);
            long key4 = key ^ 0x3a19674de6f6L;
            int k4 = (int) (key4 >>> 32);
            int k5 = (int) (key4 << 32 >>> 48);
            int k6 = (int) (key4 << 48 >>> 48);
            long key5 = key ^ 0x69e4bfe76244L;
            long key6 = key ^ 0L;
            int[] flags = Flags.bits();
            Object[] args = StringTable.packArgs(key2);
            Method method = StringTable.resolveMethod(-2817214812100779245L, key);
            ClientId2 info;
            try {
                // The client info comes from a method on the connection called with key2. That
                // info is both checked here and captured by the runnable below.
                info = (ClientId2) method.invoke(connection, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = StringTable.packArgs(k1, (char) k2, (short) k3);
            Method method2 = StringTable.resolveMethod(-2849199733553459954L, key);
            boolean available;
            try {
                available = (Boolean) method2.invoke(info, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With Flags.bits() non-null, information that reports itself unavailable goes
            // straight to the base implementation. Only available information goes on to the
            // second check on this handler, and a false result from that check takes the
            // scheduling path.
            if (flags != null) {
                if (!available) {
                    return superResolveStatus(connection, enabled, key6);
                }
                Object[] args3 = StringTable.packArgs(k4, (char) k5, (short) k6);
                Method method3 = StringTable.resolveMethod(-2874456184739409411L, key);
                try {
                    available = (Boolean) method3.invoke(this, args3);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!available) {
                // The scheduled callback posts a runnable to the application. When it runs, the
                // runnable gets a target from an instance method and passes it the client info, a
                // key, false and the original enabled flag.
                Object[] args4 = StringTable.packArgs(StringTable.resolveField(-2848588922144576210L, key).get(this), key5,
                        (ApplicationCallback) application -> {
                    try {
                        long cbKey = 32525601344731L;
                        Object[] cbArgs = StringTable.packArgs((Runnable) () -> {
                            try {
                                long runKey = 25833492797727L;
                                long runKey2 = runKey ^ 0x7ff2fb59be0aL;
                                long runKey3 = runKey ^ 0x5d6a05898328L;
                                Object[] runArgs = StringTable.packArgs(runKey2);
                                Method runMethod = StringTable.resolveMethod(6410498419737064962L, runKey);
                                Object target;
                                try {
                                    target = runMethod.invoke(this, runArgs);
                                } catch (InvocationTargetException ex2) {
                                    throw ex2.getTargetException();
                                }
                                Object[] runArgs2 = StringTable.packArgs(info, runKey3, false, enabled);
                                Method runMethod2 = StringTable.resolveMethod(6384040064861706733L, runKey);
                                try {
                                    runMethod2.invoke(target, runArgs2);
                                } catch (InvocationTargetException ex2) {
                                    throw ex2.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        });
                        Method cbMethod = StringTable.resolveMethod(954740431290159935L, cbKey);
                        try {
                            cbMethod.invoke(application, cbArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
                Method method4 = StringTable.resolveMethod(-2848678164490918668L, key);
                try {
                    method4.invoke(null, args4);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Returns the status held in a static field at once, without waiting for the
                // scheduled runnable to run.
                return (DigestVariantBase) StringTable.resolveField(-2882008711833859189L, key).get(null);
            }
            return superResolveStatus(connection, enabled, key6);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Splits key XOR a constant into int, char and short parts. It passes them with false to an
     * instance method resolved by handle.
     */
    @Override
    protected final void stopSession(long key) {
        try {
            long key2 = key ^ 0x431f51630259L;
            Object[] args = StringTable.packArgs((int) (key2 >>> 32), (char) (int) (key2 << 32 >>> 48),
                    (short) (int) (key2 << 48 >>> 48), false);
            Method method = StringTable.resolveMethod(2545637663058539315L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Mirrors stopSession: a different constant and handle, with true in place of false as the
     * last argument.
     */
    @Override
    protected final void startSession(long key) {
        try {
            long key2 = key ^ 0x332c1f92563aL;
            Object[] args = StringTable.packArgs((int) (key2 >>> 32), (char) (int) (key2 << 32 >>> 48),
                    (short) (int) (key2 << 48 >>> 48), true);
            Method method = StringTable.resolveMethod(8588535759127242576L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Tells a consumer stored in a field that the project's ready state changed. It rebuilds the
     * key, waits at most 10 milliseconds on the future field for a Project, and posts the
     * notification to the application with a non-modal state. The project's isDisposed state is
     * checked both before posting and again when the runnable runs, so a project disposed in
     * between is never reported.
     */
    private void notifyProjectReady(int keyHi, char keyChar, short keyShort, boolean ready) {
        long key = (long) keyHi << 32 | (long) keyChar << 48 >>> 32 | (long) keyShort << 48 >>> 48;
        int[] flags = Flags.bits();
        try {
            Object future = StringTable.resolveField(2379583153728017500L, key).get(this);
            // A 10 ms wait keeps the caller from blocking on a slow future. A timeout or any other
            // failure falls into the catch at the end, and the notification is dropped.
            Object[] args = StringTable.packArgs(10L, TimeUnit.MILLISECONDS);
            Method method = StringTable.resolveMethod(2379510290247650235L, key);
            Object value;
            try {
                value = method.invoke(future, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Project project = (Project) value;
            if (flags != null && project == null) {
                return;
            }
            if (!project.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                // A keyHi of zero or less returns without notifying, even when the project and
                // application exist.
                if (keyHi <= 0) {
                    return;
                }
                if (flags != null && application == null) {
                    return;
                }
                Object[] args2 = StringTable.packArgs((Runnable) () -> {
                    try {
                        long runKey = 7563570804728L;
                        if (!project.isDisposed()) {
                            // The consumer receives the project and the ready flag boxed as a
                            // Boolean. This happens inside the posted runnable, not on the calling
                            // thread.
                            Object consumer = StringTable.resolveField(8507383183214454349L, runKey).get(this);
                            Object[] runArgs = StringTable.packArgs(project, Boolean.valueOf(ready));
                            Method runMethod = StringTable.resolveMethod(8547346763304622467L, runKey);
                            try {
                                runMethod.invoke(consumer, runArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }, ModalityState.nonModal());
                Method method2 = StringTable.resolveMethod(2413057905913352943L, key);
                try {
                    method2.invoke(application, args2);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable e) {
            // failures while notifying are ignored
        }
    }

    /**
     * Starts from the base class's deferred. When a pair of settings calls on a field allow it,
     * the deferred is replaced by a wrapped one whose mapping function forwards LicensingFacade
     * results to a consumer field on the application thread and returns every value unchanged.
     */
    @Override
    @NotNull
    public Deferred launchDeferred(int keyHi, char keyChar, short keyShort) {
        try {
            long key = (long) keyHi << 32 | (long) keyChar << 48 >>> 32 | (long) keyShort << 48 >>> 48;
            // key1 equals key, so hi, mid and lo are the same three parts the caller passed in,
            // and the base class receives the same key.
            long key1 = key ^ 0L;
            int hi = (int) (key1 >>> 32);
            int mid = (int) (key1 << 32 >>> 48);
            int lo = (int) (key1 << 48 >>> 48);
            long key2 = key ^ 0x3d5b1f92e435L;
            int[] flags = Flags.bits();
            Deferred launcherDeferred = super.launchDeferred(hi, (char) mid, (short) lo);
            wrap:
            {
                Object settings = StringTable.resolveField(5221863310339423534L, key).get(this);
                Object[] args = StringTable.packArgs();
                Method method = StringTable.resolveMethod(5259680644324557042L, key);
                boolean enabled;
                try {
                    enabled = (Boolean) method.invoke(settings, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With Flags.bits() non-null, wrapping happens only when the first settings call
                // returns true and the second returns false. If either condition fails, the base
                // deferred is returned.
                if (flags != null) {
                    if (!enabled) {
                        break wrap;
                    }
                    Object settings2 = StringTable.resolveField(5221863310339423534L, key).get(this);
                    Object[] args2 = StringTable.packArgs();
                    Method method2 = StringTable.resolveMethod(5222733579097826982L, key);
                    try {
                        enabled = (Boolean) method2.invoke(settings2, args2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (enabled) {
                    break wrap;
                }
                // Wraps the base deferred through a static method. The static method receives
                // key2, GlobalScope.INSTANCE, the base deferred and a mapping function.
                Object[] args3 = StringTable.packArgs(key2, GlobalScope.INSTANCE, launcherDeferred,
                        (Function<Object, Object>) value -> {
                    try {
                        long fnKey = 68319128930650L;
                        int[] fnFlags = Flags.bits();
                        // When Flags.bits() returns null, the mapping function passes every value
                        // through without looking at it.
                        if (fnFlags == null) {
                            return value;
                        }
                        // For a LicensingFacade value, it reads the project from the future field
                        // through a no-argument call. It then posts a runnable with
                        // ModalityState.any() that gives the consumer field the project and the
                        // facade. Any failure here is swallowed, so the value is still returned.
                        if (value instanceof LicensingFacade) {
                            try {
                                Object future = StringTable.resolveField(5242087146610376166L, fnKey).get(this);
                                Object[] fnArgs = StringTable.packArgs();
                                Method fnMethod = StringTable.resolveMethod(5241130294189555490L, fnKey);
                                Object result;
                                try {
                                    result = fnMethod.invoke(future, fnArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Project project = (Project) result;
                                Application application = ApplicationManager.getApplication();
                                Object[] fnArgs2 = StringTable.packArgs((Runnable) () -> {
                                    try {
                                        long runKey = 110232076112738L;
                                        Object consumer = StringTable.resolveField(5947684487877675031L, runKey).get(this);
                                        Object[] runArgs = StringTable.packArgs(project, (LicensingFacade) value);
                                        Method runMethod = StringTable.resolveMethod(5909888434198379801L, runKey);
                                        try {
                                            runMethod.invoke(consumer, runArgs);
                                        } catch (InvocationTargetException ex2) {
                                            throw ex2.getTargetException();
                                        }
                                    } catch (Throwable t) {
                                        throw sneakyThrow(t);
                                    }
                                }, ModalityState.any());
                                Method fnMethod2 = StringTable.resolveMethod(5244089202010078037L, fnKey);
                                try {
                                    fnMethod2.invoke(application, fnArgs2);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        return value;
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
                Method method3 = StringTable.resolveMethod(5222647298827660836L, key);
                Deferred wrapped;
                try {
                    wrapped = (Deferred) method3.invoke(null, args3);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A char is never below '\0', so this test reduces to checking whether the wrapped
                // deferred is null. A null result passes code 5 to the same static method that
                // receives code 4 below.
                if (keyChar >= '\0' && wrapped == null) {
                    Object[] args4 = StringTable.packArgs(5);
                    Method method4 = StringTable.resolveMethod(5221655261814745256L, key);
                    try {
                        method4.invoke(null, args4);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return wrapped;
            }
            // On the unwrapped path, a non-null base deferred is returned as is. A null one first
            // passes code 4 to a static method.
            if (launcherDeferred != null) {
                return launcherDeferred;
            }
            Object[] args5 = StringTable.packArgs(4);
            Method method5 = StringTable.resolveMethod(5221655261814745256L, key);
            try {
                method5.invoke(null, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return launcherDeferred;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Tears the session down before the base class does. It sets a boolean field to false, calls a
     * method on a field object with null, and collects the registry and another field's value into
     * a SmartList for a static method. super.release runs after that work, or before the exception
     * is rethrown if any step fails.
     */
    @Override
    protected void release(int keyHi, char keyChar, short keyShort) {
        try {
            long key = (long) keyHi << 32 | (long) keyChar << 48 >>> 32 | (long) keyShort << 48 >>> 48;
            long key2 = key ^ 0x573dd067e491L;
            int k1 = (int) (key2 >>> 32);
            int k2 = (int) (key2 << 32 >>> 48);
            int k3 = (int) (key2 << 48 >>> 48);
            long key3 = key ^ 0x3d24949fb9c9L;
            int k4 = (int) (key3 >>> 32);
            int k5 = (int) (key3 << 32 >>> 48);
            int k6 = (int) (key3 << 48 >>> 48);
            // key4 is key XOR 0, so k7, k8 and k9 equal the caller's three parts, and
            // super.release gets the same key.
            long key4 = key ^ 0L;
            int k7 = (int) (key4 >>> 32);
            int k8 = (int) (key4 << 32 >>> 48);
            int k9 = (int) (key4 << 48 >>> 48);
            int[] flags = Flags.bits();
            try {
                // Clearing the boolean first means isActive, if it reads this same field, reports
                // false while the rest of the teardown runs.
                StringTable.resolveField(-1357078855663531308L, key).setBoolean(this, false);
                Object target = StringTable.resolveField(-1343401406463815828L, key).get(this);
                Object[] args = StringTable.packArgs(k1, (char) k2, (short) k3, null);
                Method method = StringTable.resolveMethod(-1338603146307017696L, key);
                try {
                    method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                SmartList list = new SmartList();
                ComponentRegistry registry = (ComponentRegistry) StringTable.resolveField(-1349492869192496029L, key).get(this);
                // When Flags.bits() returns null, this return leaves the inner try. The static
                // call and the super.release at the bottom are then skipped.
                if (flags == null) {
                    return;
                }
                // Items are collected only for a positive keyHi: the registry, if one was created,
                // then the second field's value. For any other keyHi, the static method receives
                // an empty list.
                if (keyHi > 0) {
                    if (registry != null) {
                        Object[] args2 = StringTable.packArgs(registry);
                        Method method2 = StringTable.resolveMethod(-1340970346867037372L, key);
                        try {
                            method2.invoke(list, args2);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] args3 = StringTable.packArgs(StringTable.resolveField(-1345047822805021738L, key).get(this));
                    Method method3 = StringTable.resolveMethod(-1356999233843768402L, key);
                    try {
                        method3.invoke(list, args3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] args4 = StringTable.packArgs(k4, (char) k5, (short) k6, list);
                Method method4 = StringTable.resolveMethod(-1364830118028780915L, key);
                try {
                    method4.invoke(null, args4);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                // If any step throws, super.release still runs, and the original Throwable is
                // rethrown afterwards.
                super.release(k7, (char) k8, (short) k9);
                throw e;
            }
            super.release(k7, (char) k8, (short) k9);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a formatted message from decoded table entries and throws it. Codes 4 and 5 produce
     * an IllegalStateException, and every other code an IllegalArgumentException, rethrown
     * unchecked through sneakyThrow.
     */
    private static void throwError(int errorCode) {
        try {
            long key = 15513758360587L;
            int[] flags = Flags.bits();
            String format;
            switch (errorCode) {
                case 4:
                case 5:
                    format = decryptString(-336456690 - 32081, 336456690 + 10977, (int) key);
                    break;
                default:
                    format = decryptString(-336456690 - 32082, -336456690 - 23503, (int) key);
                    break;
            }
            // With Flags.bits() non-null, codes 4 and 5 get two format arguments and every other
            // code gets three. For example, code 0 from the constructor gets three.
            int itemCount = errorCode;
            if (flags != null) {
                switch (errorCode) {
                    case 4:
                    case 5:
                        itemCount = 2;
                        break;
                    default:
                        itemCount = 3;
                        break;
                }
            }
            Object[] items = new Object[itemCount];
            if (flags != null) {
                switch (errorCode) {
                    case 1:
                        items[0] = decryptString(-336456690 - 32083, -336456690 - 7806, (int) key);
                        break;
                    case 2:
                        items[0] = decryptString(-336456690 - 32086, 336456690 + (char) -28532, (int) key);
                        break;
                    case 3:
                        items[0] = decryptString(-336456690 - 32085, -336456690 + -(char) -28943, (int) key);
                        break;
                    case 4:
                    case 5:
                        items[0] = decryptString(-336456690 - 32088, -336456690 - 8195, (int) key);
                        break;
                    default:
                        items[0] = decryptString(-336456690 - 32084, -336456690 + -(char) -28294, (int) key);
                        break;
                }
            }
            // Fills the second format argument. Codes 4 and 5 use one table entry, every other
            // code uses another, and with Flags.bits() null the other code falls back to the entry
            // used for codes 4 and 5.
            switch (errorCode) {
                case 4:
                case 5:
                    items[1] = decryptString(-336456690 - 32090, 336456690 + 32607, (int) key);
                    break;
                default:
                    items[1] = decryptString(-336456690 - 32087, -336456690 - 6701, (int) key);
                    if (flags == null) {
                        items[1] = decryptString(-336456690 - 32090, 336456690 + 32607, (int) key);
                    }
                    break;
            }
            // Fills the third format argument. It is left unset for codes 4 and 5, whose two-item
            // array has no third slot.
            switch (errorCode) {
                case 1:
                case 2:
                    items[2] = decryptString(-336456690 - 32092, -336456690 + -(char) -31210, (int) key);
                    if (flags == null) {
                        items[2] = decryptString(-336456690 - 32091, -336456690 - 31517, (int) key);
                    }
                    break;
                case 3:
                    items[2] = decryptString(-336456690 - 32091, -336456690 - 31517, (int) key);
                    break;
                case 4:
                case 5:
                    break;
                default:
                    items[2] = decryptString(-336456690 - 32089, 336456690 + 26649, (int) key);
                    if (flags == null) {
                        items[2] = decryptString(-336456690 - 32092, -336456690 + -(char) -31210, (int) key);
                        items[2] = decryptString(-336456690 - 32091, -336456690 - 31517, (int) key);
                    }
                    break;
            }
            // String.format fills the chosen format with the items. An item left null is formatted
            // as the text null.
            String message = String.format(format, items);
            RuntimeException error;
            switch (errorCode) {
                case 4:
                case 5:
                    error = new IllegalStateException(message);
                    break;
                default:
                    error = new IllegalArgumentException(message);
                    break;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private static Throwable wrapThrowable(Throwable throwable) {
        return throwable;
    }

    // Decodes and caches an entry of the string table.
    private static String decryptString(int code, int mask, int key) {
        // Chooses the table slot from code XOR key XOR a constant, keeping the low 16 bits. The
        // result must fall within the fourteen slots of encodedNames, or the array access throws.
        int index = (code ^ key ^ 0xfffff2b5) & 0xffff;
        if (decodedNames[index] == null) {
            char[] chars = encodedNames[index].toCharArray();
            int parity;
            // The low byte of the first encoded character picks a starting value from a fixed
            // 256-entry table. Every byte value from 0 to 255 has its own entry, with 255 covered
            // by the default branch.
            switch (chars[0] & 0xff) {
                case 0:
                    parity = 141;
                    break;
                case 1:
                    parity = 202;
                    break;
                case 2:
                    parity = 157;
                    break;
                case 3:
                    parity = 182;
                    break;
                case 4:
                    parity = 33;
                    break;
                case 5:
                    parity = 240;
                    break;
                case 6:
                    parity = 83;
                    break;
                case 7:
                    parity = 13;
                    break;
                case 8:
                    parity = 92;
                    break;
                case 9:
                    parity = 252;
                    break;
                case 10:
                    parity = 197;
                    break;
                case 11:
                    parity = 6;
                    break;
                case 12:
                    parity = 159;
                    break;
                case 13:
                    parity = 14;
                    break;
                case 14:
                    parity = 151;
                    break;
                case 15:
                    parity = 143;
                    break;
                case 16:
                    parity = 30;
                    break;
                case 17:
                    parity = 251;
                    break;
                case 18:
                    parity = 190;
                    break;
                case 19:
                    parity = 48;
                    break;
                case 20:
                    parity = 89;
                    break;
                case 21:
                    parity = 194;
                    break;
                case 22:
                    parity = 70;
                    break;
                case 23:
                    parity = 184;
                    break;
                case 24:
                    parity = 245;
                    break;
                case 25:
                    parity = 111;
                    break;
                case 26:
                    parity = 58;
                    break;
                case 27:
                    parity = 161;
                    break;
                case 28:
                    parity = 188;
                    break;
                case 29:
                    parity = 219;
                    break;
                case 30:
                    parity = 235;
                    break;
                case 31:
                    parity = 169;
                    break;
                case 32:
                    parity = 99;
                    break;
                case 33:
                    parity = 71;
                    break;
                case 34:
                    parity = 187;
                    break;
                case 35:
                    parity = 243;
                    break;
                case 36:
                    parity = 35;
                    break;
                case 37:
                    parity = 91;
                    break;
                case 38:
                    parity = 234;
                    break;
                case 39:
                    parity = 39;
                    break;
                case 40:
                    parity = 185;
                    break;
                case 41:
                    parity = 137;
                    break;
                case 42:
                    parity = 201;
                    break;
                case 43:
                    parity = 179;
                    break;
                case 44:
                    parity = 106;
                    break;
                case 45:
                    parity = 121;
                    break;
                case 46:
                    parity = 77;
                    break;
                case 47:
                    parity = 93;
                    break;
                case 48:
                    parity = 104;
                    break;
                case 49:
                    parity = 122;
                    break;
                case 50:
                    parity = 114;
                    break;
                case 51:
                    parity = 177;
                    break;
                case 52:
                    parity = 98;
                    break;
                case 53:
                    parity = 116;
                    break;
                case 54:
                    parity = 220;
                    break;
                case 55:
                    parity = 76;
                    break;
                case 56:
                    parity = 66;
                    break;
                case 57:
                    parity = 124;
                    break;
                case 58:
                    parity = 132;
                    break;
                case 59:
                    parity = 225;
                    break;
                case 60:
                    parity = 210;
                    break;
                case 61:
                    parity = 231;
                    break;
                case 62:
                    parity = 166;
                    break;
                case 63:
                    parity = 138;
                    break;
                case 64:
                    parity = 123;
                    break;
                case 65:
                    parity = 230;
                    break;
                case 66:
                    parity = 7;
                    break;
                case 67:
                    parity = 87;
                    break;
                case 68:
                    parity = 206;
                    break;
                case 69:
                    parity = 63;
                    break;
                case 70:
                    parity = 3;
                    break;
                case 71:
                    parity = 37;
                    break;
                case 72:
                    parity = 97;
                    break;
                case 73:
                    parity = 107;
                    break;
                case 74:
                    parity = 205;
                    break;
                case 75:
                    parity = 115;
                    break;
                case 76:
                    parity = 19;
                    break;
                case 77:
                    parity = 248;
                    break;
                case 78:
                    parity = 189;
                    break;
                case 79:
                    parity = 15;
                    break;
                case 80:
                    parity = 130;
                    break;
                case 81:
                    parity = 153;
                    break;
                case 82:
                    parity = 49;
                    break;
                case 83:
                    parity = 140;
                    break;
                case 84:
                    parity = 244;
                    break;
                case 85:
                    parity = 191;
                    break;
                case 86:
                    parity = 213;
                    break;
                case 87:
                    parity = 29;
                    break;
                case 88:
                    parity = 224;
                    break;
                case 89:
                    parity = 80;
                    break;
                case 90:
                    parity = 216;
                    break;
                case 91:
                    parity = 100;
                    break;
                case 92:
                    parity = 108;
                    break;
                case 93:
                    parity = 4;
                    break;
                case 94:
                    parity = 20;
                    break;
                case 95:
                    parity = 120;
                    break;
                case 96:
                    parity = 96;
                    break;
                case 97:
                    parity = 142;
                    break;
                case 98:
                    parity = 72;
                    break;
                case 99:
                    parity = 160;
                    break;
                case 100:
                    parity = 241;
                    break;
                case 101:
                    parity = 22;
                    break;
                case 102:
                    parity = 237;
                    break;
                case 103:
                    parity = 54;
                    break;
                case 104:
                    parity = 110;
                    break;
                case 105:
                    parity = 247;
                    break;
                case 106:
                    parity = 154;
                    break;
                case 107:
                    parity = 223;
                    break;
                case 108:
                    parity = 250;
                    break;
                case 109:
                    parity = 36;
                    break;
                case 110:
                    parity = 192;
                    break;
                case 111:
                    parity = 119;
                    break;
                case 112:
                    parity = 212;
                    break;
                case 113:
                    parity = 180;
                    break;
                case 114:
                    parity = 90;
                    break;
                case 115:
                    parity = 147;
                    break;
                case 116:
                    parity = 78;
                    break;
                case 117:
                    parity = 79;
                    break;
                case 118:
                    parity = 61;
                    break;
                case 119:
                    parity = 88;
                    break;
                case 120:
                    parity = 233;
                    break;
                case 121:
                    parity = 208;
                    break;
                case 122:
                    parity = 52;
                    break;
                case 123:
                    parity = 126;
                    break;
                case 124:
                    parity = 25;
                    break;
                case 125:
                    parity = 204;
                    break;
                case 126:
                    parity = 17;
                    break;
                case 127:
                    parity = 46;
                    break;
                case 128:
                    parity = 11;
                    break;
                case 129:
                    parity = 38;
                    break;
                case 130:
                    parity = 146;
                    break;
                case 131:
                    parity = 109;
                    break;
                case 132:
                    parity = 207;
                    break;
                case 133:
                    parity = 229;
                    break;
                case 134:
                    parity = 133;
                    break;
                case 135:
                    parity = 221;
                    break;
                case 136:
                    parity = 228;
                    break;
                case 137:
                    parity = 168;
                    break;
                case 138:
                    parity = 31;
                    break;
                case 139:
                    parity = 82;
                    break;
                case 140:
                    parity = 199;
                    break;
                case 141:
                    parity = 23;
                    break;
                case 142:
                    parity = 136;
                    break;
                case 143:
                    parity = 27;
                    break;
                case 144:
                    parity = 68;
                    break;
                case 145:
                    parity = 5;
                    break;
                case 146:
                    parity = 2;
                    break;
                case 147:
                    parity = 28;
                    break;
                case 148:
                    parity = 10;
                    break;
                case 149:
                    parity = 105;
                    break;
                case 150:
                    parity = 217;
                    break;
                case 151:
                    parity = 145;
                    break;
                case 152:
                    parity = 181;
                    break;
                case 153:
                    parity = 226;
                    break;
                case 154:
                    parity = 84;
                    break;
                case 155:
                    parity = 227;
                    break;
                case 156:
                    parity = 236;
                    break;
                case 157:
                    parity = 165;
                    break;
                case 158:
                    parity = 176;
                    break;
                case 159:
                    parity = 253;
                    break;
                case 160:
                    parity = 0;
                    break;
                case 161:
                    parity = 73;
                    break;
                case 162:
                    parity = 18;
                    break;
                case 163:
                    parity = 198;
                    break;
                case 164:
                    parity = 178;
                    break;
                case 165:
                    parity = 214;
                    break;
                case 166:
                    parity = 102;
                    break;
                case 167:
                    parity = 163;
                    break;
                case 168:
                    parity = 53;
                    break;
                case 169:
                    parity = 41;
                    break;
                case 170:
                    parity = 57;
                    break;
                case 171:
                    parity = 148;
                    break;
                case 172:
                    parity = 113;
                    break;
                case 173:
                    parity = 167;
                    break;
                case 174:
                    parity = 162;
                    break;
                case 175:
                    parity = 117;
                    break;
                case 176:
                    parity = 135;
                    break;
                case 177:
                    parity = 56;
                    break;
                case 178:
                    parity = 173;
                    break;
                case 179:
                    parity = 254;
                    break;
                case 180:
                    parity = 74;
                    break;
                case 181:
                    parity = 170;
                    break;
                case 182:
                    parity = 246;
                    break;
                case 183:
                    parity = 43;
                    break;
                case 184:
                    parity = 156;
                    break;
                case 185:
                    parity = 150;
                    break;
                case 186:
                    parity = 59;
                    break;
                case 187:
                    parity = 101;
                    break;
                case 188:
                    parity = 34;
                    break;
                case 189:
                    parity = 86;
                    break;
                case 190:
                    parity = 131;
                    break;
                case 191:
                    parity = 26;
                    break;
                case 192:
                    parity = 186;
                    break;
                case 193:
                    parity = 95;
                    break;
                case 194:
                    parity = 118;
                    break;
                case 195:
                    parity = 144;
                    break;
                case 196:
                    parity = 62;
                    break;
                case 197:
                    parity = 149;
                    break;
                case 198:
                    parity = 215;
                    break;
                case 199:
                    parity = 255;
                    break;
                case 200:
                    parity = 85;
                    break;
                case 201:
                    parity = 55;
                    break;
                case 202:
                    parity = 103;
                    break;
                case 203:
                    parity = 203;
                    break;
                case 204:
                    parity = 139;
                    break;
                case 205:
                    parity = 171;
                    break;
                case 206:
                    parity = 112;
                    break;
                case 207:
                    parity = 211;
                    break;
                case 208:
                    parity = 40;
                    break;
                case 209:
                    parity = 47;
                    break;
                case 210:
                    parity = 172;
                    break;
                case 211:
                    parity = 81;
                    break;
                case 212:
                    parity = 200;
                    break;
                case 213:
                    parity = 158;
                    break;
                case 214:
                    parity = 51;
                    break;
                case 215:
                    parity = 195;
                    break;
                case 216:
                    parity = 21;
                    break;
                case 217:
                    parity = 75;
                    break;
                case 218:
                    parity = 164;
                    break;
                case 219:
                    parity = 209;
                    break;
                case 220:
                    parity = 127;
                    break;
                case 221:
                    parity = 193;
                    break;
                case 222:
                    parity = 239;
                    break;
                case 223:
                    parity = 32;
                    break;
                case 224:
                    parity = 69;
                    break;
                case 225:
                    parity = 222;
                    break;
                case 226:
                    parity = 1;
                    break;
                case 227:
                    parity = 67;
                    break;
                case 228:
                    parity = 218;
                    break;
                case 229:
                    parity = 45;
                    break;
                case 230:
                    parity = 50;
                    break;
                case 231:
                    parity = 94;
                    break;
                case 232:
                    parity = 8;
                    break;
                case 233:
                    parity = 242;
                    break;
                case 234:
                    parity = 238;
                    break;
                case 235:
                    parity = 183;
                    break;
                case 236:
                    parity = 134;
                    break;
                case 237:
                    parity = 64;
                    break;
                case 238:
                    parity = 249;
                    break;
                case 239:
                    parity = 60;
                    break;
                case 240:
                    parity = 65;
                    break;
                case 241:
                    parity = 174;
                    break;
                case 242:
                    parity = 128;
                    break;
                case 243:
                    parity = 129;
                    break;
                case 244:
                    parity = 152;
                    break;
                case 245:
                    parity = 196;
                    break;
                case 246:
                    parity = 155;
                    break;
                case 247:
                    parity = 12;
                    break;
                case 248:
                    parity = 42;
                    break;
                case 249:
                    parity = 24;
                    break;
                case 250:
                    parity = 44;
                    break;
                case 251:
                    parity = 232;
                    break;
                case 252:
                    parity = 16;
                    break;
                case 253:
                    parity = 125;
                    break;
                case 254:
                    parity = 9;
                    break;
                default:
                    parity = 175;
                    break;
            }
            int vec = parity;
            // mask XOR key supplies two seed bytes: its low byte and its second byte. Each has the
            // table value subtracted modulo 256, so a low byte of 10 with a table value of 20
            // gives 10 - 20 + 256 = 246.
            int mixed = mask ^ key;
            int a1 = (mixed & 0xff) - vec;
            if (a1 < 0) {
                a1 += 256;
            }
            int a2 = ((mixed & 0xffff) >>> 8) - vec;
            if (a2 < 0) {
                a2 += 256;
            }
            // Even positions are XORed with one running byte and odd positions with the other.
            // After each character, its running byte is rotated right by 3 within 8 bits and XORed
            // with the decoded character. For example, 0x01 rotates to 0x20 before the XOR. Each
            // output character therefore depends on all earlier characters at the same parity.
            for (int cursor = 0; cursor < chars.length; cursor++) {
                char c2 = chars[cursor];
                if (cursor % 2 == 0) {
                    chars[cursor] = (char) (c2 ^ a1);
                    a1 = ((a1 >>> 3 | a1 << 5) ^ chars[cursor]) & 0xff;
                } else {
                    chars[cursor] = (char) (c2 ^ a2);
                    a2 = ((a2 >>> 3 | a2 << 5) ^ chars[cursor]) & 0xff;
                }
            }
            // The decoded string is interned and cached, so later calls with the same index skip
            // the whole decode and return this same instance.
            decodedNames[index] = new String(chars).intern();
        }
        return decodedNames[index];
    }

    /**
     * Relies on generic erasure to throw any Throwable, checked ones included, without declaring
     * it. The method never returns. Its RuntimeException return type only lets callers write throw
     * sneakyThrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Gives resolveStatus a plain call to the base implementation with the same connection, flag
     * and key. Both the flag-guarded early exit and the final fall-through use it.
     */
    private DigestVariantBase superResolveStatus(BuildInfoProvider connection, boolean enabled, long key) {
        return super.resolveStatus(connection, enabled, key);
    }
}
