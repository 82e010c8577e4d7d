package com.jalvovan.tbr.views.images;

import java.io.Serializable;

/**
 * A picked or cropped image on disk.
 */
public class ImageItem implements Serializable {

    public String path;
}
