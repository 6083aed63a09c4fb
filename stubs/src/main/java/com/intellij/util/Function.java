// Stand-in for the IDE platform's function interface, written from this project's calls.
package com.intellij.util;

@FunctionalInterface
public interface Function<Param, Result> {
  Result fun(Param param);
}
