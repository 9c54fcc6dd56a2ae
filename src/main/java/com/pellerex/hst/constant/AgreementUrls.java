/*
 * Exposes the agreement URL and the privacy URL from AppConstants under two names each. Both names
 * in a pair hold the same value.
 */
package com.pellerex.hst.constant;

/**
 * 用户协议与隐私政策的地址
 */
public class AgreementUrls {
    public static final String AGREEMENT_URL = AppConstants.eulaUrl;
    public static final String PRIVACY_URL = AppConstants.licenseUrl;
    public static final String userAgreement = AGREEMENT_URL;
    public static final String privacyAgreement = PRIVACY_URL;
}
