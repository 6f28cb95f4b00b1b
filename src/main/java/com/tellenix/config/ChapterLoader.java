/*
 * Parses the chapter file with an XmlPullParser and caches the result in a singleton, rereading
 * only when the file's modification time changes. parse() walks the events once, keeping the
 * currently open chapter, section and exam so each child element is attached to its parent, and
 * closing tags clear that context. Attribute helpers trim values and substitute defaults, so
 * malformed numbers never abort a read; any other failure yields an empty list.
 */
package com.tellenix.config;

import android.content.Context;
import android.util.Xml;

import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Section;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.Test;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the chapter file of the installed question pack (productPath + "Resource/" +
 * {@link #CHAPTER_FILE_NAME}). Its chapters come in PageSet order: free practice, mock exams,
 * history papers, forecast papers.
 *
 * <pre>
 * &lt;chapters&gt;
 *   &lt;chapter id="1" name="章节练习"&gt;
 *     &lt;section id="10" name="第一章" extname="" role="1" extvalue="0"&gt;
 *       &lt;item id="101" name="第一节"/&gt;
 *     &lt;/section&gt;
 *   &lt;/chapter&gt;
 *   &lt;chapter id="2" name="模拟考试"&gt;
 *     &lt;exam id="20" name="模拟试卷" score="100" hardness="3" role="4" extvalue="0" extname=""
 *           feature=""&gt;
 *       &lt;test id="201" name="第一套"/&gt;
 *     &lt;/exam&gt;
 *   &lt;/chapter&gt;
 * &lt;/chapters&gt;
 * </pre>
 * A section's or exam's role: 1 free, 2 share to unlock (extvalue = shares needed), 3 taste, 4
 * pay. Item and test ids are the ChartperId of their questions in the pack's database.
 */
public class ChapterLoader {

    public static final String CHAPTER_FILE_NAME = "ChapterInfo.xml";

    private static ChapterLoader instance;

    private final Context context;
    /**
     * Cached result and the file time it was read at; -1 differs from the 0 used for a missing
     * file, and a null chapters forces the first read anyway.
     */
    private List<Chapter> chapters;
    private long loadedFileTime = -1;

    private ChapterLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ChapterLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ChapterLoader(context);
        }
        return instance;
    }

    /**
     * The pack's chapters, read again whenever the file changed (a new pack was installed). Empty
     * when no pack is installed or the file can't be read.
     */
    public synchronized List<Chapter> getChapters() {
        // A missing file counts as time 0: the first call caches an empty list, later calls reuse
        // it without parsing, and once a pack is installed its new modification time differs and
        // triggers a reread.
        File file = getChapterFile();
        long fileTime = file.exists() ? file.lastModified() : 0;
        if (chapters == null || fileTime != loadedFileTime) {
            chapters = readChapters(file);
            loadedFileTime = fileTime;
        }
        return chapters;
    }

    private File getChapterFile() {
        // Falls back to the storage path when productPath is unset; either root must end with a
        // separator, since Resource/ is appended directly.
        String root = EverStarApplication.productPath;
        if (root == null) {
            root = ExamConfig.getStoragePath(context);
        }
        return new File(root + "Resource/" + CHAPTER_FILE_NAME);
    }

    private List<Chapter> readChapters(File file) {
        if (!file.exists()) {
            // Collections.emptyList is immutable, so callers cannot add to the result for a
            // missing file.
            return Collections.emptyList();
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return parse(in);
        } catch (Exception e) {
            LogUtils.logException(ChapterLoader.class, e);
            return Collections.emptyList();
        } finally {
            // Closed in finally so the stream is released whether parse returns or throws.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }

    private List<Chapter> parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, tags are compared by the literal names written in the file.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, "UTF-8");

        List<Chapter> result = new ArrayList<Chapter>();
        // The open elements: a child is attached only while its parent is open, so an item outside
        // any section or a test outside any exam is skipped.
        Chapter chapter = null;
        Section section = null;
        Exam exam = null;

        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("chapter".equals(tag)) {
                    chapter = new Chapter();
                    chapter.setId(intAttr(parser, "id", 0));
                    chapter.setName(textAttr(parser, "name"));
                    result.add(chapter);
                } else if ("section".equals(tag) && chapter != null) {
                    section = new Section();
                    section.setId(intAttr(parser, "id", 0));
                    section.setName(textAttr(parser, "name"));
                    section.setExtname(textAttr(parser, "extname"));
                    // Missing or unreadable role and extvalue give 1 for a section, so a section
                    // without a role is free; an exam below defaults to role 4 and extvalue 0.
                    section.setRole(intAttr(parser, "role", 1));
                    section.setExtvalue(intAttr(parser, "extvalue", 1));
                    // A fresh list per section, so items of one section never reach another.
                    section.setItems(new ArrayList<TKItem>());
                    chapter.getSections().add(section);
                } else if ("item".equals(tag) && section != null) {
                    TKItem item = new TKItem();
                    item.setId(intAttr(parser, "id", 0));
                    item.setName(textAttr(parser, "name"));
                    section.getItems().add(item);
                } else if ("exam".equals(tag) && chapter != null) {
                    exam = new Exam();
                    exam.setId(intAttr(parser, "id", 0));
                    exam.setName(textAttr(parser, "name"));
                    exam.setScore(intAttr(parser, "score", 0));
                    exam.setHardness(doubleAttr(parser, "hardness"));
                    exam.setFeature(textAttr(parser, "feature"));
                    exam.setRole(intAttr(parser, "role", 4));
                    exam.setExtvalue(intAttr(parser, "extvalue", 0));
                    exam.setExtName(textAttr(parser, "extname"));
                    exam.setTests(new ArrayList<Test>());
                    chapter.getExams().add(exam);
                } else if ("test".equals(tag) && exam != null) {
                    Test test = new Test();
                    test.setId(intAttr(parser, "id", 0));
                    test.setName(textAttr(parser, "name"));
                    exam.getTests().add(test);
                }
            } else if (event == XmlPullParser.END_TAG) {
                String tag = parser.getName();
                if ("chapter".equals(tag)) {
                    chapter = null;
                } else if ("section".equals(tag)) {
                    section = null;
                } else if ("exam".equals(tag)) {
                    exam = null;
                }
            }
            event = parser.next();
        }
        return result;
    }

    private static String textAttr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // A missing attribute reads as an empty string; present values are trimmed, so " 12 "
        // becomes "12".
        return value == null ? "" : value.trim();
    }

    private static int intAttr(XmlPullParser parser, String name, int fallback) {
        String value = textAttr(parser, name);
        // Empty or non-numeric values give the fallback: "12" gives 12, while "12a" or "" give the
        // fallback.
        if (value.length() == 0) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double doubleAttr(XmlPullParser parser, String name) {
        String value = textAttr(parser, name);
        // Same rule with a fixed fallback of 0: "3.5" gives 3.5, "hard" gives 0.
        if (value.length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
