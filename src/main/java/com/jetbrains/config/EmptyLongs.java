/*
 * Shared zero-length long array, one instance for every empty result.
 */
package com.jetbrains.config;

interface EmptyLongs {
  long[] EMPTY = {};
}
