package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

/** A licence that is stored as JSON. */
public interface AssetMarker extends AgreementService {
}
