package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

/** A licence that says whether an action is permitted. */
public interface ActionPermission extends AgreementService {
}
