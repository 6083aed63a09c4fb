/*
 * Sends eight kinds of license-server request: agreement, license, license validation, key
 * validation, trial dry run, trial, anonymous trial and free license. Each kind has one static
 * method, and the methods share no state. Every method runs the same fixed sequence. It derives
 * per-step values from a 64-bit call key by XOR, then gets a long from a no-argument method and
 * five strings from five more methods, all resolved through StringTable. It builds the request
 * from those values and the caller's arguments, sets a build number from a seventh call, and hands
 * request and key to an eighth call. Finally it reads the typed response from a resolved field of
 * that call's result. Exceptions from any step reach the caller as the original throwable through
 * sneakyThrow.
 */
package com.jetbrains.config;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.ls.requests.ObtainAgreementRequest;
import com.jetbrains.ls.requests.ObtainAnonTrialRequest;
import com.jetbrains.ls.requests.ObtainFreeLicenseRequest;
import com.jetbrains.ls.requests.ObtainLicenseRequest;
import com.jetbrains.ls.requests.ObtainTrialDryRunRequest;
import com.jetbrains.ls.requests.ObtainTrialRequest;
import com.jetbrains.ls.requests.ValidateKeyRequest;
import com.jetbrains.ls.requests.ValidateLicenseRequest;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ObtainAnonTrialResponse;
import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.ValidateKeyResponse;
import com.jetbrains.ls.responses.ValidateLicenseResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Declares no fields, so each call keeps all of its working values in locals for the length of
 * that one call.
 */
public class LicenseServerClient extends AbstractSender {

    /**
     * Receives the call key in three pieces, keyHigh, keyMiddle and keyLow, mixed in among the
     * other parameters. The texts, firstLong and flag go into ObtainAgreementRequest unchanged,
     * and no null check is made on any of them here.
     */
    public static ObtainAgreementResponse obtainAgreement(int keyHigh, String firstText, String secondText, @Nullable char keyMiddle, @Nullable String thirdText, @Nullable String fourthText, @Nullable String fifthText, @Nullable String sixthText, short keyLow, long firstLong, boolean flag) throws IOException, AgreementUpdateException {
        // Catches everything so that one handler at the end can rethrow it. Without this block,
        // the checked exceptions of Method.invoke and Field.get would have to be declared on the
        // method.
        try {
            // The call key arrives split into three parts
            long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
            // The assembled key has keyHigh in bits 32-63, keyMiddle in bits 16-31 and keyLow in
            // bits 0-15. The << 48 >>> 48 on keyLow drops its sign extension, so keyHigh 1,
            // keyMiddle 2 and keyLow -1 give 0x000000010002FFFF rather than a value with the upper
            // bits all set. Each derived key below is that key XORed with its own constant.
            long firstKey = key ^ 0x1a8e284d7a1fL;
            long secondKey = key ^ 0x5bf74b749794L;
            // secondKey is split back into the same 32/16/16 layout the call key arrived in. For
            // secondKey 0x0000000100020003 the high part is 1, the middle is 2 and the low is 3.
            int secondKeyHigh = (int)(secondKey >>> 32);
            // << 32 >>> 48 first discards the upper half and then isolates bits 16-31. The result
            // lies in 0 to 65535, so the later (char) cast loses nothing.
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            // << 48 >>> 48 keeps bits 0-15 as a value from 0 to 65535. The later (short) cast
            // turns values above 32767 negative, for example 0xFFFF becomes -1; the key assembly
            // pattern above turns -1 back into 0xFFFF.
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x72c29f0f814eL;
            long fourthKey = key ^ 0x1163f1245530L;
            long fifthKey = key ^ 0x295cffe4c9d6L;
            // fifthKey is split exactly like secondKey because the fifth lookup step also takes
            // the three-part int, char, short form.
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            // buildKey and sendKey are used whole, as single longs, by the build-number and send
            // steps.
            long buildKey = key ^ 0x5134bfc69636L;
            long sendKey = key ^ 0x4bbc4ded7068L;
            // Every call goes through methods resolved from the key
            Object[] numberArgs = StringTable.packArgs();
            // The first step packs no arguments, and its method is invoked statically with a null
            // target. The result must be a Long; it is unboxed into requestNumber and becomes the
            // request's first constructor argument. A null result would fail the unboxing with
            // NullPointerException, which then goes out through sneakyThrow.
            Method numberMethod = StringTable.resolveMethod(6037466231613656142L, key);
            long requestNumber;

            try {
                // Method.invoke wraps whatever the invoked method throws in
                // InvocationTargetException. Rethrowing getTargetException hands the original
                // exception to the outer catch, so callers see, for example, an IOException and
                // not the reflective wrapper.
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // firstKey travels as one long. The String returned becomes the third constructor
            // argument, right after firstText.
            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(6049719465000522677L, key);
            String decodedFirst;

            try {
                // The (String) cast throws ClassCastException if the resolved method returns
                // another type; like every failure here, it reaches the caller through
                // sneakyThrow.
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The three parts of secondKey are packed as int, char and short, the same types the
            // call key itself arrives in.
            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(6049619579809393865L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // thirdKey is passed as a single long, like firstKey.
            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(6050386121148887637L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // fourthKey is also passed whole. Its String result is the sixth constructor argument.
            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(6050316562911952358L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The fifth step uses the split form again, and its String is the last of the five
            // resolved strings.
            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(6050555102966890246L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The five strings fill the constructor positions after firstText in step order,
            // followed by the caller's secondText to sixthText, firstLong and flag. All of these
            // are Strings, so swapping two of them changes the request's content without any
            // compile error.
            ObtainAgreementRequest request = new ObtainAgreementRequest(requestNumber, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, secondText, thirdText, fourthText, fifthText, sixthText, firstLong, flag);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            // The build number is fetched after the request exists because it is applied through a
            // setter and not through the constructor.
            Method buildMethod = StringTable.resolveMethod(6050473669895865736L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Set before the send step so that the request handed on already carries it.
            request.setBuildNumber(buildNumber);
            // The send step is the only one that receives the request object. It gets sendKey with
            // it and returns an untyped Object.
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(6050061924035731331L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The response is not the send result itself. It is the value of a field, resolved by
            // id and key, read from that result and cast to ObtainAgreementResponse; a different
            // type fails with ClassCastException.
            return (ObtainAgreementResponse)StringTable.resolveField(5995564250931928333L, key).get(sent);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only tells the compiler the method
            // ends, and the caught throwable, checked or not, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Receives the call key as one long, so there is no assembly step and the XOR derivations
     * start from the parameter directly. Every XOR constant and resolution id differs from those
     * in obtainAgreement, so a step copied between methods must keep its own method's values.
     */
    public static ObtainLicenseResponse obtainLicense(String firstText, String secondText, int firstInt, long key, String thirdText, long firstLong, int secondInt) throws IOException, AgreementUpdateException {
        try {
            long firstKey = key ^ 0x1cff17c59b1dL;
            long secondKey = key ^ 0x5d8674fc7696L;
            // Splits secondKey into 32, 16 and 16 bits, matching the three-part argument form of
            // the second step.
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x74b3a087604cL;
            long fourthKey = key ^ 0x1712ceacb432L;
            long fifthKey = key ^ 0x2f2dc06c28d4L;
            // fifthKey gets the same three-way split for the fifth step.
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x5745804e7734L;
            long sendKey = key ^ 0x4dcd7265916aL;
            Object[] numberArgs = StringTable.packArgs();
            // As in each method, the first resolved method takes no arguments and its Long result
            // leads the request's constructor arguments.
            Method numberMethod = StringTable.resolveMethod(-5563240775217091252L, key);
            long requestNumber;

            try {
                // A null Long here would throw NullPointerException on unboxing.
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(-5550988091300793673L, key);
            String decodedFirst;

            try {
                // Each decode step unwraps InvocationTargetException the same way, so the outer
                // catch sees the underlying exception.
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(-5551083990040867381L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(-5551446922574654633L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(-5551517038820746012L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(-5551278360756462076L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The constructor takes requestNumber, then firstText, then the five resolved strings,
            // then secondText, thirdText, firstInt, firstLong and secondInt. secondInt is the only
            // argument this request has beyond obtainFreeLicense's set apart from items.
            ObtainLicenseRequest request = new ObtainLicenseRequest(requestNumber, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, secondText, thirdText, firstInt, firstLong, secondInt);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-5551355250910714742L, key);
            String buildNumber;

            try {
                // The seventh call, with buildKey, supplies the string later given to
                // setBuildNumber.
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Must come before the send step, which receives this same request object.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(-5551771540392182143L, key);
            Object sent;

            try {
                // The send result is kept as Object because its type is only known through the
                // field read on the return line.
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The resolved field is read from the send result and cast to ObtainLicenseResponse.
            return (ObtainLicenseResponse)StringTable.resolveField(-5605147986027021297L, key).get(sent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the call key as its first parameter, in one piece, so no assembly is needed before the
     * XOR derivations.
     */
    public static ValidateLicenseResponse validateLicense(long key, String firstText, String secondText, String thirdText, String fourthText, int firstInt, String fifthText, long firstLong) throws IOException, AgreementUpdateException {
        try {
            long firstKey = key ^ 0x567d06a64444L;
            long secondKey = key ^ 0x1704659fa9cfL;
            // Same 32/16/16 split as the other methods, here applied to this method's own
            // secondKey constant.
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x3e31b1e4bf15L;
            long fourthKey = key ^ 0x5d90dfcf6b6bL;
            long fifthKey = key ^ 0x65afd10ff78dL;
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x1dc7912da86dL;
            long sendKey = key ^ 0x74f63064e33L;
            Object[] numberArgs = StringTable.packArgs();
            // This method has its own set of resolution ids; each step below uses a different id
            // with the same key.
            Method numberMethod = StringTable.resolveMethod(7895425321662722581L, key);
            long requestNumber;

            try {
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(7903719763723185646L, key);
            String decodedFirst;

            try {
                // A String result that is not a String fails the cast with ClassCastException.
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(7903777796066005650L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(7902699064861608974L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(7902768586054976445L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(7902884119312302429L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Here three caller texts, firstText, secondText and thirdText, come before the five
            // resolved strings, and fourthText and fifthText follow them before firstInt and
            // firstLong. This ordering differs from the other requests in this class.
            ValidateLicenseRequest request = new ValidateLicenseRequest(requestNumber, firstText, secondText, thirdText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, fourthText, fifthText, firstInt, firstLong);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(7902925976409242579L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The build number is applied after construction, as in every method here.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(7903095726126604760L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Reads the response field from the send result and casts it to
            // ValidateLicenseResponse.
            return (ValidateLicenseResponse)StringTable.resolveField(7885742580455908182L, key).get(sent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The call key is the last parameter and arrives as one long.
     */
    public static ValidateKeyResponse validateKey(String firstText, String secondText, String thirdText, int firstInt, String fourthText, long firstLong, long key) throws IOException, AgreementUpdateException {
        try {
            long firstKey = key ^ 0x5d6dcf57a335L;
            long secondKey = key ^ 0x1c14ac6e4ebeL;
            // secondKey is split into high, middle and low parts for the second step.
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x352178155864L;
            long fourthKey = key ^ 0x5680163e8c1aL;
            long fifthKey = key ^ 0x6ebf18fe10fcL;
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x16d758dc4f1cL;
            long sendKey = key ^ 0xc5faaf7a942L;
            Object[] numberArgs = StringTable.packArgs();
            // Uses the no-argument first step to obtain the request's leading long.
            Method numberMethod = StringTable.resolveMethod(-8438861216098200220L, key);
            long requestNumber;

            try {
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(-8440119333496714593L, key);
            String decodedFirst;

            try {
                // firstKey is the only argument of this step; the String it yields is the third
                // constructor argument.
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(-8440072156656454173L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(-8440574745974232193L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(-8440505222633249588L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(-8440409613687429588L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The constructor order is requestNumber, firstText, the five resolved strings, then
            // secondText, thirdText, fourthText, firstInt and firstLong.
            ValidateKeyRequest request = new ValidateKeyRequest(requestNumber, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, secondText, thirdText, fourthText, firstInt, firstLong);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-8440345635073975134L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Must come before the send step so the request passed there includes the build
            // number.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(-8440760963034069335L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Casts the resolved field's value to ValidateKeyResponse; any other type fails there.
            return (ValidateKeyResponse)StringTable.resolveField(-8494138505481501657L, key).get(sent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Receives the key in three pieces like obtainAgreement. fourthText is passed to the request
     * as given, including when it is null.
     */
    public static ObtainTrialResponse obtainTrialDryRun(String firstText, String secondText, int firstInt, String thirdText, int keyHigh, @Nullable char keyMiddle, short keyLow, long firstLong, @Nullable String fourthText) throws IOException, AgreementUpdateException {
        try {
            // The call key arrives split into three parts
            long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
            // Same 32/16/16 assembly as in obtainAgreement: keyMiddle 0xFFFF with keyHigh and
            // keyLow both 0 gives 0x00000000FFFF0000.
            long firstKey = key ^ 0x49897480fe7aL;
            long secondKey = key ^ 0x8f017b913f1L;
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x21c5c3c2052bL;
            long fourthKey = key ^ 0x4264ade9d155L;
            long fifthKey = key ^ 0x7a5ba3294db3L;
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x233e30b1253L;
            long sendKey = key ^ 0x18bb1120f40dL;
            Object[] numberArgs = StringTable.packArgs();
            // The first step's Long result becomes the request's first argument.
            Method numberMethod = StringTable.resolveMethod(-2905894282203101141L, key);
            long requestNumber;

            try {
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(-2913344299048183856L, key);
            String decodedFirst;

            try {
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            // The second step receives the split secondKey as int, char and short.
            Method secondMethod = StringTable.resolveMethod(-2913332031259350868L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(-2913238410874980816L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(-2913167203303229053L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(-2913071634664834205L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // secondText comes before firstText in this constructor call, the reverse of the
            // parameter order. fourthText is the last argument.
            ObtainTrialDryRunRequest request = new ObtainTrialDryRunRequest(requestNumber, secondText, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, thirdText, firstInt, firstLong, fourthText);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-2913043110282739219L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The build number from buildKey is set before sending.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(-2912861093539243034L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The dry run reads its result as ObtainTrialResponse, the same response type
            // obtainTrial returns.
            return (ObtainTrialResponse)StringTable.resolveField(-2931325570117953176L, key).get(sent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The call key is the last parameter, in one piece. items is a raw List and is passed to the
     * request without inspection, so a null or empty list goes through as is.
     */
    public static ObtainTrialResponse obtainTrial(String firstText, String secondText, int firstInt, String thirdText, long firstLong, List items, @Nullable String fourthText, long key) throws IOException, AgreementUpdateException {
        try {
            long firstKey = key ^ 0x29496b92c60aL;
            long secondKey = key ^ 0x683008ab2b81L;
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            // thirdKey and fourthKey are used as single longs. fifthKey, like secondKey, is split
            // for its step.
            long thirdKey = key ^ 0x4105dcd03d5bL;
            long fourthKey = key ^ 0x22a4b2fbe925L;
            long fifthKey = key ^ 0x1a9bbc3b75c3L;
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x62f3fc192a23L;
            long sendKey = key ^ 0x787b0e32cc7dL;
            Object[] numberArgs = StringTable.packArgs();
            // Resolves the no-argument method whose Long leads the constructor arguments.
            Method numberMethod = StringTable.resolveMethod(-1162966316464721829L, key);
            long requestNumber;

            try {
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(-1161409684079317088L, key);
            String decodedFirst;

            try {
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(-1161467785636294436L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(-1161231777992815040L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(-1161302957646888461L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(-1161137019693628653L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // As in obtainTrialDryRun, secondText precedes firstText. items sits between firstLong
            // and fourthText, and fourthText may be null.
            ObtainTrialRequest request = new ObtainTrialRequest(requestNumber, secondText, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, thirdText, firstInt, firstLong, items, fourthText);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-1161178314100901475L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Applied before the send step so the sent request carries the build number.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(-1161066116980956266L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The resolved field's value is cast to ObtainTrialResponse.
            return (ObtainTrialResponse)StringTable.resolveField(-1215490120576425704L, key).get(sent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The key pieces are the second, third and seventh parameters, keyHigh, keyMiddle and keyLow.
     * The remaining firstText, firstInt, secondText and firstLong go into the request.
     */
    public static ObtainAnonTrialResponse obtainAnonTrial(String firstText, int keyHigh, char keyMiddle, int firstInt, String secondText, long firstLong, short keyLow) throws IOException, AgreementUpdateException {
        try {
            // The call key arrives split into three parts
            long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
            // Each derived key XORs the assembled key with a constant that belongs to this method
            // alone.
            long firstKey = key ^ 0x22b3a338decL;
            long secondKey = key ^ 0x4352590a6067L;
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x6a678d7176bdL;
            long fourthKey = key ^ 0x9c6e35aa2c3L;
            long fifthKey = key ^ 0x31f9ed9a3e25L;
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x4991adb861c5L;
            long sendKey = key ^ 0x53195f93879bL;
            Object[] numberArgs = StringTable.packArgs();
            // Supplies the Long that leads the anonymous trial request's arguments.
            Method numberMethod = StringTable.resolveMethod(-6612837683917915203L, key);
            long requestNumber;

            try {
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(-6627060690523675578L, key);
            String decodedFirst;

            try {
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(-6627178442180289734L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(-6628081784653970010L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(-6628152416162706923L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(-6627896318826493707L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // This request takes the fewest caller values: firstText before the five resolved
            // strings, then secondText, firstInt and firstLong.
            ObtainAnonTrialRequest request = new ObtainAnonTrialRequest(requestNumber, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, secondText, firstInt, firstLong);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(-6628030794684059013L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The seventh call's String becomes the build number before sending.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(-6627825413395912592L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Reads the resolved field from the send result as ObtainAnonTrialResponse.
            return (ObtainAnonTrialResponse)StringTable.resolveField(-6573112170397373698L, key).get(sent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The call key is the fourth parameter, as one long. items is a raw List passed through
     * unchanged.
     */
    public static ObtainFreeLicenseResponse obtainFreeLicense(String firstText, String secondText, int firstInt, long key, String thirdText, long firstLong, List items) throws IOException, AgreementUpdateException {
        try {
            long firstKey = key ^ 0xdd4c87437c1L;
            long secondKey = key ^ 0x4cadab4dda4aL;
            // secondKey is split into 32, 16 and 16 bits for the three-part second step.
            int secondKeyHigh = (int)(secondKey >>> 32);
            int secondKeyMiddle = (int)(secondKey << 32 >>> 48);
            int secondKeyLow = (int)(secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x65987f36cc90L;
            long fourthKey = key ^ 0x639111d18eeL;
            long fifthKey = key ^ 0x3e061fdd8408L;
            int fifthKeyHigh = (int)(fifthKey >>> 32);
            int fifthKeyMiddle = (int)(fifthKey << 32 >>> 48);
            int fifthKeyLow = (int)(fifthKey << 48 >>> 48);
            long buildKey = key ^ 0x466e5fffdbe8L;
            long sendKey = key ^ 0x5ce6add43db6L;
            Object[] numberArgs = StringTable.packArgs();
            // The first step takes no arguments, and its Long becomes the first constructor
            // argument.
            Method numberMethod = StringTable.resolveMethod(2168330209659896208L, key);
            long requestNumber;

            try {
                requestNumber = (Long)numberMethod.invoke(null, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] firstArgs = StringTable.packArgs(firstKey);
            Method firstMethod = StringTable.resolveMethod(2173827491706576491L, key);
            String decodedFirst;

            try {
                decodedFirst = (String)firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondArgs = StringTable.packArgs(secondKeyHigh, (char)secondKeyMiddle, (short)secondKeyLow);
            Method secondMethod = StringTable.resolveMethod(2173698952643223831L, key);
            String decodedSecond;

            try {
                decodedSecond = (String)secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] thirdArgs = StringTable.packArgs(thirdKey);
            Method thirdMethod = StringTable.resolveMethod(2173370842110574475L, key);
            String decodedThird;

            try {
                decodedThird = (String)thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fourthArgs = StringTable.packArgs(fourthKey);
            Method fourthMethod = StringTable.resolveMethod(2173300736266219576L, key);
            String decodedFourth;

            try {
                decodedFourth = (String)fourthMethod.invoke(null, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] fifthArgs = StringTable.packArgs(fifthKeyHigh, (char)fifthKeyMiddle, (short)fifthKeyLow);
            Method fifthMethod = StringTable.resolveMethod(2173537220105728728L, key);
            String decodedFifth;

            try {
                decodedFifth = (String)fifthMethod.invoke(null, fifthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The constructor order is requestNumber, firstText, the five resolved strings,
            // secondText, thirdText, firstInt, firstLong and items.
            ObtainFreeLicenseRequest request = new ObtainFreeLicenseRequest(requestNumber, firstText, decodedFirst, decodedSecond, decodedThird, decodedFourth, decodedFifth, secondText, thirdText, firstInt, firstLong, items);
            Object[] buildArgs = StringTable.packArgs(buildKey);
            Method buildMethod = StringTable.resolveMethod(2173425405502294102L, key);
            String buildNumber;

            try {
                buildNumber = (String)buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Set before the send step, which receives the same request.
            request.setBuildNumber(buildNumber);
            Object[] sendArgs = StringTable.packArgs(request, sendKey);
            Method sendMethod = StringTable.resolveMethod(2173044102377853533L, key);
            Object sent;

            try {
                sent = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Casts the resolved field's value to ObtainFreeLicenseResponse.
            return (ObtainFreeLicenseResponse)StringTable.resolveField(2227754256690925779L, key).get(sent);
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, including IOException and AgreementUpdateException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so there is no runtime check and the throwable is
        // thrown as it is. At the call sites T is inferred as RuntimeException, so the compiler
        // does not make callers catch or declare checked exceptions. The RuntimeException return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
