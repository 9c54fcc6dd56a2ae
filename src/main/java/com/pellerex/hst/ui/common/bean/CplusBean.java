package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class CplusBean implements Serializable {
    private CplusComboBean cplusCombo;

    public CplusComboBean getCplusCombo() {
        return cplusCombo;
    }

    public void setCplusCombo(CplusComboBean cplusCombo) {
        this.cplusCombo = cplusCombo;
    }
}
