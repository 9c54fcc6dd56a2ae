/*
 * An edit text that, whenever text is set, replaces each occurrence of every key in EmojiManager's
 * emoji map with an image span. The span shows that key's bitmap, scaled by scaleEmojiBitmap to
 * the current text size.
 */
package com.pellerex.hst.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.pellerex.hst.util.EmojiManager

class EmojiEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Scales to a square 1.3 times textSize wide regardless of aspect ratio; with textSize 40 px,
     * a 100×50 bitmap becomes 52×52 (scale 0.52 by 1.04).
     */
    fun scaleEmojiBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val newWidth = 1.3f * textSize
        val newHeight = 1.3f * textSize
        val scaleWidth = newWidth / width
        val scaleHeight = newHeight / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val emojiMap = EmojiManager.instance?.emojis
        // Requires EmojiManager.instance and its map to be non-null; an empty map passes the text
        // through unchanged.
        if (emojiMap!!.isNotEmpty()) {
            // Null text becomes an empty spannable, which the emoji loop leaves untouched.
            val spannableString = SpannableString(text ?: "")
            for (emoji in EmojiManager.instance?.emojis!!) {
                if (text != null && text.contains(emoji.key)) {
                    // Splitting on the key yields one more piece than there are occurrences, so
                    // the loop below runs once per occurrence.
                    val splits = text.split(emoji.key)
                    var emojiStartIndex = splits[0].length
                    val interval = 0
                    if (splits.size - 1 > interval) {
                        var i = interval
                        do {
                            val emojiEndIndex = emojiStartIndex + emoji.key.length
                            val imageSpan = ImageSpan(context, scaleEmojiBitmap(emoji.value))
                            spannableString.setSpan(imageSpan, emojiStartIndex, emojiEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The next start skips the key and the text between occurrences; for
                            // "a:)bb:)" with key ":)", the splits are "a", "bb" and "", and the
                            // spans cover 1–3 then 5–7.
                            emojiStartIndex += emoji.key.length + splits[i + 1].length
                        } while (++i < splits.size - 1)
                    }
                }
            }
            super.setText(spannableString, type)
        } else {
            super.setText(text, type)
        }
    }
}
