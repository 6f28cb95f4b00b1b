/*
 * The result of a load: the data on success, or a Code on failure.
 */
package com.tellenix.datasource;

import com.tellenix.bean.Code;
import com.tellenix.bean.God;

/**
 * Result of a data source's load (on the main thread).
 */
public interface DataCallback {

    void onDataLoaded(God data);

    void onDataFailed(Code code);
}
