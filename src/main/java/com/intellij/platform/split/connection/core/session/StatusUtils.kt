/*
 * Declares StatusUtils with only a private constructor, so outside code cannot create instances.
 */
package com.intellij.platform.split.connection.core.session

class StatusUtils private constructor()
