package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class SearchSuggestBean implements Serializable {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
