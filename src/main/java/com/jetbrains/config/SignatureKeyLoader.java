/*
 * Produces a CryptoHelper in resolve. Its bytes come from a static method resolved through
 * StringTable and called with a derived key and c. They are paired with a KeyBinding built from a
 * second derived key, the class-wide payloadName and a PublicKey read from a static field. Any
 * Exception along the way is wrapped in AgreementUpdateException, while other Throwables pass
 * through unchecked.
 */
package com.jetbrains.config;

import com.jetbrains.codeWithMe.model.StringTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;

class SignatureKeyLoader extends StringDecoder {
    /**
     * Set once in the static initializer and interned, then shared by every KeyBinding this class
     * creates.
     */
    private static final String payloadName;

    static {
        // decodes the obfuscated constant
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 91;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 89;
                    break;
                case 4:
                    mask = 102;
                    break;
                case 5:
                    mask = 102;
                    break;
                default:
                    mask = 112;
                    break;
            }
            // Each char is XORed with 71 XOR the mask picked by its position modulo 7, so the
            // masks repeat every seven characters.
            chars[i] = (char) (chars[i] ^ (71 ^ mask));
            i++;
        } while (i < chars.length);
        payloadName = new String(chars).intern();
    }

    @Override
    public CryptoHelper resolve(String c, String s, long l) throws AgreementUpdateException {
        try {
            // Two keys are derived from l with distinct constants. argKey goes with c into the
            // read call, bindingKey into KeyBinding, and l itself drives the reflective lookups.
            long argKey = l ^ 0x4c98f3cbeda5L;
            long bindingKey = l ^ 0x2d4843bc99f7L;
            try {
                Object[] args = StringTable.packArgs(argKey, c);
                Method read = StringTable.resolveMethod(-1673377240721596155L, l);
                byte[] bytes;
                try {
                    bytes = (byte[]) read.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return new CryptoHelper<>(bytes,
                        new KeyBinding(bindingKey, payloadName,
                                (PublicKey) StringTable.resolveField(-1673454727316069512L, l).get(null)));
            } catch (Exception e) {
                // This also catches an Exception thrown inside the invoked read method once
                // unwrapped. An Error skips this catch and reaches the outer one, which rethrows
                // it as it is.
                throw new AgreementUpdateException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
