package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

public class CardInfoBean implements Serializable {
}
