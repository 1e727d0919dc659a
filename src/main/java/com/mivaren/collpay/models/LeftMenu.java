package com.mivaren.collpay.models;

/**
 * One row of the navigation drawer: icon, title and a badge count (no badge when 0 or less).
 */
public class LeftMenu {
    private int icon;
    private String title;
    private int count;

    public LeftMenu(int icon, String title, int count) {
        this.icon = icon;
        this.title = title;
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
