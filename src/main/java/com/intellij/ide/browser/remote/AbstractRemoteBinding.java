package com.intellij.ide.browser.remote;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.browser.remote.entry.EntryComputation;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.openapi.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A model of a remote session's licence flow, bound to one product of the licensing facade and its context. It is an
 * entry of the flow: it holds its properties by key and tells their consumers each value, the present one first.
 */
abstract class AbstractRemoteBinding implements EntryHandler {
  protected final ActiveRequestHolder requestHolder;
  protected final ClientId2 clientId;
  protected final ClientContext context;
  protected final ActionHost host;
  private final Map<StringTable, Object> properties = new HashMap<>();
  private final Map<StringTable, List<Runnable>> listeners = new HashMap<>();

  AbstractRemoteBinding(ActiveRequestHolder requestHolder, ClientId2 clientId, int keyHigh, char keyMiddle, short keyLow,
                        ClientContext context, ActionHost host) {
    this.requestHolder = requestHolder;
    this.clientId = clientId;
    this.context = context;
    this.host = host;
  }

  @Override
  public ActionHost invokeForResult(long key) {
    return host;
  }

  @Override
  public void setProperty(long key, StringTable property, Object value) {
    properties.put(property, value);
    for (Runnable listener : new ArrayList<>(listeners.getOrDefault(property, List.of()))) {
      listener.run();
    }
  }

  @Override
  public Object getProperty(StringTable property, long key) {
    return properties.get(property);
  }

  @Override
  public EntryComputation compute(StringTable property, StringTable result, long key, Function function) {
    return listen(() -> setProperty(key, result, function.apply(getProperty(property, key))), property);
  }

  @Override
  public EntryComputation computeBi(StringTable first, StringTable second, StringTable result, long key, BiFunction function) {
    return listen(() -> setProperty(key, result, function.apply(getProperty(first, key), getProperty(second, key))), first, second);
  }

  @Override
  public EntryComputation consume(StringTable property, Consumer consumer, long key) {
    return listen(() -> consumer.accept(getProperty(property, key)), property);
  }

  @Override
  public EntryComputation consumeAll(StringTable first, StringTable second, Consumer consumer, int keyHigh, char keyMiddle, short keyLow) {
    return listen(() -> consumer.accept(Pair.create(properties.get(first), properties.get(second))), first, second);
  }

  private EntryComputation listen(Runnable listener, StringTable... sources) {
    for (StringTable source : sources) {
      listeners.computeIfAbsent(source, unused -> new ArrayList<>()).add(listener);
    }
    listener.run();
    return new EntryComputation() {
    };
  }
}
