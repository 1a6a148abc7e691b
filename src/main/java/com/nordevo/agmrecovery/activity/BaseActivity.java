/*
 * Base for the app's screens. Each activity registers itself with MyApplication as the current
 * context when created, and checks the network on every resume. When offline it shows a dialog
 * offering Settings or Exit, and dismisses it once the connection is back. The shared
 * materialDialog field ties onResume to internetCheckDialog so that a dialog already showing is
 * not stacked with another. It also provides a helper that hides the soft keyboard.
 */
package com.nordevo.agmrecovery.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.application.MyApplication;
import com.nordevo.agmrecovery.manager.NetworkConnectionManager;
import com.nordevo.agmrecovery.utils.Utils;

public class BaseActivity extends AppCompatActivity {

    //=====
    //extension class of activity whose all necessary method will declare here
    //=====

    private ProgressDialog progressDialog;
    /**
     * Holds the last dialog built by internetCheckDialog; it stays null until the first resume
     * without a connection.
     */
    MaterialDialog materialDialog;

    TextView tvNoNetworkConnection;
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Register this activity as the application's current context
        ((MyApplication) getApplication()).setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume. Coming back from settings with a connection dismisses the
        // dialog; still offline builds a new one unless the last one still shows.
        if (!NetworkConnectionManager.isNetworkConnected()) {

            if (materialDialog == null || !materialDialog.isShowing())
                internetCheckDialog();
        } else {

            if(materialDialog != null){
                materialDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only calls startActivity with the intent as given; no transition is set here.
     */
    public void startActivityWithAnimation(Intent intent) {
        startActivity(intent);
    }

    /**
     * Replaces materialDialog with a new dialog. The positive button opens the system Settings
     * screen without finishing this activity, so the next onResume checks the connection again.
     * The negative button finishes this activity and every activity below it in the same task.
     */
    public void internetCheckDialog(){

        materialDialog = Utils.showOkCancelAlertDialog(BaseActivity.this, getString(R.string.settings), getString(R.string.exit), getString(R.string.app_name), getString(R.string.internet_msg), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onNegative(MaterialDialog dialog) {
                finishAffinity();
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a throwaway View stands in so the call below always has a view to
        // take a window token from.
        if (view == null) view = new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
}
