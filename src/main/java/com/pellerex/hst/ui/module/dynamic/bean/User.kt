/*
 * Holds one user's profile as a mutable, Java-serializable record whose defaults (empty strings,
 * zeros, false) let it be built with no arguments.
 */
package com.pellerex.hst.ui.module.dynamic.bean

import com.pellerex.hst.api.bean.HeadwearBean
import com.pellerex.hst.api.bean.UserLevelBean
import java.io.Serializable

/**
 * Only userLevel and nameColor may be null. Java serialization of this class also writes headwear,
 * userLevel and nameColor, so their types must be serializable too.
 */
data class User(
    var faceUrl: String = "",
    var headwear: HeadwearBean = HeadwearBean(),
    var headwearId: Int = 0,
    var id: Long = 0,
    var fansNum: Int = 0,
    var largeFaceUrl: String = "",
    var name: String = "",
    var follow: Boolean = false,
    var painterId: Long = 0,
    var remark: String = "",
    var sex: Int = 0,
    var type: String = "",
    var status: String = "",
    var userLevel: UserLevelBean? = null,
    var nameColor: com.pellerex.hst.ui.common.bean.TextGradientColorBean? = null
) : Serializable {
}
