/*
 * A single-method source whose loadRemote answers through a DataCallback.
 */
package com.tellenix.datasource;

/**
 * Data fetched from the server, handed to the callback.
 */
public interface RemoteDataSource {

    void loadRemote(DataCallback callback);
}
