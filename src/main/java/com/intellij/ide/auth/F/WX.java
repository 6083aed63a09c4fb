package com.intellij.ide.auth.F;

import com.intellij.openapi.application.Application;

/** A licence-server request run in two steps: the request itself, then saving what it brought. */
public interface WX {
  void W(Application application);

  void W(long key);
}
