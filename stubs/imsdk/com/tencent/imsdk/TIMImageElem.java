// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

/** The image is the local file at path; in one process the receiver reads the same file. */
public class TIMImageElem extends TIMElem {
    private String path = "";

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
