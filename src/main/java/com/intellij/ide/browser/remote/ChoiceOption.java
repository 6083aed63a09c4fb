package com.intellij.ide.browser.remote;

/** The consent choice that a consent page's controller shows. */
public interface ChoiceOption {
}
