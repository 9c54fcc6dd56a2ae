/*
 * Holds a section's id, name and description plus a list of ChildrenBean entries. name and
 * description start as empty strings rather than null, but children has no default and is null
 * until set.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;
import java.util.List;

/** 分区详情：说明文字和子分区 */
public class SectionDetailBean implements Serializable {
    private long id;
    private String name = "";
    private String description = "";
    private List<ChildrenBean> children;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /** 一个子分区 */
    public static class ChildrenBean implements Serializable {
        /**
         * ChildrenBean is static, so it holds no hidden reference to an outer SectionDetailBean
         * and can be serialized on its own.
         */
        private long id;
        private String name = "";

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
