package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

/** A licence that carries a consent the session must ask for. */
public interface ConsentAgreement extends AgreementService {
}
