package com.jetbrains.reflect.proxy;

import java.util.ArrayList;
import java.util.List;

/** The children gathered for a new {@link BaseNode}, in order. */
public class Context {
  final List<Child> children = new ArrayList<>();
}
