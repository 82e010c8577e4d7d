// Stands in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGACallback): not served by any registry.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
