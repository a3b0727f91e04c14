/*
 * Background thread that requests one image over HTTP and streams the response body into a local
 * file, creating parent directories and the file as needed. The caller only starts the thread:
 * nothing is returned or reported back, and a response other than 200 ends the run with just a
 * console message.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image URL to external storage under MFAd, named by CoverPathHelper.toFileName(url).
 */
public class ImageDownloadThread extends Thread {
    public final StartupAdCache owner;
    public final String url;

    public ImageDownloadThread(StartupAdCache owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        FileOutputStream os = null;
        BufferedOutputStream bos = null;
        String fileName = CoverPathHelper.toFileName(url);

        // The path depends only on the external storage root and the URL, so downloading the same
        // URL again writes to the same file and truncates it first.
        String path = Environment.getExternalStorageDirectory() + "/MFAd/" + fileName; //图片存储的地址
        try {
            // The request goes to the address returned by BackendInterceptor.url, while the file
            // name is derived from the URL as given.
            URL urla = new URL(BackendInterceptor.url(url));
            //创建连接
            connection = (HttpURLConnection) urla.openConnection();
            // Connecting may take up to 5000 ms and each read up to 10000 ms before a timeout
            // exception ends the download.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.setDoOutput(false);
            //获得请求码
            int code = connection.getResponseCode();
            // Only status 200 is accepted; any other status, including other 2xx codes, returns
            // before any file or directory is created.
            if (code != 200) {
                System.out.println("图片请求失败");
                return;
            }
            File file = new File(path);
            //判断文件目录是否存在
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            os = new FileOutputStream(file);
            bos = new BufferedOutputStream(os);
            //得到文件流
            is = connection.getInputStream();
            bis = new BufferedInputStream(is);
            // Copies in 1024-byte chunks until read returns -1 at end of stream, flushing after
            // every chunk so the file grows as data arrives.
            byte [] buffer = new byte[1024];
            int length = -1;
            //将流写入到文件中
            while ((length = bis.read(buffer)) != -1) {
                bos.write(buffer,0,length);
                bos.flush();
            }
        } catch (Exception e) {
        } finally {
            // Streams and the connection are closed here whether the copy finished, returned early
            // or failed; the null checks skip resources that were never opened.
            try {
                if (os != null) {
                    os.close();
                }
                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (bis != null) {
                    bis.close();
                }

                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
            }

        }
    }
}
