package com.intellij.ide.auth.A;

/** The licence manager that asks the licence server for tickets and keeps the licence source and tokens. */
public class WE {
}
