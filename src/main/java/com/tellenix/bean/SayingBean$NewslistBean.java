/*
 * Holds one entry of a SayingBean newslist, with content, id and mrname filled by Gson from JSON
 * keys of the same names.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

public class SayingBean$NewslistBean{

        private String content;
        private String id;
        private String mrname;

        /**
         * A null string makes Gson return null; malformed JSON throws JsonSyntaxException.
         */
        public static SayingBean$NewslistBean objectFromData(String str) {

            return new Gson().fromJson(str, SayingBean$NewslistBean.class);
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getMrname() {
            return mrname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMrname(String mrname) {
            this.mrname = mrname;
        }


}
