package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;
import com.intellij.openapi.diagnostic.Logger;

/**
 * The licensing state of one component (the enabled paid plug-ins it owns), with the licensing block's shared
 * log and its control tables. Each table the code reads at the top of a method is present (non-null), which
 * takes the code's own path.
 */
public class Flags {
  public static final Logger LOG = Logger.getInstance(Flags.class);

  private static final int[] TABLE = new int[0];

  public static int[] controlFlags() {
    return TABLE;
  }

  public static int[] stateTable() {
    return TABLE;
  }

  public static int[] bits() {
    return TABLE;
  }

  public static int[] fetchFlags() {
    return TABLE;
  }

  public static int[] loadTable() {
    return TABLE;
  }

  public static int[] get() {
    return TABLE;
  }

  /** A build that needs no licence offers no licence source; no build here is one. */
  public static boolean isLicenseFree(BuildInfoProvider.BuildInfo buildInfo, long key) {
    return false;
  }
}
