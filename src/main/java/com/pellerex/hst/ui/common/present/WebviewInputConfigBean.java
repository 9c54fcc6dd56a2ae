package com.pellerex.hst.ui.common.present;

import java.io.Serializable;

public class WebviewInputConfigBean implements Serializable {
}
