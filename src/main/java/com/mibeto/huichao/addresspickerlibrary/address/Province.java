/*
 * Holds a province's id, name and cities, the top of the tree that Gson builds from the address
 * JSON.
 */
package com.mibeto.huichao.addresspickerlibrary.address;

import java.util.ArrayList;

/**
 * First level of the picker: a province (or any top-level option) with its cities.
 */
public class Province {

    private String areaId;
    private String areaName;
    /**
     * Null when the JSON has no cities; the picker then shows an empty city wheel, and getCities
     * returns this list itself, not a copy.
     */
    private ArrayList<City> cities;

    public Province() {
    }

    public Province(String areaId, String areaName) {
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

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }
}
