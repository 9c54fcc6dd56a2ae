/*
 * Carries a tip text and a list of Goods, each with an id, name, icon and integer price.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.List;

/** 打赏配置：可选的礼物和提示语 */
public class DonateBean implements Serializable {
    private String tip;
    /**
     * Has no default, unlike the list fields of most neighbouring beans, so it stays null until
     * set and readers must check before iterating.
     */
    private List<Goods> goods;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /** 一个可打赏的礼物 */
    public static class Goods implements Serializable {
        private long id;
        private String name;
        private String icon;
        /**
         * Stored as given; nothing here rejects zero or negative prices or fixes their unit.
         */
        private int price;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
