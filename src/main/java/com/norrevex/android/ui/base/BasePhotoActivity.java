/*
 * Adds photo capture, compression and square cropping to the login base activity. Once the camera
 * permission (request 555) is granted, openCamera writes a shot to photoPath under result 333, and
 * openGallery then hands that file to the image compressor with ImagePickCallback. A result under
 * 222 carries a GeneratedImageFile, which is cropped or passed straight to onImageChosen depending
 * on cropAfterCapture. The UCrop result (69) is also delivered through onImageChosen, and any
 * non-OK result is dropped after the superclass handlers have seen it.
 */
package com.norrevex.android.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.model.R;

import java.io.File;

import unnamed.DialogUtils2;
import unnamed.FileUtils2;
import unnamed.ImageCompressor;
import com.yalantis.ucrop.UCrop;
import unnamed.ImagePickCallback;
import unnamed.ImagePickerRequest;

public abstract class BasePhotoActivity extends BaseLoginActivity {

    /**
     * Camera output file, set by openCamera and read back by openGallery when result 333 arrives.
     */
    public String photoPath;
    /**
     * Decides whether a 222 result image goes through cropImage first or reaches onImageChosen
     * directly.
     */
    public boolean cropAfterCapture;

    public static boolean isCropAfterCapture(BasePhotoActivity act) {
        return act.cropAfterCapture;
    }

    /**
     * Empty hook that receives the final image, whether it was cropped or not.
     */
    public void onImageChosen(GeneratedImageFile output) {
    }

    /**
     * Reads the whole file into memory; Base64.DEFAULT wraps output lines, so the string contains
     * newlines.
     */
    public String toBase64(String path) {
        return Base64.encodeToString(FileUtils2.readFileBytes(path), Base64.DEFAULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so the login, gift and OAuth handlers see every result, including ones
        // cancelled here.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 222) {
            GeneratedImageFile imageFile = (GeneratedImageFile) data.getSerializableExtra("generated_image_file");
            if (cropAfterCapture) {
                cropImage(imageFile.path);
            } else {
                onImageChosen(imageFile);
            }
        } else if (requestCode == 333) {
            openGallery();
        } else if (requestCode == 69) {
            Uri uri = UCrop.getOutput(data);
            String path = uri.getPath();
            GeneratedImageFile imageFile = new GeneratedImageFile();
            imageFile.path = path;
            onImageChosen(imageFile);
        }
    }

    public static void startCrop(BasePhotoActivity act, String path) {
        act.cropImage(path);
    }

    /**
     * Starts UCrop on a 1:1 square capped at 2048x2048 and saves it as JPEG at quality 90 to a new
     * timestamped file; the result comes back to onActivityResult as request 69.
     */
    public final void cropImage(String path) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropGrid(false);

        // imageDir is joined with no separator, so it is expected to end with one.
        String outPath = getMTApp().imageDir + System.currentTimeMillis() + ".jpg";

        UCrop imageCropper = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(outPath)));
        imageCropper.withAspectRatio(1.0f, 1.0f);
        imageCropper.withMaxResultSize(2048, 2048);
        imageCropper.withOptions(options);
        imageCropper.start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 555 is handled; an empty grantResults, as when the prompt is cancelled,
        // counts as a denial.
        if (requestCode == 555) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showCameraError();
            }
        }
    }

    public final void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoPath = getMTApp().imageDir + "camera" + System.currentTimeMillis() + ".jpg";
            File file = new File(photoPath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                        this,
                        "com.norrevex.android.fileprovider",
                        file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 333);
        } catch (Exception e) {
            showCameraError();
        }
    }

    public final void openGallery() {
        ImageCompressor.ImageOptions opts = new ImageCompressor.ImageOptions();
        // Compressed output goes to a new timestamped file; the source is the camera file from
        // photoPath.
        opts.outputPath = getMTApp().imageDir + System.currentTimeMillis() + ".jpg";

        ImagePickerRequest builder = ImageCompressor.getBuilder()
                .load(photoPath)
                .build();
        builder.setOptions(opts);
        builder.setCallback(new ImagePickCallback(this));
    }

    public final void showCameraError() {
        DialogUtils2.showPermissionDialog(this, R.string.open_camera_fail);
    }
}
