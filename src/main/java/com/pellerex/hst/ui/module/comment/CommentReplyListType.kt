/*
 * Gson type token for parsing a page of replies as a list.
 */
package com.pellerex.hst.ui.module.comment

import com.google.gson.reflect.TypeToken
import com.pellerex.hst.ui.common.bean.CommentBean

class CommentReplyListType : TypeToken<ArrayList<CommentBean?>?>()
