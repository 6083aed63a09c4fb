package com.intellij.ide.auth;

/** The context a licensing session reports its errors and state through. */
public class SessionContext {
}
