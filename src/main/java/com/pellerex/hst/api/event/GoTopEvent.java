/*
 * An empty event type whose arrival alone is the signal, with no data.
 */
package com.pellerex.hst.api.event;

public class GoTopEvent {
}
