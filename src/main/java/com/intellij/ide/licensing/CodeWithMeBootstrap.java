package com.intellij.ide.licensing;

/** The marker the licensing facade sets when it is created. */
public class CodeWithMeBootstrap {
}
