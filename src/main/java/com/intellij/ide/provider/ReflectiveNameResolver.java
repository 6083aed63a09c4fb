/*
 * Resolves a display name for a descriptor through reflective calls looked up by StringTable, and
 * returns a formatted message only when that name matches an expected one. The caller's key does
 * two jobs: XOR-ed with two constants, it unpacks into an int, char and short argument set for the
 * name lookup and another for the message call, and it selects the fields and methods StringTable
 * resolves. When Descriptor.currentName is non-null, the descriptor read from a static field is
 * queried instead of the argument. For a positive key, the expected name comes from the argument
 * descriptor rather than from currentName. Checked exceptions, GuardException included, escape
 * unchecked.
 */
package com.intellij.ide.provider;

import com.intellij.account.GuardException;
import com.intellij.ide.licensing.Descriptor;
import com.intellij.ide.licensing.Handler;
import com.intellij.ide.dialogs.BrowserResult;
import com.intellij.ide.licensing.PaidPluginGate;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.Nullable;

class ReflectiveNameResolver extends PaidPluginGate {
  ReflectiveNameResolver(long key, AuthSource source, String name, Descriptor descriptor, BrowserResult result, Handler handler, String text) {
    // The key is XOR-ed with a constant before it reaches PaidPluginGate.
    super(key ^ 0x56fe2841ddL, source, name, descriptor, result, handler, text);
  }
  
  @Override
  @Nls
  public String resolveName(@Nullable Descriptor descriptor, long key) {
    try {
      try {
        // both argument sets are packed into one long: int, char and short parts
        long argsKey = key ^ 0x7b0170e9f741L;
        // Bits 63–32 become the int, bits 31–16 the char and bits 15–0 the short; for example
        // 0x0000000500070009 unpacks to 5, 7 and 9.
        int argsIndex = (int)(argsKey >>> 32);
        int argsChar = (int)(argsKey << 32 >>> 48);
        int argsShort = (int)(argsKey << 48 >>> 48);
        long messageKey = key ^ 0xc7b6d5b5adeL;
        int messageIndex = (int)(messageKey >>> 32);
        int messageChar = (int)(messageKey << 32 >>> 48);
        int messageShort = (int)(messageKey << 48 >>> 48);
        String current = Descriptor.currentName();
        Descriptor target = descriptor;
        // With no current name, the argument descriptor is queried, even if it is null.
        if (current != null) {
          if (descriptor == null)
            return null;
          target = (Descriptor)StringTable.resolveField(-7803350937106137115L, key).get(null);
        }
        String name;
        Object[] args = StringTable.packArgs(argsIndex, (char)argsChar, (short)argsShort);
        Method method = StringTable.resolveMethod(-7994261180062704040L, key);
        try {
          // Unwrapping the InvocationTargetException rethrows the invoked method's own exception,
          // not the reflection wrapper.
          name = (String)method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String expected = current;
        // For a non-positive key, expected stays as currentName; if that is null, the equals check
        // fails and null is returned.
        if (key > 0L) {
          if (expected == null)
            return name;
          Object[] ownArgs = StringTable.packArgs(argsIndex, (char)argsChar, (short)argsShort);
          Method ownMethod = StringTable.resolveMethod(-7994261180062704040L, key);
          try {
            expected = (String)ownMethod.invoke(descriptor, ownArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A mismatch yields null rather than an exception, so callers must handle a null name.
        if (!name.equals(expected))
          return null;
        // The message call takes the second unpacked argument set, MESSAGE_KEY and an empty
        // varargs array, and is invoked statically.
        Object[] messageArgs = StringTable.packArgs(messageIndex, MESSAGE_KEY, (char)messageChar, (short)messageShort, new Object[0]);
        Method message = StringTable.resolveMethod(-7989842028813455261L, key);
        try {
          return (String)message.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (GuardException e) {
        // passThrough only returns its argument, so the throw keeps the GuardException type.
        throw passThrough(e);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  /**
   * Built like FixedStringProvider's value, with initial key 107 and its own seven masks.
   */
  private static final String MESSAGE_KEY;
  
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int key = 107;
    // the first character is decoded before the length is checked
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = '1';
          break;
        case 1:
          mask = '\026';
          break;
        case 2:
          mask = ')';
          break;
        case 3:
          mask = 'o';
          break;
        case 4:
          mask = '\017';
          break;
        case 5:
          mask = '/';
          break;
        default:
          mask = '*';
          break;
      } 
      chars[index] = (char)(chars[index] ^ (key ^ mask));
      index++;
    } while (index < length);
    MESSAGE_KEY = (new String(chars)).intern();
  }
  
  private static GuardException passThrough(GuardException exception) {
    return exception;
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
