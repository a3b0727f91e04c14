/*
 * Static helpers that turn image URLs and HTTP responses into local file names and Bitmaps.
 * loadBitmap is the main path. getCachedImagePath returns the file in the "images" cache directory
 * named from the URL, downloading it first on a miss. decodeFromPath then decodes it at full size
 * through decodeSampledFromPath, decodeFile and decodeStream. resolveFileName picks a download
 * file name from response headers, scaleToFit and cropBitmap size and trim bitmaps, and the static
 * block reads the GL maximum texture size once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES10;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader3 {

    /** 设备GL支持的最大纹理尺寸（像素），至少为2048。 */
    public static int maxTextureSizeLimit;

    /** 与maxTextureSizeLimit取相同的值。 */
    public static int maxTextureSize;

    static {
        // The array starts at 0, so a query that writes nothing still ends at 2048 after the
        // floor. For example, a reported 4096 is kept and a reported 1024 becomes 2048.
        int[] maxTextureSize=new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        maxTextureSize[0]= Math.max(maxTextureSize[0], 2048);
        ImageLoader3.maxTextureSize = maxTextureSizeLimit = maxTextureSize[0];
    }

    /**
     * Thin wrapper that returns resolveFileName's result unchanged.
     */
    public static String getResponseFileName(HttpResponse3 resp, String url) throws Throwable {
        final String fileName = resolveFileName(resp, url);
        return fileName;
    }

    public static Bitmap loadBitmap(Context context,String url) throws Throwable{
        return decodeFromPath(getCachedImagePath(context, url));
    }

    /**
     * 解析文件名称
     */
    public static String resolveFileName(HttpResponse3 resp, String url) throws Throwable {
        String fileName = null;
        Map<String, List<String>> headers = resp.getHeaders();
        if (headers != null) {
            List<String> values = headers.get("Content-Disposition");
            if (values != null && values.size() > 0) {
                // Only the first Content-Disposition value is parsed. For attachment;
                // filename="a.png", the filename part splits on '=' into "a.png" with quotes, and
                // the quotes are then stripped to give a.png. If several parts start with
                // filename, the last one wins.
                for (String value : values.get(0).split(";")) {
                    if (value.trim().startsWith("filename")) {
                        String[] parts = value.split("=");
                        // For filename= the split drops the trailing empty string, so parts has
                        // one element and the URL fallback below is used.
                        if (parts.length >= 2) {
                            fileName = parts[1];
                            if (TextUtils.isEmpty(fileName)) {
                                // Do nothing ...
                            } else if (fileName.startsWith("\"") && fileName.endsWith("\"")) {
                                fileName = fileName.substring(1, fileName.length() - 1);
                            }
                        }
                    }
                }
            }
        }

        // 如果响应头中未定义文件名称，则由URL生成文件名称，并尽量添加扩展名
        if (fileName == null) {
            // 使用URL生成文件名称
            fileName = UrlUtils.toFileName(url);

            if (headers != null) {
                // The do/while(false) runs exactly once. It acts as a block that break can leave
                // as soon as an extension is chosen, or as soon as none can be.
                do { // 为文件名称添加扩展名
                    List<String> contentTypes = headers.get("Content-Type");
                    if (contentTypes == null || contentTypes.size() == 0) {
                        break;
                    }

                    // 优先使用响应头中Content-Type中指定的扩展名
                    String type = contentTypes.get(0);
                    type = type == null ? "" : type.trim();
                    // An image Content-Type decides the extension. For example, image/jpeg appends
                    // .jpg and image/png appends .png.
                    if (type.startsWith("image/")) {
                        type = type.substring(6);
                        if ("jpeg".equals(type)) {
                            type = "jpg";
                        }
                        fileName += "." + type;
                        break;
                    }

                    // Content-Type不是图片类型时，使用URL中的扩展名。
                    int index = url.lastIndexOf('/');
                    String _fn = null;
                    if (index > 0)
                        _fn = url.substring(index + 1);
                    if (_fn != null && _fn.length() > 0) {
                        index = _fn.lastIndexOf('.');
                        if (index > 0 && _fn.length() - index < 10) {
                            fileName += _fn.substring(index);
                        }
                    }

                    // 如果连URL中都没有扩展名，那就不给了。
                } while (false);
            }
        }
        return fileName;
    }

    public static Bitmap decodeSampledFromPath(String path, int scale) throws Throwable{
        // A null or empty path returns null without touching the file system. The scale is passed
        // on as the sample size.
        if (TextUtils.isEmpty(path))
            return null;
        return decodeFile(new File(path), scale);
    }

    /**
     * 从文件加载
     */
    public static Bitmap decodeFile(File file, int scale) throws Throwable {
        // A missing file yields null rather than an exception. The stream is closed in finally,
        // and any error from close is swallowed so it cannot replace the decode result.
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return decodeStream(fis, scale);
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (Throwable t) {}
        }
    }


    /**
     * 从流加载
     */
    public static Bitmap decodeStream(InputStream is, int scale) {
        if (is == null) {
            return null;
        }
        // ARGB_8888 uses four bytes per pixel. With inSampleSize 2, a 1000x800 image decodes as
        // 500x400; 1 keeps full size. BitmapFactory returns null when the stream is not a
        // decodable image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = scale;
        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * 从给定的本地路径加载图片
     */
    public static Bitmap decodeFromPath(String path) throws Throwable{
        // Full-size decode, using a sample size of 1.
        return decodeSampledFromPath(path, 1);
    }

    /**
     * 获取缓存的图片路径
     */
    public static String getCachedImagePath(Context context,String url) throws Throwable {
        // On a cache hit, the file named from the URL in the images directory is returned without
        // any download.
        String dir=AppCacheDirs3.getDirPath(context, "images");
        String fileName=UrlUtils.toFileName(url);
        File file=new File(dir,fileName);
        if(file.exists()){
            return file.getAbsolutePath();
        }
        // On a miss, the download callback gets the URL, the target directory and this map. The
        // result is whatever the callback stored under "bitmap" by the time download returns, or
        // null if it stored nothing by then.
        HashMap<String,Object> map=new HashMap<>();
        ImageDownloader downloader=new ImageDownloader();
        downloader.download(url,new DownloadCallback(url,dir,map),null);
        return (String) map.get("bitmap");
    }

    /**
     * 根据给定的最大尺寸，等比例缩放（或放大）尺寸。
     * @param srcWH 源图像素尺寸（宽度@0，高度@1）
     * @param maxWH 目标像素尺寸
     * @return 等比例缩放后的尺寸
     */
    public static int[] scaleToFit(int[] srcWH, int[] maxWH) {
        int[] toWH = new int[2];
        // Fits srcWH inside maxWH and keeps the aspect ratio. If the source is relatively wider,
        // the width is pinned to the max and the height is scaled; otherwise the height is pinned.
        // Example: src 4000x3000 and max 1080x1920 give 1.33 > 0.5625, so the result is 1080 x
        // (3000*1080/4000 + 0.5) = 1080x810. The size can grow as well as shrink.
        if (((float) srcWH[0]) / srcWH[1] > ((float) maxWH[0]) / maxWH[1]) {
            toWH[0] = maxWH[0];
            toWH[1] = (int) (((float) srcWH[1]) * maxWH[0] / srcWH[0] + 0.5f);
        } else {
            toWH[1] = maxWH[1];
            toWH[0] = (int) (((float) srcWH[0]) * maxWH[1] / srcWH[1] + 0.5f);
        }
        return toWH;
    }

    public static Bitmap cropBitmap(Bitmap src, int toLeft, int toTop, int toRight, int toBottom) throws Throwable {
        // Trims a margin from each side. A 100x80 bitmap cropped by 10, 5, 10, 5 gives an 80x70
        // copy, with the source drawn at (-10, -5).
        int toWidth = src.getWidth() - toLeft - toRight;
        int toHeight = src.getHeight() - toTop - toBottom;
        // With zero margins, src itself is returned, not a copy, so the caller and the result
        // share one bitmap.
        if (toWidth == src.getWidth() && toHeight == src.getHeight()) {
            return src;
        }

        Bitmap _bmp = Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(_bmp);
        Paint paint = new Paint();
        canvas.drawBitmap(src, -toLeft, -toTop, paint);
        return _bmp;
    }
}
