/*
 * Describes one media item with its paths, size, dimensions, format and duration, and can go
 * through Java serialization.
 */
package com.pellerex.hst.ui.module.dynamic.bean

import java.io.Serializable

data class ImagesBean(
    var ave: String = "",
    var duration: Double = 0.0,
    var fileSize: Int =0,
    var format: String ="",
    var height: Int =0,
    var id: Long=0,
    var originalPath: String ="",
    var path: String="",
    var status: String="",
    var thumbnailPath: String="",
    var width: Int=0,
    var showAnimation: Boolean,
) : Serializable
