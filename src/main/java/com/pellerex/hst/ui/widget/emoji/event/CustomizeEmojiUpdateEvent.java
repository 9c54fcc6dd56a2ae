/*
 * A type with no fields or methods; only its class carries meaning.
 */
package com.pellerex.hst.ui.widget.emoji.event;

public class CustomizeEmojiUpdateEvent {
}
