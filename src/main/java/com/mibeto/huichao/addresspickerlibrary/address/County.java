/*
 * Holds a county's id and display name; the picker matches a selection by areaId and shows
 * areaName.
 */
package com.mibeto.huichao.addresspickerlibrary.address;

/**
 * Third level of the picker: a county or district.
 */
public class County {

    /**
     * Compared with equals in the picker, so a null id never matches any entry.
     */
    private String areaId;
    private String areaName;

    public County() {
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
}
