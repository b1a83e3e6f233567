/*
 * Template base for data-bound, portrait-only activities. onCreate inflates the layout from
 * getLayoutId into binding and then calls setupToolbar, initViews, loadData and bindListeners in
 * that order, so each hook can rely on binding and the toolbar already being set. A layout id of
 * -1 skips every hook and leaves binding null. It also reports resume and pause to MobclickAgent
 * and keeps an optional loading dialog.
 */
package com.sylenix.address.activity.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;
import com.umeng.analytics.MobclickAgent;
import com.youdao.material.LoadingDialog;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {


    protected T binding;
    protected LoadingDialog loadingDialog = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is fixed before the content view is set, on every creation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            setupToolbar();
            initViews();
            loadData(savedInstanceState);
            bindListeners();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    private void setupToolbar() {
        Toolbar toolbar = getToolbar();
        // A subclass returning no toolbar gets no title, up arrow or menu handling; a null or
        // empty title falls back to app_name.
        if (toolbar != null) {
            String title = getTitleText();
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            setSupportActionBar(toolbar);
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which turns it
            // into a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }


    protected abstract Toolbar getToolbar();

    protected abstract void loadData(Bundle savedInstanceState);

    protected abstract String getTitleText();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void bindListeners();


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning false leaves toolbar menu clicks unconsumed; subclasses override this to
        // handle them.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading() {
        // Created on first use and reused by later showLoading calls until hideLoading drops it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // While finishing, this returns early without dismissing and keeps the dialog reference.
        if (isFinishing()) return;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showLoading build a new dialog.
            loadingDialog = null;
        }
    }


}
