/*
 * Keeps a single instance that returns this product's charge options from the XML products file in
 * the storage folder. getChargeItems caches the parsed list and reads the file again only when its
 * modification time changes. It parses with a pull parser and tracks which product element it is
 * inside. A missing file gives an empty list. A parse error is logged and returns what was read
 * before the error.
 */
package com.tellenix.manager;

import android.content.Context;
import android.util.Xml;

import com.tellenix.exam.ExamConfig;
import com.tellenix.util.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The product information of the products file (ExamConfig.PRODUCTS_XML_NAME in the product
 * folder, fetched by ExamDataSync.downloadDataFile): the charge options,
 * <pre>
 * &lt;products&gt;
 *   &lt;product type="KUAIJICONGYE"&gt;
 *     &lt;chargeItem name="VIP会员（一年）" price="98元"/&gt;
 *   &lt;/product&gt;
 * &lt;/products&gt;
 * </pre>
 * Only this product's items are used (items outside a product element count for every product).
 */
public class ExamInfoManager {

    /**
     * Only chargeItem elements inside a product whose type attribute equals this value are kept,
     * along with items outside any product.
     */
    private static final String PRODUCT_TYPE = "KUAIJICONGYE";

    private static ExamInfoManager instance;

    private final Context context;
    private List<ChargeItem> chargeItems;
    /**
     * -1 is never a file time here; the null check on chargeItems forces the first read anyway.
     */
    private long loadedFileTime = -1;

    private ExamInfoManager(Context context) {
        // The application context is kept so the singleton does not hold on to the activity that
        // first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized ExamInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExamInfoManager(context);
        }
        return instance;
    }

    /**
     * The charge options, read again when the products file changed; empty without the file.
     */
    public synchronized List<ChargeItem> getChargeItems() {
        File file = getProductsFile();
        // A missing file counts as time 0, so deleting a loaded file forces a re-read, which
        // returns an empty list.
        long fileTime = file.exists() ? file.lastModified() : 0;
        // Example: the file is loaded at time T. Later the file is replaced at time T2, so T2
        // differs from T and the file is parsed again. If it has not changed, the cached list is
        // returned as is.
        if (chargeItems == null || fileTime != loadedFileTime) {
            chargeItems = readChargeItems(file);
            loadedFileTime = fileTime;
        }
        return chargeItems;
    }

    private File getProductsFile() {
        String root = ExamConfig.storageRootPath;
        // storageRootPath may not be set yet, so the path is worked out from the context instead.
        if (root == null) {
            root = ExamConfig.getStoragePath(context);
        }
        return new File(root, ExamConfig.PRODUCTS_XML_NAME);
    }

    private static List<ChargeItem> readChargeItems(File file) {
        List<ChargeItem> items = new ArrayList<ChargeItem>();
        if (!file.exists()) {
            return items;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            // The file is always read as UTF-8, whatever encoding its XML declaration names.
            parser.setInput(in, "UTF-8");
            String productType = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("product".equals(parser.getName())) {
                        // productType is set from the type attribute and can be null when the
                        // attribute is missing. A null type makes the enclosed items count, the
                        // same as items outside any product.
                        productType = parser.getAttributeValue(null, "type");
                    } else if ("chargeItem".equals(parser.getName())
                            && (productType == null || PRODUCT_TYPE.equals(productType))) {
                        String name = parser.getAttributeValue(null, "name");
                        String price = parser.getAttributeValue(null, "price");
                        // Missing attributes become "", so ChargeItem fields are never null.
                        items.add(new ChargeItem(name == null ? "" : name, price == null ? "" : price));
                    }
                } else if (event == XmlPullParser.END_TAG && "product".equals(parser.getName())) {
                    // Closing a product clears the type, so items after it are treated as outside
                    // any product.
                    productType = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Items read before the failure stay in the returned list, and the file time is still
            // stored by the caller.
            LogUtils.logException(ExamInfoManager.class, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
        return items;
    }
}
