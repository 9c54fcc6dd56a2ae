package com.pellerex.hst.ui.module.dynamic.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
}
