/*
 * Activity that only inflates the crop-image layout in onCreate; this file defines no other
 * behaviour.
 */
package com.fenverio;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

public class CropImageActivity extends BaseActivity {

    @BindView(R.id.cropImage)
    View cropImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

    }

}
