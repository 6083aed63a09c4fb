// Stands in for the account library's GuardException, which this project only names as a type.
package com.intellij.account

class GuardException : RuntimeException()
