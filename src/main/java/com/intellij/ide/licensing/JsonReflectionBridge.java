/*
 * Walks a JSON document given as bytes with Jackson and drives a JsonVisitor through begin and end
 * callbacks for objects and arrays and a value callback for scalars. Each step from one handler to
 * the next, and each visitor callback, runs through a Method returned by StringTable.resolveMethod
 * for a fixed constant and the caller's bridgeId, with arguments built by StringTable.packArgs and
 * keys made by XORing bridgeId with a per-site constant. The parser's current token is the shared
 * state: each handler expects to sit on the token it handles and moves past what it consumed. A
 * visitor returning false raises SkipSignal, which ends the walk at parseJsonDocument. The three
 * public methods make similar resolved calls and unwrap InvocationTargetException so that callers
 * see the callee's own exception.
 */
package com.intellij.ide.licensing;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.StringTable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class JsonReflectionBridge {

  /**
   * Filled once by the static initializer, one entry per packed chunk; decodeString reads it by
   * slot and never writes it.
   */
  private static final String[] decodedStrings;

  /**
   * Lazily filled by decodeString and the same length as decodedStrings, so a slot indexes both; a
   * null entry means that slot has not been decoded yet.
   */
  private static final String[] stringCache;

  static {
    // Two entries, so at most two chunks can be stored; a third would throw
    // ArrayIndexOutOfBoundsException.
    String[] strings = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk is 17 characters long; every later chunk's length is the character just
    // before it in the packed text.
    char chunkLength = '\u0011';
    int offset = -1;
    while (true) {
      // Starts at -1 so the first increment lands on index 0; on later passes the increment steps
      // over the length character read at the end of the previous pass.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      // every character is XORed with 62 and a key that repeats every seven characters
      do {
        int key = switch (position % 7) {
          case 0 -> 10;
          case 1 -> 48;
          case 2 -> 36;
          case 3 -> 31;
          case 4 -> 86;
          case 5 -> 59;
          default -> 15;
        };
        chars[position] = (char) (chars[position] ^ (62 ^ key));
        position++;
      } while (position < chars.length);
      // Interning means equal decoded chunks share one String instance.
      strings[count++] = new String(chars).intern();
      // Advances offset to the character after the chunk; if it is still inside the packed text,
      // that character is the next chunk's length, otherwise decoding stops.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
      } else {
        break;
      }
    }
    decodedStrings = strings;
    stringCache = new String[2];
  }

  public static Object invokeStaticMethod(long bridgeId, byte[] bridgeData, ClassLoaderRef classLoaderRef) throws Throwable {
    // The XOR makes a key specific to this call, which the next line splits into three parts, for
    // example derived 0x123456789ABC gives 0x1234 as the int, 0x5678 as the char and 0x9ABC as the
    // short.
    long derived = bridgeId ^ 0x345BAF6F3DA3L;
    Object[] args = StringTable.packArgs(bridgeData, classLoaderRef, (int) (derived >>> 32), (char) (int) (derived << 32 >>> 48), (short) (int) (derived << 48 >>> 48), null);

    Method method = StringTable.resolveMethod(-1677578027396151212L, bridgeId);
    Object result;
    try {
      // A null receiver means the resolved method must be static.
      result = method.invoke(null, args);
    } catch (InvocationTargetException e) {
      // Rethrowing the target lets callers catch the callee's real exception type instead of the
      // reflection wrapper.
      throw e.getTargetException();
    }

    return result;
  }

  /**
   * Builds a {@link Child} from the given parts, passes it through a reflectively resolved method
   * and reads a String field from the returned instance.
   */
  public static Object getStringField(byte[] bridgeData, ClassLoaderRef classLoaderRef,
                                      int keyHigh, char keyMid, short keyLow, String name) throws Throwable {
    // Reassembles the three parts into one long; the left-then-right shifts drop sign extension,
    // so keyHigh 0x1234, keyMid 0x5678 and keyLow 0x9ABC (negative as a short) give 0x123456789ABC
    // rather than bits smeared by the sign.
    long bridgeId = ((long) keyHigh << 32) | ((long) keyMid << 48 >>> 32) | ((long) keyLow << 48 >>> 48);
    long childKey = bridgeId ^ 0x403fec1d75e5L;
    // The Child is built from childKey split the same way as in invokeStaticMethod.
    Object[] args = StringTable.packArgs(bridgeId ^ 0x40ae8af797e2L, bridgeData, new Child((int) (childKey >>> 32), (char) (int) (childKey << 32 >>> 48), name, classLoaderRef, (short) (int) (childKey << 48 >>> 48)));
    Method reflectionBridge = StringTable.resolveMethod(-3257376238567015298L, bridgeId);
    Object result;
    try {
      result = reflectionBridge.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // The cast throws ClassCastException if the resolved method returns anything other than a
    // Child.
    Child child = (Child) result;
    return (String) StringTable.resolveField(-3257467610476515177L, bridgeId).get(child);
  }

  public static Object invokeMethodWithArgs(byte[] bridgeData, ClassLoaderRef clazzRef, long bridgeId,
                                    ClassLoaderRef...argClazzRef) throws Throwable{
    long requestKey = bridgeId ^ 0x7A1B4218166L;
    long argsKey = bridgeId ^ 0xCDC9B5FC181L;
    long callKey = bridgeId ^ 0x190E704CAA9FL;
    // Two keys are derived from bridgeId here: one goes into the InvocationRequest and one is
    // passed alongside it; a third, callKey, is kept for the second call.
    Object[] requestArgs = StringTable.packArgs(argsKey, bridgeData, new InvocationRequest(argClazzRef, clazzRef, requestKey));

    Method reflectionBridge = StringTable.resolveMethod(-8887794612022646243L, bridgeId);
    Object result;
    try {
      result = reflectionBridge.invoke(null, requestArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // The first call's result becomes the receiver of the second call, so the second resolved
    // method must be an instance method of InvocationRequest.
    InvocationRequest request = (InvocationRequest) result;
    Object[] callArgs = StringTable.packArgs(callKey);
    Method reflectionBridge2 = StringTable.resolveMethod(-8887676530072948024L, bridgeId);
    try {
      result = reflectionBridge2.invoke(request, callArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    return result;
  }

  private static JsonVisitor parseJsonDocument(long bridgeId, byte[] bridgeData, JsonVisitor visitor) throws Throwable{
    long objectKey = bridgeId ^ 0x1A9C8FFB19D8L;
    // A null result from Flags.get() means no token is dispatched at all; the parser is still
    // closed and the visitor is returned unchanged.
    int[] flags = Flags.get();
    try {
      JsonParser jsonParser = new JsonFactory().createParser(bridgeData);

      try {
        // nextToken returning null means empty input, in which case nothing is dispatched;
        // otherwise the parser sits on the first token when the resolved handler starts.
        if (flags != null && jsonParser.nextToken() != null) {
          Object[] args = StringTable.packArgs(null, jsonParser, visitor, objectKey);
          Method method = StringTable.resolveMethod(4983771727953381247L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            // Unwrapping is what lets a SkipSignal thrown deeper in the walk reach the catch at
            // the end of this method rather than arrive wrapped.
            throw e.getTargetException();
          }
        }
      } catch (Throwable primary) {
        // When bridgeId is positive, the parser is closed before the failure propagates, and a
        // failure while closing is attached to the primary exception instead of hiding it.
        if (bridgeId > 0L && (flags == null || jsonParser != null)) {
          try {
            jsonParser.close();
          } catch (Throwable suppressed) {
            primary.addSuppressed(suppressed);
          }
        }
        // A SkipSignal passes through here first, so the parser gets closed before the outer catch
        // returns the visitor.
        throw unwrapThrowable(primary);
      }

      if (flags == null || jsonParser != null) {
        jsonParser.close();
      }
    } catch (SkipSignal ignored) {
      // thrown when a visitor callback declines; the visitor is returned as it is
    }

    return visitor;
  }

  /**
   * Handles an object value: asks the visitor to begin the object, reads its fields or skips them,
   * then asks the visitor to end the object. Any other token is reported as unexpected.
   */
  private static void handleObjectToken(String fieldName, JsonParser jsonParser, JsonVisitor visitor, long bridgeId) throws IOException{
    try {
      // Each callback site gets its own key; reportKey is shared by both report calls below.
      long beginKey = bridgeId ^ 0x485AD6A258CEL;
      long readFieldsKey = bridgeId ^ 0x1A15C7645749L;
      long endKey = bridgeId ^ 0x51D84767A6DAL;
      long reportKey = bridgeId ^ 0x5EBFD951139FL;
      int[] flags = Flags.get();
      JsonToken token = jsonParser.currentToken();
      if (flags != null && token == JsonToken.START_OBJECT) {
        Object[] args = StringTable.packArgs(fieldName, beginKey);
        Method method = StringTable.resolveMethod(6697107893004187083L, bridgeId);
        boolean entered;
        try {
          // The begin callback is an instance method called on the visitor; its Boolean decides
          // whether the object's fields are read or skipped.
          entered = (Boolean) method.invoke(visitor, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (entered) {
          // Moves from START_OBJECT onto the first field name or END_OBJECT, which is where the
          // field reader expects to start.
          jsonParser.nextToken();
          args = StringTable.packArgs(jsonParser, visitor, readFieldsKey);
          method = StringTable.resolveMethod(6697756337200873618L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // skipChildren leaves the parser on the matching END_OBJECT, so both branches reach the
          // end check below on the same token.
          jsonParser.skipChildren();
        }

        token = jsonParser.currentToken();
        // The end callback and the report run only when bridgeId is positive; otherwise the method
        // returns with the parser still on the closing token.
        if (bridgeId > 0L) {
          if (token == JsonToken.END_OBJECT) {
            args = StringTable.packArgs(endKey, fieldName);
            method = StringTable.resolveMethod(6697795199094926706L, bridgeId);
            boolean exited;
            try {
              exited = (Boolean) method.invoke(visitor, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (exited) {
              // Steps past END_OBJECT so the caller sees the token after this object, as
              // readObjectFields and readArrayValues need.
              jsonParser.nextToken();
              return;
            }
            // A false end callback stops the whole walk; parseJsonDocument catches this and
            // returns the visitor.
            throw new SkipSignal();
          }

          args = StringTable.packArgs(reportKey, token);
          method = StringTable.resolveMethod(6697844610347276255L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }

      // Reached when flags is null or the current token is not START_OBJECT.
      Object[] args = StringTable.packArgs(reportKey, token);
      Method method = StringTable.resolveMethod(6697844610347276255L, bridgeId);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      // rethrow passes any Throwable, including checked ones not declared here, out unchanged
      // despite the IOException-only throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads the fields of the current object, passing each field name and its value on,
   * until the end of the object is reached.
   */
  private static void readObjectFields(JsonParser jsonParser, JsonVisitor visitor, long bridgeId) throws IOException {
    try {
      long valueKey = bridgeId ^ 0x378ACEA610ADL;
      long reportKey = bridgeId ^ 0x44AA1E3544D6L;
      int[] flags = Flags.get();
      // Loops while flags is non-null; with a null flags value the body runs once.
      do {
        JsonToken token = jsonParser.currentToken();
        if (token == JsonToken.FIELD_NAME) {
          String fieldName = jsonParser.currentName();
          // Moves from the field name onto its value, where the value handler expects to start.
          jsonParser.nextToken();
          Object[] args = StringTable.packArgs(valueKey, fieldName, jsonParser, visitor);
          Method method = StringTable.resolveMethod(845217606972603335L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (flags != null) {
            // In a do-while, continue jumps to the loop condition, so with flags set the loop
            // re-reads the current token; for {"a":1} the next pass sees END_OBJECT if the value
            // handler advanced past 1.
            continue;
          }
          if (bridgeId != 0L) {
            return;
          }
        }

        boolean report;
        // With a negative bridgeId or null flags, END_OBJECT ends the loop only when flags is set,
        // and any other token is reported.
        if (bridgeId < 0L || flags == null) {
          if (token == JsonToken.END_OBJECT && flags != null) {
            return;
          }
          report = true;
        } else {
          // With a positive bridgeId and flags set, END_OBJECT or END_ARRAY ends the loop and
          // other tokens are reported; with bridgeId zero nothing is reported.
          if (token == JsonToken.END_OBJECT) {
            return;
          }
          report = bridgeId > 0L;
          if (report && token == JsonToken.END_ARRAY) {
            return;
          }
        }

        if (report) {
          // The report receives the offending token so it can name it.
          Object[] args = StringTable.packArgs(reportKey, token);
          Method method = StringTable.resolveMethod(845159655153320086L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } while (flags != null);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads one value: scalars are handed to the visitor, objects and arrays are read by their own
   * handlers, and any other token fails with a parse error.
   */
  private static void readScalarValue(long bridgeId, String name, JsonParser jsonParser, JsonVisitor visitor) throws IOException {
    try {
      long scalarKey = bridgeId ^ 0x72466C4CAED7L;
      // objectKey and arrayKey select between the object and array handlers below; arrayKey uses
      // the same XOR constant as readArrayValues' element key.
      long objectKey = bridgeId ^ 0x2D9F09C247E4L;
      long arrayKey = bridgeId ^ 0x714F19D2F9B5L;
      int[] flags = Flags.get();
      JsonToken token = jsonParser.currentToken();
      // isScalarValue covers strings, numbers, booleans and null; getText hands each over in its
      // text form, for example 12.5 as "12.5".
      if (flags != null && token.isScalarValue()) {
        Object[] args = StringTable.packArgs(name, jsonParser.getText(), scalarKey);
        Method method = StringTable.resolveMethod(1951185546527598376L, bridgeId);
        boolean accepted;
        try {
          accepted = (Boolean) method.invoke(visitor, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (accepted) {
          // Accepting a scalar moves the parser past it, which the field and element loops need to
          // make progress.
          jsonParser.nextToken();
          return;
        }
        // A false value callback ends the walk the same way as a false end callback.
        throw new SkipSignal();
      }

      // With a negative bridgeId or null flags, only START_OBJECT is dispatched, and with null
      // flags control then falls through to the error below.
      if (bridgeId < 0L || flags == null) {
        if (token == JsonToken.START_OBJECT) {
          Object[] args = StringTable.packArgs(arrayKey, name, jsonParser, visitor);
          Method method = StringTable.resolveMethod(1951277278893240150L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flags != null) {
            return;
          }
        }
      } else {
        if (token == JsonToken.START_OBJECT) {
          Object[] args = StringTable.packArgs(name, jsonParser, visitor, objectKey);
          Method method = StringTable.resolveMethod(1951711173362751811L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }

        // With bridgeId zero, anything that is not a scalar or an object returns without an error.
        if (bridgeId == 0L) {
          return;
        }

        if (token == JsonToken.START_ARRAY) {
          Object[] args = StringTable.packArgs(arrayKey, name, jsonParser, visitor);
          Method method = StringTable.resolveMethod(1951277278893240150L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }

      String tokenName = token.name();
      // The error message is a decoded prefix followed by the Jackson token name.
      Object[] args = StringTable.packArgs(decodeString(392685720 + (char) -8229, 392685720 + (char) -17258, (int) bridgeId) + tokenName);
      Method method = StringTable.resolveMethod(1951342372283995848L, bridgeId);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Handles an array value: asks the visitor to begin the array, reads its elements or skips them,
   * then asks the visitor to end the array. Any other token is reported as unexpected.
   */
  private static void readArrayValues(long bridgeId, String name, JsonParser jsonParser,
                               JsonVisitor visitor) throws IOException {
    try {
      long beginKey = bridgeId ^ 0x1B0F41D7D055L;
      long elementKey = bridgeId ^ 0x714F19D2F9B5L;
      long endKey = bridgeId ^ 0x6D661C4FA80EL;
      long reportKey = bridgeId ^ 0x26FC941ADCEL;
      int[] flags = Flags.get();
      JsonToken token = jsonParser.currentToken();
      // Any token other than START_ARRAY, or a null flags value, goes straight to the report at
      // the end.
      if (flags != null && token == JsonToken.START_ARRAY) {
        Object[] args = StringTable.packArgs(name, beginKey);
        Method method = StringTable.resolveMethod(-2115745063225807102L, bridgeId);
        boolean entered;
        try {
          entered = (Boolean) method.invoke(visitor, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (entered) {
          jsonParser.nextToken();
          // Each element handler must move the parser forward, otherwise this loop never reaches
          // END_ARRAY; for [] the first nextToken already lands on END_ARRAY, so no element is
          // read and the end callback runs next.
          while (jsonParser.currentToken() != JsonToken.END_ARRAY) {
            // Array elements are dispatched with a null name because they have no field name.
            args = StringTable.packArgs(elementKey, null, jsonParser, visitor);
            method = StringTable.resolveMethod(-2115963765043948833L, bridgeId);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } else {
          // Leaves the parser on the matching END_ARRAY so the end check below runs on the same
          // token as after reading.
          jsonParser.skipChildren();
        }

        token = jsonParser.currentToken();
        if (bridgeId > 0L) {
          if (token == JsonToken.END_ARRAY) {
            args = StringTable.packArgs(name, endKey);
            method = StringTable.resolveMethod(-2115787806515600000L, bridgeId);
            boolean exited;
            try {
              exited = (Boolean) method.invoke(visitor, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (exited) {
              // Steps past END_ARRAY so the caller resumes on the following token.
              jsonParser.nextToken();
              return;
            }
            throw new SkipSignal();
          }

          args = StringTable.packArgs(reportKey, token);
          method = StringTable.resolveMethod(-2115888083330979442L, bridgeId);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }

      Object[] args = StringTable.packArgs(reportKey, token);
      Method method = StringTable.resolveMethod(-2115888083330979442L, bridgeId);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void reportUnexpectedToken(long bridgeId, JsonToken token) throws IOException{
    try {
      String tokenName = token.name();
      // Builds the message as a decoded prefix plus the token name and passes it to the resolved
      // method.
      Object[] args = StringTable.packArgs(decodeString(-939771900 + -(char) -25605, -939771900 - 15392, (int) bridgeId)
          + tokenName);
      Method method = StringTable.resolveMethod(5724071468547211955L, bridgeId);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void throwParseError(String message) throws IOException{
    // Every parse failure built from a message surfaces as ParseException2.
    throw new ParseException2(message);
  }

  private static Throwable unwrapThrowable(Throwable th) {
    // Returns its argument unchanged, so parseJsonDocument rethrows the original exception object.
    return th;
  }

  private static String decodeString(int key1, int key2, int index) {
    // Only slots 0 and 1 exist in both arrays, so key1 and index must combine to one of them; any
    // other slot throws ArrayIndexOutOfBoundsException.
    int slot = (key1 ^ index ^ 0xffffd7ee) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = decodedStrings[slot].toCharArray();
      // The seed comes from the low byte of the first stored character, through a 256-entry table.
      int seed = switch (chars[0] & 0xff) {
        case 0 -> 241;
        case 1 -> 227;
        case 2 -> 238;
        case 3 -> 237;
        case 4 -> 112;
        case 5 -> 219;
        case 6 -> 29;
        case 7 -> 146;
        case 8 -> 183;
        case 9 -> 239;
        case 10 -> 81;
        case 11 -> 73;
        case 12 -> 137;
        case 13 -> 92;
        case 14 -> 220;
        case 15 -> 139;
        case 16 -> 184;
        case 17 -> 2;
        case 18 -> 90;
        case 19 -> 192;
        case 20 -> 17;
        case 21 -> 249;
        case 22 -> 44;
        case 23 -> 78;
        case 24 -> 226;
        case 25 -> 47;
        case 26 -> 67;
        case 27 -> 26;
        case 28 -> 118;
        case 29 -> 199;
        case 30 -> 57;
        case 31 -> 163;
        case 32 -> 152;
        case 33 -> 94;
        case 34 -> 172;
        case 35 -> 208;
        case 36 -> 96;
        case 37 -> 59;
        case 38 -> 202;
        case 39 -> 214;
        case 40 -> 72;
        case 41 -> 101;
        case 42 -> 7;
        case 43 -> 170;
        case 44 -> 23;
        case 45 -> 33;
        case 46 -> 196;
        case 47 -> 180;
        case 48 -> 114;
        case 49 -> 188;
        case 50 -> 209;
        case 51 -> 224;
        case 52 -> 27;
        case 53 -> 39;
        case 54 -> 41;
        case 55 -> 18;
        case 56 -> 102;
        case 57 -> 46;
        case 58 -> 32;
        case 59 -> 174;
        case 60 -> 121;
        case 61 -> 150;
        case 62 -> 97;
        case 63 -> 75;
        case 64 -> 126;
        case 65 -> 38;
        case 66 -> 82;
        case 67 -> 120;
        case 68 -> 200;
        case 69 -> 234;
        case 70 -> 65;
        case 71 -> 221;
        case 72 -> 217;
        case 73 -> 185;
        case 74 -> 138;
        case 75 -> 42;
        case 76 -> 95;
        case 77 -> 1;
        case 78 -> 117;
        case 79 -> 154;
        case 80 -> 165;
        case 81 -> 71;
        case 82 -> 34;
        case 83 -> 98;
        case 84 -> 232;
        case 85 -> 211;
        case 86 -> 156;
        case 87 -> 115;
        case 88 -> 131;
        case 89 -> 122;
        case 90 -> 240;
        case 91 -> 212;
        case 92 -> 229;
        case 93 -> 9;
        case 94 -> 6;
        case 95 -> 49;
        case 96 -> 244;
        case 97 -> 190;
        case 98 -> 167;
        case 99 -> 55;
        case 100 -> 203;
        case 101 -> 193;
        case 102 -> 168;
        case 103 -> 142;
        case 104 -> 201;
        case 105 -> 160;
        case 106 -> 204;
        case 107 -> 51;
        case 108 -> 145;
        case 109 -> 255;
        case 110 -> 53;
        case 111 -> 125;
        case 112 -> 48;
        case 113 -> 186;
        case 114 -> 52;
        case 115 -> 14;
        case 116 -> 85;
        case 117 -> 105;
        case 118 -> 45;
        case 119 -> 22;
        case 120 -> 13;
        case 121 -> 253;
        case 122 -> 130;
        case 123 -> 10;
        case 124 -> 171;
        case 125 -> 133;
        case 126 -> 169;
        case 127 -> 16;
        case 128 -> 245;
        case 129 -> 36;
        case 130 -> 11;
        case 131 -> 64;
        case 132 -> 236;
        case 133 -> 176;
        case 134 -> 25;
        case 135 -> 15;
        case 136 -> 104;
        case 137 -> 254;
        case 138 -> 213;
        case 139 -> 24;
        case 140 -> 250;
        case 141 -> 5;
        case 142 -> 99;
        case 143 -> 80;
        case 144 -> 69;
        case 145 -> 179;
        case 146 -> 56;
        case 147 -> 158;
        case 148 -> 31;
        case 149 -> 230;
        case 150 -> 147;
        case 151 -> 223;
        case 152 -> 91;
        case 153 -> 0;
        case 154 -> 157;
        case 155 -> 37;
        case 156 -> 215;
        case 157 -> 86;
        case 158 -> 153;
        case 159 -> 83;
        case 160 -> 58;
        case 161 -> 110;
        case 162 -> 60;
        case 163 -> 119;
        case 164 -> 68;
        case 165 -> 107;
        case 166 -> 195;
        case 167 -> 252;
        case 168 -> 206;
        case 169 -> 79;
        case 170 -> 50;
        case 171 -> 143;
        case 172 -> 103;
        case 173 -> 108;
        case 174 -> 66;
        case 175 -> 87;
        case 176 -> 111;
        case 177 -> 28;
        case 178 -> 181;
        case 179 -> 155;
        case 180 -> 164;
        case 181 -> 225;
        case 182 -> 242;
        case 183 -> 177;
        case 184 -> 210;
        case 185 -> 30;
        case 186 -> 151;
        case 187 -> 123;
        case 188 -> 134;
        case 189 -> 21;
        case 190 -> 135;
        case 191 -> 187;
        case 192 -> 140;
        case 193 -> 88;
        case 194 -> 231;
        case 195 -> 116;
        case 196 -> 113;
        case 197 -> 128;
        case 198 -> 175;
        case 199 -> 228;
        case 200 -> 166;
        case 201 -> 12;
        case 202 -> 194;
        case 203 -> 159;
        case 204 -> 100;
        case 205 -> 20;
        case 206 -> 61;
        case 207 -> 127;
        case 208 -> 141;
        case 209 -> 222;
        case 210 -> 173;
        case 211 -> 178;
        case 212 -> 198;
        case 213 -> 248;
        case 214 -> 216;
        case 215 -> 251;
        case 216 -> 218;
        case 217 -> 191;
        case 218 -> 136;
        case 219 -> 4;
        case 220 -> 8;
        case 221 -> 77;
        case 222 -> 124;
        case 223 -> 161;
        case 224 -> 247;
        case 225 -> 76;
        case 226 -> 54;
        case 227 -> 35;
        case 228 -> 246;
        case 229 -> 19;
        case 230 -> 148;
        case 231 -> 70;
        case 232 -> 235;
        case 233 -> 74;
        case 234 -> 182;
        case 235 -> 84;
        case 236 -> 189;
        case 237 -> 106;
        case 238 -> 162;
        case 239 -> 3;
        case 240 -> 63;
        case 241 -> 144;
        case 242 -> 207;
        case 243 -> 89;
        case 244 -> 205;
        case 245 -> 233;
        case 246 -> 197;
        case 247 -> 243;
        case 248 -> 109;
        case 249 -> 43;
        case 250 -> 93;
        case 251 -> 132;
        case 252 -> 129;
        case 253 -> 62;
        case 254 -> 40;
        default -> 149;
      };
      int mixed = key2 ^ index;
      // Each key is a byte minus the seed, wrapped into 0 to 255; for example a low byte of 16
      // with seed 241 gives 16 - 241 + 256 = 31.
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key takes bits 8 to 15 of mixed, wrapped the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys fed by the decoded characters
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by three within eight bits and then mixed with the character
          // just decoded, so each output depends on all earlier ones at the same parity; for
          // example 31 rotates to 227 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Storing the interned result means each slot is decoded at most once as long as the cache
      // entry is set.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
