/*
 * Draws a course certificate onto a bundled background image and shares it to WeChat as an image
 * message. drawCertificate paints the certificate number, issue date, nickname, course title,
 * fixed text lines and a QR code of the goods URL. It writes the result and a thumbnail as JPEG
 * temp files, then posts a ShowCertificateRunnable to the UI thread. Sharing starts with a storage
 * permission request whose BooleanCallback gets this helper. prepareShareFile then passes the
 * image file to an ActivityFileRunnable on a new thread, and sendToWeChat sends whatever imagePath
 * and thumb currently hold. The static accessors take the helper as an argument and read or set
 * its fields or call its methods.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.CertificateV2;
import com.norrevex.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;

public class CertificateShareHelper
{
  public BaseActivity activity;
  public IWXAPI wxApi;
  public boolean ready;
  /**
   * Thumbnail attached to the WeChat message; reset sets it back to null.
   */
  public Bitmap thumb;
  /**
   * Path of the full certificate image: sendToWeChat shares it and prepareShareFile uses it as the
   * source file.
   */
  public String imagePath;
  public String thumbPath;
  /**
   * Pixel size of the background image, recorded by each drawCertificate call.
   */
  public int imageWidth;
  public int imageHeight;
  
  /**
   * Registers with WeChat at construction, so wxApi exists before any share call.
   */
  public CertificateShareHelper(BaseActivity activity)
  {
    this.activity = activity;
    initWxApi();
  }

  /**
   * Stores the path and returns it, so a caller can assign and use it in one expression.
   */
  public static String setImagePath(CertificateShareHelper helper, String imagePath)
  {
    helper.imagePath = imagePath;
    return imagePath;
  }

  public static String setThumbPath(CertificateShareHelper helper, String thumbPath)
  {
    helper.thumbPath = thumbPath;
    return thumbPath;
  }

  /**
   * Sharing begins with the storage permission request, not with sending.
   */
  public static void sharePhoto(CertificateShareHelper helper)
  {
    helper.requestStoragePermission();
  }

  public static void prepareShareFile(CertificateShareHelper helper)
  {
    helper.prepareShareFile();
  }

  public static String getThumbPath(CertificateShareHelper helper)
  {
    return helper.thumbPath;
  }

  public static BaseActivity getActivity(CertificateShareHelper helper)
  {
    return helper.activity;
  }

  /**
   * Asks for permission to write external storage; the BooleanCallback built with this helper
   * receives the result.
   */
  public final void requestStoragePermission() {
    new PermissionRequest(activity)
        .request("android.permission.WRITE_EXTERNAL_STORAGE")
        .subscribe(new BooleanCallback(this));
  }

  public static void startSendToWeChat(CertificateShareHelper helper, int scene)
  {
    helper.sendToWeChat(scene);
  }
  
  /**
   * Creates the WeChat API handle for this activity and registers the app ID on it; sendToWeChat
   * sends through this handle.
   */
  public final void initWxApi()
  {
    wxApi = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID_PLACEHOLDER", true);
    wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
  }
  
  /**
   * Clears the thumbnail and both paths, so the next share must supply them again.
   */
  public void reset(boolean ready)
  {
    this.ready = ready;
    this.thumb = null;
    this.imagePath = null;
    this.thumbPath = null;
  }
  
  /**
   * Stretches to exactly w by h, with separate x and y factors. For a 1000x800 bitmap with w=500
   * and h=400, both factors are 0.5.
   */
  public Bitmap scaleBitmap(Bitmap bitmap, int w, int h)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    float scaleWidth = 1f * w / width;
    float scaleHeight = 1f * h / height;
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
  }
  
  /**
   * Text and QR positions are fractions of maxWidth and maxHeith, while the canvas takes the
   * background bitmap's own size. For example, with maxHeith 1000 the nickname baseline is at y
   * 410.
   */
  public void drawCertificate(CertificateV2 certificate, View contentView, final int maxWidth, final int maxHeith)
  {
    final DraweeImageView certificateImage = (DraweeImageView)contentView.findViewById(R.id.certificate_img);
    CertificateV2.DiplomaDataItem certificateData = certificate.diplomaData;
    //Canvas Bitmap 这个组合的原理是在Bitmap上面绘制了底层画布，以后如果在绘制图形，文字，都是与之关联的
    Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_mt_course_diploma_bg_2_0);

    int width = icon.getWidth();
    int height = icon.getHeight();
    this.imageWidth = width;
    this.imageHeight = height;

    // The canvas copies the background's size and config, and the background is drawn at the
    // origin unscaled.
    Bitmap canvasBitmap = Bitmap.createBitmap(width, height, icon.getConfig());
    Canvas canvas = new Canvas(canvasBitmap);
    canvas.drawBitmap(icon, new Matrix(), null);

    //证书编号、发证时间
    float nameY = (float) (maxHeith * 0.41);
    Typeface typefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD); //加粗
    String numberTxt = certificateData.diplomaMumber;
    // The number line is drawn only when a certificate number exists.
    if (!TextUtils.isEmpty(numberTxt)) {
      Paint numberPaint = new Paint();
      numberPaint.setStyle(Paint.Style.FILL);
      numberPaint.setTextSize(NetworkUtils2.spToPx(activity, 11.0f));
      numberPaint.setTypeface(null);
      numberPaint.setTextAlign(Paint.Align.CENTER);
      numberPaint.setColor(Color.parseColor("#264865"));
      String certificateNumber = "证书编号：" + numberTxt;
      canvas.drawText(certificateNumber, (float)(maxWidth * 0.268), (float)(maxHeith * 0.881), numberPaint);
    }
    // graduationTime is parsed to a long and formatted as year.month.day.
    String timeText = DateUtils.format(DateUtils.parseLong(certificateData.graduationTime), "yyyy.MM.dd");
    Paint timePaint = new Paint();
    timePaint.setStyle(Paint.Style.FILL);
    timePaint.setTextSize(NetworkUtils2.spToPx(activity, 11.0f));
    timePaint.setTypeface(null);
    timePaint.setTextAlign(Paint.Align.CENTER);
    timePaint.setColor(Color.parseColor("#264865"));
    // A number longer than 8 characters moves the date's centre from 0.275 to 0.254 of maxWidth;
    // for maxWidth 1000 that is x 254 instead of 275.
    if (!TextUtils.isEmpty(numberTxt)) {
      if (numberTxt.length() <= 8) {
        canvas.drawText("发证时间：" + timeText, (float)(maxWidth * 0.275), (float)(maxHeith * 0.917), timePaint);
      } else {
        canvas.drawText("发证时间：" + timeText, (float)(maxWidth * 0.254), (float)(maxHeith * 0.917), timePaint);
      }
    } else {
      canvas.drawText("发证时间：" + timeText, (float)(maxWidth * 0.275), (float)(maxHeith * 0.917), timePaint);
    }

    //证书用户名
    Rect boundsRound = new Rect(0,0, maxWidth, NetworkUtils2.dp2px(activity, 23.5f));
    // Stays empty when userInfoItem is null, so the name line then draws no text.
    String nickName = "";
    CertificateV2.UserInfoItem userInfo = certificate.userInfoItem;
    if (userInfo != null) {
      nickName = userInfo.nickName;
    }
    Paint txtnickName = new Paint();
    txtnickName.setStyle(Paint.Style.FILL);
    txtnickName.setTextSize(NetworkUtils2.spToPx(activity, 25.0f));
    txtnickName.setColor(Color.parseColor("#264865"));
    txtnickName.setTypeface(typefaceBold);
    txtnickName.setTextAlign(Paint.Align.CENTER);
    // Centred at maxWidth/2, the centre of boundsRound; the rectangle's height has no effect.
    canvas.drawText(nickName, boundsRound.centerX(),nameY,txtnickName);

    //证书描述
    Rect rect_child = new Rect(0, 0, maxWidth, NetworkUtils2.dp2px(activity,12.5f));
    Paint certificateChild = new Paint();
    certificateChild.setStyle(Paint.Style.FILL);
    certificateChild.setTextSize(NetworkUtils2.spToPx(activity,15.0f));
    certificateChild.setColor(Color.parseColor("#264865"));
    certificateChild.setTypeface(null);
    certificateChild.setTextAlign(Paint.Align.CENTER);

    // rect_child.centerX() is also maxWidth/2, so every centred line shares one axis.
    canvas.drawText("已完整学习了星河教育课程", rect_child.centerX(), (float) (maxHeith * 0.52), certificateChild);

    String className = "《"+certificate.title+"》";
    Paint classNamePaint = new Paint();
    classNamePaint.setStyle(Paint.Style.FILL);
    classNamePaint.setTextSize(NetworkUtils2.spToPx(activity,15.0f));
    classNamePaint.setTypeface(null);
    classNamePaint.setTextAlign(Paint.Align.CENTER);
    classNamePaint.setTypeface(typefaceBold);
    classNamePaint.setColor(Color.parseColor("#264865"));
    canvas.drawText(className, rect_child.centerX(), (float)(maxHeith*0.57), classNamePaint);

    Paint finishPaint = new Paint();
    finishPaint.setStyle(Paint.Style.FILL);
    finishPaint.setTextSize(NetworkUtils2.spToPx(activity, 15.0f));
    finishPaint.setTypeface(null);
    finishPaint.setTextAlign(Paint.Align.CENTER);
    finishPaint.setColor(Color.parseColor("#264865"));
    canvas.drawText("成绩优异，特发此证，以资鼓励！", rect_child.centerX(), (float) (maxHeith * 0.66), finishPaint);

    //显示二维码
    Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.qr_logo, null);
    // QR code of goods_url, 57dp in size, built together with the logo bitmap.
    Bitmap qrCode = QrCodeGenerator.createQrCode(certificate.goods_url, NetworkUtils2.dp2px(activity, 57.0f), logoBitmap);
    DisplayMetrics dm = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenWidth = dm.widthPixels;
    int screenHeight = dm.heightPixels;
    // The QR code's top-left corner sits at 12.2% of maxWidth and 73.7% of maxHeith.
    canvas.drawBitmap(qrCode, (float)(maxWidth * 0.122), (float)(maxHeith * 0.737), null);

    // If compress returns false or the write throws, the method returns before the thumbnail is
    // made or the UI is updated.
    String filePath = MTApp.getInstance().createTempFilePath();
    filePath += ".jpg";
    try (FileOutputStream fos = new FileOutputStream(filePath)) {
      if (!canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
        return;
      }
    }
    catch (Exception ignore) {
      return;
    }
    // The copy is rescaled to the same width and height, so the thumbnail keeps full size. Its
    // path has no .jpg suffix, and a failed write there still lets the UI update run.
    Bitmap thumbBmp = Bitmap.createBitmap(canvasBitmap, 0, 0, width, height, null, false);
    thumbBmp = scaleBitmap(thumbBmp, 1 * width, 1 * height);
    String thumbPath = MTApp.getInstance().createTempFilePath();
    try (FileOutputStream fos = new FileOutputStream(thumbPath)) {
      thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    }
    catch (Exception ignore) {
    }
    // Hands both paths, the maximum size and the views to a ShowCertificateRunnable that runs on
    // the UI thread.
    activity.runOnUiThread(new ShowCertificateRunnable(this, filePath, thumbPath, maxWidth, maxHeith, certificateImage, contentView));
  }
  
  /**
   * scene selects where WeChat posts the message, and the transaction id is the current time in
   * milliseconds.
   */
  public final void sendToWeChat(int scene) {
    WXImageObject mWXImage = new WXImageObject();
    mWXImage.imagePath = imagePath;
    WXMediaMessage mMediaMessage = new WXMediaMessage(mWXImage);
    mMediaMessage.setThumbImage(thumb);
    
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = ("" + System.currentTimeMillis());
    req.message = mMediaMessage;
    req.scene = scene;
    wxApi.sendReq(req);
  }
  
  /**
   * imagePath must be set before this call, since new File with a null path throws
   * NullPointerException. The loading indicator is shown before the worker thread starts.
   */
  public final void prepareShareFile() {
    activity.showLoading();
    File source = new File(imagePath);
    File target = new File(Environment.getExternalStorageDirectory(), "/sampleedu/picture/");
    if (!target.exists()) {
      target.mkdirs();
    }
    (new Thread(new ActivityFileRunnable(this, source)))
        .start();
  }
}
