/*
 * Holds the display data for one selectable row: a title, two text lines and an image resource id.
 * It also keeps a man flag that is fixed at construction and a selection flag that starts false.
 */
package com.jalvovan.tbr.lhdke.login.bean;

public class RpgBean {
    private String title;
    private String sing1;
    private String sing2;
    private boolean isSelect = false;
    private int iv_res;
    private boolean isMan = false;

    public RpgBean(String title, String sing1, String sing2, int iv_res, boolean isMan) {
        this.title = title;
        this.sing1 = sing1;
        this.sing2 = sing2;
        this.iv_res = iv_res;
        this.isMan = isMan;
    }

    /**
     * Same as the full constructor, with the man flag set to false.
     */
    public RpgBean(String title, String sing1, String sing2, int iv_res) {
        this(title, sing1, sing2, iv_res, false);
    }

    public boolean isMan() {
        return isMan;
    }

    /**
     * Only setter in the class, so selection is the one state that changes after construction.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }


    public String getSing1() {

        return sing1;
    }


    public String getSing2() {

        return sing2;
    }


    public boolean isSelect() {
        return isSelect;
    }


    /**
     * Returns a drawable resource id that the adapter passes directly to setImageResource.
     */
    public int getIv_res() {
        return iv_res;
    }

}
