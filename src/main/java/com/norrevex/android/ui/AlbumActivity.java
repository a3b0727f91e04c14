/*
 * Shows the device's images in a grid and hands a tapped image to a compressor. On creation it
 * builds the adapter over the images list, then checks the storage permission. Once the permission
 * is granted, loadImagesInBackground runs an observable built from AlbumQuery on the IO scheduler
 * and delivers its results to AlbumSubscriber on the main thread. queryImages fills that same
 * list, newest first, and a denial or a failure in the permission or query path ends in
 * showLoadError. A grid click shows the loading state and starts compression with an
 * AlbumImageCallback.
 */
package com.norrevex.android.ui;

import com.norrevex.android.R;
import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.norrevex.android.model.ImageFile;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.AlbumImageCallback;
import unnamed.AlbumQuery;
import unnamed.AlbumSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ImageCompressor;
import unnamed.ImagePickerRequest;
import unnamed.LoadErrorRunnable;
import rx.schedulers.Schedulers;
import rx.Observable;

public class AlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.gridview)
    public GridView mGridView;

    /**
     * Filled by queryImages; the same list object is passed to the adapter's constructor in
     * onActivityCreated.
     */
    public List<ImageFile> images = new ArrayList<>();

    public AlbumAdapter adapter;

    /**
     * Read from the "support_multi_photo" extra, false when absent, and handed to the adapter when
     * it is built.
     */
    public boolean multiPhotoEnabled;

    /**
     * Static accessors take the activity explicitly and expose the list and the adapter to code
     * outside this class.
     */
    public static List<ImageFile> getImages(AlbumActivity activity) {
        return activity.images;
    }

    public static AlbumAdapter getAdapter(AlbumActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Read before the adapter is built because the adapter takes it as a constructor argument.
        multiPhotoEnabled = getIntent().getBooleanExtra("support_multi_photo", false);
        setContentLayout(R.layout.activity_album);
        setToolbarTitle(R.string.title_album);
        adapter = new AlbumAdapter(this, images, multiPhotoEnabled);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        // Loading starts only after the adapter and click listener are attached, so anything added
        // to images already has a grid to appear in.
        checkPermissionAndLoad();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showLoading();
        String path = adapter.getItem(position).path;
        ImageCompressor.ImageOptions options = new ImageCompressor.ImageOptions();
        // The path is joined by plain concatenation, so imageDir needs its trailing separator; a
        // click at 1234567 ms gives <imageDir>1234567.jpg.
        options.outputPath = getMTApp().imageDir + System.currentTimeMillis() + ".jpg";
        ImagePickerRequest request = ImageCompressor.builder().load(path).build();
        request.setOptions(options);
        request.start(new AlbumImageCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1 is the request code used for the storage permission request
        if (requestCode == 1) {
            // An empty result array, as when the request is cancelled, counts as a denial; only
            // the first entry is checked because a single permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImagesInBackground();
            } else {
                showLoadError();
            }
        }
    }

    public final void queryImages() {
        try {
            // Only id, file path and size are fetched, sorted by modification date descending so
            // the newest image comes first.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            // A null cursor or zero rows leaves images unchanged; rows are appended to whatever
            // the list already holds rather than replacing it.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    ImageFile f = new ImageFile();
                    f.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    f.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    f.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    images.add(f);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure during the query or the column reads goes to the UI-thread error path
            // instead of propagating.
            showLoadError();
        }
    }

    public final void checkPermissionAndLoad() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When the system reports that a rationale is due, the code shows the error instead of
            // asking again; otherwise it requests with code 1, the code onRequestPermissionsResult
            // matches.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showLoadError();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            loadImagesInBackground();
        }
    }

    public final void loadImagesInBackground() {
        // subscribeOn moves the AlbumQuery work to the IO pool, while observeOn delivers the
        // AlbumSubscriber callbacks on the main thread.
        Observable.create(new AlbumQuery(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumSubscriber(this));
    }

    public final void showLoadError() {
        // Posted through runOnUiThread so it can be called from any thread, including the catch in
        // queryImages.
        runOnUiThread(new LoadErrorRunnable(this));
    }
}
