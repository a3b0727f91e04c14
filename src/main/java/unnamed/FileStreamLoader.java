package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileStreamLoader extends UriFileLoader<InputStream> implements StreamLoader<File> {
    public FileStreamLoader(ModelLoader<Uri, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, InputStream> {
        @Override
        public ModelLoader<File, InputStream> build(Context context, ResourceLoaderFactory factories) {
            return new FileStreamLoader(factories.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
