/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

/**
 * A community user. sourceUid is the account id in the app's own system; id is the community id.
 */
public class CommUser {

    public enum Gender {
        MALE, FEMALE
    }

    /** Naming rule sent with a login; DEFAULT sends none. */
    public enum USERNAME_RULE {
        DEFAULT
    }

    /** Name length rule sent with a login; DEFAULT sends none. */
    public enum USERNAME_LEN_RULE {
        DEFAULT
    }

    public String id;
    public String sourceUid;
    public Source source;
    public String name;
    public String iconUrl;
    public String customField;
    public Gender gender;
    public int age;
    public int score;
    public int level;
    public String levelTitle;
}
