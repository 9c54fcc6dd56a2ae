package com.pellerex.hst.ui.module.dynamic.bean;

import java.io.Serializable;

public class EmojiBean implements Serializable {
}
