// Stand-in for mixpanel-java's ClientDelivery (the messages of one delivery to Mixpanel): sorts the messages it is
// given by message_type into the event and people lists, as the library does.
package com.mixpanel.mixpanelapi;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class ClientDelivery {
    private final List<JSONObject> eventsMessages = new ArrayList<>();
    private final List<JSONObject> peopleMessages = new ArrayList<>();

    public void addMessage(JSONObject message) {
        if ("event".equals(message.optString("message_type"))) eventsMessages.add(message.optJSONObject("message"));
        else if ("people".equals(message.optString("message_type"))) peopleMessages.add(message.optJSONObject("message"));
    }

    public List<JSONObject> getEventsMessages() { return eventsMessages; }

    public List<JSONObject> getPeopleMessages() { return peopleMessages; }
}
