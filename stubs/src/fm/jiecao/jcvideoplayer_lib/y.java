// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Standard player view: adds a cover image and a placeholder over the player that its owner hides.
 */
public class y extends q {

    public ImageView coverImageView;
    public View placeholderView;

    public y(Context context) {
        this(context, null);
    }

    public y(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholderView = new View(context);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
