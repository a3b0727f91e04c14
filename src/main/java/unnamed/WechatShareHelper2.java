/*
 * Builds a shareable check-in card image and offers it for WeChat sharing or saving.
 * requestShareData asks the host activity for punch-card share data. onApiResponse stores the
 * returned ShareCheckInCard and starts ShareCardShowTask on a new thread. createShareImage draws
 * the title, counts, rounded avatar, stats and QR code onto the card background, writes the result
 * as a JPEG, and passes it to compressImage. showImageDialog presents that file in a bottom dialog
 * whose buttons share to a WeChat session or timeline or save a copy. The three boolean flags mark
 * stages in progress, and requestShareData does nothing while any of them is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.ShareCheckInCard;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WechatShareHelper2 {

    public SystemCourseActivity courseActivity;
    public ChapterDetailActivity chapterActivity;
    public ClockCourseActivity clockActivity;

    public IWXAPI wxApi; //微信分享实例

    /**
     * Set true when the avatar download starts. Other classes change it only through
     * setDownloadingAvatar.
     */
    public boolean downloadingAvatar = false;
    /**
     * Set true while createShareImage runs, and set false on both of its JPEG-write outcomes.
     */
    public boolean buildingCard = false;
    /**
     * Set true by compressImage. Other classes change it only through setLoadingImage.
     */
    public boolean loadingImage = false;

    /**
     * Holds the payload stored by onApiResponse. downloadAvatar reads userAvatar from it, and the
     * drawing code reads the title, counts, days, rate, nickname and QR content.
     */
    public ShareCheckInCard checkInCard;

    /**
     * The parent sheet is not stored. Only the activity is kept, and the WeChat API is registered
     * against it.
     */
    public WechatShareHelper2(SystemCourseActivity activity, BottomSheetLayout parent) {
        courseActivity = activity;
        registerWechatForCourse();
    }

    public WechatShareHelper2(ClockCourseActivity activity, BottomSheetLayout parent) {
        clockActivity = activity;
        registerWechatForClock();
    }

    /**
     * These static forwarders let other classes that hold a helper call its steps and read or set
     * its fields.
     */
    public static void downloadAvatar(WechatShareHelper2 helper) {
        helper.downloadAvatar();
    }

    public static void requestStoragePermission(WechatShareHelper2 helper, String imagePath) {
        helper.requestStoragePermission(imagePath);
    }

    public static void saveImageToAlbum(WechatShareHelper2 helper, String imagePath) {
        helper.saveImageToAlbum(imagePath);
    }

    public static ChapterDetailActivity getChapterActivity(WechatShareHelper2 helper) {
        return helper.chapterActivity;
    }

    public static void loadAvatar(WechatShareHelper2 helper, String filePath) {
        helper.loadAvatar(filePath);
    }

    public static ShareCheckInCard getCheckInCard(WechatShareHelper2 helper) {
        return helper.checkInCard;
    }

    public static SystemCourseActivity getCourseActivity(WechatShareHelper2 helper) {
        return helper.courseActivity;
    }

    public static void copyFile(WechatShareHelper2 helper, File sourceFile, File destFile) {
        helper.copyFile(sourceFile, destFile);
    }

    /**
     * Returns the value it was given, so a caller can assign and test it in one expression.
     */
    public static boolean setLoadingImage(WechatShareHelper2 helper, boolean loadingImage) {
        helper.loadingImage = loadingImage;
        return loadingImage;
    }

    public static boolean setDownloadingAvatar(WechatShareHelper2 helper, boolean downloadingAvatar) {
        helper.downloadingAvatar = downloadingAvatar;
        return downloadingAvatar;
    }

    public static void createShareImage(WechatShareHelper2 helper, ShareCheckInCard checkInCard, Bitmap avatarBitmap) {
        helper.createShareImage(checkInCard, avatarBitmap);
    }

    public static void showImageDialog(WechatShareHelper2 helper, String imagePath, int bitmapWidth, int bitmapHeight, Bitmap resultBitmap) {
        helper.showImageDialog(imagePath, bitmapWidth, bitmapHeight, resultBitmap);
    }

    public static void shareToWechat(WechatShareHelper2 helper, String imagePath, Bitmap resultBitmap, int scene) {
        helper.shareToWechat(imagePath, resultBitmap, scene);
    }

    /**
     * Creates the WeChat API bound to the course activity and registers the app id with it.
     * shareToWechat later sends through this wxApi.
     */
    public final void registerWechatForCourse() {
        wxApi = WXAPIFactory.createWXAPI(courseActivity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final void registerWechatForClock() {
        wxApi = WXAPIFactory.createWXAPI(clockActivity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Asks for external-storage write permission through PermissionRequest on the course activity.
     * SaveImageCallback receives this helper and the image path.
     */
    public final void requestStoragePermission(final String imagePath) {
        //获取存储权限
        new PermissionRequest(courseActivity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new SaveImageCallback(this, imagePath));
    }

    /**
     * Marks the image stage busy, then has ImageCompressor load the JPEG at bitmapPath at a
     * reduced target size. BitmapLoadCallback receives the path and the full width and height.
     */
    public final void compressImage(String bitmapPath, int width, int height) {
        loadingImage = true;

        // load a copy scaled down to a fifth of the size
        int targetWidth = width / 5;
        // Integer division applies; for example, a 750 by 1334 card gives a target of 150 by 266.
        int targetHeight = height / 5;

        ImageCompressor.RequestBuilder builder = new ImageCompressor.RequestBuilder();
        builder.width = targetWidth;
        builder.height = targetHeight;

        // The builder's target size is attached to the built request with withOptions before
        // compress is called with the callback.
        ImageRequest2 request = ImageCompressor.getInstance()
                .source(bitmapPath)
                .build();
        request.withOptions(builder);
        request.compress(new BitmapLoadCallback(this, bitmapPath, width, height));
    }

    /**
     * 请求分享数据
     */
    public void requestShareData(int punchCardId) {
        //当前正在制作图片 直接返回
        if (downloadingAvatar || buildingCard || loadingImage) {
            return;
        }
        downloadingAvatar = false;
        buildingCard = false;
        loadingImage = false;

        // The request goes through whichever host activity is set, using that activity's
        // authorization. Each host is checked separately.
        if (courseActivity != null) {
            courseActivity.apiRequest(ApiManager.getInstance().getPunchCardShow(courseActivity.getAuthorization(), punchCardId));
        }
        if (chapterActivity != null) {
            chapterActivity.apiRequest(ApiManager.getInstance().getPunchCardShow(chapterActivity.getAuthorization(), punchCardId));
        }
    }

    /**
     * Only the v7/punch-card-share/show path is handled. The response is cast to ShareCheckInCard
     * and stored before the task thread starts, so the task can read it through getCheckInCard.
     */
    public void onApiResponse(String apiPath, Object response) {
        if (apiPath.equals("v7/punch-card-share/show")) {
            checkInCard = (ShareCheckInCard) response;
            new Thread(new ShareCardShowTask(this)).start();
        }
    }

    /**
     * 保存图片到相册
     */
    public final void saveImageToAlbum(final String imagePath) {
        //开启一个线程去保存
        courseActivity.showLoading();
        File source = new File(imagePath);
        // The destination is the exampleapp/picture directory under external storage, created
        // along with its parents when absent.
        File destFilePath = new File(Environment.getExternalStorageDirectory(), "/exampleapp/picture/");
        if (!destFilePath.exists()) {
            destFilePath.mkdirs();
        }

        // The current time in milliseconds gives each save its own name, in the form
        // album_<millis>.jpg.
        File destFile = new File(destFilePath, "album_" + System.currentTimeMillis() + ".jpg");
        try {
            // An IOException here is ignored, because FileOutputStream in copyFile creates or
            // truncates the file anyway.
            destFile.createNewFile();
        } catch (IOException ignored) {
        }

        // The copy runs on FileCopyTask's thread, so only the setup above runs on the caller's
        // thread.
        new Thread(new FileCopyTask(this, source, destFile)).start();
    }

    /**
     * 下载头像
     */
    public final void downloadAvatar() {
        // Marks the download stage busy and downloads checkInCard.userAvatar into a new temp file.
        // checkInCard must already be set by onApiResponse. AvatarDownloadCallback receives the
        // same File object.
        downloadingAvatar = true;
        File file = new File(MTApp.getInstance().createTempFilePath());
        HttpUtils.downloadFile2(checkInCard.userAvatar, file, new AvatarDownloadCallback(this, file));
    }

    /**
     * Loads the avatar at a 140 by 140 target, the same size roundCorners draws at, and passes the
     * result to AvatarLoadCallback.
     */
    public final void loadAvatar(String filePath) {
        ImageCompressor.RequestBuilder builder = new ImageCompressor.RequestBuilder();
        builder.width = 140;
        builder.height = 140;

        ImageRequest2 request = ImageCompressor.getInstance()
                .source(filePath)
                .build();
        request.withOptions(builder);
        request.compress(new AvatarLoadCallback(this));
    }

    /**
     * 二维码生成
     */
    public final Bitmap createQrCode(String content, int width, int height) {
        // Encodes content as a QR matrix of exactly width by height, with a UTF-8 character-set
        // hint so that non-ASCII content is encoded as UTF-8.
        QRCodeWriter matrixWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hintMap = new HashMap<>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

        try {
            BitMatrix matrix = matrixWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hintMap);

            // Pixels are stored row-major at index y*width+x; for example, with width 185 the
            // pixel at x=3, y=2 is index 373.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules are written as 0x00000000 and clear ones as opaque white.
                    // RGB_565 stores no alpha, so set modules come out black.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width,
                    width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            // Returns null when encoding fails.
            return null;
        }
    }

    public final void createShareImage(ShareCheckInCard checkInCard, Bitmap avatarBitmap) {
        // Marks the card stage busy.
        buildingCard = true;

        // The background resource fixes the canvas size, so every coordinate below is in pixels of
        // that bitmap.
        Bitmap cardBackground = BitmapFactory.decodeResource(courseActivity.getResources(), R.drawable.img_card_background);

        int cardWidth = cardBackground.getWidth();
        int cardHeight = cardBackground.getHeight();

        Bitmap resultBitmap = Bitmap.createBitmap(cardWidth, cardHeight, cardBackground.getConfig());
        Canvas canvas = new Canvas(resultBitmap);

        canvas.drawBitmap(cardBackground, new Matrix(), null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        //标题
        String title = checkInCard.title;

        // This one Rect is reused for every measurement below, and each getTextBounds call
        // overwrites it.
        Rect textRect = new Rect();

        paint.setTextSize(18 * 3);
        paint.getTextBounds(title, 0, title.length(), textRect);
        // The title baseline is 150 plus the text height, drawn 5 px higher. The title is centred
        // by halving the card width minus the text width.
        int titleTop = 150 + textRect.height();
        canvas.drawText(title, (cardWidth - textRect.width()) / 2, titleTop - 5, paint);

        //副标题
        String userCount = "" + checkInCard.userCount;
        String totalAmount = "" + checkInCard.totalAmount;

        // The full sentence is measured only to centre it. It is then drawn in five pieces so the
        // two numbers can be coloured #fff600.
        String text = "与" + userCount + "人一起每日精进 打卡瓜分 " + totalAmount + " 元";

        paint.setTextSize(10 * 3);
        paint.getTextBounds(text, 0, text.length(), textRect);

        int offsetY = 14;
        int subTitleTop = titleTop + textRect.height() + offsetY;

        int x = (cardWidth - textRect.width() - 20) / 2;
        int y = subTitleTop;

        paint.getTextBounds("与", 0, 1, textRect);
        int a = textRect.width();
        // Each piece starts where the previous one began plus that piece's measured width plus 5.
        // The running sums x + a + 5 + b + 5 and so on lay the pieces out in sequence.
        canvas.drawText("与", x, y, paint);

        paint.setColor(Color.parseColor("#fff600"));
        paint.getTextBounds(userCount, 0, userCount.length(), textRect);
        int b = textRect.width();
        canvas.drawText(userCount, x + a + 5, y, paint);

        paint.setColor(Color.WHITE);
        // The length 13 covers the whole literal, including its trailing space.
        paint.getTextBounds("人一起每日精进 打卡瓜分 ", 0, 13, textRect);
        int c = textRect.width();
        canvas.drawText("人一起每日精进 打卡瓜分 ", x + a + 5 + b + 5, y, paint);

        paint.setColor(Color.parseColor("#fff600"));
        paint.getTextBounds(totalAmount, 0, totalAmount.length(), textRect);
        int d = textRect.width();
        canvas.drawText(totalAmount, x + a + 5 + b + 5 + c + 5, y, paint);

        paint.setColor(Color.WHITE);
        paint.getTextBounds(" 元", 0, 2, textRect);
        canvas.drawText(" 元", x + a + 5 + b + 5 + c + 5 + d + 5, y, paint);

        //头像
        Bitmap roundAvatar = roundCorners(avatarBitmap);
        // The 140 by 140 circular avatar is drawn with its top-left corner at (305, 300).
        canvas.drawBitmap(roundAvatar, 305, 300, null);

        // When days is above zero, the card shows the nickname and two stat columns. Otherwise it
        // shows a larger nickname and an invitation line.
        if (checkInCard.days > 0) {
            String userNickName = checkInCard.userNickName;
            // Nicknames longer than 10 characters are cut to their first 10 characters plus "...",
            // so a 12-character name becomes 13 characters.
            if (userNickName.length() > 10) {
                userNickName = userNickName.substring(0, 10) + "...";
            }

            paint.setTextSize(10 * 3);
            paint.setColor(Color.parseColor("#999999"));
            paint.getTextBounds(userNickName, 0, userNickName.length(), textRect);

            int userNickNameTop = 456 + textRect.height();
            canvas.drawText(userNickName, (cardWidth - textRect.width()) / 2, userNickNameTop, paint);

            String days = "" + checkInCard.days;
            String rate = "" + checkInCard.rate;

            // The two stat columns are 312 px wide, starting at x 60 and x 377. Each value is
            // centred in its column using the width of the value plus its unit; for example, a
            // dayText 100 px wide starts at 60 + (312-100)/2 = 166.
            paint.setTextSize(34);
            paint.setColor(Color.parseColor("#ff7454"));
            paint.getTextBounds(days, 0, days.length(), textRect);

            // _a is the width of the number alone, so the unit can follow it 5 px later. _c is the
            // height of the number plus its unit and is reused to place the label row.
            int _a = textRect.width();
            String dayText = days + "天";
            paint.getTextBounds(dayText, 0, dayText.length(), textRect);
            int _b = textRect.width();
            int _c = textRect.height();

            int daysTop = userNickNameTop + 26 + textRect.height();
            canvas.drawText(days, 60 + (312 - _b) / 2, daysTop, paint);

            paint.setColor(Color.parseColor("#666666"));
            canvas.drawText("天", 60 + (312 - _b) / 2 + _a + 5, daysTop, paint);

            paint.getTextBounds(rate, 0, rate.length(), textRect);
            int e = textRect.width();
            String rateText = rate + "%";
            paint.getTextBounds(rateText, 0, rateText.length(), textRect);
            paint.setColor(Color.parseColor("#ff7454"));
            // The rate is centred using the width of the rate plus "%", which is still held in
            // textRect from the measurement above.
            canvas.drawText(rate, 377 + (312 - textRect.width()) / 2, daysTop, paint);

            paint.setColor(Color.parseColor("#666666"));
            canvas.drawText("%", 377 + (312 - textRect.width()) / 2 + e + 5, daysTop, paint);

            paint.setTextSize(26);
            paint.getTextBounds("累计打卡", 0, 4, textRect);
            // _d is the label height plus 7, and the labels' baseline is that far below the stat
            // row's height.
            int _d = 7 + textRect.height();
            canvas.drawText("累计打卡", 60 + (312 - textRect.width()) / 2, userNickNameTop + 26 + _c + _d, paint);
            paint.getTextBounds("动力金收益率", 0, 6, textRect);
            canvas.drawText("动力金收益率", 377 + (312 - textRect.width()) / 2, userNickNameTop + 26 + _c + _d, paint);

            paint.setColor(Color.parseColor("#e5e5e5"));
            // Draws a 65 px divider between the columns, from (372, top) to (377, top+65), where
            // top is the nickname baseline plus 26.
            canvas.drawLine(372, userNickNameTop + 26, 372 + 5, userNickNameTop + 26 + 65, paint);
        } else {
            String userNickName = checkInCard.userNickName;

            paint.setTextSize(12 * 3);
            paint.setColor(Color.parseColor("#ff7454"));
            paint.getTextBounds(userNickName, 0, userNickName.length(), textRect);

            // The baseline is 470 plus the name's height. The invitation line sits 16 px plus its
            // own height below it.
            int userNickNameTop = 470 + textRect.height();
            canvas.drawText(userNickName, (cardWidth - textRect.width()) / 2, userNickNameTop, paint);

            String msg = "邀请您一起挑战自己";
            paint.setTextSize(10 * 3);
            paint.setColor(Color.parseColor("#999999"));
            paint.getTextBounds(msg, 0, msg.length(), textRect);

            canvas.drawText(msg, (cardWidth - textRect.width()) / 2, userNickNameTop + 16 + textRect.height(), paint);
        }

        //二维码
        Bitmap qrCodeBitmap = createQrCode(checkInCard.qrCode, 185, 185);
        // The 185 by 185 QR code is drawn with its top-left corner at (150, 1114).
        canvas.drawBitmap(qrCodeBitmap, 150, 1114, null);

        // A new temp path with ".jpg" appended receives the card at JPEG quality 100.
        // Try-with-resources closes the stream whether or not the write succeeds.
        String path = MTApp.getInstance().createTempFilePath();
        path += ".jpg";

        try (FileOutputStream out = new FileOutputStream(path)) {
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // When the write fails, the stage flag is cleared and the method stops, so
            // compressImage is not reached.
            buildingCard = false;
            return;
        }

        buildingCard = false;
        // compressImage receives the full card size and loads the file at a fifth of each side.
        compressImage(path, cardWidth, cardHeight);
    }

    public final Bitmap roundCorners(Bitmap avatarBitmap) {
        // A corner radius of 70 on a 140 by 140 square is half the side, so the mask is a full
        // circle.
        int roundPx = 70;
        int width = 140;
        int height = 140;

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        final int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps avatar pixels only where the mask is opaque, so the avatar takes the
        // circle's shape. The source rect is also 0 to 140, so only the avatar's top-left 140 by
        // 140 region is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(avatarBitmap, rect, rect, paint);

        return result;
    }

    public final void showImageDialog(final String imagePath, int bitmapWidth, int bitmapHeight, final Bitmap resultBitmap) {
        // A null bitmap returns early, before hideLoading is reached.
        if (resultBitmap == null) {
            return;
        }

        DisplayMetrics metrics = courseActivity.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        int statusBarHeight = NetworkUtils2.getStatusBarHeight(courseActivity);
        int navigationBarHeight = NetworkUtils2.getNavigationBarHeight(courseActivity);

        // The usable height excludes the status bar and the navigation bar.
        screenHeight = screenHeight - statusBarHeight - navigationBarHeight;

        int imageDialogWidth = courseActivity.getResources().getDimensionPixelSize(R.dimen.def_width);
        // The width comes from def_width, and the height keeps the bitmap's aspect ratio; for
        // example, width 600 with a 750 by 1334 bitmap gives 600*1334/750 = 1067 by integer
        // division.
        int imageDialogHeight = imageDialogWidth * bitmapHeight / bitmapWidth;

        int imageDialogMarginTop = courseActivity.getResources().getDimensionPixelSize(R.dimen.padding_top);
        int imageDialogMarginBottom = courseActivity.getResources().getDimensionPixelSize(R.dimen.padding_bottom);

        // When the image plus its margins would not fit, the height is capped to the free space
        // and the width is recomputed from the ratio. For example, with a screen of 1200 and
        // margins of 100 each, 1067 becomes 1000 and the width becomes 750*1000/1334 = 562.
        if (imageDialogMarginTop + imageDialogHeight + imageDialogMarginBottom > screenHeight) {
            imageDialogHeight = screenHeight - imageDialogMarginTop - imageDialogMarginBottom;
            imageDialogWidth = bitmapWidth * imageDialogHeight / bitmapHeight;
        }

        int imageDialogPadding = courseActivity.getResources().getDimensionPixelSize(R.dimen.certificate_sharer_margin);

        final BottomDialog dialog = new BottomDialog(courseActivity, R.style.no_title_dialog);

        View contentView = LayoutInflater.from(courseActivity).inflate(R.layout.layout_certificate_sharer_root, null);
        DraweeImageView imageView = (DraweeImageView) contentView.findViewById(com.yanzhenjie.album.R.id.image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageDialogWidth;
        params.height = imageDialogHeight;
        imageView.setLayoutParams(params);

        imageView.setImageFile(imagePath).setDefaultPlaceholderColor();

        // The close, session, timeline and save buttons each get a listener holding this helper
        // and the dialog, path or bitmap that button uses.
        contentView.findViewById(R.id.close).setOnClickListener(new DismissClickListener3(this, dialog));
        contentView.findViewById(R.id.wechat_session_btn).setOnClickListener(new WechatShareClickListener(this, imagePath, resultBitmap));
        contentView.findViewById(R.id.wechat_timeline_btn).setOnClickListener(new ShareTimelineClickListener(this, imagePath, resultBitmap));
        contentView.findViewById(R.id.save_btn).setOnClickListener(new SaveImageClickListener(this, imagePath));

        // The content width is the image width plus the sharer margin on each side, and the height
        // wraps the content.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(imageDialogWidth + imageDialogPadding * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is not shown on a finishing activity, but the loading indicator is hidden in
        // either case.
        if (!courseActivity.isFinishing()) {
            dialog.show();
        }
        courseActivity.hideLoading();
    }

    public final void shareToWechat(String imagePath, Bitmap resultBitmap, int scene) {
        // Sends the image by its file path, with resultBitmap as the thumbnail, to the scene the
        // caller passes. The transaction is the current time in milliseconds as a string.
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = imagePath;

        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.setThumbImage(resultBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public final void copyFile(File sourceFile, File destFile) {
        int length;
        // Copies in 1 KB chunks until read returns -1, writing only the bytes actually read in
        // each pass.
        byte[] buffer = new byte[1024];

        FileInputStream sourceStream = null;
        FileOutputStream destStream = null;

        try {
            sourceStream = new FileInputStream(sourceFile);
            destStream = new FileOutputStream(destFile);

            while (true) {
                if (!((length = sourceStream.read(buffer)) != -1)) break;
                destStream.write(buffer, 0, length);
            }
        } catch (Exception e) {

        } finally {
            // Each stream is closed in its own try, so a failure closing the source still lets the
            // destination close. An exception during the copy ends it without telling the caller.
            try {
                if (sourceStream != null) {
                    sourceStream.close();
                }
            } catch (Exception ignored) {
            }

            try {
                if (destStream != null) {
                    destStream.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
