/*
 * Manages a set of handlers keyed by com.intellij.ide.n.b values and the choices made around them,
 * acting almost entirely through reflective calls. Each call's target is a Method or field that
 * com.jetbrains.codeWithMe.model.StringTable returns for a numeric id and a key. Each entry method
 * takes a long key and derives further keys from it by XOR with constants. It passes those keys,
 * or their int, char and short parts, to the next reflective call, so the same key has to flow
 * unchanged along each chain. The constructor stores its four collaborators and then makes two
 * reflective calls on this in a fixed order. n(int, char, short) fills properties, registers a
 * handler factory and listeners, picks a preferred id and subscribes to updates, while strings
 * come from a table that a(int, int, int) decrypts lazily.
 */
package com.intellij.ide.auth.F.n;

import com.intellij.W.n.W;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.auth.F.Wb;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Wf and implements P; each overridden method (c, X, q, I, l) takes a single long key and
 * does its work through reflective calls resolved with that key.
 */
public class WA extends Wf implements P {
   /**
    * Logger for this class, assigned at the end of the static initializer once the string table
    * and its cache exist.
    */
   private static final Logger x;
   @NotNull
   private final com.intellij.ide.auth.V v;
   /**
    * Handlers keyed by com.intellij.ide.n.b values, taken from the constructor's raw Map argument
    * and stored by reference, not copied.
    */
   private final Map<com.intellij.ide.n.b, Wg> k;
   private final com.intellij.ide.auth.F.WC f;
   private final com.intellij.ide.n.w.v P;
   /**
    * Shared application executor from AppExecutorUtil, fetched when each instance is created.
    */
   private final Executor T = AppExecutorUtil.getAppExecutorService();
   /**
    * Encrypted string table built by the static initializer; a(int, int, int) reads its entries by
    * index.
    */
   private static final String[] a;
   /**
    * Cache of decrypted strings, one slot per table entry; a null slot means that entry has not
    * been decrypted yet.
    */
   private static final String[] b;

   // Unpacks the encoded string table and creates the decoded cache.
   static {
      // Twelve slots; count goes up once per decoded part, so the two packed sources together must
      // hold at most twelve parts.
      String[] table = new String[12];
      int count = 0;
      String packed = "";
      int length = "".length();
      // Length of the first part only; every later part's length is read from the char just before
      // it.
      char partLength = '+';
      int offset = -1;
      // Each pass cuts the next part of the current source and XOR-decodes its chars in place
      // before storing it.
      decode: while (true) {
         // Salt for the first source; the second source uses 116.
         int salt = 34;
         offset++;
         String part = packed.substring(offset, offset + partLength);
         // Stage -1 marks the first source and 0 the second; the switch below uses it to choose
         // between moving on to the second source and finishing.
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = part.toCharArray();
            int charCount = chars.length;
            int position = 0;
            int limit = charCount;
            char[] buffer = chars;
            int mask = salt;
            int pending;
            // Both branches XOR every char exactly once; the flag only decides whether the end
            // check or the first XOR runs first.
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }
            // Alternates between the end check (pending set) and the XOR of the char at position.
            while (true) {
               if (pending != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int maskCopy = mask;
                  limit = limitCopy;
                  // Every char is decoded, so the part is interned and goes into the next table
                  // slot.
                  if (limitCopy <= position) {
                     String value = new String(buffer).intern();
                     int finalLimit = limit;
                     // For the second source (stage 0), a further part means reading its length
                     // and cutting it below; the last part publishes the table.
                     switch (currentStage) {
                        case 0:
                           table[count++] = value;
                           // offset first skips past the part just decoded; the char found there
                           // is the next part's length.
                           if ((offset += partLength) < length) {
                              partLength = packed.charAt(offset);
                              break;
                           }
                           // The table is assigned, the cache is created and the logger is made
                           // only after both sources are fully decoded.
                           a = table;
                           b = new String[12];
                           x = Logger.getInstance(WA.class);
                           break decode;
                        default:
                           // For the first source, a further part restarts the outer loop with
                           // salt 34; when the source runs out, the second source is set up with a
                           // first length of 16.
                           table[count++] = value;
                           if ((offset += partLength) < length) {
                              partLength = packed.charAt(offset);
                              continue decode;
                           }
                           packed = "";
                           length = "".length();
                           partLength = '\u0010';
                           // offset -1 so that the increment below starts the second source at
                           // index 0.
                           offset = -1;
                           break;
                     }
                     // Shared by the switch into the second source and by each later part of it:
                     // salt 116, step past the length char, cut the part and mark stage 0.
                     salt = 116;
                     offset++;
                     part = packed.substring(offset, offset + partLength);
                     stage = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int xorMask = mask;
               char[] target = buffer;
               int index = position;
               while (true) {
                  char[] row = target;
                  int slot = index;
                  int maskValue = xorMask;
                  char current = target[index];
                  int shift;
                  // Per-position value from a cycle of seven; the char at position is XORed with
                  // salt ^ this value.
                  switch (position % 7) {
                     case 0:
                        shift = 104;
                        break;
                     case 1:
                        shift = 4;
                        break;
                     case 2:
                        shift = 112;
                        break;
                     case 3:
                        shift = 43;
                        break;
                     case 4:
                        shift = 40;
                        break;
                     case 5:
                        shift = 79;
                        break;
                     default:
                        shift = 84;
                        break;
                  }
                  row[slot] = (char) (current ^ (maskValue ^ shift));
                  position++;
                  // mask holds the salt (34 or 116), which is never zero, so each pass XORs one
                  // char and then returns to the end check.
                  if (mask != 0) {
                     pending = 1;
                     break;
                  }
                  xorMask = mask;
                  target = buffer;
                  index = mask;
               }
            }
         }
      }
   }

   /**
    * All keys this constructor uses come from the incoming key by XOR with fixed constants, and
    * the same key selects the reflective targets.
    */
   WA(@NotNull long key, @NotNull com.intellij.ide.auth.V context, @NotNull com.intellij.ide.n.w.v peer,
         @NotNull com.intellij.ide.auth.F.WC store, @NotNull Map handlers) throws IllegalAccessException {
      // super gets a derived key and a com.intellij.ide.auth.F.t value read from a static field
      // resolved by id and key.
      super(key ^ 0x1985ab89704cL, (com.intellij.ide.auth.F.t) com.jetbrains.codeWithMe.model.StringTable.resolveField(3244377989501841323L, key).get(null));
      long initKey = key ^ 0x49b0b89afe3aL;
      long startPacked = key ^ 0x77ef78a63e9bL;
      // The 64-bit value is split into an int (bits 32 to 63), a char (bits 16 to 31) and a short
      // (bits 0 to 15); 0x0000001200345678 splits into 0x12, 0x0034 and 0x5678, and the receiver
      // rebuilds the long from them.
      int startHigh = (int) (startPacked >>> 32);
      int startMiddle = (int) (startPacked << 32 >>> 48);
      int startLow = (int) (startPacked << 48 >>> 48);
      // W(int) always ends in an exception, so a null argument stops construction before any field
      // is set; the number passed is the parameter's position.
      if (context == null) {
         W(0);
      }
      if (peer == null) {
         W(1);
      }
      if (store == null) {
         W(2);
      }
      if (handlers == null) {
         W(3);
      }
      try {
         // The fields are assigned first so they are already set when the two calls below run on
         // this.
         v = context;
         this.k = handlers;
         this.f = store;
         P = peer;
         // First call on this gets the single derived initKey.
         Object[] initArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(initKey);
         Method initMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3221533876114403672L, key);
         try {
            // InvocationTargetException is unwrapped so that the invoked method's own exception
            // travels on, and the outer catch passes it through rethrow; the same pattern follows
            // every reflective call in this class.
            initMethod.invoke(this, initArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Second call gets the three parts of startPacked, which the receiver joins back into one
         // long.
         Object[] startArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(startHigh, (char) startMiddle, (short) startLow);
         Method startMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3221743826981843342L, key);
         try {
            startMethod.invoke(this, startArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves the constructor through rethrow without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public void c(long key) {
      try {
         // Derived key that goes to the call below, with null as its first argument.
         long callKey = key ^ 0x5814fae77068L;
         // The call's receiver is a field of this, resolved by id and key.
         Object target = com.jetbrains.codeWithMe.model.StringTable.resolveField(8222976519644764361L, key).get(this);
         Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(null, callKey);
         Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(8320848656439301958L, key);
         try {
            method.invoke(target, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void X(long key) {
      try {
         // Static call whose arguments are a field value of this, a key derived from the incoming
         // one, true and null.
         Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(5710434530704483819L, key)
               .get(this), key ^ 0x65ea3b0cecaL, true, null);
         Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(5646726473798373981L, key);
         try {
            method.invoke(null, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void q(long key) {
      try {
         // Three derived keys, one each for the check, the preparation (split into parts) and the
         // apply call.
         long checkKey = key ^ 0x4f2b1dfd9e1aL;
         long preparePacked = key ^ 0x19078d630f9aL;
         int prepareHigh = (int) (preparePacked >>> 32);
         int prepareMiddle = (int) (preparePacked << 32 >>> 48);
         int prepareLow = (int) (preparePacked << 48 >>> 48);
         long applyKey = key ^ 0x77409e0accb3L;
         // Only whether this result is null matters: when it is null the check and preparation are
         // skipped and the apply call runs at once.
         String[] guard = u.W();
         com.intellij.ide.auth.F.WC store;
         ready: {
            IllegalStateException error;
            try {
               // The field value is read before the check so the check runs against it.
               store = (com.intellij.ide.auth.F.WC) com.jetbrains.codeWithMe.model.StringTable.resolveField(4172652021610265764L, key).get(this);
               if (guard == null) {
                  break ready;
               }
               Object[] checkArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(checkKey);
               Method checkMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4173679667315797314L, key);
               com.intellij.ide.auth.F.WC checked = store;
               boolean allowed;
               try {
                  // A false result returns at once, with neither preparation nor apply.
                  allowed = (Boolean) checkMethod.invoke(checked, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               if (!allowed) {
                  return;
               }
            } catch (IllegalStateException caught) {
               try {
                  throw a(caught);
               } catch (IllegalStateException rethrown) {
                  error = rethrown;
                  throw a(error);
               }
            }
            try {
               // Preparation runs on a different field of this, with the split preparation key.
               Object preparer = com.jetbrains.codeWithMe.model.StringTable.resolveField(4172515591395578675L, key).get(this);
               Object[] prepareArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(prepareHigh, (char) prepareMiddle, (short) prepareLow);
               Method prepareMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4071976450419693174L, key);
               try {
                  prepareMethod.invoke(preparer, prepareArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               // The field is read again after preparation, so the apply call uses whatever value
               // it holds at that moment.
               store = (com.intellij.ide.auth.F.WC) com.jetbrains.codeWithMe.model.StringTable.resolveField(4172652021610265764L, key).get(this);
               break ready;
            } catch (IllegalStateException caught) {
               error = caught;
            }
            throw a(error);
         }
         // Apply call on the value read last, with its own derived key.
         Object[] applyArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(applyKey);
         Method applyMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4173735503796506243L, key);
         com.intellij.ide.auth.F.WC receiver = store;
         try {
            applyMethod.invoke(receiver, applyArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void I(long key) {
      try {
         // Receiver of the Runnable below, read from a field of this.
         Object runner = com.jetbrains.codeWithMe.model.StringTable.resolveField(4931291255786919608L, key).get(this);
         // Builds a URL through a static reflective call and opens it in the browser; any
         // Exception on the way is logged, not thrown, so a failed link does not escape the
         // receiver.
         Object[] args = com.jetbrains.codeWithMe.model.StringTable.packArgs((Runnable) () -> {
            try {
               // A fixed key, because the lambda resolves its own targets and does not use the
               // method's key.
               long lambdaKey = 68324510842938L;
               long urlPacked = lambdaKey ^ 0x5889bfc32916L;
               int urlHigh = (int) (urlPacked >>> 32);
               int urlMiddle = (int) (urlPacked << 32 >>> 48);
               int urlLow = (int) (urlPacked << 48 >>> 48);
               try {
                  Object[] urlArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(urlHigh, (char) urlMiddle, (short) urlLow);
                  Method urlMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-4436848170269354240L, lambdaKey);
                  String url;
                  try {
                     url = (String) urlMethod.invoke(null, urlArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // BrowserUtil.browse opens the URL in the system browser; an Exception from it
                  // or from the URL call goes to the logger held in a static field.
                  BrowserUtil.browse(url);
               } catch (Exception e) {
                  ((Logger) com.jetbrains.codeWithMe.model.StringTable.resolveField(-4395247289487115476L, lambdaKey).get(null)).error(e);
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         Method method = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(4984864145787283433L, key);
         try {
            method.invoke(runner, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void C(long key) {
      try {
         // Derived key for the call that yields the current selection.
         long selectKey = key ^ 0x4e7b99d6ec45L;
         Object selectionSource = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3275186905866905664L, key).get(this);
         Object[] selectArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(selectKey);
         Method selectMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3193865907917349846L, key);
         com.intellij.ide.n.b selected;
         try {
            selected = (com.intellij.ide.n.b) selectMethod.invoke(selectionSource, selectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         IllegalStateException error;
         try {
            Object result = selected;
            InvocationTargetException failure;
            // With a non-negative key a null selection returns quietly, and any other selection is
            // replaced by the boolean from a one-argument call on a registry field; with a
            // negative key the selection itself is cast to Boolean below.
            if (key >= 0L) {
               if (result == null) {
                  return;
               }
               Object registry = com.jetbrains.codeWithMe.model.StringTable.resolveField(-3275120188761171369L, key).get(this);
               Object[] containsArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(selected);
               Method containsMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3443056306764090953L, key);
               try {
                  result = containsMethod.invoke(registry, containsArgs);
               } catch (InvocationTargetException e) {
                  failure = e;
                  throw failure.getTargetException();
               }
            }
            boolean known;
            try {
               if (false) {
                  throw (InvocationTargetException) null;
               }
               known = (Boolean) result;
            } catch (InvocationTargetException e) {
               failure = e;
               throw failure.getTargetException();
            }
            // A true result means the selection is accepted and nothing is thrown.
            if (known) {
               return;
            }
         } catch (IllegalStateException caught) {
            try {
               throw a(caught);
            } catch (IllegalStateException rethrown) {
               error = rethrown;
               throw a(error);
            }
         }
         try {
            // Otherwise throws an IllegalStateException whose message comes from the string table,
            // indexed from the given constants and the low 32 bits of key.
            throw new IllegalStateException(a(-884722500 - 640, 884722500 + 3445, (int) key));
         } catch (IllegalStateException caught) {
            error = caught;
         }
         throw a(error);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void n(int keyHigh, char keyMiddle, short keyLow) {
      try {
         // Joins the three parts back into one long: keyHigh fills bits 32 to 63, keyMiddle (an
         // unsigned char) bits 16 to 31 and keyLow bits 0 to 15 with its sign bits masked off, so
         // 0x12, 0x0034 and 0x5678 give 0x0000001200345678.
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         // Each step below gets its own key by XOR; putKey and applyKey use the same constant, as
         // do eventKey and subscribeKey.
         long loadKey = key ^ 0xdf4d9263921L;
         long putKey = key ^ 0x3c75c40a5512L;
         long secondPacked = key ^ 0x163e22412ab9L;
         int secondHigh = (int) (secondPacked >>> 32);
         int secondMiddle = (int) (secondPacked << 32 >>> 48);
         int secondLow = (int) (secondPacked << 48 >>> 48);
         long handlerKey = key ^ 0x31ea898d1cL;
         long selectKey = key ^ 0x702459ea2ce4L;
         long listenerPacked = key ^ 0x25f69ec7af3aL;
         int listenerHigh = (int) (listenerPacked >>> 32);
         int listenerMiddle = (int) (listenerPacked << 32 >>> 48);
         int listenerLow = (int) (listenerPacked << 48 >>> 48);
         long eventKey = key ^ 0x66328c0d286bL;
         long preferredPacked = key ^ 0x7d6b4834db40L;
         int preferredHigh = (int) (preferredPacked >>> 32);
         int preferredMiddle = (int) (preferredPacked << 32 >>> 48);
         int preferredLow = (int) (preferredPacked << 48 >>> 48);
         long pluginPacked = key ^ 0x2b4b21969d64L;
         int pluginHigh = (int) (pluginPacked >>> 32);
         int pluginMiddle = (int) (pluginPacked << 32 >>> 48);
         int pluginLow = (int) (pluginPacked << 48 >>> 48);
         long configKey = key ^ 0x3858ae5624e1L;
         long lookupKey = key ^ 0x699cb06c49ebL;
         long applyKey = key ^ 0x3c75c40a5512L;
         long subscribeKey = key ^ 0x66328c0d286bL;
         long registerPacked = key ^ 0x824d88c4801L;
         int registerHigh = (int) (registerPacked >>> 32);
         int registerMiddle = (int) (registerPacked << 32 >>> 48);
         int registerLow = (int) (registerPacked << 48 >>> 48);
         // Later branches test only whether this result and its copies are null.
         String[] guard = u.W();
         // First property: a static field value names it, a value loaded from a model field of
         // this is passed through a static wrapping call, and the pair is stored on this with
         // putKey.
         Object firstProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(1399220157652991873L, key).get(null);
         Object model = com.jetbrains.codeWithMe.model.StringTable.resolveField(1306871508470774006L, key).get(this);
         Object[] loadArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(loadKey);
         Method loadMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1394693894047193072L, key);
         Object loaded;
         try {
            loaded = loadMethod.invoke(model, loadArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] wrapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(loaded);
         Method wrapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1397274629212939326L, key);
         Object wrapped;
         try {
            wrapped = wrapMethod.invoke(null, wrapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] putArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(putKey, firstProperty, wrapped);
         Method putMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1379680783954841567L, key);
         try {
            putMethod.invoke(this, putArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String[] guardCopy = guard;
         // Second property follows the same path, except that its load call gets the split second
         // key instead of a plain long.
         Object secondProperty = com.jetbrains.codeWithMe.model.StringTable.resolveField(1397598790746569828L, key).get(null);
         Object secondModel = com.jetbrains.codeWithMe.model.StringTable.resolveField(1306871508470774006L, key).get(this);
         Object[] secondLoadArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(secondHigh, (char) secondMiddle, (short) secondLow);
         Method secondLoadMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1385658091060887291L, key);
         Object secondLoaded;
         try {
            secondLoaded = secondLoadMethod.invoke(secondModel, secondLoadArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondWrapArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(secondLoaded);
         Method secondWrapMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1397274629212939326L, key);
         Object secondWrapped;
         try {
            secondWrapped = secondWrapMethod.invoke(null, secondWrapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The same put method and putKey as the first property, so both values go through one
         // storage call.
         Object[] secondPutArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(putKey, secondProperty, secondWrapped);
         Method secondPutMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1379680783954841567L, key);
         try {
            secondPutMethod.invoke(this, secondPutArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Registers a handler factory with two static field values and handlerKey; the second
         // value is the name the preferred id is stored under further down, and the first is the
         // one the main handler is looked up by.
         Object[] handlerArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1309844487702771114L,
               key).get(null), com.jetbrains.codeWithMe.model.StringTable.resolveField(1309915569995003943L, key).get(null), handlerKey,
               (Function<com.intellij.ide.n.b, Wg>) id -> {
            try {
               // The lambda uses its own fixed key, from which the init key is derived.
               long createKey = 120594541336953L;
               long initKey = createKey ^ 0x148bd3ff0411L;
               String[] lambdaGuard = u.W();
               Object factory = com.jetbrains.codeWithMe.model.StringTable.resolveField(6503535082460517018L, createKey).get(this);
               Object[] createArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(id);
               Method createMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6348386699249245023L, createKey);
               Object created;
               try {
                  created = createMethod.invoke(factory, createArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Wg handler = (Wg) created;
               String[] lambdaGuardCopy = lambdaGuard;
               Wg result;
               initialized: {
                  try {
                     result = handler;
                     // When the guard result is null the new handler is returned without the init
                     // call.
                     if (lambdaGuardCopy == null) {
                        return result;
                     }
                     // Handlers that are not M skip the init call and are returned as created.
                     if (!(result instanceof M)) {
                        break initialized;
                     }
                  } catch (IllegalStateException caught) {
                     throw a(caught);
                  }
                  M composite = (M) handler;
                  Object[] initArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(initKey);
                  Method initMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(6504127724675376160L, createKey);
                  try {
                     initMethod.invoke(composite, initArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               result = handler;
               return result;
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         // The factory is registered with a reflective call on this.
         Method handlerMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1407063224251002285L, key);
         try {
            handlerMethod.invoke(this, handlerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The selected id comes from a provider field of this.
         Object provider = com.jetbrains.codeWithMe.model.StringTable.resolveField(1309716825008117601L, key).get(this);
         Object[] selectArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(selectKey);
         Method selectMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1372513489421589643L, key);
         com.intellij.ide.n.b selectedId;
         try {
            selectedId = (com.intellij.ide.n.b) selectMethod.invoke(provider, selectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // With a non-null guard and a selected id, listeners go onto that id's handler and the id
         // list comes from the handler map's keys; with no selected id, a true flag is stored
         // first and the same key set is used; if keyHigh is negative after the listeners, the
         // guard array itself goes to the list call.
         Object candidates;
         collected: {
            stored: {
               IllegalStateException storeError;
               flagged: {
                  Object selectedHandler;
                  resolved: {
                     IllegalStateException resolveError;
                     try {
                        selectedHandler = selectedId;
                        // When the guard result is null, the selected id itself is taken as the
                        // handler value, with no map lookup.
                        if (guardCopy == null) {
                           break resolved;
                        }
                        // A null selected id skips the listeners and goes straight to storing the
                        // true flag.
                        if (selectedHandler == null) {
                           break flagged;
                        }
                     } catch (IllegalStateException caught) {
                        try {
                           throw a(caught);
                        } catch (IllegalStateException rethrown) {
                           resolveError = rethrown;
                           throw a(resolveError);
                        }
                     }
                     try {
                        // The selected id's handler is fetched from the handler map field with a
                        // one-argument call.
                        Object handlerMap = com.jetbrains.codeWithMe.model.StringTable.resolveField(1309793044724374262L, key).get(this);
                        Object[] getArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(selectedId);
                        Method getMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1186244917695583027L, key);
                        try {
                           selectedHandler = (Object) getMethod.invoke(handlerMap, getArgs);
                           break resolved;
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (IllegalStateException caught) {
                        resolveError = caught;
                     }
                     throw a(resolveError);
                  }
                  // The handler must be an M, because both listener registrations are made on it.
                  M listener = (M) selectedHandler;
                  try {
                     // Pair listener: two static field values, the consumer and the split listener
                     // key go to a reflective call on the handler.
                     Object[] listenArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1403647271487273361L,
                           key).get(null), com.jetbrains.codeWithMe.model.StringTable.resolveField(1400445370572053614L, key).get(null),
                           (Consumer<Pair>) pair -> {
                        try {
                           // Again a fixed key of the lambda's own, from which the validity,
                           // fallback and apply-state keys are derived.
                           long pairKey = 76694469857110L;
                           long validKey = pairKey ^ 0xde16938a92aL;
                           long fallbackPacked = pairKey ^ 0x1c984b1aa3f9L;
                           int fallbackHigh = (int) (fallbackPacked >>> 32);
                           int fallbackMiddle = (int) (fallbackPacked << 32 >>> 48);
                           int fallbackLow = (int) (fallbackPacked << 48 >>> 48);
                           long applyStateKey = pairKey ^ 0x777de22c8b51L;
                           // The pair's first value is cast to o and its second to W.
                           o first = (o) pair.first;
                           String[] pairGuard = u.W();
                           W second = (W) pair.second;
                           String[] pairGuardCopy = pairGuard;
                           u state;
                           boolean enabled;
                           // enabled is true when the value taken from first is non-null, or else
                           // when second is non-null. A valid first leaves the choice to second
                           // alone: a valid first with a null second gives false, and an invalid
                           // first whose fallback is non-null gives true.
                           decided: {
                              IllegalStateException failed;
                              enable: {
                                 IllegalStateException pending;
                                 report: {
                                    checkSecond: {
                                       Object value;
                                       resolvedValue: {
                                          IllegalStateException lookupFailure;
                                          try {
                                             // The state passed on at the end is a static field
                                             // value, read fresh on each event.
                                             state = (u) com.jetbrains.codeWithMe.model.StringTable.resolveField(-3660542399741973448L,
                                                   pairKey).get(null);
                                             value = first;
                                             // When the guard result is null, first itself is the
                                             // value and no validity call is made.
                                             if (pairGuardCopy == null) {
                                                break resolvedValue;
                                             }
                                             Object[] validArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(validKey);
                                             Method validMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3663767342845311006L,
                                                   pairKey);
                                             Object receiver = value;
                                             boolean valid;
                                             try {
                                                valid = (Boolean) validMethod.invoke(receiver, validArgs);
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }
                                             // A valid first skips the value test and leaves the
                                             // decision to second.
                                             if (valid) {
                                                break checkSecond;
                                             }
                                          } catch (IllegalStateException caught) {
                                             try {
                                                throw a(caught);
                                             } catch (IllegalStateException rethrown) {
                                                lookupFailure = rethrown;
                                                throw a(lookupFailure);
                                             }
                                          }
                                          try {
                                             Object[] fallbackArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(fallbackHigh,
                                                   (char) fallbackMiddle, (short) fallbackLow);
                                             Method fallbackMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3664121430767810096L,
                                                   pairKey);
                                             try {
                                                // For an invalid first, the value is what the
                                                // fallback call on first returns, called with the
                                                // split fallback key.
                                                value = (Object) fallbackMethod.invoke(first, fallbackArgs);
                                                break resolvedValue;
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }
                                          } catch (IllegalStateException caught) {
                                             lookupFailure = caught;
                                          }
                                          throw a(lookupFailure);
                                       }
                                       try {
                                          // A non-null value sets enabled to true without looking
                                          // at second.
                                          if (value != null) {
                                             break enable;
                                          }
                                       } catch (IllegalStateException caught) {
                                          pending = caught;
                                          break report;
                                       }
                                    }
                                    try {
                                       try {
                                          // The last test: a non-null second enables, and a null
                                          // one gives false.
                                          if (second != null) {
                                             break enable;
                                          }
                                          enabled = false;
                                          break decided;
                                       } catch (IllegalStateException caught) {
                                          pending = caught;
                                       }
                                    } catch (IllegalStateException caught) {
                                       failed = caught;
                                       throw a(failed);
                                    }
                                 }
                                 try {
                                    throw a(pending);
                                 } catch (IllegalStateException caught) {
                                    failed = caught;
                                    throw a(failed);
                                 }
                              }
                              try {
                                 enabled = true;
                                 break decided;
                              } catch (IllegalStateException caught) {
                                 failed = caught;
                              }
                              throw a(failed);
                           }
                           // The state value and the decision go to a method on this, together
                           // with the derived apply-state key.
                           Object[] applyStateArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(applyStateKey, state, Boolean.valueOf(enabled));
                           Method applyStateMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-3645990089023467108L, pairKey);
                           try {
                              applyStateMethod.invoke(this, applyStateArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw rethrow(thrown);
                        }
                     }, listenerHigh, (char) listenerMiddle, (short) listenerLow);
                     Method listenMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1409364851193615252L, key);
                     try {
                        listenMethod.invoke(listener, listenArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // Event listener: each event is forwarded to a method on this, together with
                     // a derived key and a static field value; it is registered on the same
                     // handler with eventKey.
                     Object[] eventArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1400779903263173868L,
                           key).get(null), (Consumer<com.intellij.ide.auth.W.W>) event -> {
                        try {
                           long eventLambdaKey = 140138173883553L;
                           Object[] notifyArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(eventLambdaKey ^ 0x4dc9469fa0a6L,
                                 com.jetbrains.codeWithMe.model.StringTable.resolveField(-1818081668169983656L, eventLambdaKey).get(null), event);
                           Method notifyMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1832422025061565845L, eventLambdaKey);
                           try {
                              notifyMethod.invoke(this, notifyArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw rethrow(thrown);
                        }
                     }, eventKey);
                     Method eventMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1401294207700709869L, key);
                     try {
                        eventMethod.invoke(listener, eventArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // candidates briefly holds the guard array; it is replaced by the handler
                     // map's keys unless keyHigh is negative.
                     candidates = guardCopy;
                     if (keyHigh < 0) {
                        break collected;
                     }
                     if (candidates != null) {
                        break stored;
                     }
                  } catch (IllegalStateException caught) {
                     storeError = caught;
                     throw a(storeError);
                  }
               }
               try {
                  // With no selected id, true is stored under a static field name through the same
                  // put method and putKey.
                  Object[] flagArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(putKey,
                        com.jetbrains.codeWithMe.model.StringTable.resolveField(1400741653722526331L, key).get(null),
                        Boolean.valueOf(true));
                  Method flagMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1379680783954841567L, key);
                  try {
                     flagMethod.invoke(this, flagArgs);
                     break stored;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalStateException caught) {
                  storeError = caught;
               }
               throw a(storeError);
            }
            // Ids come from a no-argument call on the handler map field.
            Object handlerMap = com.jetbrains.codeWithMe.model.StringTable.resolveField(1309793044724374262L, key).get(this);
            Object[] keysArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
            Method keysMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1205075777776388554L, key);
            try {
               candidates = keysMethod.invoke(handlerMap, keysArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         // A static call turns candidates into the List of ids used below.
         Object[] listArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(candidates);
         Method listMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1309427664226485701L, key);
         List list;
         try {
            list = (List) listMethod.invoke(null, listArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         List ids = list;
         // The id list is stored under its own static field name through the shared put method.
         Object[] idsArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(putKey,
               com.jetbrains.codeWithMe.model.StringTable.resolveField(1309503346254815588L, key).get(null), ids);
         Method idsMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1379680783954841567L, key);
         try {
            idsMethod.invoke(this, idsArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Starting value for the preferred id, from the provider field with the split preferred
         // key.
         Object preferredSource = com.jetbrains.codeWithMe.model.StringTable.resolveField(1309716825008117601L, key).get(this);
         Object[] preferredArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(preferredHigh, (char) preferredMiddle, (short) preferredLow);
         Method preferredMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1372454759580759718L, key);
         com.intellij.ide.n.b preferredId;
         try {
            preferredId = (com.intellij.ide.n.b) preferredMethod.invoke(preferredSource, preferredArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Picks the preferred id: the provider's value if set, else the selected id, else the
         // result of a call with 0 on ids, or null when a no-argument boolean test on ids is true.
         // A provider value that a boolean call on ids rejects is swapped for a static field's
         // value when a static plugin check on it returns true. Branches on the signs of keyHigh
         // and keyLow can skip the store entirely.
         preferredDone: {
            storePreferred: {
               IllegalStateException outerError;
               IllegalStateException lastError;
               outerFailed: {
                  IllegalStateException chainError;
                  chainFailed: {
                     checkPlugin: {
                        com.intellij.ide.n.b candidate;
                        String[] candidateGuard;
                        IllegalStateException guardError;
                        guarded: {
                           try {
                              candidate = preferredId;
                              candidateGuard = guardCopy;
                              // A negative keyHigh skips the fallback to the selected id.
                              if (keyHigh < 0) {
                                 break guarded;
                              }
                              if (candidateGuard != null) {
                                 // A provider value that is set goes to the membership and plugin
                                 // checks; the other paths skip those checks.
                                 if (candidate != null) {
                                    break checkPlugin;
                                 }
                                 // No provider value, so the selected id is tried next.
                                 candidate = selectedId;
                              }
                           } catch (IllegalStateException caught) {
                              throw a(caught);
                           }
                           try {
                              candidateGuard = guardCopy;
                           } catch (IllegalStateException caught) {
                              guardError = caught;
                              throw a(guardError);
                           }
                        }
                        IllegalStateException nestedError;
                        IllegalStateException innerError;
                        innerFailed: {
                           IllegalStateException pickError;
                           pickFailed: {
                              pickFirst: {
                                 try {
                                    if (candidateGuard != null) {
                                       // Still no id, so the value comes from the list instead.
                                       if (candidate == null) {
                                          break pickFirst;
                                       }
                                       candidate = selectedId;
                                    }
                                 } catch (IllegalStateException caught) {
                                    guardError = caught;
                                    throw a(guardError);
                                 }
                                 // A selected id used as a fallback is stored without the
                                 // membership check.
                                 preferredId = candidate;
                                 try {
                                    // keyHigh of zero or below ends the choice here without
                                    // storing anything.
                                    if (keyHigh <= 0) {
                                       break preferredDone;
                                    }
                                    if (guardCopy != null) {
                                       break storePreferred;
                                    }
                                 } catch (IllegalStateException caught) {
                                    pickError = caught;
                                    break pickFailed;
                                 }
                              }
                              fromList: {
                                 Object head;
                                 headFound: {
                                    try {
                                       try {
                                          if (keyHigh < 0) {
                                             break fromList;
                                          }
                                          // When the guard result is null, the list object itself
                                          // becomes the preferred id, with no emptiness test.
                                          head = ids;
                                          if (guardCopy == null) {
                                             break headFound;
                                          }
                                       } catch (IllegalStateException caught) {
                                          pickError = caught;
                                          break pickFailed;
                                       }
                                       Object[] emptyArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                                       Method emptyMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1191714905694054255L,
                                             key);
                                       Object listObject = head;
                                       boolean empty;
                                       try {
                                          // A true result from this no-argument test stores
                                          // preferredId, which is still null on this path.
                                          empty = (Boolean) emptyMethod.invoke(listObject, emptyArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                       if (empty) {
                                          break storePreferred;
                                       }
                                    } catch (IllegalStateException caught) {
                                       nestedError = caught;
                                       break innerFailed;
                                    }
                                    try {
                                       // Otherwise the preferred id is what a call with argument 0
                                       // on ids returns.
                                       Object[] headArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(0);
                                       Method headMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1383456818957377161L,
                                             key);
                                       try {
                                          head = (Object) headMethod.invoke(ids, headArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                    } catch (IllegalStateException caught) {
                                       innerError = caught;
                                       throw a(innerError);
                                    }
                                 }
                                 preferredId = (com.intellij.ide.n.b) head;
                              }
                              try {
                                 // A negative keyLow ends the choice without storing; otherwise
                                 // the id from the list is stored.
                                 if (keyLow >= 0) {
                                    if (guardCopy == null) {
                                       break checkPlugin;
                                    }
                                    break storePreferred;
                                 }
                                 break preferredDone;
                              } catch (IllegalStateException caught) {
                                 chainError = caught;
                                 break chainFailed;
                              }
                           }
                           try {
                              throw a(pickError);
                           } catch (IllegalStateException caught) {
                              nestedError = caught;
                           }
                        }
                        try {
                           throw a(nestedError);
                        } catch (IllegalStateException caught) {
                           innerError = caught;
                        }
                        throw a(innerError);
                     }
                     com.intellij.ide.n.b replacement;
                     replaced: {
                        boolean matches;
                        checked: {
                           try {
                              try {
                                 // Whether ids accepts the provider's value, through a
                                 // one-argument boolean call on the list.
                                 Object[] containsArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(preferredId);
                                 Method containsMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1378085284614927885L,
                                       key);
                                 try {
                                    matches = (Boolean) containsMethod.invoke(ids, containsArgs);
                                 } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                 }
                                 if (guardCopy == null) {
                                    break checked;
                                 }
                              } catch (IllegalStateException caught) {
                                 chainError = caught;
                                 break chainFailed;
                              }
                              // An accepted value is stored unchanged.
                              if (matches) {
                                 break storePreferred;
                              }
                           } catch (IllegalStateException caught) {
                              outerError = caught;
                              break outerFailed;
                           }
                           try {
                              replacement = preferredId;
                              if (guardCopy == null) {
                                 break replaced;
                              }
                           } catch (IllegalStateException caught) {
                              lastError = caught;
                              throw a(lastError);
                           }
                           com.intellij.ide.n.b pluginId = replacement;
                           // A static boolean call with the split plugin key and the id decides
                           // whether the id is replaced.
                           Object[] installedArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(pluginHigh, (char) pluginMiddle, (short) pluginLow, pluginId);
                           Method installedMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1309609326354678447L, key);
                           try {
                              matches = (Boolean) installedMethod.invoke(null, installedArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        }
                        // A false result from the plugin check stores the id unchanged, even
                        // though ids rejected it.
                        if (!matches) {
                           break storePreferred;
                        }
                        // The replacement is a static field value, not one taken from ids.
                        replacement = (com.intellij.ide.n.b) com.jetbrains.codeWithMe.model.StringTable.resolveField(1371447242070476604L, key)
                              .get(null);
                     }
                     preferredId = replacement;
                     break storePreferred;
                  }
                  try {
                     throw a(chainError);
                  } catch (IllegalStateException caught) {
                     outerError = caught;
                  }
               }
               try {
                  throw a(outerError);
               } catch (IllegalStateException caught) {
                  lastError = caught;
               }
               throw a(lastError);
            }
            // The chosen id, possibly null, is stored under the same static field name that was
            // passed when the handler factory was registered.
            Object[] storeArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(putKey,
                  com.jetbrains.codeWithMe.model.StringTable.resolveField(1309915569995003943L, key).get(null), preferredId);
            Method storeMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1379680783954841567L, key);
            try {
               storeMethod.invoke(this, storeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         // The config object comes from the provider field with configKey.
         Object configSource = com.jetbrains.codeWithMe.model.StringTable.resolveField(1309716825008117601L, key).get(this);
         Object[] configArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(configKey);
         Method configMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1309637336063023727L, key);
         com.intellij.ide.auth.F.WB loadedConfig;
         try {
            loadedConfig = (com.intellij.ide.auth.F.WB) configMethod.invoke(configSource, configArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         com.intellij.ide.auth.F.WB config = loadedConfig;
         // The main handler is looked up on this by the same static field value that came first
         // when the factory was registered.
         Object[] lookupArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1309844487702771114L,
               key).get(null), lookupKey);
         Method lookupMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1394505821304826014L, key);
         Object found;
         try {
            found = lookupMethod.invoke(this, lookupArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Wg mainHandler = (Wg) found;
         subscribed: {
            configured: {
               try {
                  // A null guard result returns here, skipping the config call, the subscription
                  // and the final registration.
                  if (guardCopy == null) {
                     return;
                  }
                  // keyHigh of zero or below skips the config call and the subscription but still
                  // reaches the final registration.
                  if (keyHigh <= 0) {
                     break subscribed;
                  }
                  // A main handler that is not M gets no config call but is still subscribed.
                  if (!(mainHandler instanceof M)) {
                     break configured;
                  }
               } catch (IllegalStateException caught) {
                  throw a(caught);
               }
               M configTarget = (M) mainHandler;
               // Config goes to the main handler with applyKey and a static field value.
               Object[] applyArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(applyKey,
                     com.jetbrains.codeWithMe.model.StringTable.resolveField(1406049459712669501L, key).get(null), config);
               Method applyMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1404531485548636438L, key);
               try {
                  applyMethod.invoke(configTarget, applyArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            // Update subscription: each update first gets a refresh call, then goes to every
            // handler in the handler store.
            Object[] subscribeArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(1401485131166785361L,
                  key).get(null), (Consumer<Wb>) update -> {
               try {
                  long refreshKey = 2010694871519L;
                  Object[] refreshArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(-1487956825404584569L,
                        refreshKey).get(null), refreshKey ^ 0x7855a5973d0aL, (Supplier<com.intellij.ide.auth.F.t>) () -> {
                     try {
                        return (com.intellij.ide.auth.F.t) com.jetbrains.codeWithMe.model.StringTable.resolveField(1616623931593938114L,
                              78437032531175L).get(null);
                     } catch (Throwable thrown) {
                        throw rethrow(thrown);
                     }
                  });
                  Method refreshMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1460958334873669392L, refreshKey);
                  try {
                     refreshMethod.invoke(update, refreshArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // Handler store is read per update, so handlers added after subscribing also
                  // receive later updates.
                  Object handlerStore = com.jetbrains.codeWithMe.model.StringTable.resolveField(-1520142129780415940L, refreshKey).get(this);
                  Object[] valuesArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs();
                  Method valuesMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-1675601057719841180L, refreshKey);
                  Collection handlers;
                  try {
                     // A no-argument call on the store gives the Collection of handlers to forward
                     // to.
                     handlers = (Collection) valuesMethod.invoke(handlerStore, valuesArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // Each handler gets the update along with a derived key and a static field
                  // value; a failure in one handler is rethrown and stops forEach for the handlers
                  // after it.
                  handlers.forEach((Consumer<Wg>) handler -> {
                     try {
                        long forwardKey = 90262206984491L;
                        Object[] forwardArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(forwardKey ^ 0x60aafe45f52cL,
                              com.jetbrains.codeWithMe.model.StringTable.resolveField(-5526673678902771857L, forwardKey).get(null), update);
                        Method forwardMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-5529372306138871512L, forwardKey);
                        try {
                           forwardMethod.invoke(handler, forwardArgs);
                           return;
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (Throwable thrown) {
                        throw rethrow(thrown);
                     }
                  });
               } catch (Throwable thrown) {
                  throw rethrow(thrown);
               }
            }, subscribeKey);
            Method subscribeMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1395552483037181656L, key);
            try {
               subscribeMethod.invoke(this, subscribeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         // Final static registration of this, with the split register key and the model field
         // value.
         Object[] registerArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(this, registerHigh, (char) registerMiddle, (short) registerLow,
               com.jetbrains.codeWithMe.model.StringTable.resolveField(1306871508470774006L, key).get(this));
         Method registerMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1306781759439750354L, key);
         try {
            registerMethod.invoke(null, registerArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static boolean n(@NotNull int keyHigh, char keyMiddle, short keyLow, @NotNull com.intellij.ide.n.b id) {
      try {
         // Joins the long back together the same way as n(int, char, short); only pluginsKey is
         // derived from it.
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long pluginsKey = key ^ 0xbfbdac83366L;
         try {
            // A null id is reported through a static call with 4, and the method then carries on.
            if (id == null) {
               Object[] reportArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(4);
               Method reportMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8121671164369079747L, key);
               try {
                  reportMethod.invoke(null, reportArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException caught) {
            throw a(caught);
         }
         Object[] pluginsArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(pluginsKey);
         Method pluginsMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(-8184131484840030498L, key);
         List plugins;
         try {
            // The list of plugin descriptors comes from a static call with pluginsKey.
            plugins = (List) pluginsMethod.invoke(null, pluginsArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // ContainerUtil.exists returns true at the first matching descriptor and false for an
         // empty list.
         return ContainerUtil.exists(plugins, item -> {
            try {
               IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) item;
               long matchKey = 126229733970720L;
               long codePacked = matchKey ^ 0x1da0ff21741bL;
               int codeHigh = (int) (codePacked >>> 32);
               int codeMiddle = (int) (codePacked << 32 >>> 48);
               int codeLow = (int) (codePacked << 48 >>> 48);
               // The descriptor's product code and a code from a call on id are compared through a
               // static call; a null product code is passed to it as it is.
               String productCode = descriptor.getProductCode();
               Object[] codeArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(codeHigh, (char) codeMiddle, (short) codeLow);
               Method codeMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1320904265767738626L, matchKey);
               Object code;
               try {
                  code = codeMethod.invoke(id, codeArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] compareArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(productCode, code);
               Method compareMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(1338890267019686739L, matchKey);
               try {
                  // Unboxing the Boolean result gives the match for this descriptor.
                  return (Boolean) compareMethod.invoke(null, compareArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void l(long key) {
      try {
         // Derived keys for the link builder, the id lookup, the comparison (split) and the URL
         // call.
         long linksKey = key ^ 0xbb30044cbafL;
         long lookupKey = key ^ 0x46b6bdf7444L;
         long samePacked = key ^ 0x3f1ec507243bL;
         int sameHigh = (int) (samePacked >>> 32);
         int sameMiddle = (int) (samePacked << 32 >>> 48);
         int sameLow = (int) (samePacked << 48 >>> 48);
         long urlKey = key ^ 0x7e7894975eaL;
         String[] guard = u.W();
         Object linksSource = com.jetbrains.codeWithMe.model.StringTable.resolveField(3422782619361335969L, key).get(this);
         Object[] linksArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(linksKey);
         Method linksMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3260094903452055842L, key);
         com.intellij.ide.auth.R links;
         try {
            // The link builder comes from a field of this.
            links = (com.intellij.ide.auth.R) linksMethod.invoke(linksSource, linksArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         com.intellij.ide.auth.R linkBuilder = links;
         String[] guardCopy = guard;
         Object[] lookupArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(com.jetbrains.codeWithMe.model.StringTable.resolveField(3423488549691655560L,
               key).get(null), lookupKey);
         Method lookupMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3383657218923926833L, key);
         Object found;
         try {
            // The id is looked up on this by a static field value.
            found = lookupMethod.invoke(this, lookupArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         com.intellij.ide.n.b id = (com.intellij.ide.n.b) found;
         boolean differs;
         try {
            Object[] sameArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(sameHigh, (char) sameMiddle, (short) sameLow, id);
            Method sameMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3423008324790970972L, key);
            try {
               // The comparison runs on this with the split key and the id.
               differs = (Boolean) sameMethod.invoke(this, sameArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            // With a non-null guard result the flag is inverted, so a true comparison passes false
            // to the URL call.
            if (guardCopy != null) {
               differs = !differs;
            }
         } catch (IllegalStateException caught) {
            throw a(caught);
         }
         Object[] urlArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(id, urlKey, differs);
         Method urlMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(3259846198584729488L, key);
         String url;
         try {
            // The URL is built from the id, a derived key and the flag.
            url = (String) urlMethod.invoke(linkBuilder, urlArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Unlike the Runnable in I(long), a failure here is not logged but leaves through
         // rethrow.
         BrowserUtil.browse(url);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private boolean W(@NotNull int keyHigh, char keyMiddle, short keyLow, @NotNull com.intellij.ide.n.b id) {
      try {
         // Joins the long back together; only currentKey is derived from it.
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long currentKey = key ^ 0x22cd475e3570L;
         String[] guard = u.W();
         com.intellij.ide.n.b checked;
         resolved: {
            checkNull: {
               IllegalStateException error;
               try {
                  checked = id;
                  // A null guard result skips the null test and uses id directly.
                  if (guard == null) {
                     break resolved;
                  }
                  if (checked != null) {
                     break checkNull;
                  }
               } catch (IllegalStateException caught) {
                  try {
                     throw a(caught);
                  } catch (IllegalStateException rethrown) {
                     error = rethrown;
                     throw a(error);
                  }
               }
               try {
                  // A null id is reported through a static call with 5 before the comparison.
                  Object[] reportArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(5);
                  Method reportMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(845127215235331789L, key);
                  try {
                     reportMethod.invoke(null, reportArgs);
                     break checkNull;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalStateException caught) {
                  error = caught;
               }
               throw a(error);
            }
            checked = id;
         }
         Object currentSource = com.jetbrains.codeWithMe.model.StringTable.resolveField(844810215546294005L, key).get(this);
         Object[] currentArgs = com.jetbrains.codeWithMe.model.StringTable.packArgs(currentKey);
         Method currentMethod = com.jetbrains.codeWithMe.model.StringTable.resolveMethod(763491348976485663L, key);
         com.intellij.ide.n.b current;
         try {
            // The current id comes from a field of this with currentKey.
            current = (com.intellij.ide.n.b) currentMethod.invoke(currentSource, currentArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // True when the given id equals the current one by equals.
         return checked.equals(current);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Throws for a null argument at the given parameter index.
   private static void W(int index) {
      // Fixed key for every string slot this method reads, so the messages do not depend on the
      // caller's key.
      long key = 34321992774106L;
      String[] guard = u.W();
      String format;
      Object[] formatArgs;
      formatted: {
         IllegalStateException lastError;
         caseFive: {
            IllegalStateException fourthError;
            fourFailed: {
               caseFour: {
                  IllegalStateException thirdError;
                  threeFailed: {
                     caseThree: {
                        IllegalStateException secondError;
                        twoFailed: {
                           caseTwo: {
                              IllegalStateException firstError;
                              oneFailed: {
                                 caseOne: {
                                    IllegalStateException initialError;
                                    zeroFailed: {
                                       try {
                                          // Format string from the table; it is filled with up to
                                          // three arguments below.
                                          format = a(-909101520 - 9181, 909101520 + 1312, (int) key);
                                          // Three arguments; with a null guard result only the
                                          // second one is set.
                                          formatArgs = new Object[3];
                                          if (guard == null) {
                                             break formatted;
                                          }
                                          // The first argument depends on index: 1 to 5 each pick
                                          // their own entry, while 0 and any other value take the
                                          // default entry; the constructor passes 0 to 3.
                                          switch (index) {
                                             case 1:
                                                break caseOne;
                                             case 2:
                                                break caseTwo;
                                             case 3:
                                                break caseThree;
                                             case 4:
                                                break caseFour;
                                             case 5:
                                                break caseFive;
                                             default:
                                                break;
                                          }
                                       } catch (IllegalStateException caught) {
                                          try {
                                             throw a(caught);
                                          } catch (IllegalStateException rethrown) {
                                             initialError = rethrown;
                                             break zeroFailed;
                                          }
                                       }
                                       try {
                                          try {
                                             // Default entry for the first argument.
                                             formatArgs[0] = a(-909101520 - 9184, -909101520 - -1849, (int) key);
                                             if (guard == null) {
                                                break caseOne;
                                             }
                                             break formatted;
                                          } catch (IllegalStateException caught) {
                                             initialError = caught;
                                          }
                                       } catch (IllegalStateException caught) {
                                          firstError = caught;
                                          break oneFailed;
                                       }
                                    }
                                    try {
                                       throw a(initialError);
                                    } catch (IllegalStateException caught) {
                                       firstError = caught;
                                       break oneFailed;
                                    }
                                 }
                                 try {
                                    try {
                                       formatArgs[0] = a(-909101520 - 9183, 909101520 - 6106, (int) key);
                                       if (guard == null) {
                                          break caseTwo;
                                       }
                                       break formatted;
                                    } catch (IllegalStateException caught) {
                                       firstError = caught;
                                    }
                                 } catch (IllegalStateException caught) {
                                    secondError = caught;
                                    break twoFailed;
                                 }
                              }
                              try {
                                 throw a(firstError);
                              } catch (IllegalStateException caught) {
                                 secondError = caught;
                                 break twoFailed;
                              }
                           }
                           try {
                              try {
                                 formatArgs[0] = a(-909101520 - 9178, 909101520 + 13559, (int) key);
                                 if (guard == null) {
                                    break caseThree;
                                 }
                                 break formatted;
                              } catch (IllegalStateException caught) {
                                 secondError = caught;
                              }
                           } catch (IllegalStateException caught) {
                              thirdError = caught;
                              break threeFailed;
                           }
                        }
                        try {
                           throw a(secondError);
                        } catch (IllegalStateException caught) {
                           thirdError = caught;
                           break threeFailed;
                        }
                     }
                     try {
                        try {
                           formatArgs[0] = a(-909101520 - 9177, -909101520 - -6830, (int) key);
                           if (guard == null) {
                              break caseFour;
                           }
                           break formatted;
                        } catch (IllegalStateException caught) {
                           thirdError = caught;
                        }
                     } catch (IllegalStateException caught) {
                        fourthError = caught;
                        break fourFailed;
                     }
                  }
                  try {
                     throw a(thirdError);
                  } catch (IllegalStateException caught) {
                     fourthError = caught;
                     break fourFailed;
                  }
               }
               try {
                  try {
                     formatArgs[0] = a(-909101520 - 9180, -909101520 - 12853, (int) key);
                     if (guard == null) {
                        break caseFive;
                     }
                     break formatted;
                  } catch (IllegalStateException caught) {
                     fourthError = caught;
                  }
               } catch (IllegalStateException caught) {
                  lastError = caught;
                  throw a(lastError);
               }
            }
            try {
               throw a(fourthError);
            } catch (IllegalStateException caught) {
               lastError = caught;
               throw a(lastError);
            }
         }
         try {
            formatArgs[0] = a(-909101520 - 9179, -909101520 - -8572, (int) key);
            break formatted;
         } catch (IllegalStateException caught) {
            lastError = caught;
         }
         throw a(lastError);
      }
      described: {
         IllegalStateException lastError;
         describeFive: {
            IllegalStateException fourthError;
            describeFourFailed: {
               describeFour: {
                  IllegalStateException thirdError;
                  describeDefaultFailed: {
                     try {
                        // The second argument is the same entry for every index.
                        formatArgs[1] = a(-909101520 - 9174, -909101520 - -13702, (int) key);
                        if (guard == null) {
                           break described;
                        }
                        // The third argument has only three choices: 4, 5, or the default for
                        // everything else.
                        switch (index) {
                           case 4:
                              break describeFour;
                           case 5:
                              break describeFive;
                           default:
                              break;
                        }
                     } catch (IllegalStateException caught) {
                        try {
                           throw a(caught);
                        } catch (IllegalStateException rethrown) {
                           thirdError = rethrown;
                           break describeDefaultFailed;
                        }
                     }
                     try {
                        try {
                           // Default entry for the third argument, used by indexes 0 to 3.
                           formatArgs[2] = a(-909101520 - 9173, 909101520 + 8136, (int) key);
                           if (guard == null) {
                              break describeFour;
                           }
                           break described;
                        } catch (IllegalStateException caught) {
                           thirdError = caught;
                        }
                     } catch (IllegalStateException caught) {
                        fourthError = caught;
                        break describeFourFailed;
                     }
                  }
                  try {
                     throw a(thirdError);
                  } catch (IllegalStateException caught) {
                     fourthError = caught;
                     break describeFourFailed;
                  }
               }
               try {
                  try {
                     formatArgs[2] = a(-909101520 - 9176, -909101520 - -9340, (int) key);
                     if (guard == null) {
                        break describeFive;
                     }
                     break described;
                  } catch (IllegalStateException caught) {
                     fourthError = caught;
                  }
               } catch (IllegalStateException caught) {
                  lastError = caught;
                  throw a(lastError);
               }
            }
            try {
               throw a(fourthError);
            } catch (IllegalStateException caught) {
               lastError = caught;
               throw a(lastError);
            }
         }
         try {
            formatArgs[2] = a(-909101520 - 9175, -909101520 - 1699, (int) key);
            break described;
         } catch (IllegalStateException caught) {
            lastError = caught;
         }
         throw a(lastError);
      }
      // This method never returns normally: it ends with IllegalArgumentException carrying the
      // formatted message, or with an IllegalStateException from a().
      String message = String.format(format, formatArgs);
      throw new IllegalArgumentException(message);
   }

   /**
    * Returns its argument unchanged, so throw a(e) throws e itself.
    */
   private static IllegalStateException a(IllegalStateException e) {
      return e;
   }

   // Decrypts an entry of the string table once and caches it.
   private static String a(int slot, int seed, int key) {
      // Only the low 16 bits of slot ^ key ^ 0xffffe388 form the index; slot ^ key with low bits
      // 0xe38b gives index 3.
      int index = (slot ^ key ^ 0xffffe388) & 0xffff;
      // Decrypts on first use only; after that the cached string is returned.
      if (b[index] == null) {
         char[] chars = a[index].toCharArray();
         // The low byte of the first encrypted char picks an offset from a 256-entry table; that
         // char is then decrypted along with the rest.
         int shift = switch (chars[0] & 0xff) {
            case 0 -> 143;
            case 1 -> 9;
            case 2 -> 47;
            case 3 -> 68;
            case 4 -> 196;
            case 5 -> 233;
            case 6 -> 199;
            case 7 -> 241;
            case 8 -> 170;
            case 9 -> 178;
            case 10 -> 191;
            case 11 -> 246;
            case 12 -> 219;
            case 13 -> 177;
            case 14 -> 35;
            case 15 -> 225;
            case 16 -> 88;
            case 17 -> 223;
            case 18 -> 252;
            case 19 -> 19;
            case 20 -> 8;
            case 21 -> 98;
            case 22 -> 41;
            case 23 -> 24;
            case 24 -> 61;
            case 25 -> 240;
            case 26 -> 145;
            case 27 -> 78;
            case 28 -> 119;
            case 29 -> 54;
            case 30 -> 17;
            case 31 -> 80;
            case 32 -> 58;
            case 33 -> 108;
            case 34 -> 181;
            case 35 -> 132;
            case 36 -> 195;
            case 37 -> 138;
            case 38 -> 106;
            case 39 -> 251;
            case 40 -> 97;
            case 41 -> 249;
            case 42 -> 63;
            case 43 -> 192;
            case 44 -> 182;
            case 45 -> 163;
            case 46 -> 254;
            case 47 -> 128;
            case 48 -> 211;
            case 49 -> 57;
            case 50 -> 159;
            case 51 -> 28;
            case 52 -> 179;
            case 53 -> 115;
            case 54 -> 93;
            case 55 -> 232;
            case 56 -> 42;
            case 57 -> 161;
            case 58 -> 62;
            case 59 -> 157;
            case 60 -> 69;
            case 61 -> 13;
            case 62 -> 71;
            case 63 -> 107;
            case 64 -> 16;
            case 65 -> 175;
            case 66 -> 104;
            case 67 -> 66;
            case 68 -> 213;
            case 69 -> 53;
            case 70 -> 20;
            case 71 -> 197;
            case 72 -> 90;
            case 73 -> 7;
            case 74 -> 102;
            case 75 -> 209;
            case 76 -> 109;
            case 77 -> 203;
            case 78 -> 40;
            case 79 -> 144;
            case 80 -> 73;
            case 81 -> 222;
            case 82 -> 33;
            case 83 -> 74;
            case 84 -> 190;
            case 85 -> 27;
            case 86 -> 21;
            case 87 -> 75;
            case 88 -> 49;
            case 89 -> 113;
            case 90 -> 245;
            case 91 -> 229;
            case 92 -> 79;
            case 93 -> 123;
            case 94 -> 198;
            case 95 -> 235;
            case 96 -> 227;
            case 97 -> 85;
            case 98 -> 166;
            case 99 -> 14;
            case 100 -> 23;
            case 101 -> 135;
            case 102 -> 64;
            case 103 -> 140;
            case 104 -> 156;
            case 105 -> 3;
            case 106 -> 253;
            case 107 -> 0;
            case 108 -> 242;
            case 109 -> 234;
            case 110 -> 139;
            case 111 -> 244;
            case 112 -> 220;
            case 113 -> 92;
            case 114 -> 153;
            case 115 -> 184;
            case 116 -> 212;
            case 117 -> 95;
            case 118 -> 172;
            case 119 -> 164;
            case 120 -> 185;
            case 121 -> 228;
            case 122 -> 169;
            case 123 -> 174;
            case 124 -> 215;
            case 125 -> 60;
            case 126 -> 91;
            case 127 -> 217;
            case 128 -> 160;
            case 129 -> 133;
            case 130 -> 171;
            case 131 -> 250;
            case 132 -> 238;
            case 133 -> 51;
            case 134 -> 77;
            case 135 -> 87;
            case 136 -> 94;
            case 137 -> 129;
            case 138 -> 193;
            case 139 -> 248;
            case 140 -> 25;
            case 141 -> 218;
            case 142 -> 162;
            case 143 -> 146;
            case 144 -> 173;
            case 145 -> 116;
            case 146 -> 26;
            case 147 -> 45;
            case 148 -> 121;
            case 149 -> 237;
            case 150 -> 67;
            case 151 -> 167;
            case 152 -> 136;
            case 153 -> 137;
            case 154 -> 1;
            case 155 -> 37;
            case 156 -> 204;
            case 157 -> 155;
            case 158 -> 124;
            case 159 -> 239;
            case 160 -> 126;
            case 161 -> 43;
            case 162 -> 231;
            case 163 -> 56;
            case 164 -> 99;
            case 165 -> 202;
            case 166 -> 83;
            case 167 -> 168;
            case 168 -> 189;
            case 169 -> 114;
            case 170 -> 152;
            case 171 -> 89;
            case 172 -> 127;
            case 173 -> 30;
            case 174 -> 243;
            case 175 -> 46;
            case 176 -> 216;
            case 177 -> 224;
            case 178 -> 4;
            case 179 -> 187;
            case 180 -> 176;
            case 181 -> 86;
            case 182 -> 82;
            case 183 -> 110;
            case 184 -> 165;
            case 185 -> 96;
            case 186 -> 147;
            case 187 -> 148;
            case 188 -> 15;
            case 189 -> 208;
            case 190 -> 50;
            case 191 -> 12;
            case 192 -> 29;
            case 193 -> 48;
            case 194 -> 186;
            case 195 -> 201;
            case 196 -> 158;
            case 197 -> 154;
            case 198 -> 117;
            case 199 -> 72;
            case 200 -> 55;
            case 201 -> 59;
            case 202 -> 18;
            case 203 -> 84;
            case 204 -> 31;
            case 205 -> 118;
            case 206 -> 236;
            case 207 -> 150;
            case 208 -> 214;
            case 209 -> 81;
            case 210 -> 34;
            case 211 -> 151;
            case 212 -> 226;
            case 213 -> 2;
            case 214 -> 230;
            case 215 -> 122;
            case 216 -> 210;
            case 217 -> 44;
            case 218 -> 131;
            case 219 -> 5;
            case 220 -> 10;
            case 221 -> 205;
            case 222 -> 120;
            case 223 -> 11;
            case 224 -> 134;
            case 225 -> 141;
            case 226 -> 6;
            case 227 -> 207;
            case 228 -> 255;
            case 229 -> 130;
            case 230 -> 101;
            case 231 -> 180;
            case 232 -> 112;
            case 233 -> 105;
            case 234 -> 65;
            case 235 -> 111;
            case 236 -> 100;
            case 237 -> 149;
            case 238 -> 52;
            case 239 -> 125;
            case 240 -> 22;
            case 241 -> 200;
            case 242 -> 206;
            case 243 -> 32;
            case 244 -> 183;
            case 245 -> 188;
            case 246 -> 38;
            case 247 -> 36;
            case 248 -> 39;
            case 249 -> 76;
            case 250 -> 142;
            case 251 -> 221;
            case 252 -> 247;
            case 253 -> 103;
            case 254 -> 194;
            default -> 70;
         };
         int offset = shift;
         int mixed;
         // Even-position key: low byte of seed ^ key minus the offset, wrapped into 0 to 255; a
         // low byte of 10 with an offset of 200 gives -190 + 256 = 66.
         int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         // Odd-position key: bits 8 to 15 of seed ^ key minus the same offset, wrapped the same
         // way.
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int position = 0; position < chars.length; position++) {
            int parity = position % 2;
            int at = position;
            char current = chars[at];
            // Even and odd positions each keep their own running key.
            if (parity == 0) {
               chars[at] = (char) (current ^ evenKey);
               // Next key: rotate the 8-bit key right by 3 (1 becomes 0x20), XOR in the char just
               // decrypted and keep 8 bits, so each char depends on every earlier char of its
               // parity and an entry can only be decrypted from its start.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
            } else {
               chars[at] = (char) (current ^ oddKey);
               // The odd-position key is updated the same way from the char just decrypted.
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
            }
         }
         // The interned result is cached so that later calls return the same String instance.
         b[index] = new String(chars).intern();
      }
      return b[index];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so any checked exception passes through without a
      // throws clause; this never returns, and callers write throw rethrow(...) only so the
      // compiler sees the path end.
      throw (T) thrown;
   }
}
