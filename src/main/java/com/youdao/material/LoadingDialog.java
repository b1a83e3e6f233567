/*
 * The constructor sets up a modal dialog from MaterialResources' style and layout, so a caller
 * only builds it and calls show(). Neither back presses nor taps outside close it.
 */
package com.youdao.material;

import android.app.Dialog;
import android.content.Context;

/**
 * The loading dialog: a spinner with a loading line, on MaterialResources' theme and layout. It
 * cannot be cancelled; the screen dismisses it when its request is answered.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, MaterialResources.Style.DialogTheme);
        setContentView(MaterialResources.Layout.lv_material_loading_dialog);
        setCancelable(false);
    }
}
