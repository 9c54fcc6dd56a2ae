/*
 * A Serializable holder with a getter and setter per field and no logic. cplusCombo starts null
 * while expiryAt starts as an empty string, so after default construction only the combo needs a
 * null check.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class CplusBean implements Serializable {
    private CplusComboBean cplusCombo;
    /** 开通 C+ 获得的金币数 */
    private int getCoinCount;
    /** 开通 C+ 获得的钻石数 */
    private int getDiamondCount;
    /** 有效期至，如 "2026-12-31 23:59:59" */
    private String expiryAt = "";

    /**
     * The field name getCoinCount yields the doubled accessor getGetCoinCount. The same happens
     * for getDiamondCount, and a property-based mapper sees both properties under their field
     * names.
     */
    public int getGetCoinCount() {
        return getCoinCount;
    }

    public void setGetCoinCount(int getCoinCount) {
        this.getCoinCount = getCoinCount;
    }

    public int getGetDiamondCount() {
        return getDiamondCount;
    }

    public void setGetDiamondCount(int getDiamondCount) {
        this.getDiamondCount = getDiamondCount;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }

    public CplusComboBean getCplusCombo() {
        return cplusCombo;
    }

    public void setCplusCombo(CplusComboBean cplusCombo) {
        this.cplusCombo = cplusCombo;
    }
}
