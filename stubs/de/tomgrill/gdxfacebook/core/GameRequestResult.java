/*
 * Stand-in for the gdx-facebook library (de.tomgrill.gdxfacebook), which no reachable registry serves.
 * Only the members MyGame calls; sign-in, the "me" graph request and game requests are answered locally
 * for the player of this machine, with no network.
 */
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.Array;

public class GameRequestResult {
    private final String requestId;
    private final Array<String> recipients;

    GameRequestResult(String requestId, Array<String> recipients) {
        this.requestId = requestId;
        this.recipients = recipients;
    }

    public String getRequestId() {
        return requestId;
    }

    public Array<String> getRecipients() {
        return recipients;
    }
}
