/*
 * Background job started by EverStarApplication that resolves the download directory and publishes
 * it to both EverStarApplication.productPath and ExamConfig.storageRootPath.
 */
package com.tellenix.global;

import com.tellenix.exam.ExamConfig;
import com.tellenix.util.FileUtils;
import com.tellenix.util.LogUtils;

class ProductPathTask implements Runnable {
    final EverStarApplication application;

    ProductPathTask(EverStarApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        EverStarApplication.productPath = FileUtils.getDownloadDir(application);
        LogUtils.info(application.tag, "ProductAbspath:" + EverStarApplication.productPath);
        // Copies the same path so exam code and crash logging use one storage root.
        ExamConfig.storageRootPath = EverStarApplication.productPath;
    }
}
