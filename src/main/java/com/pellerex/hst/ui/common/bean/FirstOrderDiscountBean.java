/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class FirstOrderDiscountBean implements Serializable {
}
