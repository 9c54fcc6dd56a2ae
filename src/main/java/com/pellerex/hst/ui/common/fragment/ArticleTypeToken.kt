/*
 * Gives Gson the full ArrayList of ArticleBean type for deserializing the article list.
 */
package com.pellerex.hst.ui.common.fragment

import com.google.gson.reflect.TypeToken
import com.pellerex.hst.ui.module.home.bean.ArticleBean
import java.util.ArrayList

class ArticleTypeToken:TypeToken<ArrayList<ArticleBean>>(){
}
