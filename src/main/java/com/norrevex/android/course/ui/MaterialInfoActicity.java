/*
 * Shows the material info layout in a window stretched to full width, 500 pixels tall and pinned
 * to the bottom of the screen.
 */
package com.norrevex.android.course.ui;

import com.norrevex.android.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.WindowManager;

import com.norrevex.android.ui.base.BaseActivity;

public class MaterialInfoActicity extends BaseActivity
{
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        setContentLayout(R.layout.layout_material_info_acticity);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Raw pixels, not dp, so the on-screen height changes with display density.
        layoutParams.height = 500;
        layoutParams.gravity = Gravity.BOTTOM;
        // The edited attributes take effect only once written back to the window.
        getWindow().setAttributes(layoutParams);
    }
}
