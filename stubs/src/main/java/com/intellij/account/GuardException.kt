// Stand-in for the account service's guard exception, written from this project's calls: thrown by the
// licence and account checks, caught and rethrown unchanged.
package com.intellij.account

open class GuardException(message: String? = null) : RuntimeException(message)
