// Stand-in for mixpanel-java's MessageBuilder (builds the messages of one project token; the app builds them itself).
package com.mixpanel.mixpanelapi;

public class MessageBuilder {
    public final String token;

    public MessageBuilder(String token) { this.token = token; }
}
