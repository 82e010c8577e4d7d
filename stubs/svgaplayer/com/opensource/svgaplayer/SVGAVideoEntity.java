// Stands in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAVideoEntity): not served by any registry.
package com.opensource.svgaplayer;

/** One animation file that was read (its frames are not decoded by the stand-in). */
public class SVGAVideoEntity {
    final String name;
    final int size;

    SVGAVideoEntity(String name, int size) {
        this.name = name;
        this.size = size;
    }
}
