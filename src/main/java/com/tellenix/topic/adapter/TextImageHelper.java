package com.tellenix.topic.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tellenix.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextImageHelper {

    /**
     * Replaces these upper-case strings anywhere in the word, not only at the end; mixed case such
     * as "Jpg" is left as is.
     */
    private static String normalizeImageExt(String word) {
        word = word.replace("JPG", "jpg");
        word = word.replace("PNG", "png");
        word = word.replace("GIF", "gif");
        word = word.replace("JPEG", "jpeg");
        word = word.replace("BMP", "bmp");
        return word;
    }

    /**
     * The text is normalized first so that its bracketed names match the list entries, which were
     * normalized the same way.
     */
    private static String replacePlaceholders(String imageWord, ArrayList localImagesPathList, String placeholder) {
        String text = normalizeImageExt(imageWord);
        for (Iterator iterator = localImagesPathList.iterator(); iterator.hasNext(); ) {
            String image = (String) iterator.next();
            text = text.replace("[" + image + "]", placeholder);
        }
        return text;
    }

    /**
     * "a♂b" gives ["a", "♂", "b"], and "♂" alone gives ["", "♂", ""]. Text without the token gives
     * an empty list. index + 1 assumes a one-character token.
     */
    private static ArrayList splitByToken(String text, String symbol) {
        ArrayList parts = new ArrayList();
        // parts contains all text by splitting with ♂,
        // as well as all ♂ symbols which split texts.
        while (text.indexOf(symbol) != -1) {
            LogUtils.error("!!!!!!!!", "arraylist=" + parts);
            int index = text.indexOf(symbol);
            // texts before the first ♂
            parts.add(text.substring(0, index));
            // collect ♂ which splitting text
            parts.add(symbol);
            // the rest of string
            text = text.substring(index + 1);
            // if text not contains ♂, the rest of string append to the list
            if (text.indexOf(symbol) == -1) {
                parts.add(text);
            }
        }
        return parts;
    }

    public static void setRadioDrawable(Context ctx, RadioButton mRadioButton, int resId) {
    	mRadioButton.setButtonDrawable(resId);
    }
    
    public static void setRichText(Context ctx, TextView tvText, String text) {
        ArrayList localImagesPathList = new ArrayList();
        // matches bracketed image file names such as [picture.jpg], ignoring case
        Pattern pattern = Pattern.compile("\\[{1}(\\S)*?\\.(gif|jpg|jpeg|png|bmp)\\]{1}", Pattern.CASE_INSENSITIVE | 0);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // get all Pictures local path and name
            String pictureFileName = matcher.group().replace("[", "").replace("]", "");
            pictureFileName = normalizeImageExt(pictureFileName);
            localImagesPathList.add(pictureFileName);
        }
        // The source text must not already contain ♂: each ♂ part takes the next entry of
        // localImagesPathList in order.
        String imageWord = "♂";
        // replace all picture path with ♂
        String replacedPlaceholder = replacePlaceholders(text, localImagesPathList, imageWord);
        // parts contains all text by splitting with ♂,
        // as well as all ♂ symbol which split texts.
        ArrayList parts = splitByToken(replacedPlaceholder, imageWord);
        int pictureIndex = 0;
        // if split textview, a TextView contains words and pictures
        if (parts.size() > 0) {
            tvText.setText("");
        } else {
            // if no splitting from parts
            tvText.setText(text);
        }
        for (Iterator iterator1 = parts.iterator(); iterator1.hasNext();) {
            String part = (String) iterator1.next();
            if (part.equals(imageWord)) {
                // show Picture
                String t = "<img src='" + (String) localImagesPathList.get(pictureIndex) + "' alt='123'/>";
                LogUtils.error("dev", "dddd=" + t);
                // src holds only the file name; PictureImageGetter resolves it against its fixed
                // picture folder.
                tvText.append(Html.fromHtml("<img src='" + (String) localImagesPathList.get(pictureIndex) + "' alt='123'/>",
                		new PictureImageGetter(ctx, tvText), null));
                pictureIndex++;
            } else {
                // show words
                tvText.append(part);
            }
        }
    }
}
