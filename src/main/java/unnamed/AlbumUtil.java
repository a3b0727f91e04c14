/*
 * Builds a share card from an image file and either sends it to WeChat or saves it.
 * showShareDialog stores the title and QR link, then shows a bottom sheet whose three buttons get
 * listeners that hold this object, the path and the dialog. shareAsync runs a PhotoFileSubscriber
 * on the IO scheduler and delivers the result to a ShareResultSubscriber on the main thread. While
 * the disabled flag is set, shareAsync ignores calls. createShareImage reads title and qrUrl, so
 * showShareDialog must have set them first. The static helpers give outside classes access to the
 * activity, the flag, image creation and sharing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.norrevex.android.model.R;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlbumUtil {
    public IWXAPI wxApi;
    public Activity activity;
    public String savePath;
    public String title;
    public String qrUrl;
    /**
     * When true, shareAsync returns at once. setLoading and setDownloading both write this one
     * flag, so whichever ran last decides.
     */
    public boolean disabled = false;

    public static Activity getActivity(AlbumUtil album) {
        return album.activity;
    }

    public static void setLoading(AlbumUtil album, boolean loading) {
        album.disabled = loading;
    }

    public static void setDownloading(AlbumUtil album, boolean downloading) {
        album.disabled = downloading;
    }

    public static String convertPath(AlbumUtil album, String path) {
        return album.createShareImage(path);
    }

    public static void selectOption(AlbumUtil album, String path, int type) {
        album.shareAsync(path, type);
    }

    /**
     * The WeChat API is created and registered here, so sendImageToWeChat can be called as soon as
     * construction ends.
     */
    public AlbumUtil(Activity activity, String path) {
        this.activity = activity;
        savePath = path;
        initApi();
    }

    public final void sendImageToWeChat(String path, int type) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = path;

        WXMediaMessage msg = new WXMediaMessage(imageObject);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The scene value is passed through unchanged, so the caller picks the target with the
        // SendMessageToWX.Req scene constants.
        req.scene = type;

        wxApi.sendReq(req);
    }

    public final void initApi() {
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final void shareAsync(final String path, final int type) {
        if (disabled) {
            return;
        }
        Observable.create(new PhotoFileSubscriber(this, type, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareResultSubscriber(this, type));
    }

    public void showShareDialog(final String path, String title, String qrUrl) {
        this.title = title;
        this.qrUrl = qrUrl;

        final BottomDialog dialog = new BottomDialog(activity, R.style.no_title_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_big_image, null);

        view.findViewById(R.id.wechat_session).setOnClickListener(new WechatSessionClickListener(this, path, dialog));

        view.findViewById(R.id.wechat_timeline).setOnClickListener(new DialogConfirmListener(this, path, dialog));

        view.findViewById(R.id.album).setOnClickListener(new SaveImageClickListener(this, path, dialog));

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        // A finishing activity gets no dialog: the dialog and its listeners are still built, but
        // show is skipped.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public final String createShareImage(String path) {
        Bitmap big = BitmapFactory.decodeFile(path);
        int w = big.getWidth();
        int h = big.getHeight();
        // The canvas is 200 pixels taller than the source. A 1080x1920 photo gives a 1080x2120
        // card, with the white footer drawn into rows 1920 to 2119.
        Bitmap bitmap = Bitmap.createBitmap(w, h + 200, Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas(bitmap);
        drawCanvas.drawBitmap(big, 0, 0, null);

        Bitmap b1 = Bitmap.createBitmap(w, 200, Bitmap.Config.ARGB_8888);
        b1.eraseColor(Color.WHITE);
        Canvas b1Canvas = new Canvas(b1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#000000"));

        String text = title;
        Rect bounds = new Rect();
        paint.setTextSize(28);
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The baseline sits at 50 plus the measured text height, so the top of the text lands
        // about 50 pixels into the footer.
        b1Canvas.drawText(text, 50, 50 + bounds.height(), paint);

        Bitmap slogan = BitmapFactory.decodeResource(activity.getResources(), R.drawable.slogan_logo);
        // The logo's bottom edge is placed at y = 150, which is 50 pixels above the footer's end.
        b1Canvas.drawBitmap(slogan, 50, 150 - slogan.getHeight(), null);

        Bitmap qrBitmap = createQrCode(qrUrl, 120, 120);
        // The 120-pixel QR code starts 150 pixels from the right edge and 40 pixels down. With a
        // 1080-wide image it spans x 930 to 1049, leaving a 30-pixel right margin.
        b1Canvas.drawBitmap(qrBitmap, w - 150, 40, null);
        drawCanvas.drawBitmap(b1, 0, h, null);

        // The name from CoverPathHelper for the current time is lowercased and appended directly
        // to savePath, with no separator added.
        String dstPath = savePath + CoverPathHelper.toFileName(System.currentTimeMillis() + "").toLowerCase();
        // A write error is rethrown as a RuntimeException, so dstPath is only returned once the file is written.
        try (FileOutputStream fileOutputStream = new FileOutputStream(dstPath)) {
            // compress reports failure by returning false rather than throwing, so that case is
            // turned into an IOException here.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("Could not write " + dstPath);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return dstPath;
    }

    public final Bitmap createQrCode(String url, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        // The link is encoded with the UTF-8 character set.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // There is one int per pixel in row-major order: pixel (x, y) goes to index y * width
            // + x. For example, (3, 2) at width 120 is index 243.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            // An encoding failure yields null instead of a bitmap.
            return null;
        }
    }

}
