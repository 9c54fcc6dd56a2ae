/*
 * Gson type token describing an ArrayList of ObserveUserBean for generic deserialization.
 */
package com.pellerex.hst.ui.module.home.fragment

import com.google.gson.reflect.TypeToken
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean

class ModelsTypeToken : TypeToken<ArrayList<ObserveUserBean>>() {
}
