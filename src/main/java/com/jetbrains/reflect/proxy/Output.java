package com.jetbrains.reflect.proxy;

/** Where a node tree is written to. */
public class Output {
}
