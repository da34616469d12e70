/*
 * A read-only holder for one tab's settings. It has no setters, so only reflection-based parsing
 * can fill its fields, and clearRedPoint is the one change it allows.
 */
package com.quavafen.scan.module.main.bean;

/**
 * One tab of the main screen, as the backend's tab list gives it. type 1 is a native tab chosen
 * by id, 2 a routed fragment at url, 4 a web page.
 */
public class MainTabBean {

    private int id;

    private String title;

    private String url;

    private int type;

    private int index;

    private String iconSelected;

    private String iconUnSelect;

    private boolean center;

    private boolean showRedPoint;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void clearRedPoint() {
        // Changes only this object; nothing here stores the cleared state, so a freshly parsed tab
        // list brings back the backend's value.
        showRedPoint = false;
    }
}
