/*
 * Turns layout ids and root-view tags into binding objects for the data binding runtime.
 * getLayoutId maps a root tag such as "layout/activity_main_0" to its layout id, and getDataBinder
 * builds the binding for that id around the inflated root view. Both switches must list the same
 * layouts: a tag that getLayoutId knows but getDataBinder lacks would yield a null binding.
 */
package android.databinding;

import android.view.View;

import com.sylenix.address.databinding.ActivityMainBinding;
import com.sylenix.address.databinding.BottomContentBinding;
import com.sylenix.address.databinding.ViewTitleBinding;
import com.sylenix.address.databinding.WiFiInfoBinding;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

/**
 * Written by hand in place of the one the data binding code generator writes: maps each layout to
 * its binding class. DataBindingUtil creates one and calls it.
 */
public class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout id not listed here falls through to null, so a layout missing from this
        // switch gets no binding.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(bindingComponent, view);
            case R.layout.activity_splash:
                return new BottomContentBinding(bindingComponent, view);
            case R.layout.activity_wifi_info:
                return new WiFiInfoBinding(bindingComponent, view);
            case R.layout.view_title:
                return new ViewTitleBinding(bindingComponent, view);
        }
        return null;
    }

    // No layout here has merge roots, which are the only ones bound from several views.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // A view without a tag belongs to no known layout, so it gets 0, the same result as an
        // unknown tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_wifi_info_0":
                return R.layout.activity_wifi_info;
            case "layout/view_title_0":
                return R.layout.view_title;
        }
        return 0;
    }

    // The layouts declare no variables, so there are no BR ids to name.
    String convertBrIdToString(int id) {
        return null;
    }
}
