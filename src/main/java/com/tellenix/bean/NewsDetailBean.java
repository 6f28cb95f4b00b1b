/*
 * Parses a news detail reply in two passes. Gson first fills the plain fields, then org.json reads
 * adtype and replaces adinfo with a concrete BaseAdInfo subclass chosen by the AdType constant. AD
 * maps to a banner item and COURSE to a price entry; any other type keeps the adinfo Gson built
 * against the declared BaseAdInfo type. getAdinfo serializes the bean back through Gson and
 * returns only the ad part as a JSON string.
 */
package com.tellenix.bean;

import com.google.gson.Gson;
import com.tellenix.enumerate.AdType;
import com.tellenix.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailBean  extends God{

    private String adtype;
    private BaseAdInfo adinfo;
    private NewsDetailBean$ContentBean content;
    private String basepath;
    private int code;
    
    

    public static NewsDetailBean objectFromData(String str) {

        NewsDetailBean newsDetailBean = new Gson().fromJson(str, NewsDetailBean.class);
        try {
            JSONObject objectDetail = new JSONObject(str);
            // A missing adtype or adinfo key throws JSONException and leaves the Gson result
            // unchanged; an adtype naming no constant makes valueOf throw
            // IllegalArgumentException, which this catch does not handle.
            AdType adType = AdType.valueOf(objectDetail.getString("adtype"));
            JSONObject jsonObject = objectDetail.getJSONObject("adinfo");
            // 按adtype解析对应类型的推广信息
            switch (adType) {
                case AD:
                    // The adinfo object is turned back into a string and parsed again by the
                    // subclass's own Gson factory.
                    newsDetailBean.adinfo = VideoHomePageBean.BannerItemBean.objectFromData(jsonObject.toString());
                    break;
                case COURSE:
                    newsDetailBean.adinfo = VideoHomePageBean.PricesBean.objectFromData(jsonObject.toString());
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            LogUtils.logException(NewsDetailBean.class, e);
        }

        return newsDetailBean;
    }

    public BaseAdInfo getAdInfo() {
        return adinfo;
    }

    /**
     * 以JSON字符串返回adinfo
     */
    public String getAdinfo() {
        String result = null;
        try {
            // Gson writes adinfo using its runtime class, so subclass fields set during parsing
            // appear in the output; a null adinfo is left out, getJSONObject then throws, and null
            // is returned.
            String jsonString = new Gson().toJson(this);
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jobj = jsonObject.getJSONObject("adinfo");
            result = jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getBasepath() {
        return basepath;
    }

    public int getCode() {
        return code;
    }

    public NewsDetailBean$ContentBean getContent() {
        return content;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setBasepath(String basepath) {
        this.basepath = basepath;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(NewsDetailBean$ContentBean content) {
        this.content = content;
    }


}
