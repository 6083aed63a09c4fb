package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.ActionNode;
import com.intellij.ide.auth.ChangeListener;
import com.intellij.ide.auth.ClientHandle;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.dialogs.BrowserResult;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

final class ReflectiveDispatcher extends BaseSessionRegistry implements ClientContext {
    private final ClientId2 clientId;
    @NotNull
    private final BrowserResult browserResult;
    private final ChangeListener listener;
    private final Map<ClientId2, ClientChannel> sessions = new HashMap<>();
    final FlagUtils flags;

    ReflectiveDispatcher(int keyHigh, char keyMid, short keyLow, FlagUtils outer, @NotNull ClientId2 binding,
            @NotNull BrowserResult result, ChangeListener listener, String name) {
        super(outer, name);
        // the three key parts are packed into one long
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long channelKey = key ^ 0x689236138c67L;
        int channelHigh = (int) (channelKey >>> 32);
        int channelMid = (int) (channelKey << 32 >>> 48);
        int channelLow = (int) (channelKey << 48 >>> 48);
        int[] controlFlags = FlagUtils.getFlags();
        this.flags = outer;
        this.clientId = binding;
        this.browserResult = result;
        this.listener = listener;
        try {
            // registers every channel known to the outer registry
            Object channels = StringTable.resolveField(-8015278993812801977L, key).get(outer);
            Object[] iteratorArgs = StringTable.packArgs();
            Method iteratorMethod = StringTable.resolveMethod(-8067192480548670983L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(channels, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            do {
                Object[] hasNextArgs = StringTable.packArgs();
                Method hasNextMethod = StringTable.resolveMethod(-8067918929186573695L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    return;
                }
                Object[] nextArgs = StringTable.packArgs();
                Method nextMethod = StringTable.resolveMethod(-8067346620919089674L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ClientChannel channel = (ClientChannel) next;
                Object sessionMap = StringTable.resolveField(-8030335308884607365L, key).get(this);
                Object[] channelIdArgs = StringTable.packArgs(channelHigh, (char) channelMid, (short) channelLow);
                Method channelIdMethod = StringTable.resolveMethod(-8013680296528711693L, key);
                Object channelId;
                try {
                    channelId = channelIdMethod.invoke(channel, channelIdArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] putArgs = StringTable.packArgs(channelId, channel);
                Method putMethod = StringTable.resolveMethod(-8067086822993690509L, key);
                try {
                    putMethod.invoke(sessionMap, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (controlFlags != null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public ClientId2 getBinding(int keyHigh, char keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long lookupKey = key ^ 0xd4f11def7a4L;
            int[] controlFlags = FlagUtils.getFlags();
            ClientId2 binding = (ClientId2) StringTable.resolveField(-3782984014293031520L, key).get(this);
            if (controlFlags == null) {
                return binding;
            }
            if (binding != null) {
                return binding;
            }
            Object[] args = StringTable.packArgs(lookupKey);
            Method method = StringTable.resolveMethod(-3782809698931084417L, key);
            try {
                return (ClientId2) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    @NotNull
    public BrowserResult getResult(long key) {
        try {
            return (BrowserResult) StringTable.resolveField(3756529135732959356L, key).get(this);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public ClientId2 getOwner(long key) {
        return null;
    }

    @Override
    public Collection collectItems(int keyHigh, char keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object sessionMap = StringTable.resolveField(1534227969488485311L, key).get(this);
            Object[] contentsArgs = StringTable.packArgs();
            Method contentsMethod = StringTable.resolveMethod(1528221310247963718L, key);
            Object contents;
            try {
                contents = contentsMethod.invoke(sessionMap, contentsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] collectArgs = StringTable.packArgs(contents);
            Method collectMethod = StringTable.resolveMethod(1528290042060792224L, key);
            try {
                return (Collection) collectMethod.invoke(null, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public ClientHandle createHandle(long key, ClientId2 binding) {
        try {
            long nodeKey = key ^ 0x7819deeda8d7L;
            long stateKey = key ^ 0x3af1739eeb32L;
            long changeKey = key ^ 0x1d43eee2ac79L;
            long handleKey = key ^ 0x7195616813eL;
            Object sessionMap = StringTable.resolveField(-736343782357165262L, key).get(this);
            Object[] lookupArgs = StringTable.packArgs(binding);
            Method lookupMethod = StringTable.resolveMethod(-759090326973549006L, key);
            Object found;
            try {
                found = lookupMethod.invoke(sessionMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientChannel channel = (ClientChannel) found;
            if (channel != null) {
                Object[] nodeArgs = StringTable.packArgs(nodeKey);
                Method nodeMethod = StringTable.resolveMethod(-741186118773959533L, key);
                ActionNode node;
                try {
                    node = (ActionNode) nodeMethod.invoke(channel, nodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] stateArgs = StringTable.packArgs(stateKey);
                Method stateMethod = StringTable.resolveMethod(-738879214958382443L, key);
                Object state;
                try {
                    state = stateMethod.invoke(channel, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] changeArgs = StringTable.packArgs(changeKey);
                Method changeMethod = StringTable.resolveMethod(-739062907414431149L, key);
                boolean changed;
                try {
                    changed = (Boolean) changeMethod.invoke(state, changeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return new ClientHandle(binding, node, handleKey, true, changed);
            }
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean isRegistered(int keyHigh, char keyMid, short keyLow, ClientId2 binding) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long checkKey = key ^ 0x356ad3cf5ac6L;
            int[] controlFlags = FlagUtils.getFlags();
            Object sessionMap = StringTable.resolveField(5755796231529636117L, key).get(this);
            Object[] lookupArgs = StringTable.packArgs(binding);
            Method lookupMethod = StringTable.resolveMethod(5715175992597531669L, key);
            Object found;
            try {
                found = lookupMethod.invoke(sessionMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientChannel channel = (ClientChannel) found;
            Object result = channel;
            if (keyLow >= 0) {
                if (controlFlags != null) {
                    if (result == null) {
                        return false;
                    }
                    result = channel;
                }
                Object[] checkArgs = StringTable.packArgs(checkKey);
                Method checkMethod = StringTable.resolveMethod(5735873680521358389L, key);
                try {
                    result = checkMethod.invoke(result, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean registered = (Boolean) result;
            if (controlFlags == null) {
                return registered;
            }
            if (!registered) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    @NotNull
    public Collection findItems(long key, ClientId2 binding) {
        try {
            long itemsKey = key ^ 0x3046884a157fL;
            int[] controlFlags = FlagUtils.getFlags();
            Object itemsMap = StringTable.resolveField(-937118811089888245L, key).get(this);
            Object[] lookupArgs = StringTable.packArgs(binding);
            Method lookupMethod = StringTable.resolveMethod(-986711571702976245L, key);
            Object found;
            try {
                found = lookupMethod.invoke(itemsMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientItems group = (ClientItems) found;
            Object result = group;
            Collection collection;
            if (key < 0L) {
                collection = (Collection) result;
            } else if (controlFlags != null && result == null) {
                Object[] emptyArgs = StringTable.packArgs();
                Method emptyMethod = StringTable.resolveMethod(-968668271213145381L, key);
                try {
                    collection = (List) emptyMethod.invoke(null, emptyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object[] itemsArgs = StringTable.packArgs(itemsKey);
                Method itemsMethod = StringTable.resolveMethod(-962671208282760632L, key);
                try {
                    result = itemsMethod.invoke(result, itemsArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                collection = (Collection) result;
            }
            return collection;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getDescription(ClientId2 binding) {
        try {
            long key = 40337556518950L;
            long componentKey = key ^ 0x58bf75362700L;
            long textKey = key ^ 0x435c705febf2L;
            long fallbackKey = key ^ 0x2d072def0c11L;
            int fallbackHigh = (int) (fallbackKey >>> 32);
            int fallbackMid = (int) (fallbackKey << 32 >>> 48);
            int fallbackLow = (int) (fallbackKey << 48 >>> 48);
            int[] controlFlags = FlagUtils.getFlags();
            String description = null;
            Object sessionMap = StringTable.resolveField(4176412958095595264L, key).get(this);
            Object[] lookupArgs = StringTable.packArgs(binding);
            Method lookupMethod = StringTable.resolveMethod(4126784969087826432L, key);
            Object found;
            try {
                found = lookupMethod.invoke(sessionMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientChannel channel = (ClientChannel) found;
            if (controlFlags == null || channel != null) {
                Object[] componentArgs = StringTable.packArgs(componentKey);
                Method componentMethod = StringTable.resolveMethod(4146859827556302503L, key);
                Object component;
                try {
                    component = componentMethod.invoke(channel, componentArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] textArgs = StringTable.packArgs(textKey);
                Method textMethod = StringTable.resolveMethod(4147246434262245036L, key);
                try {
                    description = (String) textMethod.invoke(component, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (controlFlags == null) {
                return description;
            }
            if (description != null) {
                return description;
            }
            Object[] fallbackArgs = StringTable.packArgs(fallbackHigh, (char) fallbackMid, (short) fallbackLow);
            Method fallbackMethod = StringTable.resolveMethod(4152936070531657560L, key);
            try {
                return (String) fallbackMethod.invoke(binding, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public ClientHandle attach(ClientId2 binding, long key, ActionNode node) {
        try {
            long requestKey = key ^ 0x3dc00eb6cbd8L;
            long allowedKey = key ^ 0x55898e31c613L;
            long addKey = key ^ 0x62cac961afe9L;
            long notifyKey = key ^ 0x689f6ee5777aL;
            long finishKey = key ^ 0xdeafcdf8480L;
            int finishHigh = (int) (finishKey >>> 32);
            int finishMid = (int) (finishKey << 32 >>> 48);
            int finishLow = (int) (finishKey << 48 >>> 48);
            long handleKey = key ^ 0x1e5613933906L;
            int[] controlFlags = FlagUtils.getFlags();
            Object sessionMap = StringTable.resolveField(-3692417962488389068L, key).get(this);
            Object[] lookupArgs = StringTable.packArgs(binding);
            Method lookupMethod = StringTable.resolveMethod(-3715129906848510156L, key);
            Object found;
            try {
                found = lookupMethod.invoke(sessionMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientChannel channel = (ClientChannel) found;
            Object target = this;
            if (channel != null) {
                if (key < 0L) {
                    return (ClientHandle) target;
                }
                if (controlFlags != null) {
                    Object policies = StringTable.resolveField(-3692485934719579358L, key).get(target);
                    Object[] requestArgs = StringTable.packArgs(channel, node, null, requestKey);
                    Method requestMethod = StringTable.resolveMethod(-3694897886192610223L, key);
                    PolicyDecision decision;
                    try {
                        decision = (PolicyDecision) requestMethod.invoke(policies, requestArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] allowedArgs = StringTable.packArgs(allowedKey);
                    Method allowedMethod = StringTable.resolveMethod(-3703997296641244386L, key);
                    boolean allowed;
                    try {
                        allowed = (Boolean) allowedMethod.invoke(decision, allowedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (allowed) {
                        Object[] addArgs = StringTable.packArgs(node, true, addKey);
                        Method addMethod = StringTable.resolveMethod(-3687966760081502815L, key);
                        try {
                            addMethod.invoke(channel, addArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object notifyTarget = StringTable.resolveField(-3692485934719579358L, key).get(this);
                        Object[] notifyArgs = StringTable.packArgs(true, notifyKey, null);
                        Method notifyMethod = StringTable.resolveMethod(-3708601874484830101L, key);
                        try {
                            notifyMethod.invoke(notifyTarget, notifyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object finishTarget = StringTable.resolveField(-3692485934719579358L, key).get(this);
                        Object[] finishArgs = StringTable.packArgs(finishHigh, (char) finishMid, (short) finishLow);
                        Method finishMethod = StringTable.resolveMethod(-3694469611139411271L, key);
                        try {
                            finishMethod.invoke(finishTarget, finishArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            }
            Object[] handleArgs = StringTable.packArgs(handleKey, binding);
            Method handleMethod = StringTable.resolveMethod(-3691061018948535825L, key);
            try {
                target = handleMethod.invoke(target, handleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ClientHandle) target;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void release(int keyHigh, char keyMid, ClientId2 binding, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long itemsKey = key ^ 0x1bc322f36dccL;
            long prepareKey = key ^ 0x41486a38c47aL;
            int prepareHigh = (int) (prepareKey >>> 32);
            int prepareMid = (int) (prepareKey << 32 >>> 48);
            int prepareLow = (int) (prepareKey << 48 >>> 48);
            long resetKey = key ^ 0x1594cf03d4e6L;
            long acceptKey = key ^ 0x3e8029f1dcL;
            long handleKey = key ^ 0x51c60dce53f3L;
            long finishKey = key ^ 0x5c2cf111d773L;
            int finishHigh = (int) (finishKey >>> 32);
            int finishMid = (int) (finishKey << 32 >>> 48);
            int finishLow = (int) (finishKey << 48 >>> 48);
            int[] controlFlags = FlagUtils.getFlags();
            Object[] itemsArgs = StringTable.packArgs(itemsKey, binding);
            Method itemsMethod = StringTable.resolveMethod(-6974654855365837260L, key);
            Collection items;
            try {
                items = (Collection) itemsMethod.invoke(this, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] iteratorArgs = StringTable.packArgs();
                Method iteratorMethod = StringTable.resolveMethod(-6935931354953025291L, key);
                Object iterator;
                try {
                    iterator = (Iterator) iteratorMethod.invoke(items, iteratorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object hasNextResult = null;
                boolean hasNextFetched = false;
                // first pass: prepare every item, a failing item is skipped
                firstPass:
                while (true) {
                    Object[] hasNextArgs = StringTable.packArgs();
                    Method hasNextMethod = StringTable.resolveMethod(-6938694331568145091L, key);
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object next = null;
                    boolean exhausted;
                    if (hasNext) {
                        Object[] nextArgs = StringTable.packArgs();
                        Method nextMethod = StringTable.resolveMethod(-6938016486558959030L, key);
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        exhausted = false;
                    } else {
                        exhausted = true;
                    }
                    while (true) {
                        if (!exhausted) {
                            ActionNode node = (ActionNode) next;
                            boolean prepared = false;
                            try {
                                Object[] prepareArgs = StringTable.packArgs(prepareHigh, (char) prepareMid, (short) prepareLow);
                                Method prepareMethod = StringTable.resolveMethod(-6969160503001550080L, key);
                                try {
                                    prepareMethod.invoke(node, prepareArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                prepared = true;
                            } catch (Throwable e) {
                                // the item is skipped
                            }
                            if (prepared) {
                                hasNextResult = controlFlags;
                                if (keyMid <= '\0') {
                                    hasNextFetched = true;
                                    break firstPass;
                                }
                                if (hasNextResult == null) {
                                    hasNextFetched = false;
                                    break firstPass;
                                }
                            }
                            if (controlFlags == null) {
                                exhausted = true;
                                continue;
                            }
                            break;
                        }
                        Object[] restartArgs = StringTable.packArgs();
                        Method restartMethod = StringTable.resolveMethod(-6935931354953025291L, key);
                        try {
                            next = (Iterator) restartMethod.invoke(items, restartArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (keyLow > 0) {
                            exhausted = false;
                            continue;
                        }
                        iterator = next;
                        hasNextFetched = false;
                        break firstPass;
                    }
                }
                // second pass: reset the items until one is rejected
                while (true) {
                    if (!hasNextFetched) {
                        Object[] hasNextArgs = StringTable.packArgs();
                        Method hasNextMethod = StringTable.resolveMethod(-6938694331568145091L, key);
                        try {
                            hasNextResult = hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        hasNextFetched = true;
                    }
                    if (!(Boolean) hasNextResult) {
                        break;
                    }
                    Object[] nextArgs = StringTable.packArgs();
                    Method nextMethod = StringTable.resolveMethod(-6938016486558959030L, key);
                    Object next;
                    try {
                        next = nextMethod.invoke(iterator, nextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    ActionNode node = (ActionNode) next;
                    Object[] resetArgs = StringTable.packArgs(resetKey);
                    Method resetMethod = StringTable.resolveMethod(-6958590727921917153L, key);
                    try {
                        resetMethod.invoke(node, resetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] serviceArgs = StringTable.packArgs();
                    Method serviceMethod = StringTable.resolveMethod(-6958768843228915075L, key);
                    AgreementService service;
                    try {
                        service = (AgreementService) serviceMethod.invoke(node, serviceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (controlFlags == null) {
                        return;
                    }
                    Object accepted = service;
                    if (keyHigh > 0) {
                        if (controlFlags != null && accepted == null) {
                            hasNextFetched = false;
                            continue;
                        }
                        Object[] acceptArgs = StringTable.packArgs(acceptKey);
                        Method acceptMethod = StringTable.resolveMethod(-6946170632496811872L, key);
                        try {
                            accepted = acceptMethod.invoke(accepted, acceptArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (!(Boolean) accepted) {
                        Object[] handleArgs = StringTable.packArgs(binding, handleKey, node);
                        Method handleMethod = StringTable.resolveMethod(-6974556622944561368L, key);
                        try {
                            handleMethod.invoke(this, handleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (keyLow > 0) {
                            return;
                        }
                        if (controlFlags != null) {
                            break;
                        }
                    }
                    if (controlFlags == null) {
                        break;
                    }
                    hasNextFetched = false;
                }
            } catch (Throwable e) {
                Object state = StringTable.resolveField(-6975241992759961391L, key).get(this);
                Object[] finishArgs = StringTable.packArgs(finishHigh, (char) finishMid, (short) finishLow);
                Method finishMethod = StringTable.resolveMethod(-6968816089115328182L, key);
                try {
                    finishMethod.invoke(state, finishArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                throw e;
            }
            Object state = StringTable.resolveField(-6975241992759961391L, key).get(this);
            Object[] finishArgs = StringTable.packArgs(finishHigh, (char) finishMid, (short) finishLow);
            Method finishMethod = StringTable.resolveMethod(-6968816089115328182L, key);
            try {
                finishMethod.invoke(state, finishArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void scheduleRefresh(boolean force, long key) {
        try {
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            Object[] args = StringTable.packArgs((Runnable) () -> refresh(force));
            Method method = StringTable.resolveMethod(6759458785177491844L, key);
            try {
                method.invoke(executor, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private void refresh(boolean force) {
        try {
            long key = 62725929796762L;
            long startKey = key ^ 0x5e2e204fe81fL;
            int startHigh = (int) (startKey >>> 32);
            int startMid = (int) (startKey << 32 >>> 48);
            int startLow = (int) (startKey << 48 >>> 48);
            long beginKey = key ^ 0x82e085f3fd7L;
            long forceKey = key ^ 0x1c083ce5a623L;
            long collectKey = key ^ 0x9242ea73ef2L;
            long checkKey = key ^ 0x3b54a602019bL;
            int checkHigh = (int) (checkKey >>> 32);
            int checkMid = (int) (checkKey << 32 >>> 48);
            int checkLow = (int) (checkKey << 48 >>> 48);
            long failKey = key ^ 0x4ab743dccac0L;
            int failHigh = (int) (failKey >>> 32);
            int failMid = (int) (failKey << 32 >>> 48);
            int failLow = (int) (failKey << 48 >>> 48);
            long doneKey = key ^ 0x3040bddf4996L;
            int[] controlFlags = FlagUtils.getFlags();
            Object outer = StringTable.resolveField(-8842318550968597846L, key).get(this);
            Object[] startArgs = StringTable.packArgs(startHigh, (char) startMid, (short) startLow);
            Method startMethod = StringTable.resolveMethod(-8847556948994109382L, key);
            Object state;
            try {
                state = startMethod.invoke(outer, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] beginArgs = StringTable.packArgs(beginKey);
            Method beginMethod = StringTable.resolveMethod(-8847501261140100377L, key);
            try {
                beginMethod.invoke(state, beginArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean updated = force;
            if (controlFlags != null) {
                if (updated) {
                    Object forceTarget = StringTable.resolveField(-8842318550968597846L, key).get(this);
                    Object[] forceArgs = StringTable.packArgs(forceKey);
                    Method forceMethod = StringTable.resolveMethod(-8798657421492672698L, key);
                    try {
                        forceMethod.invoke(forceTarget, forceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (controlFlags != null) {
                        return;
                    }
                }
            }
            FlagUtils owner;
            ReflectiveDispatcher source;
            finish:
            {
                try {
                    if (controlFlags != null) {
                        owner = (FlagUtils) StringTable.resolveField(-8842318550968597846L, key).get(this);
                        source = this;
                        if (controlFlags == null) {
                            break finish;
                        }
                        Object collectTarget = StringTable.resolveField(-8842318550968597846L, key).get(source);
                        Object[] collectArgs = StringTable.packArgs(false, collectKey,
                                (Predicate<AgreementService>) ReflectiveDispatcher::isPermitted);
                        Method collectMethod = StringTable.resolveMethod(-8863075795602920989L, key);
                        Object collected;
                        try {
                            collected = collectMethod.invoke(collectTarget, collectArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] checkArgs = StringTable.packArgs(checkHigh, (char) checkMid, collected, (short) checkLow);
                        Method checkMethod = StringTable.resolveMethod(-8846430070474182226L, key);
                        Object checkResult;
                        try {
                            checkResult = checkMethod.invoke(owner, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] updatedArgs = StringTable.packArgs();
                        Method updatedMethod = StringTable.resolveMethod(-8798806462051545618L, key);
                        try {
                            updated = (Boolean) updatedMethod.invoke(checkResult, updatedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (!updated) {
                        Object failTarget = StringTable.resolveField(-8842318550968597846L, key).get(this);
                        Object[] failArgs = StringTable.packArgs(failHigh, (char) failMid, (short) failLow);
                        Method failMethod = StringTable.resolveMethod(-8847347884449605476L, key);
                        try {
                            failMethod.invoke(failTarget, failArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable e) {
                    Object doneTarget = StringTable.resolveField(-8842318550968597846L, key).get(this);
                    Object[] doneArgs = StringTable.packArgs(StringTable.resolveField(-8840830466283139999L, key).get(this), doneKey);
                    Method doneMethod = StringTable.resolveMethod(-8839778035008735125L, key);
                    try {
                        doneMethod.invoke(doneTarget, doneArgs);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                    throw e;
                }
                owner = (FlagUtils) StringTable.resolveField(-8842318550968597846L, key).get(this);
                source = this;
            }
            Object[] doneArgs = StringTable.packArgs(StringTable.resolveField(-8840830466283139999L, key).get(source), doneKey);
            Method doneMethod = StringTable.resolveMethod(-8839778035008735125L, key);
            try {
                doneMethod.invoke(owner, doneArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static boolean isPermitted(AgreementService service) {
        try {
            long key = 65506980476980L;
            long checkKey = key ^ 0x3ab73eb1659eL;
            int[] controlFlags = FlagUtils.getFlags();
            boolean permitted = service instanceof ActionPermission;
            if (controlFlags == null) {
                return permitted;
            }
            if (!permitted) {
                return true;
            }
            ActionPermission permission = (ActionPermission) service;
            Object[] args = StringTable.packArgs(checkKey);
            Method method = StringTable.resolveMethod(4152329751300647835L, key);
            try {
                permitted = (Boolean) method.invoke(permission, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (controlFlags == null) {
                return permitted;
            }
            if (permitted) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
