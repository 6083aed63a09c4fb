/*
 * Declares an empty internal class that only its own code could instantiate.
 */
package com.intellij.cwm.lobby

internal class CwmUtils private constructor()
