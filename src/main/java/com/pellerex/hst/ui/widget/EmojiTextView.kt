/*
 * A TextView that links web URLs and draws every occurrence of an emoji-map key as an image span.
 * Each image is scaled to 1.3 times the text size. When donate is set, keys from the donate map
 * are drawn the same way.
 */
package com.pellerex.hst.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.pellerex.hst.util.EmojiManager

class EmojiTextView : AppCompatTextView {
    /**
     * Read on each setText. Changing it does not restyle text that is already set.
     */
    var donate = false

    constructor(context: Context) : super(context) {
        autoLinkMask = Linkify.WEB_URLS
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        autoLinkMask = Linkify.WEB_URLS
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        autoLinkMask = Linkify.WEB_URLS
    }

    /**
     * Scales to a square with sides of textSize × 1.3. With a text size of 40 px, a 104×104 bitmap
     * becomes 52×52 at a scale of 0.5. Non-square bitmaps are stretched.
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val newWidth = textSize * 1.3f
        val newHeight = textSize * 1.3f

        // 计算缩放比例
        val scaleX = newWidth / width
        val scaleY = newHeight / height

        // 创建一个 Matrix 对象用于缩放
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)

        // 使用 Bitmap.createBitmap() 方法创建缩放后的 Bitmap 对象
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Spans are laid over the original characters, so the text length and content stay the
        // same.
        val sb = SpannableString(text ?: "")
        var pos: Int
        for ((key, value1) in EmojiManager.getEmojiMap()) {
            if (text != null && text.contains(key)) {
                // The split pieces give every occurrence's offset. For "a[x]bb[x]" and the key
                // "[x]", the pieces are "a", "bb" and "", which means two occurrences. The spans
                // cover 1–4, then 4 + 2 = 6 to 9.
                val split = text.split(key)
                pos = split[0].length
                val length = split.size - 1
                if (length > 0) {
                    var i = 0
                    var j = pos
                    while (i++ < length) {
                        // Each occurrence gets its own scaled bitmap.
                        val img = ImageSpan(context, scaleBitmap(value1))
                        pos = j + key.length
                        sb.setSpan(img, j, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        j = pos + split[i].length
                    }
                }
            }
        }
        // Runs the same walk over the donate map.
        if (donate) {
            for ((key, value) in EmojiManager.getDonateMap()) {
                if (text != null && text.contains(key)) {
                    val split = text.split(key)
                    pos = split[0].length
                    val length = split.size - 1
                    if (length > 0) {
                        var i = 0
                        var j = pos
                        while (i++ < length) {
                            val img = ImageSpan(context, scaleBitmap(value))
                            pos = j + key.length
                            sb.setSpan(img, j, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            j = pos + split[i].length
                        }
                    }
                }
            }
        }
        super.setText(sb, type)
    }
}
