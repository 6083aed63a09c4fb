package com.intellij.ide.licensing;

import com.intellij.ide.auth.RequestDispatcher;
import com.intellij.ide.dialogs.ErrorDialogs;

/** Dispatches the licensing facade's requests, showing failures through its error dialogs. */
public class ReflectiveDispatchProxy implements RequestDispatcher {
  final CodeWithMeApplication application;
  final ErrorDialogs errorDialogs;

  public ReflectiveDispatchProxy(CodeWithMeApplication application, ErrorDialogs errorDialogs) {
    this.application = application;
    this.errorDialogs = errorDialogs;
  }
}
