/*
 * Carries a package price offer: a contents list, original and total amounts in diamonds and
 * price, display text, a discount and an enable flag. Every accessor passes its value straight
 * through except getPackageDiscount, which scales on read.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.List;

public class PackagePriceBean implements Serializable {

    /**
     * Null until set. The list reference is stored and returned as given, not copied.
     */
    private List<AdvanceContentsBean> contents;
    private int originDiamond;
    private double originPrice;
    private String packageText;
    private int totalDiamond;
    private double totalPrice;
    private double packageDiscount;
    private boolean enablePackage;

    public boolean isEnablePackage() {
        return enablePackage;
    }

    public void setEnablePackage(boolean enablePackage) {
        this.enablePackage = enablePackage;
    }

    public List<AdvanceContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<AdvanceContentsBean> contents) {
        this.contents = contents;
    }

    public int getOriginDiamond() {
        return originDiamond;
    }

    public void setOriginDiamond(int originDiamond) {
        this.originDiamond = originDiamond;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public String getPackageText() {
        return packageText;
    }

    public void setPackageText(String packageText) {
        this.packageText = packageText;
    }

    public int getTotalDiamond() {
        return totalDiamond;
    }

    public void setTotalDiamond(int totalDiamond) {
        this.totalDiamond = totalDiamond;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns ten times the stored value, so a stored 0.8 reads back as 8.0. The getter and setter
     * are not symmetric: setPackageDiscount(getPackageDiscount()) multiplies the stored value by
     * ten.
     */
    public double getPackageDiscount() {
        return packageDiscount * 10;
    }

    public void setPackageDiscount(double packageDiscount) {
        this.packageDiscount = packageDiscount;
    }
}
