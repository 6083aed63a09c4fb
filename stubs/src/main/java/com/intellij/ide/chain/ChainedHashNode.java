// Stand-in for the platform's chained key node, written from this project's calls (StringDecryptor's seed).
package com.intellij.ide.chain;

public final class ChainedHashNode {
  private final long value;

  private ChainedHashNode(long value) {
    this.value = value;
  }

  public static ChainedHashNode createNode(long first, long second, Object parent) {
    long base = parent instanceof ChainedHashNode ? ((ChainedHashNode)parent).value : 0L;
    return new ChainedHashNode(base * 31 + (first ^ Long.rotateLeft(second, 17)));
  }

  public long advance(long step) {
    return value ^ step;
  }
}
