// Stands in for LoggingInterceptor (com.ihsanbal.logging, JitPack only): how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    /** Nothing. */
    NONE,
    /** The request line and the response status line. */
    BASIC,
    /** BASIC and all headers. */
    HEADERS,
    /** HEADERS and the bodies. */
    BODY
}
