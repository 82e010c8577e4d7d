// Stands in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAParser): not served by any registry.
package com.opensource.svgaplayer;

import android.content.Context;

/** The app constructs a parser and calls nothing on it. */
public class SVGAParser {
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }
}
