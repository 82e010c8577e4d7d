// Stands in for RxUI's resource ids (com.vondear.rxui.R): in a merged app a library's R ids are the app's,
// so each id here is the app's own (com.jalvovan.tbr.R) id of the same name.
package com.vondear.rxui;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int iv_back = com.jalvovan.tbr.R.id.iv_back;

        private id() {
        }
    }
}
