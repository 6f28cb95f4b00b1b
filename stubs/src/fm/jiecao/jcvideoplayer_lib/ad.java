// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import java.io.Serializable;

/**
 * The video the player shows: its id, title, saved position and duration (ms), trial length
 * (seconds), role, and whether it plays from a local file (and that file's path). Two infos are
 * the same video when their ids are equal.
 */
public class ad implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private final String title;
    private int position;
    private final int auditionSec;
    private int duration;
    private int role;
    private boolean local;
    private String playPath;

    public ad(String id, String title, int position, int auditionSec) {
        this.id = id;
        this.title = title;
        this.position = position;
        this.auditionSec = auditionSec;
    }

    /** Video id. */
    public String c() {
        return id;
    }

    /** Sets the video id. */
    public ad a(String videoId) {
        this.id = videoId;
        return this;
    }

    /** Title. */
    public String d() {
        return title;
    }

    /** Saved play position, ms. */
    public int e() {
        return position;
    }

    public ad c(int position) {
        this.position = position;
        return this;
    }

    /** Duration, ms. */
    public int a() {
        return duration;
    }

    public ad a(int duration) {
        this.duration = duration;
        return this;
    }

    public ad e(int role) {
        this.role = role;
        return this;
    }

    /** Whether it plays from a local file. */
    public boolean g() {
        return local;
    }

    public ad b(boolean local) {
        this.local = local;
        return this;
    }

    /** Path of the local file to play. */
    public String f() {
        return playPath;
    }

    public ad c(String playPath) {
        this.playPath = playPath;
        return this;
    }

    /** True when a play position (ms) is past the trial length; role 1 (the user's own) has none. */
    public boolean b(int positionMs) {
        return role != 1 && positionMs > auditionSec * 1000L;
    }

    public String getVideoId() {
        return id;
    }

    public String getCurrentPolyvId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ad)) {
            return false;
        }
        String other = ((ad) o).id;
        return id == null ? other == null : id.equals(other);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
