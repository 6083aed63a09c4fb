package com.jetbrains.reflect.proxy;

/** The state of an {@link Output} that each child is written with. */
class WriteState {
}
