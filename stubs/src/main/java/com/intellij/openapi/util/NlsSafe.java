// Stand-in for the IDE platform's annotation for text that needs no localization, written from this project's uses.
package com.intellij.openapi.util;

public @interface NlsSafe {
}
