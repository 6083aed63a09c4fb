package com.intellij.ide.auth;

import com.intellij.account.agreement.AgreementService;

/** A licence source a registry offers to choose from; it holds the licence it provides, if any. */
public abstract class ActionNode<T> {
  public abstract AgreementService getProvider();
}
