// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.io.IOException;

/**
 * Media manager: the one media player (b) shared by all player views, and the view it currently
 * reports to.
 */
public class d_2 implements DWMediaPlayer.OnPreparedListener, DWMediaPlayer.OnErrorListener {

    private static d_2 instance;

    public final DWMediaPlayer b;
    /** The player view the media player currently works for. */
    q current;

    private d_2() {
        b = new DWMediaPlayer();
        b.setOnPreparedListener(this);
        b.setOnErrorListener(this);
    }

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** Loads the info's source (local file or online id) for the given view and prepares it. */
    void prepare(q player, ad info) {
        current = player;
        b.reset();
        try {
            if (info.g() && info.f() != null) {
                b.setDataSource(info.f());
            } else {
                b.setVideoPlayInfo(info.c(), null, null, player.getContext());
            }
            b.prepareAsync();
        } catch (IOException e) {
            player.a(ErrorCode.INVALID_REQUEST.Value(), 0);
        }
    }

    @Override
    public void onPrepared(DWMediaPlayer player) {
        if (current != null) {
            current.a();
        }
    }

    @Override
    public boolean onError(DWMediaPlayer player, int what, int extra) {
        if (current != null) {
            current.a(what, extra);
        }
        return true;
    }
}
