package unnamed;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;

/**
 * FileDownloader's connections. Where the setting "norrevex.backend" names another server, https://HOST/PATH
 * is fetched from BACKEND/HOST/PATH, as BackendInterceptor does for the API.
 */
public class DownloadConnectionCreator implements FileDownloadHelper.ConnectionCreator {
    public final FileDownloadHelper.ConnectionCreator creator;

    public DownloadConnectionCreator(FileDownloadHelper.ConnectionCreator creator) {
        this.creator = creator;
    }

    @Override
    public FileDownloadConnection create(String url) throws IOException {
        return creator.create(BackendInterceptor.url(url));
    }
}
