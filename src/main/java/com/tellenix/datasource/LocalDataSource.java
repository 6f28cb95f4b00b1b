/*
 * A single-method source whose loadLocal answers through a DataCallback.
 */
package com.tellenix.datasource;

/**
 * Data already loaded, handed to the callback.
 */
public interface LocalDataSource {

    void loadLocal(DataCallback callback);
}
