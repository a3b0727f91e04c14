/*
 * Pages through poster image URLs and saves or shares the one on screen. start puts the URL list
 * and index in an Intent, and onActivityCreated registers the WeChat API, clamps the index and
 * shows "page/count". Album saves go through a storage permission request. downloadImage runs
 * SloganHost on an io thread and hands the result to ImageSaveSubscriber on the main thread.
 * Shares go through shareCurrent, which downloads on a thread of its own. Both paths set the
 * shared saving flag, which blocks further downloads until setSaving clears it, and sendToWechat
 * posts a file path to WeChat.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ActivityPageListener;
import unnamed.CoverPathHelper;
import unnamed.ImageDownloadTask;
import unnamed.ImageSaveSubscriber;
import unnamed.PermissionRequest;
import unnamed.SloganHost;
import unnamed.SloganSavePermissionCallback;

/**
 * The teacher-quote posters of a chapter, one page each: the one shown can be saved to the album or
 * sent to a WeChat chat or to Moments. One download runs at a time.
 */
public class SloganPhotoActivity extends BaseActivity {
    public ViewPager mViewPager;
    public TextView mIndexText;
    public PhotoGalleryAdapter adapter;
    public List<String> imageUrls = new ArrayList<>();
    public int imageIndex;
    public boolean saving;
    public IWXAPI wxApi;

    public static void start(Context context, ArrayList<String> imageUrls, int index) {
        Intent intent = new Intent(context, SloganPhotoActivity.class);
        intent.putExtra("image_url_list", imageUrls);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }

    public static PhotoGalleryAdapter getAdapter(SloganPhotoActivity activity) {
        return activity.adapter;
    }

    public static int getImageIndex(SloganPhotoActivity activity) {
        return activity.imageIndex;
    }

    public static void setImageIndex(SloganPhotoActivity activity, int index) {
        activity.imageIndex = index;
    }

    public static List<String> getImageUrls(SloganPhotoActivity activity) {
        return activity.imageUrls;
    }

    public static void setSaving(SloganPhotoActivity activity, boolean saving) {
        activity.saving = saving;
    }

    public static void downloadImage(SloganPhotoActivity activity, String url) {
        // saving is set before the work starts, so a second tap during a download returns here.
        // Only setSaving clears it.
        if (activity.saving) {
            return;
        }
        activity.saving = true;
        Observable.create(new SloganHost(activity, url)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageSaveSubscriber(activity));
    }

    /**
     * Scene 0 is a WeChat chat, 1 is Moments.
     */
    public static void sendToWechat(SloganPhotoActivity activity, String path, int scene) {
        WXImageObject image = new WXImageObject();
        image.imagePath = path;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags this request so the WeChat response can be matched to it.
        // The current time in milliseconds serves as that tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = new WXMediaMessage(image);
        // Only 0 selects a chat; any other value sends to Moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        activity.wxApi.sendReq(req);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_slogan_photo);
        setToolbarTitle("导师金句");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        List<String> urls = (List<String>) getIntent().getSerializableExtra("image_url_list");
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        // Keeps the start page within 0..size-1. An empty list gives min(..., -1), then max(0,
        // -1), so 0.
        imageIndex = Math.max(0, Math.min(getIntent().getIntExtra("image_index", 0), imageUrls.size() - 1));
        adapter = new PhotoGalleryAdapter(this, imageUrls);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(imageIndex);
        // Shows the page 1-based, so index 0 of 3 items reads "1/3".
        mIndexText.setText(imageIndex + 1 + "/" + adapter.getCount());
        mViewPager.addOnPageChangeListener(new ActivityPageListener(this));
    }

    public void clickAlbum() {
        // Saving to the album needs write access to external storage, so the save goes on only
        // from the permission callback.
        new PermissionRequest(this).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SloganSavePermissionCallback(this));
    }

    public void clickWechatSession() {
        shareCurrent(1);
    }

    public void clickWechatTimeline() {
        shareCurrent(2);
    }

    /**
     * Downloads the poster shown, then sends it: index 1 to a chat, 2 to Moments.
     */
    public final void shareCurrent(int index) {
        // An empty list returns here before get(imageIndex), which would otherwise throw even at
        // index 0.
        if (saving || imageUrls.isEmpty()) {
            return;
        }
        saving = true;
        String url = imageUrls.get(imageIndex);
        // The "_share" suffix makes the file name differ from one derived from the URL alone.
        File file = new File(getMTApp().imageDir + CoverPathHelper.toFileName(url + "_share") + ".jpg");
        // The download runs on a plain thread rather than through Rx. The share index and the
        // file's absolute path go along with it.
        new Thread(new ImageDownloadTask(this, url, file, index, file.getAbsolutePath())).start();
    }
}
