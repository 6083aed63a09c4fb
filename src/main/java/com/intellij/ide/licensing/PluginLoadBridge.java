package com.intellij.ide.licensing;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public class PluginLoadBridge implements DynamicPluginListener {

    final Flags flags;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean disposed = new AtomicBoolean(false);
    private final Set<PluginId> pluginIds;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Members are resolved at run time through StringTable using encoded keys.
    void propagateChange(long key, Set<PluginId> set) {
        try {
            long packed = key ^ 0x345f3ed7b460L;
            int keyHigh = (int) (packed >>> 32);
            int keyMiddle = (int) (packed << 32 >>> 48);
            int keyLow = (int) (packed << 48 >>> 48);
            Object target = StringTable.resolveField(8264172064184816315L, key).get(this);
            long token = (Long) invoke(StringTable.resolveMethod(8264651646452531866L, key), target,
                    StringTable.packArgs(set));
            invoke(StringTable.resolveMethod(8249072062711644673L, key), this,
                    StringTable.packArgs(set, keyHigh, (char) keyMiddle, (short) keyLow, token));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected PluginLoadBridge(long key, Flags flagInstance) {
        try {
            this.flags = flagInstance;
            this.pluginIds = (Set<PluginId>) invoke(StringTable.resolveMethod(-4249371772432708398L, key), null,
                    StringTable.packArgs(new HashSet()));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void pluginLoaded(@NotNull IdeaPluginDescriptor descriptor) {
        try {
            long key = 80707627438826L;
            long changeKey = key ^ 0x7e41c69ba292L;
            if (descriptor == null) {
                invoke(StringTable.resolveMethod(-3448678701463332146L, key), null, StringTable.packArgs(0));
            }
            Object changed = invoke(StringTable.resolveMethod(-3393435114697706656L, key), null,
                    StringTable.packArgs(descriptor.getPluginId()));
            invoke(StringTable.resolveMethod(-3445887109666179044L, key), this, StringTable.packArgs(changeKey, changed));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void pluginUnloaded(@NotNull IdeaPluginDescriptor descriptor, boolean isUpdate) {
        try {
            long key = 53348135142649L;
            long changeKey = key ^ 0x7a3e7487481L;
            if (descriptor == null) {
                invoke(StringTable.resolveMethod(446046699132112093L, key), null, StringTable.packArgs(1));
            }
            Object changed = invoke(StringTable.resolveMethod(503102831914968435L, key), null,
                    StringTable.packArgs(descriptor.getPluginId()));
            invoke(StringTable.resolveMethod(450014769469730319L, key), this, StringTable.packArgs(changeKey, changed));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void cleanupPlugins(Set<PluginId> set, long key) {
        try {
            long checkKey = key ^ 0x15b1bc20966bL;
            long applyKey = key ^ 0x15759d52db6fL;
            long retryKey = key ^ 0x7d586a00e4fdL;
            int[] state = Flags.stateTable();
            boolean empty = (Boolean) invoke(StringTable.resolveMethod(-7639460296168333839L, key), set,
                    StringTable.packArgs());
            if (state != null) {
                if (empty) {
                    return;
                }
                empty = false;
            }
            boolean retry = empty;
            finish:
            {
                try {
                    boolean busy;
                    settled:
                    {
                        alreadyRunning:
                        {
                            Object runningFlag = StringTable.resolveField(-7616420686551107198L, key).get(this);
                            busy = (Boolean) invoke(StringTable.resolveMethod(-7642711793009473776L, key), runningFlag,
                                    StringTable.packArgs(true));
                            if (state == null) {
                                break settled;
                            }
                            if (busy) {
                                break alreadyRunning;
                            }
                            skipRelease:
                            {
                                release:
                                {
                                    try {
                                        boolean pending;
                                        decided:
                                        {
                                            markPending:
                                            {
                                                afterApply:
                                                {
                                                    Flags owner;
                                                    apply:
                                                    {
                                                        pending = (Boolean) invoke(
                                                                StringTable.resolveMethod(-7619280554841853230L, key), null,
                                                                StringTable.packArgs(checkKey));
                                                        if (state == null) {
                                                            break decided;
                                                        }
                                                        if (pending) {
                                                            owner = (Flags) StringTable.resolveField(-7616358910488627642L, key)
                                                                    .get(this);
                                                            if (key > 0L) {
                                                                if (state != null) {
                                                                    Object holder = StringTable
                                                                            .resolveField(-7688012679122798235L, key).get(owner);
                                                                    Object current = invoke(
                                                                            StringTable.resolveMethod(-7644463186742986425L, key),
                                                                            holder, StringTable.packArgs());
                                                                    if (current != (Status) StringTable
                                                                            .resolveField(-7687963357261444207L, key).get(null)) {
                                                                        break markPending;
                                                                    }
                                                                    owner = (Flags) StringTable
                                                                            .resolveField(-7616358910488627642L, key).get(this);
                                                                }
                                                                break apply;
                                                            }
                                                            break afterApply;
                                                        }
                                                        break markPending;
                                                    }
                                                    invoke(StringTable.resolveMethod(-7616207956105312175L, key), owner,
                                                            StringTable.packArgs(set, applyKey));
                                                }
                                                if (key <= 0L) {
                                                    break skipRelease;
                                                }
                                                if (state != null) {
                                                    break release;
                                                }
                                            }
                                            pending = true;
                                        }
                                        retry = pending;
                                    } catch (Throwable failure) {
                                        Object flagOnFailure = StringTable.resolveField(-7616420686551107198L, key).get(this);
                                        invoke(StringTable.resolveMethod(-7707970539119520522L, key), flagOnFailure,
                                                StringTable.packArgs(false));
                                        throw failure;
                                    }
                                }
                                Object flagToRelease = StringTable.resolveField(-7616420686551107198L, key).get(this);
                                invoke(StringTable.resolveMethod(-7707970539119520522L, key), flagToRelease,
                                        StringTable.packArgs(false));
                            }
                            if (key <= 0L || state != null) {
                                break finish;
                            }
                        }
                        busy = true;
                    }
                    retry = busy;
                } catch (Throwable failure) {
                    if (key > 0L && retry) {
                        invoke(StringTable.resolveMethod(-7619319846745620877L, key), this,
                                StringTable.packArgs(retryKey, set));
                    }
                    throw failure;
                }
            }
            if (key > 0L && retry) {
                invoke(StringTable.resolveMethod(-7619319846745620877L, key), this, StringTable.packArgs(retryKey, set));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    void applyPluginChange(Set<PluginId> set, int keyHigh, char keyMiddle, short keyLow, long token) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long derived = key ^ 0x1e64783d95b7L;
            int derivedHigh = (int) (derived >>> 32);
            int derivedMiddle = (int) (derived << 32 >>> 48);
            int derivedLow = (int) (derived << 48 >>> 48);
            int[] state = Flags.stateTable();
            int result;
            checked:
            {
                Object first = StringTable.resolveField(-4116636830350766488L, key).get(this);
                result = ((Boolean) invoke(StringTable.resolveMethod(-4116550454324438009L, key), first,
                        StringTable.packArgs(set))) ? 1 : 0;
                if (state == null) {
                    break checked;
                }
                if (result == 0) {
                    return;
                }
                Object second = StringTable.resolveField(-4116499158069511688L, key).get(this);
                result = ((Boolean) invoke(StringTable.resolveMethod(-4219051401102485619L, key), second,
                        StringTable.packArgs(true))) ? 1 : 0;
            }
            if (keyMiddle >= '\0') {
                if (result != 0) {
                    return;
                }
                result = derivedHigh;
            }
            invoke(StringTable.resolveMethod(-4162095104545333529L, key), null,
                    StringTable.packArgs(result, (char) derivedMiddle, token, (Runnable) this::refreshPluginSet,
                            (short) derivedLow));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void refreshPluginSet() {
        try {
            long key = 54521805705042L;
            long nextKey = key ^ 0x7be8c1311bd7L;
            Object flag = StringTable.resolveField(-8244556837119839566L, key).get(this);
            invoke(StringTable.resolveMethod(-8155822890551619807L, key), flag, StringTable.packArgs(false));
            HashSet<PluginId> snapshot;
            synchronized ((Set<?>) StringTable.resolveField(-8244694045968743134L, key).get(this)) {
                snapshot = new HashSet<>((Set<PluginId>) StringTable.resolveField(-8244694045968743134L, key).get(this));
                Object pending = StringTable.resolveField(-8244694045968743134L, key).get(this);
                invoke(StringTable.resolveMethod(-8243018453670224757L, key), pending, StringTable.packArgs());
            }
            invoke(StringTable.resolveMethod(-8242969579924747288L, key), this, StringTable.packArgs(snapshot, nextKey));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Builds the exception thrown when a @NotNull argument is null.
    private static void reportNullArgument(int index) {
        long key = 59579693168667L;
        int[] state = Flags.stateTable();
        String format;
        Object[] formatArgs;
        filled:
        {
            format = decodeString(93190770 - 5197, 93190770 - 13365, (int) key);
            formatArgs = new Object[3];
            formatArgs[0] = decodeString(93190770 - 5198, -93190770 - -151, (int) key);
            formatArgs[1] = decodeString(93190770 - 5195, 93190770 - 10850, (int) key);
            if (state == null) {
                break filled;
            }
            if (index != 1) {
                formatArgs[2] = decodeString(93190770 - 5196, 93190770 - 1905, (int) key);
                if (state != null) {
                    break filled;
                }
            }
            formatArgs[2] = decodeString(93190770 - 5201, -93190770 - -1095, (int) key);
        }
        throw new IllegalArgumentException(String.format(format, formatArgs));
    }

    // Unpacks the string table; each chunk is preceded by its length.
    static {
        String[] strings = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '>';
        int offset = -1;
        int key = 119;
        boolean secondBlock = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int salt;
                switch (index % 7) {
                    case 0:
                        salt = 39;
                        break;
                    case 1:
                        salt = 5;
                        break;
                    case 2:
                        salt = 104;
                        break;
                    case 3:
                        salt = 65;
                        break;
                    case 4:
                        salt = 82;
                        break;
                    case 5:
                        salt = 82;
                        break;
                    default:
                        salt = 78;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ salt));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\f';
            offset = -1;
            key = 27;
        }
        encodedStrings = strings;
        decodedStrings = new String[5];
    }

    private static String decodeString(int index, int seed, int salt) {
        int slot = (index ^ salt ^ 0xffff9e3e) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 245; break;
                case 1: shift = 199; break;
                case 2: shift = 229; break;
                case 3: shift = 64; break;
                case 4: shift = 66; break;
                case 5: shift = 167; break;
                case 6: shift = 225; break;
                case 7: shift = 55; break;
                case 8: shift = 251; break;
                case 9: shift = 36; break;
                case 10: shift = 93; break;
                case 11: shift = 164; break;
                case 12: shift = 233; break;
                case 13: shift = 106; break;
                case 14: shift = 51; break;
                case 15: shift = 6; break;
                case 16: shift = 237; break;
                case 17: shift = 10; break;
                case 18: shift = 254; break;
                case 19: shift = 134; break;
                case 20: shift = 85; break;
                case 21: shift = 211; break;
                case 22: shift = 14; break;
                case 23: shift = 159; break;
                case 24: shift = 187; break;
                case 25: shift = 130; break;
                case 26: shift = 224; break;
                case 27: shift = 80; break;
                case 28: shift = 7; break;
                case 29: shift = 101; break;
                case 30: shift = 185; break;
                case 31: shift = 158; break;
                case 32: shift = 147; break;
                case 33: shift = 89; break;
                case 34: shift = 213; break;
                case 35: shift = 11; break;
                case 36: shift = 252; break;
                case 37: shift = 107; break;
                case 38: shift = 205; break;
                case 39: shift = 75; break;
                case 40: shift = 2; break;
                case 41: shift = 212; break;
                case 42: shift = 240; break;
                case 43: shift = 0; break;
                case 44: shift = 200; break;
                case 45: shift = 77; break;
                case 46: shift = 239; break;
                case 47: shift = 177; break;
                case 48: shift = 148; break;
                case 49: shift = 151; break;
                case 50: shift = 204; break;
                case 51: shift = 16; break;
                case 52: shift = 141; break;
                case 53: shift = 52; break;
                case 54: shift = 149; break;
                case 55: shift = 203; break;
                case 56: shift = 184; break;
                case 57: shift = 17; break;
                case 58: shift = 62; break;
                case 59: shift = 116; break;
                case 60: shift = 44; break;
                case 61: shift = 63; break;
                case 62: shift = 192; break;
                case 63: shift = 153; break;
                case 64: shift = 30; break;
                case 65: shift = 86; break;
                case 66: shift = 146; break;
                case 67: shift = 181; break;
                case 68: shift = 165; break;
                case 69: shift = 18; break;
                case 70: shift = 183; break;
                case 71: shift = 131; break;
                case 72: shift = 59; break;
                case 73: shift = 220; break;
                case 74: shift = 117; break;
                case 75: shift = 169; break;
                case 76: shift = 99; break;
                case 77: shift = 1; break;
                case 78: shift = 144; break;
                case 79: shift = 23; break;
                case 80: shift = 132; break;
                case 81: shift = 100; break;
                case 82: shift = 95; break;
                case 83: shift = 105; break;
                case 84: shift = 139; break;
                case 85: shift = 227; break;
                case 86: shift = 194; break;
                case 87: shift = 189; break;
                case 88: shift = 42; break;
                case 89: shift = 246; break;
                case 90: shift = 53; break;
                case 91: shift = 163; break;
                case 92: shift = 197; break;
                case 93: shift = 122; break;
                case 94: shift = 127; break;
                case 95: shift = 56; break;
                case 96: shift = 250; break;
                case 97: shift = 126; break;
                case 98: shift = 4; break;
                case 99: shift = 143; break;
                case 100: shift = 238; break;
                case 101: shift = 13; break;
                case 102: shift = 208; break;
                case 103: shift = 150; break;
                case 104: shift = 65; break;
                case 105: shift = 195; break;
                case 106: shift = 9; break;
                case 107: shift = 174; break;
                case 108: shift = 12; break;
                case 109: shift = 5; break;
                case 110: shift = 140; break;
                case 111: shift = 176; break;
                case 112: shift = 182; break;
                case 113: shift = 234; break;
                case 114: shift = 41; break;
                case 115: shift = 125; break;
                case 116: shift = 54; break;
                case 117: shift = 170; break;
                case 118: shift = 84; break;
                case 119: shift = 160; break;
                case 120: shift = 157; break;
                case 121: shift = 31; break;
                case 122: shift = 241; break;
                case 123: shift = 221; break;
                case 124: shift = 40; break;
                case 125: shift = 179; break;
                case 126: shift = 214; break;
                case 127: shift = 67; break;
                case 128: shift = 72; break;
                case 129: shift = 123; break;
                case 130: shift = 120; break;
                case 131: shift = 154; break;
                case 132: shift = 162; break;
                case 133: shift = 244; break;
                case 134: shift = 230; break;
                case 135: shift = 217; break;
                case 136: shift = 255; break;
                case 137: shift = 73; break;
                case 138: shift = 243; break;
                case 139: shift = 137; break;
                case 140: shift = 76; break;
                case 141: shift = 48; break;
                case 142: shift = 74; break;
                case 143: shift = 87; break;
                case 144: shift = 133; break;
                case 145: shift = 191; break;
                case 146: shift = 218; break;
                case 147: shift = 142; break;
                case 148: shift = 215; break;
                case 149: shift = 136; break;
                case 150: shift = 104; break;
                case 151: shift = 219; break;
                case 152: shift = 38; break;
                case 153: shift = 32; break;
                case 154: shift = 236; break;
                case 155: shift = 39; break;
                case 156: shift = 222; break;
                case 157: shift = 81; break;
                case 158: shift = 58; break;
                case 159: shift = 34; break;
                case 160: shift = 29; break;
                case 161: shift = 115; break;
                case 162: shift = 248; break;
                case 163: shift = 78; break;
                case 164: shift = 166; break;
                case 165: shift = 207; break;
                case 166: shift = 103; break;
                case 167: shift = 94; break;
                case 168: shift = 156; break;
                case 169: shift = 138; break;
                case 170: shift = 196; break;
                case 171: shift = 168; break;
                case 172: shift = 175; break;
                case 173: shift = 232; break;
                case 174: shift = 50; break;
                case 175: shift = 24; break;
                case 176: shift = 180; break;
                case 177: shift = 90; break;
                case 178: shift = 70; break;
                case 179: shift = 128; break;
                case 180: shift = 37; break;
                case 181: shift = 113; break;
                case 182: shift = 71; break;
                case 183: shift = 97; break;
                case 184: shift = 82; break;
                case 185: shift = 242; break;
                case 186: shift = 249; break;
                case 187: shift = 193; break;
                case 188: shift = 152; break;
                case 189: shift = 114; break;
                case 190: shift = 111; break;
                case 191: shift = 45; break;
                case 192: shift = 190; break;
                case 193: shift = 8; break;
                case 194: shift = 109; break;
                case 195: shift = 118; break;
                case 196: shift = 3; break;
                case 197: shift = 171; break;
                case 198: shift = 235; break;
                case 199: shift = 121; break;
                case 200: shift = 161; break;
                case 201: shift = 26; break;
                case 202: shift = 46; break;
                case 203: shift = 19; break;
                case 204: shift = 188; break;
                case 205: shift = 47; break;
                case 206: shift = 172; break;
                case 207: shift = 20; break;
                case 208: shift = 201; break;
                case 209: shift = 247; break;
                case 210: shift = 91; break;
                case 211: shift = 96; break;
                case 212: shift = 33; break;
                case 213: shift = 198; break;
                case 214: shift = 69; break;
                case 215: shift = 57; break;
                case 216: shift = 49; break;
                case 217: shift = 15; break;
                case 218: shift = 223; break;
                case 219: shift = 28; break;
                case 220: shift = 124; break;
                case 221: shift = 79; break;
                case 222: shift = 231; break;
                case 223: shift = 98; break;
                case 224: shift = 110; break;
                case 225: shift = 35; break;
                case 226: shift = 68; break;
                case 227: shift = 202; break;
                case 228: shift = 129; break;
                case 229: shift = 61; break;
                case 230: shift = 88; break;
                case 231: shift = 92; break;
                case 232: shift = 253; break;
                case 233: shift = 27; break;
                case 234: shift = 22; break;
                case 235: shift = 210; break;
                case 236: shift = 173; break;
                case 237: shift = 178; break;
                case 238: shift = 226; break;
                case 239: shift = 216; break;
                case 240: shift = 155; break;
                case 241: shift = 43; break;
                case 242: shift = 186; break;
                case 243: shift = 135; break;
                case 244: shift = 112; break;
                case 245: shift = 108; break;
                case 246: shift = 102; break;
                case 247: shift = 119; break;
                case 248: shift = 60; break;
                case 249: shift = 83; break;
                case 250: shift = 228; break;
                case 251: shift = 25; break;
                case 252: shift = 209; break;
                case 253: shift = 206; break;
                case 254: shift = 145; break;
                default: shift = 21; break;
            }
            int mixed = seed ^ salt;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Calls a reflectively resolved method and rethrows the exception raised by the method itself.
    private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
