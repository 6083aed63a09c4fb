/*
 * Declares a session-keyed interface whose members take session ids plus listeners or callbacks.
 * Only n(H, long) has a body: it resolves methods at run time through StringTable from a fixed id
 * and the session id, calls two of them on this and one on the listener, and sends every failure
 * through rethrow.
 */
package com.intellij.ide.n.w;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface v {
  void W(com.jetbrains.W.W.l message, long sessionId);

  void W(long sessionId, @Nullable boolean selected, @Nullable String name);

  void W_4(int sessionId, char contextName, short dataClass);

  @NotNull
  CompletableFuture W_3(int sessionId, char contextName, short dataClass);

  g W(long sessionId);

  void W(int configurable, X listener, char action, short sessionId);

  void n(X callback, long sessionId);

  void W(long sessionId, H listener);

  /**
   * Invokes three reflectively resolved methods in turn; the value returned
   * by the second one is passed on to the given listener.
   */
  default void n(H listener, long sessionId) {
    try {
      // Each call gets its own key, made by XORing the session id with a fixed constant, while the
      // plain session id is used for method lookup.
      long firstKey = sessionId ^ 0x6daf8d4b5595L;
      long secondKey = sessionId ^ 0x838b6e7deL;
      Object[] firstArgs = StringTable.packArgs(firstKey, listener);
      Method firstMethod = StringTable.resolveMethod(-3616142947021639684L, sessionId);
      try {
        firstMethod.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping lets callers see the invoked method's own exception instead of the reflection
        // wrapper.
        throw e.getTargetException();
      }
      Object[] secondArgs = StringTable.packArgs(secondKey);
      Method secondMethod = StringTable.resolveMethod(-3628213231811163889L, sessionId);
      Object result;
      try {
        result = secondMethod.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The second call's return value, which may be null, is the only argument of the third.
      Object[] thirdArgs = StringTable.packArgs(result);
      Method thirdMethod = StringTable.resolveMethod(-3676497706782432012L, sessionId);
      try {
        // Unlike the first two calls, this one runs on the listener rather than on this.
        thirdMethod.invoke(listener, thirdArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Checked exceptions pass through unchanged. The RuntimeException return type only lets this
      // throw statement compile.
      throw rethrow(thrown);
    }
  }

  void C(long sessionId, H listener);

  @NotNull
  com.intellij.ide.auth.F.C W(int configurable, char action, short sessionId);

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable is thrown as it is.
    throw (T) thrown;
  }
}
