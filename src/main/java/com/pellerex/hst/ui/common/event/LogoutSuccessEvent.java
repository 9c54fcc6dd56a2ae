/*
 * Field-free event whose type alone is the signal it carries.
 */
package com.pellerex.hst.ui.common.event;

public class LogoutSuccessEvent {
}
