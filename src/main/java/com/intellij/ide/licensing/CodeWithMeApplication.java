package com.intellij.ide.licensing;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.BuildInfoProvider;
import com.intellij.ide.auth.ChangeListener;
import com.intellij.ide.auth.ClientHandle;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.auth.MessageEvent;
import com.intellij.ide.auth.RequestDispatcher;
import com.intellij.ide.dialogs.ApplicationCallback;
import com.intellij.ide.dialogs.ErrorDialogs;
import com.intellij.ide.licensing2.ChannelSpec;
import com.intellij.ide.licensing2.PluginRef;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CodeWithMeApplication extends ActiveRequestHolder {
    public static final Key<String> SESSION_KEY;
    private ClientHandle settings;
    private BuildInfoProvider clientRegistry;
    private ErrorDialogs eventHandler;
    private final ConcurrentMap<String, Flags> pendingComponents;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table before the first lookup.
    static {
        long key = 101678042036397L;
        String[] parts = new String[16];
        int partCount = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLen = '\u0005';
        int pos = -1;
        l1:
        while (true) {
            int innerStart = 26;
            pos++;
            String chunk = source.substring(pos, pos + chunkLen);
            int innerInit = -1;
            while (true) {
                int mode = innerInit;
                int mode2 = innerInit;
                char[] chars = chunk.toCharArray();
                int len = chars.length;
                int idx = 0;
                int remaining = len;
                char[] chars1 = chars;
                int xorSeed = innerStart;
                int cont;
                if (len <= 1) {
                    cont = 0;
                } else {
                    cont = 1;
                }
                while (true) {
                    if (cont != 0) {
                        int remaining1 = remaining;
                        char[] chars2 = chars1;
                        int idx1 = xorSeed;
                        remaining = remaining1;
                        if (remaining1 <= idx) {
                            String part = new String(chars1).intern();
                            int idx2 = remaining;
                            switch (mode) {
                                case 0:
                                    parts[partCount++] = part;
                                    if ((pos += chunkLen) < sourceLength) {
                                        chunkLen = source.charAt(pos);
                                        break;
                                    }
                                    encodedStrings = parts;
                                    decodedStrings = new String[16];
                                    SESSION_KEY = Key.create(decodeString(1013695380 + 20029, -1013695380 + -(char) -31681, (int) key));
                                    break l1;
                                default:
                                    parts[partCount++] = part;
                                    if ((pos += chunkLen) < sourceLength) {
                                        chunkLen = source.charAt(pos);
                                        continue l1;
                                    }
                                    source = "";
                                    sourceLength = "".length();
                                    chunkLen = '\u001c';
                                    pos = -1;
                                    break;
                            }
                            innerStart = 125;
                            pos++;
                            chunk = source.substring(pos, pos + chunkLen);
                            innerInit = 0;
                            break;
                        }
                        cont = 0;
                        continue;
                    }
                    int remaining2 = xorSeed;
                    char[] chars3 = chars1;
                    int idx3 = idx;
                    while (true) {
                        char[] chars4 = chars3;
                        int idx4 = idx3;
                        int xorSeed1 = remaining2;
                        char ch = chars3[idx4];
                        int maskValue;
                        switch (idx % 7) {
                            case 0:
                                maskValue = 53;
                                break;
                            case 1:
                                maskValue = 51;
                                break;
                            case 2:
                                maskValue = 23;
                                break;
                            case 3:
                                maskValue = 26;
                                break;
                            case 4:
                                maskValue = 46;
                                break;
                            case 5:
                                maskValue = 82;
                                break;
                            default:
                                maskValue = 81;
                                break;
                        }
                        chars4[idx4] = (char) (ch ^ (xorSeed1 ^ maskValue));
                        idx++;
                        if (xorSeed != 0) {
                            cont = 1;
                            break;
                        }
                        remaining2 = xorSeed;
                        chars3 = chars1;
                        idx3 = xorSeed;
                    }
                }
            }
        }
    }

    public CodeWithMeApplication() {
        long key = 123165434814953L;
        long nameKey = key ^ 0x14ab72a240d0L;
        int nameHigh = (int) (nameKey >>> 32);
        int nameMid = (int) (nameKey << 32 >>> 48);
        int nameLow = (int) (nameKey << 48 >>> 48);
        long sessionKey = key ^ 0x560f05ae5651L;
        int sessionHigh = (int) (sessionKey >>> 32);
        int sessionMid = (int) (sessionKey << 32 >>> 48);
        int sessionLow = (int) (sessionKey << 48 >>> 48);
        long handleKey = key ^ 0x729c220fded6L;
        long serverKey = key ^ 0x79ac53a895deL;
        int serverHigh = (int) (serverKey >>> 32);
        int serverMid = (int) (serverKey << 32 >>> 48);
        int serverLow = (int) (serverKey << 48 >>> 48);
        long channelKey = key ^ 0x6723f37cf140L;
        long dialogKey = key ^ 0x2b66c144ab78L;
        int[] flags = Flags.controlFlags();
        try {
            this.pendingComponents = new ConcurrentHashMap<>();
            CodeWithMeBootstrap bootstrap = new CodeWithMeBootstrap();
            StringTable.resolveField(-6895163489278995246L, key).set(null, bootstrap);
            int[] flags1 = flags;
            Object[] args = StringTable.packArgs(nameHigh,
                    ApplicationNamesInfo.getInstance().getLowercaseProductName(), (char) nameMid, (short) nameLow);
            Method factory = StringTable.resolveMethod(-6902691112010299045L, key);
            ClientId2 clientId;
            try {
                clientId = (ClientId2) factory.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            l1:
            {
                try {
                    if (flags1 == null) {
                        return;
                    }
                    if (clientId != null) {
                        break l1;
                    }
                } catch (IllegalStateException e) {
                    throw unwrapState(e);
                }
                clientId = (ClientId2) StringTable.resolveField(-6901961702507065302L, key).get(null);
            }
            this.clientRegistry = new ClientSession2(clientId, sessionHigh, (char) sessionMid, (short) sessionLow);
            this.settings = new ClientHandle(clientId, handleKey);
            ClientId2 clientId1 = clientId;
            Object[] args1 = StringTable.packArgs(serverHigh, (char) serverMid, (short) serverLow);
            Method getter = StringTable.resolveMethod(-6886736168802208105L, key);
            String serverName;
            try {
                serverName = (String) getter.invoke(clientId1, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.eventHandler = new ErrorDialogs(dialogKey, new ChannelSpec(serverName, channelKey));
            StringTable.resolveField(-6885735954087012456L, key).setBoolean(this, true);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static synchronized CodeWithMeApplication getInstance(long key) {
        try {
            long checkKey = key ^ 0x24af5ad948e4L;
            long lookupKey = key ^ 0x7f5a99ba6adfL;
            long registerKey = key ^ 0x13a49ea2caa1L;
            int[] flags = Flags.controlFlags();
            ActiveRequestHolder holder;
            l1:
            {
                try {
                    Object[] args = StringTable.packArgs(checkKey);
                    Method check = StringTable.resolveMethod(-535484851852593374L, key);
                    boolean flag;
                    try {
                        flag = (Boolean) check.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (flag) {
                        Object[] args1 = StringTable.packArgs(lookupKey);
                        Method lookup = StringTable.resolveMethod(-560083464588511847L, key);
                        try {
                            holder = (ActiveRequestHolder) lookup.invoke(null, args1);
                            break l1;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalStateException e) {
                    throw unwrapState(e);
                }
                Object[] args = StringTable.packArgs(new CodeWithMeApplication(), registerKey);
                Method create = StringTable.resolveMethod(-535564220009559277L, key);
                try {
                    holder = (ActiveRequestHolder) create.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ActiveRequestHolder holder1 = holder;
            ActiveRequestHolder holder2;
            l2:
            {
                IllegalStateException e;
                try {
                    holder2 = holder1;
                    if (flags == null) {
                        break l2;
                    }
                    if (!(holder2 instanceof CodeWithMeApplication)) {
                        return null;
                    }
                } catch (IllegalStateException e1) {
                    try {
                        throw unwrapState(e1);
                    } catch (IllegalStateException e2) {
                        e = e2;
                        throw unwrapState(e);
                    }
                }
                try {
                    holder2 = holder1;
                    break l2;
                } catch (IllegalStateException e1) {
                    e = e1;
                }
                throw unwrapState(e);
            }
            return (CodeWithMeApplication) holder2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Flags filterPluginsOf(long l, String s, Function function) {
        try {
            Object target = StringTable.resolveField(288347280731615442L, l).get(this);
            Object[] args = StringTable.packArgs(s, function);
            Method method = StringTable.resolveMethod(289153707688142710L, l);
            Object invoke;
            try {
                invoke = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Flags) invoke;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Flags lookupComponent(long l, String s) {
        try {
            Object target = StringTable.resolveField(6212825279437169386L, l).get(this);
            Object[] args = StringTable.packArgs(s);
            Method invoke = StringTable.resolveMethod(6213716590160375404L, l);
            Object invoke1;
            try {
                invoke1 = invoke.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Flags) invoke1;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Flags findOrCreateComponent(String s, long l) {
        try {
            long startKey = l ^ 0x53436251b69eL;
            int startHigh = (int) (startKey >>> 32);
            int startMid = (int) (startKey << 32 >>> 48);
            int startLow = (int) (startKey << 48 >>> 48);
            int[] flags = Flags.controlFlags();
            Object target = StringTable.resolveField(6597328486353891164L, l).get(this);
            Object[] args = StringTable.packArgs(s);
            Method invoke = StringTable.resolveMethod(6597198787769689972L, l);
            Object invoke1;
            try {
                invoke1 = invoke.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Flags flags1 = (Flags) invoke1;
            int[] flags2 = flags;
            Flags flags3;
            IllegalStateException e;
            try {
                flags3 = flags1;
                if (flags2 == null) {
                    return flags3;
                }
                if (flags3 == null) {
                    flags3 = flags1;
                    return flags3;
                }
            } catch (IllegalStateException e1) {
                try {
                    throw unwrapState(e1);
                } catch (IllegalStateException e2) {
                    e = e2;
                    throw unwrapState(e);
                }
            }
            try {
                Object[] args1 = StringTable.packArgs(startHigh, (char) startMid, (short) startLow);
                Method invoke2 = StringTable.resolveMethod(6607412636272270448L, l);
                try {
                    invoke2.invoke(flags1, args1);
                    flags3 = flags1;
                    return flags3;
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
            } catch (IllegalStateException e1) {
                e = e1;
            }
            throw unwrapState(e);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    @NotNull
    public Iterable getActiveList(long l) {
        try {
            try {
                Object[] args = StringTable.packArgs();
                Method method = StringTable.resolveMethod(-3479996390863786015L, l);
                List list;
                try {
                    list = (List) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (l >= 0L && list == null) {
                    Object[] args1 = StringTable.packArgs(0);
                    Method method1 = StringTable.resolveMethod(-3473528879754777172L, l);
                    try {
                        method1.invoke(null, args1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return list;
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean isEnabled(int n, char c, short s) {
        try {
            long l = (long) n << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
            int[] flags = Flags.controlFlags();
            try {
                Object target = StringTable.resolveField(1646944011602960905L, l).get(this);
                Object[] args = StringTable.packArgs();
                Method method = StringTable.resolveMethod(1650290458008182726L, l);
                boolean isRejected;
                try {
                    isRejected = (boolean) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flags != null) isRejected = !isRejected;
                return isRejected;
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void handleMessage(@Nullable int n, @Nullable String s, char c, @Nullable String s1, MessageEvent b1, short s2) {
    }

    @Override
    public void setListener(@NotNull ChangeListener changeListener, long l) {
        try {
            try {
                if (l >= 0L && changeListener == null) {
                    Object[] args = StringTable.packArgs(1);
                    Method method = StringTable.resolveMethod(3366099326995074257L, l);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public RequestDispatcher createContext(long l) {
        try {
            Object[] args = StringTable.packArgs(StringTable.resolveField(-1804263443711502096L,
                    l).get(this));
            Method method = StringTable.resolveMethod(-1804365921853923986L, l);
            try {
                return (RequestDispatcher) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private RequestDispatcher wrapContext(ErrorDialogs errorDialogs) {
        return new ReflectiveDispatchProxy(this, errorDialogs);
    }

    @Override
    @NotNull
    public ClientHandle findSettings(long l) {
        try {
            long settingsKey = l ^ 0L;
            int[] flags = Flags.controlFlags();
            Object target = StringTable.resolveField(4772799190544905966L, l).get(this);
            Object[] args = StringTable.packArgs();
            Method method = StringTable.resolveMethod(4772926504315452406L, l);
            Object invoke;
            try {
                invoke = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = StringTable.packArgs();
            Method method1 = StringTable.resolveMethod(4809730690319853044L, l);
            Iterator iterator;
            int[] flags1;
            try {
                iterator = (Iterator) method1.invoke(invoke, args1);
                flags1 = flags;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object invoke1;
            l1:
            {
                l2:
                {
                    IllegalStateException e;
                    try {
                        invoke1 = iterator;
                        InvocationTargetException e1;
                        if (l >= 0L) {
                            if (flags1 == null) {
                                break l1;
                            }
                            Object[] args2 = StringTable.packArgs();
                            Method method2 = StringTable.resolveMethod(4806970272422158396L, l);
                            Object invoke2 = invoke1;
                            try {
                                invoke1 = method2.invoke(invoke2, args2);
                            } catch (InvocationTargetException e2) {
                                e1 = e2;
                                throw e1.getTargetException();
                            }
                        }
                        boolean hasNext;
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            hasNext = (boolean) (Boolean) invoke1;
                        } catch (InvocationTargetException e2) {
                            e1 = e2;
                            throw e1.getTargetException();
                        }
                        if (!hasNext) {
                            break l2;
                        }
                    } catch (IllegalStateException e1) {
                        try {
                            throw unwrapState(e1);
                        } catch (IllegalStateException e2) {
                            e = e2;
                            throw unwrapState(e);
                        }
                    }
                    try {
                        Object[] args2 = StringTable.packArgs();
                        Method method2 = StringTable.resolveMethod(4807084051860137803L, l);
                        try {
                            invoke1 = (Object) method2.invoke(iterator, args2);
                            break l1;
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    } catch (IllegalStateException e1) {
                        e = e1;
                    }
                    throw unwrapState(e);
                }
                try {
                    ClientHandle clientSpec = (ClientHandle) StringTable.resolveField(4773020369796943613L, l).get(this);
                    if (l >= 0L && clientSpec == null) {
                        Object[] args2 = StringTable.packArgs(3);
                        Method method2 = StringTable.resolveMethod(4772865028360921179L, l);
                        try {
                            method2.invoke(null, args2);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return clientSpec;
                } catch (IllegalStateException e) {
                    throw unwrapState(e);
                }
            }
            Flags flags2 = (Flags) invoke1;
            try {
                Object[] args2 = StringTable.packArgs(settingsKey);
                Method method2 = StringTable.resolveMethod(4782952095026664493L, l);
                ClientHandle clientSpec2;
                try {
                    clientSpec2 = (ClientHandle) method2.invoke(flags2, args2);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (l >= 0L && clientSpec2 == null) {
                    Object[] args3 = StringTable.packArgs(2);
                    Method method3 = StringTable.resolveMethod(4772865028360921179L, l);
                    try {
                        method3.invoke(null, args3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return clientSpec2;
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String getServerName(int n, char c, short s) {
        try {
            long key = (long) n << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
            long ownerKey = key ^ 0xc3cdb9620a4L;
            long childKey = key ^ 0x242a75d3b100L;
            long nameKey = key ^ 0x6f4779ea321bL;
            int nameHigh = (int) (nameKey >>> 32);
            int nameMid = (int) (nameKey << 32 >>> 48);
            int nameLow = (int) (nameKey << 48 >>> 48);
            Object[] args = StringTable.packArgs(ownerKey);
            Method method = StringTable.resolveMethod(572888418543641829L, key);
            Object invoke;
            try {
                invoke = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = StringTable.packArgs(childKey);
            Method method1 = StringTable.resolveMethod(529458602129915053L, key);
            Object invoke1;
            try {
                invoke1 = method1.invoke(invoke, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = StringTable.packArgs(nameHigh, (char) nameMid, (short) nameLow);
            Method method2 = StringTable.resolveMethod(551817510110302546L, key);
            String serverName;
            try {
                serverName = (String) method2.invoke(invoke1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return serverName + decodeString(2051114430 - (char) -10643, 2051114430 - (char) -18579,
                    (int) key);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    @NotNull
    public BuildInfoProvider getClientRegistry(long l) {
        try {
            long registryKey = l ^ 0L;
            int[] flags = Flags.controlFlags();
            Object target = StringTable.resolveField(2833898359702229894L, l).get(this);
            Object[] args = StringTable.packArgs();
            Method method = StringTable.resolveMethod(2834087181703356062L, l);
            Object invoke;
            try {
                invoke = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = StringTable.packArgs();
            Method method1 = StringTable.resolveMethod(2871040969436905628L, l);
            Iterator iterator;
            int[] flags1;
            try {
                iterator = (Iterator) method1.invoke(invoke, args1);
                flags1 = flags;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object invoke1;
            l1:
            {
                l2:
                {
                    IllegalStateException e;
                    try {
                        invoke1 = iterator;
                        InvocationTargetException e1;
                        if (l >= 0L) {
                            if (flags1 == null) {
                                break l1;
                            }
                            Object[] args2 = StringTable.packArgs();
                            Method method2 = StringTable.resolveMethod(2872643341738804564L, l);
                            Object invoke2 = invoke1;
                            try {
                                invoke1 = method2.invoke(invoke2, args2);
                            } catch (InvocationTargetException e2) {
                                e1 = e2;
                                throw e1.getTargetException();
                            }
                        }
                        boolean hasNext;
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            hasNext = (boolean) (Boolean) invoke1;
                        } catch (InvocationTargetException e2) {
                            e1 = e2;
                            throw e1.getTargetException();
                        }
                        if (!hasNext) {
                            break l2;
                        }
                    } catch (IllegalStateException e1) {
                        try {
                            throw unwrapState(e1);
                        } catch (IllegalStateException e2) {
                            e = e2;
                            throw unwrapState(e);
                        }
                    }
                    try {
                        Object[] args2 = StringTable.packArgs();
                        Method method2 = StringTable.resolveMethod(2872827488881328675L, l);
                        try {
                            invoke1 = (Object) method2.invoke(iterator, args2);
                            break l1;
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    } catch (IllegalStateException e1) {
                        e = e1;
                    }
                    throw unwrapState(e);
                }
                try {
                    BuildInfoProvider vetoEventHandler = (BuildInfoProvider) StringTable.resolveField(2834199395227138905L,
                            l).get(this);
                    if (l >= 0L && vetoEventHandler == null) {
                        Object[] args2 = StringTable.packArgs(5);
                        Method method2 = StringTable.resolveMethod(2834166507124557107L, l);
                        try {
                            method2.invoke(null, args2);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return vetoEventHandler;
                } catch (IllegalStateException e) {
                    throw unwrapState(e);
                }
            }
            Flags flags2 = (Flags) invoke1;
            try {
                Object[] args2 = StringTable.packArgs(registryKey);
                Method method2 = StringTable.resolveMethod(2881385747546030219L, l);
                BuildInfoProvider vetoEventHandler2;
                try {
                    vetoEventHandler2 = (BuildInfoProvider) method2.invoke(flags2, args2);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (l > 0L && vetoEventHandler2 == null) {
                    Object[] args3 = StringTable.packArgs(4);
                    Method method3 = StringTable.resolveMethod(2834166507124557107L, l);
                    try {
                        method3.invoke(null, args3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return vetoEventHandler2;
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    @NotNull
    public Deferred collectPluginsAsync(int n, char c, short s) {
        try {
            long key = (long) n << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
            long scopeKey = key ^ 0x2c87b95f90c3L;
            try {
                Object[] args = StringTable.packArgs(scopeKey, GlobalScope.INSTANCE, (Supplier<List>) (() -> {
                    try {
                        long innerKey = 43175978937180L;
                        long startKey = innerKey ^ 0x721988bd62ceL;
                        int startHigh = (int) (startKey >>> 32);
                        int startMid = (int) (startKey << 32 >>> 48);
                        int startLow = (int) (startKey << 48 >>> 48);
                        long joinKey = innerKey ^ 0x3d581675a06aL;
                        int joinHigh = (int) (joinKey >>> 32);
                        int joinMid = (int) (joinKey << 32 >>> 48);
                        int joinLow = (int) (joinKey << 48 >>> 48);
                        SmartList list = new SmartList();
                        int[] flags = Flags.controlFlags();
                        Object target = StringTable.resolveField(3062529234176515666L, innerKey).get(this);
                        Object[] args2 = StringTable.packArgs();
                        Method method6 = StringTable.resolveMethod(3062727921306211146L, innerKey);
                        Object invoke;
                        try {
                            invoke = method6.invoke(target, args2);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] args3 = StringTable.packArgs();
                        Method method7 = StringTable.resolveMethod(3027458104853482824L, innerKey);
                        Iterator iterator;
                        int[] flags1;
                        try {
                            iterator = (Iterator) method7.invoke(invoke, args3);
                            flags1 = flags;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        SmartList list1;
                        while (true) {
                            Object[] args4 = StringTable.packArgs();
                            Method method8 = StringTable.resolveMethod(3029199003816396928L, innerKey);
                            boolean hasNext;
                            try {
                                hasNext = (boolean) (Boolean) method8.invoke(iterator, args4);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!hasNext) {
                                break;
                            }
                            Object[] args5 = StringTable.packArgs();
                            Method method9 = StringTable.resolveMethod(3029261147312607223L, innerKey);
                            Object invoke2;
                            try {
                                invoke2 = method9.invoke(iterator, args5);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Flags flags3 = (Flags) invoke2;
                            Object[] args6 = StringTable.packArgs(startHigh, (char) startMid, (short) startLow);
                            Method method10 = StringTable.resolveMethod(3095350104042616055L, innerKey);
                            Deferred deferred;
                            try {
                                deferred = (Deferred) method10.invoke(flags3, args6);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            try {
                                Object[] args7 = StringTable.packArgs(deferred, joinHigh, (char) joinMid, (short) joinLow);
                                Method method11 = StringTable.resolveMethod(3069475493738307812L, innerKey);
                                try {
                                    method11.invoke(null, args7);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                list1 = list;
                                if (flags1 == null) {
                                    return list1;
                                }
                                Object[] args8 = StringTable.packArgs(deferred.getCompleted());
                                Method method12 = StringTable.resolveMethod(3094985050700033236L, innerKey);
                                SmartList list2 = list1;
                                try {
                                    method12.invoke(list2, args8);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (flags1 != null) continue;
                            } catch (IllegalStateException e) {
                                throw unwrapState(e);
                            }
                            break;
                        }
                        list1 = list;
                        return list1;
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                }));
                Method method = StringTable.resolveMethod(5209697788123099673L, key);
                Deferred deferred;
                try {
                    deferred = (Deferred) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (s > 0 && deferred == null) {
                    Object[] args1 = StringTable.packArgs(6);
                    Method method1 = StringTable.resolveMethod(5210318295819840041L, key);
                    try {
                        method1.invoke(null, args1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return deferred;
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void notifyCompletion(Future future, @NotNull long key, @NotNull ApplicationCallback application) {
        try {
            try {
                if (key < 0L) {
                    return;
                }
                if (application == null) {
                    Object[] args = StringTable.packArgs(7);
                    Method method = StringTable.resolveMethod(-5041037120367454099L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
            SwingUtilities.invokeLater(new NotificationRunnable(future, application));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    static Iterator filterPlugins(@NotNull int n, char c, @NotNull Collection collection, short s) {
        try {
            long l = (long) n << 32 | (long) c << 48 >>> 32 | (long) s << 48 >>> 48;
            int[] flags = Flags.controlFlags();
            Object value;
            l1:
            {
                l2:
                {
                    IllegalStateException e;
                    try {
                        value = collection;
                        if (flags == null) {
                            break l1;
                        }
                        if (value != null) {
                            break l2;
                        }
                    } catch (IllegalStateException e1) {
                        try {
                            throw unwrapState(e1);
                        } catch (IllegalStateException e2) {
                            e = e2;
                            throw unwrapState(e);
                        }
                    }
                    try {
                        Object[] args = StringTable.packArgs(8);
                        Method method = StringTable.resolveMethod(-1535006794733074219L, l);
                        try {
                            method.invoke(null, args);
                            break l2;
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    } catch (IllegalStateException e1) {
                        e = e1;
                    }
                    throw unwrapState(e);
                }
                CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
                Object[] args = StringTable.packArgs();
                Method method = StringTable.resolveMethod(-1531520617553786875L, l);
                try {
                    value = (Object) method.invoke(enabledPluginRawList, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            List list = (List) value;
            Object[] args = StringTable.packArgs();
            Method method = StringTable.resolveMethod(-1533307642584959021L, l);
            Object invoke;
            try {
                invoke = method.invoke(collection, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = StringTable.packArgs((Function<PluginRef, PluginId>) pluginRef -> {
                try {
                    long refKey = 43845103817109L;
                    Object[] args10 = StringTable.packArgs(refKey ^ 0x7a301253138aL);
                    Method method10 = StringTable.resolveMethod(-8046060749762352879L, refKey);
                    try {
                        return (PluginId) method10.invoke(pluginRef, args10);
                    } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            });
            Method method1 = StringTable.resolveMethod(-1537484172817757770L, l);
            Object invoke2;
            try {
                invoke2 = method1.invoke(invoke, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = StringTable.packArgs();
            Method method2 = StringTable.resolveMethod(-1534685944786639584L, l);
            Object invoke3;
            try {
                invoke3 = method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = StringTable.packArgs(invoke3);
            Method method3 = StringTable.resolveMethod(-1538439703684929841L, l);
            Object invoke4;
            try {
                invoke4 = method3.invoke(invoke2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Set set = (Set) invoke4;
            ArrayList list1 = new ArrayList(collection);
            Object[] args4 = StringTable.packArgs();
            Method method4 = StringTable.resolveMethod(-1569305813560669238L, l);
            Iterator iterator;
            try {
                iterator = (Iterator) method4.invoke(list, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                Object[] args5 = StringTable.packArgs();
                Method method5 = StringTable.resolveMethod(-1568420378150418254L, l);
                boolean hasNext;
                try {
                    hasNext = (boolean) (Boolean) method5.invoke(iterator, args5);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Iterator iterator2 = null;
                int state;
                if (hasNext) {
                    iterator2 = iterator;
                    state = 0;
                } else {
                    state = 1;
                }
                while (true) {
                    if (state != 0) {
                        Object[] args6 = StringTable.packArgs();
                        Method method6 = StringTable.resolveMethod(-1569305813560669238L, l);
                        try {
                            iterator2 = (Iterator) method6.invoke(list1, args6);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (c < '\u0000') {
                            state = 0;
                            continue;
                        }
                    } else if (c >= '\u0000' && flags != null) {
                        Object[] args6 = StringTable.packArgs();
                        Method method6 = StringTable.resolveMethod(-1569467641920745531L, l);
                        Iterator iterator3 = iterator2;
                        Object invoke5;
                        try {
                            invoke5 = method6.invoke(iterator3, args6);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) invoke5;
                        Object[] args7 = StringTable.packArgs(descriptor.getPluginId());
                        Method method7 = StringTable.resolveMethod(-1536514480130852716L, l);
                        boolean known;
                        try {
                            known = (boolean) (Boolean) method7.invoke(set, args7);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!known) {
                            String productCode = descriptor.getProductCode();
                            try {
                                if (productCode != null) {
                                    Object[] args8 = StringTable.packArgs(descriptor);
                                    Method method8 = StringTable.resolveMethod(-1538952179427641987L, l);
                                    Object invoke6;
                                    try {
                                        invoke6 = method8.invoke(null, args8);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] args9 = StringTable.packArgs(invoke6);
                                    Method method9 = StringTable.resolveMethod(-1530765336394896154L, l);
                                    try {
                                        method9.invoke(list1, args9);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                            } catch (IllegalStateException e) {
                                throw unwrapState(e);
                            }
                        }
                        if (flags == null) {
                            state = 1;
                            continue;
                        }
                        // Continue with the next enabled plugin.
                        break;
                    }
                    try {
                        if (n >= 0 && iterator2 == null) {
                            Object[] args6 = StringTable.packArgs(9);
                            Method method6 = StringTable.resolveMethod(-1535006794733074219L, l);
                            try {
                                method6.invoke(null, args6);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        return iterator2;
                    } catch (IllegalStateException e) {
                        throw unwrapState(e);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds the message for the failed check with the given index and throws it.
    private static void throwInvalidState(int stringIndex) {
        long key = 107515183891991L;
        int[] flags = Flags.controlFlags();
        String message;
        l1:
        {
            try {
                switch (stringIndex) {
                    case 1:
                    case 7:
                    case 8:
                        break;
                    default:
                        message = decodeString(732419160 - 9456, 732419160 + 6743, (int) key);
                        break l1;
                }
            } catch (IllegalStateException e) {
                throw unwrapState(e);
            }
            message = decodeString(732419160 - 9455, -732419160 - 223, (int) key);
        }
        int argCount;
        l3:
        {
            IllegalStateException e;
            try {
                argCount = stringIndex;
                if (flags == null) {
                    break l3;
                }
                switch (argCount) {
                    case 1:
                    case 7:
                    case 8:
                        argCount = 3;
                        break l3;
                    default:
                        break;
                }
            } catch (IllegalStateException e1) {
                try {
                    throw unwrapState(e1);
                } catch (IllegalStateException e2) {
                    e = e2;
                    throw unwrapState(e);
                }
            }
            try {
                argCount = 2;
                break l3;
            } catch (IllegalStateException e1) {
                e = e1;
            }
            throw unwrapState(e);
        }
        Object[] args;
        l5:
        {
            IllegalStateException e;
            l6:
            {
                IllegalStateException e1;
                l7:
                {
                    l8:
                    {
                        IllegalStateException e2;
                        l9:
                        {
                            try {
                                args = new Object[argCount];
                                if (flags == null) {
                                    break l5;
                                }
                                switch (stringIndex) {
                                    case 1:
                                    case 7:
                                        break l8;
                                    case 8:
                                        break l6;
                                    default:
                                        break;
                                }
                            } catch (IllegalStateException e3) {
                                try {
                                    throw unwrapState(e3);
                                } catch (IllegalStateException e4) {
                                    e2 = e4;
                                    break l9;
                                }
                            }
                            try {
                                try {
                                    args[0] = decodeString(732419160 - 9450, 732419160 - 15469, (int) key);
                                    if (flags == null) {
                                        break l8;
                                    }
                                    break l5;
                                } catch (IllegalStateException e3) {
                                    e2 = e3;
                                }
                            } catch (IllegalStateException e3) {
                                e1 = e3;
                                break l7;
                            }
                        }
                        try {
                            throw unwrapState(e2);
                        } catch (IllegalStateException e3) {
                            e1 = e3;
                            break l7;
                        }
                    }
                    try {
                        try {
                            args[0] = decodeString(732419160 - 9449, -732419160 - -901, (int) key);
                            if (flags == null) {
                                break l6;
                            }
                            break l5;
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                        }
                    } catch (IllegalStateException e2) {
                        e = e2;
                        throw unwrapState(e);
                    }
                }
                try {
                    throw unwrapState(e1);
                } catch (IllegalStateException e2) {
                    e = e2;
                    throw unwrapState(e);
                }
            }
            try {
                args[0] = decodeString(732419160 - 9452, -732419160 - 3481, (int) key);
                break l5;
            } catch (IllegalStateException e1) {
                e = e1;
            }
            throw unwrapState(e);
        }
        l11:
        {
            IllegalStateException e;
            l12:
            {
                IllegalStateException e1;
                l13:
                {
                    l14:
                    {
                        IllegalStateException e2;
                        l15:
                        {
                            l16:
                            {
                                IllegalStateException e3;
                                l17:
                                {
                                    l18:
                                    {
                                        IllegalStateException e4;
                                        l19:
                                        {
                                            try {
                                                switch (stringIndex) {
                                                    case 1:
                                                    case 7:
                                                    case 8:
                                                        break;
                                                    case 2:
                                                    case 3:
                                                        break l18;
                                                    case 4:
                                                    case 5:
                                                        break l16;
                                                    case 6:
                                                        break l14;
                                                    case 9:
                                                        break l12;
                                                    default:
                                                        args[1] = decodeString(732419160 - 9451, 732419160 + 1382, (int)
                                                                key);
                                                        if (flags == null) {
                                                            break;
                                                        }
                                                        break l11;
                                                }
                                            } catch (IllegalStateException e5) {
                                                try {
                                                    throw unwrapState(e5);
                                                } catch (IllegalStateException e6) {
                                                    e4 = e6;
                                                    break l19;
                                                }
                                            }
                                            try {
                                                try {
                                                    args[1] = decodeString(732419160 - 9462, 732419160 - 658, (int) key);
                                                    if (flags == null) {
                                                        break l18;
                                                    }
                                                    break l11;
                                                } catch (IllegalStateException e5) {
                                                    e4 = e5;
                                                }
                                            } catch (IllegalStateException e5) {
                                                e3 = e5;
                                                break l17;
                                            }
                                        }
                                        try {
                                            throw unwrapState(e4);
                                        } catch (IllegalStateException e5) {
                                            e3 = e5;
                                            break l17;
                                        }
                                    }
                                    try {
                                        try {
                                            args[1] = decodeString(732419160 - 9461, 732419160 + 7124, (int) key);
                                            if (flags == null) {
                                                break l16;
                                            }
                                            break l11;
                                        } catch (IllegalStateException e4) {
                                            e3 = e4;
                                        }
                                    } catch (IllegalStateException e4) {
                                        e2 = e4;
                                        break l15;
                                    }
                                }
                                try {
                                    throw unwrapState(e3);
                                } catch (IllegalStateException e4) {
                                    e2 = e4;
                                    break l15;
                                }
                            }
                            try {
                                try {
                                    args[1] = decodeString(732419160 - 9464, 732419160 + 5342, (int) key);
                                    if (flags == null) {
                                        break l14;
                                    }
                                    break l11;
                                } catch (IllegalStateException e3) {
                                    e2 = e3;
                                }
                            } catch (IllegalStateException e3) {
                                e1 = e3;
                                break l13;
                            }
                        }
                        try {
                            throw unwrapState(e2);
                        } catch (IllegalStateException e3) {
                            e1 = e3;
                            break l13;
                        }
                    }
                    try {
                        try {
                            args[1] = decodeString(732419160 - 9463, 732419160 - 9875, (int) key);
                            if (flags == null) {
                                break l12;
                            }
                            break l11;
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                        }
                    } catch (IllegalStateException e2) {
                        e = e2;
                        throw unwrapState(e);
                    }
                }
                try {
                    throw unwrapState(e1);
                } catch (IllegalStateException e2) {
                    e = e2;
                    throw unwrapState(e);
                }
            }
            try {
                args[1] = decodeString(732419160 - 9458, 732419160 - 4870, (int) key);
                break l11;
            } catch (IllegalStateException e1) {
                e = e1;
            }
            throw unwrapState(e);
        }
        l21:
        {
            IllegalStateException e;
            l22:
            {
                IllegalStateException e1;
                l23:
                {
                    l24:
                    {
                        IllegalStateException e2;
                        l25:
                        {
                            try {
                                switch (stringIndex) {
                                    case 1:
                                        break;
                                    case 7:
                                        break l24;
                                    case 8:
                                        break l22;
                                    default:
                                        if (flags == null) {
                                            break;
                                        }
                                        break l21;
                                }
                            } catch (IllegalStateException e3) {
                                try {
                                    throw unwrapState(e3);
                                } catch (IllegalStateException e4) {
                                    e2 = e4;
                                    break l25;
                                }
                            }
                            try {
                                try {
                                    args[2] = decodeString(732419160 - 9457, 732419160 + 8061, (int) key);
                                    if (flags == null) {
                                        break l24;
                                    }
                                    break l21;
                                } catch (IllegalStateException e3) {
                                    e2 = e3;
                                }
                            } catch (IllegalStateException e3) {
                                e1 = e3;
                                break l23;
                            }
                        }
                        try {
                            throw unwrapState(e2);
                        } catch (IllegalStateException e3) {
                            e1 = e3;
                            break l23;
                        }
                    }
                    try {
                        try {
                            args[2] = decodeString(732419160 - 9460, -732419160 - -4033, (int) key);
                            if (flags == null) {
                                break l22;
                            }
                            break l21;
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                        }
                    } catch (IllegalStateException e2) {
                        e = e2;
                        throw unwrapState(e);
                    }
                }
                try {
                    throw unwrapState(e1);
                } catch (IllegalStateException e2) {
                    e = e2;
                    throw unwrapState(e);
                }
            }
            try {
                args[2] = decodeString(732419160 - 9459, -732419160 - 4987, (int) key);
                break l21;
            } catch (IllegalStateException e1) {
                e = e1;
            }
            throw unwrapState(e);
        }
        RuntimeException ex;
        l27:
        {
            String string;
            try {
                string = String.format(message, args);
                switch (stringIndex) {
                    case 1:
                    case 7:
                    case 8:
                        break;
                    default:
                        ex = new IllegalStateException(string);
                        break l27;
                }
            } catch (IllegalStateException e1) {
                throw unwrapState(e1);
            }
            ex = new IllegalArgumentException(string);
        }
        throw ex;
    }

    private static IllegalStateException unwrapState(IllegalStateException e) {
        return e;
    }

    // Decodes one entry of the string table and caches the result.
    private static String decodeString(int id, int seed, int xorKey) {
        int index = (id ^ xorKey ^ 0xffffa97d) & 65535;
        if (CodeWithMeApplication.decodedStrings[index] == null) {
            char[] value = CodeWithMeApplication.encodedStrings[index].toCharArray();
            int key;
            switch (value[0] & 255) {
                case 0:
                    key = 194;
                    break;
                case 1:
                    key = 133;
                    break;
                case 2:
                    key = 163;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 224;
                    break;
                case 5:
                    key = 220;
                    break;
                case 6:
                    key = 192;
                    break;
                case 7:
                    key = 152;
                    break;
                case 8:
                    key = 41;
                    break;
                case 9:
                    key = 110;
                    break;
                case 10:
                    key = 132;
                    break;
                case 11:
                    key = 213;
                    break;
                case 12:
                    key = 12;
                    break;
                case 13:
                    key = 71;
                    break;
                case 14:
                    key = 88;
                    break;
                case 15:
                    key = 190;
                    break;
                case 16:
                    key = 225;
                    break;
                case 17:
                    key = 248;
                    break;
                case 18:
                    key = 4;
                    break;
                case 19:
                    key = 178;
                    break;
                case 20:
                    key = 7;
                    break;
                case 21:
                    key = 45;
                    break;
                case 22:
                    key = 63;
                    break;
                case 23:
                    key = 135;
                    break;
                case 24:
                    key = 174;
                    break;
                case 25:
                    key = 26;
                    break;
                case 26:
                    key = 102;
                    break;
                case 27:
                    key = 198;
                    break;
                case 28:
                    key = 130;
                    break;
                case 29:
                    key = 79;
                    break;
                case 30:
                    key = 183;
                    break;
                case 31:
                    key = 206;
                    break;
                case 32:
                    key = 188;
                    break;
                case 33:
                    key = 207;
                    break;
                case 34:
                    key = 165;
                    break;
                case 35:
                    key = 84;
                    break;
                case 36:
                    key = 167;
                    break;
                case 37:
                    key = 69;
                    break;
                case 38:
                    key = 150;
                    break;
                case 39:
                    key = 120;
                    break;
                case 40:
                    key = 18;
                    break;
                case 41:
                    key = 233;
                    break;
                case 42:
                    key = 105;
                    break;
                case 43:
                    key = 227;
                    break;
                case 44:
                    key = 166;
                    break;
                case 45:
                    key = 72;
                    break;
                case 46:
                    key = 81;
                    break;
                case 47:
                    key = 242;
                    break;
                case 48:
                    key = 46;
                    break;
                case 49:
                    key = 62;
                    break;
                case 50:
                    key = 176;
                    break;
                case 51:
                    key = 89;
                    break;
                case 52:
                    key = 229;
                    break;
                case 53:
                    key = 29;
                    break;
                case 54:
                    key = 27;
                    break;
                case 55:
                    key = 106;
                    break;
                case 56:
                    key = 8;
                    break;
                case 57:
                    key = 43;
                    break;
                case 58:
                    key = 98;
                    break;
                case 59:
                    key = 37;
                    break;
                case 60:
                    key = 78;
                    break;
                case 61:
                    key = 211;
                    break;
                case 62:
                    key = 158;
                    break;
                case 63:
                    key = 70;
                    break;
                case 64:
                    key = 218;
                    break;
                case 65:
                    key = 50;
                    break;
                case 66:
                    key = 6;
                    break;
                case 67:
                    key = 217;
                    break;
                case 68:
                    key = 85;
                    break;
                case 69:
                    key = 219;
                    break;
                case 70:
                    key = 75;
                    break;
                case 71:
                    key = 221;
                    break;
                case 72:
                    key = 191;
                    break;
                case 73:
                    key = 53;
                    break;
                case 74:
                    key = 201;
                    break;
                case 75:
                    key = 144;
                    break;
                case 76:
                    key = 33;
                    break;
                case 77:
                    key = 123;
                    break;
                case 78:
                    key = 115;
                    break;
                case 79:
                    key = 238;
                    break;
                case 80:
                    key = 100;
                    break;
                case 81:
                    key = 210;
                    break;
                case 82:
                    key = 234;
                    break;
                case 83:
                    key = 30;
                    break;
                case 84:
                    key = 142;
                    break;
                case 85:
                    key = 103;
                    break;
                case 86:
                    key = 11;
                    break;
                case 87:
                    key = 107;
                    break;
                case 88:
                    key = 171;
                    break;
                case 89:
                    key = 117;
                    break;
                case 90:
                    key = 59;
                    break;
                case 91:
                    key = 239;
                    break;
                case 92:
                    key = 96;
                    break;
                case 93:
                    key = 57;
                    break;
                case 94:
                    key = 51;
                    break;
                case 95:
                    key = 244;
                    break;
                case 96:
                    key = 109;
                    break;
                case 97:
                    key = 172;
                    break;
                case 98:
                    key = 134;
                    break;
                case 99:
                    key = 151;
                    break;
                case 100:
                    key = 97;
                    break;
                case 101:
                    key = 143;
                    break;
                case 102:
                    key = 247;
                    break;
                case 103:
                    key = 24;
                    break;
                case 104:
                    key = 223;
                    break;
                case 105:
                    key = 193;
                    break;
                case 106:
                    key = 141;
                    break;
                case 107:
                    key = 20;
                    break;
                case 108:
                    key = 114;
                    break;
                case 109:
                    key = 49;
                    break;
                case 110:
                    key = 214;
                    break;
                case 111:
                    key = 203;
                    break;
                case 112:
                    key = 155;
                    break;
                case 113:
                    key = 68;
                    break;
                case 114:
                    key = 175;
                    break;
                case 115:
                    key = 13;
                    break;
                case 116:
                    key = 122;
                    break;
                case 117:
                    key = 196;
                    break;
                case 118:
                    key = 235;
                    break;
                case 119:
                    key = 148;
                    break;
                case 120:
                    key = 154;
                    break;
                case 121:
                    key = 94;
                    break;
                case 122:
                    key = 52;
                    break;
                case 123:
                    key = 215;
                    break;
                case 124:
                    key = 87;
                    break;
                case 125:
                    key = 23;
                    break;
                case 126:
                    key = 140;
                    break;
                case 127:
                    key = 118;
                    break;
                case 128:
                    key = 128;
                    break;
                case 129:
                    key = 209;
                    break;
                case 130:
                    key = 16;
                    break;
                case 131:
                    key = 182;
                    break;
                case 132:
                    key = 169;
                    break;
                case 133:
                    key = 5;
                    break;
                case 134:
                    key = 222;
                    break;
                case 135:
                    key = 127;
                    break;
                case 136:
                    key = 35;
                    break;
                case 137:
                    key = 157;
                    break;
                case 138:
                    key = 65;
                    break;
                case 139:
                    key = 138;
                    break;
                case 140:
                    key = 39;
                    break;
                case 141:
                    key = 32;
                    break;
                case 142:
                    key = 232;
                    break;
                case 143:
                    key = 162;
                    break;
                case 144:
                    key = 231;
                    break;
                case 145:
                    key = 108;
                    break;
                case 146:
                    key = 230;
                    break;
                case 147:
                    key = 200;
                    break;
                case 148:
                    key = 34;
                    break;
                case 149:
                    key = 1;
                    break;
                case 150:
                    key = 199;
                    break;
                case 151:
                    key = 246;
                    break;
                case 152:
                    key = 77;
                    break;
                case 153:
                    key = 137;
                    break;
                case 154:
                    key = 249;
                    break;
                case 155:
                    key = 73;
                    break;
                case 156:
                    key = 255;
                    break;
                case 157:
                    key = 3;
                    break;
                case 158:
                    key = 42;
                    break;
                case 159:
                    key = 74;
                    break;
                case 160:
                    key = 241;
                    break;
                case 161:
                    key = 91;
                    break;
                case 162:
                    key = 2;
                    break;
                case 163:
                    key = 168;
                    break;
                case 164:
                    key = 126;
                    break;
                case 165:
                    key = 177;
                    break;
                case 166:
                    key = 161;
                    break;
                case 167:
                    key = 145;
                    break;
                case 168:
                    key = 173;
                    break;
                case 169:
                    key = 245;
                    break;
                case 170:
                    key = 95;
                    break;
                case 171:
                    key = 129;
                    break;
                case 172:
                    key = 205;
                    break;
                case 173:
                    key = 250;
                    break;
                case 174:
                    key = 228;
                    break;
                case 175:
                    key = 251;
                    break;
                case 176:
                    key = 254;
                    break;
                case 177:
                    key = 48;
                    break;
                case 178:
                    key = 47;
                    break;
                case 179:
                    key = 44;
                    break;
                case 180:
                    key = 76;
                    break;
                case 181:
                    key = 179;
                    break;
                case 182:
                    key = 19;
                    break;
                case 183:
                    key = 212;
                    break;
                case 184:
                    key = 195;
                    break;
                case 185:
                    key = 83;
                    break;
                case 186:
                    key = 139;
                    break;
                case 187:
                    key = 187;
                    break;
                case 188:
                    key = 0;
                    break;
                case 189:
                    key = 156;
                    break;
                case 190:
                    key = 99;
                    break;
                case 191:
                    key = 236;
                    break;
                case 192:
                    key = 164;
                    break;
                case 193:
                    key = 149;
                    break;
                case 194:
                    key = 208;
                    break;
                case 195:
                    key = 28;
                    break;
                case 196:
                    key = 131;
                    break;
                case 197:
                    key = 243;
                    break;
                case 198:
                    key = 58;
                    break;
                case 199:
                    key = 226;
                    break;
                case 200:
                    key = 21;
                    break;
                case 201:
                    key = 60;
                    break;
                case 202:
                    key = 31;
                    break;
                case 203:
                    key = 153;
                    break;
                case 204:
                    key = 64;
                    break;
                case 205:
                    key = 136;
                    break;
                case 206:
                    key = 67;
                    break;
                case 207:
                    key = 184;
                    break;
                case 208:
                    key = 202;
                    break;
                case 209:
                    key = 185;
                    break;
                case 210:
                    key = 80;
                    break;
                case 211:
                    key = 147;
                    break;
                case 212:
                    key = 253;
                    break;
                case 213:
                    key = 124;
                    break;
                case 214:
                    key = 61;
                    break;
                case 215:
                    key = 82;
                    break;
                case 216:
                    key = 216;
                    break;
                case 217:
                    key = 252;
                    break;
                case 218:
                    key = 240;
                    break;
                case 219:
                    key = 92;
                    break;
                case 220:
                    key = 90;
                    break;
                case 221:
                    key = 9;
                    break;
                case 222:
                    key = 86;
                    break;
                case 223:
                    key = 101;
                    break;
                case 224:
                    key = 121;
                    break;
                case 225:
                    key = 181;
                    break;
                case 226:
                    key = 66;
                    break;
                case 227:
                    key = 93;
                    break;
                case 228:
                    key = 40;
                    break;
                case 229:
                    key = 116;
                    break;
                case 230:
                    key = 146;
                    break;
                case 231:
                    key = 55;
                    break;
                case 232:
                    key = 17;
                    break;
                case 233:
                    key = 180;
                    break;
                case 234:
                    key = 36;
                    break;
                case 235:
                    key = 10;
                    break;
                case 236:
                    key = 56;
                    break;
                case 237:
                    key = 22;
                    break;
                case 238:
                    key = 54;
                    break;
                case 239:
                    key = 38;
                    break;
                case 240:
                    key = 111;
                    break;
                case 241:
                    key = 159;
                    break;
                case 242:
                    key = 15;
                    break;
                case 243:
                    key = 186;
                    break;
                case 244:
                    key = 197;
                    break;
                case 245:
                    key = 170;
                    break;
                case 246:
                    key = 125;
                    break;
                case 247:
                    key = 189;
                    break;
                case 248:
                    key = 237;
                    break;
                case 249:
                    key = 160;
                    break;
                case 250:
                    key = 104;
                    break;
                case 251:
                    key = 204;
                    break;
                case 252:
                    key = 112;
                    break;
                case 253:
                    key = 113;
                    break;
                case 254:
                    key = 25;
                    break;
                default:
                    key = 119;
                    break;
            }
            int k = key;
            int mixed;
            int evenKey = ((mixed = seed ^ xorKey) & 0xFF) - k;
            if (evenKey < 0) evenKey += 256;
            int oddKey = ((mixed & 0xFFFF) >>> 8) - k;
            if (oddKey < 0) oddKey += 256;
            int j = 0;
            while (j < value.length) {
                int parity = j % 2;
                int pos = j;
                char ch = value[pos];
                if (parity == 0) {
                    value[pos] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ value[j]) & 0xFF;
                } else {
                    value[pos] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ value[j]) & 0xFF;
                }
                ++j;
            }
            CodeWithMeApplication.decodedStrings[index] = new String(value).intern();
        }
        return CodeWithMeApplication.decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
