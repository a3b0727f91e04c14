/*
 * Glide model loader that reads a File as an InputStream. FileLoader converts the File to a Uri
 * and hands it to the Uri-to-InputStream loader, which the factory looks up among the registered
 * loaders.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.File;
import java.io.InputStream;

public class FileStreamLoader extends FileLoader<InputStream> implements StreamModelLoader<File> {
    public FileStreamLoader(ModelLoader<Uri, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, InputStream> {
        @Override
        public ModelLoader<File, InputStream> build(Context context, GenericLoaderFactory factories) {
            // The Uri stream loader is looked up from the registered factories on each build call,
            // so whichever one is registered at that moment is used.
            return new FileStreamLoader(factories.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
