package com.intellij.ide.browser.remote;

import com.intellij.ide.browser.remote.entry.EntryComputation;
import com.intellij.ide.dialogs.ActionHost;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * An entry of a remote session's licence flow: it names its host, reads and writes its properties by key, and
 * computes or consumes values of them.
 */
public interface EntryHandler {
  ActionHost invokeForResult(long key);

  void setProperty(long key, StringTable property, Object value);

  Object getProperty(StringTable property, long key);

  EntryComputation compute(StringTable property, StringTable result, long key, Function function);

  EntryComputation computeBi(StringTable first, StringTable second, StringTable result, long key, BiFunction function);

  EntryComputation consume(StringTable property, Consumer consumer, long key);

  EntryComputation consumeAll(StringTable first, StringTable second, Consumer consumer, int keyHigh, char keyMiddle, short keyLow);
}
