/*
 * Serializable container for two lists of selectable items, one for hobbies and one for age
 * levels. Each entry holds an id, a name and a selection flag.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.List;

public class CollectInfo implements Serializable {


    /**
     * Null until set. The getters return the stored list itself, so a caller's edits change this
     * object.
     */
    private List<ItemBean> userHobbyItem;
    private List<ItemBean> userAgeLevel;

    public List<ItemBean> getUserHobbyItem() {
        return userHobbyItem;
    }

    public void setUserHobbyItem(List<ItemBean> userHobbyItem) {
        this.userHobbyItem = userHobbyItem;
    }

    public List<ItemBean> getUserAgeLevel() {
        return userAgeLevel;
    }

    public void setUserAgeLevel(List<ItemBean> userAgeLevel) {
        this.userAgeLevel = userAgeLevel;
    }


    /**
     * Must be Serializable itself, or serializing a CollectInfo with non-empty lists fails.
     */
    public static class ItemBean implements Serializable{


        private int id;
        private String name;
        /**
         * Starts false, and nothing here limits a list to one selected item.
         */
        private boolean isSel;


        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }




        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }
}
