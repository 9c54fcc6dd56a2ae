/*
 * A serializable account entry with a name and a remark, read and written through plain accessors.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;

public class AccountVo implements Serializable {
    private String name;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
