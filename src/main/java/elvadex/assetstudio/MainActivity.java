/*
 * Hosts the vector asset screen and installs the bundled icon archive into app storage, on first
 * run or when the user asks. onCreate shows VectorAssetFragment and then checks the storage write
 * permission. Once it is granted, or on versions without runtime permissions, initAssets runs.
 * initAssets copies icons.zip from the app's assets into the external cache, then unzips it into
 * the app's documents directory while an InstallerDialog shows progress. The outcome is stored in
 * the needUnZipAssets preference, so later launches skip an install that finished.
 */
package elvadex.assetstudio;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import elvadex.assetstudio.fragment.VectorAssetFragment;
import elvadex.assetstudio.ui.LogRecyclerView;
import elvadex.assetstudio.ui.dialog.AboutDialog;
import elvadex.assetstudio.ui.dialog.InstallerDialog;
import elvadex.assetstudio.utils.FileUtils;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_STORAGE = 1;
    SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Activity-private preferences that hold the needUnZipAssets flag for initAssets and the
        // reinstall menu item.
        sp = getPreferences(MODE_PRIVATE);
        VectorAssetFragment fragment = new VectorAssetFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
        // Runs after the fragment transaction is committed, so the install dialog can open over
        // the screen that is already set up.
        checkPermission();
    }

    private void initAssets(){
        // The default is true, so a fresh install with no stored flag always starts the installer.
        if (sp.getBoolean("needUnZipAssets", true)) {
            InstallerDialog.with(this)
                    .setTitle(getString(R.string.assets_installer))
                    .setMessage(getString(R.string.installing_material_vector_icons))
                    .info(getString(R.string.wait_installation))
                    .setCancelable(false)
                    .enableFinish(false)
                    .task((dialog -> {
                        try {
                            // Every dialog update in the task goes through runOnUiThread, so the
                            // task body does not touch the dialog's views directly.
                            runOnUiThread(() -> dialog.log(new LogRecyclerView.LogItem(getString(R.string.copy_assets_files))));
                            // The asset is first copied to a real file in the external cache,
                            // because unZip takes a file path rather than a stream.
                            FileUtils.copyFile(getAssets().open("icons.zip"), getExternalCacheDir() + "/icons.zip");

                            runOnUiThread(() -> dialog.log(new LogRecyclerView.LogItem(getString(R.string.start_unzipping))));
                            // Entries go under the app's external documents directory.
                            // VectorAssetPagerAdapter later reads icons from an icons subfolder
                            // there.
                            FileUtils.unZip(getExternalCacheDir() + "/icons.zip", getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), new FileUtils.UnZipCallback() {
                                @Override
                                public void onProgress(String fileName, String outputPath, String entryPath, float percentage) {
                                    runOnUiThread(() -> dialog.setProgress(getString(R.string.unzipping), entryPath, percentage));
                                }

                                @Override
                                public void onNewFile(String fileName, String outputPath, String entryPath) {

                                }

                                @Override
                                public void onFinish(boolean success) {
                                    runOnUiThread(() -> {
                                        // Stores the inverse of success. A failed unzip leaves the
                                        // flag true, so the next launch tries the install again.
                                        sp.edit().putBoolean("needUnZipAssets", !success).apply();
                                        if (success) {
                                            dialog.info(getString(R.string.install_icons_success));
                                            dialog.log((new LogRecyclerView.LogItem(getString(R.string.install_icons_success),
                                                    0xFF0039C1)));
                                        } else {
                                            dialog.log((new LogRecyclerView.LogItem(getString(R.string.install_icon_failed),
                                                    Color.RED)));
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            // Any exception in the copy or unzip is logged to the dialog in red
                            // and marks it as failed, and the install flag keeps its stored value.
                            e.printStackTrace();
                            runOnUiThread(()->{
                                dialog.log((new LogRecyclerView.LogItem(getString(R.string.install_icon_failed),
                                        Color.RED)));
                                dialog.log((new LogRecyclerView.LogItem(e.toString(), Color.RED)));
                                dialog.err(getString(R.string.install_icon_failed));
                            });
                        }
                        // Reached after both the success path and the catch block, so the dialog
                        // can always be closed once the task body ends.
                        runOnUiThread(() -> dialog.enableFinish(true));
                        // Removes the cached copy of the archive whether or not the install
                        // succeeded.
                        File file = new File(getExternalCacheDir(), "icons.zip");
                        if (file.exists()) {
                            file.delete();
                        }
                    }))
                    .show();
        }
    }

    private void checkPermission(){
        try {
            // Runtime permission checks apply from API 23. Older versions grant it at install.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //验证是否许可权限
                for (String str : permissions) {
                    // With one permission in the array, this either requests it, with the answer
                    // arriving in onRequestPermissionsResult, or goes straight to initAssets.
                    if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_STORAGE);
                    }else{
                        initAssets();
                    }
                }
            } else {
                initAssets();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        if(requestCode==REQUEST_CODE_STORAGE){
            // Only the first result is checked, which matches the single permission requested. An
            // empty result array counts as a denial and shows a short toast.
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                initAssets();
            }else{
                Toast.makeText(this, "您已拒绝申请权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu ,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.main_menu_about:
                AboutDialog.with(this)
                        .show();
                break;
            case R.id.main_menu_reinstall:
                // Setting the flag first makes initAssets show the installer even after a
                // successful earlier install.
                sp.edit().putBoolean("needUnZipAssets", true).apply();
                initAssets();
                break;
        }
        // Every item, handled or not, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
