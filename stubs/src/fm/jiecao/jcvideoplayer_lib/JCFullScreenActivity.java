// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen host of a player view. Extras: the video ("ad"), the player class
 * ("VideoPlayerClass", built with its (Context) constructor) and "IsDirectScreen" (start playing
 * at once; otherwise take over the shared media player if it is playing).
 */
public class JCFullScreenActivity extends Activity {

    /** The player view. */
    protected q b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        ad info = (ad) intent.getSerializableExtra(ad.class.getSimpleName());
        Class<?> playerClass = (Class<?>) intent.getSerializableExtra("VideoPlayerClass");
        boolean direct = intent.getBooleanExtra("IsDirectScreen", false);
        try {
            b = (q) playerClass.getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build player " + playerClass, e);
        }
        setContentView(b);
        b.setPlayInfo(info);
        d_2 manager = d_2.a();
        if (direct) {
            b.t.performClick();
        } else if (manager.b.isPlaying()) {
            manager.current = b;
            b.setStateAndUi(q.CURRENT_STATE_PLAYING);
        } else {
            b.setStateAndUi(q.CURRENT_STATE_NORMAL);
        }
    }

    @Override
    public void onBackPressed() {
        b.h();
    }
}
