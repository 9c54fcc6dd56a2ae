package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

public class TabsBean implements Serializable {
}
