/*
 * Builds the big-image screen: onCreate registers the activity with App, sets the layout, calls
 * initTopView, then finds the two gallery views. It reads the "iss" extra and compares it with
 * "FWAdapter" and "FCAdapter".
 */
package djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib.CommentGalleryFC;
import djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib.CommentGalleryFW;

public class CommentGalleryActivity extends AppCompatActivity implements View.OnClickListener {

    private CommentGalleryFW mGalleryFW;
    private CommentGalleryFC mGalleryFC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView, so App holds this activity even if later setup throws.
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_big_image);
        initTopView();

        // The layout must declare these ids with these view types.
        mGalleryFW = findViewById(R.id.comment_gallery_fw);
        mGalleryFC = findViewById(R.id.comment_gallery_fc);

        try {
            // A missing "iss" extra gives null, so equals throws a NullPointerException; the catch
            // below only logs it and the screen stays open.
            String iss = getIntent().getStringExtra("iss");
            if (iss.equals("FWAdapter")) {

            } else if (iss.equals("FCAdapter")) {

            }

        } catch (Exception e) {
            Log.i("ss", "onBindViewHolder: CommentGalleryActivity=" + e.toString());
        }

    }


    /**
     * Called from onCreate after setContentView but before the gallery views are looked up.
     */
    public void initTopView() {

    }

    @Override
    public void onClick(View view) {

    }
}
