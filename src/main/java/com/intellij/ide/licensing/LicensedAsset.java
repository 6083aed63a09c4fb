package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

import java.io.Serializable;

/** A licence that is stored serialized. */
public interface LicensedAsset extends AgreementService, Serializable {
}
