/*
 * Package-private implementation with no members, used as Log's default factory.
 */
package com.intellij.W.C;

class SimpleFactory implements LogFactory {
}
