/*
 * Lets the user pick one image, copies it as a PNG into the app cache, and leaves the outcome in
 * public static fields. onCreate fixes a landscape orientation and, once per pick, either asks for
 * storage read permission (API 23+) or opens the system picker directly. onActivityResult decodes
 * the chosen image through getBitmap, writes it with saveCacheAndGetPath and finishes the
 * activity. Failure paths set _success to false and _errorCode to an ErrorCode id, and onDestroy
 * sets _destroyed once the activity is finishing and turns an empty _path into a failure.
 */
package jp.briberel.imageselection;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSelector extends Activity {
    //パーミッション確認結果通知用定数
    private static final int REQUEST_PERMISSION = 1000;

    //読み込みリクエストコード
    private static final int READ_REQUEST_CODE_KITKAT = 40;
    /**
     * Used when the picker falls back to ACTION_GET_CONTENT below API 19; onActivityResult accepts
     * this code or the one above.
     */
    private static final int READ_REQUEST_CODE = 41;

    /**
     * _errorCode holds these int ids, not the constants: 0 success, 1 permission denied, 2 image
     * not read.
     */
    private enum ErrorCode{
        SUCCESS(0),
        PERMISSION_NOT_GRANTED(1),
        CANNOT_READ_IMAGE(2);

        private final int id;

        ErrorCode(int value) {
            this.id = value;
        }

        public int getInt() {
            return this.id;
        }
    }

    /**
     * Empty until a PNG has been written; onActivityResult and onDestroy treat null or empty as
     * failure.
     */
    public static String _path = "";
    public static boolean _success = true;
    public static boolean _destroyed = false;
    public static int _errorCode = ErrorCode.SUCCESS.getInt();

    /**
     * Kept across recreation through the saved bundle, so a rotated or restored activity does not
     * ask again or open a second picker.
     */
    private boolean _initialized = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // USER_LANDSCAPE exists from API 18; older devices use SENSOR_LANDSCAPE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // A non-null bundle means the activity was recreated mid-pick, and the restored flag keeps
        // the flow below from starting twice.
        if(savedInstanceState != null){
            _initialized = savedInstanceState.getBoolean("initialized");
        }

        if(!_initialized) {
            _initialized = true;
            //Android6.0以降なら許可ダイアログを出す
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
            } else {
                //23未満なら許可は必要ないので直接読み込み処理を実行
                setUpReadExternalStorage();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("initialized", _initialized);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermission() {
        if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            setUpReadExternalStorage();
        }else{
            requestReadExternalStoragePermission();
        }
    }

    private void setUpReadExternalStorage() {
        //選択画面を開く
        _path = "";
        // Results of an earlier pick are cleared before the picker opens, so they cannot leak into
        // this one.
        _success = true;
        _errorCode = ErrorCode.SUCCESS.getInt();
        // ACTION_OPEN_DOCUMENT needs API 19, hence the GET_CONTENT fallback with its own request
        // code.
        String intentStr = Intent.ACTION_OPEN_DOCUMENT;
        int requestCode = READ_REQUEST_CODE_KITKAT;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            intentStr = Intent.ACTION_GET_CONTENT;
            requestCode = READ_REQUEST_CODE;
        }
        Intent intent = new Intent(intentStr);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Asks the picker to offer only images already on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(intent, requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestReadExternalStoragePermission() {
        if(shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)){
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }else{
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //リクエストコードが読み込み用じゃなければ何もしない
        if(requestCode == REQUEST_PERMISSION){
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                setUpReadExternalStorage();
            }else{
                _success = false;
                _errorCode = ErrorCode.PERMISSION_NOT_GRANTED.getInt();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean requestCodeIsUnknown = true;
        boolean resultIsError = true;

        if(requestCode == READ_REQUEST_CODE || requestCode == READ_REQUEST_CODE_KITKAT) requestCodeIsUnknown = false;
        if(resultCode == Activity.RESULT_OK) resultIsError = false;

        // A cancelled pick (RESULT_CANCELED) also ends here with CANNOT_READ_IMAGE.
        if(requestCodeIsUnknown | resultIsError){
            _success = false;
            _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
            finish();
            return;
        }

        Uri uri = data.getData();
        // A null bitmap makes saveCacheAndGetPath return "", so the empty check below catches read
        // and write failures alike.
        Bitmap bitmap = getBitmap(uri);
        // The name is fixed, so each pick overwrites the previously cached image.
        File file = new File(getCacheDir(), "cache.png");
        _path = saveCacheAndGetPath(bitmap, file);
        if(_path == null || _path.isEmpty()){
            _success = false;
            _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
        }
        finish();
    }

    /**
     * Opens the content read-only through the ContentResolver and decodes it at full size; returns
     * null for a null uri, a null descriptor, an undecodable image, or a failed open or close,
     * setting the error fields only in the last two cases.
     */
    private Bitmap getBitmap(Uri uri) {
        if(uri == null) return null;

        Bitmap bitmap = null;

        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");

            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            }
        } catch (IOException e) {
            _success = false;
            _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
        }finally {
            if(parcelFileDescriptor != null){
                try {
                    parcelFileDescriptor.close();
                } catch (Exception e) {
                    _success = false;
                    _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
                    // Returning from finally drops any decoded bitmap, so a close failure counts
                    // as a read failure.
                    return null;
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns the file's path only when compress reports success and nothing throws; otherwise "",
     * which the caller reads as failure.
     */
    private String saveCacheAndGetPath(Bitmap bitmap, File file) {
        String path = "";
        if(bitmap == null) return path;

        FileOutputStream fileOutputStream = null;
        try {
            // false truncates any earlier cache.png instead of appending to it.
            fileOutputStream = new FileOutputStream(file, false);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                path = file.getPath();
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            _success = false;
            _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
            path = "";
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    _success = false;
                    _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
                    // A close failure voids the path even when compression already succeeded.
                    path = "";
                }
            }
        }
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _initialized = false;
        // A recreation, e.g. after a configuration change, does not end the pick.
        if(!isFinishing()) return;
        _destroyed = true;
        // For example, finishing with no path while _errorCode is still 0 sets it to 2; an earlier
        // 1 from a denied permission is kept.
        if(_path == null || _path.isEmpty()) {
            _success = false;
            if(_errorCode == ErrorCode.SUCCESS.getInt()){
                _errorCode = ErrorCode.CANNOT_READ_IMAGE.getInt();
            }
        }
    }
}
