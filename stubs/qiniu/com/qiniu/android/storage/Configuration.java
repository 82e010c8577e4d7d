// Stands in for the Qiniu Android SDK's upload settings (com.qiniu.android.storage.Configuration). The
// stand-in UploadManager uses the chunk size (its write and progress step) and both timeouts; the resumable
// threshold, https and zone concern Qiniu's own hosts, which the stand-in does not use (see UploadManager).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public final class Configuration {
    final int chunkSize;
    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder b) {
        chunkSize = b.chunkSize;
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
    }

    public static final class Builder {
        private int chunkSize = 2 * 1024 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            return this;
        }

        /** Seconds. */
        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean https) {
            return this;
        }

        /** Seconds. */
        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder zone(FixedZone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
