package unnamed;

import java.io.InputStream;

/**
 * 用于获取InputStream的加载器接口
 */
public interface StreamLoader<T> extends UriModelLoader<T, InputStream> {
}
