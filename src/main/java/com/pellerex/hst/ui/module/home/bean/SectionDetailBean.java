package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

public class SectionDetailBean implements Serializable {
    public static class ChildrenBean implements Serializable {
    }
}
