/*
 * Activity that shows a single image file, named by the "KEY_BIG_PIC" string extra, decoded
 * against the default display's width and height. A click listener built with this activity is set
 * on the image view. When the extra is absent or null, or decoding returns null, the view stays
 * empty.
 */
package com.jaldazo.android.NinePOILib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;

import com.jaldazo.android.NinePOILib.storage2.FitMode;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

public class BigPicture extends android.support.v7.app.AppCompatActivity
{
    private ImageView imageView;

    public BigPicture()
    {
    }


    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutResources.bigPicture);
        imageView = (ImageView)findViewById(ViewResources.bigPictureImage);
        imageView.setOnClickListener(new BigPictureCloseListener(this));
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("KEY_BIG_PIC"))
        {
            String path = extras.getString("KEY_BIG_PIC");
            if(path != null)
            {
                Display display = getWindowManager().getDefaultDisplay();
                // The display's width and height, together with FitMode.FIT, are the bounds handed
                // to the decoder.
                Bitmap bitmap = PhotoUtils.decodeScaled(path, display.getWidth(), display.getHeight(), FitMode.FIT);
                if(bitmap != null)
                {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }


    @Override
    public boolean onSupportNavigateUp()
    {
        // finish() runs before the superclass handles up navigation, so pressing up closes this
        // activity whatever the superclass then does.
        finish();
        return super.onSupportNavigateUp();
    }
}
