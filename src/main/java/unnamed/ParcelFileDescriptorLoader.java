package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorLoader extends ResourceIdLoader<ParcelFileDescriptor> implements FileDescriptorLoader<Integer> {

    /**
     * Integer keys are served through the supplied Uri loader.
     */
    public ParcelFileDescriptorLoader(Context context, jC<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }

    /**
     * 基于{@link Uri}到{@link ParcelFileDescriptor}的加载器，创建{@link Integer}到{@link ParcelFileDescriptor}的加载器
     */
    public static class Factory implements kC<Integer, ParcelFileDescriptor> {

        @Override
        public jC<Integer, ParcelFileDescriptor> a(Context context, ResourceLoaderFactory multiFactory) {
            // The Uri to ParcelFileDescriptor loader comes from multiFactory, so this factory
            // depends on one being registered there.
            return new ParcelFileDescriptorLoader(context, multiFactory.buildLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void a() {

        }
    }
}
