/*
 * Keeps per-client state for a session handler and answers queries by client id. The constructor
 * stores its arguments, derives the id C from two calls starting on the handler, and copies the
 * handler's existing Wl entries into a map held by this object. Queries share one pattern: an id
 * equal to the one from a resolved method on this is answered from this object's fields, and any
 * other id goes through a lookup call that may yield null. Most member access is reflective, with
 * the Method or Field taken from StringTable for a constant and the caller's long key, and
 * InvocationTargetException unwrapped so the callee's own exception propagates. W(boolean, long)
 * may complete StartupUtil.isInitialStart before scheduling n(boolean) on the application
 * executor.
 */
package com.intellij.ide.auth.A;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public class WF extends Wh implements com.intellij.ide.auth.F.WC {
  /**
   * Display name passed to the constructor, stored as given with no null check.
   */
  @NlsSafe
  private final String w;
  /**
   * Client id passed to the constructor; unlike settings and descriptor, the constructor does not
   * check it for null.
   */
  private final com.intellij.ide.n.b f;
  /**
   * Settings object; a null argument makes the constructor raise the code-0 failure through n(int)
   * before any field of this class is assigned.
   */
  @NotNull
  private final com.intellij.ide.auth.F.WB v;
  /**
   * Descriptor; a null argument makes the constructor raise the code-1 failure through n(int).
   */
  @NotNull
  private final com.intellij.ide.auth.F.N F;
  /**
   * Details object stored as given, with no null check.
   */
  private final com.intellij.ide.auth.H N;
  /**
   * Id derived once in the constructor by two chained calls that start on the session handler.
   */
  private final com.intellij.ide.n.b C;
  /**
   * Starts empty; as a HashMap it is not synchronized, and its keys are matched by equals and
   * hashCode.
   */
  private final Map<com.intellij.ide.n.b, Wl> A = new HashMap<>();
  /**
   * Session handler given to the constructor, which also hands it to the superclass constructor.
   */
  final WR this$0;
  /**
   * Strings unpacked by the static initializer; b(int, int, int) reads one slot of it and
   * transforms it further.
   */
  private static final String[] c;
  /**
   * Per-slot cache for b(int, int, int), created with ten slots to match the unpack table; a null
   * slot is filled on first request.
   */
  private static final String[] d;

  // Unpacks the encoded string table used by b(int, int, int).
  static {
    // Both packed sources write into this one ten-slot array through the shared index, so together
    // they can hold at most ten strings; an eleventh would throw ArrayIndexOutOfBoundsException.
    String[] table = new String[10];
    int index = 0;
    String packed = "";
    int length = ""
        .length();
    // Length of the first chunk; every later chunk length is read from the char just before that
    // chunk.
    char chunkLength = '>';
    // Starts at -1 because the outer loop increments offset before each substring, which also
    // steps over the length char.
    int offset = -1;
    outer: while (true) {
      // Seed for the first packed source; the second source uses 61.
      int seed = 66;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // A mode of -1 marks the first source and 0 the second; the switch below uses it to decide
      // what happens when a source runs out.
      int mode = -1;
      while (true) {
        int mode1 = mode;
        int mode2 = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int seed1 = seed;
        int running;
        // A one-char chunk starts in the XOR branch; a longer one starts at the bounds check,
        // which falls through to the XOR branch while pos is below the limit.
        if (charCount <= 1) {
          running = 0;
        } else {
          running = 1;
        }
        while (true) {
          if (running != 0) {
            int work1 = limit;
            char[] buffer1 = buffer;
            int work2 = seed1;
            limit = work1;
            // Once pos reaches the chunk length, every char has been transformed once, and the
            // result is interned and stored.
            if (work1 <= pos) {
              String decoded = new String(buffer).intern();
              int work3 = limit;
              switch (mode1) {
                // Second source: store the string and read the next chunk length, or, when the
                // source is used up, publish the table to c, create the empty cache d and leave
                // the initializer.
                case 0:
                  table[index++] = decoded;
                  if ((offset += chunkLength) < length) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  c = table;
                  d = new String[10];
                  break outer;
                // First source: store the string and continue with the next chunk; when it is used
                // up, switch to the second source with a first chunk length of 26 and reset the
                // offset to -1.
                default:
                  table[index++] = decoded;
                  if ((offset += chunkLength) < length) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  length = ""
                      .length();
                  chunkLength = '\u001a';
                  offset = -1;
                  break;
              }
              // Prepares the first chunk of the second source; this is reached only after the
              // switch to it.
              seed = 61;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            running = 0;
            continue;
          }
          int work1 = seed1;
          char[] buffer1 = buffer;
          int work2 = pos;
          while (true) {
            char[] buffer2 = buffer1;
            int work3 = work2;
            int work4 = work1;
            char ch = buffer1[work2];
            int salt;
            // The salt cycles with a period of seven over the char position; for example, position
            // 9 uses the case-2 salt because 9 % 7 == 2.
            switch (pos % 7) {
              case 0:
                salt = 20;
                break;
              case 1:
                salt = 17;
                break;
              case 2:
                salt = 19;
                break;
              case 3:
                salt = 107;
                break;
              case 4:
                salt = 42;
                break;
              case 5:
                salt = 12;
                break;
              default:
                salt = 70;
                break;
            }
            // Each char is XORed with seed ^ salt; XOR is its own inverse, so applying the same
            // step again would restore the packed form.
            buffer2[work3] = (char) (ch ^ (work4 ^ salt));
            pos++;
            // A nonzero seed sends control back to the bounds check after every char, and both
            // seeds used here are nonzero.
            if (seed1 != 0) {
              running = 1;
              break;
            }
            work1 = seed1;
            buffer1 = buffer;
            work2 = seed1;
          }
        }
      }
    }
  }

  /**
   * Stores the arguments, derives C and copies the handler's existing entries. A null settings or
   * descriptor ends construction with the failure from n(int) before this class's fields are set.
   */
  WF(WR sessionHandler, String displayName, @NotNull com.intellij.ide.n.b clientId, @NotNull com.intellij.ide.auth.F.WB settings,
      com.intellij.ide.auth.F.N descriptor, @NlsContexts.DetailedDescription long key,
      @NlsContexts.DetailedDescription com.intellij.ide.auth.H details, String baseName) {
    super(sessionHandler, baseName);
    // Each derived key is the incoming key XORed with its own constant; key2 and key3 are also
    // split into a high int, a middle char and a low short for calls that take that three-part
    // form.
    long key1 = key ^ 0x7a189d88b470L;
    long key2 = key ^ 0x6d9f3b368368L;
    // Bits 32 and up go to high, bits 16 to 31 go to mid, and bits 0 to 15 go to low; a key of
    // 0x0001_0002_0003 gives 1, 2 and 3. Methods of this class that take (int, char, short)
    // rebuild the long with the inverse shifts.
    int high2 = (int) (key2 >>> 32);
    int mid2 = (int) (key2 << 32 >>> 48);
    int low2 = (int) (key2 << 48 >>> 48);
    long key3 = key ^ 0x250ee321eaaaL;
    int high3 = (int) (key3 >>> 32);
    int mid3 = (int) (key3 << 32 >>> 48);
    int low3 = (int) (key3 << 48 >>> 48);
    // The array from WY.W_18() is only tested for null; when it is null, the entry loop below
    // makes just one pass.
    int[] flags = WY.W_18();
    if (settings == null) {
      n(0);
    }
    if (descriptor == null) {
      n(1);
    }
    this$0 = sessionHandler;
    try {
      this.w = displayName;
      this.f = clientId;
      this.v = settings;
      F = descriptor;
      N = details;
      // First step of the chain that produces C: a resolved method invoked on the session handler
      // with key1.
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-706420695814714607L, key);
      Object value1;
      try {
        value1 = call.invoke(sessionHandler, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the callee's own exception propagates; the outer catch
        // passes it through rethrow$ unchanged.
        throw e.getTargetException();
      }
      Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high2, (char) mid2, (short) low2);
      Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-654553757760723414L, key);
      com.intellij.ide.n.b rootId;
      try {
        // Second step: the value from the first call receives the three parts of key2, and the
        // result becomes C.
        rootId = (com.intellij.ide.n.b) call1.invoke(value1, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      C = rootId;
      // Reads a field of the session handler and gets an Iterator from it through a no-argument
      // call.
      Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-717955099341533046L, key).get(sessionHandler);
      Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
      Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-664599036438522060L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) call2.invoke(value2, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Indexes every existing channel of the owner by its id.
      do {
        Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-664927569273072564L, key);
        boolean booleanValue;
        try {
          // A false answer ends the constructor through return, which is the loop's normal exit.
          booleanValue = (Boolean) call3.invoke(iterator, args3);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!booleanValue) {
          return;
        }
        Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
        Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-664761012974972101L, key);
        Object value3;
        try {
          value3 = call4.invoke(iterator, args4);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each element must be a Wl; anything else throws ClassCastException, which the outer
        // catch rethrows.
        Wl channel = (Wl) value3;
        Object value4 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-704567717530447230L, key).get(this);
        Object[] args5 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high3, (char) mid3, (short) low3);
        Method call5 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-719171149708555970L, key);
        Object value5;
        try {
          // The key for the entry comes from a call on the channel with the three parts of key3.
          value5 = call5.invoke(channel, args5);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args6 = com.jetbrains.codeWithMe.model.StringTable.packArgs(value5, channel);
        Method call6 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-664634050370574658L, key);
        try {
          // Passes the computed key and the channel together to a call on a field of this.
          call6.invoke(value4, args6);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (flags != null);
    } catch (Throwable undeclared$) {
      // rethrow$ lets checked exceptions from the reflective calls leave a constructor that
      // declares none.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns a stored id of this object when it is set; otherwise returns the result of a resolved
   * method on this called with key1.
   */
  @Override
  public com.intellij.ide.n.b W_5(int keyHigh, char keyMid, short keyLow) {
    try {
      // Rebuilds the 64-bit key from its parts; for example, keyHigh 1, keyMid 2 and keyLow 3 give
      // 0x0001_0002_0003, and the shift pairs keep only 16 bits of the middle and low parts.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long key1 = key ^ 0xd4f11def7a4L;
      int[] flags = WY.W_18();
      com.intellij.ide.n.b current = (com.intellij.ide.n.b) com.jetbrains.codeWithMe.model.StringTable.resolveField(-3748357104657833405L,
          key).get(this);
      int[] flagsCopy = flags;
      com.intellij.ide.n.b result;
      try {
        result = current;
        // With a null WY.W_18() array, the stored value is returned even when it is null.
        if (flagsCopy == null) {
          return result;
        }
        if (result != null) {
          return current;
        }
      } catch (IllegalArgumentException e) {
        // a(Throwable) returns its argument, so this rethrows the same IllegalArgumentException.
        throw a(e);
      }
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3747235384290248171L, key);
      try {
        result = (com.intellij.ide.n.b) call.invoke(this, args);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.auth.F.WB W_6(long key) {
    try {
      try {
        com.intellij.ide.auth.F.WB settings = (com.intellij.ide.auth.F.WB) com.jetbrains.codeWithMe.model.StringTable.resolveField(3772495619483829291L,
            key).get(this);
        if (key >= 0L && settings == null) {
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(2);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3773803974099730729L, key);
          try {
            // Static target with a null receiver, given the code 2, which is one of the codes
            // n(int) turns into an IllegalStateException.
            call.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Null reaches this return only when the key is negative or the failure call above returns
        // normally.
        return settings;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Same shape as W_6 but for the descriptor type, using code 3 and without testing the key's
   * sign.
   */
  @Override
  @NotNull
  public com.intellij.ide.auth.F.N W_9(int keyHigh, char keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      try {
        com.intellij.ide.auth.F.N descriptor = (com.intellij.ide.auth.F.N) com.jetbrains.codeWithMe.model.StringTable.resolveField(839295448988725489L,
            key).get(this);
        // A null descriptor field leads to the code-3 failure call, whatever the key.
        if (descriptor == null) {
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(3);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(837738416489709270L, key);
          try {
            call.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return descriptor;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns an id-typed field of this object read by reflection, with no fallback and no null
   * check.
   */
  @Override
  public com.intellij.ide.n.b n(long key) {
    try {
      return (com.intellij.ide.n.b) com.jetbrains.codeWithMe.model.StringTable.resolveField(4350012469033449172L, key).get(this);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Builds a Collection in two steps: a no-argument call on a field of this, then a static call
   * that receives that result.
   */
  @Override
  public Collection W_7(int keyHigh, char keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(1527206639569088907L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1528221310247963718L, key);
      Object value2;
      try {
        value2 = call.invoke(value1, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(value2);
      Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1528290042060792224L, key);
      try {
        return (Collection) call1.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Describes one client. For the id returned by the resolved method on this, the answer comes
   * from a call on a field of this; otherwise the client's Wl entry is looked up and wrapped in a
   * new o, or null is returned when there is no entry.
   */
  @Override
  public com.intellij.ide.n.o W_8(long key, com.intellij.ide.n.b clientId) {
    try {
      long key1 = key ^ 0x380d7a7fc9e5L;
      long key2 = key ^ 0x482a3a15b7f4L;
      long key3 = key ^ 0x7819deeda8d7L;
      long key4 = key ^ 0x3af1739eeb32L;
      long key5 = key ^ 0x1d43eee2ac79L;
      long key6 = key ^ 0x7195616813eL;
      int[] flags = WY.W_18();
      Object value1;
      block1: {
        block2: {
          IllegalArgumentException e;
          try {
            value1 = clientId;
            if (flags == null) {
              break block1;
            }
            // Compares the client id with the id from a resolved method on this; value1.equals
            // throws NullPointerException for a null clientId.
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
            Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-739135662728690604L, key);
            com.intellij.ide.n.b current;
            try {
              current = (com.intellij.ide.n.b) call.invoke(this, args);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            if (!value1.equals(current)) {
              break block2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw a(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw a(e);
            }
          }
          try {
            // Matching id: returns the result of a call with key2 on a field of this, without
            // building a new o.
            Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-739350877747996170L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key2);
            Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-741272957939627883L, key);
            try {
              return (com.intellij.ide.n.o) call.invoke(value2, args);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw a(e);
        }
        // Other ids: looks the client up through a call on a field of this, which may yield null.
        Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-739455283226554106L, key).get(this);
        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId);
        Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-759090326973549006L, key);
        try {
          value1 = (Object) call.invoke(value2, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Wl channel = (Wl) value1;
      try {
        // When no entry exists, the method returns null instead of failing.
        if (channel != null) {
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key3);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-741186118773959533L, key);
          com.intellij.ide.n.p node;
          try {
            // Collects the node from the entry, then a flag from a call on a second value taken
            // from the same entry.
            node = (com.intellij.ide.n.p) call.invoke(channel, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key4);
          Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-738879214958382443L, key);
          Object value2;
          try {
            value2 = call1.invoke(channel, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key5);
          Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-739062907414431149L, key);
          boolean booleanValue;
          try {
            booleanValue = (Boolean) call2.invoke(value2, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The new o receives the client id, the node, key6, a fixed true and the looked-up flag,
          // in that order.
          return new com.intellij.ide.n.o(clientId, node, key6, true, booleanValue);
        }
        return null;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Tells whether the client's entry exists and the call on it with key1 returns true; a missing
   * entry gives false.
   */
  @Override
  public boolean W(int keyHigh, char keyMid, short keyLow, com.intellij.ide.n.b clientId) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long key1 = key ^ 0x356ad3cf5ac6L;
      int[] flags = WY.W_18();
      // The lookup always runs first here, whereas W_8 compares against the object's own id before
      // looking anything up.
      Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(5736359145509841697L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(5715175992597531669L, key);
      Object value2;
      try {
        value2 = call.invoke(value1, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Wl channel = (Wl) value2;
      int[] flagsCopy = flags;
      InvocationTargetException e;
      IllegalArgumentException e1;
      block1: {
        Object value3;
        boolean check;
        block2: {
          try {
            value3 = channel;
            if (keyMid <= '\0') {
              break block2;
            }
            if (flagsCopy != null) {
              // A missing entry leads straight to false, with no further call.
              if (value3 == null) {
                check = false;
                return check;
              }
              value3 = channel;
            }
          } catch (IllegalArgumentException e2) {
            throw a(e2);
          }
          try {
            Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
            Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(5735873680521358389L, key);
            Object value4 = value3;
            try {
              // The answer from the entry is unboxed from Boolean, so a null answer throws
              // NullPointerException.
              value3 = call1.invoke(value4, args1);
            } catch (InvocationTargetException e2) {
              e = e2;
              break block1;
            }
          } catch (IllegalArgumentException e2) {
            e1 = e2;
            throw a(e1);
          }
        }
        try {
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            check = (Boolean) value3;
          } catch (InvocationTargetException e2) {
            e = e2;
            break block1;
          }
          if (flagsCopy == null) {
            return check;
          }
          if (!check) {
            check = false;
            return check;
          }
          return true;
        } catch (IllegalArgumentException e2) {
          e1 = e2;
          throw a(e1);
        }
      }
      try {
        throw e.getTargetException();
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw a(e1);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the collection held by the client's Wn. For the own id the Wn is read from fields of
   * this; for other ids it comes from the lookup call; a missing Wn yields the result of a static
   * no-argument call instead.
   */
  @Override
  @NotNull
  public Collection W(long key, com.intellij.ide.n.b clientId) {
    try {
      long key1 = key ^ 0x6c5e46d1cedcL;
      long key2 = key ^ 0x3046884a157fL;
      int[] flags = WY.W_18();
      Wn session;
      block1: {
        Object value1;
        block2: {
          block3: {
            IllegalArgumentException e;
            try {
              value1 = clientId;
              if (flags == null) {
                break block2;
              }
              Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
              Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-970732063439862931L, key);
              com.intellij.ide.n.b current;
              try {
                current = (com.intellij.ide.n.b) call.invoke(this, args);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              if (!value1.equals(current)) {
                break block3;
              }
            } catch (IllegalArgumentException e1) {
              try {
                throw a(e1);
              } catch (IllegalArgumentException e2) {
                e = e2;
                throw a(e);
              }
            }
            try {
              Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-971625128182210865L, key).get(this);
              // Own id: the Wn is read as a field of the object held in another field of this.
              session = (Wn) com.jetbrains.codeWithMe.model.StringTable.resolveField(-962393153972546686L, key).get(value2);
              break block1;
            } catch (IllegalArgumentException e1) {
              e = e1;
            }
            throw a(e);
          }
          Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-971166712171801025L, key).get(this);
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-986711571702976245L, key);
          try {
            value1 = (Object) call.invoke(value2, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        session = (Wn) value1;
      }
      Wn session1 = session;
      Collection collection;
      block4: {
        Object value1;
        InvocationTargetException e;
        block5: {
          block6: {
            try {
              value1 = session1;
              if (key <= 0L) {
                break block5;
              }
              if (flags == null) {
                break block6;
              }
              // A present Wn goes on to the call with key2; a null one takes the static fallback
              // below.
              if (value1 != null) {
                value1 = session1;
                break block6;
              }
            } catch (IllegalArgumentException e1) {
              throw a(e1);
            }
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-968668271213145381L, key);
            try {
              // The fallback result is cast to List before it is returned as a Collection.
              collection = (List) call.invoke(null, args);
              break block4;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key2);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-962671208282760632L, key);
          Object value2 = value1;
          try {
            value1 = call.invoke(value2, args);
          } catch (InvocationTargetException e1) {
            e = e1;
            throw e.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          collection = (Collection) value1;
          break block4;
        } catch (InvocationTargetException e1) {
          e = e1;
        }
        throw e.getTargetException();
      }
      try {
        // A null collection with a positive key leads to the code-4 failure call, the last of the
        // codes that n(int) maps to IllegalStateException.
        if (key > 0L && collection == null) {
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(4);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-971059417145292816L, key);
          try {
            call.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return collection;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Handles a node for a client and answers with an o. It finds the client's Wn, runs checks and
   * calls that differ for W5 nodes and other nodes, and in its usual exit returns the result of a
   * resolved method on this called with key13 and the client id.
   */
  @Override
  public com.intellij.ide.n.o W(com.intellij.ide.n.b clientId, long key, com.intellij.ide.n.p node) {
    try {
      // Thirteen derived keys, each the incoming key XORed with a constant; keys 2, 3 and 5 are
      // also split for calls that take three parts.
      long key1 = key ^ 0x265b69ecf0e3L;
      long key2 = key ^ 0x3987c58af276L;
      int high2 = (int) (key2 >>> 32);
      int mid2 = (int) (key2 << 32 >>> 48);
      int low2 = (int) (key2 << 48 >>> 48);
      long key3 = key ^ 0x37d91dd4aa29L;
      int high3 = (int) (key3 >>> 32);
      int mid3 = (int) (key3 << 32 >>> 48);
      int low3 = (int) (key3 << 48 >>> 48);
      long key4 = key ^ 0x46efeabc686aL;
      long key5 = key ^ 0xdeafcdf8480L;
      int high5 = (int) (key5 >>> 32);
      int mid5 = (int) (key5 << 32 >>> 48);
      int low5 = (int) (key5 << 48 >>> 48);
      long key6 = key ^ 0x3dc00eb6cbd8L;
      long key7 = key ^ 0x4972a94156bdL;
      long key8 = key ^ 0x183336ed09e7L;
      long key9 = key ^ 0x55898e31c613L;
      long key10 = key ^ 0x6430b19ddd51L;
      long key11 = key ^ 0x62cac961afe9L;
      long key12 = key ^ 0x689f6ee5777aL;
      long key13 = key ^ 0x1e5613933906L;
      int[] flags = WY.W_18();
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3695187749080859310L, key);
      com.intellij.ide.n.b current;
      try {
        current = (com.intellij.ide.n.b) call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Computed once and reused, both to choose where the Wn comes from and later to decide
      // whether the recording step runs.
      boolean sameAsRoot = clientId.equals(current);
      int[] flagsCopy = flags;
      Wn session;
      block1: {
        try {
          if (sameAsRoot) {
            // The field resolved with this constant is read many times below and receives most of
            // the checks and calls.
            Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L, key).get(this);
            session = (Wn) com.jetbrains.codeWithMe.model.StringTable.resolveField(-3703174388031427139L, key).get(value1);
            break block1;
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
        Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694373361360705536L, key).get(this);
        Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId);
        Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3715129906848510156L, key);
        Object value2;
        try {
          value2 = call1.invoke(value1, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        session = (Wn) value2;
      }
      Wn session1 = session;
      Object value1;
      InvocationTargetException e;
      block2: {
        block3: {
          block4: {
            boolean check;
            block5: {
              IllegalArgumentException e1;
              IllegalArgumentException e2;
              block6: {
                IllegalArgumentException e3;
                block7: {
                  IllegalArgumentException e4;
                  block8: {
                    IllegalArgumentException e5;
                    block9: {
                      IllegalArgumentException e6;
                      block10: {
                        IllegalArgumentException e7;
                        block11: {
                          IllegalArgumentException e8;
                          block12: {
                            IllegalArgumentException e9;
                            block13: {
                              try {
                                // A missing Wn with a positive key skips all processing and goes
                                // to the final call with key13.
                                if (key > 0L && session1 == null) {
                                  break block4;
                                }
                                // W5 nodes take the checking branch below; other nodes go on to
                                // build an nK result.
                                check = node instanceof W5;
                                if (key <= 0L || flagsCopy == null || key < 0L) {
                                  break block5;
                                }
                              } catch (IllegalArgumentException e10) {
                                try {
                                  throw a(e10);
                                } catch (IllegalArgumentException e11) {
                                  e9 = e11;
                                  break block13;
                                }
                              }
                              IllegalArgumentException e10;
                              block14: {
                                try {
                                  try {
                                    if (!check) {
                                      break block14;
                                    }
                                  } catch (IllegalArgumentException e11) {
                                    e9 = e11;
                                    break block13;
                                  }
                                  value1 = this;
                                  if (flagsCopy == null) {
                                    break block3;
                                  }
                                } catch (IllegalArgumentException e11) {
                                  e8 = e11;
                                  break block12;
                                }
                                boolean check1;
                                block15: {
                                  try {
                                    try {
                                      Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L,
                                          key).get(value1);
                                      Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high2,
                                          (char) mid2, (short) low2);
                                      Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3703116907194759811L,
                                          key);
                                      boolean booleanValue;
                                      try {
                                        // First W5 check, using the three parts of key2; a false
                                        // answer skips to the final call.
                                        booleanValue = (Boolean) call1.invoke(value2, args1);
                                      } catch (InvocationTargetException e11) {
                                        throw e11.getTargetException();
                                      }
                                      if (!booleanValue) {
                                        break block4;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e7 = e11;
                                      break block11;
                                    }
                                    check1 = sameAsRoot;
                                    if (key < 0L || flagsCopy == null) {
                                      break block15;
                                    }
                                  } catch (IllegalArgumentException e11) {
                                    e6 = e11;
                                    break block10;
                                  }
                                  block16: {
                                    try {
                                      try {
                                        // For the own id, the second check is skipped.
                                        if (check1) {
                                          break block16;
                                        }
                                      } catch (IllegalArgumentException e11) {
                                        e5 = e11;
                                        break block9;
                                      }
                                      value1 = this;
                                      if (flagsCopy == null) {
                                        break block3;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e4 = e11;
                                      break block8;
                                    }
                                    try {
                                      try {
                                        Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L,
                                            key).get(value1);
                                        Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high3,
                                            (char) mid3, (short) low3);
                                        Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3718036951205969104L,
                                            key);
                                        Object value3;
                                        try {
                                          // Other ids: a value derived from the client id with the
                                          // three parts of key3 is passed to a second check; a
                                          // false answer skips to the final call.
                                          value3 = call1.invoke(clientId, args1);
                                        } catch (InvocationTargetException e11) {
                                          throw e11.getTargetException();
                                        }
                                        Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs(value3);
                                        Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3703925457462440706L,
                                            key);
                                        boolean booleanValue;
                                        try {
                                          booleanValue = (Boolean) call2.invoke(value2, args2);
                                        } catch (InvocationTargetException e11) {
                                          throw e11.getTargetException();
                                        }
                                        if (!booleanValue) {
                                          break block4;
                                        }
                                      } catch (IllegalArgumentException e11) {
                                        e3 = e11;
                                        break block7;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e1 = e11;
                                      break block6;
                                    }
                                  }
                                  try {
                                    try {
                                      value1 = this;
                                      if (key < 0L) {
                                        break block2;
                                      }
                                      if (flagsCopy == null) {
                                        break block3;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e1 = e11;
                                      break block6;
                                    }
                                    Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L,
                                        key).get(value1);
                                    // The third check receives the Wn, key4, and the application's
                                    // build time as a Date in epoch milliseconds from
                                    // ApplicationInfoImpl.getShadowInstance().getBuildTime().
                                    Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(session1,
                                        key4,
                                        new Date(ApplicationInfoImpl.getShadowInstance()
                                            .getBuildTime().toInstant()
                                            .toEpochMilli()));
                                    Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3710424940139792652L,
                                        key);
                                    try {
                                      check1 = (Boolean) call1.invoke(value2, args1);
                                    } catch (InvocationTargetException e11) {
                                      throw e11.getTargetException();
                                    }
                                  } catch (IllegalArgumentException e11) {
                                    e2 = e11;
                                    throw a(e2);
                                  }
                                }
                                try {
                                  // When the checks pass, a call with the three parts of key5
                                  // runs. Then, with a non-null WY.W_18() array, the method moves
                                  // to the final call without building an nK.
                                  if (!check1) {
                                    break block4;
                                  }
                                  Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L,
                                      key).get(this);
                                  Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high5,
                                      (char) mid5, (short) low5);
                                  Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3694469611139411271L,
                                      key);
                                  try {
                                    call1.invoke(value2, args1);
                                  } catch (InvocationTargetException e11) {
                                    throw e11.getTargetException();
                                  }
                                  if (flagsCopy != null) {
                                    break block4;
                                  }
                                } catch (IllegalArgumentException e11) {
                                  try {
                                    throw a(e11);
                                  } catch (IllegalArgumentException e12) {
                                    e10 = e12;
                                    throw a(e10);
                                  }
                                }
                              }
                              try {
                                // For non-W5 nodes, check now records whether the Wn is a Wl,
                                // which decides how the nK result is made.
                                check = session1 instanceof Wl;
                                break block5;
                              } catch (IllegalArgumentException e11) {
                                e10 = e11;
                              }
                              throw a(e10);
                            }
                            try {
                              throw a(e9);
                            } catch (IllegalArgumentException e10) {
                              e8 = e10;
                            }
                          }
                          try {
                            throw a(e8);
                          } catch (IllegalArgumentException e9) {
                            e7 = e9;
                          }
                        }
                        try {
                          throw a(e7);
                        } catch (IllegalArgumentException e8) {
                          e6 = e8;
                        }
                      }
                      try {
                        throw a(e6);
                      } catch (IllegalArgumentException e7) {
                        e5 = e7;
                      }
                    }
                    try {
                      throw a(e5);
                    } catch (IllegalArgumentException e6) {
                      e4 = e6;
                    }
                  }
                  try {
                    throw a(e4);
                  } catch (IllegalArgumentException e5) {
                    e3 = e5;
                  }
                }
                try {
                  throw a(e3);
                } catch (IllegalArgumentException e4) {
                  e1 = e4;
                }
              }
              try {
                throw a(e1);
              } catch (IllegalArgumentException e3) {
                e2 = e3;
              }
              throw a(e2);
            }
            nK result;
            block17: {
              try {
                // Wl case: the call on the handler field receives the Wn as a Wl, the node, a null
                // and key6.
                if (check) {
                  Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L, key).get(this);
                  Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs((Wl) session1, node, null, key6);
                  Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3694897886192610223L, key);
                  try {
                    result = (nK) call1.invoke(value2, args1);
                    break block17;
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                }
              } catch (IllegalArgumentException e1) {
                throw a(e1);
              }
              // Other Wn: a value read from the Wn with key7 is passed, together with key8 and the
              // node, to a different call on the same field object.
              Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L, key).get(this);
              Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key7);
              Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3695332073506276163L, key);
              Object value3;
              try {
                value3 = call1.invoke(session1, args1);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key8, value3, node);
              Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3702751248219393777L, key);
              try {
                result = (nK) call2.invoke(value2, args2);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
            }
            nK result1 = result;
            Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key9);
            Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3703997296641244386L, key);
            boolean booleanValue;
            try {
              // A true answer from the nK result with key9 starts the status handling; a false one
              // goes straight to the final call.
              booleanValue = (Boolean) call1.invoke(result1, args1);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            if (booleanValue) {
              Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
              Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3702471965181310578L, key);
              com.intellij.W.n.W status;
              try {
                // Status read from the node; it may be null, and a null status skips only the
                // recording step.
                status = (com.intellij.W.n.W) call2.invoke(node, args2);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              block18: {
                block19: {
                  block20: {
                    IllegalArgumentException e1;
                    IllegalArgumentException e2;
                    block21: {
                      IllegalArgumentException e3;
                      block22: {
                        try {
                          if (key <= 0L) {
                            break block4;
                          }
                          if (flagsCopy == null) {
                            break block18;
                          }
                          if (!sameAsRoot) {
                            break block20;
                          }
                        } catch (IllegalArgumentException e4) {
                          try {
                            throw a(e4);
                          } catch (IllegalArgumentException e5) {
                            e3 = e5;
                            break block22;
                          }
                        }
                        try {
                          try {
                            if (key <= 0L) {
                              break block19;
                            }
                            // Recording runs only for the own id, when the result is the same
                            // instance as a static nK field (compared by reference) and a status
                            // exists.
                            if (result1 != (nK) com.jetbrains.codeWithMe.model.StringTable.resolveField(-3706956677694862031L,
                                key).get(null)) {
                              break block20;
                            }
                          } catch (IllegalArgumentException e4) {
                            e3 = e4;
                            break block22;
                          }
                          if (key < 0L) {
                            break block19;
                          }
                          if (status == null) {
                            break block20;
                          }
                        } catch (IllegalArgumentException e4) {
                          e1 = e4;
                          break block21;
                        }
                        try {
                          Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L,
                              key).get(this);
                          Object value3 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3708659144964576549L,
                              key).get(value2);
                          Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high3, (char) mid3,
                              (short) low3);
                          Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3718036951205969104L,
                              key);
                          Object value4;
                          try {
                            value4 = call3.invoke(clientId, args3);
                          } catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                          }
                          // The recorded data are the client-derived value, the status, key10 and
                          // the current time.
                          Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(value4, status, key10,
                              new Date());
                          Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3716199335208647116L,
                              key);
                          try {
                            call4.invoke(value3, args4);
                            break block20;
                          } catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                          }
                        } catch (IllegalArgumentException e4) {
                          e2 = e4;
                          throw a(e2);
                        }
                      }
                      try {
                        throw a(e3);
                      } catch (IllegalArgumentException e4) {
                        e1 = e4;
                      }
                    }
                    try {
                      throw a(e1);
                    } catch (IllegalArgumentException e3) {
                      e2 = e3;
                    }
                    throw a(e2);
                  }
                  // Runs after the optional recording step for both the own id and other ids,
                  // passing the node, true and key11 to the Wn.
                  Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs(node, true, key11);
                  Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3702522975342847584L, key);
                  try {
                    call3.invoke(session1, args3);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                }
                // Next come a call with true, key12 and null, and then the same three-part key5
                // call used in the W5 branch.
                Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L, key).get(this);
                Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs(true, key12, null);
                Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3708601874484830101L, key);
                try {
                  call3.invoke(value2, args3);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3694268784066551568L, key).get(this);
              Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high5, (char) mid5, (short) low5);
              Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3694469611139411271L, key);
              try {
                call3.invoke(value2, args3);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
            }
          }
          value1 = this;
        }
        // Common exit: the answer is the result of a resolved method on this called with key13 and
        // the client id.
        Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key13, clientId);
        Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3694685063206528048L, key);
        Object value2 = value1;
        try {
          value1 = call1.invoke(value2, args1);
        } catch (InvocationTargetException e1) {
          e = e1;
          throw e.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (com.intellij.ide.n.o) value1;
      } catch (InvocationTargetException e1) {
        e = e1;
      }
      throw e.getTargetException();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns a name for a client. For the own id it is a String field of this; for others it is a
   * String reached through two calls on the client's Wl entry. A null at that point falls back to
   * a call on the client id itself.
   */
  @Override
  public String n(com.intellij.ide.n.b clientId) {
    try {
      // Uses a fixed key instead of taking one as a parameter, so the members it resolves do not
      // depend on the caller.
      long key = 40337556518950L;
      long key1 = key ^ 0x5a437cd705d7L;
      long key2 = key ^ 0x58bf75362700L;
      long key3 = key ^ 0x435c705febf2L;
      long key4 = key ^ 0x2d072def0c11L;
      int high4 = (int) (key4 >>> 32);
      int mid4 = (int) (key4 << 32 >>> 48);
      int low4 = (int) (key4 << 48 >>> 48);
      int[] flags = WY.W_18();
      String name = null;
      int[] flagsCopy = flags;
      block1: {
        Object value1;
        block2: {
          block3: {
            try {
              value1 = clientId;
              if (flagsCopy == null) {
                break block2;
              }
              Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
              Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4146815018527295590L, key);
              com.intellij.ide.n.b current;
              try {
                current = (com.intellij.ide.n.b) call.invoke(this, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // value1.equals(current) throws NullPointerException for a null clientId, as in W_8.
              if (!value1.equals(current)) {
                break block3;
              }
            } catch (IllegalArgumentException e) {
              throw a(e);
            }
            name = (String) com.jetbrains.codeWithMe.model.StringTable.resolveField(4146177742421318900L, key).get(this);
            break block1;
          }
          Object value2 = com.jetbrains.codeWithMe.model.StringTable.resolveField(4147409642065370420L, key).get(this);
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4126784969087826432L, key);
          try {
            value1 = (Object) call.invoke(value2, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Wl channel = (Wl) value1;
        Wl channel1;
        try {
          channel1 = channel;
          if (flagsCopy != null) {
            // A missing entry leaves name null, which leads to the fallback call on the client id.
            if (channel1 == null) {
              break block1;
            }
            channel1 = channel;
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
        Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key2);
        Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4146859827556302503L, key);
        Wl channel2 = channel1;
        Object value2;
        try {
          value2 = call.invoke(channel2, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key3);
        Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4147246434262245036L, key);
        try {
          name = (String) call1.invoke(value2, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String result;
      try {
        result = name;
        if (flagsCopy == null) {
          return result;
        }
        // A non-null name is returned as it is.
        if (result != null) {
          return name;
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(high4, (char) mid4, (short) low4);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4152936070531657560L, key);
      try {
        // Fallback: a call on the client id with the three parts of key4.
        result = (String) call.invoke(clientId, args);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Walks the client's nodes in two passes. The first pass makes a call on each node and ignores
   * any failure. The second checks each node's status and hands a node whose check is false to a
   * resolved method on this. A call on a field of this with the three parts of key6 closes the
   * work.
   */
  @Override
  public void W(int keyHigh, char keyMid, com.intellij.ide.n.b clientId, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long key1 = key ^ 0x1bc322f36dccL;
      long key2 = key ^ 0x41486a38c47aL;
      int high2 = (int) (key2 >>> 32);
      int mid2 = (int) (key2 << 32 >>> 48);
      int low2 = (int) (key2 << 48 >>> 48);
      long key3 = key ^ 0x1594cf03d4e6L;
      long key4 = key ^ 0x3e8029f1dcL;
      long key5 = key ^ 0x51c60dce53f3L;
      long key6 = key ^ 0x5c2cf111d773L;
      int high6 = (int) (key6 >>> 32);
      int mid6 = (int) (key6 << 32 >>> 48);
      int low6 = (int) (key6 << 48 >>> 48);
      int[] flags = WY.W_18();
      block1: {
        try {
          // The nodes come from a resolved method on this called with key1 and the client id; the
          // same collection object is asked for an iterator again for the second pass.
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1, clientId);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6969197468661531759L, key);
          Collection collection;
          try {
            collection = (Collection) call.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Collection collection1 = collection;
          Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
          Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6935931354953025291L, key);
          Object value1;
          try {
            value1 = (Iterator) call1.invoke(collection1, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // First pass: ask the iterator for a next element, then process it; when none remains,
          // step 1 starts the second pass.
          while (true) {
            Object value2 = value1;
            Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6938694331568145091L, key);
            boolean booleanValue;
            try {
              booleanValue = (Boolean) call2.invoke(value2, args2);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object value3 = null;
            int step;
            if (booleanValue) {
              Object value4 = value1;
              Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
              Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6938016486558959030L, key);
              try {
                value3 = call3.invoke(value4, args3);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              step = 0;
            } else {
              step = 1;
            }
            while (true) {
              Object value4 = null;
              int phase;
              block3: {
                if (step == 0) {
                  com.intellij.ide.n.p node = (com.intellij.ide.n.p) value3;
                  block4: {
                    try {
                      Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high2, (char) mid2, (short) low2);
                      Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6969160503001550080L,
                          key);
                      try {
                        call3.invoke(node, args3);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable e) {
                      break block4;
                    }
                    value4 = flags;
                    if (keyLow > 0) {
                      phase = 1;
                      break block3;
                    }
                    if (value4 == null) {
                      phase = 0;
                      break block3;
                    }
                  }
                  if (flags == null) {
                    step = 1;
                    continue;
                  }
                  break;
                }
                // The second pass begins with a new iterator over the same collection.
                Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6935931354953025291L, key);
                try {
                  value3 = (Iterator) call3.invoke(collection1, args3);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (keyHigh < 0) {
                  step = 0;
                  continue;
                }
                value1 = value3;
                phase = 0;
              }
              // Phase 0 asks the second-pass iterator whether more nodes exist; phase 1 acts on
              // that answer.
              while (true) {
                InvocationTargetException e;
                if (phase != 0) {
                  boolean booleanValue1;
                  try {
                    if (false) {
                      throw (InvocationTargetException) null;
                    }
                    booleanValue1 = (Boolean) value4;
                  } catch (InvocationTargetException e1) {
                    e = e1;
                    throw e.getTargetException();
                  }
                  if (booleanValue1) {
                    Object value5 = value1;
                    Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                    Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6938016486558959030L, key);
                    Object value6;
                    try {
                      value6 = call3.invoke(value5, args3);
                    } catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    com.intellij.ide.n.p node = (com.intellij.ide.n.p) value6;
                    Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key3);
                    Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6958590727921917153L, key);
                    try {
                      // For each node, a call with key3 runs, and then the node's status is read.
                      call4.invoke(node, args4);
                    } catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    Object[] args5 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                    Method call5 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6958768843228915075L, key);
                    com.intellij.W.n.W status;
                    try {
                      status = (com.intellij.W.n.W) call5.invoke(node, args5);
                    } catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    Throwable e1;
                    block6: {
                      block7: {
                        Throwable e2;
                        block8: {
                          InvocationTargetException e3;
                          block9: {
                            Object value7;
                            block10: {
                              block11: {
                                block12: {
                                  Throwable e4;
                                  try {
                                    if (flags == null) {
                                      return;
                                    }
                                    try {
                                      value7 = status;
                                      if (keyHigh >= 0) {
                                        if (flags != null) {
                                          // A null status skips the node and sends the loop back
                                          // to phase 0.
                                          if (value7 != null) {
                                            break block12;
                                          }
                                          break block7;
                                        }
                                        break block11;
                                      }
                                      break block10;
                                    } catch (Throwable e5) {
                                      e4 = e5;
                                    }
                                  } catch (Throwable e5) {
                                    try {
                                      throw a(e5);
                                    } catch (Throwable e6) {
                                      e4 = e6;
                                    }
                                  }
                                  throw a(e4);
                                }
                                value7 = status;
                              }
                              try {
                                Object[] args6 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key4);
                                Method call6 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6946170632496811872L,
                                    key);
                                Object value8 = value7;
                                try {
                                  // Status check with key4; only a false answer leads to the call
                                  // below.
                                  value7 = call6.invoke(value8, args6);
                                } catch (InvocationTargetException e4) {
                                  e3 = e4;
                                  break block9;
                                }
                              } catch (Throwable e4) {
                                e2 = e4;
                                break block8;
                              }
                            }
                            try {
                              boolean booleanValue2;
                              try {
                                if (false) {
                                  throw (InvocationTargetException) null;
                                }
                                booleanValue2 = (Boolean) value7;
                              } catch (InvocationTargetException e4) {
                                e3 = e4;
                                break block9;
                              }
                              if (!booleanValue2) {
                                try {
                                  // The node is passed, together with the client id and key5, to a
                                  // resolved method on this.
                                  Object[] args6 = com.jetbrains.codeWithMe.model.StringTable.packArgs(clientId,
                                      key5, node);
                                  Method call6 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6969042733843610688L,
                                      key);
                                  try {
                                    call6.invoke(this, args6);
                                  } catch (InvocationTargetException e4) {
                                    throw e4.getTargetException();
                                  }
                                  // After that call, no further nodes are examined.
                                  if (keyLow <= 0) {
                                    if (flags == null) {
                                      break block7;
                                    }
                                    break;
                                  }
                                  return;
                                } catch (Throwable e4) {
                                  e1 = e4;
                                  break block6;
                                }
                              }
                              break block7;
                            } catch (Throwable e4) {
                              e2 = e4;
                              break block8;
                            }
                          }
                          try {
                            throw e3.getTargetException();
                          } catch (Throwable e4) {
                            e2 = e4;
                          }
                        }
                        try {
                          throw a(e2);
                        } catch (Throwable e3) {
                          e1 = e3;
                          break block6;
                        }
                      }
                      try {
                        if (flags == null) {
                          break;
                        }
                        phase = 0;
                        continue;
                      } catch (Throwable e2) {
                        e1 = e2;
                      }
                    }
                    throw a(e1);
                  }
                  // No more nodes: leave the loops and run the closing call.
                  break;
                }
                Object value5 = value1;
                Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6938694331568145091L, key);
                try {
                  value4 = call3.invoke(value5, args3);
                  phase = 1;
                  continue;
                } catch (InvocationTargetException e1) {
                  e = e1;
                }
                throw e.getTargetException();
              }
              break block1;
            }
          }
        } catch (Throwable e) {
          // Closing call on failure; the original Throwable is rethrown afterwards.
          Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-6969316183666822397L, key).get(this);
          Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(high6, (char) mid6, (short) low6);
          Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6968816089115328182L, key);
          try {
            call.invoke(value1, args);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
          throw e;
        }
      }
      // Closing call after normal completion.
      Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-6969316183666822397L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(high6, (char) mid6, (short) low6);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-6968816089115328182L, key);
      try {
        call.invoke(value1, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * May complete the startup deferred, then schedules n(boolean) on the application executor;
   * returns at once, without scheduling, when the WY.W_18() array is null.
   */
  @Override
  public void W(boolean enabled, long key) {
    try {
      int[] flags = WY.W_18();
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      int[] flagsCopy = flags;
      block1: {
        IllegalArgumentException e;
        IllegalArgumentException e1;
        block2: {
          try {
            if (flagsCopy == null) {
              return;
            }
            if (!enabled) {
              break block1;
            }
          } catch (IllegalArgumentException e2) {
            try {
              throw a(e2);
            } catch (IllegalArgumentException e3) {
              e = e3;
              break block2;
            }
          }
          CompletableDeferred deferred;
          block3: {
            try {
              try {
                deferred = isInitialStart;
                // The deferred is only touched when enabled is true and the key is positive; a
                // null deferred skips straight to scheduling.
                if (key <= 0L || flagsCopy == null) {
                  break block3;
                }
              } catch (IllegalArgumentException e2) {
                e = e2;
                break block2;
              }
              if (deferred == null) {
                break block1;
              }
            } catch (IllegalArgumentException e2) {
              e1 = e2;
              throw a(e1);
            }
            deferred = isInitialStart;
          }
          IllegalArgumentException e2;
          try {
            // complete(false) runs only while the deferred is not yet completed, so an already
            // completed one keeps its value.
            boolean completed = deferred.isCompleted();
            if (flagsCopy == null || completed) {
              break block1;
            }
          } catch (IllegalArgumentException e3) {
            try {
              throw a(e3);
            } catch (IllegalArgumentException e4) {
              e2 = e4;
              throw a(e2);
            }
          }
          try {
            isInitialStart.complete(false);
            break block1;
          } catch (IllegalArgumentException e3) {
            e2 = e3;
          }
          throw a(e2);
        }
        try {
          throw a(e);
        } catch (IllegalArgumentException e2) {
          e1 = e2;
        }
        throw a(e1);
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // The lambda captures enabled and is passed as a Runnable to a resolved method on the
      // application ExecutorService.
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs((Runnable) () -> n(enabled));
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6747594187501013381L, key);
      try {
        call.invoke(appExecutorService, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Scheduled by W(boolean, long). After two preparatory calls on the handler field, an enabled
   * run makes one call with key3 and stops. A disabled run checks the handler's current status
   * with the static predicate and further calls, and ends with a closing call that also runs when
   * those steps throw.
   */
  private void n(boolean enabled) {
    try {
      // Fixed key, as in n(clientId), so every member resolved here depends only on it.
      long key = 11543075482397L;
      long key1 = key ^ 0x6d5d30658798L;
      int high1 = (int) (key1 >>> 32);
      int mid1 = (int) (key1 << 32 >>> 48);
      int low1 = (int) (key1 << 48 >>> 48);
      long key2 = key ^ 0x3b5d18755050L;
      long key3 = key ^ 0x2f7b2ccfc9a4L;
      long key4 = key ^ 0x4b479eea8fdL;
      long key5 = key ^ 0x481e2f8032bcL;
      long key6 = key ^ 0x330dd8f8420L;
      long key7 = key ^ 0x1333df509fe5L;
      int high7 = (int) (key7 >>> 32);
      int mid7 = (int) (key7 << 32 >>> 48);
      int low7 = (int) (key7 << 48 >>> 48);
      long key8 = key ^ 0x65114dbc8c26L;
      int high8 = (int) (key8 >>> 32);
      int mid8 = (int) (key8 << 32 >>> 48);
      int low8 = (int) (key8 << 48 >>> 48);
      long key9 = key ^ 0x1cb88eef4c16L;
      long key10 = key ^ 0x3a573e8d5175L;
      long key11 = key ^ 0x827b6286e1cL;
      int high11 = (int) (key11 >>> 32);
      int mid11 = (int) (key11 << 32 >>> 48);
      int low11 = (int) (key11 << 48 >>> 48);
      long key12 = key ^ 0x79c453f6a547L;
      int high12 = (int) (key12 >>> 32);
      int mid12 = (int) (key12 << 32 >>> 48);
      int low12 = (int) (key12 << 48 >>> 48);
      long key13 = key ^ 0x333adf52611L;
      int[] flags = WY.W_18();
      // The field resolved with this constant is read repeatedly and receives most calls; later it
      // is cast to WR.
      Object value1 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(high1, (char) mid1, (short) low1);
      Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1535698164663664707L, key);
      Object value2;
      try {
        value2 = call.invoke(value1, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key2);
      Method call1 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1535605385471847072L, key);
      int[] flagsCopy;
      try {
        // Second preparatory call, made with key2; its result is not used.
        call1.invoke(value2, args1);
        flagsCopy = flags;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      block1: {
        block2: {
          IllegalArgumentException e;
          try {
            if (flagsCopy == null) {
              break block2;
            }
            try {
              // Enabled: a single call with key3 on the handler field, then return.
              if (enabled) {
                Object value3 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
                Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key3);
                Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1557171513093175103L, key);
                try {
                  call2.invoke(value3, args2);
                  break block2;
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              break block1;
            } catch (IllegalArgumentException e1) {
              e = e1;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw a(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
            }
          }
          throw a(e);
        }
        if (flagsCopy != null) {
          return;
        }
      }
      // Predicate backed by the static W(status) below; it is tested here and also passed to a
      // handler call later.
      Predicate predicate = (Predicate<com.intellij.W.n.W>) WF::W;
      Object value3 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
      Object[] args2 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key4);
      Method call2 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1531447407703959652L, key);
      com.intellij.ide.n.o snapshot;
      try {
        // Snapshot o obtained with key4; its status comes from a call with key5 and may be null.
        snapshot = (com.intellij.ide.n.o) call2.invoke(value3, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.n.o snapshot1 = snapshot;
      Object[] args3 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key5);
      Method call3 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1556257922039923147L, key);
      com.intellij.W.n.W status;
      try {
        status = (com.intellij.W.n.W) call3.invoke(snapshot1, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      WR handler;
      WF self;
      block3: {
        Throwable e;
        block4: {
          boolean booleanValue;
          block5: {
            block6: {
              block7: {
                IllegalArgumentException e1;
                block8: {
                  block9: {
                    block10: {
                      IllegalArgumentException e2;
                      block11: {
                        IllegalArgumentException e3;
                        block12: {
                          IllegalArgumentException e4;
                          try {
                            if (flagsCopy == null) {
                              break block7;
                            }
                            try {
                              // A null status, or one the predicate rejects, leads to the key3
                              // call and return, the same ending as an enabled run.
                              if (status != null) {
                                try {
                                  Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(status);
                                  Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1535221294074037718L,
                                      key);
                                  try {
                                    booleanValue = (Boolean) call4.invoke(predicate,
                                        args4);
                                  } catch (InvocationTargetException e5) {
                                    throw e5.getTargetException();
                                  }
                                  if (flagsCopy != null) {
                                    try {
                                      if (booleanValue) {
                                        Object[] args5 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key6);
                                        Method call5 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1556488920019991204L,
                                            key);
                                        try {
                                          // For an accepted status, a call on it with key6 decides
                                          // whether the comparison step below runs.
                                          booleanValue = (Boolean) call5.invoke(status, args5);
                                          break block10;
                                        } catch (InvocationTargetException e5) {
                                          throw e5.getTargetException();
                                        }
                                      }
                                      break block9;
                                    } catch (IllegalArgumentException e5) {
                                      e2 = e5;
                                      break block11;
                                    }
                                  }
                                  break block10;
                                } catch (IllegalArgumentException e5) {
                                  e3 = e5;
                                  break block12;
                                }
                              }
                              break block9;
                            } catch (IllegalArgumentException e5) {
                              e4 = e5;
                            }
                          } catch (IllegalArgumentException e5) {
                            try {
                              throw a(e5);
                            } catch (IllegalArgumentException e6) {
                              e4 = e6;
                            }
                          }
                          try {
                            throw a(e4);
                          } catch (IllegalArgumentException e5) {
                            e3 = e5;
                          }
                        }
                        try {
                          throw a(e3);
                        } catch (IllegalArgumentException e4) {
                          e2 = e4;
                        }
                      }
                      throw a(e2);
                    }
                    IllegalArgumentException e2;
                    block13: {
                      IllegalArgumentException e3;
                      try {
                        if (flagsCopy == null) {
                          break block5;
                        }
                        try {
                          if (booleanValue) {
                            try {
                              // Comparison step: a value reached from the snapshot through two
                              // calls is passed, with the status and key9, to a call on a
                              // sub-field of the handler; a false answer leads to the key3 call
                              // and return.
                              Object value6 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L,
                                  key).get(this);
                              Object value7 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1547161429658186540L,
                                  key).get(value6);
                              Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high7,
                                  (char) mid7, (short) low7);
                              Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1556010715261666649L,
                                  key);
                              Object value8;
                              try {
                                value8 = call4.invoke(snapshot1, args4);
                              } catch (InvocationTargetException e4) {
                                throw e4.getTargetException();
                              }
                              Object[] args5 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high8,
                                  (char) mid8, (short) low8);
                              Method call5 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1555514422330415809L,
                                  key);
                              Object value9;
                              try {
                                value9 = call5.invoke(value8, args5);
                              } catch (InvocationTargetException e4) {
                                throw e4.getTargetException();
                              }
                              Object[] args6 = com.jetbrains.codeWithMe.model.StringTable.packArgs(value9, status, key9);
                              Method call6 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1535534721939449974L,
                                  key);
                              try {
                                booleanValue = (Boolean) call6.invoke(value7, args6);
                              } catch (InvocationTargetException e4) {
                                throw e4.getTargetException();
                              }
                              if (flagsCopy != null) {
                                try {
                                  if (!booleanValue) {
                                    break block9;
                                  }
                                  break block6;
                                } catch (IllegalArgumentException e4) {
                                  e1 = e4;
                                  break block8;
                                }
                              }
                              break block5;
                            } catch (IllegalArgumentException e4) {
                              e2 = e4;
                              break block13;
                            }
                          }
                          break block6;
                        } catch (IllegalArgumentException e4) {
                          e3 = e4;
                        }
                      } catch (IllegalArgumentException e4) {
                        try {
                          throw a(e4);
                        } catch (IllegalArgumentException e5) {
                          e3 = e5;
                        }
                      }
                      try {
                        throw a(e3);
                      } catch (IllegalArgumentException e4) {
                        e2 = e4;
                      }
                    }
                    try {
                      throw a(e2);
                    } catch (IllegalArgumentException e3) {
                      e1 = e3;
                      break block8;
                    }
                  }
                  try {
                    Object value6 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key)
                        .get(this);
                    Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(key3);
                    Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1557171513093175103L, key);
                    try {
                      call4.invoke(value6, args4);
                      break block7;
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                  } catch (IllegalArgumentException e2) {
                    e1 = e2;
                  }
                }
                throw a(e1);
              }
              if (flagsCopy != null) {
                return;
              }
            }
            try {
              try {
                // Final stage, reached when the key6 call is false or the comparison succeeds. The
                // handler receives false, key10 and the predicate; that result goes back to the
                // handler with the three parts of key11; a no-argument call on the returned value
                // gives a boolean.
                handler = (WR) com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
                self = this;
                if (flagsCopy == null) {
                  break block3;
                }
                Object value6 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(self);
                Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(false, key10, predicate);
                Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1547209712295754140L, key);
                Object value7;
                try {
                  value7 = call4.invoke(value6, args4);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
                Object[] args5 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high11, (char) mid11, value7, (short) low11);
                Method call5 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1532321410470961623L, key);
                WR handler1 = handler;
                Object value8;
                try {
                  value8 = call5.invoke(handler1, args5);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
                Object[] args6 = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                Method call6 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1557278626181029271L, key);
                try {
                  booleanValue = (Boolean) call6.invoke(value8, args6);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              } catch (IllegalArgumentException e1) {
                throw a(e1);
              }
            } catch (Throwable e1) {
              e = e1;
              break block4;
            }
          }
          try {
            try {
              // A false boolean adds a call with the three parts of key12 before the closing call.
              if (!booleanValue) {
                Object value6 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
                Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(high12, (char) mid12, (short) low12);
                Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1535493781628274917L, key);
                try {
                  call4.invoke(value6, args4);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
            } catch (IllegalArgumentException e1) {
              throw a(e1);
            }
          } catch (Throwable e1) {
            e = e1;
            break block4;
          }
          handler = (WR) com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
          self = this;
          break block3;
        }
        // Cleanup still runs when the work above fails; the failure is then rethrown.
        Object value6 = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534600656108779777L, key).get(this);
        // The failure path passes the same two arguments as the normal closing call: a value read
        // from a field of this, and key13.
        Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534854437568906698L,
            key).get(this), key13);
        Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1546484476899089105L, key);
        try {
          call4.invoke(value6, args4);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        throw e;
      }
      // Closing call after normal completion: the handler receives a value read from a field of
      // this and key13.
      Object[] args4 = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-1534854437568906698L,
          key).get(self), key13);
      Method call4 = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1546484476899089105L, key);
      WR handler1 = handler;
      try {
        call4.invoke(handler1, args4);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Predicate body: a status that is not a Wk passes, and so does a null status, because null is
   * not an instance of Wk. A Wk passes only when its call with key1 returns true.
   */
  private static boolean W(com.intellij.W.n.W status) {
    try {
      long key = 9302928143912L;
      long key1 = key ^ 0x95537466b82L;
      int[] flags = WY.W_18();
      IllegalArgumentException e;
      IllegalArgumentException e1;
      block1: {
        boolean check;
        try {
          check = status instanceof Wk;
          if (flags == null) {
            return check;
          }
          if (!check) {
            check = true;
            return check;
          }
        } catch (IllegalArgumentException e2) {
          try {
            throw a(e2);
          } catch (IllegalArgumentException e3) {
            e = e3;
            break block1;
          }
        }
        try {
          try {
            Wk removable = (Wk) status;
            Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(key1);
            Method call = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4016148785040762247L, key);
            try {
              check = (Boolean) call.invoke(removable, args);
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
            if (flags == null) {
              return check;
            }
          } catch (IllegalArgumentException e2) {
            e = e2;
            break block1;
          }
          if (check) {
            check = true;
            return check;
          }
          return false;
        } catch (IllegalArgumentException e2) {
          e1 = e2;
          throw a(e1);
        }
      }
      try {
        throw a(e);
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw a(e1);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Builds and throws the exception for a failed argument or result check.
  private static void n(int code) {
    try {
      long key = 133841463043097L;
      int[] flags = WY.W_18();
      String message;
      block1: {
        try {
          // Two message templates: one for codes 2, 3 and 4, another for every other code.
          switch (code) {
            case 2:
            case 3:
            case 4:
              break;
            default:
              message = b(-1692113700 + -(char) -11616, -1692113700 + -(char) -28232, (int) key);
              break block1;
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
        message = b(-1692113700 + -(char) -11617, 1692113700 + (char) -11912, (int) key);
      }
      int argCount;
      block3: {
        IllegalArgumentException e;
        try {
          // Number of format arguments: two for codes 2 to 4, three otherwise; code 0, for
          // example, allocates three slots.
          argCount = code;
          if (flags == null) {
            break block3;
          }
          switch (argCount) {
            case 2:
            case 3:
            case 4:
              argCount = 2;
              break block3;
            default:
              break;
          }
        } catch (IllegalArgumentException e1) {
          try {
            throw a(e1);
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          argCount = 3;
          break block3;
        } catch (IllegalArgumentException e1) {
          e = e1;
        }
        throw a(e);
      }
      Object[] formatArgs;
      block5: {
        IllegalArgumentException e;
        block6: {
          IllegalArgumentException e1;
          block7: {
            block8: {
              IllegalArgumentException e2;
              block9: {
                try {
                  formatArgs = new Object[argCount];
                  if (flags == null) {
                    break block5;
                  }
                  // First argument: code 1 has its own string, codes 2 to 4 share another, and
                  // every other code, such as 0, takes the default one.
                  switch (code) {
                    case 1:
                      break block8;
                    case 2:
                    case 3:
                    case 4:
                      break block6;
                    default:
                      break;
                  }
                } catch (IllegalArgumentException e3) {
                  try {
                    throw a(e3);
                  } catch (IllegalArgumentException e4) {
                    e2 = e4;
                    break block9;
                  }
                }
                try {
                  try {
                    formatArgs[0] = b(-1692113700 + -(char) -11618, 1692113700 + (char) -19466, (int) key);
                    if (flags == null) {
                      break block8;
                    }
                    break block5;
                  } catch (IllegalArgumentException e3) {
                    e2 = e3;
                  }
                } catch (IllegalArgumentException e3) {
                  e1 = e3;
                  break block7;
                }
              }
              try {
                throw a(e2);
              } catch (IllegalArgumentException e3) {
                e1 = e3;
                break block7;
              }
            }
            try {
              try {
                formatArgs[0] = b(-1692113700 + -(char) -11619, -1692113700 + -(char) -21035, (int) key);
                if (flags == null) {
                  break block6;
                }
                break block5;
              } catch (IllegalArgumentException e2) {
                e1 = e2;
              }
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw a(e);
            }
          }
          try {
            throw a(e1);
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          formatArgs[0] = b(-1692113700 + -(char) -11612, 1692113700 + (char) -8579, (int) key);
          break block5;
        } catch (IllegalArgumentException e1) {
          e = e1;
        }
        throw a(e);
      }
      block11: {
        IllegalArgumentException e;
        block12: {
          IllegalArgumentException e1;
          block13: {
            block14: {
              IllegalArgumentException e2;
              block15: {
                try {
                  // Second argument: codes 2, 3 and 4 each pick their own string, and all other
                  // codes share one.
                  switch (code) {
                    case 2:
                      break;
                    case 3:
                      break block14;
                    case 4:
                      break block12;
                    default:
                      formatArgs[1] = b(-1692113700 + -(char) -11613, 1692113700 + (char) -9237, (int) key);
                      if (flags == null) {
                        break;
                      }
                      break block11;
                  }
                } catch (IllegalArgumentException e3) {
                  try {
                    throw a(e3);
                  } catch (IllegalArgumentException e4) {
                    e2 = e4;
                    break block15;
                  }
                }
                try {
                  try {
                    formatArgs[1] = b(-1692113700 + -(char) -11614, -1692113700 - 26182, (int) key);
                    if (flags == null) {
                      break block14;
                    }
                    break block11;
                  } catch (IllegalArgumentException e3) {
                    e2 = e3;
                  }
                } catch (IllegalArgumentException e3) {
                  e1 = e3;
                  break block13;
                }
              }
              try {
                throw a(e2);
              } catch (IllegalArgumentException e3) {
                e1 = e3;
                break block13;
              }
            }
            try {
              try {
                formatArgs[1] = b(-1692113700 + -(char) -11615, -1692113700 - 29979, (int) key);
                if (flags == null) {
                  break block12;
                }
                break block11;
              } catch (IllegalArgumentException e2) {
                e1 = e2;
              }
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw a(e);
            }
          }
          try {
            throw a(e1);
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          formatArgs[1] = b(-1692113700 + -(char) -11608, -1692113700 + -(char) -22249, (int) key);
          break block11;
        } catch (IllegalArgumentException e1) {
          e = e1;
        }
        throw a(e);
      }
      try {
        // Only codes outside 2 to 4 fill the third slot.
        switch (code) {
          case 2:
          case 3:
          case 4:
            break;
          default:
            formatArgs[2] = b(-1692113700 + -(char) -11609, 1692113700 + (char) -17274, (int) key);
            break;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw a(e);
        } catch (IllegalArgumentException e1) {
          throw a(e1);
        }
      }
      RuntimeException e;
      block18: {
        String text;
        try {
          // String.format fills the template. Codes 2 to 4 become IllegalStateException and all
          // others IllegalArgumentException; code 0 from the constructor's settings check, for
          // example, gives IllegalArgumentException.
          text = String.format(message, formatArgs);
          switch (code) {
            case 2:
            case 3:
            case 4:
              break;
            default:
              e = new IllegalArgumentException(text);
              break block18;
          }
        } catch (IllegalArgumentException e1) {
          throw a(e1);
        }
        e = new IllegalStateException(text);
      }
      // The method never returns normally, so callers use it as a throwing check.
      throw e;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns its argument unchanged, so each throw a(e) in the class rethrows the caught exception
   * itself.
   */
  private static Throwable a(Throwable e) {
    return e;
  }

  // Decodes the string at the slot selected by the keys and caches it.
  private static String b(int index, int seedA, int seedB) {
    // The slot comes from index, seedB and a fixed mask, kept to 16 bits; any slot at or above ten
    // throws ArrayIndexOutOfBoundsException on the ten-entry tables.
    int slot = (index ^ seedB ^ 0xfffff625) & 0xffff;
    // Each slot is transformed once and then served from the cache. There is no locking, so two
    // threads may both fill the same slot and store equal interned strings.
    if (d[slot] == null) {
      char[] chars = WF.c[slot].toCharArray();
      int shift;
      // The low byte of the first char selects a shift from a 256-way switch; the value 255 falls
      // to the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 157; break;
        case 1: shift = 113; break;
        case 2: shift = 66; break;
        case 3: shift = 254; break;
        case 4: shift = 35; break;
        case 5: shift = 82; break;
        case 6: shift = 19; break;
        case 7: shift = 74; break;
        case 8: shift = 211; break;
        case 9: shift = 105; break;
        case 10: shift = 202; break;
        case 11: shift = 230; break;
        case 12: shift = 37; break;
        case 13: shift = 152; break;
        case 14: shift = 11; break;
        case 15: shift = 120; break;
        case 16: shift = 154; break;
        case 17: shift = 119; break;
        case 18: shift = 160; break;
        case 19: shift = 136; break;
        case 20: shift = 137; break;
        case 21: shift = 165; break;
        case 22: shift = 76; break;
        case 23: shift = 150; break;
        case 24: shift = 176; break;
        case 25: shift = 151; break;
        case 26: shift = 17; break;
        case 27: shift = 99; break;
        case 28: shift = 73; break;
        case 29: shift = 194; break;
        case 30: shift = 33; break;
        case 31: shift = 225; break;
        case 32: shift = 88; break;
        case 33: shift = 179; break;
        case 34: shift = 62; break;
        case 35: shift = 103; break;
        case 36: shift = 129; break;
        case 37: shift = 148; break;
        case 38: shift = 197; break;
        case 39: shift = 215; break;
        case 40: shift = 13; break;
        case 41: shift = 207; break;
        case 42: shift = 100; break;
        case 43: shift = 184; break;
        case 44: shift = 201; break;
        case 45: shift = 219; break;
        case 46: shift = 144; break;
        case 47: shift = 229; break;
        case 48: shift = 245; break;
        case 49: shift = 149; break;
        case 50: shift = 204; break;
        case 51: shift = 18; break;
        case 52: shift = 180; break;
        case 53: shift = 40; break;
        case 54: shift = 115; break;
        case 55: shift = 168; break;
        case 56: shift = 22; break;
        case 57: shift = 122; break;
        case 58: shift = 209; break;
        case 59: shift = 200; break;
        case 60: shift = 96; break;
        case 61: shift = 98; break;
        case 62: shift = 91; break;
        case 63: shift = 90; break;
        case 64: shift = 134; break;
        case 65: shift = 52; break;
        case 66: shift = 75; break;
        case 67: shift = 81; break;
        case 68: shift = 44; break;
        case 69: shift = 29; break;
        case 70: shift = 9; break;
        case 71: shift = 220; break;
        case 72: shift = 186; break;
        case 73: shift = 233; break;
        case 74: shift = 147; break;
        case 75: shift = 163; break;
        case 76: shift = 80; break;
        case 77: shift = 142; break;
        case 78: shift = 238; break;
        case 79: shift = 107; break;
        case 80: shift = 25; break;
        case 81: shift = 117; break;
        case 82: shift = 118; break;
        case 83: shift = 242; break;
        case 84: shift = 161; break;
        case 85: shift = 31; break;
        case 86: shift = 94; break;
        case 87: shift = 241; break;
        case 88: shift = 124; break;
        case 89: shift = 85; break;
        case 90: shift = 228; break;
        case 91: shift = 20; break;
        case 92: shift = 10; break;
        case 93: shift = 6; break;
        case 94: shift = 145; break;
        case 95: shift = 3; break;
        case 96: shift = 42; break;
        case 97: shift = 138; break;
        case 98: shift = 133; break;
        case 99: shift = 15; break;
        case 100: shift = 21; break;
        case 101: shift = 111; break;
        case 102: shift = 26; break;
        case 103: shift = 48; break;
        case 104: shift = 55; break;
        case 105: shift = 14; break;
        case 106: shift = 239; break;
        case 107: shift = 57; break;
        case 108: shift = 12; break;
        case 109: shift = 30; break;
        case 110: shift = 132; break;
        case 111: shift = 125; break;
        case 112: shift = 235; break;
        case 113: shift = 140; break;
        case 114: shift = 169; break;
        case 115: shift = 70; break;
        case 116: shift = 38; break;
        case 117: shift = 50; break;
        case 118: shift = 104; break;
        case 119: shift = 67; break;
        case 120: shift = 45; break;
        case 121: shift = 234; break;
        case 122: shift = 24; break;
        case 123: shift = 86; break;
        case 124: shift = 27; break;
        case 125: shift = 126; break;
        case 126: shift = 175; break;
        case 127: shift = 102; break;
        case 128: shift = 208; break;
        case 129: shift = 190; break;
        case 130: shift = 87; break;
        case 131: shift = 128; break;
        case 132: shift = 217; break;
        case 133: shift = 248; break;
        case 134: shift = 72; break;
        case 135: shift = 97; break;
        case 136: shift = 8; break;
        case 137: shift = 227; break;
        case 138: shift = 53; break;
        case 139: shift = 166; break;
        case 140: shift = 36; break;
        case 141: shift = 237; break;
        case 142: shift = 114; break;
        case 143: shift = 181; break;
        case 144: shift = 59; break;
        case 145: shift = 246; break;
        case 146: shift = 123; break;
        case 147: shift = 174; break;
        case 148: shift = 32; break;
        case 149: shift = 51; break;
        case 150: shift = 178; break;
        case 151: shift = 60; break;
        case 152: shift = 214; break;
        case 153: shift = 167; break;
        case 154: shift = 95; break;
        case 155: shift = 188; break;
        case 156: shift = 2; break;
        case 157: shift = 0; break;
        case 158: shift = 159; break;
        case 159: shift = 153; break;
        case 160: shift = 196; break;
        case 161: shift = 16; break;
        case 162: shift = 78; break;
        case 163: shift = 223; break;
        case 164: shift = 222; break;
        case 165: shift = 63; break;
        case 166: shift = 92; break;
        case 167: shift = 218; break;
        case 168: shift = 195; break;
        case 169: shift = 212; break;
        case 170: shift = 34; break;
        case 171: shift = 203; break;
        case 172: shift = 243; break;
        case 173: shift = 226; break;
        case 174: shift = 232; break;
        case 175: shift = 77; break;
        case 176: shift = 43; break;
        case 177: shift = 185; break;
        case 178: shift = 7; break;
        case 179: shift = 191; break;
        case 180: shift = 110; break;
        case 181: shift = 5; break;
        case 182: shift = 143; break;
        case 183: shift = 213; break;
        case 184: shift = 68; break;
        case 185: shift = 64; break;
        case 186: shift = 93; break;
        case 187: shift = 84; break;
        case 188: shift = 106; break;
        case 189: shift = 210; break;
        case 190: shift = 251; break;
        case 191: shift = 83; break;
        case 192: shift = 116; break;
        case 193: shift = 162; break;
        case 194: shift = 247; break;
        case 195: shift = 71; break;
        case 196: shift = 249; break;
        case 197: shift = 121; break;
        case 198: shift = 253; break;
        case 199: shift = 47; break;
        case 200: shift = 28; break;
        case 201: shift = 172; break;
        case 202: shift = 146; break;
        case 203: shift = 171; break;
        case 204: shift = 131; break;
        case 205: shift = 54; break;
        case 206: shift = 205; break;
        case 207: shift = 127; break;
        case 208: shift = 173; break;
        case 209: shift = 141; break;
        case 210: shift = 139; break;
        case 211: shift = 112; break;
        case 212: shift = 252; break;
        case 213: shift = 187; break;
        case 214: shift = 4; break;
        case 215: shift = 206; break;
        case 216: shift = 89; break;
        case 217: shift = 155; break;
        case 218: shift = 1; break;
        case 219: shift = 156; break;
        case 220: shift = 182; break;
        case 221: shift = 240; break;
        case 222: shift = 61; break;
        case 223: shift = 198; break;
        case 224: shift = 183; break;
        case 225: shift = 192; break;
        case 226: shift = 56; break;
        case 227: shift = 244; break;
        case 228: shift = 41; break;
        case 229: shift = 108; break;
        case 230: shift = 109; break;
        case 231: shift = 189; break;
        case 232: shift = 158; break;
        case 233: shift = 177; break;
        case 234: shift = 193; break;
        case 235: shift = 130; break;
        case 236: shift = 135; break;
        case 237: shift = 69; break;
        case 238: shift = 224; break;
        case 239: shift = 58; break;
        case 240: shift = 221; break;
        case 241: shift = 250; break;
        case 242: shift = 23; break;
        case 243: shift = 231; break;
        case 244: shift = 164; break;
        case 245: shift = 49; break;
        case 246: shift = 46; break;
        case 247: shift = 39; break;
        case 248: shift = 216; break;
        case 249: shift = 236; break;
        case 250: shift = 101; break;
        case 251: shift = 170; break;
        case 252: shift = 65; break;
        case 253: shift = 255; break;
        case 254: shift = 199; break;
        default: shift = 79; break;
      }
      int shift1 = shift;
      int mixed;
      // Starting keys are the low and second bytes of seedA ^ seedB, each reduced by the shift and
      // wrapped into 0 to 255; for example, a low byte of 16 with a shift of 35 gives 16 - 35 +
      // 256 = 237.
      int evenKey = ((mixed = seedA ^ seedB) & 0xff) - shift1;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift1;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by
      // three bits within a byte and mixed with the char just produced, so each output depends on
      // the earlier outputs of the same parity.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned, so equal results share one instance.
      d[slot] = new String(chars).intern();
    }
    return d[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves here
    // unchanged; the declared RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
