/*
 * Carries what the older playback screen needs to start one video: title, whether it plays from a
 * local file, audition seconds, role and video id. All five are fixed by the constructor and
 * exposed through getters only, so the receiving screen cannot alter them.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;

/**
 * 旧版播放页面（video.play.MediaPlayActivity）的入口信息：单个视频，是否本地播放，
 * 试听秒数，权限（role）与视频id
 */
@SuppressWarnings("unused")
public class MediaPlayBell extends God
{
    private String title;

    private boolean localPlay;

    private int audition;

    private int role;

    private String polyvId;

    public MediaPlayBell(String title, boolean localPlay, int audition, int role, String polyvId)
    {
        this.title = title;
        this.localPlay = localPlay;
        this.audition = audition;
        this.role = role;
        this.polyvId = polyvId;
    }

    public int getAudition()
    {
        return audition;
    }

    public String getPolyvId()
    {
        return polyvId;
    }

    public int getRole()
    {
        return role;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isLocalPlay()
    {
        return localPlay;
    }
}
