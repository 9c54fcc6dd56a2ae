package com.pellerex.hst.manage.bean;

import java.io.Serializable;

public class ADDataBean implements Serializable {
}
