/*
 * Turns the online-teachers socket payload into TeacherInfo objects and passes the list to
 * DWLiveListener.onOnlineTeachers.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineTeachersCallback implements EventBus2.Listener {
    public final SocketRoomHandler roomHandler;
    public final DWLiveListener listener;

    public OnlineTeachersCallback(SocketRoomHandler roomHandler, DWLiveListener listener) {
        this.roomHandler = roomHandler;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            // A null payload is reported as a null list rather than an empty one.
            if (args[0] == null) {
                listener.onOnlineTeachers(null);
                return;
            }

            ELog.i("Lumo", args[0].toString());
            String json = args[0].toString();
            JSONObject jsonObject = new JSONObject(json);

            // A payload without a "teachers" key yields an empty list, not null.
            List<TeacherInfo> results = new LinkedList<TeacherInfo>();
            if (jsonObject.has("teachers")) {
                JSONArray teachers = jsonObject
                        .getJSONArray("teachers");

                for (int i = 0; i < teachers.length(); i++) {
                    TeacherInfo teacherInfo = new TeacherInfo();
                    JSONObject teacher = teachers.getJSONObject(i);
                    // id and name are required: getString throws when either is missing, which
                    // skips the whole callback and logs the error, so the listener is not called.
                    // role is optional, and optString gives an empty string when it is absent.
                    teacherInfo.setId(teacher.getString("id"));
                    teacherInfo.setName(teacher.getString("name"));
                    teacherInfo.setRole(teacher.optString("role"));
                    results.add(teacherInfo);
                }
            }
            listener.onOnlineTeachers(results);
        } catch (Exception e) {
            // Any failure, including an empty args array or malformed JSON, only logs the message
            // and never reaches the listener.
            Log.e("SocketRoomHandler", e.getMessage());
        }
    }
}
