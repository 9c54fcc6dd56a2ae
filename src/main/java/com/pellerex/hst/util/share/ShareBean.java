package com.pellerex.hst.util.share;

/** One target of the share windows: its key (ShareHelper's platform names), label and icon. */
public class ShareBean {
    private final String platName;
    private final String name;
    private final int icon;

    public ShareBean(String platName, String name, int icon) {
        this.platName = platName;
        this.name = name;
        this.icon = icon;
    }

    public String getPlatName() {
        return platName;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
