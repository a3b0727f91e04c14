/*
 * Glide model loader that opens a File as a ParcelFileDescriptor by reusing a Uri loader. The
 * inherited FileLoader turns each file into a file Uri and delegates to that loader. The nested
 * Factory gets the Uri loader from Glide's loader registry at the moment Glide builds this loader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

import java.io.File;

public class FileDescriptorLoader extends FileLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<File> {
    public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public ModelLoader<File, ParcelFileDescriptor> build(Context context, GenericLoaderFactory factories) {
            return new FileDescriptorLoader(factories.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        /**
         * The factory holds nothing of its own, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
