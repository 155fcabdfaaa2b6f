package net;

import java.io.IOException;

/** A data source failure with a reason code. */
public class DataSourceError extends IOException {
    public static final int DEFAULT_REASON = 2000;

    public final int reason;

    /**
     * There is no message or cause; only reason tells failures apart.
     */
    public DataSourceError(int reason) {
        this.reason = reason;
    }
}
