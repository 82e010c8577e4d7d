/*
 * Holds one role entry for the home list: title, two trait labels, star rating and avatar
 * resource.
 */
package com.jalvovan.tbr.lhdke.home.bean;

public class HomeBean {
    private String title;
    private String sing1;
    private String sing2;
    /**
     * The adapters and UserActivity.obtain read this value, and only 5 lights the star icon.
     */
    private int star;
    /**
     * A drawable resource id, given straight to setImageResource.
     */
    private int iv_res;

    public HomeBean(String title, String sing1, String sing2, int star, int iv_res) {
        this.title = title;
        this.sing1 = sing1;
        this.sing2 = sing2;
        this.star = star;
        this.iv_res = iv_res;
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

    public int getStar() {
        return star;
    }

    public int getIv_res() {
        return iv_res;
    }
}
