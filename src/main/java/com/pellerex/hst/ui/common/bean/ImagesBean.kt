package com.pellerex.hst.ui.common.bean

import java.io.Serializable

/**
 * One image of a work (or any picture the big-image screens show): its urls, size and format, and the
 * AI flags of the web pages that open it (upscale, inpaint, audit message).
 */
data class ImagesBean @JvmOverloads constructor(
    var url: String = "",
    var upscale: Boolean = false,
    var pid: Long = 0,
    var auditMsg: String? = null,
    var showInpaint: Boolean = false,
    var disabledInpaint: Boolean = false,
    var ave: String? = null,
    var height: Int = 0,
    var id: Long = 0,
    var path: String? = null,
    var width: Int = 0,
    var originalPath: String? = url,
    var format: String? = null,
    var workID: Long = 0,
) : Serializable {

    /** A picture of a gift or unlocked content: its thumbnail path is the one shown. */
    constructor(
        ave: String?, height: Int, id: Long, path: String?, width: Int, originalPath: String?, format: String?
    ) : this(
        url = path ?: "", ave = ave, height = height, id = id, path = path, width = width,
        originalPath = originalPath, format = format
    )

    /** A picture of work [workID] to download. */
    constructor(
        workID: Long, ave: String?, height: Int, id: Long, path: String?, width: Int, originalPath: String?,
        format: String?
    ) : this(
        url = originalPath ?: "", ave = ave, height = height, id = id, path = path, width = width,
        originalPath = originalPath, format = format, workID = workID
    )

    /** Whether the picture can be enlarged by the AI upscaler. */
    fun isZoomIn(): Boolean = upscale
}
