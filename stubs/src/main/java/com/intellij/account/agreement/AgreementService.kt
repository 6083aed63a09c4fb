// Stand-in for the account service's licence (agreement) object, written from this project's calls: it is
// only held, passed on and compared; no member is called on it directly.
package com.intellij.account.agreement

interface AgreementService
