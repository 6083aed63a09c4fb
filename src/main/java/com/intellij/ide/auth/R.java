package com.intellij.ide.auth;

/** The account state a page of the licence dialog builds its texts and links from. */
public interface R {
}
