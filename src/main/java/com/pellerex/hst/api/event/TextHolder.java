/*
 * Wraps one string set at construction; it has no getter or setter.
 */
package com.pellerex.hst.api.event;

public class TextHolder {
    private String text;

    public TextHolder(String  text) {
        this.text = text;
    }
}
