package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

/**
 * One folder option in a collect list: id, name, item count, a limit number, privacy and def
 * flags, and selected and showLimit flags. selected is stored on the object, so a Favorite shared
 * between lists shows the same selection in each of them.
 */
public class Favorite implements Serializable {
    private long id;
    private String name;
    private int collectNum;
    private int limitNum;
    private boolean privacy;
    private boolean def;
    private boolean selected;
    private boolean showLimit;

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

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * These boolean getters use get, not is, so Kotlin sees them as privacy, def, selected and
     * showLimit. Renaming one to isPrivacy would change that Kotlin property name.
     */
    public boolean getPrivacy() {
        return privacy;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public boolean getDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(boolean showLimit) {
        this.showLimit = showLimit;
    }
}
