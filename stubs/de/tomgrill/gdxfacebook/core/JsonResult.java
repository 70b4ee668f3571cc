/*
 * Stand-in for the gdx-facebook library (de.tomgrill.gdxfacebook), which no reachable registry serves.
 * Only the members MyGame calls; sign-in, the "me" graph request and game requests are answered locally
 * for the player of this machine, with no network.
 */
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.JsonValue;

public class JsonResult {
    private final JsonValue jsonValue;

    JsonResult(JsonValue jsonValue) {
        this.jsonValue = jsonValue;
    }

    public JsonValue getJsonValue() {
        return jsonValue;
    }
}
