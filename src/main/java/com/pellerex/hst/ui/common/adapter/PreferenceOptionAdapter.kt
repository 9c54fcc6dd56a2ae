/*
 * Holds only the callback interface. Being a Kotlin object, it has no state and acts as a
 * namespace.
 */
package com.pellerex.hst.ui.common.adapter

/**
 * 偏好标签的选项：列表由 [CollectInfoChildrenAdapter] 显示（见 [PreferenceGroupAdapter]），
 * 这里是选项勾选变化的回调。
 */
object PreferenceOptionAdapter {

    interface OptionCheckListener {
        fun onOptionChecked(groupPosition: Int, childPosition: Int, isChecked: Boolean)
    }
}
