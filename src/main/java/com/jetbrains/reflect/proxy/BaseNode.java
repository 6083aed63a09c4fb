package com.jetbrains.reflect.proxy;

/** A node holding an ordered array of children. */
abstract class BaseNode extends Visitor {
  final Child[] children;

  BaseNode() {
    children = new Child[0];
  }

  BaseNode(Context context, int keyHigh, char keyMid, short keyLow) {
    children = context.children.toArray(new Child[0]);
  }

  BaseNode(Child[] children, long key, boolean copy) {
    this.children = copy ? children.clone() : children;
  }
}
