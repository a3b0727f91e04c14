package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/**
 * 用于获取InputStream的加载器接口
 */
public interface StreamLoader<T> extends ModelLoader<T, InputStream> {
}
