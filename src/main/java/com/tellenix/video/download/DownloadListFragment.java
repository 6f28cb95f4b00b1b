/*
 * Shows the download list in a ListView built in code and turns item taps and context-menu choices
 * into DownloadService actions. onCreateView registers with EventBus, builds the view and adapter
 * over downloadList, and then starts DownloadLoader in the background. DownloadLoader merges the
 * cached and stored downloads and hands them back on the main thread. Progress events then edit
 * rows in place through onDownloadUpdate until onDestroyView unregisters.
 */
package com.tellenix.video.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tellenix.R;
import com.tellenix.bean.VideoDetailBean.ListBean;
import com.tellenix.bean.doorbell.MediaPlayBell;
import com.tellenix.common.store.DownloadAction;
import com.tellenix.service.DownloadService;
import com.tellenix.util.ThreadUtil;
import com.tellenix.video.adapter.DownloadAdapter;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.util.DownloadReporter;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.play.MediaPlayActivity;
import com.tellenix.video.view.DownloadItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadListFragment extends Fragment implements AdapterView.OnItemClickListener {
    Context context;
    DownloadAdapter adapter;
    View.OnCreateContextMenuListener contextMenuListener = new ContextMenuCreator(this);

    private FragmentActivity activity;
    private ListView listView;

    private ConcurrentHashMap<String, DownloadInfo> downloadMap = new ConcurrentHashMap<>();

    /**
     * Passed to DownloadAdapter as its data in setupListView. Rows are found in it by video id in
     * onDownloadUpdate and removeDownload, and by title in onItemClick.
     */
    List<DownloadInfo> downloadList = new ArrayList<>();

    /**
     * The work runs off the main thread because it reads the cache and the database.
     * DownloadLoader posts the merged result back later, so the list can still be empty when the
     * view first appears.
     */
    private void loadDownloads() {
        ThreadUtil.runInBackground(new DownloadLoader(this));
    }

    /**
     * 初始化ListView
     */
    private void setupListView(RelativeLayout mainview) {
        mainview.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        listView = new ListView(context);
        listView.setPadding(0, 10, 0, 10);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.baganOrangeColorPrimary)));//设置分割线
        listView.setDividerHeight(1);
        mainview.addView(listView, lp);
        listView.setOnItemClickListener(this);
        listView.setOnCreateContextMenuListener(contextMenuListener);

        adapter = new DownloadAdapter(context, downloadList);
        listView.setAdapter(adapter);

    }

    /**
     * Scans from the end for the first row whose video id matches, ignoring case, and copies the
     * state, progress and text into it. The event object is never inserted, so events for ids that
     * are not loaded yet are dropped. Example: an event with state 400 for id "ab" updates the row
     * "AB", removes it and refreshes the adapter. Only one row changes even if ids repeat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    synchronized public void onDownloadUpdate(DownloadInfo info) {
        for (int index = downloadList.size() - 1; index >= 0; index--) {
            DownloadInfo exist = downloadList.get(index);
            if (exist.getVideoId().equalsIgnoreCase(info.getVideoId())) {
                exist.setState(info.getState());
                exist.setProgress(info.getProgress());
                exist.setProgressText(info.getProgressText());
                if (exist.getState() == 400) {
                    downloadList.remove(index);
                }
                adapter.notifyDataSetChanged();

                return;
            }
        }
    }

    /**
     * Removes only the last row with a matching id and does not refresh the adapter. Callers such
     * as onContextItemSelected must call notifyDataSetChanged afterwards.
     */
    public void removeDownload(String uid) {
        for (int index = downloadList.size() - 1; index >= 0; index--) {
            if (downloadList.get(index).getVideoId().equalsIgnoreCase(uid)) {
                downloadList.remove(index);
                return;
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context-item events can reach more than one fragment. The group-id and visibility checks
        // stop a hidden fragment from acting on another fragment's menu.
        if (item.getGroupId() == 20000000 && getUserVisibleHint()) {

            int position =
                    ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
            // The steps run in order: ask the service to delete, drop the database row, report,
            // then update the list. The row therefore disappears only after the delete requests
            // have been issued.
            DownloadInfo info = (DownloadInfo) adapter.getItem(position);
            //删除下载
            ListBean videoInfo = ListBean.create(info);
            DownloadService.startDownload(getActivity(), videoInfo, DownloadAction.Delete);

            //删除数据库数据
            VideoDbManager.getInstance(getActivity()).deleteDownloadInfo(info.getVideoId());

            DownloadReporter.reportDelete(info.getTitle());
            removeDownload(info.getVideoId());
            adapter.notifyDataSetChanged();
            return getUserVisibleHint();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = activity.getApplicationContext();

        RelativeLayout mainview = new RelativeLayout(context);

        // Registered before loading starts so that progress events reach onDownloadUpdate.
        // onDestroyView undoes this, and EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);

        //launch UI
        setupListView(mainview);

        loadDownloads();

        return mainview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows are matched by title text, ignoring case, not by position. The loop does not stop
        // at the first hit, so every row that shares the title receives the action.
        String title = ((DownloadItemView) view).getTitle();

        for (DownloadInfo info : downloadList) {
            if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(info.getTitle())) {
                Intent intent = new Intent();
                ListBean videoInfo = ListBean.create(info);
                intent.putExtra(ListBean.class.getSimpleName(), videoInfo);
                // State 400 opens the player, 100 and 200 send Cancel, and 300 and 4 send
                // download. Any other state does nothing.
                switch (info.getState()) {
                    case 400:
                        MediaPlayBell bell = new MediaPlayBell(title, true, 1000, 1, info.getVideoId());
                        MediaPlayActivity.start(getActivity(), bell);
                        break;
                    case 100:
                        //取消下载
                        DownloadService.startDownload(context, videoInfo, DownloadAction.Cancel);
                        break;
                    case 200:
                        //取消下载
                        DownloadService.startDownload(context, videoInfo, DownloadAction.Cancel);
                        break;
                    case 300:
                        DownloadService.startDownload(context, videoInfo, DownloadAction.download);
                        break;
                    case 4:
                        DownloadService.startDownload(context, videoInfo, DownloadAction.download);
                        break;
                }
            }
        }
    }
}
