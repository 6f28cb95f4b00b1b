/*
 * Runnable that reports an upgrade to LifecycleTracker for its VersionCheckTask's activity, then
 * calls UpgradeNotifier.notifyUpgrade.
 */
package com.tellenix.task;

import com.tellenix.async.UpgradeNotifier;
import com.tellenix.tracker.LifecycleTracker;

class UpdateConfirmAction implements Runnable { public void run() {
    LifecycleTracker.onUpgrade( owner.activity);
    UpgradeNotifier.notifyUpgrade();
} final  VersionCheckTask owner;
 UpdateConfirmAction( VersionCheckTask task) { owner=task; } }
