// Stands in for RxCamera's resource ids (com.vondear.camera.R): in a merged app a library's R ids are the
// app's, so each id here is the app's own (com.jalvovan.tbr.R) id of the same name.
package com.vondear.camera;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int back = com.jalvovan.tbr.R.id.back;

        private id() {
        }
    }
}
