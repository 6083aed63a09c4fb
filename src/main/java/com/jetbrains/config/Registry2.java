package com.jetbrains.config;

/** The registry a {@link ReflectionHandle} is bound to, picked by whether its method is marked. */
public interface Registry2 {
}
