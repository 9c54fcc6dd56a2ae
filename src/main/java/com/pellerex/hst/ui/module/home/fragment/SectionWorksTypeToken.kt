/*
 * Gson type token for deserializing a JSON array into ArrayList of WorksBean.
 */
package com.pellerex.hst.ui.module.home.fragment

import com.google.gson.reflect.TypeToken
import com.pellerex.hst.api.bean.WorksBean

class SectionWorksTypeToken : TypeToken<ArrayList<WorksBean>>() {}
