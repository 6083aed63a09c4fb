package com.jetbrains.reflect.proxy;

import java.io.IOException;

/** A node of the serialised tree: knows its encoded size and writes itself to an {@link Output}. */
abstract class Visitor {
  abstract int getSize(boolean flag, long key) throws IOException;

  abstract void writeTo(int keyHigh, char keyMid, Output output, short keyLow, boolean flag) throws IOException;

  abstract Visitor asNode(long key);

  abstract Visitor asLeaf(long key);
}
