/*
 * Forwards EntryHandler calls to members that are found at run time through the fully qualified
 * StringTable helper rather than linked directly. Each forwarding method resolves a receiver field
 * and a method from a fixed numeric key together with the call's targetId, packs the arguments
 * with packArgs, and invokes reflectively. It then unwraps InvocationTargetException and passes
 * every failure through sneakyThrow unchecked. A class-wide active flag, cleared during class
 * initialization, changes what currentActionEvent and adapt return. The static initializer fills a
 * string table that decode turns into plain strings on demand and caches, and fail uses those
 * strings for the message of the IllegalStateException it always throws.
 */
package com.intellij.ide.reflect.proxy;

import com.intellij.ide.browser.event.EventAdapter;
import com.intellij.ide.browser.event.EventGroup;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.browser.remote.ClientModel;
import com.intellij.ide.browser.remote.ComponentHostApi;
import com.intellij.ide.browser.remote.entry.EntryComputation;
import com.intellij.ide.browser.remote.EntryHandler;
import com.intellij.ide.browser.remote.InviteModel;
import com.intellij.ide.browser.remote.ItemModel2;
import com.intellij.ide.browser.remote.MarkerType;
import com.intellij.ide.browser.remote.entry.Platform;
import com.intellij.ide.browser.remote.entry.Presenter2Marker;
import com.intellij.ide.browser.remote.entry.RemoteRef;
import com.intellij.ide.browser.remote.entry.RootEntry;
import com.intellij.ide.browser.remote.SessionAction;
import com.intellij.ide.browser.remote.SessionListener;
import com.intellij.ide.browser.remote.entry.SkipSignal;
import com.intellij.ide.browser.remote.StringTable;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached through StringTable, which resolves fields and methods by numeric keys.
public abstract  class AbstractReflectiveProxy<Target extends EntryHandler> implements EntryHandler {
    /**
     * Handler given to the constructor; final, so a proxy wraps one target for its whole life and
     * subclasses read it typed as Target.
     */
    protected final Target target;

    /**
     * Stores the target as given, with no null check, so a null target is accepted here.
     */
    protected AbstractReflectiveProxy(Target target) {
        this.target = target;
    }

    /**
     * Reads, from this instance, whichever field StringTable resolves for the fixed key paired
     * with typeId, and casts the value to EntryHandler. A missing field, an access error or a
     * value of another type surfaces as the original exception through sneakyThrow.
     */
    public EntryHandler resolveField(long typeId) {
        try {
            // get(this) makes this an instance field read; a null field value comes back as null,
            // since casting null never fails.
            return (EntryHandler) com.jetbrains.codeWithMe.model.StringTable.resolveField(-5123783810990338614L, typeId).get(this);
        }
            catch (Throwable ex) {
                // Catching Throwable and rethrowing it unwrapped means checked reflective
                // exceptions such as IllegalAccessException reach callers even though none is
                // declared.
                throw sneakyThrow(ex);
            }
    }

    /**
     * Returns the event the AWT EventQueue is dispatching right now, seen as an ActionEvent.
     * EventQueue.getCurrentEvent gives null off the dispatch thread or between events, and null
     * fails every instanceof test.
     */
    protected @Nullable ActionEvent currentActionEvent(int i, char c, short s1) {
        // the key arrives split into int, char and short parts
        long typeId = (long) i << 32 | (long) c << 48 >>> 32 | (long) s1 << 48 >>> 48;
        boolean notActive = isNotActive();
        // The result depends on the calling thread, so this method can only see a dispatched event
        // when it is called on the AWT event thread.
        AWTEvent event = EventQueue.getCurrentEvent();
        // While the proxy is inactive, only a real ActionEvent gets through; anything else,
        // including no event at all, yields null.
        if (notActive && !(event instanceof ActionEvent))
            return null;
        // Reached when inactive with an ActionEvent, or whenever the flag is set; a null current
        // event comes back as null because casting null succeeds.
        return (ActionEvent) event;
    }

    /**
     * Calls the resolved method on the resolved receiver with arguments packed from targetId alone
     * and returns its ActionHost. For a positive targetId, a null result first triggers a second,
     * static method resolved for the same targetId and called with arguments packed from 0. The
     * null reaches the caller only if that call returns normally.
     */
    @Override
    public @NotNull ActionHost invokeForResult(long targetId) {
        try {
            // The receiver is a field of this proxy rather than target itself, so the resolved
            // field decides which object handles the call.
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(4373732460960254364L, targetId).get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(targetId);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4312697066874567585L, targetId);
            ActionHost result;
            try {
                result = (ActionHost) method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping replaces the reflective wrapper with the callee's own exception, so
                // callers see the same exception type a direct call would throw.
                throw e.getTargetException();
            }
            // Zero and negative targetIds skip the check, so for them a null result is returned
            // without any further call.
            if (targetId > 0L && result == null) {
                Object[] checkArguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(0);
                Method checkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4383645956979668542L, targetId);
                try {
                    // The receiver is null, so the resolved check method has to be static;
                    // Method.invoke on an instance method with a null receiver throws
                    // NullPointerException.
                    checkMethod.invoke(null, checkArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Chooses one of two static EventGroup fields based on an ActionHost fetched from this proxy.
     * The ActionHost's ordinal indexes a static int[], and the value found there picks the field.
     * ActionHost must therefore be an enum type, and the array must cover each ordinal it can
     * return.
     */
    protected @NotNull EventGroup resolveStaticTarget(long targetId) {
        try {
            // XOR with a fixed constant derives a separate key for the inner call and can be
            // undone. For targetId 0 the key equals the constant itself, and XORing the key with
            // the constant again gives targetId back.
            long hostKey = targetId ^ 0x2a9652faaf1bL;
            EventGroup group;
            // Static field, read with a null receiver. An ordinal past the array's end throws
            // ArrayIndexOutOfBoundsException, and a null host throws NullPointerException at
            // host.ordinal().
            int[] constants = (int[]) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7796140494495805580L, targetId).get(null);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(hostKey);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7795913489907406967L, targetId);
            ActionHost host;
            try {
                // Invoked on this proxy, not on target, with only the derived key as its argument.
                host = (ActionHost) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // For example, if the host's ordinal is 3 and constants[3] holds 2, the field under
            // case 2 is read; if it holds 1, the field under case 1 is read.
            switch (constants[host.ordinal()]) {
                case 1:
                    group = (EventGroup) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7740187820865327906L, targetId).get(null);
                    break;
                case 2:
                    group = (EventGroup) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7681242190470266453L, targetId).get(null);
                    break;
                default:
                    // Every other value, including the 0 that Java leaves in int[] slots never
                    // assigned, ends in IncompatibleClassChangeError rather than a fallback group.
                    throw new IncompatibleClassChangeError();
            }
            // Same positive-targetId null check as invokeForResult, except that the check method
            // is resolved under its own key and given arguments packed from 1 instead of 0.
            if (targetId > 0L && group == null) {
                Object[] checkArguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(1);
                Method checkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7796016467691759323L, targetId);
                try {
                    checkMethod.invoke(null, checkArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return group;
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Reassembles the split key, then calls a static method with two arguments: the key XORed with
     * a constant, and the value of a field read from this proxy. The result is cast to
     * EventAdapter and may be null.
     */
    public @Nullable EventAdapter resolveAdapter(int i, char c, short s1) {
        try {
            // Rebuilds a 64-bit key: i gives the top 32 bits, c gives bits 16 to 31 and s1 gives
            // the low 16 bits taken unsigned. For i = 1, c = 2, s1 = 3 the key is
            // 0x0000000100020003. For s1 = -1 the low 16 bits become 0xFFFF, because the shift
            // pair drops the sign extension.
            long targetId = (long) i << 32 | (long) c << 48 >>> 32 | (long) s1 << 48 >>> 48;
            // The field value is read while the arguments are packed, before the method is
            // resolved, so a failing field lookup stops the call before any method resolution.
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(targetId ^ 0x166c77bfed67L, com.jetbrains.codeWithMe.model.StringTable.resolveField(8351317167022786251L, targetId).get(this));
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(8348063711106528759L, targetId);
            try {
                return (EventAdapter) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Static mapping from an entry to an EventAdapter. While the flag is clear it walks a chain of
     * type tests, and a match returns a static adapter field. For some types a match instead
     * derives an inner entry from the adaptee and hands that entry, with the same targetId, to
     * another resolved static method. While the flag is set the chain is skipped entirely. A null
     * adaptee fails every instanceof test and so always yields null.
     */
    static protected @Nullable EventAdapter adapt(@Nullable long targetId, @Nullable EntryHandler adapteeEntry) {
        try {
            // Key for the inner-entry method calls; adaptKey keeps targetId unchanged for the
            // follow-up static call.
            long innerKey = targetId ^ 0x6e5db7d3c2e1L;
            long adaptKey = targetId;
            boolean notActive = isNotActive();
            // targetEntry carries one instanceof result from each block into the next. Each block
            // first returns if the carried result is true, then replaces it with the next type's
            // test.
            boolean targetEntry = adapteeEntry instanceof RootEntry;
            if (notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-6995640180436271243L, targetId).get(null);
                targetEntry = adapteeEntry instanceof RemoteRef;
            }
            // Blocks guarded by targetId > 0 or targetId >= 0 are skipped for other keys, and a
            // skipped block leaves targetEntry unchanged, so the next block acts on an older test.
            // For example, take targetId 0, an inactive proxy and a SessionAction adaptee. The
            // SessionAction block is guarded by targetId > 0 and is skipped. The next block, whose
            // carried test was meant for Platform, sees the SessionAction result and returns its
            // own field.
            if (targetId > 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7483828707881101520L, targetId).get(null);
                targetEntry = adapteeEntry instanceof SessionListener;
            }
            if (targetId >= 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7483681092082327237L, targetId).get(null);
                targetEntry = adapteeEntry instanceof SkipSignal;
            }
            // Returns the same field as the previous block, so for positive keys SessionListener
            // and SkipSignal entries map to one adapter.
            if (targetId >= 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7483681092082327237L, targetId).get(null);
                targetEntry = adapteeEntry instanceof MarkerType;
            }
            if (targetId >= 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-6995751011759936168L, targetId).get(null);
                targetEntry = adapteeEntry instanceof SessionAction;
            }
            if (targetId > 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7483756538279961931L, targetId).get(null);
                targetEntry = adapteeEntry instanceof Platform;
            }
            if (targetId >= 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-6995591821032297220L, targetId).get(null);
                targetEntry = adapteeEntry instanceof ItemModel2;
            }
            if (targetId > 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7367917261797634055L, targetId).get(null);
                targetEntry = adapteeEntry instanceof InviteModel;
            }
            // Returns the same field as the previous block, so for positive keys ItemModel2 and
            // InviteModel entries share one adapter.
            if (targetId >= 0L && notActive) {
                if (targetEntry)
                    return (EventAdapter) com.jetbrains.codeWithMe.model.StringTable.resolveField(-7367917261797634055L, targetId).get(null);
                targetEntry = adapteeEntry instanceof Presenter2Marker;
            }
            // From here on a match does not return a stored adapter. First, a method resolved for
            // targetId is invoked on the adaptee itself with a static field value and innerKey.
            // Its result is cast to EntryHandler, and that entry plus the unchanged targetId go to
            // a static method whose result is returned. The three such paths differ only in which
            // static field supplies the first argument.
            if (targetId > 0L && notActive) {
                if (targetEntry) {
                    Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-7449726382603031984L, targetId).get(null), innerKey);
                    Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7459148606150434523L, targetId);
                    Object inner;
                    try {
                        inner = method.invoke(adapteeEntry, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A result that is not an EntryHandler fails here with ClassCastException; a
                    // null result passes the cast and goes on as null.
                    Object[] adaptArguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(adaptKey, (EntryHandler) inner);
                    Method adaptMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7008355442310342512L, targetId);
                    try {
                        return (EventAdapter) adaptMethod.invoke(null, adaptArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                targetEntry = adapteeEntry instanceof ClientModel;
            }
            // Guarded only by the flag, so negative keys reach this block too. For them every
            // signed block was skipped, and targetEntry still holds the RemoteRef test made in the
            // first block.
            if (notActive) {
                if (targetEntry) {
                    Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-7410805823225889120L, targetId).get(null), innerKey);
                    Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7459148606150434523L, targetId);
                    Object inner;
                    try {
                        inner = method.invoke(adapteeEntry, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] adaptArguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(adaptKey, (EntryHandler) inner);
                    Method adaptMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7008355442310342512L, targetId);
                    try {
                        return (EventAdapter) adaptMethod.invoke(null, adaptArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Zero and negative keys stop here when nothing matched, and the adaptee itself is
                // returned as the adapter. A non-null adaptee that is not an EventAdapter throws
                // ClassCastException through sneakyThrow.
                if (targetId <= 0L)
                    return (EventAdapter) (Object) adapteeEntry;
                targetEntry = adapteeEntry instanceof ComponentHostApi;
            }
            // Reached in two ways. When the proxy is inactive with a positive key, targetEntry
            // holds the ComponentHostApi test. When the flag is set, every block is skipped, so it
            // still holds the RootEntry test from the first assignment.
            if (!targetEntry)
                return null;
            // Same inner-entry path as the two above, with its own static field as the first
            // argument.
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-7454985524947059076L, targetId).get(null), innerKey);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7459148606150434523L, targetId);
            Object inner;
            try {
                inner = method.invoke(adapteeEntry, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] adaptArguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(adaptKey, (EntryHandler) inner);
            Method adaptMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7008355442310342512L, targetId);
            try {
                return (EventAdapter) adaptMethod.invoke(null, adaptArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Forwards targetId, stringTable and object, in that order, to a method on a resolved
     * receiver. Nothing is returned, so only exceptions report failure.
     */
    @Override
    public void setProperty(long targetId, StringTable stringTable, Object object) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(4655309623011177908L, targetId).get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(targetId, stringTable, object);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(5075514466229042180L, targetId);
            try {
                method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Passes stringTable and targetId, in that order, to a resolved method and returns its result
     * uncast, so the caller gets whatever type the callee produced.
     */
    @Override
    public Object getProperty(StringTable stringTable, long targetId) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(6657356567340378445L, targetId).get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(stringTable, targetId);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6528716982892520388L, targetId);
            try {
                return method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Forwards the four arguments unchanged to a method on a resolved receiver and casts the
     * result to EntryComputation; a result of any other type throws ClassCastException.
     */
    @Override
    public EntryComputation compute(StringTable stringTable, StringTable stringTable2, long targetId, Function function) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(-7452112492646748742L, targetId).get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(stringTable, stringTable2, targetId, function);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-7425785216930499049L, targetId);
            try {
                return (EntryComputation) method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Same forwarding as compute, with three tables and a BiFunction. Receiver and method are
     * looked up under their own keys, so each operation may land on a different object.
     */
    @Override
    public EntryComputation computeBi(
            StringTable stringTable,
            StringTable stringTable2, StringTable stringTable3,
            long targetId,
            BiFunction biFunction
    ) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(2198868581099809709L, targetId)
                    .get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(stringTable, stringTable2, stringTable3, targetId, biFunction);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(2226337155827764956L, targetId);
            try {
                return (EntryComputation) method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Forwarding for a Consumer; here targetId is the last argument, matching this method's own
     * parameter order.
     */
    @Override
    public EntryComputation consume(StringTable stringTable, Consumer consumer, long targetId) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(4459585252000434381L, targetId)
                    .get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(stringTable, consumer, targetId);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4258438886371170694L, targetId);
            try {
                return (EntryComputation) method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Rebuilds the 64-bit key to resolve the receiver and method, then splits it again because the
     * callee takes the same int, char and short parameters as this method.
     */
    @Override
    public EntryComputation consumeAll(StringTable stringTable, StringTable stringTable2, Consumer consumer, int i, char c, short s1) {
        try {
            long targetId = (long) i << 32 | (long) c << 48 >>> 32 | (long) s1 << 48 >>> 48;
            // the key is passed on split into int, char and short parts again
            int high = (int) (targetId >>> 32);
            // Bits 16 to 31: shifting left by 32 drops the high half, and shifting right by 48
            // unsigned leaves those 16 bits. For key 0x0000000100020003, high is 1, middle is 2
            // and low is 3, the same parts that came in.
            int middle = (int) (targetId << 32 >>> 48);
            // Bits 0 to 15. A value of 0xFFFF becomes -1 when cast to short, which restores a
            // negative s1 exactly.
            int low = (int) (targetId << 48 >>> 48);
            // Receiver and method are resolved with the full key, not with its parts.
            Object receiver = com.jetbrains.codeWithMe.model.StringTable.resolveField(-4993679530510774372L, targetId).get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.StringTable.packArgs(stringTable, stringTable2, consumer, high, (char) middle, (short) low);
            Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4848912060536931154L, targetId);
            try {
                return (EntryComputation) method.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
            catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    /**
     * Always throws IllegalStateException, with a message built by String.format from a decoded
     * format string and two arguments. The constant only matters while the flag is clear: 1 picks
     * one decoded text for the second argument, and any other value picks another.
     */
    private static void fail(int constant) {
        long targetId = 138308938754677L;
        // Snapshot of the flag. When it is set, arguments[1] stays null and is passed to
        // String.format as null.
        boolean wasActive = isActive();
        // Each decode call combines its first and third arguments into a table slot and its second
        // and third into the decoding keys. The (int) cast keeps only the low 32 bits of targetId.
        String format = decode(1893044010 + (char)-30265, 1893044010 + (char)-28510, (int) targetId);
        Object[] arguments = new Object[2];
        arguments[0] = decode(1893044010 + (char)-30266, 1893044010 + (char)-19506, (int) targetId);
        if (!wasActive) {
            switch (constant) {
                case 1:
                    arguments[1] = decode(1893044010 + (char)-30264, -1893044010 + -(char)-16408, (int) targetId);
                    break;
                default:
                    arguments[1] = decode(1893044010 + (char)-30263, -1893044010 + -(char)-24281, (int) targetId);
                    break;
            }
        }
        // Nothing in this method returns normally.
        throw new IllegalStateException(String.format(format, arguments));
    }

    /**
     * Class-wide switch shared by every proxy instance and subclass; changing it alters the
     * results of currentActionEvent and adapt for all callers at once.
     */
    public static void setActive(boolean b) {
        active = b;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * Negation used by the methods that behave differently while the flag is clear.
     */
    public static boolean isNotActive() { return !isActive(); }

    /**
     * Starts false by Java's default and is set false again in the static initializer.
     */
    private static boolean active;

    /**
     * Strings built once by the static initializer; decode reads them by slot index and decodes
     * them further.
     */
    private static final String[] names;

    /**
     * Per-slot cache for decode, with the same length as names. A slot stays null until it is
     * first requested.
     */
    private static final String[] decodedNames;

    static {
        // Holds four entries. A fifth chunk would throw ArrayIndexOutOfBoundsException during
        // class initialization, so the packed data has to split into at most four chunks.
        String[] strings = new String[4];
        int count = 0;
        // The table is read in two passes over two packed strings, each with its own starting
        // chunk length and XOR key. Every later chunk in a pass takes its length from the char
        // just before it.
        String packed = "";
        int packedLength = "".length();
        // A char used as a number: '*' is 42, the length of the first chunk of the first pass.
        char chunkLength = '*';
        // Starts at -1 because the loop increments position before reading; the same increment
        // steps over each length char between chunks.
        int position = -1;
        setActive(false);
        int key = 125;
        boolean lastPart = false;
        while (true) {
            // Skips the length char read at the end of the previous chunk, or moves from -1 to 0
            // on the first chunk of a pass.
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            // the first char is decoded even before the length is checked
            do {
                int mask;
                // The mask repeats every 7 chars, so index 8 uses the same mask as index 1.
                switch (index % 7) {
                    case 0:
                        mask = 89;
                        break;
                    case 1:
                        mask = 124;
                        break;
                    case 2:
                        mask = 27;
                        break;
                    case 3:
                        mask = 104;
                        break;
                    case 4:
                        mask = 83;
                        break;
                    case 5:
                        mask = 103;
                        break;
                    default:
                        mask = 71;
                        break;
                }
                // Each char is XORed with the pass key combined with its mask. XOR applied twice
                // restores the original, so the same step both encodes and decodes.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // intern makes equal strings share one instance across the program.
            strings[count++] = new String(chars).intern();
            // Advances past the chunk. If data remains, the char there is the next chunk's length,
            // and the loop resumes at the increment that steps over it.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // Second pass done. Both passes append to the same strings array through count.
            if (lastPart) {
                break;
            }
            // Resets state for the second pass: a new packed source, a first chunk length of 9 and
            // key 115.
            packed = "";
            packedLength = "".length();
            chunkLength = '\t';
            position = -1;
            key = 115;
            lastPart = true;
        }
        // names keeps the table built above; decodedNames starts empty and decode fills it lazily.
        names = strings;
        decodedNames = new String[4];
    }

    /**
     * Returns the plain string for a slot, decoding it once and serving later calls from
     * decodedNames. j and l choose the slot, k and l choose the two running keys, and the first
     * char of the stored string picks a base key from a fixed 256-entry table.
     */
    private static String decode(int j, int k, int l) {
        // Only the low 16 bits survive the mask. The result has to lie within 0 to 3, or the array
        // lookups throw ArrayIndexOutOfBoundsException.
        int index = (j ^ l ^ 0xfffff284) & 0xffff;
        // The cache is keyed by slot alone, so once a slot is decoded, later calls with a
        // different k get the first result.
        if (decodedNames[index] == null) {
            // toCharArray returns a new array, so decoding it in place leaves names untouched.
            char[] bytes = names[index].toCharArray();
            int key;
            // Only the low 8 bits of the first char select the case, and every value from 0 to 255
            // is covered, the last one through default.
            switch (bytes[0] & 0xff) {
            case 0:
                key = 107;
                break;
            case 1:
                key = 179;
                break;
            case 2:
                key = 13;
                break;
            case 3:
                key = 40;
                break;
            case 4:
                key = 62;
                break;
            case 5:
                key = 144;
                break;
            case 6:
                key = 87;
                break;
            case 7:
                key = 138;
                break;
            case 8:
                key = 20;
                break;
            case 9:
                key = 106;
                break;
            case 10:
                key = 82;
                break;
            case 11:
                key = 156;
                break;
            case 12:
                key = 196;
                break;
            case 13:
                key = 45;
                break;
            case 14:
                key = 242;
                break;
            case 15:
                key = 143;
                break;
            case 16:
                key = 169;
                break;
            case 17:
                key = 110;
                break;
            case 18:
                key = 230;
                break;
            case 19:
                key = 24;
                break;
            case 20:
                key = 89;
                break;
            case 21:
                key = 234;
                break;
            case 22:
                key = 54;
                break;
            case 23:
                key = 217;
                break;
            case 24:
                key = 205;
                break;
            case 25:
                key = 252;
                break;
            case 26:
                key = 121;
                break;
            case 27:
                key = 73;
                break;
            case 28:
                key = 181;
                break;
            case 29:
                key = 28;
                break;
            case 30:
                key = 99;
                break;
            case 31:
                key = 240;
                break;
            case 32:
                key = 163;
                break;
            case 33:
                key = 185;
                break;
            case 34:
                key = 71;
                break;
            case 35:
                key = 88;
                break;
            case 36:
                key = 153;
                break;
            case 37:
                key = 140;
                break;
            case 38:
                key = 209;
                break;
            case 39:
                key = 69;
                break;
            case 40:
                key = 5;
                break;
            case 41:
                key = 168;
                break;
            case 42:
                key = 183;
                break;
            case 43:
                key = 95;
                break;
            case 44:
                key = 124;
                break;
            case 45:
                key = 192;
                break;
            case 46:
                key = 125;
                break;
            case 47:
                key = 14;
                break;
            case 48:
                key = 101;
                break;
            case 49:
                key = 208;
                break;
            case 50:
                key = 70;
                break;
            case 51:
                key = 7;
                break;
            case 52:
                key = 216;
                break;
            case 53:
                key = 113;
                break;
            case 54:
                key = 174;
                break;
            case 55:
                key = 39;
                break;
            case 56:
                key = 128;
                break;
            case 57:
                key = 51;
                break;
            case 58:
                key = 141;
                break;
            case 59:
                key = 100;
                break;
            case 60:
                key = 137;
                break;
            case 61:
                key = 56;
                break;
            case 62:
                key = 31;
                break;
            case 63:
                key = 220;
                break;
            case 64:
                key = 98;
                break;
            case 65:
                key = 108;
                break;
            case 66:
                key = 166;
                break;
            case 67:
                key = 122;
                break;
            case 68:
                key = 9;
                break;
            case 69:
                key = 151;
                break;
            case 70:
                key = 178;
                break;
            case 71:
                key = 136;
                break;
            case 72:
                key = 233;
                break;
            case 73:
                key = 239;
                break;
            case 74:
                key = 159;
                break;
            case 75:
                key = 238;
                break;
            case 76:
                key = 116;
                break;
            case 77:
                key = 222;
                break;
            case 78:
                key = 4;
                break;
            case 79:
                key = 85;
                break;
            case 80:
                key = 210;
                break;
            case 81:
                key = 221;
                break;
            case 82:
                key = 35;
                break;
            case 83:
                key = 184;
                break;
            case 84:
                key = 109;
                break;
            case 85:
                key = 92;
                break;
            case 86:
                key = 150;
                break;
            case 87:
                key = 83;
                break;
            case 88:
                key = 21;
                break;
            case 89:
                key = 194;
                break;
            case 90:
                key = 167;
                break;
            case 91:
                key = 118;
                break;
            case 92:
                key = 224;
                break;
            case 93:
                key = 229;
                break;
            case 94:
                key = 177;
                break;
            case 95:
                key = 170;
                break;
            case 96:
                key = 6;
                break;
            case 97:
                key = 254;
                break;
            case 98:
                key = 204;
                break;
            case 99:
                key = 187;
                break;
            case 100:
                key = 203;
                break;
            case 101:
                key = 164;
                break;
            case 102:
                key = 139;
                break;
            case 103:
                key = 127;
                break;
            case 104:
                key = 74;
                break;
            case 105:
                key = 199;
                break;
            case 106:
                key = 48;
                break;
            case 107:
                key = 228;
                break;
            case 108:
                key = 176;
                break;
            case 109:
                key = 201;
                break;
            case 110:
                key = 97;
                break;
            case 111:
                key = 16;
                break;
            case 112:
                key = 232;
                break;
            case 113:
                key = 59;
                break;
            case 114:
                key = 93;
                break;
            case 115:
                key = 225;
                break;
            case 116:
                key = 112;
                break;
            case 117:
                key = 195;
                break;
            case 118:
                key = 154;
                break;
            case 119:
                key = 171;
                break;
            case 120:
                key = 104;
                break;
            case 121:
                key = 19;
                break;
            case 122:
                key = 173;
                break;
            case 123:
                key = 237;
                break;
            case 124:
                key = 249;
                break;
            case 125:
                key = 149;
                break;
            case 126:
                key = 90;
                break;
            case 127:
                key = 226;
                break;
            case 128:
                key = 142;
                break;
            case 129:
                key = 114;
                break;
            case 130:
                key = 60;
                break;
            case 131:
                key = 211;
                break;
            case 132:
                key = 251;
                break;
            case 133:
                key = 129;
                break;
            case 134:
                key = 78;
                break;
            case 135:
                key = 102;
                break;
            case 136:
                key = 235;
                break;
            case 137:
                key = 11;
                break;
            case 138:
                key = 193;
                break;
            case 139:
                key = 44;
                break;
            case 140:
                key = 246;
                break;
            case 141:
                key = 43;
                break;
            case 142:
                key = 248;
                break;
            case 143:
                key = 77;
                break;
            case 144:
                key = 75;
                break;
            case 145:
                key = 123;
                break;
            case 146:
                key = 219;
                break;
            case 147:
                key = 132;
                break;
            case 148:
                key = 214;
                break;
            case 149:
                key = 3;
                break;
            case 150:
                key = 189;
                break;
            case 151:
                key = 67;
                break;
            case 152:
                key = 130;
                break;
            case 153:
                key = 202;
                break;
            case 154:
                key = 25;
                break;
            case 155:
                key = 22;
                break;
            case 156:
                key = 46;
                break;
            case 157:
                key = 68;
                break;
            case 158:
                key = 33;
                break;
            case 159:
                key = 148;
                break;
            case 160:
                key = 65;
                break;
            case 161:
                key = 86;
                break;
            case 162:
                key = 190;
                break;
            case 163:
                key = 27;
                break;
            case 164:
                key = 213;
                break;
            case 165:
                key = 55;
                break;
            case 166:
                key = 186;
                break;
            case 167:
                key = 188;
                break;
            case 168:
                key = 80;
                break;
            case 169:
                key = 96;
                break;
            case 170:
                key = 227;
                break;
            case 171:
                key = 200;
                break;
            case 172:
                key = 105;
                break;
            case 173:
                key = 23;
                break;
            case 174:
                key = 215;
                break;
            case 175:
                key = 231;
                break;
            case 176:
                key = 245;
                break;
            case 177:
                key = 29;
                break;
            case 178:
                key = 247;
                break;
            case 179:
                key = 47;
                break;
            case 180:
                key = 218;
                break;
            case 181:
                key = 63;
                break;
            case 182:
                key = 133;
                break;
            case 183:
                key = 135;
                break;
            case 184:
                key = 131;
                break;
            case 185:
                key = 1;
                break;
            case 186:
                key = 94;
                break;
            case 187:
                key = 50;
                break;
            case 188:
                key = 250;
                break;
            case 189:
                key = 244;
                break;
            case 190:
                key = 241;
                break;
            case 191:
                key = 103;
                break;
            case 192:
                key = 126;
                break;
            case 193:
                key = 160;
                break;
            case 194:
                key = 175;
                break;
            case 195:
                key = 157;
                break;
            case 196:
                key = 36;
                break;
            case 197:
                key = 236;
                break;
            case 198:
                key = 57;
                break;
            case 199:
                key = 255;
                break;
            case 200:
                key = 0;
                break;
            case 201:
                key = 49;
                break;
            case 202:
                key = 81;
                break;
            case 203:
                key = 111;
                break;
            case 204:
                key = 18;
                break;
            case 205:
                key = 223;
                break;
            case 206:
                key = 72;
                break;
            case 207:
                key = 58;
                break;
            case 208:
                key = 180;
                break;
            case 209:
                key = 34;
                break;
            case 210:
                key = 198;
                break;
            case 211:
                key = 64;
                break;
            case 212:
                key = 61;
                break;
            case 213:
                key = 42;
                break;
            case 214:
                key = 38;
                break;
            case 215:
                key = 41;
                break;
            case 216:
                key = 79;
                break;
            case 217:
                key = 158;
                break;
            case 218:
                key = 197;
                break;
            case 219:
                key = 191;
                break;
            case 220:
                key = 66;
                break;
            case 221:
                key = 253;
                break;
            case 222:
                key = 2;
                break;
            case 223:
                key = 119;
                break;
            case 224:
                key = 10;
                break;
            case 225:
                key = 145;
                break;
            case 226:
                key = 37;
                break;
            case 227:
                key = 52;
                break;
            case 228:
                key = 15;
                break;
            case 229:
                key = 206;
                break;
            case 230:
                key = 76;
                break;
            case 231:
                key = 172;
                break;
            case 232:
                key = 53;
                break;
            case 233:
                key = 26;
                break;
            case 234:
                key = 182;
                break;
            case 235:
                key = 161;
                break;
            case 236:
                key = 30;
                break;
            case 237:
                key = 91;
                break;
            case 238:
                key = 17;
                break;
            case 239:
                key = 162;
                break;
            case 240:
                key = 115;
                break;
            case 241:
                key = 8;
                break;
            case 242:
                key = 32;
                break;
            case 243:
                key = 12;
                break;
            case 244:
                key = 134;
                break;
            case 245:
                key = 146;
                break;
            case 246:
                key = 212;
                break;
            case 247:
                key = 84;
                break;
            case 248:
                key = 243;
                break;
            case 249:
                key = 155;
                break;
            case 250:
                key = 207;
                break;
            case 251:
                key = 117;
                break;
            case 252:
                key = 120;
                break;
            case 253:
                key = 147;
                break;
            case 254:
                key = 152;
                break;
            default:
                key = 165;
                break;
            }
            // XOR of k and l; its low byte seeds the key for even positions, and the byte above it
            // seeds the key for odd positions.
            int mixed = k ^ l;
            // Subtraction modulo 256: for a low byte of 10 and a base key of 20, evenKey is -10,
            // which the check below corrects to 246.
            int evenKey = (mixed & 0xff) - key;
            if (evenKey < 0)
                evenKey += 256;
            int oddKey = ((mixed & 0xffff) >>> 8) - key;
            if (oddKey < 0)
                oddKey += 256;
            // The first char is decoded too, even though it also chose the base key above.
            for (int position = 0; position < bytes.length; position++) {
                char value = bytes[position];
                // Even and odd positions run two independent keystreams.
                if (position % 2 == 0) {
                    bytes[position] = (char) (value ^ evenKey);
                    // Rotates the 8-bit key right by 3 and mixes in the char just decoded, so each
                    // later key depends on the output so far. For evenKey 1 the rotation gives 32
                    // before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ bytes[position]) & 0xff;
                } else {
                    // XOR changes only the low 8 bits of the char, since both keys stay within 0
                    // to 255.
                    bytes[position] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ bytes[position]) & 0xff;
                }
            }
            // Stored interned, so repeated calls for the slot return the same instance.
            decodedNames[index] = new String(bytes).intern();
        }
        return decodedNames[index];
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, so the Throwable is thrown as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(ex), so the
        // compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}
