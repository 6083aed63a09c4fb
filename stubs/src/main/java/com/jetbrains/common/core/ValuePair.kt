// Stand-in for the platform's value pair, written from this project's calls: two values.
package com.jetbrains.common.core

data class ValuePair<A, B>(val first: A, val second: B)
