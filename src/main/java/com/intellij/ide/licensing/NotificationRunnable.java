package com.intellij.ide.licensing;

import com.intellij.ide.dialogs.ApplicationCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs a callback with the value of a completed future; a future that failed runs it with null. */
public class NotificationRunnable implements Runnable {
  private final Future future;
  private final ApplicationCallback callback;

  public NotificationRunnable(Future future, ApplicationCallback callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    Object value;
    try {
      value = future.get();
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      value = null;
    }
    catch (ExecutionException e) {
      value = null;
    }
    callback.run(value);
  }
}
