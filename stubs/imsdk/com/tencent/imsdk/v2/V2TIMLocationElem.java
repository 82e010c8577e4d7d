// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

/** Read by the app for location messages; this stand-in cannot create one, so none is ever returned. */
public class V2TIMLocationElem {
    private String desc = "";

    public String getDesc() {
        return desc;
    }
}
