package com.intellij.ide.statistics.eventlog;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FusEventRecorder {
    private static final AtomicInteger counter;
    private static String sessionName;
    private final long sessionId;
    private final int version;
    private volatile EventWrapper session;
    private volatile EventReporter cache;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Decodes the string table used by decryptString.
    static {
        String[] decoded = new String[15];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        setSessionName("");
        char chunkLength = '*';
        int position = -1;
        int seed = 50;
        boolean lastBlob = false;
        while (true) {
            position++;
            String chunk = blob.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 71;
                        break;
                    case 1:
                        mask = 41;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 99;
                        break;
                    case 4:
                        mask = 55;
                        break;
                    case 5:
                        mask = 86;
                        break;
                    default:
                        mask = 53;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = "".length();
            chunkLength = '\u000f';
            position = -1;
            seed = 115;
            lastBlob = true;
        }
        encryptedStrings = decoded;
        decryptedStrings = new String[15];
        counter = new AtomicInteger(0);
    }

    FusEventRecorder() {
        try {
            long key = 64232664199690L;
            Object[] clockArgs = StringTable.packArgs();
            Method clockMethod = StringTable.resolveMethod(-898960751623459839L, key);
            long start;
            try {
                start = (Long) clockMethod.invoke(null, clockArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            sessionId = start;
            Object holder = StringTable.resolveField(-1089414040654484377L, key).get(null);
            Object[] versionArgs = StringTable.packArgs();
            Method versionMethod = StringTable.resolveMethod(-1089484125958231689L, key);
            int versionValue;
            try {
                versionValue = (Integer) versionMethod.invoke(holder, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            version = versionValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void logVarargEvent(VarargEventId eventId, List eventFields, long key) {
        try {
            Object[] args = StringTable.packArgs(key ^ 0x4c97b2448fabL, (Runnable) () -> eventId.log(eventFields));
            Method method = StringTable.resolveMethod(-7156927821255862997L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private EventData buildEventData(long key) {
        try {
            long withKey = key ^ 0x7320ef70fa6fL;
            try {
                EventData data = new EventData();
                Object[] versionArgs = StringTable.packArgs(StringTable.resolveField(-8275221156171222430L, key).get(null),
                        Integer.valueOf(StringTable.resolveField(-8273393093428991562L, key).getInt(this)), withKey);
                Method versionMethod = StringTable.resolveMethod(-8274674835458529539L, key);
                Object withVersion;
                try {
                    withVersion = versionMethod.invoke(data, versionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                EventField field = (EventField) StringTable.resolveField(-8273275501674633329L, key).get(null);
                Object[] clockArgs = StringTable.packArgs();
                Method clockMethod = StringTable.resolveMethod(-8192241339772415544L, key);
                long now;
                try {
                    now = (Long) clockMethod.invoke(null, clockArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] durationArgs = StringTable.packArgs(field,
                        Long.valueOf(now - StringTable.resolveField(-8273136585353632397L, key).getLong(this)), withKey);
                Method durationMethod = StringTable.resolveMethod(-8274674835458529539L, key);
                EventData result;
                try {
                    result = (EventData) durationMethod.invoke(withVersion, durationArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key > 0L && result == null) {
                    Object[] failArgs = StringTable.packArgs(0);
                    Method failMethod = StringTable.resolveMethod(-8273245488991639435L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recordCounter(int groupId, char eventId, short actual) {
        try {
            // The three parts form a single 64-bit key.
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long innerKey = key ^ 0x7ad93b9c9efdL;
            Object[] args = StringTable.packArgs((int) (innerKey >>> 32), (char) (int) (innerKey << 32 >>> 48),
                    (short) (int) (innerKey << 48 >>> 48));
            Method method = StringTable.resolveMethod(-4127992577011595627L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logBooleanEvent(boolean isLogConfig, int groupId, boolean withListener, char eventId, boolean isState, short actual) {
        try {
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long dataKey = key ^ 0x789a66a9f716L;
            long withKey = key ^ 0xbba89d90d79L;
            long listKey = key ^ 0xa2e957b48b7L;
            long logKey = key ^ 0x4088de64e67aL;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(8808016545722096631L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = StringTable.packArgs(StringTable.resolveField(8806815383137404689L, key).get(null), Boolean.valueOf(isLogConfig), withKey);
            Method firstMethod = StringTable.resolveMethod(8807927677589164523L, key);
            Object withFirst;
            try {
                withFirst = firstMethod.invoke(data, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = StringTable.packArgs(StringTable.resolveField(8806885251556013558L, key).get(null), Boolean.valueOf(withListener), withKey);
            Method secondMethod = StringTable.resolveMethod(8807927677589164523L, key);
            Object withSecond;
            try {
                withSecond = secondMethod.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] thirdArgs = StringTable.packArgs(StringTable.resolveField(8806979417177021886L, key).get(null), Boolean.valueOf(isState), withKey);
            Method thirdMethod = StringTable.resolveMethod(8807927677589164523L, key);
            Object withThird;
            try {
                withThird = thirdMethod.invoke(withSecond, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = StringTable.packArgs(listKey);
            Method listMethod = StringTable.resolveMethod(8808088728275284061L, key);
            List list;
            try {
                list = (List) listMethod.invoke(withThird, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(StringTable.resolveField(8807016476725671233L, key).get(null), list, logKey);
            Method logMethod = StringTable.resolveMethod(8808178302443496872L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logFlaggedEvent(long groupId, boolean withListener, boolean authenticated) {
        try {
            long dataKey = groupId ^ 0x5921dcbf0ddaL;
            long withKey = groupId ^ 0x2a0133cff7b5L;
            long listKey = groupId ^ 0x2b952f6db27bL;
            long logKey = groupId ^ 0x613364721cb6L;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-9155679666691792581L, groupId);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = StringTable.packArgs(StringTable.resolveField(-9157652712942926761L, groupId).get(null), Boolean.valueOf(withListener), withKey);
            Method firstMethod = StringTable.resolveMethod(-9155771631763821785L, groupId);
            Object withFirst;
            try {
                withFirst = firstMethod.invoke(data, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = StringTable.packArgs(StringTable.resolveField(-9157579184751045657L, groupId).get(null), Boolean.valueOf(authenticated), withKey);
            Method secondMethod = StringTable.resolveMethod(-9155771631763821785L, groupId);
            Object withSecond;
            try {
                withSecond = secondMethod.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = StringTable.packArgs(listKey);
            Method listMethod = StringTable.resolveMethod(-9155607226978760047L, groupId);
            List list;
            try {
                list = (List) listMethod.invoke(withSecond, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(StringTable.resolveField(-9157562287375998107L, groupId).get(null), list, logKey);
            Method logMethod = StringTable.resolveMethod(-9155590700540862620L, groupId);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recordField(long version) {
        try {
            long dataKey = version ^ 0x5001355c356eL;
            long buildKey = version ^ 0x22b5c68e8acfL;
            long logKey = version ^ 0x68138d912402L;
            Object event = StringTable.resolveField(-5163016811092118016L, version).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-5168877851122689649L, version);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-5168805688414195163L, version);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-5168786687017916464L, version);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recordPair(int groupId, char eventId, short actual) {
        try {
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long dataKey = key ^ 0xdd6977d5eb2L;
            long buildKey = key ^ 0x7f6264afe113L;
            long logKey = key ^ 0x35c42fb04fdeL;
            Object event = StringTable.resolveField(-3204926450787822012L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-3199762260548128173L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-3199548827771282951L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-3199637989757678580L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recordStats(long startDate) {
        try {
            long dataKey = startDate ^ 0x618e1807a725L;
            long buildKey = startDate ^ 0x133aebd51884L;
            long logKey = startDate ^ 0x599ca0cab649L;
            Object event = StringTable.resolveField(3031718285549790852L, startDate).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(3030717446700469188L, startDate);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(3030789592205107310L, startDate);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(3030912017656247707L, startDate);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recordSnapshot(int groupId, char eventId, short actual) {
        try {
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long dataKey = key ^ 0xdc1725c8064L;
            long buildKey = key ^ 0x7f75818e3fc5L;
            long logKey = key ^ 0x35d3ca919108L;
            Object event = StringTable.resolveField(959908418604257627L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(958749102771940485L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(958962554838517551L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(958873252359819994L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logSimpleEvent(long isState, boolean resultAndError, boolean error) {
        try {
            Object[] args = StringTable.packArgs(resultAndError, isState ^ 0x15d629b5829bL, error, null);
            Method method = StringTable.resolveMethod(683379378237675326L, isState);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logEventWithSet(boolean correlationId, long num, @Nullable boolean withListener, @Nullable Set features) {
        try {
            long dataKey = num ^ 0x20a9448806d5L;
            long withKey = num ^ 0x5389abf8fcbaL;
            long buildKey = num ^ 0x521db75ab974L;
            long logKey = num ^ 0x18bbfc4517b9L;
            int state = EventCounter.getState();
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-8358957630900229580L, num);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = StringTable.packArgs(StringTable.resolveField(-8362674990295361722L, num).get(null), Boolean.valueOf(correlationId), withKey);
            Method firstMethod = StringTable.resolveMethod(-8358870310884646872L, num);
            Object withFirst;
            try {
                withFirst = firstMethod.invoke(data, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = StringTable.packArgs(StringTable.resolveField(-8362742999952688899L, num).get(null), Boolean.valueOf(withListener), withKey);
            Method secondMethod = StringTable.resolveMethod(-8358870310884646872L, num);
            EventData withSecond;
            try {
                withSecond = (EventData) secondMethod.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (state == 0) {
                return;
            }
            Object target = features;
            if (num > 0L) {
                if (features != null) {
                    {
                        Object featureField = StringTable.resolveField(-8359146628349503370L, num).get(null);
                        Object[] containsArgs = StringTable.packArgs(StringTable.resolveField(-8359680101379389417L, num).get(null));
                        Method containsMethod = StringTable.resolveMethod(-8586886589814793492L, num);
                        boolean contains;
                        try {
                            contains = (Boolean) containsMethod.invoke(features, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] featureArgs = StringTable.packArgs(featureField, Boolean.valueOf(contains), withKey);
                        Method featureMethod = StringTable.resolveMethod(-8358870310884646872L, num);
                        try {
                            featureMethod.invoke(withSecond, featureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    {
                        Object featureField = StringTable.resolveField(-8359243075404585827L, num).get(null);
                        Object[] containsArgs = StringTable.packArgs(StringTable.resolveField(-8359794216777991276L, num).get(null));
                        Method containsMethod = StringTable.resolveMethod(-8586886589814793492L, num);
                        boolean contains;
                        try {
                            contains = (Boolean) containsMethod.invoke(features, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] featureArgs = StringTable.packArgs(featureField, Boolean.valueOf(contains), withKey);
                        Method featureMethod = StringTable.resolveMethod(-8358870310884646872L, num);
                        try {
                            featureMethod.invoke(withSecond, featureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    {
                        Object featureField = StringTable.resolveField(-8359005439852000677L, num).get(null);
                        Object[] containsArgs = StringTable.packArgs(StringTable.resolveField(-8359593428772622274L, num).get(null));
                        Method containsMethod = StringTable.resolveMethod(-8586886589814793492L, num);
                        boolean contains;
                        try {
                            contains = (Boolean) containsMethod.invoke(features, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] featureArgs = StringTable.packArgs(featureField, Boolean.valueOf(contains), withKey);
                        Method featureMethod = StringTable.resolveMethod(-8358870310884646872L, num);
                        try {
                            featureMethod.invoke(withSecond, featureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    {
                        Object featureField = StringTable.resolveField(-8359038440059088172L, num).get(null);
                        Object[] containsArgs = StringTable.packArgs(StringTable.resolveField(-8359602103218973718L, num).get(null));
                        Method containsMethod = StringTable.resolveMethod(-8586886589814793492L, num);
                        boolean contains;
                        try {
                            contains = (Boolean) containsMethod.invoke(features, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] featureArgs = StringTable.packArgs(featureField, Boolean.valueOf(contains), withKey);
                        Method featureMethod = StringTable.resolveMethod(-8358870310884646872L, num);
                        try {
                            featureMethod.invoke(withSecond, featureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                target = StringTable.resolveField(-8359418766356831044L, num).get(null);
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-8358744453164727906L, num);
            Object built;
            try {
                built = buildMethod.invoke(withSecond, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(target, built, logKey);
            Method logMethod = StringTable.resolveMethod(-8358760843355925397L, num);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logListEvent(long session, boolean withListener) {
        try {
            long dataKey = session ^ 0x7505f40dcf16L;
            long withKey = session ^ 0x6251b7d3579L;
            long listKey = session ^ 0x7b107df70b7L;
            long logKey = session ^ 0x4d174cc0de7aL;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(4772779857360937975L, session);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] withArgs = StringTable.packArgs(StringTable.resolveField(4771592880533667601L, session).get(null), Boolean.valueOf(withListener), withKey);
            Method withMethod = StringTable.resolveMethod(4772696379429267947L, session);
            Object withValue;
            try {
                withValue = withMethod.invoke(data, withArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = StringTable.packArgs(listKey);
            Method listMethod = StringTable.resolveMethod(4772851987833964637L, session);
            List list;
            try {
                list = (List) listMethod.invoke(withValue, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(StringTable.resolveField(4772459649646493130L, session).get(null), list, logKey);
            Method logMethod = StringTable.resolveMethod(4772939156837277096L, session);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logEventWithContext(@NotNull EventGroup group, @Nullable EventInfo info, long version) {
        try {
            long dataKey = version ^ 0x1b9fcb414d15L;
            long withKey = version ^ 0x68bf2431b77aL;
            long buildKey = version ^ 0x692b3893f2b4L;
            long logKey = version ^ 0x238d738c5c79L;
            try {
                if (group == null) {
                    Object[] failArgs = StringTable.packArgs(1);
                    Method failMethod = StringTable.resolveMethod(-4595188325437037216L, version);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object event = StringTable.resolveField(-4600570608950380156L, version).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-4593883395990232588L, version);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(-4595857992918191635L, version).get(null), group, withKey);
            Method groupMethod = StringTable.resolveMethod(-4593838145398625304L, version);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(data, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(-4595443447877306367L, version).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(-4593838145398625304L, version);
            Object withInfo;
            try {
                withInfo = infoMethod.invoke(withGroup, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-4593674908335027618L, version);
            Object built;
            try {
                built = buildMethod.invoke(withInfo, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-4593798638230429781L, version);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logEventWithTypeCode(@NotNull EventGroup group, int groupId, char eventId, short actual) {
        try {
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long dataKey = key ^ 0x5f1fffaa09f6L;
            long withKey = key ^ 0x2c3f10daf399L;
            long buildKey = key ^ 0x2dab0c78b657L;
            long logKey = key ^ 0x670d4767189aL;
            try {
                if (group == null) {
                    Object[] failArgs = StringTable.packArgs(2);
                    Method failMethod = StringTable.resolveMethod(-8873824026206215805L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object event = StringTable.resolveField(-8879833064388825038L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-8873080945595079401L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(-8873358996768819954L, key).get(null), group, withKey);
            Method groupMethod = StringTable.resolveMethod(-8873168735925735669L, key);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(data, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-8873013195951075651L, key);
            Object built;
            try {
                built = buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-8872996189584139448L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void submitEvent(@NotNull EventGroup group, @Nullable EventInfo info, long version) {
        try {
            long dataKey = version ^ 0x625285c1ac2fL;
            long withKey = version ^ 0x11726ab15640L;
            long buildKey = version ^ 0x10e67613138eL;
            long logKey = version ^ 0x5a403d0cbd43L;
            try {
                if (group == null) {
                    Object[] failArgs = StringTable.packArgs(3);
                    Method failMethod = StringTable.resolveMethod(2378152791732208730L, version);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object event = StringTable.resolveField(2386240563977014564L, version).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(2379385670955106510L, version);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(2378536447716643031L, version).get(null), group, withKey);
            Method groupMethod = StringTable.resolveMethod(2379326972852488914L, version);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(data, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(2378970726186129723L, version).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(2379326972852488914L, version);
            Object withInfo;
            try {
                withInfo = infoMethod.invoke(withGroup, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(2379454003090041700L, version);
            Object built;
            try {
                built = buildMethod.invoke(withInfo, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(2379578146343812753L, version);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logInputEvent(@Nullable long version, @Nullable FusInputEvent inputEvent, @Nullable @NotNull EventInfo info, @NotNull EventGroup group) {
        try {
            long dataKey = version ^ 0x4b89e28b2cfL;
            long withKey = version ^ 0x7798715848a0L;
            long buildKey = version ^ 0x760c6dfa0d6eL;
            long logKey = version ^ 0x3caa26e5a3a3L;
            try {
                if (group == null) {
                    Object[] failArgs = StringTable.packArgs(4);
                    Method failMethod = StringTable.resolveMethod(4602823641965812410L, version);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object event = StringTable.resolveField(4611262171601284545L, version).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(4604121667785334318L, version);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] inputArgs = StringTable.packArgs(StringTable.resolveField(4611047031899205112L, version).get(null), inputEvent, withKey);
            Method inputMethod = StringTable.resolveMethod(4604217777199895602L, version);
            Object withInput;
            try {
                withInput = inputMethod.invoke(data, inputArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(4603712014132021211L, version).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(4604217777199895602L, version);
            Object withInfo;
            try {
                withInfo = infoMethod.invoke(withInput, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(4603282064652979767L, version).get(null), group, withKey);
            Method groupMethod = StringTable.resolveMethod(4604217777199895602L, version);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(withInfo, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(4604334842840692100L, version);
            Object built;
            try {
                built = buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(4604248223508586609L, version);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void flushSession(long groupId) {
        try {
            long flushKey = groupId ^ 0x286ca83e3f95L;
            int state = EventCounter.getState();
            EventWrapper current = (EventWrapper) StringTable.resolveField(-8886817394448394897L, groupId).get(this);
            if (state != 0) {
                if (current == null) {
                    return;
                }
                current = (EventWrapper) StringTable.resolveField(-8886817394448394897L, groupId).get(this);
            }
            Object[] args = StringTable.packArgs(flushKey);
            Method method = StringTable.resolveMethod(-8885625685926489115L, groupId);
            try {
                method.invoke(current, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logNamedEvent(@NotNull EventGroup group, @Nullable EventInfo info, @Nullable String eventId, @Nullable long result, @Nullable FusInputEvent inputEvent) {
        try {
            long wrapperKey = result ^ 0x82254a88dffL;
            long dataKey = result ^ 0x688a9bfc3e17L;
            long withKey = result ^ 0x1baa748cc478L;
            long listKey = result ^ 0x1a3e682e81b6L;
            long logKey = result ^ 0x509823312f7bL;
            int count = EventCounter.getCount();
            try {
                if (group == null) {
                    Object[] failArgs = StringTable.packArgs(5);
                    Method failMethod = StringTable.resolveMethod(-5532408786994538910L, result);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            EventWrapper wrapper = new EventWrapper(this, group, info, eventId, inputEvent, wrapperKey);
            StringTable.resolveField(-5537562342154034462L, result).set(this, wrapper);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-5531180717602336010L, result);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(-5531608238168143101L, result).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(-5531234399449949974L, result);
            Object withInfo;
            try {
                withInfo = infoMethod.invoke(data, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] idArgs = StringTable.packArgs(StringTable.resolveField(-5537634082328876346L, result).get(null), eventId, withKey);
            Method idMethod = StringTable.resolveMethod(-5531234399449949974L, result);
            Object withId;
            try {
                withId = idMethod.invoke(withInfo, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] inputArgs = StringTable.packArgs(StringTable.resolveField(-5537783864674737888L, result).get(null), inputEvent, withKey);
            Method inputMethod = StringTable.resolveMethod(-5531234399449949974L, result);
            Object withInput;
            try {
                withInput = inputMethod.invoke(withId, inputArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(-5532029391556197649L, result).get(null), group, withKey);
            Method groupMethod = StringTable.resolveMethod(-5531234399449949974L, result);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(withInput, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = StringTable.packArgs(listKey);
            Method listMethod = StringTable.resolveMethod(-5531108537709774500L, result);
            List list;
            try {
                list = (List) listMethod.invoke(withGroup, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] logArgs = StringTable.packArgs(StringTable.resolveField(-5537486611637569969L, result).get(null), list, logKey);
                Method logMethod = StringTable.resolveMethod(-5530983913286570839L, result);
                try {
                    logMethod.invoke(null, logArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (result > 0L && ActiveRequestHolder.getCurrent() != null) {
                    count++;
                    EventCounter.setCount(count);
                }
                return;
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void clearListener(long key, boolean flush) {
        try {
            long closeKey = key ^ 0x326d47cc4824L;
            int count = EventCounter.getCount();
            if (count == 0) {
                if ((EventWrapper) StringTable.resolveField(-8356459430931653181L, key).get(this) != null) {
                    Object current = StringTable.resolveField(-8356459430931653181L, key).get(this);
                    Object[] args = StringTable.packArgs(closeKey, flush);
                    Method method = StringTable.resolveMethod(-8358001666323299109L, key);
                    try {
                        method.invoke(current, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            StringTable.resolveField(-8356459430931653181L, key).set(this, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void notifyListener(int groupId, char eventId, short actual) {
        try {
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long innerKey = key ^ 0x19092f0e4733L;
            int high = (int) (innerKey >>> 32);
            int middle = (int) (innerKey << 32 >>> 48);
            int low = (int) (innerKey << 48 >>> 48);
            int state = EventCounter.getState();
            EventReporter reporter = (EventReporter) StringTable.resolveField(-7072313659762148780L, key).get(this);
            if (state != 0) {
                if (reporter == null) {
                    return;
                }
                reporter = (EventReporter) StringTable.resolveField(-7072313659762148780L, key).get(this);
            }
            Object[] args = StringTable.packArgs(high, (char) middle, (short) low);
            Method method = StringTable.resolveMethod(-7072108492221816272L, key);
            try {
                method.invoke(reporter, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void notifyCounter(boolean value, long key) {
        try {
            long innerKey = key ^ 0x159d2a71f40dL;
            int count = EventCounter.getCount();
            EventReporter reporter = (EventReporter) StringTable.resolveField(7016619765721728750L, key).get(this);
            if (count == 0) {
                if (reporter == null) {
                    return;
                }
                reporter = (EventReporter) StringTable.resolveField(7016619765721728750L, key).get(this);
            }
            Object[] args = StringTable.packArgs(value, innerKey);
            Method method = StringTable.resolveMethod(7016795721599477946L, key);
            try {
                method.invoke(reporter, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void resetCounter(long eventId) {
        try {
            long innerKey = eventId ^ 0x1e1d04bc05e2L;
            int count = EventCounter.getCount();
            EventReporter reporter = (EventReporter) StringTable.resolveField(7787075684085336991L, eventId).get(this);
            if (count == 0) {
                if (reporter == null) {
                    return;
                }
                reporter = (EventReporter) StringTable.resolveField(7787075684085336991L, eventId).get(this);
            }
            Object[] args = StringTable.packArgs(innerKey);
            Method method = StringTable.resolveMethod(7790706733289432559L, eventId);
            try {
                method.invoke(reporter, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void initCache(long key) {
        try {
            EventReporter reporter = new EventReporter(this, key ^ 0x4fb0d643a22eL);
            StringTable.resolveField(5634864403927542205L, key).set(this, reporter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void releaseCache(long key, boolean flush) {
        try {
            long closeKey = key ^ 0x25e682865479L;
            int count = EventCounter.getCount();
            if (count == 0) {
                if ((EventReporter) StringTable.resolveField(-8867259133910981761L, key).get(this) != null) {
                    Object current = StringTable.resolveField(-8867259133910981761L, key).get(this);
                    Object[] args = StringTable.packArgs(flush, closeKey);
                    Method method = StringTable.resolveMethod(-8863625503299443054L, key);
                    try {
                        method.invoke(current, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            StringTable.resolveField(-8867259133910981761L, key).set(this, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logFullEvent(long len, @NotNull boolean correlationId, @NotNull EventGroup num, @NotNull @Nullable EventTarget result, @Nullable Listener inputEvent) {
        try {
            long dataKey = len ^ 0x3ccce120102fL;
            long withKey = len ^ 0x4fec0e50ea40L;
            long buildKey = len ^ 0x4e7812f2af8eL;
            long logKey = len ^ 0x4de59ed0143L;
            try {
                if (num == null) {
                    Object[] failArgs = StringTable.packArgs(6);
                    Method failMethod = StringTable.resolveMethod(-7133495362216724390L, len);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object event = result;
            if (len >= 0L) {
                try {
                    if (event == null) {
                        Object[] failArgs = StringTable.packArgs(7);
                        Method failMethod = StringTable.resolveMethod(-7133495362216724390L, len);
                        try {
                            failMethod.invoke(null, failArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalStateException e) {
                    throw passThrough(e);
                }
                event = StringTable.resolveField(-7132751983389030345L, len).get(null);
            }
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-7132267809831207730L, len);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] correlationArgs = StringTable.packArgs(StringTable.resolveField(-7133328281988751320L, len).get(null), Boolean.valueOf(correlationId), withKey);
            Method correlationMethod = StringTable.resolveMethod(-7132206641822206254L, len);
            Object withCorrelation;
            try {
                withCorrelation = correlationMethod.invoke(data, correlationArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(-7133107169526158121L, len).get(null), num, withKey);
            Method groupMethod = StringTable.resolveMethod(-7132206641822206254L, len);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(withCorrelation, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] targetArgs = StringTable.packArgs(StringTable.resolveField(-7132871368676397428L, len).get(null), result, withKey);
            Method targetMethod = StringTable.resolveMethod(-7132206641822206254L, len);
            Object withTarget;
            try {
                withTarget = targetMethod.invoke(withGroup, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listenerArgs = StringTable.packArgs(StringTable.resolveField(-7132980443212811737L, len).get(null), inputEvent, withKey);
            Method listenerMethod = StringTable.resolveMethod(-7132206641822206254L, len);
            Object withListener;
            try {
                withListener = listenerMethod.invoke(withTarget, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-7132054391540836508L, len);
            Object built;
            try {
                built = buildMethod.invoke(withListener, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-7132106241937292655L, len);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithContext(boolean correlationId, @NotNull long time, @NotNull EventGroup version) {
        try {
            long dataKey = time ^ 0x729dfc1a06a6L;
            long withKey = time ^ 0x1bd136afcc9L;
            long buildKey = time ^ 0x290fc8b907L;
            long logKey = time ^ 0x4a8f44d717caL;
            try {
                if (version == null) {
                    Object[] failArgs = StringTable.packArgs(8);
                    Method failMethod = StringTable.resolveMethod(-8391906421920829741L, time);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object event = StringTable.resolveField(-8391769411287233822L, time).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-8391237008584562105L, time);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] correlationArgs = StringTable.packArgs(StringTable.resolveField(-8392425016206412127L, time).get(null), Boolean.valueOf(correlationId), withKey);
            Method correlationMethod = StringTable.resolveMethod(-8391330313670008741L, time);
            Object withCorrelation;
            try {
                withCorrelation = correlationMethod.invoke(data, correlationArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = StringTable.packArgs(StringTable.resolveField(-8391522756291462562L, time).get(null), version, withKey);
            Method groupMethod = StringTable.resolveMethod(-8391330313670008741L, time);
            Object withGroup;
            try {
                withGroup = groupMethod.invoke(withCorrelation, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-8391169276160278035L, time);
            Object built;
            try {
                built = buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-8391079701975575528L, time);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithVersion(boolean withListener, long key, EventTarget authenticated) {
        try {
            long dataKey = key ^ 0x5fb40d207e2fL;
            long withKey = key ^ 0x2c94e2508440L;
            long buildKey = key ^ 0x2d00fef2c18eL;
            long logKey = key ^ 0x67a6b5ed6f43L;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-935205764953353522L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listenerArgs = StringTable.packArgs(StringTable.resolveField(-936413644817674712L, key).get(null), Boolean.valueOf(withListener), withKey);
            Method listenerMethod = StringTable.resolveMethod(-935292281810773806L, key);
            Object withListenerValue;
            try {
                withListenerValue = listenerMethod.invoke(data, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] targetArgs = StringTable.packArgs(StringTable.resolveField(-936027233259274100L, key).get(null), authenticated, withKey);
            Method targetMethod = StringTable.resolveMethod(-935292281810773806L, key);
            EventData withTarget;
            try {
                withTarget = (EventData) targetMethod.invoke(withListenerValue, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object event = StringTable.resolveField(-935726102333175498L, key).get(null);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-935137759223219868L, key);
            Object built;
            try {
                built = buildMethod.invoke(withTarget, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-935121093214393199L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithVersionContext(boolean withListener, long key, @Nullable EventTarget result, @Nullable EventInfo info) {
        try {
            long dataKey = key ^ 0x7a7e493994e2L;
            long withKey = key ^ 0x95ea6496e8dL;
            long buildKey = key ^ 0x8cabaeb2b43L;
            long logKey = key ^ 0x426cf1f4858eL;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(1857838773897213955L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listenerArgs = StringTable.packArgs(StringTable.resolveField(1858883879390782693L, key).get(null), Boolean.valueOf(withListener), withKey);
            Method listenerMethod = StringTable.resolveMethod(1857745198262055455L, key);
            Object withListenerValue;
            try {
                withListenerValue = listenerMethod.invoke(data, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] targetArgs = StringTable.packArgs(StringTable.resolveField(1859905258778831425L, key).get(null), result, withKey);
            Method targetMethod = StringTable.resolveMethod(1857745198262055455L, key);
            Object withTarget;
            try {
                withTarget = targetMethod.invoke(withListenerValue, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(1859658345877119478L, key).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(1857745198262055455L, key);
            EventData withInfo;
            try {
                withInfo = (EventData) infoMethod.invoke(withTarget, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object event = StringTable.resolveField(1860276850837909067L, key).get(null);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(1857907348709315497L, key);
            Object built;
            try {
                built = buildMethod.invoke(withInfo, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(1857996099435021916L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logSimple(long key) {
        try {
            long dataKey = key ^ 0x4e471685f0b4L;
            long buildKey = key ^ 0x3cf3e5574f15L;
            long logKey = key ^ 0x7655ae48e1d8L;
            Object event = StringTable.resolveField(9043909301726426305L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(9051789660366003285L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(9051857957579683839L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(9051911594683834890L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithRequest(@Nullable long key, @Nullable EventInfo info) {
        try {
            long dataKey = key ^ 0x3a84933944e1L;
            long withKey = key ^ 0x49a47c49be8eL;
            long buildKey = key ^ 0x483060ebfb40L;
            long logKey = key ^ 0x2962bf4558dL;
            Object event = StringTable.resolveField(-3904217760830679528L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-3905994719626795008L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(-3905300841126923787L, key).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(-3905947366379216356L, key);
            Object withInfo;
            try {
                withInfo = infoMethod.invoke(data, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-3905786251824282710L, key);
            Object built;
            try {
                built = buildMethod.invoke(withInfo, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-3905837617964247457L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void sendHeartbeat(long key) {
        try {
            long dataKey = key ^ 0x5c6c1fbc9472L;
            long buildKey = key ^ 0x2ed8ec6e2bd3L;
            long logKey = key ^ 0x647ea771851eL;
            Object event = StringTable.resolveField(1820787613970769751L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(1826342242568255635L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(1826415195563299641L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(1826433442102363852L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void sendCount(long key) {
        try {
            long dataKey = key ^ 0x641109c37552L;
            long buildKey = key ^ 0x16a5fa11caf3L;
            long logKey = key ^ 0x5c03b10e643eL;
            Object event = StringTable.resolveField(-548047908612568175L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-542612377960588877L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-542540214714568167L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(-542415521571133460L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void sendRecord(int groupId, char eventId, short actual) {
        try {
            long key = (long) groupId << 32 | (long) eventId << 48 >>> 32 | (long) actual << 48 >>> 48;
            long dataKey = key ^ 0x51cf62b9acb3L;
            long buildKey = key ^ 0x237b916b1312L;
            long logKey = key ^ 0x69ddda74bddfL;
            Object event = StringTable.resolveField(2415667844006331417L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(2421095143631683666L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(2421167841578855416L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(2421184160919125517L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void sendFlush(long key) {
        try {
            long dataKey = key ^ 0x5bf85780d2d1L;
            long buildKey = key ^ 0x294ca4526d70L;
            long logKey = key ^ 0x63eaef4dc3bdL;
            Object event = StringTable.resolveField(6909741546064096693L, key).get(null);
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(6916261306147175984L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(6916329897599260058L, key);
            Object built;
            try {
                built = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(event, built, logKey);
            Method logMethod = StringTable.resolveMethod(6916346080407552111L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithTarget(long sdkVersion, ErrorKind version) {
        try {
            long dataKey = sdkVersion ^ 0x40b3471f1d7eL;
            long withKey = sdkVersion ^ 0x3393a86fe711L;
            long listKey = sdkVersion ^ 0x3207b4cda2dfL;
            long logKey = sdkVersion ^ 0x78a1ffd20c12L;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-8046696371552407137L, sdkVersion);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] kindArgs = StringTable.packArgs(StringTable.resolveField(-8048285400188667440L, sdkVersion).get(null), version, withKey);
            Method kindMethod = StringTable.resolveMethod(-8046749840513795197L, sdkVersion);
            Object withKind;
            try {
                withKind = kindMethod.invoke(data, kindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = StringTable.packArgs(listKey);
            Method listMethod = StringTable.resolveMethod(-8046623914093274571L, sdkVersion);
            List list;
            try {
                list = (List) listMethod.invoke(withKind, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(StringTable.resolveField(-8048275924860477176L, sdkVersion).get(null), list, logKey);
            Method logMethod = StringTable.resolveMethod(-8046569866837864512L, sdkVersion);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithData(@Nullable long key, @Nullable EventInfo info) {
        try {
            long dataKey = key ^ 0x6c61563c2e24L;
            long withKey = key ^ 0x1f41b94cd44bL;
            long listKey = key ^ 0x1ed5a5ee9185L;
            long logKey = key ^ 0x5473eef13f48L;
            Object[] dataArgs = StringTable.packArgs(dataKey);
            Method dataMethod = StringTable.resolveMethod(-6697335767056612667L, key);
            Object data;
            try {
                data = dataMethod.invoke(this, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.packArgs(StringTable.resolveField(-6698889531009197264L, key).get(null), info, withKey);
            Method infoMethod = StringTable.resolveMethod(-6697381006894348071L, key);
            Object withInfo;
            try {
                withInfo = infoMethod.invoke(data, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = StringTable.packArgs(listKey);
            Method listMethod = StringTable.resolveMethod(-6697262777587881617L, key);
            List list;
            try {
                list = (List) listMethod.invoke(withInfo, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = StringTable.packArgs(StringTable.resolveField(-6695641286211292696L, key).get(null), list, logKey);
            Method logMethod = StringTable.resolveMethod(-6697139048749237094L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void throwInvalidCode(int code) {
        long key = 88644671451481L;
        int state = EventCounter.getState();
        String format;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                format = decryptString(-841469400 - -(char) -19055, 841469400 - (char) -14904, (int) key);
                break;
            default:
                format = decryptString(-841469400 - -(char) -19056, 841469400 - (char) -23830, (int) key);
                break;
        }
        int size = code;
        if (state != 0) {
            switch (code) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    size = 3;
                    break;
                default:
                    size = 2;
                    break;
            }
        }
        Object[] formatArgs = new Object[size];
        first:
        {
            if (state == 0) {
                break first;
            }
            switch (code) {
                default:
                    formatArgs[0] = decryptString(-841469400 - -(char) -19054, -841469400 - -(char) -31510, (int) key);
                    if (state != 0) {
                        break first;
                    }
                case 1:
                case 4:
                case 5:
                case 6:
                case 8:
                    formatArgs[0] = decryptString(-841469400 - -(char) -19053, -841469400 - -25474, (int) key);
                    if (state != 0) {
                        break first;
                    }
                case 2:
                case 3:
                    formatArgs[0] = decryptString(-841469400 - -(char) -19052, -841469400 - -(char) -18048, (int) key);
                    if (state != 0) {
                        break first;
                    }
                case 7:
                    formatArgs[0] = decryptString(-841469400 - -(char) -19051, -841469400 - -23129, (int) key);
            }
        }
        second:
        {
            switch (code) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    break;
                default:
                    formatArgs[1] = decryptString(-841469400 - -(char) -19050, -841469400 - -32429, (int) key);
                    if (state != 0) {
                        break second;
                    }
                    break;
            }
            formatArgs[1] = decryptString(-841469400 - -(char) -19049, 841469400 - (char) -22791, (int) key);
        }
        third:
        {
            switch (code) {
                default:
                    if (state != 0) {
                        break third;
                    }
                case 1:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19064, 841469400 - (char) -25596, (int) key);
                    if (state != 0) {
                        break third;
                    }
                case 2:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19063, -841469400 - -(char) -31005, (int) key);
                    if (state != 0) {
                        break third;
                    }
                case 3:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19062, -841469400 - -29486, (int) key);
                    if (state != 0) {
                        break third;
                    }
                case 4:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19061, -841469400 - -26412, (int) key);
                    if (state != 0) {
                        break third;
                    }
                case 5:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19060, -841469400 - -29926, (int) key);
                    if (state != 0) {
                        break third;
                    }
                case 6:
                case 7:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19059, -841469400 - -29145, (int) key);
                    if (state != 0) {
                        break third;
                    }
                case 8:
                    formatArgs[2] = decryptString(-841469400 - -(char) -19058, -841469400 - -(char) -26678, (int) key);
            }
        }
        String message = String.format(format, formatArgs);
        RuntimeException error;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                error = new IllegalArgumentException(message);
                break;
            default:
                error = new IllegalStateException(message);
                break;
        }
        throw error;
    }

    public static void setSessionName(String str) {
        sessionName = str;
    }

    public static String getSessionName() {
        return sessionName;
    }

    // Returns the exception unchanged.
    private static IllegalStateException passThrough(IllegalStateException e) {
        return e;
    }

    // Decodes the table entry selected by idx and col and caches the result.
    private static String decryptString(int idx, int row, int col) {
        int index = (idx ^ col ^ 0xffffd6e1) & 0xffff;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int first = chars[0] & 0xff;
            int shift = 155;
            switch (first) {
                case 0:
                    shift = 122;
                    break;
                case 1:
                    shift = 25;
                    break;
                case 2:
                    shift = 170;
                    break;
                case 3:
                    shift = 201;
                    break;
                case 4:
                    shift = 225;
                    break;
                case 5:
                    shift = 107;
                    break;
                case 6:
                    shift = 243;
                    break;
                case 7:
                    shift = 3;
                    break;
                case 8:
                    shift = 168;
                    break;
                case 9:
                    shift = 34;
                    break;
                case 10:
                    shift = 176;
                    break;
                case 11:
                    shift = 244;
                    break;
                case 12:
                    shift = 5;
                    break;
                case 13:
                    shift = 106;
                    break;
                case 14:
                    shift = 206;
                    break;
                case 15:
                    shift = 82;
                    break;
                case 16:
                    shift = 44;
                    break;
                case 17:
                    shift = 59;
                    break;
                case 18:
                    shift = 236;
                    break;
                case 19:
                    shift = 249;
                    break;
                case 20:
                    shift = 26;
                    break;
                case 21:
                    shift = 117;
                    break;
                case 22:
                    shift = 132;
                    break;
                case 23:
                    shift = 171;
                    break;
                case 24:
                    shift = 100;
                    break;
                case 25:
                    shift = 250;
                    break;
                case 26:
                    shift = 105;
                    break;
                case 27:
                    shift = 151;
                    break;
                case 28:
                    shift = 190;
                    break;
                case 29:
                    shift = 177;
                    break;
                case 30:
                    shift = 13;
                    break;
                case 31:
                    shift = 120;
                    break;
                case 32:
                    shift = 60;
                    break;
                case 33:
                    shift = 47;
                    break;
                case 34:
                    shift = 10;
                    break;
                case 35:
                    shift = 173;
                    break;
                case 36:
                    shift = 71;
                    break;
                case 37:
                    shift = 169;
                    break;
                case 38:
                    shift = 70;
                    break;
                case 39:
                    shift = 218;
                    break;
                case 40:
                    shift = 74;
                    break;
                case 41:
                    shift = 127;
                    break;
                case 42:
                    shift = 110;
                    break;
                case 43:
                    shift = 124;
                    break;
                case 44:
                    shift = 246;
                    break;
                case 45:
                    shift = 240;
                    break;
                case 46:
                    shift = 192;
                    break;
                case 47:
                    shift = 239;
                    break;
                case 48:
                    shift = 39;
                    break;
                case 49:
                    shift = 254;
                    break;
                case 50:
                    shift = 76;
                    break;
                case 51:
                    shift = 126;
                    break;
                case 52:
                    shift = 162;
                    break;
                case 53:
                    shift = 27;
                    break;
                case 54:
                    shift = 109;
                    break;
                case 55:
                    shift = 131;
                    break;
                case 56:
                    shift = 18;
                    break;
                case 57:
                    shift = 251;
                    break;
                case 58:
                    shift = 215;
                    break;
                case 59:
                    shift = 253;
                    break;
                case 60:
                    shift = 191;
                    break;
                case 61:
                    shift = 92;
                    break;
                case 62:
                    shift = 52;
                    break;
                case 63:
                    shift = 29;
                    break;
                case 64:
                    shift = 179;
                    break;
                case 65:
                    shift = 19;
                    break;
                case 66:
                    shift = 94;
                    break;
                case 67:
                    shift = 134;
                    break;
                case 68:
                    shift = 115;
                    break;
                case 69:
                    shift = 214;
                    break;
                case 70:
                    shift = 6;
                    break;
                case 71:
                    shift = 48;
                    break;
                case 72:
                    shift = 144;
                    break;
                case 73:
                    shift = 108;
                    break;
                case 74:
                    shift = 197;
                    break;
                case 75:
                    shift = 104;
                    break;
                case 76:
                    shift = 93;
                    break;
                case 77:
                    shift = 136;
                    break;
                case 78:
                    shift = 88;
                    break;
                case 79:
                    shift = 22;
                    break;
                case 80:
                    shift = 37;
                    break;
                case 81:
                    shift = 103;
                    break;
                case 82:
                    shift = 226;
                    break;
                case 83:
                    shift = 78;
                    break;
                case 84:
                    shift = 185;
                    break;
                case 85:
                    shift = 141;
                    break;
                case 86:
                    shift = 123;
                    break;
                case 87:
                    shift = 205;
                    break;
                case 88:
                    shift = 172;
                    break;
                case 89:
                    shift = 211;
                    break;
                case 90:
                    shift = 102;
                    break;
                case 91:
                    shift = 61;
                    break;
                case 92:
                    shift = 75;
                    break;
                case 93:
                    shift = 158;
                    break;
                case 94:
                    shift = 119;
                    break;
                case 95:
                    shift = 212;
                    break;
                case 96:
                    shift = 66;
                    break;
                case 97:
                    shift = 4;
                    break;
                case 98:
                    shift = 147;
                    break;
                case 99:
                    shift = 64;
                    break;
                case 100:
                    shift = 167;
                    break;
                case 101:
                    shift = 247;
                    break;
                case 102:
                    shift = 182;
                    break;
                case 103:
                    shift = 43;
                    break;
                case 104:
                    shift = 7;
                    break;
                case 105:
                    shift = 145;
                    break;
                case 106:
                    shift = 235;
                    break;
                case 107:
                    shift = 9;
                    break;
                case 108:
                    shift = 189;
                    break;
                case 109:
                    shift = 219;
                    break;
                case 110:
                    shift = 153;
                    break;
                case 111:
                    shift = 160;
                    break;
                case 112:
                    shift = 56;
                    break;
                case 113:
                    shift = 178;
                    break;
                case 114:
                    shift = 128;
                    break;
                case 115:
                    shift = 193;
                    break;
                case 116:
                    shift = 165;
                    break;
                case 117:
                    shift = 129;
                    break;
                case 118:
                    shift = 84;
                    break;
                case 119:
                    shift = 245;
                    break;
                case 120:
                    shift = 140;
                    break;
                case 121:
                    shift = 210;
                    break;
                case 122:
                    shift = 21;
                    break;
                case 123:
                    shift = 149;
                    break;
                case 124:
                    shift = 86;
                    break;
                case 125:
                    shift = 46;
                    break;
                case 126:
                    shift = 220;
                    break;
                case 127:
                    shift = 45;
                    break;
                case 128:
                    shift = 81;
                    break;
                case 129:
                    shift = 31;
                    break;
                case 130:
                    shift = 143;
                    break;
                case 131:
                    shift = 163;
                    break;
                case 132:
                    shift = 130;
                    break;
                case 133:
                    shift = 161;
                    break;
                case 134:
                    shift = 255;
                    break;
                case 135:
                    shift = 33;
                    break;
                case 136:
                    shift = 14;
                    break;
                case 137:
                    shift = 79;
                    break;
                case 138:
                    shift = 51;
                    break;
                case 139:
                    shift = 98;
                    break;
                case 140:
                    shift = 42;
                    break;
                case 141:
                    shift = 184;
                    break;
                case 142:
                    shift = 2;
                    break;
                case 143:
                    shift = 138;
                    break;
                case 144:
                    shift = 116;
                    break;
                case 145:
                    shift = 90;
                    break;
                case 146:
                    shift = 159;
                    break;
                case 147:
                    shift = 101;
                    break;
                case 148:
                    shift = 180;
                    break;
                case 149:
                    shift = 154;
                    break;
                case 150:
                    shift = 150;
                    break;
                case 151:
                    shift = 32;
                    break;
                case 152:
                    shift = 28;
                    break;
                case 153:
                    shift = 174;
                    break;
                case 154:
                    shift = 16;
                    break;
                case 155:
                    shift = 125;
                    break;
                case 156:
                    shift = 62;
                    break;
                case 157:
                    shift = 69;
                    break;
                case 158:
                    shift = 80;
                    break;
                case 159:
                    shift = 87;
                    break;
                case 160:
                    shift = 181;
                    break;
                case 161:
                    shift = 146;
                    break;
                case 162:
                    shift = 222;
                    break;
                case 163:
                    shift = 139;
                    break;
                case 164:
                    shift = 137;
                    break;
                case 165:
                    shift = 166;
                    break;
                case 166:
                    shift = 12;
                    break;
                case 167:
                    shift = 213;
                    break;
                case 168:
                    shift = 207;
                    break;
                case 169:
                    shift = 195;
                    break;
                case 170:
                    shift = 175;
                    break;
                case 171:
                    shift = 227;
                    break;
                case 172:
                    shift = 40;
                    break;
                case 173:
                    shift = 36;
                    break;
                case 174:
                    shift = 200;
                    break;
                case 175:
                    shift = 232;
                    break;
                case 176:
                    shift = 216;
                    break;
                case 177:
                    shift = 65;
                    break;
                case 178:
                    shift = 204;
                    break;
                case 179:
                    shift = 217;
                    break;
                case 180:
                    shift = 50;
                    break;
                case 181:
                    shift = 35;
                    break;
                case 182:
                    shift = 23;
                    break;
                case 183:
                    shift = 0;
                    break;
                case 184:
                    shift = 148;
                    break;
                case 185:
                    shift = 187;
                    break;
                case 186:
                    shift = 238;
                    break;
                case 187:
                    shift = 135;
                    break;
                case 188:
                    shift = 53;
                    break;
                case 189:
                    shift = 96;
                    break;
                case 190:
                    shift = 38;
                    break;
                case 191:
                    shift = 114;
                    break;
                case 192:
                    shift = 152;
                    break;
                case 193:
                    shift = 111;
                    break;
                case 194:
                    shift = 67;
                    break;
                case 195:
                    shift = 89;
                    break;
                case 196:
                    shift = 30;
                    break;
                case 197:
                    shift = 85;
                    break;
                case 198:
                    shift = 241;
                    break;
                case 199:
                    shift = 228;
                    break;
                case 200:
                    shift = 164;
                    break;
                case 201:
                    shift = 142;
                    break;
                case 202:
                    shift = 233;
                    break;
                case 203:
                    shift = 73;
                    break;
                case 204:
                    shift = 157;
                    break;
                case 205:
                    shift = 91;
                    break;
                case 206:
                    shift = 58;
                    break;
                case 207:
                    shift = 121;
                    break;
                case 208:
                    shift = 24;
                    break;
                case 209:
                    shift = 83;
                    break;
                case 210:
                    shift = 97;
                    break;
                case 211:
                    shift = 223;
                    break;
                case 212:
                    shift = 1;
                    break;
                case 213:
                    shift = 221;
                    break;
                case 214:
                    shift = 209;
                    break;
                case 215:
                    shift = 57;
                    break;
                case 216:
                    shift = 203;
                    break;
                case 217:
                    shift = 113;
                    break;
                case 218:
                    shift = 202;
                    break;
                case 219:
                    shift = 237;
                    break;
                case 220:
                    shift = 20;
                    break;
                case 221:
                    shift = 224;
                    break;
                case 222:
                    shift = 99;
                    break;
                case 223:
                    shift = 95;
                    break;
                case 224:
                    shift = 186;
                    break;
                case 225:
                    shift = 234;
                    break;
                case 226:
                    shift = 17;
                    break;
                case 227:
                    shift = 118;
                    break;
                case 228:
                    shift = 63;
                    break;
                case 229:
                    shift = 194;
                    break;
                case 230:
                    shift = 188;
                    break;
                case 231:
                    shift = 208;
                    break;
                case 232:
                    shift = 198;
                    break;
                case 233:
                    shift = 41;
                    break;
                case 234:
                    shift = 229;
                    break;
                case 235:
                    shift = 11;
                    break;
                case 236:
                    shift = 77;
                    break;
                case 237:
                    shift = 15;
                    break;
                case 238:
                    shift = 54;
                    break;
                case 239:
                    shift = 8;
                    break;
                case 240:
                    shift = 49;
                    break;
                case 241:
                    shift = 72;
                    break;
                case 242:
                    shift = 156;
                    break;
                case 243:
                    shift = 231;
                    break;
                case 244:
                    shift = 55;
                    break;
                case 245:
                    shift = 242;
                    break;
                case 246:
                    shift = 68;
                    break;
                case 247:
                    shift = 248;
                    break;
                case 248:
                    shift = 112;
                    break;
                case 249:
                    shift = 230;
                    break;
                case 250:
                    shift = 252;
                    break;
                case 251:
                    shift = 183;
                    break;
                case 252:
                    shift = 133;
                    break;
                case 253:
                    shift = 196;
                    break;
                case 254:
                    shift = 199;
                    break;
            }
            int key1 = shift;
            int mixed = row ^ col;
            int intermediateKey = (mixed & 0xff) - key1;
            if (intermediateKey < 0) {
                intermediateKey += 256;
            }
            int intermediateKey2 = ((mixed & 0xffff) >>> 8) - key1;
            if (intermediateKey2 < 0) {
                intermediateKey2 += 256;
            }
            for (int k = 0; k < chars.length; k++) {
                char c = chars[k];
                if (k % 2 == 0) {
                    chars[k] = (char) (c ^ intermediateKey);
                    intermediateKey = ((intermediateKey >>> 3 | intermediateKey << 5) ^ chars[k]) & 0xff;
                } else {
                    chars[k] = (char) (c ^ intermediateKey2);
                    intermediateKey2 = ((intermediateKey2 >>> 3 | intermediateKey2 << 5) ^ chars[k]) & 0xff;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
