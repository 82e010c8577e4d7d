package com.jalvovan.tbr.lhdke.home.bean;

import java.util.List;

/**
 * One post of the find feed: author name, time text, content, author avatar (drawable id) and the
 * post's photos (drawable ids).
 */
public class FindBean {
    private String name;
    private String ctime;
    private String content;
    private int iv_res;
    private List<Integer> photos;

    public FindBean(String name, String ctime, String content, int iv_res, List<Integer> photos) {
        this.name = name;
        this.ctime = ctime;
        this.content = content;
        this.iv_res = iv_res;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getContent() {
        return content;
    }

    public int getIv_res() {
        return iv_res;
    }

    public List<Integer> getPhotos() {
        return photos;
    }
}
