/*
 * Serializable record of one image folder: its name, path, cover item and image list, with folders
 * matched by path and name ignoring case.
 */
package com.jalvovan.tbr.views.images;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable{

    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object obj) {
        try {
            ImageFolder other = (ImageFolder)obj;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        // Reached only when the cast throws; after printing the trace, Object identity decides
        // equality.
        return super.equals(obj);
    }
}
