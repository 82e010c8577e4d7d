/*
 * Holds a city's id and name plus its counties, filled by Gson from the address JSON or set by
 * hand.
 */
package com.mibeto.huichao.addresspickerlibrary.address;

import java.util.ArrayList;

/**
 * Second level of the picker: a city with its counties.
 */
public class City {

    private String areaId;
    private String areaName;
    /**
     * Null when the JSON gives no counties; the picker treats null as an empty list, and the
     * getter returns this list itself.
     */
    private ArrayList<County> counties;

    public City() {
    }

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public ArrayList<County> getCounties() {
        return counties;
    }

    public void setCounties(ArrayList<County> counties) {
        this.counties = counties;
    }
}
