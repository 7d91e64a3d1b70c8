/*
 * Test screen for a hot-patch library. onCreate wires five buttons: apply a patch file from the
 * app's external files directory, install and load a native library, clear the patch, kill the
 * app's processes, and show a dialog of build and patch identifiers. onResume re-checks storage
 * read permission each time the screen returns and shows a red notice in tv_message while it is
 * missing. onPause and onResume flip a background flag kept in Utils.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.tinker.lib.library.TinkerLoadLibrary;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.syravan.module.R;
import com.syravan.module.utils.tinker.BaseBuildInfo;
import com.syravan.module.utils.tinker.BuildInfo;
import com.syravan.module.utils.tinker.util.Utils;

import java.io.File;

public class TinkerTestActiviry extends AppCompatActivity {


    private static final String TAG = "Tinker.MainActivity";
    /**
     * Assigned in onCreate, which the lifecycle runs before onResume reads it.
     */
    private TextView mTvMessage=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinker_test);
        Toast.makeText(TinkerTestActiviry.this,"CC",Toast.LENGTH_LONG).show();

        String tinkerId = "ARK HOT Running status = " + ShareTinkerInternals.isArkHotRuning();

        String classloader = "i am on onCreate classloader:"+MainActivity.class.getClassLoader().toString();

        mTvMessage = (TextView) findViewById(R.id.tv_message);

        // The grant result is not handled here; onResume shows the permission state once the
        // system dialog closes and the activity resumes.
        askForRequiredPermissions();

        findViewById(R.id.loadPatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is fixed, so a patch must already sit at exactly this name in the
                // external files directory for the button to do anything.
                String path = getExternalFilesDir(null) + "/booklive-patch_signed_7zip.apk";
                File file = new File(path);
                String log1 = "补丁文件路径：" + path;
                String log2 = "补丁文件是否存在：" + file.exists();

                // Only the path is handed over; the library does the patching and reports no
                // result back to this screen.
                TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), path);



            }
        });

        findViewById(R.id.loadLibrary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ABI-specific libraries are installed before System.loadLibrary so the name
                // lookup that follows can find them; reversing the two calls would load before
                // installation.
                TinkerLoadLibrary.installNavitveLibraryABI(getApplicationContext(), "armeabi");
                System.loadLibrary("stlport_shared");
            }
        });

        findViewById(R.id.cleanPatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shared Tinker instance for the application context, the same one
                // showInfo queries.
                Tinker.with(getApplicationContext()).cleanPatch();
            }
        });

        findViewById(R.id.killSelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other processes of the app are killed first, because killing this process ends
                // all further code, so it must come last.
                ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });


        findViewById(R.id.showInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfo(TinkerTestActiviry.this);
            }
        });

    }

    @Override
    protected void onPause(){
        super.onPause();
        // The Utils flag is true while this screen is paused and set back to false in onResume.
        Utils.setBackground(true);
    }

    @Override
    protected void onResume(){
        super.onResume();
        Utils.setBackground(false);
        // Checked on every resume, so granting the permission in the dialog or in settings hides
        // the notice on return.
        if (hasRequiredPermissions()) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setText("无权限");
            mTvMessage.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            mTvMessage.setVisibility(View.VISIBLE);
        }

    }

    private void askForRequiredPermissions() {
        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        if (!hasRequiredPermissions()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    private boolean hasRequiredPermissions() {
        // READ_EXTERNAL_STORAGE exists from API 16; older versions check WRITE_EXTERNAL_STORAGE
        // instead.
        if (Build.VERSION.SDK_INT >= 16) {
            return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Builds a multi-line report and shows it in a dialog; always returns true.
     */
    public boolean showInfo(Context context) {

        StringBuilder info = new StringBuilder();

        Tinker tinker = Tinker.with(getApplicationContext());

        // Only when a patch is loaded are the load result's package config and ROM space read, so
        // getTinkerLoadResultIfPresent is never called in the unloaded branch.
        if (tinker.isTinkerLoaded()) {
            info.append(String.format("[patch is loaded] \n"));
            info.append(String.format("[buildConfig TINKER_ID] %s \n", BuildInfo.TINKER_ID));
            info.append(String.format("[buildConfig BASE_TINKER_ID] %s \n", BaseBuildInfo.BASE_TINKER_ID));
            info.append(String.format("[buildConfig MESSSAGE] %s \n", BuildInfo.MESSAGE));

            info.append(String.format("[TINKER_ID] %s \n", tinker.getTinkerLoadResultIfPresent().getPackageConfigByName("TINKER_ID")));
            info.append(String.format("[packageConfig patchMessage] %s \n", tinker.getTinkerLoadResultIfPresent().getPackageConfigByName("patchMessage")));
            info.append(String.format("[TINKER_ID Rom Space] %d k \n", tinker.getTinkerRomSpace()));
        } else {
            info.append(String.format("[patch is not loaded] \n"));
            info.append(String.format("[buildConfig TINKER_ID] %s \n", BuildInfo.TINKER_ID));
            info.append(String.format("[buildConfig BASE_TINKER_ID] %s \n", BaseBuildInfo.BASE_TINKER_ID));
            info.append(String.format("[buildConfig MESSSAGE] %s \n", BuildInfo.MESSAGE));

            // Without a loaded patch, the id is read from the installed manifest instead.
            info.append(String.format("[TINKER_ID] %s \n", ShareTinkerInternals.getManifestTinkerID(getApplicationContext())));
        }
        // Appended in both branches.
        info.append(String.format("[BaseBuildInfo Message] %s \n", BaseBuildInfo.TEST_MESSAGE));

        TextView v = new TextView(context);
        v.setText(info);
        v.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Text size is in dip, but setPadding below takes raw pixels, so the 16 padding is not
        // density-scaled.
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Opaque black in ARGB.
        v.setTextColor(0xFF000000);
        v.setTypeface(Typeface.MONOSPACE);
        final int padding = 16;
        v.setPadding(padding, padding, padding, padding);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // No buttons are added, so cancelling with back or a touch outside is the only way to
        // close the dialog.
        builder.setCancelable(true);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();

        alertDialog.show();
        return true;
    }

}
