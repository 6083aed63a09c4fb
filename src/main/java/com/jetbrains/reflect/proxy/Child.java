package com.jetbrains.reflect.proxy;

/** An element that a {@link BaseNode} holds; it gives the node it is written as. */
interface Child {
}
