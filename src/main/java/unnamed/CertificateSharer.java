/*
 * Renders a certificate image by drawing text from a Certificate onto a bundled template bitmap,
 * writes full and cropped JPEG copies to temp files, and offers a bottom-dialog preview with save
 * and WeChat share actions. Drawing starts from onEvent on a background thread, and its results
 * return to the UI thread through CertificateDrawnRunnable. showPreview and shareToWeChat read the
 * shared fields bitmap, imagePath, imageUrl, baseWidth and baseHeight, so those must be filled in
 * first. The static methods take the sharer as an argument and forward to its fields or instance
 * methods; the setters return the value they assign.
 */
package unnamed;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.Certificate;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CertificateSharer
{

    public BaseActivity activity;

    /**
     * Created and registered in the constructor, so it is ready before any share request.
     */
    public IWXAPI wxApi;
    public String imagePath;
    /**
     * Serves both as showPreview's precondition and as the WeChat thumbnail.
     */
    public Bitmap bitmap;
    public String imageUrl;
    /**
     * Template bitmap size recorded by drawCertificate; showPreview uses their ratio to size the
     * preview.
     */
    public int baseWidth;
    public int baseHeight;
    /**
     * When true, adds the bottom padding to the preview's height and shows the divider.
     */
    public boolean showFooter;

    public CertificateSharer( BaseActivity activity )
    {
        this.activity = activity;
        registerWeChat();
    }

    public static void drawCertificate(CertificateSharer sharer, Certificate certificate) {
        sharer.drawCertificate(certificate);
    }

    public static String setImageUrl(CertificateSharer sharer, String imageUrl) {
        sharer.imageUrl = imageUrl;
        return imageUrl;
    }

    public static BaseActivity getActivity(CertificateSharer sharer) {
        return sharer.activity;
    }

    public static void copyImageToPictures(CertificateSharer sharer) {
        sharer.copyImageToPictures();
    }

    public static void requestStoragePermission(CertificateSharer sharer) {
        sharer.requestStoragePermission();
    }

    public static void showPreview(CertificateSharer sharer) {
        sharer.showPreview();
    }

    public static String setImagePath(CertificateSharer sharer, String imagePath) {
        sharer.imagePath = imagePath;
        return imagePath;
    }

    public static void loadImage(CertificateSharer sharer, String imagePath, int baseWidth, int baseHeight) {
        sharer.loadImage(imagePath, baseWidth, baseHeight);
    }

    public static Bitmap setBitmap(CertificateSharer sharer, Bitmap bitmap) {
        sharer.bitmap = bitmap;
        return bitmap;
    }

    public static void copyFile(CertificateSharer sharer, File sourceFile, File targetFile) {
        sharer.copyFile(sourceFile, targetFile);
    }

    public static void shareToWeChat(CertificateSharer sharer, int action) {
        sharer.shareToWeChat(action);
    }

    /**
     * Asks for external storage write access; the outcome goes to StoragePermissionCallback, which
     * receives this sharer.
     */
    public final void requestStoragePermission() {
        new PermissionRequest(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new StoragePermissionCallback(this));
    }

    public final void showPreview() {
        // pre condition
        if (bitmap == null) return;

        // get screen's width & height
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int statusBarHeight = NetworkUtils2.getStatusBarHeight(activity);
        int navigationBarHeight = NetworkUtils2.getNavigationBarHeight(activity);
        // Height left for the dialog once the status and navigation bars are subtracted.
        int maxHeight = screenHeight - statusBarHeight - navigationBarHeight;

        // calculate preview bitmap's width and height
        int defWidth = activity.getResources().getDimensionPixelSize(R.dimen.def_width);
        int width = defWidth;
        // Keeps the template's aspect ratio at the default width, using integer division: a 750 x
        // 1200 base at width 600 gives height 960.
        int height = baseHeight * width / baseWidth;
        int paddingTop = activity.getResources().getDimensionPixelSize(R.dimen.padding_top);
        int paddingBottom = activity.getResources().getDimensionPixelSize(R.dimen.padding_bottom);
        int totalHeight = showFooter ? paddingTop + height + paddingBottom : paddingTop + height;
        // If image plus padding would not fit, the height is clamped to the space left and the
        // width is scaled by the same ratio. With maxHeight 900, paddings 40 and 60 and a footer,
        // 1060 exceeds 900, so height becomes 800 and width 750 * 800 / 1200 = 500.
        if (totalHeight > maxHeight) {
            height = showFooter ? maxHeight - paddingTop - paddingBottom : maxHeight - paddingTop;
            width = baseWidth * height / baseHeight;
        }

        // build container dialog
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.certificate_sharer_margin);
        BottomDialog dialog = new BottomDialog(activity, R.style.no_title_dialog);

        // build views
        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_certificate_sharer_root, null);

        DraweeImageView image = (DraweeImageView) rootView.findViewById(com.yanzhenjie.album.R.id.image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        image.setLayoutParams(layoutParams);
        // The preview shows whatever file imageUrl names; the bitmap field only gates whether this
        // method runs.
        image.setImageFile(imageUrl).setDefaultPlaceholderColor();

        View divider = rootView.findViewById(R.id.divider);
        divider.setVisibility(showFooter ? View.VISIBLE : View.GONE);

        View close = rootView.findViewById(R.id.close);
        // Back presses and outside touches are disabled below, so closing goes through this
        // listener, which receives the dialog.
        close.setOnClickListener(new DismissClickListener(this, dialog));

        View saveToAll = rootView.findViewById(R.id.saveToAll);
        saveToAll.setOnClickListener(new SaveClickListener(this));

        View shareToWechat = rootView.findViewById(R.id.shareToWechat);
        shareToWechat.setOnClickListener(new ActionClickListener(this));

        View content = rootView.findViewById(R.id.content);
        content.setOnClickListener(new ClickForwarder(this));

        // add views to container
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(width + margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Showing a dialog for a finishing activity fails because its window is going away. The
        // loading indicator is hidden either way.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        activity.hideLoading();
    }

    public final void registerWeChat() {

        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * draws the certificate image in the background when the diploma image event arrives
     */
    public void onEvent(final String s, final Object object) {
        // Only the diploma-image event is handled; its payload must be a Certificate or the cast
        // throws.
        if (s.equals("v6/my-course/diploma-image")) {
            final Certificate certificate = (Certificate) object;

            activity.showLoading();
            // Drawing and file writing run off the UI thread. The loading indicator stays up until
            // showPreview hides it at its end.
            new Thread(new CertificateRunnable(this, certificate)).start();
        }
    }

    public final void drawCertificate(Certificate certificate) {
        // build bitmap
        Resources resources = activity.getResources();
        // A decoded resource bitmap is not necessarily mutable. The template is therefore copied
        // onto a new bitmap of the same size and config, which the Canvas can draw on.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.img_bitmap);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        baseWidth = bitmapWidth;
        baseHeight = bitmapHeight;
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);

        // color values
        int textColor1 = ContextCompat.getColor(activity, R.color.clock_course_color);
        // textColor1 is used for regular text and textColor2 for the highlighted values: days,
        // skills and rank.
        int textColor2 = Color.parseColor("#bc9327");

        // init parameter
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor1);

        // fields
        String certificateString = activity.getString(R.string.certificate_sharer_certificate_string);
        String percentValue = certificate.percent + "";
        String percentSuffix = activity.getString(R.string.certificate_sharer_percent_suffix);
        String percentString = "";
        // Drops a trailing .0 from the number: 85.0 becomes 85% while 85.5 stays 85.5%.
        if (percentValue.endsWith(".0")) {
            percentString = percentValue.replace(".0", "") + "%";
        } else {
            percentString = percentValue + "%";
        }

        // draw name
        Rect bounds = new Rect();
        paint.setTextSize(50);
        String name = certificate.nickname;
        paint.getTextBounds(name, 0, name.length(), bounds);
        // All coordinates are fixed pixel positions in the template. The name's baseline sits its
        // own text height below y 516, so taller text moves down with it.
        int nameBaseY = 516 + bounds.height();
        int baseX = 166;
        canvas.drawText(name, baseX, nameBaseY - 5, paint);

        // draw certificate
        paint.setTextSize(28);
        paint.getTextBounds(certificateString, 0, certificateString.length(), bounds);
        int firstLineHeight = bounds.height();
        int x = 83;
        // firstLineHeight, the measured height of the size-28 label, plus 20 is the line step
        // reused for the later rows.
        int y = nameBaseY + 92 + firstLineHeight;
        paint.getTextBounds(certificateString, 0, certificateString.length(), bounds);
        // x tracks the right edge of the text drawn so far, and each following piece starts 10 px
        // after it, which lays out label, value and suffix in one row.
        x += bounds.width();
        canvas.drawText(certificateString, 83, y, paint);

        // draw days - 4
        paint.setTextSize(30);
        paint.setColor(textColor2);
        x += 10;
        String day = "" + certificate.days;
        canvas.drawText(day, x, y, paint);
        paint.getTextBounds(day, 0, day.length(), bounds);
        x += bounds.width();

        // draw days - 5
        paint.setTextSize(28);
        paint.setColor(textColor1);
        x += 10;
        String days = activity.getString(R.string.certificate_sharer_days);
        canvas.drawText(days, x, y, paint);

        // draw course title
        x = 83;
        y += firstLineHeight + 20;
        String courseTitle = activity.getString(R.string.certificate_sharer_course_title, certificate.course);
        paint.getTextBounds(courseTitle, 0, courseTitle.length(), bounds);

        // A title wider than 584 px is split in two: the loop finds the shortest prefix whose
        // width reaches 584 and breaks there, and the rest goes on a second line. If no prefix
        // reaches it, only the last character moves down. A third line is never made.
        if (bounds.width() > 584) {
            // split
            int endIndex = courseTitle.length() - 1;
            for (int i = 1; i < courseTitle.length(); i++) {
                String s = courseTitle.substring(0, i);
                paint.getTextBounds(s, 0, s.length(), bounds);
                if (bounds.width() >= 584) {
                    endIndex = i;
                    break;
                }
            }
            String line1 = courseTitle.substring(0, endIndex);
            canvas.drawText(line1, 83, y, paint);
            String line2 = courseTitle.substring(endIndex, courseTitle.length());
            // The skills row below steps from this y, so a split title pushes every later row down
            // by one line.
            y += firstLineHeight + 20;
            canvas.drawText(line2, 83, y, paint);
        } else {
            // one line
            canvas.drawText(courseTitle, x, y, paint);
        }

        // draw skills
        y += firstLineHeight + 20;
        x = 83;
        String skill = activity.getString(R.string.certificate_sharer_skill);
        paint.getTextBounds(skill, 0, skill.length(), bounds);
        x += bounds.width();
        canvas.drawText(skill, 83, y, paint);

        paint.setTextSize(30);
        paint.setColor(textColor2);
        x += 10;
        String skillValue = certificate.skills + "";
        canvas.drawText(skillValue, x, y, paint);
        paint.getTextBounds(skillValue, 0, skillValue.length(), bounds);
        x += bounds.width();

        paint.setTextSize(28);
        paint.setColor(textColor1);
        x += 10;
        String skillSuffix = activity.getString(R.string.certificate_sharer_skill_suffix);
        canvas.drawText(skillSuffix, x, y, paint);

        // draw certificate type & rank
        y += firstLineHeight + 20;
        x = 83;
        String certificateName = activity.getString(R.string.certificate_sharer_certificate_name);
        canvas.drawText(certificateName, x, y, paint);

        // The rank row uses a fixed 68 px step instead of the measured line step.
        y += 20 + 48;
        String rank = activity.getString(R.string.certificate_sharer_rank);
        paint.getTextBounds(rank, 0, rank.length(), bounds);
        // x was reset to 83 for the type line, so the percent value starts 10 px after the rank
        // label.
        x += bounds.width();
        canvas.drawText(rank, 83, y, paint);

        paint.setTextSize(40);
        paint.setColor(textColor2);
        x += 10;
        canvas.drawText(percentString, x, y, paint);
        paint.getTextBounds(percentString, 0, percentString.length(), bounds);
        x += bounds.width();

        paint.setTextSize(28);
        paint.setColor(textColor1);
        x += 10;
        canvas.drawText(percentSuffix, x, y, paint);

        // draw date
        x = 484;
        String dateFormat = "yyyy.MM.dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        // certificate.date holds seconds; multiplying by 1000L turns it into milliseconds in long
        // arithmetic, which avoids int overflow.
        String time = simpleDateFormat.format(new Date(certificate.date * 1000L));
        paint.getTextBounds(time, 0, time.length(), bounds);
        // The date is drawn at size 28 in textColor1, still set from the rank suffix.
        int date_y = 1082 + bounds.height();
        canvas.drawText(time, x, date_y, paint);

        // store to file
        String fileName1 = MTApp.getInstance().createTempFilePath() + ".jpg";
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fileName1);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception ignore) {
        }

        // crop
        int height = bitmapHeight - 134;
        Bitmap croppedBitmap = Bitmap.createBitmap(newBitmap, 0, 0, bitmapWidth, height, null, false);
        String fileName2 = MTApp.getInstance().createTempFilePath();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fileName2);
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception ignore) {
        }

        // hand the results to the UI thread
        final String savePath = fileName1;
        final String croppedPath = fileName2;
        final Bitmap sharedBitmap = croppedBitmap;
        // Both paths and the cropped bitmap go to CertificateDrawnRunnable on the UI thread,
        // because view work must not run on this background thread.
        activity.runOnUiThread( new CertificateDrawnRunnable(this, savePath, croppedPath, sharedBitmap));
    }

    /**
     * Sends imagePath as the image and the bitmap field as its thumbnail, so both must be set
     * first; action becomes the request's scene.
     */
    public final void shareToWeChat(int action) {
        WXImageObject contentObject = new WXImageObject();
        contentObject.imagePath = imagePath;
        WXMediaMessage xMessage = new WXMediaMessage(contentObject);
        xMessage.setThumbImage(this.bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the request's transaction string.
        req.transaction = System.currentTimeMillis() + "";
        req.message = xMessage;
        req.scene = action;
        wxApi.sendReq(req);
    }

    /**
     * Builds a compression request for imagePath with the given size as its config and hands the
     * result to ImageLoadCallback with this sharer.
     */
    public final void loadImage(String imagePath, int baseWidth, int baseHeight) {
        ImageCompressor.RequestBuilder builder = new ImageCompressor.RequestBuilder();
        builder.width = baseWidth;
        builder.height = baseHeight;
        ImageRequest2 request = ImageCompressor.getInstance().load(imagePath).build();
        request.setConfig(builder);
        request.start(new ImageLoadCallback(this));
    }

    public final void copyFile(File sourceFile, File targetFile) {
        FileInputStream is = null;
        FileOutputStream op = null;
        try {
            is = new FileInputStream(sourceFile);
            op = new FileOutputStream(targetFile);
            // Copies in 1 KB chunks until read returns -1 at end of stream; any exception stops
            // the copy silently.
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                op.write(buffer, 0, length);
            }
        } catch (Exception e) {
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close. A stream that was never opened also ends up in the catch.
            try {
                is.close();
            } catch (Exception e) {
            }
            try {
                op.close();
            } catch (Exception e) {
            }
        }
    }

    public final void copyImageToPictures() {
        activity.showLoading();

        final File sourceFile = new File(imagePath);
        File firDir = new File(Environment.getExternalStorageDirectory(), "/norrevex/picture/");
        if (!firDir.exists()) {
            firDir.mkdirs();
        }

        // A millisecond timestamp in the name keeps repeated saves from overwriting each other. A
        // failed createNewFile is ignored and the copy still runs.
        final File targetFile = new File(firDir, "album_" + System.currentTimeMillis() + ".jpg");
        try {
            targetFile.createNewFile();
        } catch (IOException e) {
        }

        // The copy runs on a background thread through CopyFileTask, which receives the sharer and
        // both files; the loading indicator shown above is not hidden here.
        new Thread(new CopyFileTask(this, sourceFile, targetFile)).start();
    }
}
