package unnamed;

import java.util.Map;

public class MapLoaderTask extends AsyncLoader<Map<String, Object>> {
    public final HomeCardAdapter3 host;

    public MapLoaderTask(HomeCardAdapter3 xsa) {
        super();
        this.host = xsa;
    }
}
