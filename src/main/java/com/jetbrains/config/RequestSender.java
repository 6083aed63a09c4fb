package com.jetbrains.config;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.requests.ObtainTicketRequest;
import com.jetbrains.ls.requests.PingRequest;
import com.jetbrains.ls.requests.ProlongTicketRequest;
import com.jetbrains.ls.requests.ReleaseTicketRequest;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("Duplicates")
public class RequestSender extends AbstractSender {

    private final static String[] strings;

    private final static String[] cache;

    // Unpacks the length-prefixed, XOR-masked string table.
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = 'K';
        int position = -1;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 12;
                        break;
                    case 1:
                        mask = 119;
                        break;
                    case 2:
                        mask = 111;
                        break;
                    case 3:
                        mask = 29;
                        break;
                    case 4:
                        mask = 91;
                        break;
                    case 5:
                        mask = 55;
                        break;
                    default:
                        mask = 52;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (69 ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            break;
        }
        strings = decoded;
        cache = new String[3];
    }

    public static PingResponse sendPing(String name,
                                        long key,
                                        String c,
                                        Map hm)
            throws AgreementUpdateException, IOException {
        try {
            long k1 = key ^ 0x30de302b8a93L;
            long k2 = key ^ 0x56877b1d87d4L;
            long k3 = key ^ 0x75406cc117eaL;
            long k4 = key ^ 0x2dcb5df4c9b4L;
            long k5 = key ^ 0x3bd378956cbcL;
            PingRequest pr = new PingRequest();
            Object[] arguments = StringTable.packArgs(c, k1);
            Method method = StringTable.resolveMethod(1141307589091888909L, key);
            Object firstProperty;
            try {
                firstProperty = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(firstProperty);
            method = StringTable.resolveMethod(1028020723974674149L, key);
            try {
                method.invoke(pr, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k2);
            method = StringTable.resolveMethod(1028089364846737147L, key);
            Object secondProperty;
            try {
                secondProperty = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(secondProperty);
            method = StringTable.resolveMethod(1028176023293010596L, key);
            try {
                method.invoke(pr, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k3);
            method = StringTable.resolveMethod(1027731321938217987L, key);
            Object thirdProperty;
            try {
                thirdProperty = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(thirdProperty);
            method = StringTable.resolveMethod(1027801260384505686L, key);
            try {
                method.invoke(pr, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(c);
            method = StringTable.resolveMethod(1027859138843364303L, key);
            try {
                method.invoke(pr, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k4);
            method = StringTable.resolveMethod(897875768515566090L, key);
            String buildNumber;
            try {
                buildNumber = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            pr.setBuildNumber(buildNumber);
            arguments = StringTable.packArgs();
            method = StringTable.resolveMethod(885836332042933196L, key);
            long time;
            try {
                time = (Long) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(time);
            method = StringTable.resolveMethod(1027900124188854424L, key);
            try {
                method.invoke(pr, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(hm);
            method = StringTable.resolveMethod(1027417675246253166L, key);
            try {
                method.invoke(pr, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(name, pr, k5);
            method = StringTable.resolveMethod(1027494119841282825L, key);
            Object response;
            try {
                response = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (PingResponse) response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ObtainTicketResponse obtainTicket(String name,
                                                    long key,
                                                    String c,
                                                    int init,
                                                    int bind,
                                                    boolean b,
                                                    Map hm)
            throws AgreementUpdateException, IOException {
        try {
            long k1 = key ^ 0x38d3a73d3571L;
            long k2 = key ^ 0x7d4dfbd7a808L;
            long k3 = key ^ 0x5e8aec0b3836L;
            long k4 = key ^ 0x5dae8ac029b6L;
            @SuppressWarnings("RedundantCast") int i1 = (int)(k4 >>> 32);
            @SuppressWarnings("RedundantCast") int i2 = (int)((k4 << 32) >>> 48);
            @SuppressWarnings("RedundantCast") int i3 = (int)((k4 << 48) >>> 48);
            long k5 = key ^ 0x25c6cae27656L;
            long k6 = key ^ 0x33deef83d35eL;
            Object[] arguments = StringTable.packArgs();
            Method method = StringTable.resolveMethod(-5500839636507071442L, key);
            long k7;
            try {
                k7 = (Long) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(c, k1);
            method = StringTable.resolveMethod(-5749771567755087633L, key);
            String k8;
            try {
                k8 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k2);
            method = StringTable.resolveMethod(-5647175022629014559L, key);
            String k9;
            try {
                k9 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k3);
            method = StringTable.resolveMethod(-5645673517323302631L, key);
            String k10;
            try {
                k10 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(i1, (char)i2, (short)i3);
            method = StringTable.resolveMethod(-5505765729521082522L, key);
            String k11;
            try {
                k11 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ObtainTicketRequest request = new ObtainTicketRequest(k7, c, init, bind, b, k8, k9, k10, k11);
            arguments = StringTable.packArgs(k5);
            method = StringTable.resolveMethod(-5505671106383862296L, key);
            String buildNumber;
            try {
                buildNumber = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            request.setBuildNumber(buildNumber);
            arguments = StringTable.packArgs(hm);
            method = StringTable.resolveMethod(-5647488767601931380L, key);
            try {
                method.invoke(request, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(name, request, k6);
            method = StringTable.resolveMethod(-5647394666532338453L, key);
            Object response;
            try {
                response = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ObtainTicketResponse)response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ProlongTicketResponse prolongTicket(long key,
                                                      String name,
                                                      String c,
                                                      String str,
                                                      Map hm)
            throws AgreementUpdateException, IOException {
        try {
            long k1 = key ^ 0xf9c7ca119adL;
            long k2 = key ^ 0x4a02204b84d4L;
            long k3 = key ^ 0x69c5379714eaL;
            long k4 = key ^ 0x6ae1515c056aL;
            @SuppressWarnings("RedundantCast") int i1 = (int)(k4 >>> 32);
            @SuppressWarnings("RedundantCast") int i2 = (int)((k4 << 32) >>> 48);
            @SuppressWarnings("RedundantCast") int i3 = (int)((k4 << 48) >>> 48);
            long k5 = key ^ 0x1289117e5a8aL;
            long k6 = key ^ 0x491341fff82L;
            Object[] arguments = StringTable.packArgs();
            Method method = StringTable.resolveMethod(-6956618654309465870L, key);
            long k7;
            try {
                k7 = (Long) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(str, k1);
            method = StringTable.resolveMethod(-7140313762123408333L, key);
            String k8;
            try {
                k8 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k2);
            method = StringTable.resolveMethod(-7098513643127365827L, key);
            String k9;
            try {
                k9 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k3);
            method = StringTable.resolveMethod(-7099152307895310907L, key);
            String k10;
            try {
                k10 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(i1, (char)i2, (short)i3);
            method = StringTable.resolveMethod(-6968299583835442246L, key);
            String k11;
            try {
                k11 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ProlongTicketRequest request = new ProlongTicketRequest(k7, c, str, k8, k9, k10, k11);
            arguments = StringTable.packArgs(k5);
            method = StringTable.resolveMethod(-6968236290558424780L, key);
            String buildNumber;
            try {
                buildNumber = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            request.setBuildNumber(buildNumber);
            arguments = StringTable.packArgs(hm);
            method = StringTable.resolveMethod(-7098761886039529648L, key);
            try {
                method.invoke(request, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(name, request, k6);
            method = StringTable.resolveMethod(-7098698620702316489L, key);
            Object response;
            try {
                response = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ProlongTicketResponse)response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ReleaseTicketResponse releaseTicket(String name,
                                                      long key,
                                                      String c,
                                                      String c2,
                                                      Map hm)
            throws AgreementUpdateException, IOException {
        try {
            long k1 = key ^ 0xee753b918cL;
            long k2 = key ^ 0x457029d10cf5L;
            long k3 = key ^ 0x66b73e0d9ccbL;
            long k4 = key ^ 0x659358c68d4bL;
            @SuppressWarnings("RedundantCast") int i1 = (int)(k4 >>> 32);
            @SuppressWarnings("RedundantCast") int i2 = (int)((k4 << 32) >>> 48);
            @SuppressWarnings("RedundantCast") int i3 = (int)((k4 << 48) >>> 48);
            long k5 = key ^ 0x1dfb18e4d2abL;
            long k6 = key ^ 0xbe33d8577a3L;
            Object[] arguments = StringTable.packArgs();
            Method method = StringTable.resolveMethod(1681020526155122899L, key);
            long k7;
            try {
                k7 = (Long) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(c2, k1);
            method = StringTable.resolveMethod(1497883402992849938L, key);
            String k8;
            try {
                k8 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k2);
            method = StringTable.resolveMethod(1539118373063595804L, key);
            String k9;
            try {
                k9 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(k3);
            method = StringTable.resolveMethod(1539019293845089764L, key);
            String k10;
            try {
                k10 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(i1, (char)i2, (short)i3);
            method = StringTable.resolveMethod(1687353427914849179L, key);
            String k11;
            try {
                k11 = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ReleaseTicketRequest request = new ReleaseTicketRequest(k7, c2, c, k8, k9, k10, k11);
            arguments = StringTable.packArgs(k5);
            method = StringTable.resolveMethod(1687395693320012053L, key);
            String buildNumber;
            try {
                buildNumber = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            request.setBuildNumber(buildNumber);
            arguments = StringTable.packArgs(hm);
            method = StringTable.resolveMethod(1539438182474624881L, key);
            try {
                method.invoke(request, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = StringTable.packArgs(name, request, k6);
            method = StringTable.resolveMethod(1539479302974808086L, key);
            Object response;
            try {
                response = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ReleaseTicketResponse)response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static AbstractFloatingResponse sendRequest(String name,
                                                       AbstractRequest request,
                                                       long key)
            throws AgreementUpdateException, IOException {
        try {
            long k1 = key ^ 0x5fed08dc0fedL;
            long k2 = key ^ 0x3db8263771eL;
            boolean b = AgreementUpdateException.isVerificationEnabled();
            Object[] arguments = StringTable.packArgs(name, request, k1);
            Method method = StringTable.resolveMethod(7133346704250550007L, key);
            Object result;
            try {
                result = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractFloatingResponse response = (AbstractFloatingResponse) StringTable.resolveField(6920557937470680627L,
                    key).get(result);
            if (!b || response.getResponseCode() != ResponseCode.OK) {
                return response;
            }
            arguments = StringTable.packArgs();
            method = StringTable.resolveMethod(7133368076374168663L, key);
            String longCode;
            try {
                longCode = (String) method.invoke(response, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With a non-positive key the code is cut at char 1 instead of ':'
            int separator = 1;
            if (key > 0) {
                if (longCode == null) {
                    throw new AgreementUpdateException(decodeString(-447866190 - -21609, 447866190 - 2061, (int)key));
                }
                arguments = StringTable.packArgs();
                method = StringTable.resolveMethod(7132913874440419944L, key);
                Object signature;
                try {
                    signature = method.invoke(response, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                arguments = StringTable.packArgs(longCode, signature, k2, new Option[]{});
                method = StringTable.resolveMethod(6973550174674754501L, key);
                try {
                    method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                separator = 58;
            }
            long time = Long.parseLong(longCode.substring(0, longCode.indexOf(separator)));
            arguments = StringTable.packArgs();
            method = StringTable.resolveMethod(6987093617107582832L, key);
            long now;
            try {
                now = (Long) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int comparison = time < now ? -1 : time == now ? 0 : 1;
            if (key > 0) {
                if (comparison < 0) {
                    throw new AgreementUpdateException(decodeString(-447866190 - -21608, -447866190 - -3354, (int)key));
                }
                return response;
            }
            if (comparison != 0) {
                return response;
            }
            throw new AgreementUpdateException(decodeString(-447866190 - -21609, 447866190 - 2061, (int)key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String resolveName(String name,
                                     long key) {
        try {
            long k1 = key ^ 0x29d3988eca44L;
            long k2 = key ^ 0x56affa54af0eL;
            boolean b = AgreementUpdateException.skipLookup();
            String result = decodeString(-1376759280 - -14119, -1376759280 - -15263, (int)key);
            if (b) {
                return result;
            }
            Object[] arguments;
            Method method;
            if (result.equals(name)) {
                arguments = StringTable.packArgs(k1);
                method = StringTable.resolveMethod(-8875865668016250308L, key);
            } else {
                arguments = StringTable.packArgs(k2);
                method = StringTable.resolveMethod(-8726384066006972764L, key);
            }
            try {
                return (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(int id, int magic1, int magic2) {
        final int magic = (id ^ magic2 ^ 3681) & 65535;
        if (cache[magic] == null) {
            final char[] chars = strings[magic].toCharArray();
            int i;
            int idx = (chars[0] & 255);
            switch (idx) {
                case 0:
                    idx = 143;
                    break;
                case 1:
                    idx = 55;
                    break;
                case 2:
                    idx = 181;
                    break;
                case 3:
                    idx = 210;
                    break;
                case 4:
                    idx = 242;
                    break;
                case 5:
                    idx = 191;
                    break;
                case 6:
                    idx = 53;
                    break;
                case 7:
                    idx = 124;
                    break;
                case 8:
                    idx = 160;
                    break;
                case 9:
                    idx = 195;
                    break;
                case 10:
                    idx = 23;
                    break;
                case 11:
                    idx = 71;
                    break;
                case 12:
                    idx = 156;
                    break;
                case 13:
                    idx = 130;
                    break;
                case 14:
                    idx = 35;
                    break;
                case 15:
                    idx = 206;
                    break;
                case 16:
                    idx = 165;
                    break;
                case 17:
                    idx = 94;
                    break;
                case 18:
                    idx = 42;
                    break;
                case 19:
                    idx = 41;
                    break;
                case 20:
                    idx = 62;
                    break;
                case 21:
                    idx = 135;
                    break;
                case 22:
                    idx = 51;
                    break;
                case 23:
                    idx = 73;
                    break;
                case 24:
                    idx = 13;
                    break;
                case 25:
                    idx = 72;
                    break;
                case 26:
                    idx = 217;
                    break;
                case 27:
                    idx = 122;
                    break;
                case 28:
                    idx = 170;
                    break;
                case 29:
                    idx = 171;
                    break;
                case 30:
                    idx = 189;
                    break;
                case 31:
                    idx = 32;
                    break;
                case 32:
                    idx = 162;
                    break;
                case 33:
                    idx = 95;
                    break;
                case 34:
                    idx = 116;
                    break;
                case 35:
                    idx = 58;
                    break;
                case 36:
                    idx = 60;
                    break;
                case 37:
                    idx = 220;
                    break;
                case 38:
                    idx = 186;
                    break;
                case 39:
                    idx = 132;
                    break;
                case 40:
                    idx = 14;
                    break;
                case 41:
                    idx = 232;
                    break;
                case 42:
                    idx = 97;
                    break;
                case 43:
                    idx = 229;
                    break;
                case 44:
                    idx = 101;
                    break;
                case 45:
                    idx = 9;
                    break;
                case 46:
                    idx = 227;
                    break;
                case 47:
                    idx = 159;
                    break;
                case 48:
                    idx = 0;
                    break;
                case 49:
                    idx = 57;
                    break;
                case 50:
                    idx = 148;
                    break;
                case 51:
                    idx = 82;
                    break;
                case 52:
                    idx = 40;
                    break;
                case 53:
                    idx = 247;
                    break;
                case 54:
                    idx = 56;
                    break;
                case 55:
                    idx = 149;
                    break;
                case 56:
                    idx = 90;
                    break;
                case 57:
                    idx = 105;
                    break;
                case 58:
                    idx = 43;
                    break;
                case 59:
                    idx = 198;
                    break;
                case 60:
                    idx = 34;
                    break;
                case 61:
                    idx = 253;
                    break;
                case 62:
                    idx = 166;
                    break;
                case 63:
                    idx = 138;
                    break;
                case 64:
                    idx = 123;
                    break;
                case 65:
                    idx = 98;
                    break;
                case 66:
                    idx = 44;
                    break;
                case 67:
                    idx = 59;
                    break;
                case 68:
                    idx = 108;
                    break;
                case 69:
                    idx = 96;
                    break;
                case 70:
                    idx = 127;
                    break;
                case 71:
                    idx = 209;
                    break;
                case 72:
                    idx = 104;
                    break;
                case 73:
                    idx = 18;
                    break;
                case 74:
                    idx = 2;
                    break;
                case 75:
                    idx = 251;
                    break;
                case 76:
                    idx = 158;
                    break;
                case 77:
                    idx = 45;
                    break;
                case 78:
                    idx = 147;
                    break;
                case 79:
                    idx = 180;
                    break;
                case 80:
                    idx = 3;
                    break;
                case 81:
                    idx = 46;
                    break;
                case 82:
                    idx = 154;
                    break;
                case 83:
                    idx = 228;
                    break;
                case 84:
                    idx = 208;
                    break;
                case 85:
                    idx = 204;
                    break;
                case 86:
                    idx = 223;
                    break;
                case 87:
                    idx = 74;
                    break;
                case 88:
                    idx = 173;
                    break;
                case 89:
                    idx = 50;
                    break;
                case 90:
                    idx = 213;
                    break;
                case 91:
                    idx = 7;
                    break;
                case 92:
                    idx = 240;
                    break;
                case 93:
                    idx = 222;
                    break;
                case 94:
                    idx = 233;
                    break;
                case 95:
                    idx = 20;
                    break;
                case 96:
                    idx = 113;
                    break;
                case 97:
                    idx = 150;
                    break;
                case 98:
                    idx = 237;
                    break;
                case 99:
                    idx = 146;
                    break;
                case 100:
                    idx = 126;
                    break;
                case 101:
                    idx = 169;
                    break;
                case 102:
                    idx = 106;
                    break;
                case 103:
                    idx = 6;
                    break;
                case 104:
                    idx = 231;
                    break;
                case 105:
                    idx = 216;
                    break;
                case 106:
                    idx = 185;
                    break;
                case 107:
                    idx = 214;
                    break;
                case 108:
                    idx = 236;
                    break;
                case 109:
                    idx = 119;
                    break;
                case 110:
                    idx = 188;
                    break;
                case 111:
                    idx = 137;
                    break;
                case 112:
                    idx = 177;
                    break;
                case 113:
                    idx = 91;
                    break;
                case 114:
                    idx = 203;
                    break;
                case 115:
                    idx = 52;
                    break;
                case 116:
                    idx = 84;
                    break;
                case 117:
                    idx = 31;
                    break;
                case 118:
                    idx = 192;
                    break;
                case 119:
                    idx = 153;
                    break;
                case 120:
                    idx = 179;
                    break;
                case 121:
                    idx = 61;
                    break;
                case 122:
                    idx = 66;
                    break;
                case 123:
                    idx = 226;
                    break;
                case 124:
                    idx = 178;
                    break;
                case 125:
                    idx = 89;
                    break;
                case 126:
                    idx = 164;
                    break;
                case 127:
                    idx = 248;
                    break;
                case 128:
                    idx = 38;
                    break;
                case 129:
                    idx = 129;
                    break;
                case 130:
                    idx = 102;
                    break;
                case 131:
                    idx = 211;
                    break;
                case 132:
                    idx = 86;
                    break;
                case 133:
                    idx = 24;
                    break;
                case 134:
                    idx = 175;
                    break;
                case 135:
                    idx = 128;
                    break;
                case 136:
                    idx = 157;
                    break;
                case 137:
                    idx = 151;
                    break;
                case 138:
                    idx = 112;
                    break;
                case 139:
                    idx = 176;
                    break;
                case 140:
                    idx = 136;
                    break;
                case 141:
                    idx = 194;
                    break;
                case 142:
                    idx = 199;
                    break;
                case 143:
                    idx = 187;
                    break;
                case 144:
                    idx = 76;
                    break;
                case 145:
                    idx = 142;
                    break;
                case 146:
                    idx = 69;
                    break;
                case 147:
                    idx = 26;
                    break;
                case 148:
                    idx = 118;
                    break;
                case 149:
                    idx = 250;
                    break;
                case 150:
                    idx = 121;
                    break;
                case 151:
                    idx = 81;
                    break;
                case 152:
                    idx = 246;
                    break;
                case 153:
                    idx = 27;
                    break;
                case 154:
                    idx = 163;
                    break;
                case 155:
                    idx = 144;
                    break;
                case 156:
                    idx = 36;
                    break;
                case 157:
                    idx = 140;
                    break;
                case 158:
                    idx = 235;
                    break;
                case 159:
                    idx = 120;
                    break;
                case 160:
                    idx = 83;
                    break;
                case 161:
                    idx = 37;
                    break;
                case 162:
                    idx = 75;
                    break;
                case 163:
                    idx = 115;
                    break;
                case 164:
                    idx = 205;
                    break;
                case 165:
                    idx = 78;
                    break;
                case 166:
                    idx = 234;
                    break;
                case 167:
                    idx = 245;
                    break;
                case 168:
                    idx = 207;
                    break;
                case 169:
                    idx = 114;
                    break;
                case 170:
                    idx = 19;
                    break;
                case 171:
                    idx = 17;
                    break;
                case 172:
                    idx = 1;
                    break;
                case 173:
                    idx = 10;
                    break;
                case 174:
                    idx = 161;
                    break;
                case 175:
                    idx = 39;
                    break;
                case 176:
                    idx = 117;
                    break;
                case 177:
                    idx = 152;
                    break;
                case 178:
                    idx = 70;
                    break;
                case 179:
                    idx = 219;
                    break;
                case 180:
                    idx = 202;
                    break;
                case 181:
                    idx = 88;
                    break;
                case 182:
                    idx = 200;
                    break;
                case 183:
                    idx = 30;
                    break;
                case 184:
                    idx = 131;
                    break;
                case 185:
                    idx = 190;
                    break;
                case 186:
                    idx = 5;
                    break;
                case 187:
                    idx = 225;
                    break;
                case 188:
                    idx = 168;
                    break;
                case 189:
                    idx = 12;
                    break;
                case 190:
                    idx = 85;
                    break;
                case 191:
                    idx = 64;
                    break;
                case 192:
                    idx = 218;
                    break;
                case 193:
                    idx = 254;
                    break;
                case 194:
                    idx = 92;
                    break;
                case 195:
                    idx = 47;
                    break;
                case 196:
                    idx = 183;
                    break;
                case 197:
                    idx = 16;
                    break;
                case 198:
                    idx = 21;
                    break;
                case 199:
                    idx = 77;
                    break;
                case 200:
                    idx = 100;
                    break;
                case 201:
                    idx = 125;
                    break;
                case 202:
                    idx = 196;
                    break;
                case 203:
                    idx = 193;
                    break;
                case 204:
                    idx = 93;
                    break;
                case 205:
                    idx = 239;
                    break;
                case 206:
                    idx = 109;
                    break;
                case 207:
                    idx = 65;
                    break;
                case 208:
                    idx = 172;
                    break;
                case 209:
                    idx = 241;
                    break;
                case 210:
                    idx = 28;
                    break;
                case 211:
                    idx = 8;
                    break;
                case 212:
                    idx = 184;
                    break;
                case 213:
                    idx = 107;
                    break;
                case 214:
                    idx = 182;
                    break;
                case 215:
                    idx = 87;
                    break;
                case 216:
                    idx = 4;
                    break;
                case 217:
                    idx = 49;
                    break;
                case 218:
                    idx = 25;
                    break;
                case 219:
                    idx = 54;
                    break;
                case 220:
                    idx = 243;
                    break;
                case 221:
                    idx = 255;
                    break;
                case 222:
                    idx = 99;
                    break;
                case 223:
                    idx = 167;
                    break;
                case 224:
                    idx = 15;
                    break;
                case 225:
                    idx = 22;
                    break;
                case 226:
                    idx = 11;
                    break;
                case 227:
                    idx = 63;
                    break;
                case 228:
                    idx = 29;
                    break;
                case 229:
                    idx = 201;
                    break;
                case 230:
                    idx = 68;
                    break;
                case 231:
                    idx = 145;
                    break;
                case 232:
                    idx = 244;
                    break;
                case 233:
                    idx = 79;
                    break;
                case 234:
                    idx = 238;
                    break;
                case 235:
                    idx = 48;
                    break;
                case 236:
                    idx = 139;
                    break;
                case 237:
                    idx = 252;
                    break;
                case 238:
                    idx = 134;
                    break;
                case 239:
                    idx = 224;
                    break;
                case 240:
                    idx = 174;
                    break;
                case 241:
                    idx = 215;
                    break;
                case 242:
                    idx = 155;
                    break;
                case 243:
                    idx = 33;
                    break;
                case 244:
                    idx = 110;
                    break;
                case 245:
                    idx = 230;
                    break;
                case 246:
                    idx = 141;
                    break;
                case 247:
                    idx = 80;
                    break;
                case 248:
                    idx = 111;
                    break;
                case 249:
                    idx = 249;
                    break;
                case 250:
                    idx = 133;
                    break;
                case 251:
                    idx = 67;
                    break;
                case 252:
                    idx = 221;
                    break;
                case 253:
                    idx = 197;
                    break;
                case 254:
                    idx = 212;
                    break;
                default:
                    idx = 103;
                    break;
            }
            int n = magic1 ^ magic2;
            int min = (n & 255) - idx;
            if (min < 0)
                min += 256;
            int max = ((n & 65535) >>> 8) - idx;
            if (max < 0)
                max += 256;
            for (i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) ((int) chars[i] ^ min);
                    min = ((chars[i] ^ ((min >>> 3) | (min << 5))) & 255);
                } else {
                    chars[i] = (char) ((int) chars[i] ^ max);
                    max = ((chars[i] ^ ((max >>> 3) | (max << 5))) & 255);
                }
            }
            cache[magic] = new String(chars).intern();
        }
        return cache[magic];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
