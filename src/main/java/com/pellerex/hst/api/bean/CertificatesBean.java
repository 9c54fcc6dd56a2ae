package com.pellerex.hst.api.bean;

import java.io.Serializable;

public class CertificatesBean implements Serializable {
}
