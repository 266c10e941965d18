// Stand-in for mixpanel-java's MixpanelAPI (posts messages to api.mixpanel.com): no run may reach that service, so the
// messages are kept with the address they were meant for, and nothing is sent.
package com.mixpanel.mixpanelapi;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class MixpanelAPI {
    public static final List<Object[]> sent = new ArrayList<>();

    public void sendMessages(List<JSONObject> messages, String endpointUrl) {
        sent.add(new Object[] {endpointUrl, new ArrayList<>(messages)});
    }
}
