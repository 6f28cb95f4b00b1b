/*
 * Holds one answer record as four strings and builds it from JSON with Gson, which fills the
 * private fields by matching JSON keys to their exact names, so renaming a field changes which key
 * it reads.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

public class AnswerBean {

    private String ansow;
    private String kstype;
    private String questionBId;
    private String questionId;

    /**
     * A new Gson instance parses the whole string; malformed JSON throws Gson's unchecked
     * JsonSyntaxException instead of returning a partial bean.
     */
    public static AnswerBean objectFromData(String str) {
        return new Gson().fromJson(str, AnswerBean.class);
    }

    public String getAnsow() {
        return ansow;
    }

    public String getKstype() {
        return kstype;
    }

    public String getQuestionBId() {
        return questionBId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnsow(String ansow) {
        this.ansow = ansow;
    }

    public void setKstype(String kstype) {
        this.kstype = kstype;
    }

    public void setQuestionBId(String questionBId) {
        this.questionBId = questionBId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

}
