// Stands in for Tencent Tinker's log facade (com.tencent.tinker.lib.util.TinkerLog): Tinker is not served
// here. Calls go to the logger set with setTinkerLogImp (Bugly sets its TinkerLogger); none set, they are dropped.
package com.tencent.tinker.lib.util;

public class TinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    private static volatile TinkerLogImp tinkerLogImp;

    public static void setTinkerLogImp(TinkerLogImp imp) {
        tinkerLogImp = imp;
    }

    public static void d(String tag, String msg, Object... obj) {
        TinkerLogImp imp = tinkerLogImp;
        if (imp != null) imp.d(tag, msg, obj);
    }

    public static void i(String tag, String msg, Object... obj) {
        TinkerLogImp imp = tinkerLogImp;
        if (imp != null) imp.i(tag, msg, obj);
    }

    public static void w(String tag, String msg, Object... obj) {
        TinkerLogImp imp = tinkerLogImp;
        if (imp != null) imp.w(tag, msg, obj);
    }

    public static void e(String tag, String msg, Object... obj) {
        TinkerLogImp imp = tinkerLogImp;
        if (imp != null) imp.e(tag, msg, obj);
    }
}
