/*
 * Shows one exam-guide section as a list of page names and opens the tapped page. onCreate reads
 * the section title, maps it to a folder with folderOf, and fills pages through loadPages before
 * the adapter is built on that list. The pages come from the downloaded resource pack when its
 * folder has files, otherwise from the bundled assets. On a tap, the section title and the page
 * name go to BrowserActivity, which loads the page.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.exam.ExamConfig;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of one exam-guide section (extra "ItemtextView": 考试大纲, 考前必读, 考点速记 or
 * 考试经验): the HTML files of its folder in the resource pack (Resource/assets/<folder>/), or in
 * the app's assets when the pack has none. A page opens in BrowserActivity.
 */
public class ExamGuideListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * The section title; onCreate leaves it non-null.
     */
    private String section;
    /**
     * The adapter's backing list, filled only by loadPages.
     */
    private final List<String> pages = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_guide);

        section = getIntent().getStringExtra("ItemtextView");
        // A missing extra becomes "", which folderOf maps to null, so the screen shows an empty
        // list.
        if (section == null) {
            section = "";
        }
        ((TextView) findViewById(R.id.titlebar_title)).setText(section);
        ((ImageButton) findViewById(R.id.titlebar_button_back)).setOnClickListener(this);

        // Must run before the adapter is created, because the adapter reads the list it is given.
        loadPages(folderOf(section));

        ListView listView = (ListView) findViewById(R.id.lv_exam_guide);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, pages));
        listView.setOnItemClickListener(this);
    }

    /**
     * The folder BrowserActivity reads the section's pages from.
     */
    static String folderOf(String section) {
        // Only the four known titles map to a folder; any other text returns null.
        if ("考试大纲".equals(section)) {
            return "kaoshidagang";
        } else if ("考试经验".equals(section)) {
            return "kaoshijingyan";
        } else if ("考点速记".equals(section)) {
            return "kaodiansuji";
        } else if ("考前必读".equals(section)) {
            return "kaoqianbidu";
        }
        return null;
    }

    /**
     * Page names (file names without ".html"), sorted.
     */
    private void loadPages(String folder) {
        pages.clear();
        if (folder == null) {
            return;
        }
        String[] names = null;
        // storageRootPath is joined directly with the rest, so it must end with a separator.
        // Example: "kaodiansuji" gives storageRootPath + "Resource/assets/kaodiansuji".
        File dir = new File(ExamConfig.storageRootPath + "Resource/assets/" + folder);
        if (dir.isDirectory()) {
            names = dir.list();
        }
        // Falls back to the bundled assets when the pack folder is missing, unreadable or empty.
        if (names == null || names.length == 0) {
            try {
                names = getAssets().list(folder);
            } catch (IOException e) {
                LogUtils.logException(ExamGuideListActivity.class, e);
            }
        }
        // Reached when the asset listing threw.
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name.endsWith(".html")) {
                // Only ".html" files count, and "intro.html" is listed as "intro".
                pages.add(name.substring(0, name.length() - ".html".length()));
            }
        }
        // Sorted by plain String order (UTF-16 code units), not by pronunciation.
        Collections.sort(pages);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String page = pages.get(position);
        // A file named just ".html" yields an empty name, and tapping it does nothing.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Title", section);
        intent.putExtra("Item", page);
        // The page name goes out under both "Item" and "url", with the section title as "Title".
        intent.putExtra("url", page);
        startActivity(intent);
    }
}
