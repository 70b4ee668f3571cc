/*
 * Stand-in for the gdx-facebook library (de.tomgrill.gdxfacebook), which no reachable registry serves.
 * Only the members MyGame calls; sign-in, the "me" graph request and game requests are answered locally
 * for the player of this machine, with no network.
 */
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

public class GDXFacebook {
    private final GDXFacebookConfig config;
    private String userId;
    private String userName;
    private int requests;

    GDXFacebook(GDXFacebookConfig config) {
        this.config = config;
    }

    /** Signs in the local player: the user of this machine. */
    public void signIn(SignInMode mode, Array<String> permissions, GDXFacebookCallback<SignInResult> callback) {
        userName = System.getProperty("user.name", "player");
        userId = String.valueOf(Math.abs((long) (config.APP_ID + "/" + userName).hashCode()));
        callback.onSuccess(new SignInResult());
    }

    /** Answers the "me" node with the signed-in player's id and name. */
    public void newGraphRequest(GDXFacebookGraphRequest request, GDXFacebookCallback<JsonResult> callback) {
        if (userId == null || !"me".equals(request.node)) {
            callback.onError(new GDXFacebookError());
            return;
        }
        JsonValue json = new JsonValue(JsonValue.ValueType.object);
        json.addChild("id", new JsonValue(userId));
        json.addChild("name", new JsonValue(userName));
        callback.onSuccess(new JsonResult(json));
    }

    /** A game request from the signed-in player; it has no friends to address, so no recipients. */
    public void showGameRequest(GDXFacebookGameRequest request, GDXFacebookCallback<GameRequestResult> callback) {
        if (userId == null) {
            callback.onError(new GDXFacebookError());
            return;
        }
        requests++;
        callback.onSuccess(new GameRequestResult(userId + "_" + requests, new Array<String>()));
    }
}
