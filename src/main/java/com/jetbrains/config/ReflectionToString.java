package com.jetbrains.config;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.codeWithMe.model.ValuePacker;
import org.jetbrains.annotations.Nullable;

public class ReflectionToString {

    private static final ConcurrentHashMap<Class, List<ReflectionHandle>> propertyCache;
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache;
    private static Set<String> ignoredNames;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        try {
            long key = 119732185723183L;
            String[] strings = new String[10];
            int count = 0;
            String blob = "";
            int blobLength = blob.length();
            char partLength = '\u0016';
            int offset = -1;
            outer:
            while (true) {
                int seed = 109;
                offset++;
                String part = blob.substring(offset, offset + partLength);
                boolean secondBlob = false;
                while (true) {
                    char[] chars = part.toCharArray();
                    int index = 0;
                    do {
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 78;
                                break;
                            case 1:
                                mask = 1;
                                break;
                            case 2:
                                mask = 118;
                                break;
                            case 3:
                                mask = 56;
                                break;
                            case 4:
                                mask = 111;
                                break;
                            case 5:
                                mask = 123;
                                break;
                            default:
                                mask = 90;
                                break;
                        }
                        chars[index] = (char) (chars[index] ^ (seed ^ mask));
                        index++;
                    } while (index < chars.length);
                    strings[count++] = new String(chars).intern();
                    if ((offset += partLength) < blobLength) {
                        // the next part's length is stored in front of it
                        partLength = blob.charAt(offset);
                        if (!secondBlob) {
                            continue outer;
                        }
                    } else if (secondBlob) {
                        break outer;
                    } else {
                        blob = "";
                        blobLength = blob.length();
                        partLength = '\u0007';
                        offset = -1;
                    }
                    seed = 72;
                    offset++;
                    part = blob.substring(offset, offset + partLength);
                    secondBlob = true;
                }
            }
            encodedStrings = strings;
            decodedStrings = new String[10];
            propertyCache = new ConcurrentHashMap<>();
            handleCache = new ConcurrentHashMap<>();
            HashSet names = new HashSet<>(Arrays.asList(new String[]{
                    decodeString(-1382395290 - 12340, -1382395290 - 16753, (int) key),
                    decodeString(-1382395290 - 12339, 1382395290 + 1663, (int) key),
                    decodeString(-1382395290 - 12342, 1382395290 - 4309, (int) key),
                    decodeString(-1382395290 - 12341, 1382395290 + 705, (int) key),
                    decodeString(-1382395290 - 12328, 1382395290 + 2798, (int) key),
                    decodeString(-1382395290 - 12327, 1382395290 + 2204, (int) key)}));
            StringTable.resolveField(-943323715831089881L, key).set(null, names);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isIgnored(String name, long key) {
        try {
            return ((Set) StringTable.resolveField(-3181888600697498600L, key).get(null)).contains(name);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static List<ReflectionHandle> getProperties(Class clazz, int keyHigh, char keyMid, short keyLow) {
        try {
            // the three parts together form the lookup key
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long collectKey = key ^ 0x5635d6367bcdL;
            int collectHigh = (int) (collectKey >>> 32);
            int collectMid = (int) (collectKey << 32 >>> 48);
            int collectLow = (int) (collectKey << 48 >>> 48);
            boolean proceed = Switches.proceed();
            List<ReflectionHandle> properties = (List) ((ConcurrentHashMap) StringTable.resolveField(-9215096292476057385L, key).get(null)).get(clazz);
            if (!proceed || properties != null) {
                return properties;
            }
            Object[] args = StringTable.packArgs(collectHigh, (char) collectMid, (short) collectLow, clazz);
            Method collect = StringTable.resolveMethod(-9215178202511256878L, key);
            try {
                properties = (List) collect.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((ConcurrentHashMap) StringTable.resolveField(-9215096292476057385L, key).get(null)).put(clazz, properties);
            return properties;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static List<ReflectionHandle> collectProperties(int keyHigh, char keyMid, short keyLow, Class clazz) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long ignoredKey = key ^ 0x54ef9ee32808L;
            long propertyKey = key ^ 0x5377f987d6c9L;
            boolean halt = Switches.halt();
            try {
                ArrayList properties = new ArrayList();
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
                int index = 0;
                do {
                    if (index >= descriptors.length) {
                        return properties;
                    }
                    PropertyDescriptor descriptor = descriptors[index];
                    String name = descriptor.getName();
                    Object[] args = StringTable.packArgs(name, ignoredKey);
                    Method isIgnored = StringTable.resolveMethod(-301543887207862051L, key);
                    boolean ignored;
                    try {
                        ignored = (Boolean) isIgnored.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!halt) {
                        if (ignored) {
                            if (keyMid <= '\0') {
                                // checks the same descriptor again without advancing
                                continue;
                            }
                        } else {
                            properties.add(new ReflectionHandle(name, descriptor.getPropertyType(), descriptor.getReadMethod(), propertyKey, descriptor.getWriteMethod()));
                        }
                    }
                    index++;
                } while (!halt);
                return properties;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nullable
    private static MethodHandle findHandle(long key, Class valueType) throws NoSuchMethodException, IllegalAccessException {
        try {
            boolean halt = Switches.halt();
            Object cache = (ConcurrentHashMap) StringTable.resolveField(1270886589436937175L, key).get(null);
            if (key < 0L) {
                return (MethodHandle) cache;
            }
            if (halt) {
                return (MethodHandle) ((ConcurrentHashMap) cache).get(valueType);
            }
            if (((ConcurrentHashMap) cache).containsKey(valueType)) {
                return (MethodHandle) ((ConcurrentHashMap) StringTable.resolveField(1270886589436937175L, key).get(null)).get(valueType);
            }
            Object[] lookupArgs = StringTable.packArgs();
            Method lookupMethod = StringTable.resolveMethod(1287100121480850377L, key);
            MethodHandles.Lookup lookup;
            try {
                lookup = (MethodHandles.Lookup) lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                String name = decodeString(-403040250 - 22154, -403040250 - 16435, (int) key);
                Object[] typeArgs = ValuePacker.packValues(String.class, String.class, new Class[]{Object.class});
                Method typeMethod = StringTable.resolveMethod(1270994864051925455L, key);
                Object toText;
                try {
                    toText = typeMethod.invoke(null, typeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] findArgs = ValuePacker.packValues(valueType, name, toText);
                Method findMethod = StringTable.resolveMethod(1271047294509172875L, key);
                MethodHandle handle;
                try {
                    handle = (MethodHandle) findMethod.invoke(lookup, findArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ((ConcurrentHashMap) StringTable.resolveField(1270886589436937175L, key).get(null)).put(valueType, handle);
                return handle;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String describe(Object target, long key) {
        try {
            long propertiesKey = key ^ 0x590f78de7c36L;
            int propertiesHigh = (int) (propertiesKey >>> 32);
            int propertiesMid = (int) (propertiesKey << 32 >>> 48);
            int propertiesLow = (int) (propertiesKey << 48 >>> 48);
            long nameKey = key ^ 0x7ce0e37ce182L;
            int nameHigh = (int) (nameKey >>> 32);
            int nameMid = (int) (nameKey << 32 >>> 48);
            int nameLow = (int) (nameKey << 48 >>> 48);
            long readMethodKey = key ^ 0x71325cec000cL;
            long handleKey = key ^ 0x1e5f7b48ed86L;
            StringBuilder sb = new StringBuilder();
            Class clazz = target.getClass();
            boolean proceed = Switches.proceed();
            sb.append(clazz.getSimpleName());
            sb.append("");
            boolean first = true;
            Object[] propertiesArgs = StringTable.packArgs(clazz, propertiesHigh, (char) propertiesMid, (short) propertiesLow);
            Method propertiesMethod = StringTable.resolveMethod(-199166725478482880L, key);
            List<ReflectionHandle> properties;
            try {
                properties = (List) propertiesMethod.invoke(null, propertiesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            for (ReflectionHandle property : properties) {
                try {
                    Object[] nameArgs = StringTable.packArgs(nameHigh, (char) nameMid, (short) nameLow);
                    Method nameGetter = StringTable.resolveMethod(-199124983857080434L, key);
                    String name;
                    try {
                        name = (String) nameGetter.invoke(property, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] readArgs = StringTable.packArgs(readMethodKey);
                    Method readMethodGetter = StringTable.resolveMethod(-199005576782439794L, key);
                    Method readMethod;
                    try {
                        readMethod = (Method) readMethodGetter.invoke(property, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] invokeArgs = StringTable.packArgs(target, new Object[0]);
                    Method invoker = StringTable.resolveMethod(-149069314368814161L, key);
                    Object object;
                    try {
                        object = invoker.invoke(readMethod, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!proceed) {
                        break;
                    }
                    Object[] annotationArgs = StringTable.packArgs(ReflectionTarget.class);
                    Method annotationGetter = StringTable.resolveMethod(-277562810942175554L, key);
                    Annotation annotation;
                    try {
                        annotation = (Annotation) annotationGetter.invoke(readMethod, annotationArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    String value;
                    if (annotation != null || key < 0L) {
                        // annotated properties show a fixed text instead of their value
                        if (annotation == null || (key >= 0L && object == null)) {
                            value = "";
                        } else {
                            value = object.toString();
                            value = value.isEmpty() ? "" : decodeString(-1666161840 - -(char) -13909, -1666161840 - -(char) -12320, (int) key);
                        }
                    } else {
                        Object[] handleArgs = StringTable.packArgs(handleKey, clazz);
                        Method handleFinder = StringTable.resolveMethod(-278047106117720140L, key);
                        MethodHandle handle;
                        try {
                            handle = (MethodHandle) handleFinder.invoke(null, handleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (handle != null) {
                            Object[] bindArgs = StringTable.packArgs(target);
                            Method binder = StringTable.resolveMethod(-278008610502334379L, key);
                            Object bound;
                            try {
                                bound = binder.invoke(handle, bindArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] callArgs = StringTable.packArgs(Arrays.asList(name, object));
                            Method caller = StringTable.resolveMethod(-277925267548825345L, key);
                            Object result;
                            try {
                                result = caller.invoke(bound, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            value = (String) result;
                        } else {
                            value = String.valueOf(object);
                        }
                    }
                    if (key > 0L) {
                        if (!first) {
                            sb.append(decodeString(-1666161840 - -(char) -13912, 1666161840 - (char) -19347, (int) key));
                        }
                        first = false;
                    }
                    sb.append(name)
                            .append(decodeString(-1666161840 - -(char) -13911, -1666161840 - -(char) -1852, (int) key))
                            .append(value)
                            .append("");
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
                if (!proceed) {
                    break;
                }
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static String decodeString(int seed1, int seed2, int seed3) {
        int hash = (seed1 ^ seed3 ^ 0xFFFFD319) & 0xFFFF;
        if (decodedStrings[hash] == null) {
            char[] chars = encodedStrings[hash].toCharArray();
            int key;
            switch (chars[0] & 0xFF) {
                case 0:
                    key = 203;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 156;
                    break;
                case 4:
                    key = 223;
                    break;
                case 5:
                    key = 105;
                    break;
                case 6:
                    key = 127;
                    break;
                case 7:
                    key = 73;
                    break;
                case 8:
                    key = 37;
                    break;
                case 9:
                    key = 169;
                    break;
                case 10:
                    key = 192;
                    break;
                case 11:
                    key = 139;
                    break;
                case 12:
                    key = 214;
                    break;
                case 13:
                    key = 135;
                    break;
                case 14:
                    key = 124;
                    break;
                case 15:
                    key = 78;
                    break;
                case 16:
                    key = 142;
                    break;
                case 17:
                    key = 24;
                    break;
                case 18:
                    key = 175;
                    break;
                case 19:
                    key = 68;
                    break;
                case 20:
                    key = 80;
                    break;
                case 21:
                    key = 17;
                    break;
                case 22:
                    key = 26;
                    break;
                case 23:
                    key = 47;
                    break;
                case 24:
                    key = 171;
                    break;
                case 25:
                    key = 202;
                    break;
                case 26:
                    key = 146;
                    break;
                case 27:
                    key = 82;
                    break;
                case 28:
                    key = 208;
                    break;
                case 29:
                    key = 85;
                    break;
                case 30:
                    key = 173;
                    break;
                case 31:
                    key = 45;
                    break;
                case 32:
                    key = 136;
                    break;
                case 33:
                    key = 72;
                    break;
                case 34:
                    key = 25;
                    break;
                case 35:
                    key = 198;
                    break;
                case 36:
                    key = 228;
                    break;
                case 37:
                    key = 122;
                    break;
                case 38:
                    key = 150;
                    break;
                case 39:
                    key = 236;
                    break;
                case 40:
                    key = 183;
                    break;
                case 41:
                    key = 3;
                    break;
                case 42:
                    key = 188;
                    break;
                case 43:
                    key = 112;
                    break;
                case 44:
                    key = 69;
                    break;
                case 45:
                    key = 178;
                    break;
                case 46:
                    key = 46;
                    break;
                case 47:
                    key = 230;
                    break;
                case 48:
                    key = 76;
                    break;
                case 49:
                    key = 195;
                    break;
                case 50:
                    key = 41;
                    break;
                case 51:
                    key = 147;
                    break;
                case 52:
                    key = 9;
                    break;
                case 53:
                    key = 92;
                    break;
                case 54:
                    key = 104;
                    break;
                case 55:
                    key = 177;
                    break;
                case 56:
                    key = 232;
                    break;
                case 57:
                    key = 160;
                    break;
                case 58:
                    key = 75;
                    break;
                case 59:
                    key = 100;
                    break;
                case 60:
                    key = 64;
                    break;
                case 61:
                    key = 115;
                    break;
                case 62:
                    key = 34;
                    break;
                case 63:
                    key = 167;
                    break;
                case 64:
                    key = 22;
                    break;
                case 65:
                    key = 32;
                    break;
                case 66:
                    key = 189;
                    break;
                case 67:
                    key = 70;
                    break;
                case 68:
                    key = 90;
                    break;
                case 69:
                    key = 95;
                    break;
                case 70:
                    key = 162;
                    break;
                case 71:
                    key = 176;
                    break;
                case 72:
                    key = 81;
                    break;
                case 73:
                    key = 213;
                    break;
                case 74:
                    key = 20;
                    break;
                case 75:
                    key = 132;
                    break;
                case 76:
                    key = 99;
                    break;
                case 77:
                    key = 98;
                    break;
                case 78:
                    key = 182;
                    break;
                case 79:
                    key = 16;
                    break;
                case 80:
                    key = 66;
                    break;
                case 81:
                    key = 252;
                    break;
                case 82:
                    key = 164;
                    break;
                case 83:
                    key = 163;
                    break;
                case 84:
                    key = 125;
                    break;
                case 85:
                    key = 88;
                    break;
                case 86:
                    key = 130;
                    break;
                case 87:
                    key = 154;
                    break;
                case 88:
                    key = 240;
                    break;
                case 89:
                    key = 15;
                    break;
                case 90:
                    key = 21;
                    break;
                case 91:
                    key = 145;
                    break;
                case 92:
                    key = 93;
                    break;
                case 93:
                    key = 129;
                    break;
                case 94:
                    key = 205;
                    break;
                case 95:
                    key = 141;
                    break;
                case 96:
                    key = 157;
                    break;
                case 97:
                    key = 218;
                    break;
                case 98:
                    key = 233;
                    break;
                case 99:
                    key = 172;
                    break;
                case 100:
                    key = 212;
                    break;
                case 101:
                    key = 237;
                    break;
                case 102:
                    key = 250;
                    break;
                case 103:
                    key = 216;
                    break;
                case 104:
                    key = 231;
                    break;
                case 105:
                    key = 180;
                    break;
                case 106:
                    key = 207;
                    break;
                case 107:
                    key = 28;
                    break;
                case 108:
                    key = 118;
                    break;
                case 109:
                    key = 193;
                    break;
                case 110:
                    key = 190;
                    break;
                case 111:
                    key = 155;
                    break;
                case 112:
                    key = 242;
                    break;
                case 113:
                    key = 86;
                    break;
                case 114:
                    key = 138;
                    break;
                case 115:
                    key = 201;
                    break;
                case 116:
                    key = 36;
                    break;
                case 117:
                    key = 186;
                    break;
                case 118:
                    key = 7;
                    break;
                case 119:
                    key = 185;
                    break;
                case 120:
                    key = 38;
                    break;
                case 121:
                    key = 61;
                    break;
                case 122:
                    key = 101;
                    break;
                case 123:
                    key = 152;
                    break;
                case 124:
                    key = 13;
                    break;
                case 125:
                    key = 111;
                    break;
                case 126:
                    key = 63;
                    break;
                case 127:
                    key = 197;
                    break;
                case 128:
                    key = 166;
                    break;
                case 129:
                    key = 217;
                    break;
                case 130:
                    key = 241;
                    break;
                case 131:
                    key = 44;
                    break;
                case 132:
                    key = 60;
                    break;
                case 133:
                    key = 58;
                    break;
                case 134:
                    key = 2;
                    break;
                case 135:
                    key = 222;
                    break;
                case 136:
                    key = 234;
                    break;
                case 137:
                    key = 143;
                    break;
                case 138:
                    key = 134;
                    break;
                case 139:
                    key = 255;
                    break;
                case 140:
                    key = 206;
                    break;
                case 141:
                    key = 96;
                    break;
                case 142:
                    key = 220;
                    break;
                case 143:
                    key = 248;
                    break;
                case 144:
                    key = 251;
                    break;
                case 145:
                    key = 211;
                    break;
                case 146:
                    key = 239;
                    break;
                case 147:
                    key = 249;
                    break;
                case 148:
                    key = 62;
                    break;
                case 149:
                    key = 4;
                    break;
                case 150:
                    key = 97;
                    break;
                case 151:
                    key = 83;
                    break;
                case 152:
                    key = 238;
                    break;
                case 153:
                    key = 35;
                    break;
                case 154:
                    key = 27;
                    break;
                case 155:
                    key = 59;
                    break;
                case 156:
                    key = 196;
                    break;
                case 157:
                    key = 120;
                    break;
                case 158:
                    key = 184;
                    break;
                case 159:
                    key = 33;
                    break;
                case 160:
                    key = 74;
                    break;
                case 161:
                    key = 56;
                    break;
                case 162:
                    key = 43;
                    break;
                case 163:
                    key = 179;
                    break;
                case 164:
                    key = 158;
                    break;
                case 165:
                    key = 200;
                    break;
                case 166:
                    key = 102;
                    break;
                case 167:
                    key = 194;
                    break;
                case 168:
                    key = 103;
                    break;
                case 169:
                    key = 12;
                    break;
                case 170:
                    key = 229;
                    break;
                case 171:
                    key = 133;
                    break;
                case 172:
                    key = 14;
                    break;
                case 173:
                    key = 113;
                    break;
                case 174:
                    key = 49;
                    break;
                case 175:
                    key = 48;
                    break;
                case 176:
                    key = 210;
                    break;
                case 177:
                    key = 117;
                    break;
                case 178:
                    key = 187;
                    break;
                case 179:
                    key = 159;
                    break;
                case 180:
                    key = 8;
                    break;
                case 181:
                    key = 181;
                    break;
                case 182:
                    key = 77;
                    break;
                case 183:
                    key = 153;
                    break;
                case 184:
                    key = 89;
                    break;
                case 185:
                    key = 140;
                    break;
                case 186:
                    key = 254;
                    break;
                case 187:
                    key = 149;
                    break;
                case 188:
                    key = 87;
                    break;
                case 189:
                    key = 131;
                    break;
                case 190:
                    key = 67;
                    break;
                case 191:
                    key = 5;
                    break;
                case 192:
                    key = 219;
                    break;
                case 193:
                    key = 31;
                    break;
                case 194:
                    key = 109;
                    break;
                case 195:
                    key = 23;
                    break;
                case 196:
                    key = 215;
                    break;
                case 197:
                    key = 54;
                    break;
                case 198:
                    key = 65;
                    break;
                case 199:
                    key = 191;
                    break;
                case 200:
                    key = 6;
                    break;
                case 201:
                    key = 110;
                    break;
                case 202:
                    key = 126;
                    break;
                case 203:
                    key = 10;
                    break;
                case 204:
                    key = 204;
                    break;
                case 205:
                    key = 42;
                    break;
                case 206:
                    key = 225;
                    break;
                case 207:
                    key = 161;
                    break;
                case 208:
                    key = 137;
                    break;
                case 209:
                    key = 209;
                    break;
                case 210:
                    key = 221;
                    break;
                case 211:
                    key = 51;
                    break;
                case 212:
                    key = 0;
                    break;
                case 213:
                    key = 19;
                    break;
                case 214:
                    key = 247;
                    break;
                case 215:
                    key = 246;
                    break;
                case 216:
                    key = 245;
                    break;
                case 217:
                    key = 53;
                    break;
                case 218:
                    key = 148;
                    break;
                case 219:
                    key = 144;
                    break;
                case 220:
                    key = 170;
                    break;
                case 221:
                    key = 151;
                    break;
                case 222:
                    key = 1;
                    break;
                case 223:
                    key = 39;
                    break;
                case 224:
                    key = 108;
                    break;
                case 225:
                    key = 199;
                    break;
                case 226:
                    key = 224;
                    break;
                case 227:
                    key = 235;
                    break;
                case 228:
                    key = 79;
                    break;
                case 229:
                    key = 174;
                    break;
                case 230:
                    key = 52;
                    break;
                case 231:
                    key = 107;
                    break;
                case 232:
                    key = 243;
                    break;
                case 233:
                    key = 253;
                    break;
                case 234:
                    key = 40;
                    break;
                case 235:
                    key = 50;
                    break;
                case 236:
                    key = 30;
                    break;
                case 237:
                    key = 94;
                    break;
                case 238:
                    key = 227;
                    break;
                case 239:
                    key = 119;
                    break;
                case 240:
                    key = 106;
                    break;
                case 241:
                    key = 121;
                    break;
                case 242:
                    key = 55;
                    break;
                case 243:
                    key = 29;
                    break;
                case 244:
                    key = 128;
                    break;
                case 245:
                    key = 244;
                    break;
                case 246:
                    key = 114;
                    break;
                case 247:
                    key = 11;
                    break;
                case 248:
                    key = 71;
                    break;
                case 249:
                    key = 165;
                    break;
                case 250:
                    key = 123;
                    break;
                case 251:
                    key = 57;
                    break;
                case 252:
                    key = 226;
                    break;
                case 253:
                    key = 18;
                    break;
                case 254:
                    key = 84;
                    break;
                default:
                    key = 168;
            }
            int v1 = key;
            int v2 = (seed2 ^ seed3) & 0xFF;
            v2 -= v1;
            if (v2 < 0) {
                v2 += 256;
            }
            int v3 = ((seed2 ^ seed3) & 0xFFFF) >>> 8;
            v3 -= v1;
            if (v3 < 0) {
                v3 += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ v2);
                    v2 = ((v2 << 5 | v2 >>> 3) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ v3);
                    v3 = ((v3 << 5 | v3 >>> 3) ^ chars[i]) & 0xFF;
                }
            }
            decodedStrings[hash] = new String(chars).intern();
        }
        return decodedStrings[hash];
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
