/*
 * Pairs a list of Favorite folders with a list of ids held as boxed Long values;
 * hasCollectFavorites.contains(favorite.getId()) boxes the long, so equals compares values. Both
 * lists start empty and stay non-null unless a setter or the data source sets null.
 */
package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectListBean implements Serializable {
    private List<Favorite> favorites = new ArrayList<>();
    private List<Long> hasCollectFavorites = new ArrayList<>();

    public List<Favorite> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
    }

    public List<Long> getHasCollectFavorites() {
        return hasCollectFavorites;
    }

    public void setHasCollectFavorites(List<Long> hasCollectFavorites) {
        this.hasCollectFavorites = hasCollectFavorites;
    }
}
