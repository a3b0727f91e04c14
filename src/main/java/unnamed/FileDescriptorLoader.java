package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Loads File models as ParcelFileDescriptor by handing them to the Uri loader it was given.
 */
public class FileDescriptorLoader extends FileToUriLoader<ParcelFileDescriptor> implements DescriptorLoader<File> {
    public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public ModelLoader<File, ParcelFileDescriptor> build(Context context, ResourceLoaderFactory factories) {
            // Uses whichever Uri-to-ParcelFileDescriptor loader is registered. teardown has
            // nothing to release.
            return new FileDescriptorLoader(factories.buildLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
