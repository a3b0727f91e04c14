/*
 * Glide model loader that turns an Integer resource id into a ParcelFileDescriptor by giving the
 * ResourceIdLoader base a loader that maps Uri to descriptor. Its Factory gets that Uri loader
 * from Glide's GenericLoaderFactory on every build call and passes it in together with the
 * context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

public class ParcelFileDescriptorLoader extends ResourceIdLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<Integer> {

    public ParcelFileDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }

    /**
     * 基于{@link Uri}到{@link ParcelFileDescriptor}的加载器，创建{@link Integer}到{@link ParcelFileDescriptor}的加载器
     */
    public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiFactory) {
            // Every build call fetches a fresh Uri-to-ParcelFileDescriptor loader, so whatever
            // that pairing resolves to at this moment is the one used.
            return new ParcelFileDescriptorLoader(context, multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {

        }
    }
}
