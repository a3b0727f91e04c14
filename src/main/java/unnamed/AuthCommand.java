/*
 * Turns a JSON command object into a list of actions. The name field is split on semicolons, and
 * each segment is mapped to an action value. Segments that map to None are dropped; each remaining
 * segment keeps its text plus the quoted arguments found between its outermost parentheses.
 * dispatchTid stores a tid and client id taken from a command whose arguments are "tid" followed
 * by two values.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AuthCommand {

    /**
     * The raw segment text this command was parsed from.
     */
    public String payload;
    public com.alipay.sdk.protocol.a action;
    /**
     * Set by parseList after construction; null when the segment has no matching pair of
     * parentheses.
     */
    public String[] params;

    public AuthCommand(String payload, com.alipay.sdk.protocol.a action) {

        this.payload = payload;
        this.action = action;
    }

    /**
     * The caller must pass a command with non-null params. Nothing is saved unless there are
     * exactly three entries, the first is "tid" and both values are non-empty.
     */
    public static void dispatchTid(AuthCommand command) {

        String[] params = command.getParams();

        if (params.length != 3) return;

        if (TextUtils.equals("tid", params[0])) {

            TidStore tidStore = TidStore.getInstance(
                    AuthContext.getInstance().getContext()
            );

            String alipayTid = params[1];

            String cliendId = params[2];

            if (TextUtils.isEmpty(alipayTid) ||
                    TextUtils.isEmpty(cliendId)) return;

            tidStore.save(alipayTid, cliendId);
        }
    }

    /**
     * Returns null for null or empty text, which parseList treats as having no commands.
     */
    public static String[] splitSegments(String text) {

        if (!TextUtils.isEmpty(text)) {

            return text.split(";");
        } else {
            return null;
        }
    }

    // extracts the quoted arguments between the outer parentheses
    public static String[] parseArgs(String text) {

        List<String> list = new ArrayList();

        // 40 and 41 are the char codes of '(' and ')'. The first opening and last closing
        // parenthesis bound the argument text.
        int start = text.indexOf(40);
        int end = text.lastIndexOf(41);

        if (start == -1 ||
                end == -1 ||
                end <= start) return null;

        String arg = text.substring(start + 1, end);

        // Splits on a closing quote, a comma and an opening quote, with optional spaces; the -1
        // limit keeps trailing empty fields. Example: "tid('a', 'b')" yields the fields "'a" and
        // "b'", which the quote removal below turns into "a" and "b".
        String[] fields = arg.split("' *, *'", -1);

        for (String field : fields) {

            field = field.trim();

            // Removes every single and double quote, including any inside an argument.
            field = field.replaceAll("'", "");

            field = field.replaceAll("\"", "");

            list.add(field);
        }

        int capacity = list.size();

        return list.toArray(new String[capacity]);
    }

    public static List<AuthCommand> parseList(JSONObject command) {

        List<AuthCommand> list = new ArrayList<>();

        if (command == null) return list;

        String commandStr = command.optString("name", "");

        String[] commandItems = splitSegments(commandStr);

        if (commandItems == null) return list;

        for (int i = 0; i < commandItems.length; i++) {

            // Each whole segment, arguments included, is passed to the action lookup.
            com.alipay.sdk.protocol.a action = com.alipay.sdk.protocol.a.a(commandItems[i]);

            if (action == com.alipay.sdk.protocol.a.None) continue;

            AuthCommand authCommand
                    = new AuthCommand(commandItems[i], action);

            authCommand.params = parseArgs(commandItems[i]);

            list.add(authCommand);
        }


        return list;
    }

    public com.alipay.sdk.protocol.a getAction() {

        return this.action;
    }

    public String[] getParams() {

        return this.params;
    }
}
